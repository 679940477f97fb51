/*
 * Activity that reads four side lengths, adds them each time the solve button is pressed, and
 * shows the total as a trapezoid's perimeter. onCreate fills a shared multi-input layout with a
 * four-field stub and labels the fields. Only when the inherited verified flag is set does it also
 * wire up the step-by-step text and equation image. The click listener parses the fields into a to
 * d, then builds the step text and the answer from their sum.
 */
package enigma.paid.ultimath.geometry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

public class PerimeterTrapezoid extends UltimathBase {
	EditText _a, _b, _c, _d;
	Double a, b, c, d;
	Double perimeter;
	ViewFlipper flipper;
	Button solve, solver, step_by_step;
	TextView name;
	Context mContext;
	TextView answer;
	String sbs;
	TextView step_by_step_explain;
	ImageView diagram, equation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		ViewStub stub = (ViewStub) findViewById(R.id.four_input);
		// Inflating the stub adds its views to the hierarchy, so the input lookups after this
		// point can find them.
		stub.inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.perimeter_trapezoid_diagram));

		mContext = this;

		_a = (EditText) findViewById(R.id.input_one);
		_a.setHint("A side");
		_b = (EditText) findViewById(R.id.input_two);
		_b.setHint("B side");
		_c = (EditText) findViewById(R.id.input_three);
		_c.setHint("C side");
		_d = (EditText) findViewById(R.id.input_four);
		_d.setHint("D side");

		// Before any solve, the step view holds only the two step headings; each successful solve
		// replaces them with the substituted values.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Add all sides together\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.perimeter_trapezoid_equation));

		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");

		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Perimeter of a Trapezoid");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The fields are parsed in order a to d, so an invalid c leaves a and b already
				// holding the new numbers. The early return still leaves the answer and step text
				// unchanged.
				try {
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
					c = Double.parseDouble(_c.getText().toString());
					d = Double.parseDouble(_d.getText().toString());
				}
				catch (Exception ex) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				sbs += "P = " + Main.getNumber(a) + "+"
						+ Main.getNumber(b) + "+"
						+ Main.getNumber(c) + "+"
						+ Main.getNumber(d) + "\n\n";
				// For sides 3, 5, 4 and 4 the sum is 16. That sum goes through Main.roundDouble
				// with 2 and then Main.getNumber for both the step text and the answer.
				perimeter = a + b + c + d;
				sbs += "Step two: Add all sides together\n";
				sbs += Main.getNumber(Main.roundDouble(perimeter, 2));
				answer.setText("Perimeter of the trapezoid:\n "
						+ Main.getNumber(Main.roundDouble(perimeter, 2))
						+ " units");
				answer.setVisibility(View.VISIBLE);
				// step_by_step_explain is assigned only when verified, so this same check keeps
				// the listener away from the view when it was never looked up.
				if (verified) {
					step_by_step_explain.setText(sbs);
				}
			}
		});
	}
}

/*
 * Activity that reads three side lengths, sums them on each solve press and reports the result as
 * a triangle's perimeter. onCreate inflates a three-field stub into the shared multi-input layout
 * and labels the fields. When the inherited verified flag is set, it also prepares the step text
 * and equation image. The click listener parses a, b and c, builds a two-step explanation and
 * shows the total.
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

public class PerimeterTriangle extends UltimathBase {
	EditText _a, _b, _c;
	Double a, b, c;
	Double perimeter;
	ViewFlipper flipper;
	Button solve, solver, step_by_step;
	TextView name, step_by_step_explain, answer;
	Context mContext;
	String sbs;
	ImageView diagram, equation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		ViewStub stub = (ViewStub) findViewById(R.id.three_input);
		stub.inflate();
		initialize(this);
		
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.perimeter_triangle_diagram));
		
		
		_a = (EditText) findViewById(R.id.input_one);
		_a.setHint("A side");
		_b = (EditText) findViewById(R.id.input_two);
		_b.setHint("B side");
		_c = (EditText) findViewById(R.id.input_three);
		_c.setHint("C side");
		
		mContext = this;
		// The step view and equation image are looked up only here, so every later use of
		// step_by_step_explain must sit behind the same verified check.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Add all three sides together\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.perimeter_triangle_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");

		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Perimeter of a Triangle");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// A blank or non-numeric field makes parseDouble throw. The catch shows a
					// toast and returns before the answer or steps change, though fields parsed
					// earlier keep their new values.
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
					c = Double.parseDouble(_c.getText().toString());
				}
				catch (Exception ex) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				sbs += "P = " + Main.getNumber(a) + "+"
						+ Main.getNumber(b) + "+"
						+ Main.getNumber(c) + "\n\n";
				// For sides 3, 4 and 5 the perimeter is 12. The step text and the answer both show
				// it after Main.roundDouble with 2 and Main.getNumber.
				perimeter = a + b + c;
				sbs += "Step two: Add all three sides together, and your answer is:\n";
				sbs += Main.getNumber(Main.roundDouble(perimeter, 2));
				answer.setText("Perimeter of the triangle:\n "
						+ Main.getNumber(Main.roundDouble(perimeter, 2))
						+ " units");
				answer.setVisibility(View.VISIBLE);
				// This guard matches the one in onCreate that assigned step_by_step_explain.
				if (verified) {
					step_by_step_explain.setText(sbs);
				}
			}
		});
	}
}

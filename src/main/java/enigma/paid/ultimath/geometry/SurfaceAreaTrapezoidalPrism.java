/*
 * Computes the surface area of a trapezoidal prism from five typed values a, b, h, y and z, with a
 * step-by-step working. onCreate inflates a five-input layout, labels each field, sets the diagram
 * and title, and, when the inherited verified flag is set, shows a step outline and equation
 * image. On each solve press the listener parses all five fields, evaluates (a + b) · h + a · z +
 * b · z + 2 · y · z, builds a worked expression in sbs that replaces one bracketed term per step,
 * and writes the formatted result to answer.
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

public class SurfaceAreaTrapezoidalPrism extends UltimathBase {
	Context mContext;
	TextView answer;
	TextView name;
	Button solve;
	Button step_by_step;
	Button solver;
	ViewFlipper flipper;
	TextView step_by_step_explain;
	ImageView diagram;
	ImageView equation;

	String sbs;
	EditText _a;
	EditText _b;
	EditText _h;
	EditText _y;
	EditText _z;
	Double a;
	Double b;
	Double h;
	Double y;
	Double z;
	Double surface_area;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		// The five-input stub must be inflated before input_one through input_five are looked up
		// below.
		ViewStub stub = (ViewStub) findViewById(R.id.five_input);
		stub.inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_trapezoidal_prism_diagram));

		_a = (EditText) findViewById(R.id.input_one);
		_a.setHint("A");
		_b = (EditText) findViewById(R.id.input_two);
		_b.setHint("B");
		_h = (EditText) findViewById(R.id.input_three);
		_h.setHint("H");
		_y = (EditText) findViewById(R.id.input_four);
		_y.setHint("Y");
		_z = (EditText) findViewById(R.id.input_five);
		_z.setHint("Z");

		// step_by_step_explain is assigned only here, so the click handler reads it only when
		// verified is also true.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);

			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Add A and B, then Multiply by H\n\n";
			sbs += "Step three: Add above to A times Z\n\n";
			sbs += "Step four: Add above to B times Z\n\n";
			sbs += "Step five: Add above to Y times Z, times 2";
			step_by_step_explain.setText(sbs);

			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.surface_area_trapezoidal_prism_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Surface Area of a trapezoidal prism");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The fields are parsed in order and any failure aborts the solve; values parsed
				// before the failing field stay stored in the Double fields, but nothing is
				// recomputed or shown.
				try {
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
					h = Double.parseDouble(_h.getText().toString());
					y = Double.parseDouble(_y.getText().toString());
					z = Double.parseDouble(_z.getText().toString());
				} catch (Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}

				// Each step line repeats the whole expression, swapping one more term for its
				// computed value, so the pieces here must stay in the same order as the formula
				// below.
				sbs = "Step one: Substitute Values\n";
				sbs += "SA = (" + Main.getNumber(a) + " + " + Main.getNumber(b) + ") ⋅ "
						+ Main.getNumber(h) + " + (" + Main.getNumber(a) + " ⋅ " + Main.getNumber(z)
						+ ") + (" + Main.getNumber(b) + " ⋅ " + Main.getNumber(z) + ") + 2 ⋅("
						+ Main.getNumber(y) + "⋅" + Main.getNumber(z) + ")\n\n";
				
				sbs += "Step two: Add A and B, then Multiply by H\n";
				sbs += "SA = " + Main.getNumber((a + b) * h) + " + (" + Main.getNumber(a) + " ⋅ "
						+ Main.getNumber(z) + ") + (" + Main.getNumber(b) + " ⋅ " + Main.getNumber(z)
						+ ") + 2 ⋅("+Main.getNumber(y)+"⋅"+Main.getNumber(z)+")\n\n";

				sbs += "Step three: Multiply A times Z\n";
				sbs += "SA = "+Main.getNumber((a + b) * h) +" + "+Main.getNumber(a*z)+" + (" + Main.getNumber(b) + " ⋅ "
						+ Main.getNumber(z) + ") + 2 ⋅("+Main.getNumber(y)+"⋅"+Main.getNumber(z)+")\n\n";

				sbs += "Step four: Add above to B times Z\n";
				sbs += "SA = "+Main.getNumber((a + b) * h) +" + "+Main.getNumber(a*z)+" + "+Main.getNumber(b*z)+" + 2 ⋅("+Main.getNumber(y)+"⋅"+Main.getNumber(z)+")\n\n";

				sbs += "Step five: Add above to Y times Z, times 2";
				
				// Example: a = 2, b = 4, h = 3, y = 5, z = 10 gives (6 · 3) + 20 + 40 + 2 · 50 =
				// 18 + 20 + 40 + 100 = 178.
				surface_area = ((a + b) * h) + ((a * z)) + ((b * z)) + 2 * (y * z);
				sbs += Main.getNumber(Main.roundDouble(surface_area, 2));

				// The same rounded and formatted value ends both sbs and the answer text, so the
				// two displays always agree.
				answer.setText("Surface Area of the trapezoidal prism:\n "
						+ Main.getNumber(Main.roundDouble(surface_area, 2)) + " units²");
				answer.setVisibility(View.VISIBLE);
				if (verified) {
					step_by_step_explain.setText(sbs);
				}
			}
		});

	}
}

/*
 * Activity that computes a pyramid's volume as one third of the product of a width, a second side
 * and a height entered in three fields. onCreate inflates the three-input stub, labels the fields
 * and, when verified is set, shows a step outline and equation image. Each press of Solve parses
 * all three values and builds a three-step explanation showing the substitution, the raw product
 * and the final third. It then displays the rounded volume.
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

public class VolumePyramid extends UltimathBase {
	TextView answer,name,step_by_step_explain;
	ImageView diagram,equation;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	EditText _x,_y,_h;
	/**
	 * Reassigned on every successful click; only the listener reads them.
	 */
	Double x,y,h,volume;
	String sbs;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		// Needed for the Toast inside the anonymous listener, where this is the listener rather
		// than the activity.
		mContext = this;

		((ViewStub) findViewById(R.id.three_input)).inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.volume_pyramid_diagram));

		// Fetched after the three-input stub is inflated, because stub views cannot be found by id
		// before that.
		_x = (EditText) findViewById(R.id.input_one);
		_x.setHint("X width");
		_y = (EditText) findViewById(R.id.input_two);
		_y.setHint("Y height");
		_h = (EditText) findViewById(R.id.input_three);
		_h.setHint("H height");

		// step_by_step_explain stays null unless verified is set, which is why the click handler
		// checks verified again before writing to it.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			// Static outline shown until the first successful solve overwrites it with numbers.
			sbs = "Step one: Substitute Values\n\n";
			sbs = sbs + "Step two: Multiply X times Y, then by H\n\n";
			sbs = sbs + "Step three: Multiply by 1/3 (or divide by 3)\n\n";
			step_by_step_explain.setText(sbs);

			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.volume_pyramid_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a pyramid");
		solve = (Button) findViewById(R.id.solve);

		solve.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				try {
					// Parsing all three values comes before any text is built, so a bad entry in
					// any field skips the whole update and goes to the catch.
					x = Double.parseDouble(_x.getText().toString());
					y = Double.parseDouble(_y.getText().toString());
					h = Double.parseDouble(_h.getText().toString());
					sbs = "Step one: Substitute Values\n";
					sbs = sbs + "V = (1/3) \u22c5 (" + Main.getNumber(x) + " \u22c5 "
							+ Main.getNumber(y) + " \u22c5 " + Main.getNumber(h) + ")\n"
							+ "\n";
					sbs = sbs + "Step two: Multiply X times Y, then by H\n";
					// Step two shows the raw product before the division, e.g. x = 2, y = 6, h =
					// 1.5 shows 18.
					sbs = sbs + "V = (1/3) \u22c5 (" + Main.getNumber(x * y * h)
							+ ")\n" + "\n";

					sbs = sbs
							+ "Step three: Multiply by 1/3 (or divide by 3), and your answer is:\n";
					// One third of x * y * h: x = 3, y = 4, h = 5 gives 60 / 3 = 20.
					volume = (x * y * h) / 3;
					// The division above is floating point because the operands unbox to double: 1
					// · 1 · 1 / 3 gives 0.333..., not 0. The same Main.roundDouble and
					// Main.getNumber pair formats both the step text and the answer.
					sbs = sbs + Main.getNumber(Main.roundDouble(volume, 2));
					answer.setText("Volume of the pyramid:\n "
							+ Main.getNumber(Main.roundDouble(volume, 2)) + " units\u00b3");
					// Made visible on each successful solve.
					answer.setVisibility(View.VISIBLE);
					if (verified) {
						step_by_step_explain.setText(sbs);
					}
				} catch (Exception e) {
					// Failure only raises a toast; the earlier answer and steps remain as they
					// were.
					Toast.makeText(mContext,
							"Please make sure all entered values are valid",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}

/*
 * Activity that computes a sphere's volume as 4/3·π·s³ from the single value in _s. onCreate
 * inflates the one-input stub and sets the diagram and hint. When verified is set, it also shows a
 * four-step outline and an equation image. Each Solve press parses the value and builds a
 * filled-in step text showing s³ and then π·s³. It then shows the rounded volume.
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

public class VolumeSphere extends UltimathBase {
	TextView answer,name,step_by_step_explain;
	ImageView diagram,equation;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	EditText _s;
	/**
	 * Reassigned on every successful click and read only by the listener.
	 */
	Double s,volume;
	String sbs;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		// Held for the Toast in the listener, where this is the listener instead of the activity.
		mContext = this;

		((ViewStub) findViewById(R.id.one_input)).inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_sphere_diagram));

		_s = (EditText) findViewById(R.id.input_one);
		_s.setHint("S side");

		// step_by_step_explain is assigned only here, so the handler checks verified again before
		// writing to it.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs = sbs + "Step two: Cube R\n\n";
			sbs = sbs + "Step three: Multiply above by Pi\n\n";
			sbs = sbs + "Step four: Multiply above by 4/3\n\n";
			step_by_step_explain.setText(sbs);

			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.volume_sphere_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a sphere");
		solve = (Button) findViewById(R.id.solve);

		solve.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				try {

					// Text that is empty or not a number makes Double.parseDouble throw and jumps
					// to the catch with no view updated.
					s = Double.parseDouble(_s.getText().toString());
					sbs = "Step one: Substitute Values\n";
					sbs = sbs + "V = (4/3) \u22c5 PI \u22c5 " + Main.getNumber(s)
							+ "" + "\u00b3\n\n";
					sbs = sbs + "Step two: Cube R\n";
					sbs = sbs + "V = (4/3) \u22c5 PI \u22c5 "
							+ Main.getNumber(Math.pow(s, 3)) + "" + "\n\n";
					sbs = sbs + "Step three: Multiply above by Pi\n";
					// The π·s³ shown in step three is passed through Main.roundDouble on its own.
					// The final volume below is computed again from s, not from this displayed
					// figure.
					sbs = sbs + "V = (4/3) \u22c5 "
							+ Main.getNumber(Main.roundDouble(Math.PI * Math.pow(s, 3), 2))
							+ "\n" + "\n";
					sbs = sbs
							+ "Step four: Multiply above by 4/3, and your answer is:\n";
					// The 4.0 makes the division floating point, so the factor is 1.333... rather
					// than the integer 1. Example: s = 3 gives 27, π · 27 ≈ 84.82, and times 4/3 ≈
					// 113.10.
					volume = (4.0 / 3 * Math.PI * Math.pow(s, 3));
					sbs = sbs + Main.getNumber(Main.roundDouble(volume, 2));
					answer.setText("Volume of the sphere:\n "
							+ Main.getNumber(Main.roundDouble(volume, 2)) + " units\u00b3");
					// Made visible on each successful solve.
					answer.setVisibility(View.VISIBLE);
					// Matches the onCreate guard so a null step_by_step_explain is never
					// dereferenced.
					if (verified) {
						step_by_step_explain.setText(sbs);
					}
				} catch (Exception e) {
					// On failure only this toast appears; the previous answer and steps are left
					// untouched.
					Toast.makeText(mContext,
							"Please make sure all entered values are valid.",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}

/*
 * Shows a four-input solver screen: the solve button parses the speed, elevation, pressure and
 * density fields and writes a formatted result into both the answer view and the second
 * step-by-step line. A ViewFlipper holds two pages, child 0 for the solver and child 1 for the
 * step-by-step view, and the two buttons slide between them. The step-by-step page opens only
 * while the "activated" flag in the "Ultimath" shared preferences is true; otherwise a toast is
 * shown. Every view is looked up once in onCreate and kept in a field that the click handlers read
 * later.
 */
package enigma.paid.ultimath.aviation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;

public class IncompressibleFlow extends Activity {
	ImageView diagram, equation;
	Button solve, solver, step_by_step;
	Context mContext;
	TextView stepOne, stepTwo, name, answer;
	TextView _stepOne, _stepTwo;
	EditText _d, _e, _p, _ffs;
	/**
	 * Boxed fields written by the solve handler; they keep the last parsed values between clicks.
	 */
	Double area, e, p, d, ffs;
	ViewFlipper flipper;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.four_input);

		mContext = this;

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_trapezoidal_prism_diagram));

		equation = (ImageView) findViewById(R.id.equation_image);
		equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_trapezoidal_prism_equation));

		_ffs = (EditText) findViewById(R.id.input_one);
		_ffs.setHint("Fluid Flow Speed");
		_e = (EditText) findViewById(R.id.input_two);
		_e.setHint("Elevation");
		_p = (EditText) findViewById(R.id.input_three);
		_p.setHint("Pressure");
		_d = (EditText) findViewById(R.id.input_four);
		_d.setHint("Density");

		_stepOne = (TextView) findViewById(R.id.step_one_explain);
		_stepOne.setText("Step one: substitute values into equation");

		stepOne = (TextView) findViewById(R.id.step_one);

		stepTwo = (TextView) findViewById(R.id.step_two);

		_stepTwo = (TextView) findViewById(R.id.step_two_explain);
		_stepTwo.setText("Step two: solve");

		answer = (TextView) findViewById(R.id.answer);
		// Stays hidden until the first solve in which all four inputs parse.
		answer.setVisibility(View.GONE);

		flipper = (ViewFlipper) findViewById(R.id.Solver_SBS_ViewFlipper);

		solver = (Button) findViewById(R.id.solver);
		solver.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Skips the animation and page change when the solver page is already shown.
				if (flipper.getDisplayedChild() != 0) {
					flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_left_right));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_left_right));
					flipper.setDisplayedChild(0);
				}
			}
		});

		step_by_step = (Button) findViewById(R.id.step_by_step);
		step_by_step.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Read on every click, so activation during the session takes effect without
				// reopening the screen.
				Boolean verified = getSharedPreferences("Ultimath", 0).getBoolean("activated", false);

				if (flipper.getDisplayedChild() != 1 && verified) {
					flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
					flipper.setDisplayedChild(1);
				}
				// Locked users get only the toast, and verified users already on page 1 get
				// nothing.
				if (!verified) {
					Toast.makeText(
						mContext,
						"You must have the unlocked version to use this feature, please check out Quadratic Formula Solver for an example of Step By Step (includes equation!)",
						Toast.LENGTH_LONG).show();
				}
			}
		});

		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a Trapezoidal Prism");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// An empty or non-numeric field makes parseDouble throw, and the catch shows the
				// toast. Fields parsed before the failing one keep their new values.
				try {
					ffs = Double.parseDouble(_ffs.getText().toString());
					d = Double.parseDouble(_d.getText().toString());
					e = Double.parseDouble(_e.getText().toString());
					p = Double.parseDouble(_p.getText().toString());

					area = 0.1;

					// Main.roundDouble rounds the value to two places, Main.getNumber formats it,
					// and the superscript three is appended.
					answer.setText("Volume of the Trapezoidal Prism: \n" + Main.getNumber(Main.roundDouble(area, 2)) + " units" + '\u00b3');
					answer.setVisibility(View.VISIBLE);
					stepTwo.setText("Volume: " + Main.getNumber(Main.roundDouble(area, 2)) + " units" + '\u00b3');
				} catch (Exception e) {
					Toast.makeText(mContext, "Please make sure all entered values are valid.", Toast.LENGTH_LONG).show();
				}

			}
		});
	}
}

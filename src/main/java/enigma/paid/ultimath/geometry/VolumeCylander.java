/*
 * Activity that computes a cylinder's volume from a radius and a height typed into two text
 * fields. onCreate builds the shared multi-input layout and labels the fields. When verified is
 * set, it also shows a blank step outline and an equation image. The Solve button's listener
 * parses both fields, computes π·r²·h and writes the rounded result and a filled-in step text back
 * into the views.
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

public class VolumeCylander extends UltimathBase {
	TextView answer,name,step_by_step_explain;
	ImageView diagram,equation;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	EditText _h,_r;
	/**
	 * Boxed values reassigned on each successful click and read only inside the listener.
	 */
	Double h,r,volume;
	String sbs;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		// Kept so the anonymous listener below can hand the activity to Toast, because this inside
		// the listener refers to the listener itself.
		mContext = this;

		((ViewStub) findViewById(R.id.two_input)).inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_cylander_diagram));

		// Looked up after the stub inflation above, since a ViewStub's layout has no findable
		// views until inflate runs.
		_r = (EditText) findViewById(R.id.input_one);
		_r.setHint("R radius");
		_h = (EditText) findViewById(R.id.input_two);
		_h.setHint("H height");

		// When verified is false, step_by_step_explain and equation are never assigned, so every
		// later use of step_by_step_explain must sit behind the same check.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			// Outline shown before any solve; the click handler replaces it with the same steps
			// filled in with numbers.
			sbs = "Step one: Substitute Values\n\n";
			sbs = sbs + "Step two: Square R\n\n";
			sbs = sbs + "Step three: Multiply above by H, then by Pi\n\n";
			step_by_step_explain.setText(sbs);

			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.volume_cylander_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a cylander");
		solve = (Button) findViewById(R.id.solve);

		solve.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				try {
					// Double.parseDouble throws on empty or non-numeric text, which lands in the
					// catch below. A negative r is accepted and squares to the same result as its
					// absolute value.
					r = Double.parseDouble(_r.getText().toString());
					h = Double.parseDouble(_h.getText().toString());
					sbs = "Step one: Substitute Values\n";
					sbs = sbs + "V = PI \u22c5 " + Main.getNumber(r) + " \u00B2 \u22c5"
							+ Main.getNumber(h) + "\n\n";
					sbs = sbs + "Step two: Square R\n";
					sbs = sbs + "V = PI \u22c5 " + Main.getNumber(Math.pow(r, 2))
							+ " \u22c5" + Main.getNumber(h) + "\n\n";
					// Example: r = 2, h = 3 gives π · 4 · 3 ≈ 37.699, which is passed through
					// Main.roundDouble with 2 before it reaches the step text and the answer.
					volume = Math.PI * Math.pow(r, 2) * h;
					sbs = sbs
							+ "Step three: Multiply above by H, then by Pi, and your answer is:\n";
					sbs = sbs + Main.getNumber(Main.roundDouble(volume, 2));
					answer.setText("Volume of the cylander:\n "
							+ Main.getNumber(Main.roundDouble(volume, 2)) + " units\u00b3");
					answer.setVisibility(View.VISIBLE);
					// Same guard as in onCreate; without it an unverified session would
					// dereference a null step_by_step_explain.
					if (verified) {
						step_by_step_explain.setText(sbs);
					}
				} catch (Exception e) {
					// Only a toast is shown on failure, so the previous answer and step text stay
					// on screen unchanged.
					Toast.makeText(mContext,
							"Please make sure all entered values are valid",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}

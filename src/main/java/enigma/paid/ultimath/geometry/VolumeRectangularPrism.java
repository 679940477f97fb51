/*
 * Activity that computes a rectangular prism's volume as the product of three dimensions typed
 * into three fields. onCreate sets up the shared multi-input layout and hints. When verified is
 * set, it shows a two-step outline and an equation image. The Solve listener parses the three
 * values, multiplies them and shows the rounded volume. It also rewrites the step text with the
 * substituted numbers.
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

public class VolumeRectangularPrism extends UltimathBase {
	TextView answer,name,step_by_step_explain;
	ImageView diagram,equation;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	EditText _x,_y,_z;
	/**
	 * Reassigned on each successful click; used only by the listener.
	 */
	Double x,y,z,volume;
	String sbs;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		// Stored so the anonymous click listener can pass the activity to Toast.
		mContext = this;

		((ViewStub) findViewById(R.id.three_input)).inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_rectangular_prism_diagram));

		// Looked up only after the stub above has been inflated, since its views are not in the
		// hierarchy before that.
		_x = (EditText) findViewById(R.id.input_one);
		_x.setHint("X width");
		_y = (EditText) findViewById(R.id.input_two);
		_y.setHint("Y height");
		_z = (EditText) findViewById(R.id.input_three);
		_z.setHint("Z depth");

		// Outside this check step_by_step_explain is never set, so the handler repeats the check
		// before using it.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			// Only two steps are listed because the single product is already the final answer.
			sbs = "Step one: Substitute Values\n\n";
			sbs = sbs + "Step two: Multiply X times Y, then by Z\n\n";
			step_by_step_explain.setText(sbs);

			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.volume_rectangular_prism_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a rectangular prism");
		solve = (Button) findViewById(R.id.solve);

		solve.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				try {
					// Empty or non-numeric text makes Double.parseDouble throw, sending control to
					// the catch before any view changes.
					x = Double.parseDouble(_x.getText().toString());
					y = Double.parseDouble(_y.getText().toString());
					z = Double.parseDouble(_z.getText().toString());
					sbs = "Step one: Substitute Values\n";
					sbs = sbs + "V = " + Main.getNumber(x) + " \u22c5 " + Main.getNumber(y)
							+ " \u22c5 " + Main.getNumber(z) + "\n" + "\n";
					sbs = sbs
							+ "Step two: Multiply X times Y, then by Z, and your answer is:\n";
					// Example: 2, 3 and 4 give 24; a zero in any field gives 0 without error.
					volume = x * y * z;
					// The volume goes through Main.roundDouble with 2 and then Main.getNumber,
					// both here and in the answer text.
					sbs = sbs + Main.getNumber(Main.roundDouble(volume, 2));
					answer.setText("Volume of the rectangular prism:\n "
							+ Main.getNumber(Main.roundDouble(volume, 2)) + " units\u00b3");
					answer.setVisibility(View.VISIBLE);
					// Mirrors the onCreate guard so a null step_by_step_explain is never touched.
					if (verified) {
						step_by_step_explain.setText(sbs);
					}
				} catch (Exception e) {
					// Only a toast is shown, leaving the prior answer and step text in place.
					Toast.makeText(mContext,
							"Please make sure all entered values are valid.",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}

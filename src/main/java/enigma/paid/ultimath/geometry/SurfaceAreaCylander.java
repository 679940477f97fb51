/*
 * Builds a two-input screen that works out the surface area of a closed cylinder, 2 ⋅ Pi ⋅ R ⋅ (R
 * + H), which is the two end discs plus the side. onCreate inflates the two-input stub, sets the
 * hints and the diagram, and prepares the step outline and equation image only when verified is
 * true. Each Solve click parses R and H, rebuilds the worked steps in sbs and shows the area. The
 * steps view is written only under the same verified check.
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

public class SurfaceAreaCylander extends UltimathBase {
	// Define Variables
	Double r, h, surfaceArea;
	EditText _r, _h;
	TextView answer, name, step_by_step_explain;
	Button solve, step_by_step, solver;
	Context mContext;
	ImageView diagram, equation;
	ViewFlipper flipper;
	String sbs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);

		mContext = this;

		// The stub is inflated before input_one and input_two are looked up, so those fields exist
		// when the lookups run.
		ViewStub stub = (ViewStub) findViewById(R.id.two_input);

		stub.inflate();
		// initialize ultimath base
		initialize(this);

		// Define Views
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_cylander_diagram));
		_r = (EditText) findViewById(R.id.input_one);
		_r.setHint("R radius");
		_h = (EditText) findViewById(R.id.input_two);
		_h.setHint("H height");
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values" + "\n\n";
			sbs += "Step two: Add R and H" + "\n\n";
			sbs += "Step three: Multiply Above by R, then by Pi, and lastly by 2"
					+ "\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.surface_area_cylander_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Surface Area of a cylander");

		// Define Button
		solve = (Button) findViewById(R.id.solve);

		// Function Buttons
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fields must parse. If either is blank or not a number, the toast shows and
				// nothing is recomputed, though r may already hold the new radius.
				try {
					r = Double.parseDouble(_r.getText().toString());
					h = Double.parseDouble(_h.getText().toString());
				} catch (Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values" + "\n";
				sbs += "SA = 2 ⋅ Pi ⋅ " + Main.getNumber(r) + " ⋅ ("
						+ Main.getNumber(r) + "+" + Main.getNumber(h) + ")"
						+ "\n\n";
				sbs += "Step two: Add R and H" + "\n";
				sbs += "SA = 2 ⋅ Pi ⋅ " + Main.getNumber(r) + " ⋅ "
						+ Main.getNumber(r + h) + "\n\n";
				sbs += "Step three: Multiply Above by R, then by Pi, lastly by 2, and your answer is:"
						+ "\n";
				// 2 ⋅ Pi ⋅ R is factored out: for R = 2 and H = 3, Step two shows 2 ⋅ Pi ⋅ 2 ⋅ 5
				// and the area is 20 ⋅ Pi, about 62.83.
				surfaceArea = 2 * Math.PI * r * (r + h);
				sbs += Main.getNumber(Main.roundDouble(surfaceArea, 2));
				answer.setText("Surface Area of the cylander:\n "
						+ Main.getNumber(Main.roundDouble(surfaceArea, 2))
						+ " units²");
				answer.setVisibility(View.VISIBLE);
				if (verified)
					step_by_step_explain.setText(sbs);
			}

		});
	}
}

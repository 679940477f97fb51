/*
 * Builds a two-input screen that works out the total surface area of a right cone from its radius
 * and height, Pi ⋅ R ⋅ (R + √(R² + H²)). onCreate inflates the two-input stub, sets the hints and
 * the diagram, and fills the step-by-step outline and equation image only when verified is true.
 * Each Solve click parses both fields, rebuilds the worked steps in the shared sbs field and shows
 * the area. The steps text view is written only under the same verified check used when it was
 * looked up.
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

public class SurfaceAreaCone extends UltimathBase {
	// Double Variables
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
		// The two-input stub is inflated before input_one and input_two are looked up below, so
		// those fields exist when the lookups run.
		ViewStub stub = (ViewStub) findViewById(R.id.two_input);
		stub.inflate();

		// initialize ultimath base
		initialize(this);
		// Define Views
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_cone_diagram));
		_r = (EditText) findViewById(R.id.input_one);
		_r.setHint("R radius");
		_h = (EditText) findViewById(R.id.input_two);
		_h.setHint("H height");

		if (verified) {

			// step_by_step_explain is assigned only here, so every later write to it has to sit
			// behind the same verified check.
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values" + "\n\n";
			sbs += "Step two: Add R and the slant height √(R² + H²)" + "\n\n";
			sbs += "Step three: Multiply Above by R, then by Pi" + "\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.surface_area_cone_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Surface Area of a cone");

		// Define Button
		solve = (Button) findViewById(R.id.solve);
		// Function Buttons
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty or non-numeric text makes parseDouble throw, so the toast shows and the
				// click ends with the previous answer left on screen. If R parses but H does not,
				// the r field already holds the new radius.
				try {
					r = Double.parseDouble(_r.getText().toString());
					h = Double.parseDouble(_h.getText().toString());
				} catch (Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}
				// The slant height, from the radius and the height typed.
				Double slant = Math.sqrt(r * r + h * h);
				sbs = "Step one: Substitute Values" + "\n";
				sbs += "SA = Pi ⋅ " + Main.getNumber(r) + " ⋅ (" + Main.getNumber(r) + "+√("
						+ Main.getNumber(r) + "² + " + Main.getNumber(h) + "²))" + "\n\n";
				sbs += "Step two: Add R and the slant height √(R² + H²)" + "\n";
				sbs += "SA = Pi ⋅ " + Main.getNumber(r) + " ⋅ " + Main.getNumber(r + slant) + "\n\n";
				sbs += "Step three: Multiply Above by R, then by Pi, and your answer is:" + "\n";
				// The slant height is added to r, e.g. r = 3, h = 4 gives Pi ⋅ 3 ⋅ 8,
				// about 75.40.
				surfaceArea = Math.PI * r * (r + slant);
				sbs += Main.getNumber(Main.roundDouble(surfaceArea, 2));
				answer.setText("Surface Area of the cone:\n "
						+ Main.getNumber(Main.roundDouble(surfaceArea, 2)) + " units²");
				answer.setVisibility(View.VISIBLE);
				if (verified)
					step_by_step_explain.setText(sbs);

			}

		});
	}
}

/*
 * Builds a one-input screen that works out the surface area of a cube as 6 ⋅ S². onCreate inflates
 * the single-input stub, sets the hint and the diagram, and prepares the step-by-step outline and
 * equation image only when verified is true. Each Solve click parses the side, rebuilds the worked
 * steps in sbs and shows the area. The steps view is updated only in the verified case.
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

public class SurfaceAreaCube extends UltimathBase {
	// Define variables
	Double s, surfaceArea;
	EditText _s;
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

		// The one_input stub is used here, so input_one is the only field this screen looks up.
		ViewStub stub = (ViewStub) findViewById(R.id.one_input);
		stub.inflate();
		// initialize Ultimath
		initialize(this);

		mContext = this;

		// Define Views
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_cube_diagram));
		_s = (EditText) findViewById(R.id.input_one);
		_s.setHint("S side");
		if (verified) {

			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values" + "\n\n";
			sbs += "Step two: Square the side length" + "\n\n";
			sbs += "Step three: Multiply above by 6" + "\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.surface_area_cube_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Surface Area of a cube");

		// Define Button
		solve = (Button) findViewById(R.id.solve);

		// Function buttons
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A blank or non-numeric side throws, so the toast shows and the click
					// returns, leaving the last answer as it was.
					s = Double.parseDouble(_s.getText().toString());
				} catch (Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values" + "\n";
				sbs += "SA = 6 ⋅ " + Main.getNumber(s) + "²" + "\n\n";
				sbs += "Step two: Square the side length" + "\n\n";
				sbs += "SA = 6 ⋅ " + Main.getNumber(Math.pow(s, 2)) + "\n\n";
				sbs += "Step three: Multiply above by 6, and your answer is:"
						+ "\n\n";

				// The six faces are equal squares: for S = 3, Step two shows 6 ⋅ 9 and the area is
				// 54.
				surfaceArea = 6 * Math.pow(s, 2);
				sbs += Main.getNumber(Main.roundDouble(surfaceArea, 2));
				answer.setText("Surface Area of the cube:\n "
						+ Main.getNumber(Main.roundDouble(surfaceArea, 2))
						+ " units²");
				answer.setVisibility(View.VISIBLE);
				// step_by_step_explain is found only when verified is true, so this check keeps
				// the write to the case where the view was looked up.
				if (verified)
					step_by_step_explain.setText(sbs);
			}

		});
	}

}

/*
 * Computes a sphere's surface area from one typed value s as 4 · π · s², shown with a step-by-step
 * working. onCreate inflates a one-input layout, sets the diagram, input hint and title, and, when
 * the inherited verified flag is set, fills in a step outline and equation image. The solve
 * button's listener parses the field, rebuilds sbs with the substituted numbers at each step, and
 * writes the formatted area to answer.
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

public class SurfaceAreaSphere extends UltimathBase {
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
	EditText _s;
	Double s;
	Double surface_area;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		// The stub is inflated and initialize(this) runs before any of the findViewById lookups
		// below, so those lookups see the views the stub adds.
		ViewStub stub = (ViewStub) findViewById(R.id.one_input);
		stub.inflate();
		initialize(this);

		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.surface_area_sphere_diagram));

		_s = (EditText) findViewById(R.id.input_one);
		_s.setHint("S side");

		// step_by_step_explain is only looked up inside this branch, so the click handler may
		// touch it only under the same verified check.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Square R\n\n";
			sbs += "Step three: Multiply above by Pi, then by 4\n\n";
			step_by_step_explain.setText(sbs);

			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.surface_area_sphere_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Surface Area of a sphere");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Double.parseDouble throws on empty or non-numeric text; the catch shows a toast
				// and returns early, so answer and the step text keep whatever they showed before.
				try {
					s = Double.parseDouble(_s.getText().toString());

				} catch (Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}

				// sbs is rebuilt from scratch on each click, replacing the placeholder outline set
				// in onCreate with the actual numbers.
				sbs = "Step one: Substitute Values\n";
				sbs += "SA = 4 ⋅ Pi ⋅ "+Main.getNumber(s)+"²\n\n";
				
				sbs += "Step two: Square R\n";
				sbs += "SA = 4 ⋅ Pi ⋅ "+Main.getNumber(Math.pow(s, 2))+"\n\n";
				
				sbs += "Step three: Multiply above by Pi, then by 4\n";
				
				// Example: s = 2 gives s² = 4 and 4 · π · 4 ≈ 50.265, which is passed through
				// Main.roundDouble with 2 before being formatted.
				surface_area = 4 * Math.PI * Math.pow(s, 2);
				sbs += Main.getNumber(Main.roundDouble(surface_area, 2));

				answer.setText("Surface Area of the sphere:\n "
						+ Main.getNumber(Main.roundDouble(surface_area, 2)) + " units²");
				answer.setVisibility(View.VISIBLE);
				if (verified) {
					step_by_step_explain.setText(sbs);
				}
			}
		});

	}
}

/*
 * Runs an activity screen that computes a rectangle's area from a base and a height typed into two
 * input fields. onCreate sets the diagram, hints and title. When the inherited verified flag is
 * true, it also sets a step-by-step template and an equation image. Each press of the solve button
 * parses both inputs, multiplies them, and writes the result to the answer view and, if verified,
 * the worked steps.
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

public class AreaRectangle extends UltimathBase {
	
	ImageView diagram;
	Context mContext;
	TextView name;
	EditText _b, _h;
	Button solve, solver, step_by_step;
	TextView step_by_step_explain, _stepOne, _stepTwo;
	TextView answer, stepOne, stepTwo;
	ViewFlipper flipper;
	String sbs; 
	/**
	 * Boxed values filled by the click handler. They stay null until the first successful parse.
	 */
	Double b, h, area;
	ImageView equation;
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.multi_input);
			mContext = this;	
			// Views inside a ViewStub are not in the view hierarchy until inflate() runs, so the
			// stub is inflated before the input fields are looked up.
			ViewStub stub = (ViewStub) findViewById(R.id.two_input);
			stub.inflate();
			initialize(this);
	
			
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_rectangle_diagram));
		_b = (EditText) findViewById(R.id.input_one);
		_b.setHint("B Base");
		_h = (EditText) findViewById(R.id.input_two);
		_h.setHint("H Height");
	
		
		if(verified == true) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			// Placeholder steps shown before any solve. The click handler replaces them with the
			// entered values filled in.
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Multiply B times H and your answer is\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_rectangle_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of a Rectangle");
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// If either field is empty or non-numeric, the catch shows a toast and
					// returns. Nothing is recomputed, so the previous answer text stays on screen.
					h = Double.parseDouble(_h.getText().toString());
					b = Double.parseDouble(_b.getText().toString());	
				}
				catch(Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
					sbs = "Step one: Substitute Values\n";
					sbs += "A = (" + Main.getNumber(b) + ")\u22C5(" + Main.getNumber(h) + ")\n\n";
					sbs += "Step two: Multiply B times H and your answer is\n";
					// Example: base 3 and height 4 give 12. The step text gets the unrounded
					// product, while the answer line uses Main.roundDouble(area, 2).
					area = h * b;
					sbs += Main.getNumber(area);
					answer.setText("Area of the rectangle: \n" +Main.getNumber(Main.roundDouble(area, 2)) + " units²");
					answer.setVisibility(View.VISIBLE);
					if(verified == true) {
						step_by_step_explain.setText(sbs);
					}
			}
		});
		}
}

/*
 * Runs an activity screen that computes a trapezoid's area from the top length, bottom length and
 * height entered in three input fields. onCreate sets the diagram, hints and title. When the
 * inherited verified flag is true, it also sets a three-step template and an equation image. The
 * solve handler parses all three values, averages the two lengths and multiplies by the height. It
 * then writes both the worked steps and the rounded answer.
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

public class AreaTrapezoid extends UltimathBase {
	
	ImageView diagram;
	Context mContext;
	TextView name;
	EditText _a, _b, _h;
	Button solve, solver, step_by_step;
	TextView step_by_step_explain, _stepOne, _stepTwo;
	TextView answer, stepOne, stepTwo;
	ViewFlipper flipper;
	String sbs; 
	/**
	 * Boxed values filled by the click handler. They stay null until the first successful parse.
	 */
	Double a, b, h, area;
	ImageView equation;
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.multi_input);
			ViewStub stub = (ViewStub) findViewById(R.id.three_input);
			stub.inflate();
			initialize(this);
			// mContext is read in the click handler's toast, which runs only after onCreate has
			// finished, so assigning it here is early enough.
			mContext = this;	
			
			diagram = (ImageView) findViewById(R.id.diagram);
			diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_trapezoid_diagram));
			_a = (EditText) findViewById(R.id.input_one);
			_a.setHint("A length of top");
			_b = (EditText) findViewById(R.id.input_two);
			_b.setHint("B length of bottom");
			_h = (EditText) findViewById(R.id.input_three);
			_h.setHint("h height");
		
			
			if(verified == true) {
				step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
				sbs = "Step one: Substitute Values\n\n";
				sbs += "Step two: Add A and B together then divide by two\n\n";
				sbs += "Step three: multiply by the height";
				step_by_step_explain.setText(sbs);
				equation = (ImageView) findViewById(R.id.equation_image);
				equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_trapezoid_equation));
			}
			answer = (TextView) findViewById(R.id.answer);
			answer.setText("");
			
			name = (TextView) findViewById(R.id.solver_name);
			name.setText("Area of a Trapezoid");
			
			solve = (Button) findViewById(R.id.solve);
			solve.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						// Parsing stops at the first bad field. Earlier fields in the same click
						// may already hold new values, but nothing is computed or displayed before
						// the toast and return.
						a = Double.parseDouble(_a.getText().toString());
						b = Double.parseDouble(_b.getText().toString());	
						h = Double.parseDouble(_h.getText().toString());	
					}
					catch(Exception e) {
						Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
						return;
					}
						sbs = "Step one: Substitute Values\n";
						sbs += "A = " + Main.getNumber(h) + "\u22C5 ( (" + Main.getNumber(a) + " + " + Main.getNumber(b) +  ") /2 )\n\n";
						sbs += "Step two: Add A and B together then divide by two\n";
						sbs += "A = " + Main.getNumber(h) + "\u22C5 (" + Main.getNumber((a+b)/2) + ")\n\n";
						sbs += "Step three: multiply by the height, and your answer is:\n";
						// Example: a = 3, b = 5, h = 4 gives (3 + 5) / 2 = 4, then 4 × 4 = 16. The
						// step text ends with the same Main.roundDouble(area, 2) value that the
						// answer line shows.
						area = h * ((a + b) / 2);
						sbs += Main.getNumber(Main.roundDouble(area, 2));
						if(verified == true) {
							step_by_step_explain.setText(sbs);
						}
						answer.setText("Area of the trapezoid: \n" +  Main.getNumber(Main.roundDouble(area, 2)) + " units²");
						answer.setVisibility(View.VISIBLE);
				}
			});
		}
}

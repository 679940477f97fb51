/*
 * Runs an activity screen that computes a square's area from one side length entered in a single
 * input field. onCreate sets the diagram, hint and title. When the inherited verified flag is
 * true, it also sets a two-step template and an equation image. The solve button parses the side,
 * squares it and shows the result.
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

public class AreaSquare extends UltimathBase {
	
	ImageView diagram;
	Context mContext;
	TextView name;
	EditText _side;
	Button solve, solver, step_by_step;
	TextView step_by_step_explain, _stepOne, _stepTwo;
	TextView answer, stepOne, stepTwo;
	ViewFlipper flipper;
	String sbs; 
	Double side;
	ImageView equation;
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.multi_input);
			mContext = this;	
			// This screen inflates the one-input stub, and only input_one is looked up afterwards.
			ViewStub stub = (ViewStub) findViewById(R.id.one_input);
			stub.inflate();
			initialize(this);
	
		
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_square_diagram));
		_side = (EditText) findViewById(R.id.input_one);
		_side.setHint("Side");
	
		
		if(verified == true) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Square S and your answer is\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_square_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of a Square");
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// On empty or non-numeric text, parseDouble throws before side is assigned.
					// The catch then shows a toast and returns.
					side = Double.parseDouble(_side.getText().toString());
				}
				catch(Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
					// The step text is built from side before side is reassigned below, so it
					// shows the entered length rather than the area.
					sbs = "Step one: Substitute Values\n";
					sbs += side + "²";
					sbs+= "Step two: Square S and your answer is\n\n";
					// side is overwritten with its square (for example, 5 becomes 25), and that
					// value feeds the answer. Each click re-parses the field, so the overwrite
					// does not compound across clicks.
					side = Math.pow(side, 2);
					answer.setVisibility(View.VISIBLE);
					answer.setText("Area: " + Main.getNumber(Main.roundDouble(side, 2)) + " units²");
					if(verified == true) {
						step_by_step_explain.setText(sbs);
					}
			}
		});
		}
}

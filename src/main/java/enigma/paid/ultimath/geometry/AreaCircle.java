/*
 * Shows an area-of-a-circle solver screen. onCreate inflates the one-input layout and sets the
 * diagram and title; only when the inherited verified flag is set does it also show the equation
 * image and an outline of the steps. Each tap on the solve button parses the radius, builds a
 * three-step worked solution in sbs, computes π r², and writes the result into answer.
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

public class AreaCircle extends UltimathBase{	
	
		Context mContext;
	    //*****************INPUTS*****************//
		Double radius;
		
		EditText _input;
		TextView name, answer;
		ViewFlipper flipper;
		
		Button solver, solve, step_by_step;
		TextView step_by_step_explain;
		String sbs = "";
		ImageView diagram, equation;
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_input);
        mContext = this; 
        
        // The stub must be inflated before input_one can be found below; this screen uses the
        // one-input variant.
        ViewStub imports = (ViewStub) findViewById(R.id.one_input);
        imports.inflate();
       
        initialize(this);
        diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_circle_diagram));
		
		_input = (EditText) findViewById(R.id.input_one);
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
			
		// step_by_step_explain is looked up only in this branch, so every later write to it sits
		// behind the same flag.
		if(verified){
        	step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs+= "Step one: Substitute Values\n\n";
			sbs+= "Step two: Square the radius\n\n";
			sbs+= "Step three: Multiply by Pi, and your answer is:\n\n";
			step_by_step_explain.setText(sbs);
			
			//*****set the equation image*****//
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_circle_equation));
        }
        name = (TextView) findViewById(R.id.solver_name);
        name.setText("Area of a Circle");
		
		// Declared locally, so the solve field itself is never assigned.
		Button solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					// Empty or non-numeric text makes parseDouble throw, and the toast returns
					// before anything else changes. Negative radii are accepted, and squaring
					// still gives a positive area.
					radius = Double.parseDouble(_input.getText().toString());
					
				}
				catch(Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				sbs+= "A = \u03C0 \u22C5 " +Main.getNumber(radius) + "\u00B2\n\n";
				sbs+= "Step two: Square the radius\n";
				// For radius 2 this line reads "A = π ⋅ 4".
				sbs+= "A = \u03C0 \u22C5 " + Main.getNumber(Math.pow(radius, 2));
				sbs+= "\n\n";
				sbs+= "Step three: Multiply by Pi, and your answer is:\n";
				// radius is reused to hold the area from here on, so 2 becomes 4π ≈ 12.566. Step
				// three shows that unrounded value, while the answer line passes it through
				// Main.roundDouble with 2.
				radius = (Math.PI) * Math.pow(radius, 2);
				sbs+= "A = " + radius;
				answer.setText("Area of the circle: \n" + Main.getNumber(Main.roundDouble(radius, 2)) + " units\u00B2");
				answer.setVisibility(View.VISIBLE);
				if(verified){
				step_by_step_explain.setText(sbs);
				}
			}
		});
    
	}
}

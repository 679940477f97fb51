/*
 * Shows a parallelogram-area solver. onCreate inflates the two-input layout with height first and
 * base second, then sets the diagram and title; when the inherited verified flag is set it also
 * sets the equation image and a two-step outline. Each solve tap parses h and x, multiplies them
 * into area, and writes a two-step explanation and the rounded answer.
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

public class AreaParallelogram extends UltimathBase{
	
	Context mContext;
	//*****************INPUTS*****************//
	Double h, x;
	Double area;
	EditText _h;
	EditText _x;
	TextView name, answer, _stepOne, _stepTwo, stepOne, stepTwo;
	ViewFlipper flipper;
	Button solver, solve, step_by_step;
	TextView step_by_step_explain;
	String sbs;
	ImageView diagram, equation;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		ViewStub imports = (ViewStub) findViewById(R.id.two_input);
		imports.inflate();
		
		initialize(this);
		
		//*****set the diagram*****//
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_parallelogram_diagram));
		
		// Here input_one is the height and input_two the base, the reverse of the order in the
		// substituted formula.
		_h = (EditText) findViewById(R.id.input_one);
		_h.setHint("H height");
		_x = (EditText) findViewById(R.id.input_two);
		_x.setHint("X base");
		if(verified){
        	step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs+= "Step two: Multiply X by H \n\n";
			step_by_step_explain.setText(sbs);
			
			//*****set the equation image*****//
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_parallelogram_equation));
        }
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of a Parallelogram");
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// Both fields must parse. If h parses and x fails, h keeps the new value but
					// nothing is displayed.
					h = Double.parseDouble(_h.getText().toString());
					x = Double.parseDouble(_x.getText().toString());
				}
				catch(Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				// The substitution shows base before height, so h = 3 and x = 5 prints "A = 5⋅3".
				sbs+= "A = " + Main.getNumber(x) + "\u22C5" + Main.getNumber(h) + "\n\n";
				sbs+= "Step two: Multiply X by H, and your answer is \n";
				// There is no sign check, so a negative input gives a negative area; 3 × 5 gives
				// 15.
				area = h * x;
				sbs+= Main.getNumber(Main.roundDouble(area, 2));
				answer.setText("Area of the parallelogram:\n " + Main.getNumber(Main.roundDouble(area, 2)) + " units\u00B2");
				answer.setVisibility(View.VISIBLE);
				if(verified){
				// Skipped when not verified, because step_by_step_explain was never looked up.
				step_by_step_explain.setText(sbs);}
			}
		});
        
    
	}
}

/*
 * Shows an area-of-an-ellipse solver. onCreate inflates the two-input layout, labels the inputs as
 * the semi-axes A and B, and sets the diagram and title; when the inherited verified flag is set
 * it also sets the equation image and a step outline. Each solve tap parses both values, builds a
 * three-step explanation in sbs, computes π·a·b into area, and shows that value through
 * Main.roundDouble in answer.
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

public class AreaEllipse extends UltimathBase{	
	
	//*****************INPUTS*****************//
	Double a;
	Double b;
	Double area;
	Context mContext;
	EditText _a, _b;
	TextView name, answer;
	Button solver, solve, step_by_step;
	TextView step_by_step_explain;
	String sbs;
	ImageView diagram, equation;
	ViewFlipper flipper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		ViewStub imports = (ViewStub) findViewById(R.id.two_input);
		imports.inflate();
		
		initialize(this);
		
		mContext = this;
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_ellipse_diagram));
		
		_a = (EditText) findViewById(R.id.input_one);
		_a.setHint("A Half of major axis");
		_b = (EditText) findViewById(R.id.input_two);
		_b.setHint("B Half of minor axis");
		// The explanation view is fetched only here, so onClick writes to it only under the same
		// flag.
		if(verified){
		step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
		sbs = "Step one: Substitute Values\n\n";
		sbs+= "Step two: Multiply A (half of major axis) by B (half of the minor axis)\n\n";
		sbs+= "Step three: Multiply by Pi, and your answer is:\n\n";
		step_by_step_explain.setText(sbs);
		
		//*****set the equation image*****//
		equation = (ImageView) findViewById(R.id.equation_image);
		equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_ellipse_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of an Ellipse");
		
		Button solver = (Button) findViewById(R.id.solve);
		solver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					// If a parses but b fails, a already holds the new value when the toast
					// returns early, and no output is updated.
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
					
				}
				catch(Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				sbs+= "A = \u03C0 \u22C5" + Main.getNumber(a) + " \u22C5 " +Main.getNumber(b) + "\n\n";
				sbs+= "Step two: Multiply A (half of major axis) by B (half of the minor axis)\n";
				// Only this intermediate product goes through Main.roundDouble; for a = 3 and b =
				// 2 it reads "π ⋅ 6".
				sbs+= "\u03C0 \u22C5 " + Main.getNumber(Main.roundDouble(a*b, 2)) + "\n\n";
				sbs+= "Step three: Multiply by Pi, and your answer is:\n\n";
				// With a = 3 and b = 2 this gives 6π ≈ 18.85. A negative semi-axis is not rejected
				// and yields a negative area. The same rounded value feeds both sbs and the answer
				// line.
				area = Math.PI*a*b;
				sbs+= "" + Main.getNumber(Main.roundDouble(area, 2)) + " units\u00B2";
				answer.setVisibility(View.VISIBLE);
				answer.setText("Area of the eclipse: \n" + Main.getNumber(Main.roundDouble(area, 2)) + " units\u00B2");
				if(verified){
				step_by_step_explain.setText(sbs);
				}
			}
		});
	}
}

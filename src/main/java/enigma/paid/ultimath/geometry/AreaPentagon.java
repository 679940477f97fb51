/*
 * Shows a pentagon-area solver. onCreate inflates the two-input layout with base first and height
 * second, then sets the diagram and title; when the inherited verified flag is set it also sets
 * the equation image and a four-step outline. Each solve tap parses b and h and builds a four-step
 * explanation that multiplies them, halves the product, then multiplies by 5. The resulting area
 * is shown through Main.roundDouble in answer.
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

public class AreaPentagon extends UltimathBase{
	
	Context mContext;
	//*****************INPUTS*****************//
	Double b, h;
	Double area;
	EditText _h;
	EditText _b;
	TextView name, answer, _stepOne, _stepTwo, stepOne, stepTwo;
	ViewFlipper flipper;
	Button step_by_step, solver, solve;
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
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_pentagon_diagram));
				
		// Unlike the parallelogram screen, input_one here is the base and input_two the height.
		_b = (EditText) findViewById(R.id.input_one);
		_b.setHint("B base");
		_h = (EditText) findViewById(R.id.input_two);
		_h.setHint("H height");
		
		if(verified){
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs+= "Step two: Multiply B by H \n\n";
			sbs+= "Step three: Multiply by .5 (or divide by 2) \n\n";
			sbs+= "Step four: Multiply by 5\n\n";
			step_by_step_explain.setText(sbs);
			
			//*****set the equation image*****//
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_pentagon_equation));
        }
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of a Pentagon");
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// A parse failure on either input shows the toast and returns before sbs or
					// answer change. b may already hold a new value if only h failed.
					b = Double.parseDouble(_b.getText().toString());
					h = Double.parseDouble(_h.getText().toString());
				}
				catch(Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				sbs+= "( .5 \u22C5 (" + Main.getNumber(b) + ") \u22C5 (" + Main.getNumber(h) + ") ) \u22C5 5" + "\n\n";
				sbs+= "Step two: Multiply B by H \n";
				// Each step recomputes its product from b and h rather than reusing the previous
				// line; for b = 4 and h = 3 the lines show 12, then 6.
				sbs+= "( .5 \u22C5 (" + Main.getNumber((h*b)) + ") ) \u22C5 5" + "\n\n";
				sbs+= "Step three: Multiply by .5 (or divide by 2) \n";
				sbs+= "( " + Main.getNumber((h*b*.5)) + " ) \u22C5 5" + "\n\n";
				sbs+= "Step four: Multiply by 5, and your answer is - \n";
				// Equivalent to 2.5·b·h, so b = 4 and h = 3 gives 30.
				area = b*h*.5*5;
				// Step four shows area without Main.roundDouble, unlike the answer line below.
				sbs+= "" + Main.getNumber(area);
				answer.setText("Area of the pentagon: \n" + Main.getNumber(Main.roundDouble(area, 2)) + " units\u00B2" );
				answer.setVisibility(View.VISIBLE);
				if(verified){
				step_by_step_explain.setText(sbs);
				}
			}
		});
        
    
	}
}

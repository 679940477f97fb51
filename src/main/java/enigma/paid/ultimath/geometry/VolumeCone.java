/*
 * Screen that computes the volume of a cone from a radius and a height. onCreate inflates a
 * two-field input stub into the shared multi_input layout and labels the fields. When the
 * inherited verified flag is set, it also shows an outline of the steps and the equation image.
 * Each solve rebuilds the step text with the actual numbers, shows the rounded volume, and copies
 * the steps into the explanation view only for verified users.
 */
package enigma.paid.ultimath.geometry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class VolumeCone extends UltimathBase{
	
	ImageView diagram;
	ImageView equation;
	
	ViewFlipper flipper;
	
	Button solver;
	Button step_by_step;
	
	Double r;
	Double h;
	Double volume;
	
	EditText _r;
	EditText _h;
	
	Context mContext;
	
	Button solve;
	
	TextView answer;
	
	TextView step_by_step_explain;
	
	TextView name;
	
	String sbs;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_input);
        
        mContext = this;
    	
    	// Inflating replaces the stub with its layout, and the input lookups below come after it.
    	ViewStub inputs2 = (ViewStub) findViewById(R.id.two_input);
		inputs2.inflate();
        
        initialize(this);
        
        //Diagram
        diagram = (ImageView) findViewById(R.id.diagram);
        diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_cone_digram));
        
        //EditText
        //Input 1
    	_r = (EditText) findViewById(R.id.input_one);
    	_r.setHint("R radius");
    	_h = (EditText) findViewById(R.id.input_two);
    	_h.setHint("H height");
    	
    	//Step By Step Explanation
    	if (verified){
    	step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
    	// Placeholder outline shown before any solve; the handler replaces it with a version that
    	// includes the entered numbers.
    	sbs = "Step one: Substitute Values\n\n";
		sbs += "Step two: Square R, then multiply by h\n\n";
		sbs += "Step three: Multiply above by H\n\n";
		sbs += "Step four: Multiply abouve by 1/3 (or divide by three)\n\n";
    	step_by_step_explain.setText(sbs);
    	
    	equation = (ImageView) findViewById(R.id.equation_image);
    	equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_cone_equation));
    	}
    	
        answer = (TextView) findViewById(R.id.answer);
        answer.setText("");
        
        name = (TextView) findViewById(R.id.solver_name);
        name.setText("Volume of a cone");
        
        solve = (Button) findViewById(R.id.solve);
        solve.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						try{
							r = Double.parseDouble(_r.getText().toString());
							h = Double.parseDouble(_h.getText().toString());
							
							sbs = "Step one: Substitute Values\n";
							sbs += "V = (1/3) ⋅ PI ⋅ "+Main.getNumber(r)+"² ⋅ "+Main.getNumber(h)+"\n\n";
							sbs += "Step two: Square R, then multiply by h\n";
							// With r = 2 and h = 3 this line shows 12, and the next line rounds
							// π·12 ≈ 37.699 to two places.
							sbs += "V = (1/3) ⋅ PI ⋅ "+Main.getNumber(Math.pow(r, 2)*h)+"\n\n";
							sbs += "Step three: Multiply above by Pi\n";
							sbs += "V = (1/3) ⋅ "+Main.getNumber(Main.roundDouble(Math.pow(r, 2)*h*Math.PI, 2))+"\n\n";
							sbs += "Step four: Multiply abouve by 1/3 (or divide by three), and your answer is:\n";
	
							// π/3 times r²h. With r=2, h=3 this gives about 12.566.
							volume = (Math.PI/3*Math.pow(r, 2)*h); //(1/3)*PI*R^2*H
							// The last step and the displayed answer use the same rounded value,
							// so they always agree.
							sbs += Main.getNumber(Main.roundDouble(volume, 2));
							answer.setText("Volume of the cone:\n "+Main.getNumber(Main.roundDouble(volume, 2)) + " units\u00B3");
							answer.setVisibility(View.VISIBLE);
							if (verified){
								step_by_step_explain.setText(sbs);
							}
						}catch(Exception e){
						    Toast.makeText(mContext, "Please make sure all inputed values are valid", Toast.LENGTH_LONG).show();
						}
					}
        		}
        );
	}
}

/*
 * Screen that computes the volume of a cube from one side length, using the same multi_input
 * layout as the cone screen. It inflates a one-field stub and labels it, and for verified users it
 * shows a step outline and the equation image. Solving parses the side, cubes it, and shows the
 * rounded result. For verified users it also replaces the outline with the steps filled in.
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

public class VolumeCube extends UltimathBase{
	
	ImageView diagram;
	ImageView equation;
	
	ViewFlipper flipper;
	
	Button solver;
	Button step_by_step;
	
	Double s;
	Double volume;
	
	EditText _s;
	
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
    	
    	// Selects the single-field stub of the shared layout; the input lookup below runs only
    	// after inflation.
    	ViewStub inputs1 = (ViewStub) findViewById(R.id.one_input);
		inputs1.inflate();
        
        initialize(this);
        
        //Diagram
        diagram = (ImageView) findViewById(R.id.diagram);
        diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_cube_diagram));
        
        //EditText
        //Input 1
    	_s = (EditText) findViewById(R.id.input_one);
    	_s.setHint("S side");
    	
    	//Step By Step Explanation
    	if (verified){
    	step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
    	sbs = "Step one: Substitute Values\n\n";
		sbs += "Step two: Cube R\n\n";
    	step_by_step_explain.setText(sbs);
    	
    	equation = (ImageView) findViewById(R.id.equation_image);
    	equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_cube_equation));
    	}
    	
        answer = (TextView) findViewById(R.id.answer);
        answer.setText("");
        
        name = (TextView) findViewById(R.id.solver_name);
        name.setText("Volume of a cube");
        
        solve = (Button) findViewById(R.id.solve);
        solve.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						try{
							// Any parsable value is accepted, including zero and negatives, so s =
							// -2 yields -8.
							s = Double.parseDouble(_s.getText().toString());
							
			            	sbs = "Step one: Substitute Values\n";
			            	sbs += "V = "+Main.getNumber(s)+"³\n\n";
			            	sbs += "Step two: Cube R, and your answer is:\n";
			            	
			            	// Example: s = 3 gives 27, and s = 1.5 gives 3.375 before rounding.
			            	volume = Math.pow(s, 3);
			            	sbs += Main.getNumber(Main.roundDouble(volume, 2));
			            	answer.setText("Volume of the cube:\n "+Main.getNumber(Main.roundDouble(volume, 2)) + " units\u00B3");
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

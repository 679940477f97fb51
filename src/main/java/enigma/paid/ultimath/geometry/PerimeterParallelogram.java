/*
 * Calculates a parallelogram's perimeter from base x and height y as 2·(x + y) and builds a
 * step-by-step explanation. onCreate inflates the two-input stub into the shared multi_input
 * layout and binds the inputs. It binds the explanation text and equation image only when the
 * inherited verified flag is set. The Solve handler parses both values, rebuilds the explanation
 * string sbs and shows the answer. sbs is a field that first holds the placeholder steps and then
 * the worked ones.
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

public class PerimeterParallelogram extends UltimathBase{
	
	Context mContext;
	
	ImageView diagram;
	ImageView equation;
	
	String sbs;
	Double x,y,perimeter;
	EditText _x,_y;
	TextView name, answer;
	TextView step_by_step_explain;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.multi_input);	
	    // The input views looked up below belong to the stub's layout, so it must be inflated
	    // before those findViewById calls or they return null.
	    ViewStub two_input_stub = (ViewStub) findViewById(R.id.two_input);	
	    two_input_stub.inflate();
	    	    
	    initialize(this);	
	    	
	    mContext = this;
	    
	    diagram =  (ImageView) findViewById(R.id.diagram);
	    diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.perimeter_parallelogram_diagram));
	
	    _y =  (EditText) findViewById(R.id.input_one);
	    _y.setHint("Y height");
	    _x =  (EditText) findViewById(R.id.input_two);
	    _x.setHint("X base");
	    
	    // When verified is false, step_by_step_explain stays null, which is why the click handler
	    // checks the flag again before writing to it.
	    if(verified){
	    
		    step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
		    sbs= "Step one: Substitute Values" + "\n" + "\n";
		    sbs = sbs + "Step two: Add X and Y" + "\n" + "\n";
	  	    sbs = sbs + "Step three: Multiply by 2" +  "\n" + "\n";
		    step_by_step_explain.setText(sbs);
		    
		    equation =  (ImageView) findViewById(R.id.equation_image);
		    equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.perimeter_parallelogram_equation));
		    
	    }
	
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Perimeter of a Parallelogram");
	
		solve = (Button) findViewById(R.id.solve);	
		solve.setOnClickListener(new View.OnClickListener() {		
	            @Override
	            public void onClick(View v) {	    
	            	// y is parsed first, so if x fails y already holds the new value. The handler
	            	// still returns after the toast without updating any view.
	            	try {
	            		y =  Double.parseDouble(_y.getText().toString());
		            	x =  Double.parseDouble(_x.getText().toString());;
	            	}
	            	catch(Exception e){
	            		Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show(); 
	            		return;
	            	}
	            		            		            	
	            	sbs= "Step one: Substitute Values" + "\n";
	            	sbs = sbs + "P = 2 ⋅ (" + Main.getNumber(x) + "+" + Main.getNumber(y) + ")" + "\n" + "\n";
	            	sbs = sbs + "Step two: Add X and Y" + "\n";
	            	// For x = 3 and y = 4 this line reads P = 2 ⋅ 7.
	            	sbs = sbs + "P = 2 ⋅ " + Main.getNumber(x+y) + "\n" + "\n";
	            	sbs = sbs + "Step three: Multiply by 2, and your answer is:" + "\n"; 
	            		            	
	            	// With the same inputs the perimeter is 2·7 = 14, which is appended to sbs and
	            	// shown in answer.
	            	perimeter = 2*(y+x);
	            		            		            	
	            	sbs =  sbs  +       			
	            			Main.getNumber(Main.roundDouble(perimeter, 2));
			    	answer.setText("Perimeter of the parallelogram:" + "\n " + Main.getNumber(Main.roundDouble(perimeter, 2)) + " units");	    	
			    	answer.setVisibility(View.VISIBLE);
			    	
	        		if(verified) {
	        			step_by_step_explain.setText(sbs);        		
	        		}
	        		
	            }
		});
    
	     
	}
	
}

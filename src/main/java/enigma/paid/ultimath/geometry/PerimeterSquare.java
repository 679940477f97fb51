/*
 * Calculates a square's perimeter as four times the side and explains it in two steps. onCreate
 * inflates the one-input stub in the multi_input layout and binds the single side field. It binds
 * the explanation text and equation image only when the inherited verified flag is set. The Solve
 * handler parses the side, builds the worked steps in sbs and shows the result in answer.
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

public class PerimeterSquare extends UltimathBase{
	
	Context mContext;
	
	ImageView diagram;
	ImageView equation;
	
	String sbs;
	Double side,perimeter;
	EditText _side;
	TextView name, answer;
	TextView step_by_step_explain;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.multi_input);	
	    ViewStub one_input_stub = (ViewStub) findViewById(R.id.one_input);	
	    // The side input lives in the stub's layout, so inflation has to happen before it is
	    // looked up below.
	    one_input_stub.inflate();
	    	    
	    initialize(this);	
	    	
	    mContext = this;
	    
	    diagram =  (ImageView) findViewById(R.id.diagram);
	    diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_square_diagram));
	    
	    _side =  (EditText) findViewById(R.id.input_one);
	    _side.setHint("Side");
	    
	    if(verified){
	    
		    // This view is only looked up when verified is true, so it is null otherwise, and the
		    // handler tests the flag before using it.
		    step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
		    sbs= "Step one: Substitute Values" + "\n" + "\n";
		    sbs = sbs + "Step two: Multiply the side by 4" + "\n" + "\n";
		    step_by_step_explain.setText(sbs);
		    
		    equation =  (ImageView) findViewById(R.id.equation_image);
		    equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.perimeter_square_equation));
		    
	    }
	
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Perimeter of a Square");
	
		solve = (Button) findViewById(R.id.solve);	
		solve.setOnClickListener(new View.OnClickListener() {		
	            @Override
	            public void onClick(View v) {	
	            	
	            	// A failed parse shows a toast and returns before side is assigned, so side
	            	// and every view keep their earlier values.
	            	try {
	            		side =  Double.parseDouble(_side.getText().toString());		            	
	            	}
	            	catch(Exception e){
	            		Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show(); 
	            		return;
	            	}
	            	
	            	sbs= "Step one: Substitute Values" + "\n";
	            	// This step has to be built before side is overwritten below so that it shows
	            	// the entered side.
	            	sbs = sbs + "P = 4 ⋅ " + Main.getNumber(Main.roundDouble(side, 2)) + "\n" + "\n";
		            sbs = sbs + "Step two: Multiply the side by 4, and your answer is:" + "\n"; 
		            	
	            	// side now holds the perimeter, so 2.5 becomes 10. Any later read of side in
	            	// this handler gives the result, not the input.
	            	side = side*4;	            	            		            		            	
	            		            	
	            	sbs =  sbs  +       			
	            			Main.getNumber(Main.roundDouble(side, 2));
			    	answer.setText("Perimeter of the square: " + "\n" + Main.getNumber(Main.roundDouble(side, 2)) + " units");	    	
			    	answer.setVisibility(View.VISIBLE);
			    	
	        		if(verified) {
	        			step_by_step_explain.setText(sbs);        		
	        		}
	        		
	            }
		});
    
	     
	}
	
}

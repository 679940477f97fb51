/*
 * Computes the surface area of a rectangular prism with width X, height Y and depth Z as 2xy + 2xz
 * + 2yz. onCreate inflates the three-input stub into the multi_input layout, sets the diagram,
 * hints and title, and adds the equation image and step headings only when the inherited verified
 * flag is set. The solve listener parses the inputs, rebuilds the step text one face pair at a
 * time, then shows the total rounded to two decimals.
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

public class SurfaceAreaRectangularPrism extends UltimathBase
{
	/**
	 * The listener uses this for Toast.makeText, since inside the anonymous class this is the
	 * listener and not the activity.
	 */
	Context mContext;
	EditText _x;
	EditText _y;
	EditText _z;
	Double x;
	Double y;
	Double z;
	Double surface_area;
	TextView name;
	TextView answer;
	ViewFlipper flipper;
	Button step_by_step;
	Button solver;
	ImageView equation;
	ImageView diagram;
	Button solve;
	TextView step_by_step_explain;
	String sbs;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
///////////////////////////////////////Standard stuff////////////////////////////////////////////////////////
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		ViewStub stub = (ViewStub)findViewById(R.id.three_input);
		stub.inflate();    
		initialize(this);
/////////////////////////////////////Shared display///////////////////////////////////////////////////////
		
		diagram = (ImageView)findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_rectangular_prism_diagram));
/////////////////////////////////////////Editable settings///////////////////////////////////////////////
		_x = (EditText)findViewById(R.id.input_one);
		_x.setHint("X width");
		
		_y = (EditText)findViewById(R.id.input_two);
		_y.setHint("Y height");
		
		_z = (EditText)findViewById(R.id.input_three);
		_z.setHint("Z depth");
		
		// step_by_step_explain is assigned only here, so the listener repeats the verified check
		// before calling setText on it.
		if (verified)
		{
			step_by_step_explain = (TextView)findViewById(R.id.Step_by_step_explain);
			
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Multiply X and Y, then by 2\n\n";
			sbs += "Step three: Multiply X and Z, then by 2\n\n";
			sbs += "Step four: Multiply Y and Z, then by 2\n\n";
			sbs += "Step five: Add all three numbers from above together\n\n";
			
			step_by_step_explain.setText(sbs);
			
			equation = (ImageView)findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_rectangular_prism_equation));
		}
		
		answer = (TextView)findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView)findViewById(R.id.solver_name);
		name.setText("Surface Area of a rectangular prism");
////////////////////////////////////Solve button////////////////////////////////////////////////////
		solve = (Button)findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// A blank or non-numeric field makes parseDouble throw. The toast and return then
				// leave the earlier answer and step text unchanged.
				try
				{
					x = Double.parseDouble(_x.getText().toString());
					y = Double.parseDouble(_y.getText().toString());
					z = Double.parseDouble(_z.getText().toString());	
				}
				catch (Exception e)
				{
					Toast.makeText(mContext,"Please enter all valid numbers",Toast.LENGTH_LONG).show();
					return;
				}	
				
				sbs= "Step one: Substitute Values\n";
				
				sbs += "SA = 2 \u22C5 ("+Main.getNumber(x)+" \u22C5 "+Main.getNumber(y)+") + "+"2 \u22C5 ("+Main.getNumber(x)+"\u22C5"+Main.getNumber(z)+") + "+"2 \u22C5 ("+Main.getNumber(y)+" \u22C5 "+Main.getNumber(z)+")\n\n";
				
				sbs += "Step two: Multiply X and Y, then by 2\n";
				
				// Each partial product is worked out inline from the parsed values. With x = 2, y
				// = 3, z = 4 the steps show 12, then 16, then 24.
				sbs += "SA = "+Main.getNumber(x*2*y)+" + "+"2 \u22C5 ("+Main.getNumber(x)+"\u22C5"+Main.getNumber(z)+") + "+"2 \u22C5 ("+Main.getNumber(y)+" \u22C5 "+Main.getNumber(z)+")\n\n";
				sbs += "Step three: Multiply X and Z, then by 2\n";
				
				sbs += "SA = "+Main.getNumber(x*2*y)+" + "+Main.getNumber(x*2*z)+" + 2 \u22C5 ("+Main.getNumber(y)+" \u22C5 "+Main.getNumber(z)+")\n\n";
				sbs += "Step four: Multiply Y and Z, then by 2\n";
				
				sbs += "SA = "+Main.getNumber(x*2*y)+" + "+Main.getNumber(x*2*z)+" + "+Main.getNumber(y*2*z)+"\n\n";
				
				sbs += "Step five: Add all three numbers from above together, and your answer is:\n";
				
				// This is the sum of the three pairs of opposite faces, so the example above gives
				// 12 + 16 + 24 = 52.
				surface_area = 2*x*y+2*x*z+2*y*z;
				
				// The step text gets the unrounded sum, while the answer line below shows it
				// rounded to two decimal places.
				sbs += Main.getNumber(surface_area);
				
				answer.setText("Surface Area of the rectangular prism:\n "+Main.getNumber(Main.roundDouble(surface_area,2))+" units\u00B2");
				answer.setVisibility(View.VISIBLE);
				if (verified)
				{
					step_by_step_explain.setText(sbs);
				}
			} //onclick  
		}); //onclick listener
	}
}

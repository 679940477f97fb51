/*
 * Computes the surface area of a pyramid with an X by Y rectangular base and slant height S as x·y
 * + ½(2x + 2y)·s. onCreate inflates the three-input stub into the shared multi_input layout, sets
 * the diagram and input hints, and sets the solver title. When the inherited verified flag is set,
 * it also shows the equation image and a panel listing the steps without numbers. Each click of
 * the solve button parses the three inputs, rebuilds the step text with the entered values, and
 * shows the area rounded to two decimals.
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

public class SurfaceAreaPyramid extends UltimathBase
{
	/**
	 * Kept so the click listener can pass the activity to Toast.makeText, because inside the
	 * anonymous listener this refers to the listener.
	 */
	Context mContext;
	EditText _x;
	EditText _y;
	EditText _s;
	Double x;
	Double y;
	Double s;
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
	/**
	 * At creation this holds only the step headings; each successful solve replaces it with the
	 * headings plus the worked numbers.
	 */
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
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_pyramid_diagram));
/////////////////////////////////////////Editable settings///////////////////////////////////////////////
		_x = (EditText)findViewById(R.id.input_one);
		_x.setHint("X base side 1");
		
		_y = (EditText)findViewById(R.id.input_two);
		_y.setHint("Y base side 2");
		
		_s = (EditText)findViewById(R.id.input_three);
		_s.setHint("S slant height");
		
		// step_by_step_explain is looked up only in this branch and stays null otherwise, so the
		// listener checks verified again before writing to it.
		if (verified)
		{
			step_by_step_explain = (TextView)findViewById(R.id.Step_by_step_explain);
			
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Multiply both X and Y by two then add them together \n\n";
			sbs += "Step three: Multiply by Slant height\n\n";
			sbs += "Step four: Multiply all by one half (divide by 2)\n\n";
			sbs += "Step five: Multiply X and Y again, then add it to above number\n\n";
			
			step_by_step_explain.setText(sbs);
			
			equation = (ImageView)findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_pyramid_equation));
		}
		
		answer = (TextView)findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView)findViewById(R.id.solver_name);
		name.setText("Surface Area of a pyramid");
////////////////////////////////////Solve button////////////////////////////////////////////////////
		solve = (Button)findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// Double.parseDouble throws on empty or non-numeric text. Any failure shows a
				// toast and returns before the answer or step text is changed, so the previous
				// result stays on screen.
				try
				{
					x = Double.parseDouble(_x.getText().toString());
					y = Double.parseDouble(_y.getText().toString());
					s = Double.parseDouble(_s.getText().toString());	
				}
				catch (Exception e)
				{
					Toast.makeText(mContext,"Please enter all valid numbers",Toast.LENGTH_LONG).show();
					return;
				}	
				
				sbs= "Step one: Substitute Values\n";
				
				sbs += "SA = "+Main.getNumber(x)+" \u22C5 "+Main.getNumber(y)+" + \u00BD[(2("+Main.getNumber(x)+")"+"+2("+Main.getNumber(y)+") ) \u22C5 "+Main.getNumber(s)+" ]\n\n";
				
				sbs += "Step two: Multiply both X and Y by two then add them together\n";
				
				// Each step line recomputes its value from the parsed inputs. For x = 3, y = 4, s
				// = 5 this line shows 14, step three shows 70 and step four shows 35.
				sbs += "SA = "+Main.getNumber(x)+" \u22C5 "+Main.getNumber(y)+" + \u00BD[("+Main.getNumber(x*2+y*2)+" ) \u22C5 "+Main.getNumber(s)+" ]\n\n";
				sbs += "Step three: Multiply by Slant height\n";
				
				sbs += "SA = "+Main.getNumber(x)+" \u22C5 "+Main.getNumber(y)+" + \u00BD["+Main.getNumber((x*2+y*2)*s)+"]\n\n";
				sbs += "Step four: Multiply all by one half (divide by 2)\n";
				
				sbs += "SA = "+Main.getNumber(x)+" \u22C5 "+Main.getNumber(y)+" + "+Main.getNumber((x*2+y*2)*s/2)+"\n\n";
				sbs += "Step five: Multiply X and Y again, then add it to above number, and your answer is:\n";
				
				// Base area plus half the base perimeter times the slant height. For x = 3, y = 4,
				// s = 5 this gives 12 + 0.5·14·5 = 47.
				surface_area = x*y + .5*(x*2+y*2)*s;
				
				// Both the step text and the answer use the value rounded to two decimals.
				sbs += Main.getNumber(Main.roundDouble(surface_area,2));
				
				answer.setText("Surface Area of the pyramid:\n "+Main.getNumber(Main.roundDouble(surface_area,2))+" units\u00B2");
				answer.setVisibility(View.VISIBLE);
				if (verified)
				{
					step_by_step_explain.setText(sbs);
				}
			} //onclick  
		}); //onclick listener
	}
}

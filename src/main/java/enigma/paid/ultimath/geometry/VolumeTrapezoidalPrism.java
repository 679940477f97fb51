/*
 * Computes the volume of a trapezoidal prism from four typed values A, B, Y and Z, and shows the
 * result and a worked breakdown. onCreate builds the screen once. It inflates the four-input stub,
 * sets the hints and images, and when verified is set it shows the step headings. The solve
 * listener parses the fields into the shared Double fields, rebuilds sbs and sets the answer. If
 * any field fails to parse, a toast is shown instead.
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

public class VolumeTrapezoidalPrism extends UltimathBase
{
	Context mContext;
	TextView name, answer, step_by_step_explain;
	String sbs;
	Button step_by_step, solve, solver;
	ImageView diagram, equation;
	EditText _a,_b,_y,_z;
	ViewFlipper flipper;
	
	/**
	 * These are overwritten on each solve. If a later field fails to parse, the earlier fields
	 * already hold the new values.
	 */
	Double a,b,y,z;
	
	Double volume;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		
		// The stub is inflated before initialize runs and before any input is looked up by id.
		ViewStub stub = (ViewStub) findViewById(R.id.four_input);
		stub.inflate();
	
		initialize(this);
		
		diagram=(ImageView)findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_trapezoidal_prism_diagram));
		
		_a=(EditText)findViewById(R.id.input_one);
		_a.setHint("A");
		_b=(EditText)findViewById(R.id.input_two);
		_b.setHint("B");
		_y=(EditText)findViewById(R.id.input_three);
		_y.setHint("Y");
		_z=(EditText)findViewById(R.id.input_four);
		_z.setHint("Z");
		
		// The explanation view is looked up only when verified is set. Until the first solve it
		// lists the step headings without numbers.
		if (verified)
		{
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);

			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Add A and B, then multiply by 1/2 (or divide by 2)\n\n";
			sbs += "Step three; Multiply above by y, then multiply by z\n\n";

			step_by_step_explain.setText(sbs);
			
			equation=(ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_trapezoidal_prism_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");

		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a Trapezoidal Prism");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Empty or non-numeric text makes parseDouble throw, which jumps straight to
					// the catch, so the previous answer and steps stay on screen.
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
					y=Double.parseDouble(_y.getText().toString());
					z=Double.parseDouble(_z.getText().toString());
					
					sbs = "Step one: Substitute Values\n";
					
					sbs += "V = (1/2) \u22c5 ("+Main.getNumber(a)+"+"+
					Main.getNumber(b)+") \u22C5"+Main.getNumber(y)+
					" \u22c5 "+ Main.getNumber(z)+"\n\n";
					
					sbs += "Step two: Add A and B, then multiply by 1/2 (or divide by 2)\n";
					
					// The middle value is (A+B)/2 passed through Main.roundDouble with 2. For
					// example, A=3 and B=5 give 4.
					sbs += "V = "+
					Main.getNumber(Main.roundDouble((a+b)/2,2))
					+" \u22C5"+
					Main.getNumber(y)+
					" \u22c5 "+
					Main.getNumber(z)
					+"\n\n";
					
					sbs += "Step three; Multiply above by y, then multiply by z, and your answer is:\n";
					
					// The volume uses the unrounded inputs, not the rounded step value. For
					// example, A=3, B=5, Y=4 and Z=2 give 0.5·8·4·2 = 32.
					volume = 0.5*(a+b)*y*z;

					
					sbs += Main.getNumber(Main.roundDouble(volume,2))
					;
					
					
					answer.setText("Volume of the Trapezoidal Prism: \n" +
							 Main.getNumber(Main.roundDouble(volume,2))+" units³");
					answer.setVisibility(View.VISIBLE);

					// step_by_step_explain is assigned only when verified is set, so the same
					// check has to guard its use here.
					if (verified)
						step_by_step_explain.setText(sbs);

				}
				catch (Exception e)
				{
					Toast.makeText(mContext, "Please make sure all entered values are valid.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}

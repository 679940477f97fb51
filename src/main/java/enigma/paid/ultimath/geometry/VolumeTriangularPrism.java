/*
 * Computes the volume of a triangular prism from base B, height H and length L, and shows the
 * result plus a worked breakdown. onCreate sets up the three-input screen, the hints, the images
 * and, when verified is set, the step headings. Each tap of solve parses all three fields into the
 * shared Double fields, rebuilds sbs with the intermediate values, computes B·(H/2)·L and sets the
 * answer. If any input is invalid, a toast is shown and the previous output is left unchanged.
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

public class VolumeTriangularPrism extends UltimathBase
{
	Context mContext;
	TextView name, answer, step_by_step_explain;
	String sbs;
	Button step_by_step, solve, solver;
	ImageView diagram, equation;
	EditText _b,_h,_l;
	ViewFlipper flipper;
	
	/**
	 * Parsed afresh on each solve. A failure partway leaves the earlier fields holding the new
	 * values.
	 */
	Double b,h,l;
	
	Double volume;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		
		// This screen inflates the three-input stub, so there is no fourth input.
		ViewStub stub = (ViewStub) findViewById(R.id.three_input);
		stub.inflate();
	
		initialize(this);
		
		diagram=(ImageView)findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_triangular_prism_diagram));
		
		_b=(EditText)findViewById(R.id.input_one);
		_b.setHint("B base");
		_h=(EditText)findViewById(R.id.input_two);
		_h.setHint("H height");
		_l=(EditText)findViewById(R.id.input_three);
		_l.setHint("L length");
		
		// The view is looked up only when verified is set. Until the first solve it shows the
		// headings without numbers.
		if (verified)
		{
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);

			sbs = "Step one: Substitute Values\n\n";
			
			sbs += "Step two: Multiply H by 1/2 (or divide by 2)\n\n";
			
			sbs += "Step three: Multiply by B\n\n";
			
			sbs += "Step four: Multiply by H\n\n";
			
			step_by_step_explain.setText(sbs);

			equation=(ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_triangular_prism_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");

		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a triangular prism");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// parseDouble throws on blank or non-numeric text, and the catch below turns
					// this into the toast.
					b = Double.parseDouble(_b.getText().toString());
					h=Double.parseDouble(_h.getText().toString());
					l=Double.parseDouble(_l.getText().toString());
					
					sbs = "Step one: Substitute Values\n";
					
					sbs += "V = "+Main.getNumber(b)+" \u22c5 ("+
					Main.getNumber(h)+"/2) \u22c5 "+
							Main.getNumber(l)+"\n\n";
					
					sbs += "Step two: Multiply H by 1/2 (or divide by 2)\n";
					
					
					// H/2 is passed through Main.roundDouble with 2. For example, H=6 gives 3.
					sbs += "V = "+Main.getNumber(b)+" \u22c5 "+
					Main.getNumber(Main.roundDouble(h/2, 2)) +" \u22c5 "+
							Main.getNumber(l)+"\n\n";
					
					sbs += "Step three: Multiply by B\n";
					
					// Continuing the example with B=4, (H/2)·B is 3·4 = 12, and L is still a
					// separate factor.
					sbs += "V = "+
					Main.getNumber(Main.roundDouble((h/2)*b, 2)) +" \u22c5 "+
					Main.getNumber(l)+"\n\n";
					
					sbs += "Step four: Multiply by H, and your answer is:\n";
					
					// The volume uses the unrounded inputs. For example, B=4, H=6 and L=5 give
					// 4·3·5 = 60.
					volume = b*(h/2)*l;

					
					sbs += Main.getNumber(Main.roundDouble(volume,2))
					;
					
					
					answer.setText("Volume of the triangular prism:\n " +
							 Main.getNumber(Main.roundDouble(volume,2))+" units³");
					answer.setVisibility(View.VISIBLE);

					// step_by_step_explain exists only when verified is set, so this check
					// protects its use.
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

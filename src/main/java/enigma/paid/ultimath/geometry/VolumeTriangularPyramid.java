/*
 * Computes the volume of a triangular pyramid as X·Y·H/6 from three typed values and shows the
 * result plus a worked breakdown. onCreate inflates the three-input stub, maps X, Y and H onto the
 * inputs, sets the images and, when verified is set, the step headings. The solve listener parses
 * the fields into the shared Double fields, builds sbs with each intermediate value and sets the
 * answer. A parse failure shows a toast and leaves the previous output as it was.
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

public class VolumeTriangularPyramid extends UltimathBase
{
	Context mContext;
	TextView name, answer, step_by_step_explain;
	String sbs;
	Button step_by_step, solve, solver;
	ImageView diagram, equation;
	EditText _x,_h,_y;
	ViewFlipper flipper;
	
	/**
	 * These fields are overwritten on each solve. They are parsed in the order x, h, y, so a
	 * failure on y leaves x and h already updated.
	 */
	Double x,h,y;
	
	Double volume;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;
		
		ViewStub stub = (ViewStub) findViewById(R.id.three_input);
		stub.inflate();
	
		initialize(this);
		
		diagram=(ImageView)findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_triangular_pyramid_diagram));
		
		_x=(EditText)findViewById(R.id.input_one);
		_x.setHint("X base");
		// Y takes the second input and H the third. This mapping differs from the order in which
		// the fields are parsed, which has no effect because every field must parse before any
		// output is written.
		_y=(EditText)findViewById(R.id.input_two);
		_y.setHint("Y base 2");
		_h=(EditText)findViewById(R.id.input_three);
		_h.setHint("H height");
		
		// The explanation view is found and filled only when verified is set. Until the first
		// solve it shows the step headings without numbers.
		if (verified)
		{
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);

			sbs = "Step one: Substitute Values\n\n";
			
			sbs += "Step two: Multiply A by 1/6 (or divide by 6)\n\n";
			
			sbs += "Step three: Multiply above by B\n\n";
			
			sbs += "Step four: Multiply above by H\n\n";
			
			step_by_step_explain.setText(sbs);

			equation=(ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.volume_triangular_pyramid_equation));
		}

		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");

		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Volume of a triangular pyramid");

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					x = Double.parseDouble(_x.getText().toString());
					h=Double.parseDouble(_h.getText().toString());
					y=Double.parseDouble(_y.getText().toString());
					
					sbs = "Step one: Substitute Values\n";
					
					sbs += "V = (1/6) \u22c5 "+Main.getNumber(x)+" \u22c5 "+
					Main.getNumber(y)+" \u22c5 "+
							Main.getNumber(h)+"\n\n";
					
					sbs += "Step two: Multiply A by 1/6 (or divide by 6)\n";
					
					
					// X/6 is passed through Main.roundDouble with 2. For example, X=3 gives 0.5.
					sbs += "V = "+Main.getNumber(Main.roundDouble(x/6, 2)) +" \u22c5 "+
							Main.getNumber(y) +
							" \u22c5 " + Main.getNumber(h)+"\n\n";
					
					sbs += "Step three: Multiply above by B\n";
					
					// Continuing with Y=4, (X/6)·Y is 0.5·4 = 2, and H remains a separate factor.
					sbs += "V = "+
					Main.getNumber(Main.roundDouble((x/6)*y, 2)) +" \u22c5 "+
					Main.getNumber(h)+"\n\n";
					
					sbs += "Step four: Multiply above by H, and your answer is:\n";
					
					// One sixth of X · Y · H; for example, X=3, Y=4, H=5 gives 60 / 6 = 10.
					volume = (x*y*h)/6;

					
					// The final figure appended here is the rounded volume, the same value the
					// answer line shows.
					sbs += Main.getNumber(Main.roundDouble(volume,2))
					;
					
					
					answer.setText("Volume of the triangular pyramid:\n " +
							 Main.getNumber(Main.roundDouble(volume,2))+" units³");
					answer.setVisibility(View.VISIBLE);

					// step_by_step_explain is assigned only when verified is set, so this check
					// guards its use.
					if (verified)
						step_by_step_explain.setText(sbs);

				}
				catch (Exception e)
				{
					// Any exception from parsing or formatting ends up here. The answer view keeps
					// its previous text.
					Toast.makeText(mContext, "Please make sure all entered values are valid.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}

/*
 * Activity that computes the perimeter of a circular sector: arc length r⋅θ, with θ converted from
 * degrees, plus two radii. onCreate inflates the two-field stub and sets the diagram, hints and
 * title. It adds a generic four-step list and equation image when verified is set. Solve parses r
 * and theta and accepts the angle only from 0 to 360 inclusive. It then writes the worked steps
 * and the rounded perimeter; any other angle gets a toast instead, and the previous answer stays
 * in place.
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

public class CircumferenceSector extends UltimathBase {
	EditText _r;
	EditText _theta;
	Double r;
	Double theta;
	Double perimeter;
	Button solver;
	Button solve;
	Button step_by_step;
	TextView answer;
	TextView name;
	String sbs;
	ImageView diagram;
	Context mContext;
	ImageView equation;
	TextView step_by_step_explain;
	ViewFlipper flipper;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		ViewStub stub = (ViewStub) findViewById(R.id.two_input);
		stub.inflate();
		
		initialize(this);

		this.mContext = this;
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_sector_diagram));
		
		_r = (EditText) findViewById(R.id.input_one);
		_r.setHint("R radius");
		
		_theta = (EditText) findViewById(R.id.input_two);
		_theta.setHint("theta angle (degrees)");
		
		if(verified){
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			
			sbs = "Step one: Substitute Values\n\n";
			sbs+="Step two: Multiply Pi by Theta, then divide by 180\n\n";
			sbs+="Step three: Multiply above by R\n\n";
			sbs+="Step four: Multiply R by 2, then add it to above answer\n\n";
			step_by_step_explain.setText(sbs);
			
			
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.perimeter_sector_equation));
		}
		
		
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Circumference of a Sector");
		
		solve = (Button) findViewById(R.id.solve);
		
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A parse failure on either field shows the toast and returns before the angle
				// check runs.
				try{
					r = Double.parseDouble(_r.getText().toString());
					theta = Double.parseDouble(_theta.getText().toString());
				}catch (Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				
				
				// Both bounds are inclusive, so 0 and 360 pass; an angle typed as "NaN" parses but
				// fails both comparisons and reaches the toast.
				if(theta<=360 && theta>=0){
					// angle in radians
					double angle = theta*Math.PI/180;
					
					sbs = "Step one: Substitute Values\n";
					sbs+="P = ("+Main.getNumber(theta)+"⋅PI/180)⋅"+Main.getNumber(r)+ "+ 2("+Main.getNumber(r)+")\n\n";
					sbs+="Step two: Multiply Pi by Theta, then divide by 180\n";
					// For r = 5 and theta = 90, angle is π/2 ≈ 1.5708, shown here through
					// roundDouble(angle, 2).
					sbs+=Main.getNumber(Main.roundDouble(angle,2))+" ⋅ "+Main.getNumber(r)+" + 2("+Main.getNumber(r)+")\n\n";
					sbs+="Step three: Multiply above by R\n";
					// Step three shows r⋅angle, about 7.854 in the example, while the 2(r) term is
					// still written out unevaluated.
					sbs+=Main.getNumber(Main.roundDouble(r*(angle), 2))+" + 2("+Main.getNumber(r)+")\n\n";
					sbs+="Step four: Multiply R by 2, then add it to above answer, and your answer is:\n";
					
					// The degree conversion is repeated here instead of reusing angle, which gives
					// the same value; the example yields 7.854 + 10 ≈ 17.854.
					perimeter = ((theta*Math.PI/180) * r) + (2*r);
					
					sbs +=Main.getNumber(Main.roundDouble(perimeter,2));
					
					answer.setText("Circumference of the Sector:\n "+Main.getNumber(Main.roundDouble(perimeter, 2))+" units");
					answer.setVisibility(View.VISIBLE);
					
					// The panel text is replaced only when verified, the only case in which
					// onCreate looked up step_by_step_explain.
					if (verified) step_by_step_explain.setText(sbs);
				}else{
					Toast.makeText(mContext, "Your angle must be less than 360 degrees!", Toast.LENGTH_LONG).show();
				}
				
			}
		});
	}
}

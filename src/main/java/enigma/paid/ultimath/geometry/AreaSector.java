/*
 * Runs an activity screen that computes a circular sector's area from a radius and an angle in
 * degrees. onCreate inflates the two-input stub and sets the diagram, hints and title. When the
 * inherited verified flag is true, it also shows a four-step template and an equation image. The
 * solve button's handler parses both inputs and rejects angles outside 0 to 360. It then builds
 * the worked steps and the rounded answer.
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

public class AreaSector extends UltimathBase {	
	
	ImageView diagram;
	Context mContext;
	
	TextView name, step_by_step_explain;
	TextView answer; 
	String sbs; 
	
	Button solve, solver, step_by_step;
	ViewFlipper flipper;
	EditText _radius, _angle;
	/**
	 * Boxed values filled by the click handler. They stay null until the first successful parse.
	 */
	Double angle, area, radius;	
	ImageView equation;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		mContext = this;	
		ViewStub stub = (ViewStub) findViewById(R.id.two_input);
		stub.inflate();
		initialize(this);
		
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_sector_diagram));
		_radius = (EditText) findViewById(R.id.input_one);
		_radius.setHint("Radius (r)");
		_angle = (EditText) findViewById(R.id.input_two);
		_angle.setHint("Angle (in degrees)");
		
		if(verified == true) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Square the radius\n\n";
			sbs += "Step three: Divide theda by 360\n\n";
			sbs += "Step four: Multiply by Pi then by the radius squared, and your answer is";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_sector_equation));
		}
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of a Sector");
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A negative radius parses fine and is squared, so it gives the same area as
					// its positive value.
					radius = Double.parseDouble(_radius.getText().toString());
					angle = Double.parseDouble(_angle.getText().toString());
				}
				catch(Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				// Both bounds are inclusive: 360 yields the whole circle and 0 yields zero area.
				// Any other angle only shows a toast and leaves the previous answer in place.
				if(angle <= 360 && angle >=0 ) {
					
					sbs = "Step one: Substitute Values\n\n";
					sbs += "(" + Main.getNumber(angle) + "/360)" + "\u22C5 \u03C0 \u22C5 " + 
							Main.getNumber(radius) + "²\n";
					sbs += "Step two: Square the radius\n\n";
					sbs += "(" + Main.getNumber(angle) + "/360)" + "\u22C5 \u03C0 \u22C5 " + 
							Main.getNumber(Math.pow(radius, 2)) + "\n\n";
					sbs += "Step three: Divide theda by 360\n";
					// Step three shows the fraction of the circle; for example, an angle of 180
					// gives 0.5.
					sbs += "(" + Main.getNumber(angle/360) + ")\u22C5 \u03C0 \u22C5 " + 
							Main.getNumber(Math.pow(radius, 2)) + "\n\n";
					sbs += "Step four: Multiply by Pi then by the radius squared, and your answer is\n";
					
					// Uses angle/360 of the full circle area. Example: angle 90, radius 2 gives
					// 0.25 × π × 4 ≈ 3.14.
					area = ((angle/360) * Math.PI) * Math.pow(radius,2);
					// The step text gets the area's default Double string, while the answer line
					// uses Main.roundDouble(area, 2). For example, angle 180 and radius 3 give 0.5
					// × π × 9 ≈ 14.137 here.
					sbs += area;		
					answer.setText("Area of the sector: \n"+ Main.getNumber(Main.roundDouble(area, 2)) + " units²");
					answer.setVisibility(View.VISIBLE);
					if(verified == true) {
						step_by_step_explain.setText(sbs);
					}
				}
				else {
					Toast.makeText(mContext, "The angle cannot be more than 360 degrees, or less than 0!", Toast.LENGTH_LONG).show();
				}
			}
			
		});
	}
			
}

/*
 * Activity that computes a circle's circumference, 2πr, from a single radius field. onCreate
 * inflates the one-field stub and sets the diagram, hint and title. It adds the step list and
 * equation image only when verified is set. Each Solve tap parses the radius, writes a three-step
 * worked solution into sbs, and shows the rounded result in answer.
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

public class CircumferenceCircle extends UltimathBase {
	EditText _radius;
	Double radius;
	Button solver;
	Button solve;
	Button step_by_step;
	TextView answer;
	TextView name;
	String sbs;
	Context mContext;
	ImageView equation;
	ImageView diagram;
	ViewFlipper flipper;
	TextView step_by_step_explain;
	
	public CircumferenceCircle() {
		// Starting from an empty string lets the += lines in onCreate build the step list; with a
		// null field, Java string concatenation would put "null" in front of it.
		this.sbs = "";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		this.mContext = this;
		ViewStub stub = (ViewStub) findViewById(R.id.one_input);
		stub.inflate();
		
		initialize(this);
		
		this.diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_circle_diagram));
		
		_radius = (EditText) findViewById(R.id.input_one);
		_radius.setHint("Radius");
		
		this.answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		if(verified){
			this.step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			this.sbs += "Step one: Substitute Values\n\n";
			this.sbs += "Step two: Multiply Radius by Pi\n\n";
			this.sbs += "Step three: Multiply by 2\n\n";
			step_by_step_explain.setText(sbs);
			
			
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.circumference_circle_equation));
		}
		
		this.name = (TextView) findViewById(R.id.solver_name);
		name.setText("Circumference of a Circle");
		
		solve = (Button) findViewById(R.id.solve);
		
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A blank or non-numeric radius throws, and the handler shows the toast and
				// returns before any text changes.
				try{
					radius = Double.parseDouble(_radius.getText().toString());
				}catch (Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				
				
				sbs = "Step one: Substitute Values\n";
				sbs+="C = 2 ⋅ PI ⋅ "+Main.getNumber(radius)+"\n\n";
				sbs+="Step two: Multiply Radius by Pi\n";
				// Step two shows r⋅π before doubling: for radius 2, the value passed to
				// roundDouble is about 6.2832.
				sbs+="C = 2 ⋅ "+ Main.getNumber(Main.roundDouble(radius*Math.PI, 2)) +" \n\n";
				sbs+="Step three: Multiply by 2, and your answer is:\n";
				// The radius field now holds the circumference, 4π ≈ 12.566 for radius 2, and both
				// the last step and answer read it from there; the next tap parses the text field
				// again.
				radius = (radius*(2*Math.PI));
				sbs+=Main.getNumber(Main.roundDouble(radius, 2));
				
				answer.setText("Area of the circle: "+Main.getNumber(Main.roundDouble(radius, 2))+" units");
				answer.setVisibility(View.VISIBLE);
				
				// The panel view exists only when verified was set in onCreate, so it is updated
				// under the same check.
				if (verified) step_by_step_explain.setText(sbs);
			}
		});
	}
}

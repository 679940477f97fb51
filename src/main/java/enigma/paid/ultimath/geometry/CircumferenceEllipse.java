/*
 * Activity that computes π⋅√(2(a²+b²)) from the two semi-axis fields and shows it as an ellipse
 * perimeter. onCreate inflates the two-field stub and sets the diagram, hints and title. When
 * verified is set, it also shows a generic four-step list and the equation image. Solve parses a
 * and b, squares them in place and builds a worked solution. All of its intermediate lines come
 * from the one sum positiveX, and it ends by showing the rounded result.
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

public class CircumferenceEllipse extends UltimathBase {
	EditText _a;
	EditText _b;
	Double a;
	Double b;
	Double circumference;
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
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_ellipse_diagram));
		
		_a = (EditText) findViewById(R.id.input_one);
		_a.setHint("A Half of major axis");
		
		_b = (EditText) findViewById(R.id.input_two);
		_b.setHint("B Half of minor axis");
		
		if(verified){
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs +="Step two: Square A and B, then add them together\n\n";
			sbs +="Step three: Multiply above by two, then take the square root\n\n";
			sbs +="Step Four: Multiply by Pi";
			step_by_step_explain.setText(sbs);
			
			
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.perimeter_ellipse_equation));
		}
		
		
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView) findViewById(R.id.solver_name);
		name.setText("Perimeter of an Ellipse");
		
		solve = (Button) findViewById(R.id.solve);
		
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If either field fails to parse, the toast is shown and nothing else changes, so
				// a and b keep whatever values they held.
				try{
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
				}catch (Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				sbs = "Step one: Substitute Values\n";
				sbs+="C = π ⋅ √ 2 ⋅ "+Main.getNumber(a)+"² + "+Main.getNumber(b)+"²\n\n";
				// a and b are replaced by their squares here, after the "Substitute Values" line
				// has shown them as typed.
				a = Math.pow(a, 2);
				b = Math.pow(b, 2);
				
				// positiveX is twice the sum of the squares: for a = 3 and b = 4 the squares are 9
				// and 16, so positiveX = 50.
				Double positiveX = (a+b)*2;
				
				sbs +="Step two: Square A and B, then add them together\n";
				// Dividing by 2 undoes the doubling so step two shows the plain sum, 25 in the
				// example, to fit the √ 2 ⋅ form written above.
				sbs+="C = π ⋅ √ 2 ⋅"+Main.getNumber(positiveX/2)+"\n";
				sbs +="Step three: Multiply above by two, then take the square root\n\n";
				// Step three shows √50 ≈ 7.07; the circumference then multiplies that same root by
				// π, giving about 22.21.
				sbs+="C = π ⋅ "+Main.getNumber(Main.roundDouble(Math.sqrt(positiveX),2))+"\n\n";
				sbs +="Step Four: Multiply by Pi, and your answer is:\n";
				circumference = Math.sqrt(positiveX)*Math.PI;
				sbs+=Main.getNumber(Main.roundDouble(circumference, 2));
				
				answer.setText("Circumference of the ellipse: \n"+Main.getNumber(Main.roundDouble(circumference, 2))+" units");
				answer.setVisibility(View.VISIBLE);
				
				// step_by_step_explain is assigned only in the verified branch of onCreate, so
				// this guard matches that lookup.
				if (verified) step_by_step_explain.setText(sbs);
					
			}
		});
		

	}
}

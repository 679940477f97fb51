/*
 * Activity that reads a triangle's base and height from two text fields and, when Solve is tapped,
 * shows half their product as the area. onCreate inflates the two-field stub into the shared
 * multi_input layout and sets the diagram, hints and title. When the inherited verified flag is
 * set, it also fills the step panel and the equation image with generic text. The click listener
 * parses both fields, builds a worked solution in sbs and shows the rounded area in answer. It
 * replaces the panel text with that solution only under the same verified check.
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

public class AreaTriangle extends UltimathBase {
	EditText _b;
	EditText _h;
	Double b;
	Double h;
	Double area;
	Button solver;
	Button solve;
	Button step_by_step;
	TextView answer;
	TextView name;
	String sbs;
	TextView stepOne;
	TextView stepTwo;
	Context mContext;
	TextView _stepOne;
	TextView _stepTwo;
	ImageView equation;
	ImageView diagram;
	ViewFlipper flipper;
	TextView step_by_step_explain;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_input);
		// Picks the two-field variant of the shared layout; the circle screen inflates one_input
		// instead.
		ViewStub stub = (ViewStub) findViewById(R.id.two_input);
		stub.inflate();
		
		initialize(this);
		
		this.mContext = this;
		
		diagram = (ImageView) findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_triangle_diagram));
		
		_b = (EditText) findViewById(R.id.input_one);
		_b.setHint("B Base");
		
		_h = (EditText) findViewById(R.id.input_two);
		_h.setHint("H Height");
		
		if(verified){
			// step_by_step_explain is looked up only inside this branch, so every later use of it
			// must sit behind the same verified check.
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			this.sbs = "Step one: Substitute Values\n\n";
			this.sbs +="Step two: Multiply base by ½ (or divide by 2)\n\n";
			this.sbs +="Step three: Multiply above by height";
			step_by_step_explain.setText(sbs);
			
			this.equation = (ImageView) findViewById(R.id.equation_image);
			this.equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.area_triangle_equation));
			
		}
		
		this.answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		
		this.name = (TextView) findViewById(R.id.solver_name);
		name.setText("Area of a Triangle");
		
		solve = (Button) findViewById(R.id.solve);
		
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty or non-numeric field makes parseDouble throw NumberFormatException, and
				// the handler returns after the toast before sbs or answer change, so the previous
				// result stays on screen.
				try{
					h = Double.parseDouble(_h.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
				}catch (Exception e){
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				
				
				sbs = "Step one: Substitute values:\n";
				sbs+="A = ½"+Main.getNumber(b)+"⋅"+Main.getNumber(h)+"\n\n";
				sbs+="Step two: Multiply base by ½ (or divide by 2)\n";
				// Step two shows b/2 beside h: for b = 6 and h = 4 it reads A = 3 ⋅ 4, and the
				// area computed next is .5*6*4 = 12.
				sbs+="A = "+Main.getNumber(b/2)+" ⋅ "+Main.getNumber(h)+"\n\n";
				sbs+="Step three: Multiply above by height, and your answer is:\n";
				area = .5*b*h;
				sbs+=Main.getNumber(Main.roundDouble(area, 2));
				
				answer.setText("Area of the triangle: \n"+Main.getNumber(Main.roundDouble(area, 2))+" units²");
				answer.setVisibility(View.VISIBLE);
				
				// Without verified the panel view was never looked up and the field stays null, so
				// this guard keeps the handler from touching it.
				if (verified) step_by_step_explain.setText(sbs);
					
			}
		});
		
	}
}

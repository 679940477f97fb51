/*
 * Android screen that reads five numbers A, B, C, H and L and computes a triangular prism's
 * surface area as two triangles of base B and height H, plus L times each of A, B and C. onCreate
 * inflates a five-field stub into the shared multi_input layout and labels the fields. When
 * verified is true, it also fills in the generic step list and the equation image. The Solve
 * listener parses the fields into the shared Double fields, builds a worked-steps string in sbs
 * and shows the result.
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

public class SurfaceAreaTriangularPrism extends UltimathBase {
	ImageView diagram;
	ImageView equation;
	TextView answer;	
	Button solve, solver, step_by_step;
	TextView name, step_by_step_explain;
	ViewFlipper flipper;
	Context mContext;
	EditText _a, _b, _h, _c, _l;
	
	/**
	 * Boxed values stay null until the first successful parse; the listener reads them only after
	 * all five parses succeed.
	 */
	Double a, b, c, h, l, surface_area;
	String sbs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.multi_input); 
	    mContext = this;
	    ViewStub stub = (ViewStub) findViewById(R.id.five_input);
	    stub.inflate();
	    initialize(this);
	    diagram = (ImageView)findViewById(R.id.diagram);
		diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_triangular_prism_diagram));
		_a = (EditText)findViewById(R.id.input_one); _a.setHint("A");
		_b = (EditText)findViewById(R.id.input_two); _b.setHint("B"); 
		_c = (EditText)findViewById(R.id.input_three); _c.setHint("C");
		_h = (EditText)findViewById(R.id.input_four); _h.setHint("H");
		_l = (EditText)findViewById(R.id.input_five); _l.setHint("L");
		
		// step_by_step_explain is assigned only inside this branch, so every later use must sit
		// behind the same verified check or it would be null.
		if (verified) {
		step_by_step_explain = (TextView)findViewById(R.id.Step_by_step_explain);
		sbs = "Step one: Substitute Values\n\n";
		sbs += "Step two: Multiply Base by half of the Height\n\n";
		sbs += "Step three: Multiply above by two\n\n";
		sbs += "Step four: Multiply B and L, then add to above\n\n";
		sbs += "Step five: Multiply C and L, then add to above\n\n";
		sbs += "Step six: Multiply A and L, then add to above\n\n";
		step_by_step_explain.setText(sbs);
		equation = (ImageView)findViewById(R.id.equation_image);
	    equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_triangular_prism_equation));
		}
		
		
		answer = (TextView)findViewById(R.id.answer);
		answer.setText("");
		
		name = (TextView)findViewById(R.id.solver_name);
		name.setText("Surface Area of a triangular prism");
		
		solve = (Button)findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	// Parsing order is a, b, h, c, l, so a failure on a later field leaves the earlier
	        	// fields holding their new values.
	        	try {
	        		a = Double.parseDouble(_a.getText().toString());
	            	b = Double.parseDouble(_b.getText().toString());
	            	h = Double.parseDouble(_h.getText().toString());
	        	    c = Double.parseDouble(_c.getText().toString());
	            	l = Double.parseDouble(_l.getText().toString());
	            	
	        	}catch(Exception e) {
	        		Toast.makeText(mContext,"Please enter all valid numbers",Toast.LENGTH_LONG).show();
	        		return;
	        	}
	        	
	        // Assigning rather than appending replaces the generic step text set in onCreate with
	        // one that has the user's numbers filled in.
	        sbs = "Step one: Substitute Values\n";
	        sbs += "SA = 2 ⋅ ("+Main.getNumber(b)+"⋅ ½"+Main.getNumber(h)+") + ("+Main.getNumber(b)+"⋅"+Main.getNumber(l)+")+("+Main.getNumber(c)+" ⋅ "+Main.getNumber(l)+") + ("+Main.getNumber(a)+" ⋅ "+Main.getNumber(l)+")\n\n";
	        sbs += "Step two: Multiply Base by half of the Height\n";
	        // Each step recomputes its partial sum from the raw inputs instead of reusing
	        // surface_area, which is only computed further down.
	        sbs += "SA = 2 ⋅ ("+ Main.getNumber((b * 0.5 * h)) + ") + ("+Main.getNumber(b)+"⋅"+Main.getNumber(l)+")+("+Main.getNumber(c)+" ⋅ "+Main.getNumber(l)+") + ("+Main.getNumber(a)+" ⋅ "+Main.getNumber(l)+")\n\n";
	        sbs += "Step three: Multiply above by two\n";
	        sbs += "SA = "+ Main.getNumber(b * 0.5 * h * 2) +") + ("+Main.getNumber(b)+"⋅"+Main.getNumber(l)+")+("+Main.getNumber(c)+" ⋅ "+Main.getNumber(l)+") + ("+Main.getNumber(a)+" ⋅ "+Main.getNumber(l)+")\n\n";
	        sbs += "Step four: Multiply B and L, then add to above\n";
	        sbs += "SA = "+ Main.getNumber((b * 0.5 * h * 2) + (b * l)) +")+("+Main.getNumber(c)+" ⋅ "+Main.getNumber(l)+") + ("+Main.getNumber(a)+" ⋅ "+Main.getNumber(l)+")\n\n";
	        sbs += "Step five: Multiply C and L, then add to above\n";
	        sbs += "SA = "+ Main.getNumber((b * 0.5 * h * 2) + (b * l) + (c * l)) +") + ("+Main.getNumber(a)+" ⋅ "+Main.getNumber(l)+")\n\n";
	        sbs += "Step six: Multiply A and L, then add to above, and your answer is:\n";
	       //Calculate
	       surface_area = (b * (h * 0.5) * 2) + (b * l) + (c * l) + (a * l);
	        sbs += Main.getNumber(Main.roundDouble(surface_area,2));
	        answer.setText("Surface Area of the triangular prism:\n "+Main.getNumber(Main.roundDouble(surface_area,2))+" units²");
			answer.setVisibility(View.VISIBLE);
			// Without this guard, an unverified session would dereference the null
			// step_by_step_explain.
			if (verified)
			step_by_step_explain.setText(sbs);
	        }
		});
	}	
}

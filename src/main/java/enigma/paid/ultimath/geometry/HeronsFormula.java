/*
 * Computes a triangle's area from three side lengths with Heron's formula and shows the work.
 * onCreate binds the input fields, the static images and the step labels. The Solve click handler
 * then parses all three sides and derives the semiperimeter s. It fills the substituted step texts
 * and reveals the answer view that onCreate hid. The sides and the area are fields shared between
 * onCreate and the handler.
 */
package enigma.paid.ultimath.geometry;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

public class HeronsFormula extends UltimathBase{
	
	Context mContext;
	
	ImageView diagram;
	ImageView equation;
	
	/**
	 * These are boxed and stay null until the first solve in which all three inputs parse.
	 */
	Double a, b, c, area;
	EditText _a, _b, _c;
	TextView name, answer,_stepOne,_stepTwo,_stepThree;
	TextView stepOne, stepTwo, stepThree;
	Button solver,step_by_step,solve;
	ViewFlipper flipper;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.herons_formula);
	    
	    mContext = this;
	    initialize(this);
	    
	    diagram =  (ImageView) findViewById(R.id.diagram);
	    diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.herons_formula_diagram));
	    
	    equation =  (ImageView) findViewById(R.id.equation_image);
	    equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.herons_formula_equation));
	    
	    _a =  (EditText) findViewById(R.id.input_one);
	    _a.setHint("A");
	    _b =  (EditText) findViewById(R.id.input_two);
	    _b.setHint("B");
	    _c =  (EditText) findViewById(R.id.input_three);
	    _c.setHint("C");
	    
	    _stepOne = (TextView) findViewById(R.id.step_one_explain);
	    _stepOne.setText("Step one: solve for s" + " \n" + Html.fromHtml("<u>(a+b+c)</u><br>2"));
	    
	    stepOne = (TextView) findViewById(R.id.step_one);
		stepTwo = (TextView) findViewById(R.id.step_two);
		_stepTwo = (TextView) findViewById(R.id.step_two_explain);
		_stepTwo.setText("Step three: solve");
		stepThree = (TextView) findViewById(R.id.step_three);
		
		answer = (TextView) findViewById(R.id.answer);
		// The answer stays hidden until a successful solve sets it to VISIBLE.
		answer.setVisibility(View.GONE);
	    
	    flipper = (ViewFlipper) findViewById(R.id.Solver_SBS_ViewFlipper);
	    
        solve = (Button) findViewById(R.id.solve);
        solve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// parseDouble throws on empty or non-numeric text, and the catch shows a toast and
            	// returns before any label changes. Sides parsed before the failing one are
            	// already stored by then.
            	try {
            		a= Double.parseDouble(_a.getText().toString());
            		b= Double.parseDouble(_b.getText().toString());
            		c= Double.parseDouble(_c.getText().toString());
            	}
            	catch(Exception e){
            		Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show(); 
            		return;
            	}

            	// The generic formula text is cut from this label because stepOne now carries the
            	// substituted version.
            	_stepOne.setText("Step one: solve for s" + "\n");
            	stepOne.setText(Html.fromHtml("<u>(" + Main.getNumber(a) + "+" + Main.getNumber(b) + "+" + Main.getNumber(c) + ")</u><br>2"));
            	Double s;
            	// For sides 3, 4 and 5, s = 12 / 2 = 6.
            	s= (a+b+c)/2;
            	stepTwo.setText("A = √"+ Main.getNumber(s) +"(" +   Main.getNumber(s) +"-" + Main.getNumber(a) + ")(" +  Main.getNumber(s) +"-" + Main.getNumber(b) + ")(" +  Main.getNumber(s) +"-" +Main.getNumber(c) + ")"); 
            	// With s = 6 the product is 6·3·2·1 = 36, so the area is 6. Sides 1, 2, 3 give a
            	// zero factor and an area of 0. Sides 1, 1, 5 give s = 3.5 and a negative product,
            	// for which Math.sqrt returns NaN.
            	area = Math.sqrt(s*((s-a)*(s-b)*(s-c)));
            	answer.setText("Area of the triangle: " + Main.getNumber(Main.roundDouble(area, 2)) + "units\u00B2");
            	answer.setVisibility(View.VISIBLE);
            	stepThree.setText("Area: " + Main.getNumber(Main.roundDouble(area, 2)) + "units\u00B2");
            }
        });
    }
}

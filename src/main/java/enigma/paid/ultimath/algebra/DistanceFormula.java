/*
 * Shows the straight-line distance and the midpoint of two points typed into four fields. onCreate
 * binds the inputs and the two answer views. Only when the inherited verified flag is set does it
 * also bind the step text and equation image, and fill the steps with an outline that has no
 * numbers yet. The solve button's listener parses all four fields and returns after a toast if any
 * fails. It then computes √(dx² + dy²) and the averaged coordinates and rounds both to two places
 * for display. It rebuilds the step text with the actual numbers, writing it only when verified.
 */
package enigma.paid.ultimath.algebra;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

/**
 * Distance and midpoint between two points (x1, y1) and (x2, y2), with the working shown when
 * verified.
 */
public class DistanceFormula extends UltimathBase {
	
	Context mContext;
	EditText _x1, _y1, _x2, _y2;
	/**
	 * Written one by one in the listener, so a failed parse can update some of them while the
	 * answers on screen still come from the previous solve.
	 */
	Double x1, y1, x2, y2, distance;
	TextView distanceAnswer, midpointAnswer, step_by_step_explain;
	Button solve;
	ImageView equation;
	String sbs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.distance_formula);
		mContext = this;
		initialize(this);
		
		_x1 = (EditText) findViewById(R.id.x1);
		_y1 = (EditText) findViewById(R.id.y1);
		_x2 = (EditText) findViewById(R.id.x2);
		_y2 = (EditText) findViewById(R.id.y2);
		distanceAnswer = (TextView) findViewById(R.id.distance);
		midpointAnswer = (TextView) findViewById(R.id.midpoint);
		
		// When not verified, the step view and equation are never looked up, so
		// step_by_step_explain stays null; the listener checks verified again before writing to
		// it.
		if (verified) {
			step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
			sbs = "Step one: Substitute Values\n\n";
			sbs += "Step two: Subtract the x values and the y values\n\n";
			sbs += "Step three: Square both differences and add them\n\n";
			sbs += "Step four: Take the square root, and your answer is:\n\n";
			step_by_step_explain.setText(sbs);
			equation = (ImageView) findViewById(R.id.equation_image);
			equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.distanceformula));
		}
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					x1 = Double.parseDouble(_x1.getText().toString());
					y1 = Double.parseDouble(_y1.getText().toString());
					x2 = Double.parseDouble(_x2.getText().toString());
					y2 = Double.parseDouble(_y2.getText().toString());
				}
				catch (Exception e) {
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				// Example: (-1, 2) and (2, 6) give dx = 3 and dy = 4, a sum of squares of 25 and a
				// distance of 5, with midpoint (0.5, 4).
				double dx = x2 - x1, dy = y2 - y1;
				distance = Math.sqrt(dx*dx + dy*dy);
				String midpoint = "(" + Main.getNumber(Main.roundDouble((x1 + x2)/2, 2)) + ", " + Main.getNumber(Main.roundDouble((y1 + y2)/2, 2)) + ")";
				
				sbs = "Step one: Substitute Values\n";
				sbs += "d = \u221A((" + Main.getNumber(x2) + " - " + Main.getNumber(x1) + ")\u00B2 + (" + Main.getNumber(y2) + " - " + Main.getNumber(y1) + ")\u00B2)\n\n";
				sbs += "Step two: Subtract the x values and the y values\n";
				sbs += "d = \u221A(" + Main.getNumber(dx) + "\u00B2 + " + Main.getNumber(dy) + "\u00B2)\n\n";
				sbs += "Step three: Square both differences and add them\n";
				sbs += "d = \u221A" + Main.getNumber(dx*dx + dy*dy) + "\n\n";
				sbs += "Step four: Take the square root, and your answer is:\n";
				sbs += Main.getNumber(Main.roundDouble(distance, 2)) + "\n\n";
				sbs += "Midpoint: ((" + Main.getNumber(x1) + " + " + Main.getNumber(x2) + ")/2, (" + Main.getNumber(y1) + " + " + Main.getNumber(y2) + ")/2) = " + midpoint;
				
				// The answers use the distance and midpoint rounded to two places, while the step
				// text shows the differences and the sum of squares unrounded.
				distanceAnswer.setText("Distance: " + Main.getNumber(Main.roundDouble(distance, 2)) + " units");
				midpointAnswer.setText("Midpoint: " + midpoint);
				if (verified) {
					step_by_step_explain.setText(sbs);
				}
			}
		});
	}
}

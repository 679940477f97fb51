/*
 * Solves a·x² + b·x + c = 0 from three entered coefficients and fills a step-by-step view beside
 * the answer. The solve button parses the three fields, then solve() works from the shared fields
 * a, b, c and discr and writes the same result to both the answer view and step three. A
 * ViewFlipper holds the solver at child 0 and the steps at child 1, and the two tab buttons slide
 * between them. Real roots are rounded to two decimals, and a negative discriminant gives -b ± an
 * imaginary radical over 2a.
 */
package enigma.paid.ultimath.algebra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

import java.util.ArrayList;

public class QuadraticFormula extends UltimathBase{
	Context mContext;
	EditText _a, _b, _c;
	TextView stepOne, stepTwo, stepThree, answer;
	Double a, b, c, discr;
	Button solve, solver, step_by_step;
	CharSequence _answer;
	ViewFlipper flipper;
	LinearLayout answerBlock;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quadratic_formula);
		mContext  =this;
		flipper = (ViewFlipper) this.findViewById(R.id.Solver_SBS_ViewFlipper);
		// Reads the "activated" flag into the inherited verified field, which is false when the
		// flag was never saved.
		SharedPreferences settings = getSharedPreferences("Ultimath", 0);
		verified = settings.getBoolean("activated", false);
		// Any exception while the tab buttons are wired is swallowed, so the inputs and the solve
		// button below are still set up.
		try { 
			solver = (Button) findViewById(R.id.solver);
			solver.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// The flipper animates only when another child is showing, so pressing the
					// current tab does nothing.
					if (flipper.getDisplayedChild() != 0) {
						flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_left_right));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_left_right));
						flipper.setDisplayedChild(0);
					}
				}
			});

			step_by_step = (Button) findViewById(R.id.step_by_step);
			step_by_step.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					if (flipper.getDisplayedChild() != 1) {
						flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
						flipper.setDisplayedChild(1);
					}
				}
			});
		} catch (Exception E) {}
		
		_a = (EditText) findViewById(R.id.A);
		_b = (EditText) findViewById(R.id.B);
		_c = (EditText) findViewById(R.id.C);
		stepOne = (TextView) findViewById(R.id.quadratic_step_one);
		stepTwo = (TextView) findViewById(R.id.quadratic_step_two);
		stepThree = (TextView) findViewById(R.id.quadratic_step_three);
		answer = (TextView) findViewById(R.id.quadratic);
		answerBlock = (LinearLayout) findViewById(R.id.AnswerBlock);
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				try {
					// All three fields must parse before anything is shown; a blank or non-numeric
					// field shows a toast and leaves the previous results on screen.
					a = Double.parseDouble(_a.getText().toString());
					b = Double.parseDouble(_b.getText().toString());
					c = Double.parseDouble(_c.getText().toString());
				} catch (Exception E) {
					Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
					return;
				}
				answerBlock.setVisibility(View.VISIBLE);
				solve();
			}

		});	

	}

	private void solve() {
		// parseDouble accepts "NaN", which would otherwise pass the catch above; a of 0 leaves no
		// quadratic, and dividing by 2a would give no roots.
		if (a.isNaN() || b.isNaN() || c.isNaN() || a == 0) {
			Toast.makeText(this, "Please make sure all entered values are valid", Toast.LENGTH_LONG).show();
			return;
		}
		stepOne.setText(Html.fromHtml("<u>"+getNumber(-(b), false)+" ± √("+getNumber(b,false)+"² - 4("+getNumber(a,false)+")("+getNumber(c,false)+")</u>"+"<br>2("+getNumber(a,false)+")"));
		// For example, a=1, b=-3, c=2 gives 9 - 8 = 1, which takes the two-real-roots branch.
		discr = (b)*(b) - (4*a*c);
		String stepTwoString = "√("+getNumber(b,false)+"² - 4("+getNumber(a,false)+")("+getNumber(c,false)+") = "+getNumber(discr,false);
		if (discr > 0) {
			stepTwo.setText(stepTwoString + "\n The discriminant is greater than 0, meaning we have two real answers");
			// a is doubled in place so the next line divides by 2a; for the example above the
			// roots are (3+1)/2 = 2 and (3-1)/2 = 1.
			a=a*2;
			_answer = "Solution 1 = "+getNumber(roundDouble((-b + Math.sqrt(discr))/(a),2), false)+"\n"+"Solution 2 = "+getNumber(roundDouble((-b - Math.sqrt(discr))/(a), 2), false);
			answer.setText(_answer);
		} else if (discr == 0) {
			// With discr 0 the square root adds nothing, so this is -b/(2a), and it is not
			// rounded.
			_answer = "Answer = "+getNumber(((-b + Math.sqrt(discr))/(2*a)),false);
			stepTwo.setText(stepTwoString + "\n The discriminant is 0, meaning we will have just one real answer");
			answer.setText(_answer);
		} else { // the discr is negative, so the answers are imaginary
			stepTwo.setText(stepTwoString + "\n The discriminant is less than 0, so we will have two imaginary answers");
			// This holds only when a is 0.5, which leaves a bare -b ± radical with no denominator.
			if (a*2 == 1) { // the denominator 2a is 1, so no fraction is shown
				_answer = getNumber(-b,false)+" ± " + simplifyRadical(discr);
				answer.setText(_answer);
			} else {
				// the answer is shown as a fraction over 2a
				_answer = Html.fromHtml("<u>"+getNumber(-b,false)+" ± " + simplifyRadical(discr)+"</u>"+"<br>"+getNumber(a*2, false));
				answer.setTypeface(Typeface.DEFAULT);
				answer.setText(_answer);
				stepThree.setTypeface(Typeface.DEFAULT);
			}
		}
		// Step three repeats whichever _answer the branch above built.
		stepThree.setText(_answer);
	}

	/**
	 * Scales by 10^roundBy, rounds to the nearest long and scales back, so (1.2345, 2) becomes
	 * 123.45, then 123, then 1.23.
	 */
	private Double roundDouble(Double rounder, int roundBy) {
		return Math.round((rounder)*Math.pow(10,roundBy))/Math.pow(10, roundBy);
	}

	/**
	 * Factors |input| by trying perfect squares from the largest at or below it down to 4,
	 * dividing each one out at most once. front becomes 1 on the first hit and is then multiplied
	 * by each square's root. If no square divides, front stays 0 and prints as nothing. For
	 * example, -8 gives "2 i √2" and -7 gives " i √7".
	 */
	private String simplifyRadical(Double input) {
		ArrayList<Long> squares = new ArrayList<Long>();
		Double from = Math.abs(input);
		int front = 0;
		for (long i = 2; i*i <= from; i++) {
			squares.add(i*i);
		}
		for (int i = squares.size()-1; i >= 0; i--) {
			if (from % squares.get(i) == 0) {
				if (front == 0) {
					front = 1;
					Log.v("Log", "front: "+front);
				}
				front *= Math.sqrt(squares.get(i));
				from = from / squares.get(i);
			}
		}
		return (getNumber(front, true)+" i √"+getNumber(from, false));
	}
	/**
	 * Main.getNumber, except that a factor of 1 or 0 in front of a radical is left out.
	 */
	private String getNumber(double number, boolean frontOfRadical) {
		return frontOfRadical && (number == 1 || number == 0) ? "" : Main.getNumber(number);
	}

}

/*
 * Simplifies the square root of one entered number by dividing out perfect-square factors. It
 * writes a one-line answer and, for verified users, a narrated step-by-step text. solve() shares
 * the fields input, front, squares, sbs and imaginary, and resets them on each valid run. A
 * negative number is factored by its absolute value and its answer carries an i. The step-by-step
 * tab opens only when verified; otherwise it shows a toast.
 */
package enigma.paid.ultimath.algebra;

import android.content.SharedPreferences;
import android.os.Bundle;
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

public class RadicalSimplification extends UltimathBase{
	TextView answer;
	TextView step_by_step_explain;
	EditText _input;
	Button solve, solver, step_by_step;
	Double input;
	int front;
	ViewFlipper flipper;
	/**
	 * Set on every solve; a negative input is factored as its absolute value and its answer shows the i.
	 */
	boolean imaginary = false; // if the number under the radical is negative ie. √-14
	/**
	 * These are the flipper child indices that the tab buttons compare against and switch to.
	 */
	public static int SOLVER = 0, STEP_BY_STEP = 1;
	/**
	 * The list is reused across solves and is cleared only after the input parses.
	 */
	ArrayList<Long> squares = new ArrayList<Long>();
	String sbs = "", perfect_squares, square_division;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.radical_simplification);
		_input = (EditText) findViewById(R.id.input);
		answer = (TextView) findViewById(R.id.answer);
		answer.setText("");
		SharedPreferences settings = getSharedPreferences("Ultimath", 0);
		verified = settings.getBoolean("activated", false);
		// The step text view is looked up only when verified, and every later write to it checks
		// verified as well.
		if (verified) {
		step_by_step_explain = (TextView) findViewById(R.id.Step_by_step_explain);
		sbs += "Step one: Figure out all of the perfect squares less than inputed number\n\n";
		sbs += "Step two: Divide the inputed number by the highest perfect square, if it does not have a remainder th eperfect square can be taken out of the inputed number. Continue this step until "
			+ " you can no longer take any perfect squares out of the inputed one.";
		step_by_step_explain.setText(sbs);
		}
		try {      // try/catch for buttons and viewflipper which may be missing from the layout
		
			flipper = (ViewFlipper) this.findViewById(R.id.Flipper);
			solver = (Button) findViewById(R.id.solver);
			solver.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					if (flipper.getDisplayedChild() != SOLVER) {
						flipper.setInAnimation(AnimationUtils.loadAnimation(RadicalSimplification.this, R.anim.enter_slide_left_right));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(RadicalSimplification.this, R.anim.exit_slide_left_right));
						flipper.setDisplayedChild(SOLVER);
					}
				}
			});

			step_by_step = (Button) findViewById(R.id.step_by_step);
			step_by_step.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					if (flipper.getDisplayedChild() != STEP_BY_STEP && verified) {
						flipper.setInAnimation(AnimationUtils.loadAnimation(RadicalSimplification.this, R.anim.exit_slide_right_left));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(RadicalSimplification.this, R.anim.enter_slide_right_left));
						flipper.setDisplayedChild(STEP_BY_STEP);
					}
					if (!verified) {
						Toast.makeText(RadicalSimplification.this, "You must have the unlocked version to use this feature, please check out Quadratic Formula Solver for an example of Step By Step (includes equation!)", Toast.LENGTH_LONG).show();
					}
				}
			});
		} catch (Exception E) {
			// This runs only when wiring the tabs threw; a verified user then sees the step panel
			// in place of the purchase panel.
			if (verified) {
			LinearLayout setGone = (LinearLayout) findViewById(R.id.stepbystepviewpurchase);
			setGone.setVisibility(View.GONE);
			LinearLayout setVisible = (LinearLayout) findViewById(R.id.stepbystepview);
			setVisible.setVisibility(View.VISIBLE);
			}
			}
			// The solve button is wired outside the try block, so it works even when the tab
			// wiring fails.
			solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				solve();
			}
		});
		_input = (EditText) findViewById(R.id.input);
		answer = (TextView) findViewById(R.id.answer);
	}

	private void solve() {
		try {
			input = Double.parseDouble(_input.getText().toString());
			// squares is cleared only after a successful parse, because a failed parse returns
			// early.
			squares.clear();
		} catch (Exception E) {
			Toast.makeText(this, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
			return;
		}
		// A front of 0 means no square factor has been found yet; the first hit sets it to 1 so
		// the multiplications work.
		front = 0;
		if (input < 0) {
			input = Math.abs(input);
			imaginary = true;
		} else {
			imaginary = false;
		}
		// This tests for a root that is not a whole number: 12 gives 3.46 and goes through
		// factoring, while 16 gives 4 and takes the perfect-square branch, as do 0 and 1.
		if (Math.sqrt(input) % 1 != 0) { // not perfect square
			sbs = "Step one: Figure out all of the perfect squares less than inputed number\n";
			// This collects every square from 4 up to the input, so for 12 the list is 4, 9.
			for (long i = 2; i*i <= input; i++) {
				squares.add(i*i);
			}
			for (int i = 0; i < squares.size(); i++) {
				if (i == squares.size()-1) {
					sbs +=squares.get(i);
				} else {
					sbs +=(squares.get(i)+", ");
				}
			}
			sbs +="\n\n";
			sbs += "Step two: Divide the inputed number by the highest perfect square, if it does not have a remainder th eperfect square can be taken out of the inputed number. Continue this step until "
				+ " you can no longer take any perfect squares out of the inputed one.\n";
			sbs += ("inputed number: √"+Main.getNumber(input)+"\n");
			// The squares are tried largest first, each one once. For 72, the tries 64 and 49
			// fail, then 36 divides evenly, giving front 6 and input 2, and the rest fail, so the
			// answer is 6√2.
			for (int i = squares.size()-1; i >= 0; i--) {
				if (input % squares.get(i) == 0) {
					if (front == 0) {
						front = 1;
						Log.v("Log", "front: "+front);
					} 
					front *= Math.sqrt(squares.get(i));
					Log.v("Log", "Front: "+front);
					sbs += (Main.getNumber(input)+" is divisible by "+Main.getNumber(squares.get(i))+" and does not have a remainder\n");
					sbs += (("add "+Main.getNumber(Math.sqrt(squares.get(i)))+" before the radical (square root of "+squares.get(i)+"), then divide inputed number by the perfect square\n"));
					input = input / squares.get(i);
					sbs += ("The new number we will divide by is now "+(Main.getNumber(input))+"\n");
				} else {
					sbs += ((Main.getNumber(input)+" is not divisible by "+squares.get(i)+", try the next number \n"));
				}
			}
			// A nonzero front means at least one square was divided out.
			if (front != 0) {
				sbs += ("We dont have any more perfect squares to try to divide by, so this ("+Main.getNumber(front)+"√"+Main.getNumber(input)+") is our answer!\n");
			} else {
				sbs += "The inputed number is not divisible by any square roots! It is already Simplified!";
			}
			if (verified) {
			step_by_step_explain.setText(sbs);
			}
			if (front == 0) {
				answer.setText("Input is already simplifed!");
			} else {
				answer.setText("Simplified Radical: "+Main.getNumber(front)+(imaginary ? " i √" : "√")+Main.getNumber(input));
			}
		} else { // perfect_square 
			// For example, -25 gives "5 i", because input was made positive above and imaginary
			// was set.
			sbs = "The input is a perfect square! The answer is: "+Main.getNumber(Math.sqrt(input))+(imaginary ? " i" : "");
			answer.setText(sbs);
			if (verified) {
			step_by_step_explain.setText(sbs);
			}
		}
	}
}

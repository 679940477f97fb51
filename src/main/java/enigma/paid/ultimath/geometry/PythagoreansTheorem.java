/*
 * Activity that solves the Pythagorean relation for whichever side, a, b or c, the spinner picks,
 * using the other two entered values. The spinner listener stores the choice in solving, relabels
 * the two inputs and swaps the equation image. The solve listener reads solving to pick a branch,
 * which writes five step lines and the answer. Two buttons flip a ViewFlipper between the solver
 * page and the step-by-step page, and the step-by-step page opens only when the stored activation
 * flag is set.
 */
package enigma.paid.ultimath.geometry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

public class PythagoreansTheorem extends UltimathBase {
	Button solve, solver, step_by_step;
	ViewFlipper flipper;
	TextView name, _stepThree, stepOne, stepTwo, stepThree, stepFour,
			stepFive, answer;
	EditText _input1, _input2;
	Context mContext;
	String solving;
	ImageView diagram, equation;
	Spinner selection;

	Double one, two;
	Double perimeter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pythagorean_theorem);
		mContext = this;
		_input1 = (EditText) findViewById(R.id.input_one);
		_input2 = (EditText) findViewById(R.id.input_two);
		equation = (ImageView) findViewById(R.id.equation_image);
		selection = (Spinner) findViewById(R.id.pythagoreans_spinner);
		_stepThree = (TextView) findViewById(R.id.step_three_explain);
		
		// verified comes from the activated boolean in the Ultimath preferences and defaults to
		// false. It decides whether the step-by-step page can be shown.
		SharedPreferences details = getSharedPreferences("Ultimath", 0);
		verified = details.getBoolean("activated", false);

		String[] spinnerValues = { "a", "b", "c" };
		// Both overrides load EraserDust.ttf from assets on every call and apply it to the row.
		// The cast to TextView holds for the framework row layouts used here.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				PythagoreansTheorem.this,
				android.R.layout.simple_list_item_1, spinnerValues) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				Typeface externalFont = Typeface.createFromAsset(getAssets(),
						"EraserDust.ttf");
				((TextView) v).setTypeface(externalFont);
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				Typeface externalFont = Typeface.createFromAsset(getAssets(),
						"EraserDust.ttf");
				((TextView) v).setTypeface(externalFont);
				return v;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The listener is attached before the adapter and selection are set, so the initial choice
		// of c at index 2 is delivered to pythagoreanSpinner, which sets solving.
		selection.setOnItemSelectedListener(new pythagoreanSpinner());
		selection.setAdapter(adapter);
		selection.setSelection(2);
		stepOne = (TextView) findViewById(R.id.step_one);
		stepTwo = (TextView) findViewById(R.id.step_two);
		stepThree = (TextView) findViewById(R.id.step_three);
		stepFour = (TextView) findViewById(R.id.step_four);
		stepFive = (TextView) findViewById(R.id.step_five);

		answer = (TextView) findViewById(R.id.answer);
		// The answer stays hidden until a solve gets past input parsing.
		answer.setVisibility(View.GONE);

		flipper = (ViewFlipper) findViewById(R.id.Solver_SBS_ViewFlipper);
		solver = (Button) findViewById(R.id.solver);
		solver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Child 0 is the solver page. The slide animations are set only when a switch will
				// actually happen.
				if (flipper.getDisplayedChild() != 0) {

					flipper.setInAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.enter_slide_left_right));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.exit_slide_left_right));
					flipper.setDisplayedChild(0);

				}
			}
		});

		step_by_step = (Button) findViewById(R.id.step_by_step);
		step_by_step.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Child 1 is the step-by-step page. Without the activation flag the flipper stays
				// put and a toast explains that the feature is locked.
				if (flipper.getDisplayedChild() != 1) {

					if (flipper.getDisplayedChild() != 1 && verified) {

						flipper.setInAnimation(AnimationUtils.loadAnimation(
								mContext, R.anim.exit_slide_right_left));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(
								mContext, R.anim.enter_slide_right_left));
						flipper.setDisplayedChild(1);

					}

					if (!verified) {
						Toast.makeText(
								mContext,
								"You must have the unlocked version to use this feature, please check out Quadratic Formula Solver for an example of Step By Step (includes equation!)",
								Toast.LENGTH_LONG).show();
					}

				}

			}
		});

		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty or non-numeric field makes parseDouble throw. The toast and return then
				// leave the previous steps and answer on screen.
				try {
					one = Double.parseDouble(_input1
							.getText().toString());
					two = Double.parseDouble(_input2
							.getText().toString());
				}
				catch (Exception ex) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}
				// Each value is squared once and every branch reuses the squares, so an input's
				// sign has no effect: -3 and 3 both give 9.
				Double onesq = Math.pow(one, 2);
				Double twosq = Math.pow(two, 2);
				// For a leg the second field is the hypotenuse, which must not be shorter than the
				// first.
				if (!solving.equals("c") && twosq < onesq) {
					Toast.makeText(mContext, "Please enter all valid numbers",
							Toast.LENGTH_LONG).show();
					return;
				}

				if (!_input1.getText().toString().equals("")
						&& !_input2.getText().toString()
								.equals("")) {
				// For a leg, the second field is the hypotenuse c, so a² = c² − b²; for example c
				// = 5 and b = 3 give 25 − 9 = 16, so a = 4.
				if (solving.equals("a")) {
					stepOne.setText(Main.getNumber(two) + "\u00B2"
							+ " - " + Main.getNumber(one) + "\u00B2"
							+ " = " + "a\u00B2");
					stepTwo.setText(Main.getNumber(twosq) + " - "
							+ Main.getNumber(onesq) + " = " + "a\u00B2");
					stepThree.setText(Main.getNumber(twosq - onesq) + " = "
							+ "a\u00B2");
					stepFour.setText(Main.getNumber(Math.sqrt(twosq - onesq)));
					stepFive.setText("a = "
							+ Main.getNumber(Math.sqrt(twosq - onesq)));
					Double a = Math.sqrt(twosq - onesq);
					answer.setText("a = " + Main.getNumber(a));
				}

				// This is the same subtraction as the a case, with a in the first field. For a = 6
				// and c = 10, 100 − 36 = 64, so b = 8.
				if (solving.equals("b")) {
					stepOne.setText(Main.getNumber(two) + "\u00B2"
							+ " - " + Main.getNumber(one) + "\u00B2"
							+ " = " + "b\u00B2");
					stepTwo.setText(Main.getNumber(twosq) + " - "
							+ Main.getNumber(onesq) + " = " + "b\u00B2");
					stepThree.setText(Main.getNumber(twosq - onesq) + " = "
							+ "b\u00B2");
					stepFour.setText(Main.getNumber(Math.sqrt(twosq - onesq)));
					stepFive.setText("b = "
							+ Main.getNumber(Math.sqrt(twosq - onesq)));
					Double b = Math.sqrt((Math.pow((two), 2)) - (Math.pow((one), 2)));
					answer.setText("b = " + Main.getNumber(b));
				}

				// Finding the hypotenuse adds the two squares, so the ordering guard above skips
				// this case. For a = 5 and b = 12, 25 + 144 = 169, so c = 13.
				if (solving.equals("c")) {
					stepOne.setText(Main.getNumber(one) + "\u00B2"
							+ " + " + Main.getNumber(two) + "\u00B2"
							+ " = " + "c\u00B2");
					stepTwo.setText(Main.getNumber(onesq) + " + "
							+ Main.getNumber(twosq) + " = " + "c\u00B2");
					stepThree.setText(Main.getNumber(onesq + twosq) + " = "
							+ "c\u00B2");
					// stepFour shows the bare square root, and stepFive repeats it with the side
					// label.
					stepFour.setText(Main.getNumber(Math.sqrt(twosq + onesq)));
					stepFive.setText("c = "
							+ Main.getNumber(Math.sqrt(twosq + onesq)));
					Double c = Math.sqrt((Math.pow((one), 2)) + (Math.pow((two), 2)));
					answer.setText("C = " + Main.getNumber(c));
				}

				// Any value of solving reaches this line, but only the branch whose key matches it
				// has written the steps and answer.
				answer.setVisibility(View.VISIBLE);
				}
				else {
					Toast.makeText(mContext, "Please enter all valid values",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Maps the chosen spinner label to the key the solve listener compares against. When a leg is
	 * chosen, the hints put the hypotenuse c in the second field, which is what the subtraction
	 * branches and the ordering guard expect.
	 */
	public class pythagoreanSpinner implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			if (parent.getItemAtPosition(pos).toString().equals("a")) {
				solving = "a";
				_input1.setHint("b");
				_input2.setHint("c");
				// Step three says subtract for a leg and add for the hypotenuse, matching the
				// operator the solve branches write into the first three step lines.
				_stepThree.setText("Step three: subtract");
				equation.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pythagorean_equation_a));
			}
			if (parent.getItemAtPosition(pos).toString().equals("b")) {
				solving = "b";
				_input1.setHint("a");
				_input2.setHint("c");
				_stepThree.setText("Step three: subtract");
				equation.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pythagorean_equation_b));
			}
			if (parent.getItemAtPosition(pos).toString().equals("c")) {
				solving = "c";
				_input1.setHint("a");
				_input2.setHint("b");
				_stepThree.setText("Step three: add");
				equation.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pythagorean_equation_base));
			}
		}

		/**
		 * When nothing is selected, solving, the hints and the equation image stay as they were.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
}

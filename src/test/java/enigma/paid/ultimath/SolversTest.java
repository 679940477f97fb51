/*
 * Robolectric tests of the solvers that have their own layouts: the distance formula, the number
 * base and temperature converters, the quadratic formula, radical simplification, Heron's formula,
 * the Pythagorean theorem and the triangular pyramid surface area. A last group checks the
 * multi_input screens' locked and unlocked extras. Each test opens its screen through Main's
 * buttons with Launch, types into fields by id, presses solve, and reads back view text,
 * visibility or a ViewFlipper's displayed page. Bad or empty input is checked through the latest
 * toast. Step-by-step parts are checked both before and after the activation flag is stored.
 */
package enigma.paid.ultimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The solver screens with their own layouts, the step-by-step parts locked and unlocked, and bad input. */
@RunWith(RobolectricTestRunner.class)
public class SolversTest {

	/**
	 * The toast a locked screen shows when its step-by-step button is pressed; the radical and
	 * Heron tests compare against it exactly.
	 */
	static final String LOCKED_STEPS = "You must have the unlocked version to use this feature, please check out Quadratic Formula Solver for an example of Step By Step (includes equation!)";

	private static void type(Activity screen, int field, String value) {
		((EditText) screen.findViewById(field)).setText(value);
	}

	private static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	private static int page(Activity screen, int flipper) {
		return ((ViewFlipper) screen.findViewById(flipper)).getDisplayedChild();
	}

	private static void solve(Activity screen) {
		screen.findViewById(R.id.solve).performClick();
	}

	private static void select(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		// Idling lets the spinner's selection callback, delivered through the main looper, run
		// before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void solveQuadratic(Activity screen, String a, String b, String c) {
		type(screen, R.id.A, a);
		type(screen, R.id.B, b);
		type(screen, R.id.C, c);
		solve(screen);
	}

	@Test
	public void distanceFormulaGivesDistanceAndMidpointAndStepsOnlyWhenUnlocked() throws Exception {
		Main main = Launch.main();
		// Solving with all fields empty only toasts and leaves the distance empty. Then (0, 0) to
		// (3, 4) gives √(9 + 16) = 5 and midpoint (1.5, 2), with whole numbers printed without a
		// decimal part.
		Activity locked = Launch.open(main, R.id.Algebra, R.id.Distance_Formula);
		solve(locked);
		assertEquals("Please enter all valid numbers", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(locked, R.id.distance));
		type(locked, R.id.x1, "0");
		type(locked, R.id.y1, "0");
		type(locked, R.id.x2, "3");
		type(locked, R.id.y2, "4");
		solve(locked);
		assertEquals("Distance: 5 units", text(locked, R.id.distance));
		assertEquals("Midpoint: (1.5, 2)", text(locked, R.id.midpoint));
		assertEquals(View.VISIBLE, locked.findViewById(R.id.unlock).getVisibility());
		assertNull(locked.findViewById(R.id.Step_by_step_explain));

		// After the flag is stored, the next distance screen hides its unlock view and fills its
		// steps: (-1, 2) to (2, 6) gives differences 3 and 4.
		Launch.activate();
		Activity unlocked = Launch.open(main, R.id.Distance_Formula);
		type(unlocked, R.id.x1, "-1");
		type(unlocked, R.id.y1, "2");
		type(unlocked, R.id.x2, "2");
		type(unlocked, R.id.y2, "6");
		solve(unlocked);
		assertEquals(View.GONE, unlocked.findViewById(R.id.unlock).getVisibility());
		assertTrue(text(unlocked, R.id.Step_by_step_explain).contains("d = √(3² + 4²)"));
		assertEquals("Midpoint: (0.5, 4)", text(unlocked, R.id.midpoint));
	}

	@Test
	public void numberBaseConverterShowsAllFourBasesAndRefusesADigitTheBaseLacks() throws Exception {
		Activity converter = Launch.open(Launch.main(), R.id.Converters, R.id.Number_Base);
		// Position 3 is base 16: "ff" is 255, which is 11111111 in binary, 377 in octal and FF in
		// hexadecimal.
		select(converter, R.id.Number_base_spinner, 3);
		type(converter, R.id.number_base_converter_input, "ff");
		solve(converter);
		assertEquals("Decimal: 255", text(converter, R.id.decimal));
		assertEquals("Binary: 11111111", text(converter, R.id.binary));
		assertEquals("Octal: 377", text(converter, R.id.octal));
		assertEquals("Hexadecimal: FF", text(converter, R.id.hexadecimal));

		// Position 1 is base 2, where the digit 2 is invalid; the failed parse only toasts, so the
		// earlier decimal text remains.
		select(converter, R.id.Number_base_spinner, 1);
		type(converter, R.id.number_base_converter_input, "102");
		solve(converter);
		assertEquals("Please be sure to enter all valid values", ShadowToast.getTextOfLatestToast());
		assertEquals("Decimal: 255", text(converter, R.id.decimal));
		type(converter, R.id.number_base_converter_input, "");
		// Reset, so the assertion sees a toast from this empty-field solve and not the one before.
		ShadowToast.reset();
		solve(converter);
		assertEquals("Please be sure to enter all valid values", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void temperatureConverterConvertsFromTheChosenScaleAndHidesItsRow() throws Exception {
		Activity converter = Launch.open(Launch.main(), R.id.Converters, R.id.Temperature_Converter);
		// The default input scale is Fahrenheit: 212 °F is (212 - 32)⋅5/9 = 100 Celsius and (212 -
		// 32)⋅4/9 = 80 Reaumur, and the input scale's own row is hidden.
		solve(converter);
		assertEquals("Please be sure to enter all valid values", ShadowToast.getTextOfLatestToast());
		type(converter, R.id.temperature_converter_input, "212");
		solve(converter);
		assertEquals("Celsius: 100.0", text(converter, R.id.celsius));
		assertEquals("Reaumur: 80.0", text(converter, R.id.reaumur));
		assertEquals(View.GONE, converter.findViewById(R.id.fahrenheit).getVisibility());

		// Position 1 reads Celsius: 100 is 100⋅9/5 + 32 = 212 Fahrenheit, and now the Celsius row
		// is the hidden one.
		select(converter, R.id.Temperature_converter_spinner, 1);
		type(converter, R.id.temperature_converter_input, "100");
		solve(converter);
		assertEquals("Fahrenheit: 212.0", text(converter, R.id.fahrenheit));
		assertEquals(View.VISIBLE, converter.findViewById(R.id.fahrenheit).getVisibility());
		assertEquals(View.GONE, converter.findViewById(R.id.celsius).getVisibility());
	}

	@Test
	public void quadraticFormulaGivesTwoOneOrImaginaryRootsWithFreeSteps() throws Exception {
		Activity quadratic = Launch.open(Launch.main(), R.id.Algebra, R.id.Quadratic_Formula);
		// With empty fields the answer block stays hidden and only a toast appears.
		solve(quadratic);
		assertEquals("Please enter all valid numbers", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, quadratic.findViewById(R.id.AnswerBlock).getVisibility());

		// x² - 3x + 2 has discriminant 9 - 8 = 1, so (3 ± 1)/2 gives 2 and 1; x² + 2x + 1 has
		// discriminant 0 and the single answer -1.
		solveQuadratic(quadratic, "1", "-3", "2");
		assertEquals("Solution 1 = 2\nSolution 2 = 1", text(quadratic, R.id.quadratic));
		solveQuadratic(quadratic, "1", "2", "1");
		assertEquals("Answer = -1", text(quadratic, R.id.quadratic));
		// b = 100000 makes b² = 10000000000, which the step text must print in full.
		solveQuadratic(quadratic, "1", "100000", "0");
		assertTrue(text(quadratic, R.id.quadratic_step_two).contains(" = 10000000000\n"));
		// x² + 8 has discriminant -32, and √-32 = 4 i √2, so the answer is 0 ± 4 i √2 over 2, the
		// same text as the last step.
		solveQuadratic(quadratic, "1", "0", "8");
		assertEquals("0 ± 4 i √2\n2", text(quadratic, R.id.quadratic));
		assertEquals("0 ± 4 i √2\n2", text(quadratic, R.id.quadratic_step_three));

		// The step-by-step page opens here without activation.
		quadratic.findViewById(R.id.step_by_step).performClick();
		assertEquals(1, page(quadratic, R.id.Solver_SBS_ViewFlipper));
	}

	@Test
	public void radicalSimplificationTakesOutSquaresAndShowsTheIForNegatives() throws Exception {
		Activity radical = Launch.open(Launch.main(), R.id.Algebra, R.id.Radical_Simplification);
		solve(radical);
		assertEquals("Please enter all valid numbers", ShadowToast.getTextOfLatestToast());
		// 72 = 36⋅2 gives 6√2, -8 = -(4⋅2) gives 2 i √2, -49 is a perfect square giving 7 i, and 7
		// has no square factor.
		type(radical, R.id.input, "72");
		solve(radical);
		assertEquals("Simplified Radical: 6√2", text(radical, R.id.answer));
		type(radical, R.id.input, "-8");
		solve(radical);
		assertEquals("Simplified Radical: 2 i √2", text(radical, R.id.answer));
		type(radical, R.id.input, "-49");
		solve(radical);
		assertEquals("The input is a perfect square! The answer is: 7 i", text(radical, R.id.answer));
		type(radical, R.id.input, "7");
		solve(radical);
		assertEquals("Input is already simplifed!", text(radical, R.id.answer));

		// Locked, the step button only toasts and the flipper stays on its first page.
		radical.findViewById(R.id.step_by_step).performClick();
		assertEquals(LOCKED_STEPS, ShadowToast.getTextOfLatestToast());
		assertEquals(0, page(radical, R.id.Flipper));
	}

	@Test
	public void heronsFormulaSolvesAndOpensItsStepsOnlyWhenUnlocked() throws Exception {
		Main main = Launch.main();
		Activity locked = Launch.open(main, R.id.Geometry, R.id.Herons_Formula);
		solve(locked);
		assertEquals("Please enter all valid numbers", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, locked.findViewById(R.id.answer).getVisibility());
		// Sides 3, 4 and 5 give s = 6 and √(6⋅3⋅2⋅1) = 6.
		type(locked, R.id.input_one, "3");
		type(locked, R.id.input_two, "4");
		type(locked, R.id.input_three, "5");
		solve(locked);
		assertEquals("Area of the triangle: 6units²", text(locked, R.id.answer));
		locked.findViewById(R.id.step_by_step).performClick();
		assertEquals(LOCKED_STEPS, ShadowToast.getTextOfLatestToast());
		assertEquals(0, page(locked, R.id.Solver_SBS_ViewFlipper));

		Launch.activate();
		Activity unlocked = Launch.open(main, R.id.Herons_Formula);
		// Unlocked, the step button flips to page 1 and the solver button flips back to page 0.
		unlocked.findViewById(R.id.step_by_step).performClick();
		assertEquals(1, page(unlocked, R.id.Solver_SBS_ViewFlipper));
		unlocked.findViewById(R.id.solver).performClick();
		assertEquals(0, page(unlocked, R.id.Solver_SBS_ViewFlipper));
	}

	@Test
	public void pythagoreanTheoremSolvesTheSideTheSpinnerPicks() throws Exception {
		Activity pythagoras = Launch.open(Launch.main(), R.id.Geometry, R.id.Pythagoreans_Theorem);
		// With the spinner untouched the hypotenuse is solved: √(9 + 16) = 5. Position 0 solves
		// leg a from 3 and a hypotenuse of 5: √(25 - 9) = 4.
		type(pythagoras, R.id.input_one, "3");
		type(pythagoras, R.id.input_two, "4");
		solve(pythagoras);
		assertEquals("C = 5", text(pythagoras, R.id.answer));
		select(pythagoras, R.id.pythagoreans_spinner, 0);
		type(pythagoras, R.id.input_two, "5");
		solve(pythagoras);
		assertEquals("a = 4", text(pythagoras, R.id.answer));
		assertEquals("25 - 9 = a²", text(pythagoras, R.id.step_two));
	}

	@Test
	public void triangularPyramidSurfaceAreaOpensFromSearchAndSolvesBothPages() throws Exception {
		Launch.activate();
		// The solver is opened from a search pick, which needs the flag stored first; Launch.start
		// builds the screen Main asked for.
		Main main = org.robolectric.Robolectric.buildActivity(Main.class, MainTest.pick("pyramid", "Surface Area of a Triangular Pyramid")).setup().get();
		Activity pyramid = Launch.start(main, shadowOf(main).getNextStartedActivity());
		type(pyramid, R.id.input_one, "3");
		type(pyramid, R.id.input_two, "4");
		type(pyramid, R.id.input_three, "5");
		solve(pyramid);
		assertEquals("Surface Area of the triangular pyramid:\n 36 units²", text(pyramid, R.id.answer));

		// The irregular button moves to the second page, which has its own fields, so solving with
		// them empty fails with a toast.
		pyramid.findViewById(R.id.irregular).performClick();
		assertEquals(1, page(pyramid, R.id.triangular_pyramid_ViewFlipper));
		solve(pyramid);
		assertEquals("Please enter all valid numbers", ShadowToast.getTextOfLatestToast());
		type(pyramid, R.id.input_one_two, "3");
		type(pyramid, R.id.input_two_two, "4");
		type(pyramid, R.id.input_three_two, "5");
		type(pyramid, R.id.input_four, "6");
		type(pyramid, R.id.input_five, "2");
		solve(pyramid);
		assertEquals("Surface Area: 21 units²", text(pyramid, R.id.step_two));
		pyramid.findViewById(R.id.step_by_step).performClick();
		assertEquals(1, page(pyramid, R.id.Solver_SBS_ViewFlipper));
	}

	@Test
	public void multiInputScreenShowsItsUnlockTextLockedAndItsEquationUnlocked() throws Exception {
		Main main = Launch.main();
		// Locked, a failed solve leaves the answer empty, the unlock view shows and no step view
		// exists. The diagram image is set in both states; only the unlocked screen's equation
		// image is checked.
		Activity locked = Launch.open(main, R.id.Geometry, R.id.Perimeter_Circumference, R.id.perimeter_circle);
		solve(locked);
		assertEquals("Please enter all valid numbers", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(locked, R.id.answer));
		assertEquals(View.VISIBLE, locked.findViewById(R.id.unlock).getVisibility());
		assertNull(locked.findViewById(R.id.Step_by_step_explain));
		assertNotNull(locked.findViewById(R.id.diagram).getBackground());

		Launch.activate();
		Activity unlocked = Launch.open(main, R.id.perimeter_circle);
		assertEquals(View.GONE, unlocked.findViewById(R.id.unlock).getVisibility());
		assertNotNull(unlocked.findViewById(R.id.diagram).getBackground());
		assertNotNull(unlocked.findViewById(R.id.equation_image).getBackground());
	}

	/**
	 * Opens a solver from Main's current page, fills the shared inputs in order and returns the
	 * step text; the flag must be stored before the screen opens, or the step view is absent.
	 */
	private static String steps(Main main, int solver, String... values) throws Exception {
		Activity screen = Launch.open(main, solver);
		for (int i = 0; i < values.length; i++) type(screen, MultiInputScreensTest.INPUTS[i], values[i]);
		solve(screen);
		return text(screen, R.id.Step_by_step_explain);
	}

	/**
	 * The resource id that the equation image's background drawable was built from, so each
	 * screen's own equation can be told apart.
	 */
	private static int equation(Main main, int solver) throws Exception {
		return shadowOf(Launch.open(main, solver).findViewById(R.id.equation_image).getBackground()).getCreatedFromResId();
	}

	@Test
	public void unlockedScreensShowTheirOwnEquationAndStepsOfTheFormulaTheAnswerUses() throws Exception {
		Main main = Launch.main();
		Launch.activate();
		assertEquals(R.drawable.area_circle_equation, equation(main, R.id.area_circle));
		assertEquals(R.drawable.volume_sphere_equation, equation(main, R.id.volume_sphere));
		// Sector with r = 2 and 90°: 90/360 = 0.25 and 2² = 4. The trapezoidal prism with 3, 5, 2,
		// 4 gives (1/2)⋅(3+5)⋅2⋅4 = 32, the same as its volume case in the parameterised test.
		String sector = steps(main, R.id.area_sector, "2", "90");
		assertTrue(sector, sector.contains("(90/360)⋅ π ⋅ 2²") && sector.contains("(0.25)⋅ π ⋅ 4"));
		String ellipse = steps(main, R.id.perimeter_ellipse, "3", "4");
		assertTrue(ellipse, ellipse.contains("C = π ⋅ √ 2 ⋅ 3² + 4²"));
		String pyramid = steps(main, R.id.surface_area_pyramid, "3", "4", "5");
		assertTrue(pyramid, pyramid.contains("SA = 3 ⋅ 4 + 35"));
		assertTrue(steps(main, R.id.volume_trapezoidal_prism, "3", "5", "2", "4").contains("V = (1/2) ⋅ (3+5) ⋅2 ⋅ 4"));
	}
}

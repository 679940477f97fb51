/*
 * Parameterised Robolectric test with one case per geometry solver that shares the multi_input
 * layout. Each case names the expected activity class and the sub-menu and solver buttons that
 * reach it from Main's Geometry page. It also gives the values for the first input fields in
 * order, and the exact answer text. The single test opens the solver twice from the same Main,
 * once locked and once after the activation flag is stored. It checks the answer both times, and
 * that a step view exists only the second time.
 */
package enigma.paid.ultimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Each geometry screen on the shared multi_input layout, opened from Main's menus, solves good input. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MultiInputScreensTest {

	/**
	 * The input fields in fill order: values[i] goes into INPUTS[i], so a case can give at most
	 * five values, and fields past values.length keep empty text.
	 */
	static final int[] INPUTS = {R.id.input_one, R.id.input_two, R.id.input_three, R.id.input_four, R.id.input_five};

	/**
	 * The {0} pattern labels each run with its screen name.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		// Expected texts are matched character for character, wording and line breaks included.
		// Examples: AreaCircle with r = 3 gives π⋅9 ≈ 28.274, shown as 28.27. CircumferenceSector
		// with r = 2 and 90° gives an arc of π plus 2r = 4, so 7.14. VolumeCube 2000 prints
		// 8000000000 in full, and VolumeTriangularPyramid 3, 4, 5 gives (1/3)⋅(1/2⋅3⋅4)⋅5 = 10.
		return Arrays.asList(new Object[][] {
			{"AreaCircle", R.id.Area, R.id.area_circle, new String[] {"3"}, "Area of the circle: \n28.27 units²"},
			{"AreaEllipse", R.id.Area, R.id.area_ellipse, new String[] {"3", "2"}, "Area of the eclipse: \n18.85 units²"},
			{"AreaParallelogram", R.id.Area, R.id.area_parallelogram, new String[] {"3", "4"}, "Area of the parallelogram:\n 12 units²"},
			{"AreaPentagon", R.id.Area, R.id.area_pentagon, new String[] {"4", "2"}, "Area of the pentagon: \n20 units²"},
			{"AreaRectangle", R.id.Area, R.id.area_rectangle, new String[] {"3", "4.5"}, "Area of the rectangle: \n13.5 units²"},
			{"AreaSector", R.id.Area, R.id.area_sector, new String[] {"2", "90"}, "Area of the sector: \n3.14 units²"},
			{"AreaSquare", R.id.Area, R.id.area_square, new String[] {"5"}, "Area: 25 units²"},
			{"AreaTrapezoid", R.id.Area, R.id.area_trapezoid, new String[] {"3", "5", "2"}, "Area of the trapezoid: \n8 units²"},
			{"AreaTriangle", R.id.Area, R.id.area_triangle, new String[] {"4", "3"}, "Area of the triangle: \n6 units²"},
			{"CircumferenceCircle", R.id.Perimeter_Circumference, R.id.perimeter_circle, new String[] {"1"}, "Area of the circle: 6.28 units"},
			{"CircumferenceEllipse", R.id.Perimeter_Circumference, R.id.perimeter_ellipse, new String[] {"3", "2"}, "Circumference of the ellipse: \n16.02 units"},
			{"PerimeterParallelogram", R.id.Perimeter_Circumference, R.id.perimeter_parallelogram, new String[] {"4", "3"}, "Perimeter of the parallelogram:\n 14 units"},
			{"PerimeterRectangle", R.id.Perimeter_Circumference, R.id.perimeter_rectangle, new String[] {"4", "3"}, "Perimeter of the rectangle:\n 14 units"},
			{"CircumferenceSector", R.id.Perimeter_Circumference, R.id.perimeter_sector, new String[] {"2", "90"}, "Circumference of the Sector:\n 7.14 units"},
			{"PerimeterSquare", R.id.Perimeter_Circumference, R.id.perimeter_square, new String[] {"5"}, "Perimeter of the square: \n20 units"},
			{"PerimeterTrapezoid", R.id.Perimeter_Circumference, R.id.perimeter_trapezoid, new String[] {"3", "4", "5", "6"}, "Perimeter of the trapezoid:\n 18 units"},
			{"PerimeterTriangle", R.id.Perimeter_Circumference, R.id.perimeter_triangle, new String[] {"3", "4", "5"}, "Perimeter of the triangle:\n 12 units"},
			{"SurfaceAreaCone", R.id.Surface_Area, R.id.surface_area_cone, new String[] {"3", "4"}, "Surface Area of the cone:\n 75.4 units²"},
			{"SurfaceAreaCube", R.id.Surface_Area, R.id.surface_area_cube, new String[] {"2"}, "Surface Area of the cube:\n 24 units²"},
			{"SurfaceAreaCylander", R.id.Surface_Area, R.id.surface_area_cylander, new String[] {"1", "2"}, "Surface Area of the cylander:\n 18.85 units²"},
			{"SurfaceAreaPyramid", R.id.Surface_Area, R.id.surface_area_pyramid, new String[] {"3", "4", "5"}, "Surface Area of the pyramid:\n 47 units²"},
			{"SurfaceAreaRectangularPrism", R.id.Surface_Area, R.id.surface_area_rectangular_prism, new String[] {"2", "3", "4"}, "Surface Area of the rectangular prism:\n 52 units²"},
			{"SurfaceAreaSphere", R.id.Surface_Area, R.id.surface_area_sphere, new String[] {"1"}, "Surface Area of the sphere:\n 12.57 units²"},
			{"SurfaceAreaTrapezoidalPrism", R.id.Surface_Area, R.id.surface_area_trapezoidal_prism, new String[] {"3", "5", "2", "4", "6"}, "Surface Area of the trapezoidal prism:\n 112 units²"},
			{"SurfaceAreaTriangularPrism", R.id.Surface_Area, R.id.surface_area_triangular_prism, new String[] {"3", "4", "5", "4", "10"}, "Surface Area of the triangular prism:\n 136 units²"},
			{"VolumeCone", R.id.Volume, R.id.volume_cone, new String[] {"3", "4"}, "Volume of the cone:\n 37.7 units³"},
			{"VolumeCube", R.id.Volume, R.id.volume_cube, new String[] {"2000"}, "Volume of the cube:\n 8000000000 units³"},
			{"VolumeCylander", R.id.Volume, R.id.volume_cylander, new String[] {"1", "2"}, "Volume of the cylander:\n 6.28 units³"},
			{"VolumePyramid", R.id.Volume, R.id.volume_pyramid, new String[] {"30", "100", "10"}, "Volume of the pyramid:\n 10000 units³"},
			{"VolumeRectangularPrism", R.id.Volume, R.id.volume_rectangular_prism, new String[] {"2", "3", "4"}, "Volume of the rectangular prism:\n 24 units³"},
			{"VolumeSphere", R.id.Volume, R.id.volume_sphere, new String[] {"3"}, "Volume of the sphere:\n 113.1 units³"},
			{"VolumeTrapezoidalPrism", R.id.Volume, R.id.volume_trapezoidal_prism, new String[] {"3", "5", "2", "4"}, "Volume of the Trapezoidal Prism: \n32 units³"},
			{"VolumeTriangularPrism", R.id.Volume, R.id.volume_triangular_prism, new String[] {"4", "3", "10"}, "Volume of the triangular prism:\n 60 units³"},
			{"VolumeTriangularPyramid", R.id.Volume, R.id.volume_triangular_pyramid, new String[] {"3", "4", "5"}, "Volume of the triangular pyramid:\n 10 units³"},
		});
	}

	/**
	 * One case's parameters, set by the runner through the constructor in the order each row lists
	 * them.
	 */
	private final String screen;
	private final int menu, button;
	private final String[] values;
	private final String expected;

	public MultiInputScreensTest(String screen, int menu, int button, String[] values, String expected) {
		this.screen = screen;
		this.menu = menu;
		this.button = button;
		this.values = values;
		this.expected = expected;
	}

	/**
	 * Opens the screen by clicking buttons on Main, checks that it is the expected class, fills
	 * the inputs, presses solve and compares the answer text; returns the screen for the step
	 * check.
	 */
	private Activity solve(Main main, int... buttons) throws Exception {
		Activity solver = Launch.open(main, buttons);
		assertEquals(screen, solver.getClass().getSimpleName());
		for (int i = 0; i < values.length; i++) ((EditText) solver.findViewById(INPUTS[i])).setText(values[i]);
		solver.findViewById(R.id.solve).performClick();
		assertEquals(expected, ((TextView) solver.findViewById(R.id.answer)).getText().toString());
		return solver;
	}

	@Test
	public void solvesFromMainsMenuLockedAndUnlocked() throws Exception {
		Main main = Launch.main();
		// Locked, the layout has no step view at all, so the lookup is null; this first open walks
		// Geometry, the sub-menu and then the solver.
		assertNull(solve(main, R.id.Geometry, menu, button).findViewById(R.id.Step_by_step_explain));
		Launch.activate();
		// Main is still on the sub-menu page, so the solver button alone opens the second screen,
		// which is created after the flag is stored and so shows its steps.
		TextView steps = (TextView) solve(main, button).findViewById(R.id.Step_by_step_explain);
		assertTrue(steps.getText().toString().startsWith("Step one: Substitute"));
	}
}

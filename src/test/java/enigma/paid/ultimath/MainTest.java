/*
 * Robolectric tests of Main, the menu activity. They cover its first-launch update dialog and the
 * ViewFlipper pages that its buttons, back key and back gesture move between. They check that the
 * page survives recreation and cover the activation check sent as a broadcast. They also cover
 * search, which is refused while locked and starts the picked solver when unlocked. Each test
 * launches Main through Launch the way the home screen would, and reads the shown page as the
 * flipper's displayed child index, compared to Main's page constants.
 */
package enigma.paid.ultimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import enigma.paid.ultimath.algebra.DistanceFormula;
import enigma.paid.ultimath.converters.NumberBaseConverter;
import enigma.paid.ultimath.geometry.AreaCircle;
import enigma.paid.ultimath.geometry.VolumeTriangularPyramid;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static int page(Main main) {
		return ((ViewFlipper) main.findViewById(R.id.Flipper)).getDisplayedChild();
	}

	@Test
	public void startShowsTheMainMenuAndTheUpdateDialogOncePerVersion() {
		Main main = Launch.main();
		assertEquals(Main.MAIN_SCREEN, page(main));
		assertEquals("Ultimath", ((TextView) main.findViewById(R.id.Title)).getText().toString());
		assertEquals("Algebra", ((TextView) main.findViewById(R.id.Algebra)).getText().toString());
		assertNotNull(main.findViewById(R.id.Converters));
		assertNotNull(main.findViewById(R.id.Geometry));

		// The dialog appears on the first launch: its negative button opens a web page through an
		// ACTION_VIEW intent, and its positive one records update = 1 in the "Ultimath"
		// preferences.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("New Update!", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs whatever the button click posted before the started activity
		// is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent twitter = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals(Uri.parse("https://twitter.com/#!/exampledev"), twitter.getData());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, main.getSharedPreferences("Ultimath", Context.MODE_PRIVATE).getInt("update", 0));
		// Resetting clears the first dialog, so a null latest dialog proves that the second
		// launch, with update already stored, shows none.
		ShadowDialog.reset();
		Launch.main();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuButtonsTurnToTheirPagesAndStartTheirSolvers() {
		Main main = Launch.main();
		// Each pair is a button and the page it should show. The clicks chain from page to page,
		// and findViewById reaches buttons on hidden pages because the flipper keeps every page as
		// a child.
		int[][] paths = {
				{R.id.Algebra, Main.ALGEBRA_SOLVERS}, {R.id.Geometry, Main.GEOMETRY_SOLVERS},
				{R.id.Converters, Main.CONVERTER_SOLVERS}, {R.id.Area, Main.AREA_SOLVERS},
				{R.id.Perimeter_Circumference, Main.PERIMETER_SOLVERS},
				{R.id.Surface_Area, Main.SURFACE_AREA_SOLVERS}, {R.id.Volume, Main.VOLUME_SOLVERS}};
		for (int[] path : paths) {
			main.findViewById(path[0]).performClick();
			assertEquals(path[1], page(main));
		}
		// Only the intent Main asks to start is checked; the solver screen itself is not built.
		main.findViewById(R.id.volume_triangular_pyramid).performClick();
		assertEquals(VolumeTriangularPyramid.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Each back press goes up one level, from Volume to Geometry's page and then to the main
		// screen; there a real down/up key pair is passed on and finishes the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Main.GEOMETRY_SOLVERS, page(main));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Main.MAIN_SCREEN, page(main));
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void backGestureGoesUpOneLevel() {
		Main main = Launch.main();
		main.findViewById(R.id.Geometry).performClick();
		main.findViewById(R.id.Area).performClick();
		GestureOverlayView overlay = (GestureOverlayView) main.findViewById(R.id.gestures);
		// A stroke 270 pixels to the right along y = 200 over 100 ms takes the Area page back to
		// Geometry's; idling for a second lets the overlay's delayed handling run before the page
		// is read.
		long t = SystemClock.uptimeMillis();
		overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 200, 0));
		for (int i = 1; i < 10; i++) {
			overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 30 + 30 * i, 200, 0));
		}
		overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 200, 0));
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertEquals(Main.GEOMETRY_SOLVERS, page(main));
	}

	@Test
	public void thePageShownSurvivesARotation() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class, Launch.launcher()).setup();
		controller.get().findViewById(R.id.Converters).performClick();
		// recreate destroys and rebuilds the activity as a rotation would, so the page has to
		// carry over to the new instance.
		controller.recreate();
		assertEquals(Main.CONVERTER_SOLVERS, page(controller.get()));
	}

	@Test
	public void unlockWithNoKeyAppRefusesAndStaysLocked() throws Exception {
		Main main = Launch.main();
		// Reset first, so the latest dialog is the progress dialog the menu item opens and not the
		// update dialog.
		ShadowDialog.reset();
		shadowOf(main).clickMenuItem(R.id.unlock);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// No app answers the verification broadcast here, so the screen has to give up on its own;
		// 15 seconds bounds the wait.
		Launch.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().startsWith("Full version"), 15000);
		assertEquals("Full version could not be activated, please make sure activator is still installed",
				ShadowToast.getTextOfLatestToast());
		Launch.waitFor(() -> !progress.isShowing(), 2000);
		assertFalse(progress.isShowing());
		assertFalse(Launch.activated());
		boolean asked = false;
		// Looks through every broadcast the application sent for the verification action.
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			asked |= "xynteq.ultimath.key.check.verification".equals(sent.getAction());
		}
		assertTrue(asked);

		shadowOf(main).clickMenuItem(R.id.exit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void startUpReChecksAStoredUnlockAndDeactivatesWithNoAnswer() throws Exception {
		// A stored flag is checked again at start-up; with no answer, Main clears it and says so.
		Launch.activate();
		Launch.main();
		Launch.waitFor(() -> !Launch.activated(), 15000);
		assertFalse(Launch.activated());
		assertEquals("This application was deactivated, please keep the unlocker installed.",
				ShadowToast.getTextOfLatestToast());
	}

	/** What the platform calls on the search key. */
	private static void pressSearch(android.app.Activity screen) {
		// The search key must be consumed even when locked, which answers with a toast instead of
		// a search dialog.
		assertTrue(screen.onSearchRequested());
	}

	@Test
	public void lockedSearchKeyAsksForTheKeyOnEveryScreen() throws Exception {
		Main main = Launch.main();
		pressSearch(main);
		assertEquals("To use the search function, please purchase Ultimath Key", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		AreaCircle circle = Launch.open(main, R.id.Geometry, R.id.Area, R.id.area_circle);
		pressSearch(circle);
		assertEquals("To use the search function, please purchase Ultimath Key", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockedSearchPickOpensNothing() throws Exception {
		Main main = Launch.main();
		// A record URI as the search dialog would deliver it; while locked, Main starts nothing.
		main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(UltimathProvider.CONTENT_URI, "11")));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("You must have the unlocked version to use this feature", ShadowToast.getTextOfLatestToast());
	}

	/** What the search dialog does with a picked suggestion: ACTION_VIEW to Main with the record's URI. */
	static Intent pick(String typed, String name) {
		// Queries the provider's suggestion path with the typed text as the selection argument. It
		// then walks the rows for one whose first text column equals name and builds the Main
		// intent from that row's data id; no match fails the test.
		android.database.Cursor suggestions = RuntimeEnvironment.getApplication().getContentResolver().query(
				Uri.withAppendedPath(Uri.parse("content://" + UltimathProvider.AUTHORITY), android.app.SearchManager.SUGGEST_URI_PATH_QUERY),
				null, null, new String[] {typed}, null);
		do {
			if (name.equals(suggestions.getString(suggestions.getColumnIndexOrThrow(android.app.SearchManager.SUGGEST_COLUMN_TEXT_1)))) {
				String id = suggestions.getString(suggestions.getColumnIndexOrThrow(android.app.SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
				return new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(UltimathProvider.CONTENT_URI, id))
						.setClass(RuntimeEnvironment.getApplication(), Main.class);
			}
		} while (suggestions.moveToNext());
		throw new AssertionError(name + " not suggested for " + typed);
	}

	@Test
	public void unlockedSearchOpensThePickedSolver() throws Exception {
		Launch.activate();
		// Launching Main with the picked intent starts the solver at once; "NUMBER" finding Number
		// Converter shows that the match does not depend on case.
		Main main = Robolectric.buildActivity(Main.class, pick("dist", "Distance Formula")).setup().get();
		assertEquals(DistanceFormula.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main = Robolectric.buildActivity(Main.class, pick("NUMBER", "Number Converter")).setup().get();
		assertEquals(NumberBaseConverter.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}

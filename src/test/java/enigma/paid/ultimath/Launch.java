package enigma.paid.ultimath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its users do, and the screens that Main starts from it. */
final class Launch {

	/**
	 * An explicit component plus MAIN/LAUNCHER matches how the home screen starts Main.
	 */
	static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Main.class));
	}

	static Main main() {
		// setup runs create, start and resume. visible attaches the window, so clicks and dialogs
		// behave as on a device.
		return Robolectric.buildActivity(Main.class, launcher()).setup().visible().get();
	}

	/** The test's own call: stores "activated" as the key app would have. */
	static void activate() {
		// commit writes synchronously, so a screen built right after this reads true.
		RuntimeEnvironment.getApplication().getSharedPreferences("Ultimath", Context.MODE_PRIVATE)
				.edit().putBoolean("activated", true).commit();
	}

	static boolean activated() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Ultimath", Context.MODE_PRIVATE)
				.getBoolean("activated", false);
	}

	/** Clicks the given buttons on Main in turn and starts the screen that the last one asks for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Main main, int... buttons) throws Exception {
		// The earlier buttons only turn Main's pages. The intent taken is the one queued by the
		// clicks.
		for (int button : buttons) main.findViewById(button).performClick();
		return (T) start(main, shadowOf(main).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	static Activity start(Activity from, Intent intent) throws Exception {
		// The screen is built with the very intent Main sent, so its extras and data reach
		// onCreate.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().visible().get();
	}

	/** Runs the main looper until the condition holds, for the screens' background threads. */
	static void waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
		// Reaching the deadline does not fail anything; callers assert after the wait.
		long deadline = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			// idle runs work posted to the main thread, and the sleep gives background threads
			// time to post it.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}
}

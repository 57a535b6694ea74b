/*
 * Drives screens under Robolectric. Its constructor sends AsyncTask work to a paused executor, so
 * nothing runs until finishBackgroundWork is called. open and login call it after each step, so
 * answers have reached the screen before the caller checks it.
 */
package com.valnenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host under Robolectric: opens screens, types, clicks and lets background work finish.
 * launch() logs in when -Demail and -Dpassword are given, then opens the screen that -Dscreen names.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	private final PausedExecutorService background = new PausedExecutorService();

	public Launcher() {
		// overrideExecutor is static, so every AsyncTask started after this line goes to this
		// Launcher's executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// the device's id, which Robolectric leaves unset
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "host-device-1");
	}

	void finishBackgroundWork() {
		// The order matters. runAll does the background work, which posts its results to the main
		// looper, and idle then delivers them to listeners such as onPostExecute. Reversed, the
		// results would wait for the next call.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	<T extends Activity> T open(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		finishBackgroundWork();
		return activity;
	}

	LoginActivity login(String email, String password) {
		LoginActivity login = open(LoginActivity.class);
		((EditText) login.findViewById(R.id.email)).setText(email);
		((EditText) login.findViewById(R.id.password)).setText(password);
		// The click queues the login request. The drain below runs it and delivers the answer, so
		// the returned screen is already finishing or has shown its toast.
		login.findViewById(R.id.login).performClick();
		finishBackgroundWork();
		return login;
	}

	@Test
	public void launch() throws Exception {
		// Echoes every Log call, including those of the SDK stubs, to the console.
		ShadowLog.stream = System.out;
		if (System.getProperty("email") != null) {
			login(System.getProperty("email"), System.getProperty("password"));
			System.out.println("Login toast: " + ShadowToast.getTextOfLatestToast());
		}
		// -Dscreen must name an Activity class in com.valnenix.ads; otherwise Class.forName or
		// asSubclass throws.
		Class<?> screen = Class.forName("com.valnenix.ads." + System.getProperty("screen"));
		Intent next = shadowOf(open(screen.asSubclass(Activity.class))).getNextStartedActivity();
		System.out.println("Hands on to: " + (next == null ? "nothing" : next.toUri(0)));
	}
}

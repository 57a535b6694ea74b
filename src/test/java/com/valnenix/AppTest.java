/*
 * Runs the app's screens under Robolectric against the local backend stub. The stub is a separate
 * Java process, started once before all tests and destroyed after them. Each test drives screens
 * through a fresh Launcher and checks what the app stored, toasted, logged or started. Most tests
 * store user id "7" first, so the screens run as if logged in.
 */
package com.valnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.valnenix.ads.AarkiAtivity;
import com.valnenix.ads.FyberActivity;
import com.valnenix.ads.SonicardActivity;
import com.valnenix.async.BaseResultAsync;
import com.valnenix.libs.Constants;
import com.valnenix.libs.UserFunctions;

import java.net.Socket;
import java.net.URI;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private static Process backend;
	private final Launcher host = new Launcher();
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startBackend() throws Exception {
		// BASE_URL must name an explicit port on 127.0.0.1. URI.getPort gives -1 when the URL has
		// no port, and the probe below always connects to 127.0.0.1.
		int port = URI.create(Constants.BASE_URL).getPort();
		// The java launcher runs Backend.java from source. Backend reads its files through a
		// relative path, so the working directory must be the project folder.
		backend = new ProcessBuilder("java", "stubs/backend/Backend.java", "" + port).start();
		// Polls up to 100 times, 100 ms apart (about 10 s), until a socket connects. If none ever
		// connects, the loop just ends and the tests run with no server.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopBackend() {
		backend.destroy();
	}

	private Activity openLoggedIn(Class<? extends Activity> screen) {
		// Stores id 7 directly, as a successful login would, before the screen is built.
		new UserFunctions().setUserID(context, "7");
		return host.open(screen);
	}

	private boolean logged(String tag, String message) {
		// Only messages equal to the whole expected text count, and only under that exact tag.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void loginKeepsUserIdOnlyForRightPassword() {
		// With the wrong password the backend answers with an error field instead of an id. The
		// screen therefore stays open, nothing is stored, and the toast shows the server's text.
		assertFalse(host.login("ann@example.com", "wrong").isFinishing());
		assertFalse(new UserFunctions().isUserLoggedIn(context));
		assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
		// This time the answer carries id 7, so the id is stored and the screen finishes.
		assertTrue(host.login("ann@example.com", "secret").isFinishing());
		assertEquals("7", new UserFunctions().getUserID(context));
	}

	@Test
	public void offerWallWhileLoggedOutStartsLogin() {
		Activity screen = host.open(SonicardActivity.class);
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offerListReachesListener() {
		JSONArray[] offers = new JSONArray[1];
		// The listener runs only when finishBackgroundWork drains the paused executor and the main
		// looper, so offers[0] is still null until then.
		new BaseResultAsync(context, false, result -> offers[0] = result).execute(Constants.OFFER_URL);
		host.finishBackgroundWork();
		assertEquals(3, offers[0].length());
	}

	@Test
	public void backendDownGivesNullToSettingsAndLogin() {
		// Nothing is expected to listen on port 1, so both requests fail. The old URLs are put
		// back in finally because these static fields are shared with every later test.
		String settingUrl = Constants.SETTING_URL, loginUrl = Constants.LOGIN_URL;
		Constants.SETTING_URL = "http://127.0.0.1:1/setting/sponsorpay";
		Constants.LOGIN_URL = "http://127.0.0.1:1/users/login";
		try {
			openLoggedIn(FyberActivity.class);
			assertTrue(logged("FyberActivity", "Config Fyber is null !"));
			host.login("ann@example.com", "secret");
			assertEquals("Login failed, try again.", ShadowToast.getTextOfLatestToast());
		} finally {
			Constants.SETTING_URL = settingUrl;
			Constants.LOGIN_URL = loginUrl;
		}
	}

	@Test
	public void fyberStartsOfferWallForResult() {
		// The SponsorPayPublisher stub copies the userId given to SponsorPay.start into the
		// intent, so the extra shows that the stored id reached start.
		ShadowActivity.IntentForResult offerWall = shadowOf(openLoggedIn(FyberActivity.class)).getNextStartedActivityForResult();
		assertEquals(24680, offerWall.requestCode);
		assertEquals("7", offerWall.intent.getStringExtra("userId"));
	}

	@Test
	public void sonicShowsOfferWallForUser() {
		openLoggedIn(SonicardActivity.class);
		// The SSAPublisher stub logs its arguments. This pins the app key, the stored id and a
		// single pageSize parameter.
		assertTrue(logged("SSAPublisher", "showOfferWall appKey=sonic-app-1 userId=7 params={pageSize=10}"));
	}

	@Test
	public void aarkiShowsAd() {
		openLoggedIn(AarkiAtivity.class);
		assertTrue(logged("AarkiActivity", "Ad shown"));
	}
}

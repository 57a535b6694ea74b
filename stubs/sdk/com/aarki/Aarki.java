// Stand-in for the Aarki ad SDK: logs what reaches it, shows no ad.
package com.aarki;

import android.app.Activity;
import android.util.Log;

public class Aarki {
	public enum Status { OK, AppNotRegistered }

	public interface AarkiListener {
		void onFinished(Status status);
	}

	private static String key;

	public static void registerApp(Activity activity, String key, String userId) {
		Log.i("Aarki", "registerApp key=" + key + " userId=" + userId);
		Aarki.key = key;
	}

	public static void showAds(Activity activity, String placementId, AarkiListener listener) {
		Log.i("Aarki", "showAds placementId=" + placementId);
		listener.onFinished(key == null || key.isEmpty() ? Status.AppNotRegistered : Status.OK);
	}
}

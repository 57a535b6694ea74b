// Stand-in for the Supersonic ad SDK: logs what reaches it, shows no offer wall.
package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.Map;

public class SSAPublisher {
	public void showOfferWall(String appKey, String userId, Map<String, String> params, OnOfferWallListener listener) {
		Log.i("SSAPublisher", "showOfferWall appKey=" + appKey + " userId=" + userId + " params=" + params);
		listener.onOWShowSuccess();
	}

	public void onResume(Activity activity) {
		Log.i("SSAPublisher", "onResume");
	}

	public void onPause(Activity activity) {
		Log.i("SSAPublisher", "onPause");
	}

	public void release(Activity activity) {
		Log.i("SSAPublisher", "release");
	}
}

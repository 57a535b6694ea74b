/*
 * Shows the Supersonic offer wall once the settings response supplies the app key. onCreate either
 * starts the settings request or sends a user who is not logged in to LoginActivity. The
 * SSAPublisher is created only in onPostExecute, so the resume, pause and destroy hooks forward to
 * it only after that, and they skip it while it is null. The offer-wall listener callbacks are all
 * no-ops here.
 */
package com.valnenix.ads;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnenix.BaseActivity;
import com.valnenix.LoginActivity;
import com.valnenix.async.BaseJSONObjectAsync;
import com.valnenix.libs.Constants;
import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SonicardActivity extends BaseActivity implements 
OnOfferWallListener, BaseJSONObjectAsync.BaseJSONObjectListener {
	
	private final String TAG = "SonicardActivity";
	private String userId = "1";
	/**
	 * Stays null until a settings response arrives, and for good if the response is null or the
	 * request fails.
	 */
	private SSAPublisher ssaPub;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (userFunctions.isUserLoggedIn(getApplicationContext())) {
            this.userId = userFunctions.getUserID(getApplicationContext());
			BaseJSONObjectAsync baseJSONObjectAsync = new BaseJSONObjectAsync(this,
					true, this);
			baseJSONObjectAsync.execute(Constants.SETTING_URL);
		} else {
			Intent intent = new Intent(SonicardActivity.this, LoginActivity.class);
			startActivity(intent);
			this.finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume can run before the async response has arrived, hence the null check.
		if (ssaPub != null) {
	        ssaPub.onResume(SonicardActivity.this);
	    }
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (ssaPub != null) {
	        ssaPub.onPause(SonicardActivity.this);
	    }
	}
	@Override
	protected void onDestroy() {
	    if (ssaPub != null) {
	        // The publisher is released before super.onDestroy, while the activity is still valid.
	        ssaPub.release(SonicardActivity.this);
	    }
	    super.onDestroy();
	}
	@Override
	public void onOWAdClosed() {

	}

	@Override
	public void onOWShowSuccess() {

	}

	@Override
	public void onOWShowFail(String msg) {

	}

	@Override
	public boolean onOWAdCredited(int amount, int creditType, boolean hasMore) {
		// Credits are not processed in this class. The method only returns false.
		return false;
	}

	@Override
	public void onGetOWCreditsFailed(String errMsg) {

	}

	@Override
	public void onOWGeneric(String k, String v) {

	}

	@Override
    public void onPostExecute(JSONObject result) {
		try {
			if(result != null) {
				String appKey = result.getString("sonic_id");
				// From here on, the lifecycle hooks forward calls to this publisher.
				ssaPub = SSAFactory.getPublisherInstance(SonicardActivity.this);
		        Map<String, String> optionalParams = new HashMap<String, String>();
		        // Optional parameters are passed as strings, so the page size is the text "10".
		        optionalParams.put("pageSize", "10");
		        ssaPub.showOfferWall(appKey, userId, optionalParams, SonicardActivity.this);
			} else {
	        	Log.e(TAG, "Config Sonic is null !");
	        }
		} catch (Exception e) {
			Log.e(TAG, e.getMessage() + " " 
		        		+ e.getCause());
        }
    }

	
}

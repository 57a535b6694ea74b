/*
 * Loads the ad settings for a logged-in user, then registers the app with Aarki and shows its ads.
 * onCreate starts a BaseJSONObjectAsync request for Constants.SETTING_URL, and the answer comes
 * back through onPostExecute on the UI thread. Users who are not logged in are sent to
 * LoginActivity instead. userId is set in onCreate before the request starts, so the callback can
 * read it.
 */
package com.valnenix.ads;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.aarki.Aarki;
import com.valnenix.BaseActivity;
import com.valnenix.LoginActivity;
import com.valnenix.R;
import com.valnenix.async.BaseJSONObjectAsync;
import com.valnenix.libs.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class AarkiAtivity extends BaseActivity implements 
BaseJSONObjectAsync.BaseJSONObjectListener {
	/**
	 * Both values come from the settings response and stay empty until onPostExecute parses them.
	 */
	private String clientSecurityKey = "";
	private String placementId = "";
	private String userId;
    private final String TAG = "AarkiActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sonic_layout);
		if (userFunctions.isUserLoggedIn(getApplicationContext())) {
            this.userId = userFunctions.getUserID(getApplicationContext());
			BaseJSONObjectAsync baseJSONObjectAsync = new BaseJSONObjectAsync(this,
					true, this);
			baseJSONObjectAsync.execute(Constants.SETTING_URL);
		} else {
			Intent intent = new Intent(AarkiAtivity.this, LoginActivity.class);
			startActivity(intent);
			// Finishing means Back from the login screen does not return to this activity.
			this.finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	@Override
    public void onPostExecute(JSONObject result) {
		// A null result means the request failed, because BaseJSONObjectAsync returns null on any
		// exception, so no ad is shown.
		if(result != null) {
			try {
				clientSecurityKey = result.getString("client_security_key");
				placementId = result.getString("placement_id");
				Log.i(TAG, placementId);
        		// Registration has to come before showAds, or the listener reports
        		// AppNotRegistered.
        		Aarki.registerApp(this,clientSecurityKey, userId);
				Aarki.showAds(this, placementId, 
						new Aarki.AarkiListener() {
							
						@Override
						public void onFinished(Aarki.Status status) {
							if(status == Aarki.Status.OK) {
								// the ad was shown
								Log.i(TAG,"Ad shown");
							} else if(status == Aarki.Status.AppNotRegistered) {
								Log.i(TAG, "This app was not registered in Aarki. "
										+ "Call registerApp to register in Aarki.");
							}
								
						}
				});
				
			}catch (JSONException e) {
				// If either key is missing, getString throws here and nothing is registered or
				// shown.
				Log.e("ERROR", e.getMessage() + 
		        		" " + e.getCause());
			}
		}
		
    }
}

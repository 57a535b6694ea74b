/*
 * Opens the SponsorPay offer wall for the logged-in user, using ids read from the settings
 * response. onCreate either starts a BaseJSONObjectAsync request for Constants.SETTING_URL or
 * sends the user to LoginActivity. onPostExecute then starts SponsorPay with the app id, the user
 * id and the token, and launches the offer-wall intent.
 */
package com.valnenix.ads;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnenix.BaseActivity;
import com.valnenix.LoginActivity;
import com.valnenix.R;
import com.valnenix.async.BaseJSONObjectAsync;
import com.valnenix.libs.Constants;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;

import org.json.JSONObject;

public class FyberActivity extends BaseActivity implements 
BaseJSONObjectAsync.BaseJSONObjectListener {
	
	private final String TAG = "FyberActivity";
	/**
	 * The default "1" is replaced in onCreate when the user is logged in. Otherwise the activity
	 * finishes before any request is made.
	 */
	private String userId = "1";
	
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
			Intent intent = new Intent(FyberActivity.this, LoginActivity.class);
			startActivity(intent);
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
	}
	
	@Override
    public void onPostExecute(JSONObject result) {
		try {
			if(result != null) {
				String appId = result.getString("s_app_id");
				Log.i(TAG, "appId: " + appId);
	            String securityToken = result.getString("s_security_token");
	            // SponsorPay is started with the response values before the offer-wall intent is
	            // built from it.
	            SponsorPay.start(appId, userId, securityToken, this);
	            Intent offerWallIntent = SponsorPayPublisher.getIntentForOfferWallActivity(this.getApplicationContext(), true);
				// The request code is the app id parsed as an integer, so "1234" becomes 1234. A
				// non-numeric id throws NumberFormatException, which the catch below logs.
				startActivityForResult(offerWallIntent, Integer.valueOf(appId));
	        } else {
				Log.e(TAG, "Config Fyber is null !");
			}
		} catch (Exception e) {
			// The catch-all also covers a missing JSON key, which only logs the error.
			Log.e(TAG, e.getMessage() + " " 
		        		+ e.getCause());
        }
    }
}

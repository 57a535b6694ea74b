// Stand-in for the SponsorPay (Fyber) ad SDK: logs and keeps what start got.
package com.sponsorpay;

import android.app.Activity;
import android.util.Log;

public class SponsorPay {
	public static String appId, userId, securityToken;

	public static void start(String appId, String userId, String securityToken, Activity activity) {
		Log.i("SponsorPay", "start appId=" + appId + " userId=" + userId + " securityToken=" + securityToken);
		SponsorPay.appId = appId;
		SponsorPay.userId = userId;
		SponsorPay.securityToken = securityToken;
	}
}

// Stand-in for the SponsorPay (Fyber) ad SDK: the offer-wall Intent carries what start got.
package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sponsorpay.SponsorPay;

public class SponsorPayPublisher {
	public static Intent getIntentForOfferWallActivity(Context context, boolean shouldStayOpen) {
		Log.i("SponsorPayPublisher", "getIntentForOfferWallActivity " + shouldStayOpen);
		return new Intent("com.sponsorpay.OFFER_WALL").putExtra("appId", SponsorPay.appId)
				.putExtra("userId", SponsorPay.userId).putExtra("securityToken", SponsorPay.securityToken);
	}
}

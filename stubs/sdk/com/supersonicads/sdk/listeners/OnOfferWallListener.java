// Stand-in for the Supersonic ad SDK.
package com.supersonicads.sdk.listeners;

public interface OnOfferWallListener {
	void onOWShowSuccess();

	void onOWShowFail(String msg);

	boolean onOWAdCredited(int amount, int creditType, boolean hasMore);

	void onGetOWCreditsFailed(String errMsg);

	void onOWGeneric(String k, String v);

	void onOWAdClosed();
}

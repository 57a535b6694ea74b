/*
 * Fetches the offer list with a GET to OFFER_URL and parses the body as a JSON array.
 */
package com.valnenix.service.impl;

import com.valnenix.libs.Constants;

import org.json.JSONArray;

public class BannerServiceImpl {

	public JSONArray getOfferJson() throws Exception {
		return new JSONArray(ServiceImpl.request(Constants.OFFER_URL, null));
	}
}

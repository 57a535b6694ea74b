package com.valnenix.service.impl;

import com.valnenix.libs.Contants;

import org.json.JSONArray;

public class BannerServiceImpl {

	public JSONArray getOfferJson() throws Exception {
		return new JSONArray(ServiceImpl.request(Contants.OFFER_URL, null));
	}
}

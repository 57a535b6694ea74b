/*
 * getConfig and doLogin send their request through request and parse the whole response body as a
 * JSON object. Network and parse failures are thrown to the caller.
 */
package com.valnenix.service.impl;

import com.valnenix.libs.Constants;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

public class ServiceImpl {

	public JSONObject getConfig() throws Exception {
		return new JSONObject(request(Constants.SETTING_URL, null));
	}

	public JSONObject doLogin(String email, String password, String deviceId) throws Exception {
		// Each value is URL-encoded so that an & or = inside a password cannot split the form. A
		// null argument makes URLEncoder throw.
		String form = "email=" + URLEncoder.encode(email, "UTF-8")
				+ "&password=" + URLEncoder.encode(password, "UTF-8")
				+ "&device_id=" + URLEncoder.encode(deviceId, "UTF-8");
		return new JSONObject(request(Constants.LOGIN_URL, form));
	}

	/** GETs the url, or POSTs the form to it. */
	static String request(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(form.getBytes("UTF-8"));
		}
		// The \\A delimiter matches only at the start of the input, so next() returns the entire
		// body as one token. An empty body throws NoSuchElementException.
		return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}
}

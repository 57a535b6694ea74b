/*
 * Endpoint URLs, each joined to BASE_URL once at class load. The base.url system property sets
 * BASE_URL, and a later change to BASE_URL does not update the other fields.
 */
package com.valnenix.libs;

public class Constants {
	public static String BASE_URL = System.getProperty("base.url", "https://offerapp.example/");
	public static String SETTING_URL = BASE_URL + "setting/sponsorpay";
	public static String OFFER_URL = BASE_URL + "offers/android";
	public static String LOGIN_URL = BASE_URL + "users/login";
	public static String REGISTRY_URL = BASE_URL + "users/regiter";
	public static String WITHDRAW_URL = BASE_URL + "withdraw/create";
	public static String POINTS_URL = BASE_URL + "users/user_point";
}

/*
 * Keeps the logged-in user's id in the private "user" shared preferences. A user counts as logged
 * in whenever the user_id key exists, whatever its value.
 */
package com.valnenix.libs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserFunctions {
	private static final String USER_ID = "user_id";

	private SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public boolean isUserLoggedIn(Context context) {
		return preferences(context).contains(USER_ID);
	}

	public String getUserID(Context context) {
		return preferences(context).getString(USER_ID, null);
	}

	public void setUserID(Context context, String userId) {
		// apply updates the in-memory preferences at once, so an isUserLoggedIn call right after
		// this one already sees the id.
		preferences(context).edit().putString(USER_ID, userId).apply();
	}
}

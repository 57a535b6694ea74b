/*
 * Gives each screen that extends it a UserFunctions for the stored user id.
 */
package com.valnenix;

import android.app.Activity;

import com.valnenix.libs.UserFunctions;

public class BaseActivity extends Activity {
	protected UserFunctions userFunctions = new UserFunctions();
}

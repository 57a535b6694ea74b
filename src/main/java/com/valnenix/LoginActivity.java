/*
 * Logs a user in. A click reads the email, the password and the device's Android id, and sends
 * them with LOGIN_URL through BaseJSONObjectAsync. This activity is passed as that task's
 * listener, so the JSON answer arrives in onPostExecute. An answer with an id stores that id and
 * closes the screen; any other answer shows a toast.
 */
package com.valnenix;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valnenix.async.BaseJSONObjectAsync;
import com.valnenix.libs.Constants;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements
BaseJSONObjectAsync.BaseJSONObjectListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String email = ((EditText) findViewById(R.id.email)).getText().toString();
				String password = ((EditText) findViewById(R.id.password)).getText().toString();
				String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				new BaseJSONObjectAsync(LoginActivity.this, true, LoginActivity.this)
						.execute(Constants.LOGIN_URL, email, password, deviceId);
			}
		});
	}

	@Override
	public void onPostExecute(JSONObject result) {
		if (result != null && result.has("id")) {
			userFunctions.setUserID(getApplicationContext(), result.optString("id"));
			this.finish();
		} else {
			// A null result, for example when the backend cannot be reached, shows the generic
			// login_failed text. Otherwise the server's error field is shown, which optString
			// turns into an empty string if the field is missing.
			String message = result == null ? getString(R.string.login_failed) : result.optString("error");
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
	}
}

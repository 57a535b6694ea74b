/*
 * Runs one service call off the UI thread and hands the JSONObject back to a listener. params[0]
 * chooses the call: the settings URL calls ServiceImpl.getConfig, and the login URL calls doLogin
 * with the next three params. A "Loading..." ProgressDialog can be shown before the call and is
 * cancelled before the listener runs.
 */
package com.valnenix.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.valnenix.libs.Constants;
import com.valnenix.service.impl.ServiceImpl;

import org.json.JSONObject;

public class BaseJSONObjectAsync extends
        AsyncTask<String, Void, JSONObject> {
    private Context context;
    private ProgressDialog myDialog;
    private BaseJSONObjectListener baseJSONObjectListener;
    /**
     * When true, onPreExecute creates myDialog. Otherwise myDialog stays null and onPostExecute
     * skips it.
     */
    private boolean showDialog = false;

    public interface BaseJSONObjectListener {
        public void onPostExecute(JSONObject result);
    }

    public BaseJSONObjectAsync(Context context, boolean showDialog, BaseJSONObjectListener baseJSONObjectListener) {
        this.context = context;
        this.showDialog = showDialog;
        this.baseJSONObjectListener = baseJSONObjectListener;
    }

    @Override
    protected void onPreExecute() {

        if(showDialog) {
            myDialog = new ProgressDialog(context);
            myDialog.setMessage("Loading...");
            myDialog.show();
        }

        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject result = null;
        try {
        	// The URL is matched ignoring case. Any other URL leaves result null.
        	if(params[0].equalsIgnoreCase(Constants.SETTING_URL)) {			
        		ServiceImpl serviceImpl = new ServiceImpl();
                result = serviceImpl.getConfig();
        	} else if(params[0].equalsIgnoreCase(Constants.LOGIN_URL)) {			
        		ServiceImpl serviceImpl = new ServiceImpl();
                // Login needs four params in total. With fewer, an ArrayIndexOutOfBoundsException
                // is swallowed and the result is null.
                result = serviceImpl.doLogin(params[1], params[2], params[3]);
        	}
        } catch (Exception e) {

        }
        // Any exception thrown by the service ends up here as a null result.
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {

        if(myDialog != null) {
            myDialog.cancel();
        }
        // The listener is always called, even with null, so callers have to check for null.
        baseJSONObjectListener.onPostExecute(jsonObject);
        super.onPostExecute(jsonObject);
    }
}

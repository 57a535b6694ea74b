/*
 * Fetches the offer list as a JSONArray in the background and passes it to a listener on the UI
 * thread. Only Constants.OFFER_URL is handled, through BannerServiceImpl.getOfferJson. The
 * optional dialog is shown in onPreExecute and cancelled before the listener is called.
 */
package com.valnenix.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.valnenix.libs.Constants;
import com.valnenix.service.impl.BannerServiceImpl;

import org.json.JSONArray;

public class BaseResultAsync extends AsyncTask<String, Void, JSONArray> {

    private Context context;
    private ProgressDialog myDialog;
    private BaseResultListener baseResultListener;
    private boolean showDialog = false;

    public interface BaseResultListener {
        public void onPostExecute(JSONArray result);
    }

    public BaseResultAsync(Context context, boolean showDialog, BaseResultListener baseResultListener) {
        this.context = context;
        this.showDialog = showDialog;
        this.baseResultListener = baseResultListener;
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
    protected JSONArray doInBackground(String... params) {

        JSONArray result = null;
        try {
        	// The match ignores case. Any other URL returns null without calling a service.
        	if(params[0].equalsIgnoreCase(Constants.OFFER_URL)) {			
                BannerServiceImpl bannerServiceImpl = new BannerServiceImpl();
                result = bannerServiceImpl.getOfferJson();
        	}
         
           
        } catch (Exception e) {

        }
        // Exceptions are swallowed, so a failed fetch also comes back as null.
        return result;
    }

    @Override
    protected void onPostExecute(JSONArray jsonArray) {

        if(myDialog != null) {
            myDialog.cancel();
        }
        // The listener is called on every run, so it gets null for unknown URLs and for failures.
        baseResultListener.onPostExecute(jsonArray);
        super.onPostExecute(jsonArray);
    }
}

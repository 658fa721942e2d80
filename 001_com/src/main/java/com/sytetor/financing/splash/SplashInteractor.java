package com.sytetor.financing.splash;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.executor.RequestParamte;
import com.sytetor.financing.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The version check of the start screen, which is no AppActivity: the answer's data (with the
 * envelope's state and message in it) goes to onSuccess, any failure to onError.
 */
public class SplashInteractor {
    private static final String TAG = "VersionUpdate";

    public interface ResponseListener {
        void onSuccess(JSONObject data);

        void onError();
    }

    private final Activity activity;
    private final ResponseListener listener;

    public SplashInteractor(Activity activity, ResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 检查新版本
     */
    public void checkUpdate() {
        JSONObject params = RequestParamte.buildRequestBody(new JSONObject(), activity);
        JsonObjectRequest request = new JsonObjectRequest(Preference.getInstance().getBaseUrl() + "/common/appupdate/v2.0", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        JSONObject data = json.optJSONObject("data");
                        if (json.optInt("state") != 10000 || data == null) {
                            listener.onError();
                            return;
                        }
                        try {
                            data.put("state", json.optInt("state"));
                            data.put("message", json.optString("message", ""));
                        } catch (JSONException e) {
                            listener.onError();
                            return;
                        }
                        listener.onSuccess(data);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError();
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(TAG);
        JiMeiApplication.instance.getRequestQueue().add(request);
    }

    public void cancelRequests() {
        JiMeiApplication.instance.getRequestQueue().cancelAll(TAG);
    }
}

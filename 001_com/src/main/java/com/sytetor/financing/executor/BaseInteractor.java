/*
 * Base for request classes that POST JSON to the configured server and report results to a
 * listener or to an MvpView through numbered codes. executeRequest wraps the caller's body with
 * RequestParamte and sends it on the shared Volley queue. It decrypts the reply when flagged,
 * copies the outer state and message into the data, then dispatches on the state; failures map to
 * view codes, and a cached reply can be replayed. uploadFiles sends images as a multipart form
 * through AsyncHttpClient. The last tag given to executeRequest is kept for cancelRequests.
 */
package com.sytetor.financing.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.MvpView;
import com.sytetor.financing.main.StopServiceActivity;
import com.sytetor.financing.security.AESUtils;
import com.sytetor.financing.security.P2PSecurityRSACoder;
import com.sytetor.financing.security.RSAUtils;
import com.sytetor.financing.utils.AppManager;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.JMCache;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.utils.Preference;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseInteractor implements Interactor.OnResponseListener {

    private MvpView view;
    private RequestQueue requestQueue;
    private String requestTag = null;

    private AppActivity activity;

    /**
     * The activity must be an AppActivity or the cast throws ClassCastException. The interactor
     * registers itself with that activity, which the fragment constructor does not do.
     */
    public BaseInteractor(Activity activity, MvpView view) {

        this.activity = (AppActivity) activity;
        this.view = view;
        this.requestQueue = JiMeiApplication.instance.getRequestQueue();
        ((AppActivity) activity).setInteractor(this);

    }

    /**
     * Uses the fragment's current activity, which the request, cache and decryption code all rely
     * on.
     */
    public BaseInteractor(AppFragment fragment, MvpView view) {
        this.activity = (AppActivity) fragment.getActivity();
        this.view = view;
        this.requestQueue = JiMeiApplication.instance.getRequestQueue();

    }

    public AppActivity getActivity() {
        return activity;
    }

    /**
     * Cancels only requests carrying the most recent tag, because each executeRequest call
     * overwrites requestTag; requests with earlier tags keep running.
     */
    public void cancelRequests() {
        try {
            if (requestTag != null)
                requestQueue.cancelAll(requestTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * paramBody must not be null, because its text goes into both keys below. The error key joins
     * tag, path, body text and showWaiting with "&". For example, tag "T", path "/p", body {} and
     * showWaiting true give "T&/p&{}&true", which is handed to the view on timeouts and server
     * errors.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void executeRequest(final String tag, final String apiPath, JSONObject paramBody, final Interactor.OnResponseListener listener, final boolean showWaiting, final boolean isCache, final boolean showErrorMessage) {
        requestTag = tag;
        final String cacheKey = tag + apiPath + paramBody.toString();
        final String errorKey = tag + "&" + apiPath + "&" + paramBody.toString() + "&" + showWaiting;

        // The view gets code 0 with the tag only when showWaiting is set, before the request is
        // sent.
        if (showWaiting)
            view.onError(tag, 0);
        // 公共组参
        JSONObject params = RequestParamte.buildRequestBody(paramBody, activity);

        LoggerUtils.logTaggedFormatted(tag, "\n请求参数:" + getBaseUrl() + apiPath);
        LoggerUtils.logJson(tag, params.toString());
        JsonObjectRequest request = new JsonObjectRequest(getBaseUrl() + apiPath, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject json = (JSONObject) response;
                view.setLoading(true);
                int state = json.optInt("state");
                String message = json.optString("message", "");
                String encrypted = json.optString("encrypted", "");
                String encryption = json.optString("encryption", "");
                JSONObject data = null;
                //读取安全属性,若true 解密正文
                if ("true".equals(encrypted)) {
                    try {
                        String ddata = json.optString("data");
                        byte[] key = P2PSecurityRSACoder.decryptByCertificate(RSAUtils.decodeBase64(encryption), "jimeijinfu.cer", activity);
                        String aesKey = new String(key, "utf-8");
                        String jsonStr = new String(AESUtils.decrypt(RSAUtils.decodeBase64(ddata), aesKey));
                        data = new JSONObject(jsonStr);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    data = json.optJSONObject("data");
                }
                // A null data object (absent, not an object, or not decrypted) makes
                // data.optString throw. The assert stops nothing unless assertions are enabled, so
                // the exception reaches the catch, which reports code 4 and ends handling without
                // caching or dispatch.
                try {
                    assert data != null;
                    // An inner state is saved as newState before the outer one overwrites it. For
                    // example, outer state 10000 with data {"state":"2"} leaves data with newState
                    // 2 and state 10000.
                    if (!TextUtils.isEmpty(data.optString("state"))) {
                        data.put("newState", data.optInt("state"));
                    }
                    data.put("state", state);
                    data.put("message", message);
                } catch (Exception e) {
                    view.onError("获取数据失败", 4);
                    return;
                }

                LoggerUtils.logJson(tag, json.toString());
                // Caching happens before the switch, so replies with any state code, error states
                // included, are stored under cacheKey.
                if (isCache) {
                    JMCache.getInstance(activity).put(cacheKey, data);
                }

                // States 10000, 20000, 20002, 20003 and 20005 reach the listener. The others
                // become view codes 5, 7, 6 or 4. For the VersionUpdate tag these messages are
                // suppressed, except 20004, which passes the whole data text.
                switch (state) {
                    case 10000:
                    case 20000:
                    case 20002:
                    case 20003:
                    case 20005:
                        listener.onSuccess(tag, data);
                        break;
                    case 20001:
                        if (!"VersionUpdate".equals(tag)) {
                            view.onError(message, 5);
                        }
                        break;
                    case 20004:
                        view.onError(data.toString(), 7);
                        break;
                    case 20006:
                        if (!"VersionUpdate".equals(tag)) {
                            view.onError(message, 6);
                        }
                        break;
                    case 40000:
                        if (!"VersionUpdate".equals(tag)) {
                            view.onError(message, 4);
                        }
                        break;
                    default:
                        if (!"VersionUpdate".equals(tag)) {
                            view.onError(message, 4);
                        }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int errorCode = 0;
                try {
                    LoggerUtils.logTaggedFormatted(tag, error.getMessage(), error);
                    errorCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                    // Nothing is reported when showErrorMessage is false, unless the HTTP status
                    // is 999; errorCode is 0 when Volley got no response. Each return inside this
                    // try still runs the finally block.
                    if (showErrorMessage || errorCode == 999) {
                        // The checks run in this order: NetworkError, TimeoutError, ServerError,
                        // then anything else. For the VersionUpdate tag, the network, timeout and
                        // other cases go to the listener's callbacks instead of the view.
                        if (isNetworkError(error)) {
                            if ("VersionUpdate".equals(tag)) {
                                listener.onNetworkError(tag, error);
                                return;
                            }
                            view.onError(tag, 3);
                        } else if (isTimeoutError(error)) {
                            if ("VersionUpdate".equals(tag)) {
                                listener.onTimeout(tag, error);
                                return;
                            }
                            view.onError(errorKey, 1);
                        } else if (isServerError(error)) {
                            // Status 404 maps to code 8, 500 to 9 and 999 to 10. Code 10 is sent
                            // only when the tag is not VersionUpdate and StopServiceActivity is
                            // not already running. Other server statuses get code 2.
                            if (errorCode == 404) {
                                view.onError(errorKey, 8);
                                return;
                            } else if (errorCode == 500) {
                                view.onError(errorKey, 9);
                                return;
                            } else if (errorCode == 999) {
                                if (!"VersionUpdate".equals(tag)) {
                                    if (!AppManager.isActivityRunning(StopServiceActivity.class)) {
                                        view.onError(errorKey, 10);
                                    }
                                }
                                return;
                            }
                            view.onError(errorKey, 2);
                        } else {
                            if ("VersionUpdate".equals(tag)) {
                                listener.onServerError(tag, error);
                                return;
                            }
                            view.onError(errorKey, 2);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every error path, early returns included. When caching is on, any
                    // stored reply for cacheKey is handed to onSuccess, so a cached copy can
                    // follow an error message.
                    view.setLoading(true);
                    if (isCache) {
                        JSONObject data = JMCache.getInstance(activity).get(cacheKey);
                        if (data != null)
                            listener.onSuccess(tag, data);
                    }
                }
            }
        });
        // 12-second timeout with zero retries; the tag set next is what cancelRequests matches.
        request.setRetryPolicy(new DefaultRetryPolicy(12000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(tag);
        requestQueue.add(request);
    }

    public void postJson(String tag, String apiPath, JSONObject params, boolean isShow) {
        // Passes this object as the listener, so the subclass's onSuccess and the error callbacks
        // below receive the results. Caching is off and error messages are on.
        executeRequest(tag, apiPath, params, this, isShow, false, true);
    }

    @SuppressWarnings("rawtypes")
    protected void uploadFiles(final String tag, final String apiPath, final File[] files, final Interactor.OnResponseListener listener) {
        // A network type of -1 is reported as code 3 and nothing is sent; otherwise the view gets
        // code 0 with an empty message first.
        if (DeviceInfo.getNetworkType(activity) == -1) {
            view.onError(tag, 3);
        } else {
            view.onError("", 0);
            String url = getBaseUrl() + apiPath;
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            JSONObject body = new JSONObject();
            // The form field "body" carries only the common envelope built around an empty object;
            // the images go as separate parts.
            body = RequestParamte.buildRequestBody(body, activity);
            client.setTimeout(30000);
            params.put("body", body.toString());
            try {
                // Two files are sent as img1 and img2 and one file as img; any other count sends
                // no image part.
                if (files.length == 2) {
                    params.put("img1", files[0]);
                    params.put("img2", files[1]);
                }
                if (files.length == 1) {
                    params.put("img", files[0]);
                }
            } catch (FileNotFoundException e) {
                // A missing file ends the upload with a message, except for the tag
                // headImgPictureUpload, which gets none.
                e.printStackTrace();
                view.setLoading(true);
                if (!tag.equals("headImgPictureUpload"))
                    view.onError("上传失败!", 4);
                return;
            }
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    view.setLoading(true);
                    // The reply is parsed as plain JSON and passed on as it is. Unlike
                    // executeRequest, there is no decryption, state check or caching.
                    String response = new String(responseBody);
                    JSONObject data = null;
                    try {
                        data = new JSONObject(response);
                        listener.onSuccess(tag, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!tag.equals("headImgPictureUpload"))
                            view.onError("获取数据失败", 4);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Every HTTP failure gives the same upload message, again with no message for
                    // headImgPictureUpload.
                    view.setLoading(true);

                    if (!tag.equals("headImgPictureUpload"))
                        view.onError("上传失败!", 4);
                }
            });
        }
    }

    private String getBaseUrl() {
        return Preference.getInstance().getBaseUrl();
    }

    private boolean isTimeoutError(Object error) {
        // A NoConnectionError counts as a network error here, since Volley makes it a subclass of
        // NetworkError.
        if (error instanceof TimeoutError) return true;
        return false;
    }

    private boolean isNetworkError(Object error) {
        if (error instanceof NetworkError) return true;
        return false;
    }

    private boolean isServerError(Object error) {
        if (error instanceof ServerError) return true;
        return false;
    }

    @Override
    public void onNetworkError(String tag, VolleyError error) {
        // Default for postJson callers: shows the error's message with code 3. executeRequest
        // reaches it only for the VersionUpdate tag.
        if (view != null) {
            view.onError(error.getMessage(), 3);
        }
    }

    @Override
    public void onTimeout(String tag, VolleyError error) {
    }

    @Override
    public void onServerError(String tag, VolleyError error) {
    }

}

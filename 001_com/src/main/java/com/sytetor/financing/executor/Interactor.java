package com.sytetor.financing.executor;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface Interactor {

    /**
     * 请求监听
     * query interface
     */
    interface OnResponseListener extends OnResponseErrorListener {
        /**
         * 成功
         *
         * @param tag  TAG
         * @param data 数据
         */
        void onSuccess(String tag, JSONObject data);
    }

    interface OnResponseErrorListener {
        /**
         * 无网络
         *
         * @param tag TAG
         */
        void onNetworkError(String tag, VolleyError error);

        /**
         * 请求超时
         *
         * @param tag TAG
         */
        void onTimeout(String tag, VolleyError error);

        /**
         * 其他错误
         *
         * @param tag TAG
         */
        void onServerError(String tag, VolleyError error);

    }
}

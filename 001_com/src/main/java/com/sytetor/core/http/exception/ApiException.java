/*
 * Carries every request failure as one exception with an integer code and a message for the user.
 * handleException maps whatever a request throws onto it. Server business errors come in through
 * the public constructor with the server's code, message and error data, while the private
 * constructor wraps a thrown cause and leaves errorData null.
 */
package com.sytetor.core.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * 统一的请求异常。code 是服务器的业务码（state），或 HTTP 状态码，或下面的本地错误码。
 */
public class ApiException extends Exception {
    /** 未知错误 */
    public static final int UNKNOWN = 100000;
    /** 数据解析错误 */
    public static final int PARSE_ERROR = 100001;
    /** 无网络（域名无法解析） */
    public static final int NETWORK_ERROR = 100002;
    /** 其它网络读写错误 */
    public static final int IO_ERROR = 100003;
    /** 证书出错 */
    public static final int SSL_ERROR = 100005;
    /** 连接超时 */
    public static final int TIMEOUT_ERROR = 100009;
    /** 连接服务器失败 */
    public static final int CONNECT_ERROR = 100011;

    private final int code;
    private final JSONObject errorData;

    public ApiException(int code, String message, JSONObject errorData) {
        super(message);
        this.code = code;
        this.errorData = errorData;
    }

    private ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.errorData = null;
    }

    public int getCode() {
        return code;
    }

    /**
     * The message shown to the user is the exception message itself.
     */
    public String getDisplayMessage() {
        return getMessage();
    }

    /**
     * 出错时服务器返回的 data
     */
    public JSONObject getErrorData() {
        return errorData;
    }

    /**
     * The order of the checks matters: HttpException, SocketTimeoutException,
     * UnknownHostException, ConnectException and SSLException are all IOExceptions, so each has to
     * be tested before the IOException branch, and a timeout gives TIMEOUT_ERROR rather than
     * IO_ERROR. An ApiException passes through unchanged, so a server error keeps its code. A null
     * argument matches no branch and gives UNKNOWN.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            // The HTTP status itself becomes the code, so a 404 gives code 404, well below the
            // local codes, which start at 100000.
            return new ApiException(e, ((HttpException) e).getCode(), "网络错误，请稍后重试");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时");
        } else if (e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络不可用");
        } else if (e instanceof ConnectException) {
            return new ApiException(e, CONNECT_ERROR, "连接服务器失败");
        } else if (e instanceof SSLException) {
            return new ApiException(e, SSL_ERROR, "证书验证失败");
        } else if (e instanceof IOException) {
            return new ApiException(e, IO_ERROR, "网络错误，请稍后重试");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}

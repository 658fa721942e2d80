package com.sytetor.core.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的外层数据：code、msg、data。
 * The server names them state/message/data; both spellings are read. A subclass that maps another
 * envelope overrides the getters and isOk(); it must not declare fields under these JSON names
 * again (Gson refuses duplicate names in one class hierarchy).
 */
public class ApiResult<T> {
    @SerializedName(value = "code", alternate = {"state"})
    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 请求成功：code为10000
     */
    public boolean isOk() {
        return getCode() == 10000;
    }
}

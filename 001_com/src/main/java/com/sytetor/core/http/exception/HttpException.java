/*
 * Signals a non-2xx response; as an IOException it travels the I/O error paths, and
 * handleException turns its status into the ApiException code.
 */
package com.sytetor.core.http.exception;

import java.io.IOException;

/**
 * 服务器返回了非2xx的HTTP状态码
 */
public class HttpException extends IOException {
    private final int code;

    public HttpException(int code) {
        super("HTTP " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

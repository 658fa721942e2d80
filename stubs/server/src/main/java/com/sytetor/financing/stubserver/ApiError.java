package com.sytetor.financing.stubserver;

import com.google.gson.JsonObject;

/**
 * A call that the server refuses: answered in the envelope with its state code, message and data
 * (see README.md for the codes).
 */
public class ApiError extends Exception {

    /** Success. */
    public static final int OK = 10000;
    /** The call's own business failure; the screen that made the call handles it (message, data). */
    public static final int FAIL = 20000;
    /** The ticket has expired: the app logs out after a dialog. */
    public static final int SESSION_EXPIRED = 20001;
    /** The app's version is below the lowest one served: data is the forced update. */
    public static final int FORCE_UPDATE = 20004;
    /** No valid ticket (missing, unknown, logged out): the app logs out to the register page. */
    public static final int NO_SESSION = 20006;
    /** Malformed request: the app shows the message in a prompt. */
    public static final int PROMPT = 40000;
    /** The service is stopped: the app opens its stop-service page. */
    public static final int STOPPED = 999;

    final int state;
    final Object data;

    public ApiError(int state, String message) {
        this(state, message, new JsonObject());
    }

    public ApiError(int state, String message, Object data) {
        super(message);
        this.state = state;
        this.data = data;
    }
}

package com.sytetor.core.base;

import com.sytetor.core.http.exception.ApiException;

/**
 * View side of a screen contract.
 */
public interface BaseView {

    /**
     * Handles a failed request.
     *
     * @param tag names the request that failed
     * @return true when the error was handled
     */
    boolean handleException(String tag, ApiException e);
}

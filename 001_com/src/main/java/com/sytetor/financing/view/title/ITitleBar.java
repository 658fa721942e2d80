/*
 * Declares one callback, bindViews, for title bars to bind their views.
 */
package com.sytetor.financing.view.title;

public interface ITitleBar {
    void bindViews();
}

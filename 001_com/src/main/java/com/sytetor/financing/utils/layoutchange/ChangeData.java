package com.sytetor.financing.utils.layoutchange;

/**
 * One keyboard change: the watched view's bottom before and after it.
 */
public class ChangeData {
    public final int oldBottom;
    public final int bottom;

    public ChangeData(int oldBottom, int bottom) {
        this.oldBottom = oldBottom;
        this.bottom = bottom;
    }
}

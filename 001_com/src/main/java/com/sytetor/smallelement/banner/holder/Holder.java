/*
 * Builds a page view with createView, then fills it per position.
 */
package com.sytetor.smallelement.banner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /**
     *
     * @return 创建视图
     */
    View createView(Context context);

    void updateUI(Context context, int position, T data);

}

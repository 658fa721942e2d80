/*
 * Callback through which SkinManager hands each registered listener the newly loaded SkinResource.
 */
package com.sytetor.financing.common.skinframe.callback;

import com.sytetor.financing.common.skinframe.core.SkinResource;

public interface ISkinChangeListener {
    void onSkinChanged(SkinResource skinResource);
}

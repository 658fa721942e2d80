/*
 * Pairs a resource entry name with a SkinType; apply delegates to that type to restyle a view from
 * the named resource.
 */
package com.sytetor.financing.common.skinframe.attr;

import android.view.View;

public class SkinAttr {
    private String resourceName;
    private SkinType type;

    public SkinAttr(String resourceName, SkinType type) {
        this.resourceName = resourceName;
        this.type = type;
    }

    public void apply(View view) {
        type.skin(view, resourceName);
    }

}

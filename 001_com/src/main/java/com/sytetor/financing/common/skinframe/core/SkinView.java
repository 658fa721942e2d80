/*
 * Binds one view to the skinnable attributes parsed for it; applyAttrs reapplies each attribute in
 * list order when the skin changes.
 */
package com.sytetor.financing.common.skinframe.core;

import android.view.View;

import com.sytetor.financing.common.skinframe.attr.SkinAttr;

import java.util.List;

public class SkinView {

    private View view;
    private List<SkinAttr> attrs;

    public SkinView(View view, List<SkinAttr> attrs) {
        this.view = view;
        this.attrs = attrs;
    }

    /**
     * 统一对控件进行换肤
     */
    public void applyAttrs() {
        for (SkinAttr attr : attrs) {
            attr.apply(view);

        }
    }


}

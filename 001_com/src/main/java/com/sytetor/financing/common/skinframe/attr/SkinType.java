/*
 * Maps each skinnable layout attribute name to code that applies the matching resource from the
 * current skin to a view. Every constant fetches the skin resource from SkinManager on each call
 * rather than keeping it, so a skin loaded later takes effect on the next skin call. Constants
 * that need a TextView or an ImageView ignore other views.
 */
package com.sytetor.financing.common.skinframe.attr;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytetor.financing.common.skinframe.core.SkinManager;
import com.sytetor.financing.common.skinframe.core.SkinResource;

/**
 * The layout attributes that can be skinned. Each constant applies the skin's resource of the
 * given entry name to a view; without a loaded skin, or when the skin lacks the entry, the view
 * keeps what it has.
 */
public enum SkinType {
    BACKGROUND("background") {
        @Override
        public void skin(View view, String resourceName) {
            // A null result means no skin is loaded, and the view is left unchanged.
            SkinResource skinResource = getSkinResource();
            if (skinResource == null) {
                return;
            }
            // 背景可以是图片也可以是颜色
            Drawable drawable = skinResource.getSkinDrawable(resourceName);
            if (drawable != null) {
                view.setBackground(drawable);
                return;
            }
            ColorStateList color = skinResource.getSkinColor(resourceName);
            if (color != null) {
                // setBackgroundColor takes a single int, so only the default color of the state
                // list is applied and state-dependent colors are dropped.
                view.setBackgroundColor(color.getDefaultColor());
            }
        }
    },
    TEXT_COLOR("textColor") {
        @Override
        public void skin(View view, String resourceName) {
            SkinResource skinResource = getSkinResource();
            // Views of other types are skipped silently, so textColor on a non-TextView has no
            // effect.
            if (skinResource == null || !(view instanceof TextView)) {
                return;
            }
            ColorStateList color = skinResource.getSkinColor(resourceName);
            // The whole ColorStateList is passed on, so pressed and disabled colors survive,
            // unlike BACKGROUND.
            if (color != null) {
                ((TextView) view).setTextColor(color);
            }
        }
    },
    SRC("src") {
        @Override
        public void skin(View view, String resourceName) {
            SkinResource skinResource = getSkinResource();
            if (skinResource == null || !(view instanceof ImageView)) {
                return;
            }
            Drawable drawable = skinResource.getSkinDrawable(resourceName);
            if (drawable != null) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    },
    DRAWABLE_TOP("drawableTop") {
        @Override
        public void skin(View view, String resourceName) {
            SkinResource skinResource = getSkinResource();
            if (skinResource == null || !(view instanceof TextView)) {
                return;
            }
            Drawable drawable = skinResource.getSkinDrawable(resourceName);
            if (drawable != null) {
                TextView textView = (TextView) view;
                Drawable[] drawables = textView.getCompoundDrawables();
                // setCompoundDrawables uses the drawable's current bounds, so they are set to its
                // intrinsic size first; otherwise the icon would draw with whatever bounds it
                // already had.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Indices 0, 2 and 3 are the existing left, right and bottom drawables, which are
                // kept; only the top one (index 1) is replaced.
                textView.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
            }
        }
    };

    private final String attrName;

    SkinType(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrName() {
        return attrName;
    }

    /**
     * 使用皮肤包中名为 resourceName 的资源给 view 换肤
     */
    public abstract void skin(View view, String resourceName);

    /**
     * Null when no skin is loaded; every constant checks for this before using it.
     */
    private static SkinResource getSkinResource() {
        return SkinManager.getInstance().getSkinResource();
    }
}

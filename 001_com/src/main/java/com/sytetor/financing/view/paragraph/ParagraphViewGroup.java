/*
 * Shows one ParagraphView per line of a description, stacked vertically. setParagraphs splits the
 * description, rebuilds the children and applies one ParagraphViewParam to every row; the two
 * shortcut methods split on newlines with a fresh param.
 */
package com.sytetor.financing.view.paragraph;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 类描述：分段展示
 */

public class ParagraphViewGroup extends LinearLayout {
    public ParagraphViewGroup(Context context) {
        this(context, null);
    }

    public ParagraphViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParagraphViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * split is a regular expression, as with String.split. Any exception is printed and swallowed,
     * so rows added before it stay on screen.
     */
    public void setParagraphs(String desp, String split, ParagraphView.ParagraphViewParam paragraphViewParam) {
        if (TextUtils.isEmpty(desp)) {
            return;
        }
        try {
            String[] descriptions = desp.split(split);
            // Old rows are kept when splitting yields nothing: "\n\n".split("\n") returns an empty
            // array because trailing empty strings are dropped.
            if (descriptions.length > 0) {
                removeAllViews();
            }
            for (String text : descriptions) {
                text = text.trim();
                ParagraphView item = new ParagraphView(getContext());

                // Every row shares the same creator instance. Setting it before the text means the
                // first refresh returns early and the second one draws.
                item.setTextCreator(paragraphViewParam.getTextCreator());
                item.setText(text);
                item.setLeftTextColor(paragraphViewParam.getLeftTextColor());
                item.setRightTextColor(paragraphViewParam.getRightTextColor());


                addView(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * color is a resource id applied to both sides of every row.
     */
    public void setParagraphsWithColor(String desp, int color) {
        ParagraphView.ParagraphViewParam paragraphViewParam = new ParagraphView.ParagraphViewParam();
        paragraphViewParam.setLeftTextColor(color);
        paragraphViewParam.setRightTextColor(color);
        setParagraphs(desp, "\n", paragraphViewParam);
    }

    public void setParagraphsDefault(String desp) {
        ParagraphView.ParagraphViewParam paragraphViewParam = new ParagraphView.ParagraphViewParam();
        setParagraphs(desp, "\n", paragraphViewParam);
    }
}

/*
 * A vertical LinearLayout that turns a block of text into one ParagraphView per piece.
 * addParagraphs splits the content with a regex and builds each child from a ParagraphViewParam's
 * creator and colors. addParagraphsWithColor sets one color on both sides of the param and splits
 * on newlines.
 */
package com.sytetor.financing.common.widget.paragraph;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ParagraphViewGroup extends LinearLayout {

    public ParagraphViewGroup(Context context) {
        this(context, null);
    }

    public ParagraphViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParagraphViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(VERTICAL);
    }

    public void addParagraphs(String content, String regex, ParagraphView.ParagraphViewParam param) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // An invalid regex throws before removeAllViews, so the catch leaves the current
            // children in place. String.split drops trailing empty pieces, so content made only of
            // separators gives length 0 and also keeps the current children.
            String[] split = content.split(regex);
            if (split.length > 0) {
                this.removeAllViews();
                for (String s : split) {
                    // Each piece is trimmed, and a blank piece still adds a paragraph whose views
                    // stay empty.
                    String line = s.trim();
                    ParagraphView paragraphView = new ParagraphView(this.getContext());
                    paragraphView.setTextCreator(param.getTextCreator());
                    paragraphView.setText(line);
                    paragraphView.setLeftTextColor(param.getLeftColor());
                    paragraphView.setRightTextColor(param.getRightColor());
                    this.addView(paragraphView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addParagraphsWithColor(String content, int colorRes, ParagraphView.ParagraphViewParam param) {
        // The passed param is changed in place, so these colors stay set on it for later uses.
        param.setLeftColor(colorRes);
        param.setRightColor(colorRes);
        addParagraphs(content, "\n", param);
    }

}

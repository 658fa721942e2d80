/*
 * A LinearLayout with two text views that shows one string split into a left part and a right
 * part. A TextCreator turns the stored text into a PText holding both parts, and refreshTexts
 * applies it again whenever the text or the creator changes. The default creator splits after the
 * first "、", and setTextCreator can swap in a custom creator or one that splits after a given
 * separator. ParagraphViewParam bundles a creator and two color resources for use by
 * ParagraphViewGroup.
 */
package com.sytetor.financing.common.widget.paragraph;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;

public class ParagraphView extends LinearLayout {

    private TextView leftView;
    private TextView rightView;

    private TextCreator textCreator;
    private String text;

    public ParagraphView(Context context) {
        this(context, null);
    }

    public ParagraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParagraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_paragraph, this);
        leftView = (TextView) findViewById(R.id.text_left);
        rightView = (TextView) findViewById(R.id.text_right);

        // Text from XML is stored here and shown with the default creator.
        readAttributes(context, attrs, defStyle);
        // The creator must exist before refreshTexts runs, because refreshTexts returns early
        // while the creator is null.
        textCreator = createDefaultCreator();
        refreshTexts();
    }

    private TextCreator createDefaultCreator() {
        return new TextCreator() {
            @Override
            public PText createText(String src) {
                PText pText = new PText();
                // The split point is just past the separator, so "1、Saving" gives left "1、" and
                // right "Saving"; with no separator, indexOf returns -1, the index becomes 0, the
                // left part is empty and the whole string goes to the right.
                int index = src.indexOf("、") + 1;
                String left = src.substring(0, index);
                String right = src.substring(index, src.length());
                pText.setLeftText(left);
                pText.setRightText(right);
                return pText;
            }
        };
    }


    private void refreshTexts() {
        // Empty text or a null creator leaves both views as they were, so setText("") does not
        // blank the views.
        if (TextUtils.isEmpty(text) || textCreator == null) {
            return;
        }
        // The creator is called once for each view, so a custom TextCreator should return the same
        // split for the same input.
        leftView.setText(textCreator.createText(text).getLeftText());
        rightView.setText(textCreator.createText(text).getRightText());
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParagraphView);
        try {
            // Reads index 0 of the ParagraphView styleable; an absent attribute gives null, which
            // refreshTexts skips.
            this.text = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }
    }


    public void setTextCreator(TextCreator textCreator) {
        this.textCreator = textCreator;
        refreshTexts();
    }

    public void setTextCreator(String separator) {
        // An empty separator yields a null creator, after which refreshTexts does nothing until
        // another creator is set.
        this.textCreator = createDelimiterCreator(separator);
        refreshTexts();
    }

    private TextCreator createDelimiterCreator(final String separator) {
        if (TextUtils.isEmpty(separator)) {
            return null;
        }
        return new TextCreator() {
            @Override
            public PText createText(String src) {
                PText pText = new PText();
                // Only one character past the match moves into the left part, so with "." the text
                // "2.Rate" splits into "2." and "Rate".
                int index = src.indexOf(separator) + 1;
                String left = src.substring(0, index);
                String right = src.substring(index, src.length());
                pText.setLeftText(left);
                pText.setRightText(right);
                return pText;
            }
        };
    }


    public void setText(String text) {
        this.text = text;
        refreshTexts();
    }

    public void setTextColor(int colorResId) {
        // A resource id of 0 means no color and is ignored; the two one-side setters below follow
        // the same rule, which ParagraphViewGroup relies on.
        if (colorResId == 0 || leftView == null || rightView == null) {
            return;
        }
        int resColor = ResUtil.getResColor(this.getContext(), colorResId);
        leftView.setTextColor(resColor);
        rightView.setTextColor(resColor);
    }

    public void setLeftTextColor(int colorResId) {
        if (colorResId == 0 || leftView == null) {
            return;
        }
        int resColor = ResUtil.getResColor(this.getContext(), colorResId);
        leftView.setTextColor(resColor);
    }

    public void setRightTextColor(int colorResId) {
        if (colorResId == 0 || rightView == null) {
            return;
        }
        int resColor = ResUtil.getResColor(this.getContext(), colorResId);
        rightView.setTextColor(resColor);
    }

    /**
     * Result of a TextCreator: the left and right strings that are put into the two views.
     */
    public static class PText {
        private String leftText;
        private String rightText;

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }
    }

    /**
     * Strategy for splitting one paragraph's text; implementations must return a non-null PText,
     * whose parts refreshTexts reads.
     */
    public interface TextCreator{
        PText createText(String text);
    }

    public static class ParagraphViewParam{
        /**
         * Field initializers run before the constructor body, so each new param starts with a
         * creator that splits after the first ".".
         */
        private TextCreator textCreator = createDelimiterCreator(".");
        private int leftColor;
        private int rightColor;

        public ParagraphViewParam() {
            // Both sides default to the sys_color_font_white color resource.
            leftColor = R.color.sys_color_font_white;
            rightColor = R.color.sys_color_font_white;
        }

        public TextCreator getTextCreator() {
            return textCreator;
        }

        public void setTextCreator(TextCreator textCreator) {
            this.textCreator = textCreator;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public void setLeftColor(int leftColor) {
            this.leftColor = leftColor;
        }

        public int getRightColor() {
            return rightColor;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
        }

        public TextCreator createDelimiterCreator(final String separator) {
            if (TextUtils.isEmpty(separator)) {
                return null;
            }
            return new TextCreator() {
                @Override
                public PText createText(String src) {
                    PText pText = new PText();
                    int index = src.indexOf(separator) + 1;
                    String left = src.substring(0, index);
                    String right = src.substring(index, src.length());
                    pText.setLeftText(left);
                    pText.setRightText(right);
                    return pText;
                }
            };
        }
    }

}

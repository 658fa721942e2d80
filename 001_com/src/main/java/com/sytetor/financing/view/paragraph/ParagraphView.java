/*
 * Splits one string into a leading and a trailing part and shows them in two TextViews inflated
 * from view_paragraph. The raw text comes from the first styleable attribute or from setText. The
 * split rule is a TextCreator, which by default cuts after the first ".". Every setter that
 * changes the text or the creator calls refreshTexts, which does nothing until both are present.
 * ParagraphViewParam bundles a creator and two color resource ids so ParagraphViewGroup can set up
 * many rows alike.
 */
package com.sytetor.financing.view.paragraph;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.utils.ResUtil;

/**
 * 类描述：分段展示(截取特定字符串)
 */

public class ParagraphView extends LinearLayout {
    /**
     * Both are found once in the constructor from the inflated layout; the color setters still
     * check them for null.
     */
    private TextView leftTextView, rightTextView;
    /**
     * Raw, unsplit text; while it is empty or null nothing is drawn.
     */
    private String text;
    /**
     * Null when built from an empty delimiter, in which case refreshTexts leaves the TextViews
     * unchanged.
     */
    private TextCreator textCreator;

    /**
     * Replaces the split rule with one that cuts at textParam, then redraws at once.
     */
    public void setTextCreator(String textParam) {
        textCreator = createDelimiterCreator(textParam);
        refreshTexts();
    }

    private TextCreator createDelimiterCreator(String textParam) {
        // The returned creator cuts right after the first character of the first match: with
        // textParam "." the text "1.Apply" gives "1." and "Apply". When textParam is absent,
        // indexOf gives -1, so leading is "" and trailing is the whole text.
        return TextUtils.isEmpty(textParam) ? null : new TextCreator() {
            @Override
            public PText split(String text) {
                PText p = new PText();
                int index = text.indexOf(textParam);
                String l = text.substring(0, index + 1);
                String r = text.substring(index + 1, text.length());
                p.setLeading(l);
                p.setTrailing(r);
                return p;
            }
        };
    }

    /**
     * Implementations turn the raw text into the two displayed parts; refreshTexts only calls
     * split with a non-empty string.
     */
    public interface TextCreator {
        PText split(String text);
    }

    public ParagraphView(Context context) {
        this(context, null);
    }

    public ParagraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParagraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_paragraph, this);
        leftTextView = (TextView) view.findViewById(R.id.text_left);
        rightTextView = (TextView) view.findViewById(R.id.text_right);

        // Attributes are read before the default creator is set; text from XML is then shown.
        readStyledAttributes(context, attrs, defStyleAttr);
        // The default creator cuts after the first "."; the same -1 case applies, so "Apply" gives
        // "" and "Apply".
        textCreator = createDefaultTextCreator();
        refreshTexts();
    }

    private TextCreator createDefaultTextCreator() {
        return new TextCreator() {
            @Override
            public PText split(String text) {
                PText p = new PText();
                int index = text.indexOf(".");
                String l = text.substring(0, index + 1);
                String r = text.substring(index + 1, text.length());
                p.setLeading(l);
                p.setTrailing(r);
                return p;
            }
        };
    }

    /**
     * Both guards leave the TextViews with their previous contents, so clearing the text with null
     * or "" does not blank them.
     */
    private void refreshTexts() {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (textCreator == null) {
            return;
        }
        // split runs once per TextView, so a creator must return equal results for the same input.
        leftTextView.setText(textCreator.split(text).getLeading());
        rightTextView.setText(textCreator.split(text).getTrailing());
    }

    private void readStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is accepted but not passed to obtainStyledAttributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParagraphView);
        try {
            // first attribute of the ParagraphView styleable
            text = typedArray.getString(0);
        } finally {
            // Recycling in finally returns the TypedArray to the framework even if reading the
            // attribute throws.
            typedArray.recycle();
        }
    }

    /**
     * 分句模式
     */
    public void setTextCreator(TextCreator textCreator) {
        // A null creator is accepted and keeps the current texts on screen.
        this.textCreator = textCreator;
        refreshTexts();
    }

    /**
     * 设置原始文字
     */
    public void setText(String text) {
        this.text = text;
        refreshTexts();
    }

    /**
     * color is a resource id resolved through ResUtil.getColor2; 0 counts as unset and is ignored.
     */
    public void setTextColor(int color) {
        if (color == 0 || leftTextView == null || rightTextView == null) {
            return;
        }
        int tempColor = ResUtil.getColor2(getContext(), color);
        leftTextView.setTextColor(tempColor);
        rightTextView.setTextColor(tempColor);
    }

    /**
     * Same rule as setTextColor, applied to the left part only.
     */
    public void setLeftTextColor(int color) {
        if (color == 0 || leftTextView == null) {
            return;
        }
        int tempColor = ResUtil.getColor2(getContext(), color);
        leftTextView.setTextColor(tempColor);
    }

    public void setRightTextColor(int color) {
        if (color == 0 || rightTextView == null) {
            return;
        }
        int tempColor = ResUtil.getColor2(getContext(), color);
        rightTextView.setTextColor(tempColor);
    }

    /**
     * Plain holder for the two parts; either may be null if a custom creator leaves it unset.
     */
    public static class PText {
        private String leading;
        private String trailing;

        public String getLeading() {
            return leading;
        }

        public void setLeading(String leading) {
            this.leading = leading;
        }

        public String getTrailing() {
            return trailing;
        }

        public void setTrailing(String trailing) {
            this.trailing = trailing;
        }
    }

    /**
     * Defaults to a "." split and the same color resource id on both sides; only the colors can
     * change afterwards, since there is no setter for the creator.
     */
    public static class ParagraphViewParam {
        private ParagraphView.TextCreator textCreator;
        private int leftTextColor;
        private int rightTextColor;

        public ParagraphViewParam() {
            textCreator = createDelimiterCreator(".");
            leftTextColor = R.color.colorFFFFFF;
            rightTextColor = R.color.colorFFFFFF;
        }

        public ParagraphView.TextCreator getTextCreator() {
            return textCreator;
        }

        public int getLeftTextColor() {
            return leftTextColor;
        }

        public void setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
        }

        public int getRightTextColor() {
            return rightTextColor;
        }

        public void setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
        }

        /**
         * Same splitting rule as the outer createDelimiterCreator; an empty textParam yields null.
         */
        public ParagraphView.TextCreator createDelimiterCreator(String textParam) {
            return TextUtils.isEmpty(textParam) ? null : new ParagraphView.TextCreator() {
                @Override
                public ParagraphView.PText split(String text) {
                    ParagraphView.PText p = new ParagraphView.PText();
                    int index = text.indexOf(textParam);
                    String l = text.substring(0, index + 1);
                    String r = text.substring(index + 1, text.length());
                    p.setLeading(l);
                    p.setTrailing(r);
                    return p;
                }
            };
        }
    }
}

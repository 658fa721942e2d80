/*
 * A TextView that counts a number up from zero to a given value with a ValueAnimator. Values read
 * from the styled attributes choose float or int mode, the duration, the thresholds below which a
 * value is shown without animating, thousands separators and duplicate skipping. setTextAnimated
 * goes through animateText to animateFloat or animateInt, and each of those cancels any running
 * animation first; the update listeners then write each frame's value as text. currentText holds
 * the last content so that a repeated value can be skipped.
 */
package com.sytetor.financing.common.widget.numrunning;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sytetor.financing.R;

import java.text.DecimalFormat;

/**
 * 数字滚动
 */
public class NumberRunningTextView extends TextView {
    private ValueAnimator floatAnimator;
    private ValueAnimator intAnimator;
    /**
     * Every float frame is formatted with exactly two decimals, which addThousandsSeparators
     * depends on.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private boolean useThousandsSeparator;
    private int duration;
    private int mode;
    private int intThreshold;
    private float floatThreshold;
    private boolean skipDuplicate;
    private String currentText;


    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: a 1000 ms duration, mode 0 (float), separators on,
        // duplicate skipping on, an int threshold of 3 and a float threshold of 0.1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberRunningTextView);

        duration = typedArray.getInt(5, 1000);
        mode = typedArray.getInt(2, 0);
        useThousandsSeparator = typedArray.getBoolean(3, true);
        skipDuplicate = typedArray.getBoolean(4, true);
        intThreshold = typedArray.getInt(0, 3);
        floatThreshold = typedArray.getFloat(1, 0.1f);
        typedArray.recycle();
    }

    public void setContent(String content) {
        setTextAnimated(content, true);
    }

    public void setTextAnimated(String content, boolean animated) {
        if (animated) {
            // With skipping on, the first content is stored and animated, the same content again
            // is ignored, and new content replaces currentText before animating; with skipping
            // off, currentText is left unchanged and every call animates.
            if (skipDuplicate) {
                if (TextUtils.isEmpty(currentText)) {
                    currentText = content;
                    animateText(content);
                    return;
                } else if (currentText.equals(content)) {
                    return;
                } else {
                    currentText = content;
                }
            }
            animateText(content);
        } else {
            // Any running count is stopped so it cannot overwrite the text set here, and
            // currentText is updated so that a later animated call with the same content is
            // skipped.
            cancelAnimations();
            currentText = content;
            if (!TextUtils.isEmpty(content)) {
                setText(content);
            } else {
                this.setText("");
            }
        }
    }

    private void animateText(String text) {
        // Any mode other than 0 or 1 leaves the text unchanged.
        if (mode == 0) {
            animateFloat(text);
        } else if (mode == 1) {
            animateInt(text);
        }
    }

    public void animateFloat(String text) {
        // Commas are stripped before parsing, so "1,234.5" animates from 0 to 1234.5. A negative
        // value is under the threshold and is shown as given.
        cancelAnimations();
        String oldNumber = text.replace(",", "");

        try {
            float num = Float.parseFloat(oldNumber);
            // Values under the threshold appear exactly as passed, commas included; with the
            // default of 0.1, "0.05" is shown without counting.
            if (num < floatThreshold) {
                this.setText(text);
                return;
            }
            floatAnimator = ValueAnimator.ofFloat(0f, num);
            floatAnimator.setDuration(duration);
            floatAnimator.addUpdateListener(new FloatEvaluator());
            floatAnimator.start();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.setText(text);
        }
    }

    public void animateInt(String text) {
        cancelAnimations();
        String oldNumber = text.replace(",", "");
        try {
            // Decimal input such as "12.5" fails to parse here and is shown as given.
            int num = Integer.parseInt(oldNumber);
            if (num < intThreshold) {
                this.setText(text);
                return;
            }
            intAnimator = ValueAnimator.ofInt(0, num);
            intAnimator.setDuration(duration);
            intAnimator.addUpdateListener(new IntEvaluator());
            intAnimator.start();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.setText(text);
        }
    }

    public void cancelAnimations() {
        if (floatAnimator != null && floatAnimator.isRunning()) {
            floatAnimator.cancel();
        }
        if (intAnimator != null && intAnimator.isRunning()) {
            intAnimator.cancel();
        }
    }

    public static String addThousandsSeparators(String number) {
        // Works on the reversed string in groups of three, where the first group holds the two
        // decimals and the dot. For "1234.50", the reversed "05.4321" becomes "05.,432,1", which
        // reverses back to "1,234,.50", and removing the last comma gives "1,234.50".
        StringBuilder stringBuilder = new StringBuilder(number).reverse();
        String string = stringBuilder.toString();
        // "0" has no decimals and is returned unchanged.
        if (string.equals("0")) {
            return string;
        }
        String tempString = "";
        for (int i = 0; i < string.length(); i++) {
            if (i * 3 + 3 > string.length()) {
                tempString += string.substring(i * 3, string.length());
                break;
            }
            tempString += string.substring(i * 3, i * 3 + 3) + ",";
        }
        // When the length is a multiple of three, the loop ends with a comma and an empty tail,
        // for example "123.45" gives "54.,321,", so the trailing comma is dropped.
        if (tempString.endsWith(",")) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        stringBuilder = new StringBuilder(tempString).reverse();
        return stringBuilder.toString().substring(0, stringBuilder.toString().lastIndexOf(",")) + stringBuilder.toString().substring(stringBuilder.toString().lastIndexOf(",") + 1, stringBuilder.toString().length());
    }


    class FloatEvaluator implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float currentValue = (float) valueAnimator.getAnimatedValue();
            // Going through String.valueOf gives the double the float's shortest decimal form
            // rather than its widened binary value, so 0.1f is formatted from 0.1 and not from
            // 0.10000000149.
            String scaleNumber = decimalFormat.format(Double.parseDouble(String.valueOf(currentValue)));
            if (useThousandsSeparator) {
                String addSeparatorNumber = addThousandsSeparators(scaleNumber);
                NumberRunningTextView.this.setText(addSeparatorNumber);
            } else {
                NumberRunningTextView.this.setText(scaleNumber);
            }
        }
    }

    class IntEvaluator implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            int currentValue = (int) valueAnimator.getAnimatedValue();
            // Frames are written as plain integers; the separator setting is not applied in int
            // mode.
            NumberRunningTextView.this.setText(String.valueOf(currentValue));
        }
    }

}

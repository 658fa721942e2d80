/*
 * Builds a SpannableStringBuilder from text pieces, each styled by the setters called after it was
 * given. Builder holds one pending piece with its style fields. append() and create() both flush
 * that piece through applyLast(), which appends the text, sets spans over exactly its range, and
 * resets the style fields so no style carries into the next piece.
 */
package com.sytetor.core.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece:
 * {@code getBuilder(context, "8").append(".5").setTextSize(px).append("%").create()}.
 * Each setter styles the piece given last, by getBuilder or append.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(Context context, String text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        /**
         * The pending piece; null once it has been flushed.
         */
        private String text;
        private boolean hasForegroundColor;
        private int foregroundColor;
        /**
         * -1 means no size is set, so setTextSize(-1) also leaves the piece at the view's text
         * size.
         */
        private int textSize = -1;
        private boolean bold;
        private ClickableSpan clickSpan;

        private Builder(String text) {
            this.text = text;
        }

        /** Starts the next piece. */
        public Builder append(String text) {
            applyLast();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /** Size in px. */
        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder setBold() {
            this.bold = true;
            return this;
        }

        /** Makes the piece clickable; the TextView needs a LinkMovementMethod. */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * The pending piece is flushed first. A second call adds nothing and returns the same
         * builder.
         */
        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        private void applyLast() {
            if (text == null) {
                return;
            }
            // Example from the class comment: "8" covers 0 to 1 unstyled, ".5" covers 1 to 3 with
            // the size, and "%" covers 3 to 4 unstyled.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Exclusive on both ends, so text inserted later at either edge of the piece does not
            // take on its style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (textSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            text = null;
            hasForegroundColor = false;
            textSize = -1;
            bold = false;
            clickSpan = null;
        }
    }
}

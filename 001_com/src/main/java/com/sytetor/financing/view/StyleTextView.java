/*
 * Shows a string whose parts are restyled through spans: setStyledText finds each TextStyle's text
 * in the string and gives it a size, a color, or transparency. After the normal drawing, onDraw
 * paints the second style's text again by hand, at a position computed from the first and second
 * styles' widths and font metrics.
 */
package com.sytetor.financing.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyleTextView extends TextView {

	public StyleTextView(Context context) {
		super(context);
	}

	public StyleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	public static class TextStyle {
		public TextStyle() { }
		public TextStyle(String text, int textSize, int color, boolean blackText) {
			this.text = text;
			this.textSize = textSize;
			this.color = color;
			this.blackText = blackText;
		}
		int textSize;
		int color;
		String text;
		boolean blackText = false;
	}
	
	TextStyle firstStyle; 
	TextStyle secondStyle;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// onDraw reads secondStyle whenever firstStyle is set, so setStyledText must be given at
		// least two styles.
		if ( firstStyle != null ) {
			Paint paint = getPaint();
			float originalTextSize = paint.getTextSize();
			paint.setTextSize(firstStyle.textSize);
			float firstTextWidth = paint.measureText(firstStyle.text);
			float yPos = getTextOffset(paint);
			paint.setTextSize(secondStyle.textSize);
			float xPos;
			// Centres the first and second texts together and starts the second after the first:
			// width 400 with widths 100 and 60 gives 200 + 80 - 60 = 220.
			xPos = getWidth()/2f+(firstTextWidth+paint.measureText(secondStyle.text))/2f-paint.measureText(secondStyle.text);
			// The baseline drops by the second size's top-to-baseline distance minus its extra
			// spacing, added to the offset computed at the first size.
			yPos += -paint.getFontMetrics().top-getExtraSpacing(paint);
			paint.setColor(secondStyle.color);
			canvas.drawText(secondStyle.text, xPos, yPos, paint);
			paint.setTextSize(originalTextSize);
		}
	}
	
	private float getTextOffset(Paint paint) {
		// Gap between the font's top and ascent, plus its extra spacing.
		return paint.getFontMetrics().ascent-paint.getFontMetrics().top+getExtraSpacing(paint);
	}

	private float getExtraSpacing(Paint paint) {
		// Line height from ascent to descent beyond the nominal text size.
		return paint.getFontMetrics().descent - paint.getFontMetrics().ascent
				- paint.getTextSize();
	}
	
	SpannableString spannable;
	String text;
	
	public void setStyledText(String text, TextStyle... styles) {
		this.text = text;
		spannable = new SpannableString(text);
		int index = 0;
		for (TextStyle style : styles) {
			if ( index == 0 ) {
				firstStyle = style;
			}else if (index == 1) {
				secondStyle = style;
			}
			index ++;
			// Only the first occurrence is styled; a text that does not occur gives -1, and
			// setSpan rejects that range.
			int start = text.indexOf(style.text);
			int end = start + style.text.length();
			// -1 keeps the view's own size; otherwise an absolute pixel size is applied.
			if(style.textSize != -1)
	        {
	        	spannable.setSpan(new AbsoluteSizeSpan(style.textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);;
	        }
	        spannable.setSpan(new ForegroundColorSpan(style.color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        // A later transparent color span over the same range hides the segment while it still
	        // takes up space.
	        if ( style.blackText ) {
	        	spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        }
		}
		setText(spannable);
	}

}

/*
 * An EditText that shows a clear icon as its right compound drawable and empties the field when
 * that icon is tapped. The text and focus listeners set up in init decide when the icon shows, and
 * a non-null clearIcon is what onTouchEvent checks before treating a tap as a clear. Until the
 * first touch, text changes keep the icon hidden; after that, the icon follows the text length.
 */
package com.sytetor.financing.common.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;

public class EditTextDel2Right extends EditText {
    private Drawable clearIcon;
    private int iconResId;
    /**
     * Starts true so that text set before any touch, such as a programmatic setText, does not show
     * the icon; onTouchEvent sets it to false on every touch.
     */
    private boolean suppressIconUpdate = true;
    private Context context;
    private int iconSize;

    public EditTextDel2Right(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextDel2Right(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditTextDel2Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        iconResId = R.mipmap.ic_edit_delete;

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs after the clear tap's setText(""), which hides the icon because
                // the length is then 0.
                if (suppressIconUpdate) {
                    hideClearIcon();
                } else {
                    updateClearIcon();
                }
            }

        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the icon only if there is text; losing focus always hides
                // it.
                if (hasFocus) {
                    updateClearIcon();
                } else {
                    hideClearIcon();
                }
            }

        });

        hideClearIcon();
    }

    private void updateClearIcon() {
        if (length() < 1) {
            hideClearIcon();
        }else{
            showClearIcon();
        }
    }

    private void showClearIcon() {
        // The drawable is loaded again on each show, so a setIconResId call takes effect the next
        // time the icon appears.
        clearIcon = context.getResources().getDrawable(iconResId);
        // An iconSize of 0 means no size was set, so the drawable's intrinsic size is used.
        if (iconSize == 0){
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        }else{
            clearIcon.setBounds(0, 0, iconSize, iconSize);
            setCompoundDrawables(null, null, clearIcon, null);
        }
    }

    private void hideClearIcon() {
        clearIcon = null;
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setIconBounds(int iconSize) {
        // Takes a dimension resource id, not pixels, and stores the pixel offset it resolves to.
        this.iconSize = ResUtil.getResDimensionPixelOffset(context, iconSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Detect user interaction with widget
        // Hide/show clear icon
        suppressIconUpdate = false;
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone reaches 50 pixels beyond each side of the icon area; for a width of
            // 600, total right padding of 80 and right padding of 20, x must lie between 470 and
            // 630.
            boolean tappedX = event.getX() > (getWidth() - getTotalPaddingRight() - 50) &&
                    event.getX() < (getWidth() - getPaddingRight() + 50);
            if (tappedX) {
                setText("");
            }
        }
        // The event still goes to EditText, so cursor and focus handling keep working after a
        // clear.
        return super.onTouchEvent(event);
    }

}

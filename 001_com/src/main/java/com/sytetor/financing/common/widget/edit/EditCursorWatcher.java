/*
 * Acts as a TextWatcher that toggles a hint view: the hint is visible while the watched text is
 * empty and gone once the text has any characters.
 */
package com.sytetor.financing.common.widget.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class EditCursorWatcher implements TextWatcher {
    private TextView hintView;

    public EditCursorWatcher(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This runs on every change, including deletes and pastes, so clearing the field brings
        // the hint back at once.
        if (TextUtils.isEmpty(charSequence)){
            hintView.setVisibility(View.VISIBLE);
        }else{
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

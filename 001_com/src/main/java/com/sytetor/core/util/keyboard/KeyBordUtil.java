/*
 * Opens the soft keyboard for a text field by first giving it focus and then asking the input
 * method service to show input for it.
 */
package com.sytetor.core.util.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBordUtil {

    private KeyBordUtil() {
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public static void showSoftKeyboard(EditText editText) {
        // The field takes focus before the request because the input method serves the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

/*
 * Two soft-keyboard helpers. One asks the input method to show for an EditText 300 ms later, from
 * a Timer thread. The other keeps the system keyboard from appearing for a field, so a custom
 * keypad can be used instead.
 */
package com.sytetor.financing.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述 键盘工具类（显示/隐藏）
 */
public class KeyBoardUtil {

	/**
	 * 延时显示键盘
	 */
	public static void showKeyboardDelayed(final EditText editText) {
		// Timer runs the task on its own background thread. Cancelling inside run ends that thread
		// after the single run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				timer.cancel();
				InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
			}
		}, 300);
	}

	/**
	 * 禁止弹出系统键盘
	 */
	public static void disableSystemKeyboard(Activity activity, EditText et) {
		// android 3.0之前
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			et.setInputType(InputType.TYPE_NULL);
			// android 3.0及以上
		} else {
			// Hides the keyboard at the window level, then reflectively calls
			// setShowSoftInputOnFocus(false) so focusing the field raises no keyboard. If the call
			// fails, the exception is printed and only the window mode applies.
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
			try {
				Class<EditText> cls = EditText.class;
				Method setSoftInputShownOnFocus;
				setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(et, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

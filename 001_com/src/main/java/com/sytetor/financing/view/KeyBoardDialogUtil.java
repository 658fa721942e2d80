/*
 * Builds two custom keypads shown in Dialogs: a numeric pad that types into a caller's EditText,
 * and a six-slot PIN pad that broadcasts the digits once six are entered. Both methods share one
 * static StringBuilder as the input buffer, plus static fields for the key views that each call
 * rebinds. Each create call clears the buffer; the numeric pad then seeds it from the EditText,
 * while the PIN pad starts empty. Key clicks append to the buffer and mirror it into the target
 * view. Delete trims the view's text and rebuilds the buffer from it.
 */
package com.sytetor.financing.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.main.account.password.findpwd.FindPasswordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 自定义键盘工具类（数字键盘/密码键盘）
 */
@SuppressLint("StaticFieldLeak")
public class KeyBoardDialogUtil {

	/**
	 * Input buffer shared by both keypads. Listeners read this field on every click, so the
	 * reassignment done by delete takes effect for them. Every dialog created through this class
	 * reads and writes this one buffer.
	 */
	private static StringBuilder sb = new StringBuilder();

	/**
	 * Overwritten by each create call. They are only used within that call, to attach the shared
	 * listener.
	 */
	private static Button b1, b2, b3, b4, b5, b6, b7, b8, b9, b0;

	private static LinearLayout pointKey, del;

	private static View view_id;

	private static TextView dian;

	/**
	 * 创建自定义数字键盘
	 */
	public static Dialog createNumberKeyboardDialog(Activity context, boolean showPoint, final int len, final EditText view) {
		// 初始化键盘
		View inflate = View.inflate(context, R.layout.keyboard_num_layout, null);
		final Dialog dialog = new Dialog(context, R.style.number_input);
		b1 = (Button) inflate.findViewById(R.id.digitkeypad_1);
		b2 = (Button) inflate.findViewById(R.id.digitkeypad_2);
		b3 = (Button) inflate.findViewById(R.id.digitkeypad_3);
		b4 = (Button) inflate.findViewById(R.id.digitkeypad_4);
		b5 = (Button) inflate.findViewById(R.id.digitkeypad_5);
		b6 = (Button) inflate.findViewById(R.id.digitkeypad_6);
		b7 = (Button) inflate.findViewById(R.id.digitkeypad_7);
		b8 = (Button) inflate.findViewById(R.id.digitkeypad_8);
		b9 = (Button) inflate.findViewById(R.id.digitkeypad_9);
		b0 = (Button) inflate.findViewById(R.id.digitkeypad_0);
		pointKey = (LinearLayout) inflate.findViewById(R.id.digitkeypad_c);
		dian = (TextView) inflate.findViewById(R.id.digitkeypad_dian);
		view_id = inflate.findViewById(R.id.view_id);
		del = (LinearLayout) inflate.findViewById(R.id.del);
		TextView ok = (TextView) inflate.findViewById(R.id.ok);

		// With showPoint false the point key is hidden and disabled, so only whole numbers can be
		// entered.
		if (showPoint == true) {
			dian.setVisibility(View.VISIBLE);
			pointKey.setEnabled(true);
		} else {
			dian.setVisibility(View.GONE);
			pointKey.setEnabled(false);
		}
		view.setEnabled(true);

		// 根据view控件中的内容初始化StringBuilder
		sb.delete(0, sb.length());
		// Seeding from the current text lets typing continue after it. For example, "12" followed
		// by pressing 3 gives "123".
		sb.append(view.getText().toString());

		// 键盘监听
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				// Digits append only while the buffer length differs from len, so with len 8 input
				// stops at eight characters. Text seeded longer than len never equals it, and
				// digits keep appending.
				case R.id.digitkeypad_1:// 1
					// 判断金额大小是否超出限制
					if (sb.length() != len) {
						sb.append("1");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_2:
					if (sb.length() != len) {
						sb.append("2");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_3:
					if (sb.length() != len) {
						sb.append("3");
						view.setText(sb);
					}
					break;

				case R.id.digitkeypad_4:
					if (sb.length() != len) {
						sb.append("4");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_5:
					if (sb.length() != len) {
						sb.append("5");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_6:
					if (sb.length() != len) {
						sb.append("6");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_7:
					if (sb.length() != len) {
						sb.append("7");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_8:
					if (sb.length() != len) {
						sb.append("8");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_9:
					if (sb.length() != len) {
						sb.append("9");
						view.setText(sb);
					}
					break;
				// Besides room, no existing point and at least one character are required. So ""
				// stays empty, "12" becomes "12.", and "12.5" is unchanged.
				case R.id.digitkeypad_c:
					// 判断输入的字符串中是否存在小数点,不存在小数点的条件下输入小数点

					if (sb.length() != len && sb.indexOf(".") == -1 && sb.length() >= 1) {
						sb.append(".");
						view.setText(sb);
					}
					break;
				case R.id.digitkeypad_0:
					if (sb.length() != len) {
						sb.append("0");
						view.setText(sb);
					}
					break;
				// Trims the EditText itself, then rebuilds the buffer from the trimmed text so the
				// two stay equal. Empty text does nothing.
				case R.id.del:
					if (view.getText().toString().length() > 0) {
						view.setText(view.getText().toString().substring(0, view.getText().toString().length() - 1));
						sb = new StringBuilder().append(view.getText().toString());
					}
					break;
				// Both this area and ok only dismiss. The value is already in the EditText, so
				// nothing is read back here.
				case R.id.view_id:
					dialog.dismiss();
					break;
				case R.id.ok:
					dialog.dismiss();
					break;
				}
			}

		};

		b1.setOnClickListener(listener);
		b2.setOnClickListener(listener);
		b3.setOnClickListener(listener);
		b4.setOnClickListener(listener);
		b5.setOnClickListener(listener);
		b6.setOnClickListener(listener);
		b7.setOnClickListener(listener);
		b8.setOnClickListener(listener);
		b9.setOnClickListener(listener);
		b0.setOnClickListener(listener);
		pointKey.setOnClickListener(listener);
		del.setOnClickListener(listener);

		view_id.setOnClickListener(listener);
		ok.setOnClickListener(listener);

		// The dialog is shown before it is returned, so callers get a dialog that is already
		// visible and can dismiss it.
		dialog.setContentView(inflate);
		dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
												// canceled when touched outside
												// the window's bounds

		dialog.setCancelable(true); // Sets whether this dialog is cancelable
									// with the BACK key.
		dialog.show();
		return dialog;
	}

	/**
	 * 创建自定义密码键盘
	 */
	public static Dialog createPasswordKeyboardDialog(final Activity context, final int len) {
		// 初始化键盘
		View inflate = View.inflate(context, R.layout.keyboard_pwd_layout, null);
		final Dialog dialog = new Dialog(context, R.style.number_input);
		b1 = (Button) inflate.findViewById(R.id.digitkeypad_1);
		b2 = (Button) inflate.findViewById(R.id.digitkeypad_2);
		b3 = (Button) inflate.findViewById(R.id.digitkeypad_3);
		b4 = (Button) inflate.findViewById(R.id.digitkeypad_4);
		b5 = (Button) inflate.findViewById(R.id.digitkeypad_5);
		b6 = (Button) inflate.findViewById(R.id.digitkeypad_6);
		b7 = (Button) inflate.findViewById(R.id.digitkeypad_7);
		b8 = (Button) inflate.findViewById(R.id.digitkeypad_8);
		b9 = (Button) inflate.findViewById(R.id.digitkeypad_9);
		b0 = (Button) inflate.findViewById(R.id.digitkeypad_0);
		// Holds the typed digits; the six ImageViews in view_pwd only display a dot per entered
		// position.
		final TextView password_ed = (TextView) inflate.findViewById(R.id.password_ed);
		final List<ImageView> view_pwd = new ArrayList<ImageView>();
		final ImageView ib1 = (ImageView) inflate.findViewById(R.id.imgv_poup_mima1);
		final ImageView ib2 = (ImageView) inflate.findViewById(R.id.imgv_poup_mima2);
		final ImageView ib3 = (ImageView) inflate.findViewById(R.id.imgv_poup_mima3);
		final ImageView ib4 = (ImageView) inflate.findViewById(R.id.imgv_poup_mima4);
		final ImageView ib5 = (ImageView) inflate.findViewById(R.id.imgv_poup_mima5);
		final ImageView ib6 = (ImageView) inflate.findViewById(R.id.imgv_poup_mima6);
		view_id = inflate.findViewById(R.id.view_id);
		// Insertion order maps list index i to the (i+1)-th dot slot; the code below relies on
		// exactly six entries.
		view_pwd.clear();
		view_pwd.add(ib1);
		view_pwd.add(ib2);
		view_pwd.add(ib3);
		view_pwd.add(ib4);
		view_pwd.add(ib5);
		view_pwd.add(ib6);
		del = (LinearLayout) inflate.findViewById(R.id.del);
		TextView forget_pwd = (TextView) inflate.findViewById(R.id.tv_forget_pwd);
		TextView ok = (TextView) inflate.findViewById(R.id.ok);
		// The buffer always starts empty here, unlike the numeric pad, which seeds it from the
		// EditText.
		sb.delete(0, sb.length());
		// 键盘监听
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.digitkeypad_1:// 1
					if (sb.length() != len) {

						sb.append("1");
						password_ed.setText(sb);
						// After the append, length minus one is the new digit's slot, so a third
						// digit marks ib3 (index 2). Input stops at len while the broadcast check
						// uses a fixed 6, so a len below 6 never reaches the broadcast.
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_2:
					if (sb.length() != len) {
						sb.append("2");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_3:
					if (sb.length() != len) {
						sb.append("3");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;

				case R.id.digitkeypad_4:
					if (sb.length() != len) {
						sb.append("4");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_5:
					if (sb.length() != len) {
						sb.append("5");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_6:
					if (sb.length() != len) {
						sb.append("6");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_7:
					if (sb.length() != len) {
						sb.append("7");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_8:
					if (sb.length() != len) {
						sb.append("8");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_9:
					if (sb.length() != len) {
						sb.append("9");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				case R.id.digitkeypad_0:
					if (sb.length() != len) {
						sb.append("0");
						password_ed.setText(sb);
						view_pwd.get(sb.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
					}
					break;
				// After trimming, the new length equals the index of the slot just vacated. For
				// example, "123" becomes "12" and clears index 2 (ib3) to transparent.
				case R.id.del:
					if (password_ed.getText().toString().length() > 0) {
						password_ed.setText(password_ed.getText().toString().substring(0, password_ed.getText().toString().length() - 1));
						view_pwd.get(password_ed.getText().toString().length()).setBackgroundColor(Color.parseColor("#00000000"));
						sb = new StringBuilder().append(password_ed.getText().toString());
					}
					break;
				}
				// 输满6位后广播密码并清空输入
				if (password_ed.getText().toString().length() == 6) {
					// This runs after every click, including delete. The action "save_pwd" is
					// limited to this app's package, and the six digits go in extra "pwd". The
					// field, buffer and all six dots are then reset so the next entry starts from
					// slot one.
					Intent intent = new Intent("save_pwd");
					intent.setPackage(context.getPackageName());
					intent.putExtra("pwd", password_ed.getText().toString());
					context.sendBroadcast(intent);
					password_ed.setText("");
					sb.delete(0, sb.length());
					for (int i = 0; i < view_pwd.size(); i++) {
						view_pwd.get(i).setBackgroundColor(Color.parseColor("#00000000"));
					}
				}
			}

		};

		b1.setOnClickListener(listener);
		b2.setOnClickListener(listener);
		b3.setOnClickListener(listener);
		b4.setOnClickListener(listener);
		b5.setOnClickListener(listener);
		b6.setOnClickListener(listener);
		b7.setOnClickListener(listener);
		b8.setOnClickListener(listener);
		b9.setOnClickListener(listener);
		b0.setOnClickListener(listener);
		del.setOnClickListener(listener);

		view_id.setOnClickListener(listener);
		// A view keeps one click listener, so this replaces the shared one just set; tapping this
		// area only dismisses.
		view_id.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Closes the keypad before opening FindPasswordActivity.
		forget_pwd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(context, FindPasswordActivity.class);
				context.startActivity(intent);
			}
		});

		dialog.setContentView(inflate);
		dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
												// canceled when touched outside
												// the window's bounds

		dialog.setCancelable(true); // Sets whether this dialog is cancelable
									// with the BACK key.
		dialog.show();
		return dialog;
	}

}

/*
 * Looks up the five views of PasswordManagerActivity by id in the given root view and assigns them
 * to its fields, failing when a required view is missing or has the wrong type. unbind nulls all
 * five fields, and it can run only once per binding.
 */
package com.sytetor.financing.mine.set.password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.SwitchButton;

public class PasswordManagerActivity_ViewBinding implements Unbinder {
	private PasswordManagerActivity target;

	public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target, View source) {
		this.target = target;

		target.ll_password_manager_modify = Utils.findRequiredViewAsType(source, R.id.ll_password_manager_modify, "field 'll_password_manager_modify'", LinearLayout.class);
		target.rel_password_guester = Utils.findRequiredViewAsType(source, R.id.rel_password_guester, "field 'rel_password_guester'", RelativeLayout.class);
		target.view_finger = Utils.findRequiredView(source, R.id.view_finger, "field 'view_finger'");
		target.rel_password_manager_finger = Utils.findRequiredViewAsType(source, R.id.rel_password_manager_finger, "field 'rel_password_manager_finger'", RelativeLayout.class);
		target.hand_password_finger = Utils.findRequiredViewAsType(source, R.id.hand_password_finger, "field 'hand_password_finger'", SwitchButton.class);
	}

	@Override
	public void unbind() {
		PasswordManagerActivity target = this.target;
		// A second call throws, because the first one cleared target before nulling the fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_password_manager_modify = null;
		target.rel_password_guester = null;
		target.view_finger = null;
		target.rel_password_manager_finger = null;
		target.hand_password_finger = null;
	}
}

/*
 * Finds the three views of PasswordGusterActivity by id in the given root view and assigns them to
 * its fields, failing when a required view is missing or has the wrong type. unbind nulls the
 * fields again.
 */
package com.sytetor.financing.mine.set.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.SwitchButton;

public class PasswordGusterActivity_ViewBinding implements Unbinder {
	private PasswordGusterActivity target;

	public PasswordGusterActivity_ViewBinding(PasswordGusterActivity target, View source) {
		this.target = target;

		target.hand_password =  Utils.findRequiredViewAsType(source, R.id.hand_password, "field 'hand_password'", SwitchButton.class);
		//手势轨迹
		target.hand_password_guiji =  Utils.findRequiredViewAsType(source, R.id.hand_password_guiji, "field 'hand_password_guiji'", SwitchButton.class);
		target.view_guiji =  Utils.findRequiredView(source, R.id.view_guiji, "field 'view_guiji'");
	}

	@Override
	public void unbind() {
		PasswordGusterActivity target = this.target;
		// A second call throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hand_password = null;
		target.hand_password_guiji = null ;
		target.view_guiji = null ;

	}
}

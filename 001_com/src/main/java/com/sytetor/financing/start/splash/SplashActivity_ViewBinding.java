/*
 * Connects SplashActivity's two view fields to the views with matching ids in the inflated layout,
 * throwing if either is missing or has another type. unbind clears both fields again.
 */
package com.sytetor.financing.start.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	public SplashActivity_ViewBinding(SplashActivity target, View source) {
		this.target = target;

		target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
		target.tv_leave_splash = Utils.findRequiredViewAsType(source, R.id.tv_leave_splash, "field 'tv_leave_splash'", TextView.class);
	}

	@Override
	public void unbind() {
		SplashActivity target = this.target;
		// A second unbind throws instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_splash = null;
		target.tv_leave_splash = null;
	}
}

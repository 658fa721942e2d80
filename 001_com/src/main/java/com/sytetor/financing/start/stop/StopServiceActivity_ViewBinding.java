package com.sytetor.financing.start.stop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class StopServiceActivity_ViewBinding implements Unbinder {
  private StopServiceActivity target;

  public StopServiceActivity_ViewBinding(StopServiceActivity target, View source) {
    this.target = target;

    target.tv_copyby = Utils.findRequiredViewAsType(source, R.id.tv_copyby, "field 'tv_copyby'", TextView.class);
  }

  @Override
  public void unbind() {
    StopServiceActivity target = this.target;
    // The target is nulled below, so a second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_copyby = null;
  }
}

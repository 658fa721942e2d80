/*
 * Binds the activity's RecyclerView field from the inflated view by id, and clears it on unbind.
 */
package com.sytetor.financing.home.newtask;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  public NewTaskActivity_ViewBinding(NewTaskActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewTaskActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

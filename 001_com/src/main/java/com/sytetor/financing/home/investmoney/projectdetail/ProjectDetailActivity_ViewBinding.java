/*
 * Binds the four views of ProjectDetailActivity by id and clears them again. The constructor looks
 * up each view in source and assigns it to the activity's package-visible fields, failing when a
 * view is missing or of another type. unbind sets the same fields to null and may run only once.
 */
package com.sytetor.financing.home.investmoney.projectdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerViewOne = Utils.findRequiredViewAsType(source, R.id.rv_project_detail_one, "field 'mRecyclerViewOne'", RecyclerView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.rv_project_detail_two, "field 'mRecyclerViewTwo'", RecyclerView.class);
    target.tv_invsting_project_scrib = Utils.findRequiredViewAsType(source, R.id.tv_invsting_project_scrib, "field 'tv_invsting_project_scrib'", TextView.class);
    target.tvInvstingProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_invsting_project_des, "field 'tvInvstingProjectDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewOne = null;
    target.mRecyclerViewTwo = null;
    target.tv_invsting_project_scrib = null;
    target.tvInvstingProjectDes = null;
  }
}

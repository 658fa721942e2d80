/*
 * Connects TopicFragment's six view fields to their ids under the inflated root: the topic text,
 * the option list, the position, the total and the two navigation buttons. Each lookup fails
 * immediately if the view is missing or has the wrong type. unbind sets all six back to null.
 */
package com.sytetor.financing.home.risk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.tv_topic_des = Utils.findRequiredViewAsType(source, R.id.tv_topic_des, "field 'tv_topic_des'", TextView.class);
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", RecyclerView.class);
    target.tv_current_position = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
    target.tv_topic_numbers = Utils.findRequiredViewAsType(source, R.id.tv_topic_numbers, "field 'tv_topic_numbers'", TextView.class);
    target.tv_up_topic = Utils.findRequiredViewAsType(source, R.id.tv_up_topic, "field 'tv_up_topic'", TextView.class);
    target.tv_next_topic = Utils.findRequiredViewAsType(source, R.id.tv_next_topic, "field 'tv_next_topic'", TextView.class);
  }

  /**
   * The first call nulls the stored target, so a repeated unbind throws instead of clearing the
   * fields twice.
   */
  @Override
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic_des = null;
    target.rv_select = null;
    target.tv_current_position = null;
    target.tv_topic_numbers = null;
    target.tv_up_topic = null;
    target.tv_next_topic = null;
  }
}

/*
 * Adapter that lists a topic's option rows as SelectItem views over SelectBean data.
 */
package com.sytetor.financing.home.risk;

import android.content.Context;

import com.sytetor.grecycleview.adapter.base.BaseLayoutAdapter;

public class TopicAdapter extends BaseLayoutAdapter<SelectItem.SelectBean, SelectItem> {
    public TopicAdapter(Context context) {
        super(context);
    }
}

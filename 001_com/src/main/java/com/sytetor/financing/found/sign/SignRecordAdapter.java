/*
 * Record list adapter that only passes its context to BaseLayoutAdapter.
 */
package com.sytetor.financing.found.sign;

import android.content.Context;

import com.sytetor.grecycleview.adapter.base.BaseLayoutAdapter;

public class SignRecordAdapter extends BaseLayoutAdapter {


    public SignRecordAdapter(Context context) {
        super(context);
    }
}

/*
 * Carries one click event as four plain mutable fields: an int type, the View involved, an untyped
 * data object and an int position. Nothing here checks or links them, so the ints stay 0 and the
 * references stay null until set.
 */
package com.sytetor.financing.base.adapter.entity;

import android.view.View;

public class BDEntity {

    //点击事件类型
    private int type;
    //View
    private View view;

    /**
     * Typed as Object, so a reader must know what was stored and cast it back.
     */
    private Object data;

    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;

    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Holds an int data type, which is 0 until setType is called.
 */
package com.sytetor.financing.base.adapter.entity;

public class BaseRvData {
    /**
     * 数据类型
     */
    private int type;

    public BaseRvData() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

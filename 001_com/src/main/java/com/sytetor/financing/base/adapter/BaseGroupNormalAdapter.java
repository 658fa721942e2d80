package com.sytetor.financing.base.adapter;

/**
 * Adapter for lists that mix row kinds: each row's BaseRvData type names its layout (a group
 * title row, say), other rows use the adapter's layout. Subclasses bind every row in convert.
 */
public abstract class BaseGroupNormalAdapter extends BaseControlAdapter {

    public BaseGroupNormalAdapter(int layoutRes) {
        super(layoutRes);
    }
}

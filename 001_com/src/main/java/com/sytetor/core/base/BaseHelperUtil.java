package com.sytetor.core.base;

/**
 * The default helper of {@link BaseActivity} and {@link BaseFragment}.
 */
public class BaseHelperUtil extends AbsHelperUtil {

    public BaseHelperUtil(Object owner) {
        super(owner);
    }
}

package com.sytetor.financing.common.net;

import com.sytetor.smallelement.dialog.BasePowfullDialog;

/**
 * 能提供加载框的页面
 */
public interface IBasePwProgressDialog {

    /**
     * @return 加载框，没有时为 null
     */
    BasePowfullDialog getProgressDialog();
}

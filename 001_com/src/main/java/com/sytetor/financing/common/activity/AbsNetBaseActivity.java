/*
 * Adds network error handling on top of AbsBaseActivity, using a NetBaseHelperUtil as the helper.
 * An ApiException goes first to the subclass hook, then to the helper, and last to a prompt
 * dialog. The loading dialog is exposed through IBasePwProgressDialog.
 */
package com.sytetor.financing.common.activity;

import com.sytetor.core.base.AbsHelperUtil;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.net.IBasePwProgressDialog;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

public abstract class AbsNetBaseActivity<P extends BasePresenter, M extends BaseModel>
        extends AbsBaseActivity<P, M>
        implements BaseView, IBasePwProgressDialog {

    @Override
    protected AbsHelperUtil createHelperUtil() {
        return new NetBaseHelperUtil(this);
    }

    /**
     * 子类优先处理异常的接口，在 Helper 处理之前调用
     * @param code code
     * @param e exception
     * @return true=已处理异常，false=未处理异常
     */
    protected boolean interceptException(String code, ApiException e){
        // Default handles nothing, so errors reach the helper. An override returning true ends
        // handling before the helper or any prompt.
        return false;
    }

    /**
     * 处理异常,即,请求错误时的响应
     * @param code
     * @param e
     * @return 1.（顺序1）子类先处理异常（如果处理了则是:true）2.（顺序2）交给 Helper 处理 3.显示错误信息
     */
    @Override
    public boolean handleException(String code, ApiException e){
        //子类处理异常
        if(interceptException(code, e)){
            return true;//外部已处理异常
        }
        // When the helper declines, the error is shown in a prompt. In this class handleException
        // then returns false.
        if(handleByHelper(code, e)){// 内部帮助类处理
            return true;//内部帮助已处理异常
        }
        return showApiError(code, e);
    }

    //内部处理实现
    private boolean handleByHelper(String code, ApiException e){
        // With no helper, the error counts as handled and no prompt is shown. The cast relies on
        // mHelperUtil coming from createHelperUtil above.
        return mHelperUtil == null || (((NetBaseHelperUtil)mHelperUtil).handleApiException(code, e));
    }

    /**
     * 显示异常信息
     * @param code
     * @param e
     * @return 总是 false
     */
    protected boolean showApiError(String code, ApiException e) {
        if (mHelperUtil != null)
            ((NetBaseHelperUtil)mHelperUtil).showPromptDialog(e.getDisplayMessage());
        return false;
    }

    @Override
    public BasePowfullDialog getProgressDialog() {
        // Returns null when no helper exists. NetBaseHelperUtil passes this check only if it is an
        // AbsBaseHelperUtil.
        if(mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil){
            return ((AbsBaseHelperUtil)mHelperUtil).getLoadingDialog();
        }
        return null;
    }
}

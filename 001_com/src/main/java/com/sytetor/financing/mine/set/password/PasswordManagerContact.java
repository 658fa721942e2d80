/*
 * Contract between PasswordManagerActivity, PasswordManagerPresenter and PasswordManagerModel: two
 * relative request paths ending in JmAppConfig.URL_SUFFIX, model methods returning an Observable
 * for each path, and view callbacks that receive the results.
 */
package com.sytetor.financing.mine.set.password;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.mine.password.TradePasswordExistResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

/**
 * 查询修改交易密码的权限 修改交易密码
 */
public interface PasswordManagerContact {

    /**
     * 这个接口通过，用来控制可以访问那个修改密码的H5
     */
    String existUrl = "member/tradepazz/exist/" + JmAppConfig.URL_SUFFIX;

    /**
     * 获取修改交易密码 请求表单
     */
    String modifyUrl = "member/tradepazz/modify/" + JmAppConfig.URL_SUFFIX;

    /**
     * Model 接口
     */
    interface Model extends BaseModel {

        /**查询修改交易密码的权限
         */
        Observable<TradePasswordExistResult> queryTradePasswordExist();
        /**获取修改交易密码的请求表单
         */
        Observable<ReqForm> queryModifyForm();
    }

    /**
     * View 接口
     */
    interface View extends BaseView {
        /**
         * PasswordManagerActivity accepts a null result here and ignores it.
         */
        void onTradePasswordExist(TradePasswordExistResult result);

        /**
         * Called with the change form after queryModifyForm succeeds; the activity ignores null or
         * an empty form string.
         */
        void onModifyFormReceived(ReqForm reqForm);
    }

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
    }

}

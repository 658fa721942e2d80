/*
 * Declares a list contract with an endpoint path, an empty presenter base whose view type is
 * Object, and an empty model interface.
 */
package com.sytetor.financing.home.investmoney.newproduct;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

/**
 * des:集钱通列表contact
 */
public interface JqtListContact {

    /**
     * 集钱通列表的接口
     */
    String listUrl = "member/invest/term/list/" + JmAppConfig.h5Version;

    abstract class Presenter extends BaseLoadingPresenter<Model, Object> {
    }

    interface Model extends BaseModel {

    }
}

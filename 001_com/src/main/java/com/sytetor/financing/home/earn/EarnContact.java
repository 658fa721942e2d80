/*
 * Declares the MVP contract for the earnings pages: endpoint paths, a view callback that receives
 * raw JSON, a model call that fetches it, and the abstract presenter type that joins them.
 */
package com.sytetor.financing.home.earn;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface EarnContact {

    /**
     * Path suffixed with the H5 version; EarnModel posts to this one.
     */
    public static final String memberListUrl = "tradeinfo/memberList/" + JmAppConfig.h5Version;

    public static final String dayIncomeUrl = "member/income/day/" + JmAppConfig.h5Version;

    public interface View extends BaseView {

        void showIncome(String json);

    }

    public interface Model extends BaseModel {
        /**
         * Emits the response body as a raw string; parsing is left to the view.
         */
        Observable<String> loadEarn(String dateTime, String type);
    }

    public static abstract class Presenter extends BaseLoadingPresenter<Model, View> {
    }

}

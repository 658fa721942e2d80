/*
 * Declares the contract for the experience-money list: the endpoint path, a view that receives
 * pages and stops refreshing, a model that fetches one page, and a presenter base with loadList.
 */
package com.sytetor.financing.home.investmoney.tiyanjin;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.ExceptionMoneyResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface ExcptMoneyContact {
    /**
     * Built once when the interface is initialized, so the h5Version value read at that moment
     * stays in the path.
     */
    String EXPERIENCE_LIST_URL = "member/experience/list/"+JmAppConfig.h5Version;
    interface View extends BaseView{
        void showList(BaseListBean<ExceptionMoneyResult>exceptionMoneyResultBaseListBean);

        void hideRefresh();
    }
    interface Model extends BaseModel{
        /**
         * The page argument is sent to the server as the offset parameter.
         */
        Observable<BaseListBean<ExceptionMoneyResult>>fetchList(int page,int pageSize);
    }
    abstract class Presenter extends BaseLoadingPresenter<ExcptMoneyContact.Model,ExcptMoneyContact.View> {
        abstract void loadList(int page,int pageSize,boolean showLoading);
    }
}

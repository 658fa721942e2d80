/*
 * Defines the contract for the invite-lottery screen: two endpoint paths, a Model that returns
 * RxJava Observables for the lottery page and the share notice, a View that shows each result, and
 * an abstract Presenter that joins them through BaseLoadingPresenter.
 */
package com.sytetor.financing.found.active;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.bean.found.active.LotteryResult;
import com.sytetor.financing.bean.found.active.ShareResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseListView;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface LotteryContact {

    /**
     * Relative paths, each with JmAppConfig.h5Version appended.
     */
    String indexUrl = "inviteFriend/index/" + JmAppConfig.h5Version;

    String shareNotifyUrl = "inviteFriend/share/notify/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {

        Observable<LotteryResult> fetchLottery(int offset, int pageSize);

        Observable<ShareResult> notifyShare(String shareCode, String type);

    }

    interface View extends BaseListView {

        void showLottery(LotteryResult lotteryResult);

        void showShare(ShareResult shareResult);

    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }

}

/*
 * Runs the lottery screen's two requests through the Model and reports their results to the View.
 * Each call subscribes an AppProgressSubScriber and adds it to mRxManage, held by the base
 * presenter. loadLottery forwards the page to showLottery and ends the view's refresh on both
 * error and completion. submitShare forwards the result to showShare and reports failures under a
 * tag of its own.
 */
package com.sytetor.financing.found.active;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.found.active.LotteryResult;
import com.sytetor.financing.bean.found.active.ShareResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class LotteryPresenter extends LotteryContact.Presenter {

    public void loadLottery(int offset, int pageSize, boolean showLoading) {
        mRxManage.add(mModel.fetchLottery(offset, pageSize)
                .subscribeWith(new AppProgressSubScriber<LotteryResult>(showLoading ? getContext() : null) {
                    @Override
                    public void onNext(LotteryResult lotteryResult) {
                        showLotteryResult(lotteryResult);
                    }

                    public void showLotteryResult(LotteryResult bean) {
                        mView.showLottery(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // stopRefresh runs here as well as in onComplete, so the refresh indicator
                        // ends however the request finishes.
                        super.onError(e);
                        mView.stopRefresh();
                        // The tag lets the view tell a page-load failure apart from a share
                        // failure, which uses "tag_share_call_back".
                        mView.handleException("tag_lottery", e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.stopRefresh();
                    }

                })
        );
    }

    public void submitShare(String shareCode, String type) {
        // Like loadLottery, this subscription is added to mRxManage, but it always uses the
        // loading context.
        mRxManage.add(mModel.notifyShare(shareCode, type)
                .subscribeWith(new AppProgressSubScriber<ShareResult>(getContext()) {
                    @Override
                    public void onNext(ShareResult shareResult) {
                        showShareResult(shareResult);
                    }

                    public void showShareResult(ShareResult shareResultBean) {
                        mView.showShare(shareResultBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("tag_share_call_back", e);
                    }
                }));
    }

}

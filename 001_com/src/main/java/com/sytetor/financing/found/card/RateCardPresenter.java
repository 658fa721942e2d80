/*
 * Runs the two rate-card requests from the Model and passes their results to the View. Each call
 * subscribes an AppProgressSubScriber and registers it with mRxManage. Successes go to
 * showRateCards or showUseResult, and errors go to handleException with a tag naming the request.
 * Loading a page also ends the view's refresh state whether it completes or fails.
 */
package com.sytetor.financing.found.card;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.bean.found.card.UseCardResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class RateCardPresenter extends RateCardContact.Presenter {

    public void loadRateCards(int offset, int pageSize, String cardType,
                              String productType, boolean showPregress) {

        // mModel is cast, so this presenter must be wired with a RateCardContact.Model such as
        // RateCardModel.
        RateCardContact.Model model = (RateCardContact.Model) mModel;

        mRxManage.add(model.fetchRateCards(offset,pageSize,cardType,productType)
                .subscribeWith(new AppProgressSubScriber(showPregress ? getContext() : null) {
                    @Override
                    public void onNext(Object t) {
                        // onNext receives Object, so the value is cast to the type the fetch
                        // Observable emits.
                        handleRateCards((RateCardResult) t);
                    }

                    public void handleRateCards(RateCardResult rateCardResult) {
                        mView.showRateCards(rateCardResult);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // stopRefresh runs here as well as in onComplete, so refreshing ends on
                        // either outcome. The tag rate_card tells handleException which request
                        // failed.
                        mView.stopRefresh();
                        mView.handleException("rate_card",e);
                    }
                })
        );
    }

    public void useRateCard(String addCardId) {

        RateCardContact.Model model = (RateCardContact.Model) mModel;

        mRxManage.add(model.useRateCard(addCardId)
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object t) {
                        handleUseResult((UseCardResult) t);
                    }

                    public void handleUseResult(UseCardResult userCardResult) {
                        mView.showUseResult(userCardResult);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("ARCAdd",e);
                    }
                })
        );
    }
}

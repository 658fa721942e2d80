/*
 * Drives the redeem screen's three requests: basic redeem info, a detail preview for an amount and
 * income flag, and the final submission. Each method subscribes an AppProgressSubScriber to the
 * model's Observable and adds the subscription to mRxManage. On success it casts the item to its
 * bean and forwards it to the matching mView method. On error it runs the subscriber's onError
 * first, and the error then reaches mView.handleException with a tag for that request.
 */
package com.sytetor.financing.mine.redeem;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.Redeem;
import com.sytetor.financing.bean.mine.redeem.RedeemDetail;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class RedeemPresenter extends RedeemContact.Presenter {

  public void loadRedeemInfo() {
    mRxManage.add(mModel.fetchRedeemInfo().subscribeWith(new AppProgressSubScriber(getContext()) {
      @Override
      public void onNext(Object baseBean) {
        onRedeemInfo((Redeem) baseBean);
      }

      public void onRedeemInfo(Redeem redeem) {
        mView.showRedeemInfo(redeem);
      }

      @Override
      public void onError(ApiException e) {
        super.onError(e);
        mView.handleException("RedeemInfo", e);
      }
    }));
  }

  /**
   * 加载赎回界面信息
   * redeemMoney： 赎回金额
   * redeemIncomeFlag : 是否包含收益
   */
  @Override
  void loadRedeemDetail(String redeemMoney, String redeemIncomeFlag) {
    mRxManage.add(mModel.fetchRedeemDetail(redeemMoney, redeemIncomeFlag)
      .subscribeWith(new AppProgressSubScriber(getContext()) {
        @Override
        public void onNext(Object redeem) {
          // An item of any type other than RedeemDetail throws ClassCastException here.
          onRedeemDetail((RedeemDetail) redeem);
        }

        public void onRedeemDetail(RedeemDetail redeem) {
          mView.showRedeemDetail(redeem);
        }

        @Override
        public void onError(ApiException e) {
          super.onError(e);
          // The tags "RedeemInfo", "RedeemDetailActivity" and "Redeem" are what the view receives
          // to tell the requests apart, so changing one changes what handleException sees.
          mView.handleException("RedeemDetailActivity", e);
        }
      }));
  }

  public void submitRedeem(String sumMoney, String redeemIncomeFlag, String expectedRevenue) {
    // The arguments pass to the model in order, so expectedRevenue lands in the model's chargeFee
    // parameter.
    mRxManage.add(mModel.submitRedeem(sumMoney, redeemIncomeFlag, expectedRevenue).subscribeWith(new AppProgressSubScriber(getContext()) {
      @Override
      public void onNext(Object result) {
        onRedeemResult((InvestSuccessResult) result);
      }

      public void onRedeemResult(InvestSuccessResult result) {
        mView.showRedeemResult(result);
      }

      @Override
      public void onError(ApiException e) {
        super.onError(e);
        mView.handleException("Redeem", e);
      }
    }));
  }
}

/*
 * Home screen for users who are not logged in, built on BaseHomeFragment with its own layout.
 * `initView` wires taps on the login, register and new-user views, and on two inherited views, to
 * open the login or registration screen. Data is loaded through `refreshData`, which asks the
 * presenter for the logged-out home data. The presenter then calls back into `showNotLoginHome`,
 * which also fills in the novice card text.
 */
package com.sytetor.financing.home;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.HomeResult;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.financing.start.reg.RegActivity;

import io.reactivex.functions.Consumer;

/**
 * 描述：未登录首页
 */
public class HomeToUnLoginFragment extends BaseHomeFragment {

  @BindView(R.id.tv_novice_content)
  TextView tv_novice_content;
  @BindView(R.id.rl_new_user)
  RelativeLayout rl_new_user;
  @BindView(R.id.tv_reg)
  TextView tv_reg;
  @BindView(R.id.tv_login)
  TextView tv_login;

  @BindView(R.id.tv_top_unlogin_novice)
  TextView tv_top_unlogin_novice;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_unlogin;
  }

  @Override
  public void initView() {
    // The base setup runs first, so inherited views such as `rl_home_bill` are ready before
    // listeners are attached.
    super.initView();
    // Click subscriptions are registered with `mRxManager`, so they share the fragment's
    // subscription handling.
    RxViewUtil.clicks(mRxManager, tv_login, new Consumer() {
      @Override
      public void accept(Object o) {
        mHelperUtil.startAty(LoginActivity.class);
      }
    });
    RxViewUtil.clicks(mRxManager, tv_reg, new Consumer() {
      @Override
      public void accept(Object o) {
        mHelperUtil.startAty(RegActivity.class);
      }
    });
    // Tapping the new-user banner leads to registration, the same as the register button.
    RxViewUtil.clicks(mRxManager, rl_new_user, new Consumer() {
      @Override
      public void accept(Object o) {
        mHelperUtil.startAty(RegActivity.class);
      }
    });
    // These two inherited views open the login screen rather than their own content while the user
    // is logged out.
    RxViewUtil.clicks(mRxManager, rl_home_bill, new Consumer() {
      @Override
      public void accept(Object o) {
        mHelperUtil.startAty(LoginActivity.class);
      }
    });
    RxViewUtil.clicks(mRxManager, rl_home_appraisal, new Consumer() {
      @Override
      public void accept(Object o) {
        mHelperUtil.startAty(LoginActivity.class);
      }
    });
  }

  /**
   * Left empty; loading is triggered through `refreshData` instead.
   */
  @Override
  protected void lazyLoad() {
  }
  
  @Override
  protected void refreshData() {
    // Skipped until the view has been created, because the presenter would otherwise call back
    // into views that do not exist yet.
    if (hasCreateView) {
      // The cast requires `mPresenter` to be a HomePresenter, and any other presenter type throws
      // ClassCastException.
      HomePresenter loginPresenter = (HomePresenter) mPresenter;
      loginPresenter.loadNotLoginData();
    }
  }
  
  @Override
  public void showNotLoginHome(HomeResult homeResult) {
    super.showNotLoginHome(homeResult);
    // A null result or empty card text leaves the novice card's current text unchanged.
    if (homeResult != null && !TextUtils.isEmpty(homeResult.getCardValues())) {
      tv_novice_content.setText(homeResult.getCardValues());
    }
  }

  @Override
  public boolean handleGenericError(String requestURL, ApiException apiException) {
    // Answers false for every URL and exception.
    return false;
  }
}

/*
 * Lets the user pick a cash coupon for an investment and returns it to the calling screen. The
 * product type and amount come from the launching intent, and the presenter loads pages of coupons
 * that RvHelper shows in a refreshable list. Each response also supplies a notice title and URL,
 * which the help icon opens in StaticWebActivity. Tapping a usable coupon sets RESULT_OK with that
 * coupon on the launching intent and finishes. Tapping a coupon whose status is "2" only shows its
 * status text in a dialog.
 */
package com.sytetor.financing.invest.invest.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.card.RateCardBean;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import io.reactivex.functions.Consumer;

public class RateCardInvestActivity extends AbsNetBaseActivity<RateCardInvestPresenter, RateCardInvestModel> implements RvHelper.CallBack, RateCardInvestContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * This is the title bar's help icon, looked up by id after the builder runs rather than bound
     * by Butter Knife.
     */
    ImageView rightIcon;

    /**
     * showRateCards fills these, so the help page opened before the first response arrives
     * receives null title and URL.
     */
    String noticeTitle;
    String noticeUrl;

    private String productType;
    private String investAmount;

    private RvHelper<RateCardBean> rvHelper;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        productType = getIntent().getStringExtra("product_type");
    }

    @Override
    public void initView() {
        rightIcon = (ImageView) new DefaultTitleBar.DefaultBuilder(mContext)
                .setTitle("现金券")
                .setRightIcon1Res(R.mipmap.ic_help_black)
                .build().getViewHelper().getView(R.id.iv_title_right_1);

        // The activity is passed as the RvHelper.CallBack, and its onLoadMore below calls
        // loadData(false).
        rvHelper = new RvHelper<>(rv, new RateCardInvestAdapter(mContext), srl, this);
        rvHelper.setEmptyText("暂无可以的卡券");

        rv.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                if (adapter instanceof RateCardInvestAdapter) {
                    RateCardBean rateCardBean = ((RateCardInvestAdapter) adapter).getItem(position);
                    // Status "2" marks a coupon that cannot be chosen here, and the adapter draws
                    // such cards in the default style.
                    if ("2".equals(rateCardBean.getStatus())) {
                        ((NetBaseHelperUtil) mHelperUtil).showPromptDialog(rateCardBean.getStatusValue());
                    } else {
                        // The launching intent is reused, so its original extras (product_type,
                        // investAmount) go back to the caller along with cardFlag and
                        // rateCardBean.
                        Intent intent = RateCardInvestActivity.this.getIntent();
                        intent.putExtra("cardFlag", "1");
                        intent.putExtra("rateCardBean", rateCardBean);
                        RateCardInvestActivity.this.setResult(RESULT_OK, intent);
                        RateCardInvestActivity.this.finish();
                    }
                }
            }
        });


        // If this extra is missing, a null amount is passed to every load request.
        investAmount = getIntent().getStringExtra("investAmount");

        RxViewUtil.clicks(mRxManager, rightIcon, new Consumer() {
            @Override
            public void accept(Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("url_name", RateCardInvestActivity.this.noticeTitle);
                bundle.putString("url_content", RateCardInvestActivity.this.noticeUrl);
                ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Links model and view and supplies the context that AppProgressSubScriber receives when
        // showLoading is true.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void extraInit() {
        loadData(true);
    }

    @Override
    public void stopRefresh() {
        rvHelper.stopRefresh();
    }

    @Override
    public void showRateCards(RateCardResult result) {
        // The notice fields are overwritten on every page response, so the help icon always opens
        // the latest one.
        noticeTitle = result.getRateCardNoticeTitle();
        noticeUrl = result.getRateCardNoticeUrl();

        rvHelper.setData(result.getLsitCardCoupon());
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    /**
     * Chooses showLoading for the request: the first load and scroll-to-load pass true, while a
     * load made during pull-to-refresh passes false because the swipe spinner is already showing.
     * For example, onLoadMore while isRefreshing() is true sends showLoading=false. In every case
     * offset and pageSize are read from rvHelper at call time.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // 第一次加载
            mPresenter.loadRateCards(productType, rvHelper.getOffset(), rvHelper.getPageSize(), investAmount, true);
        } else {
            if (rvHelper.isRefreshing()) {
                // 下拉刷新
                mPresenter.loadRateCards(productType, rvHelper.getOffset(), rvHelper.getPageSize(), investAmount, false);
            } else {
                mPresenter.loadRateCards(productType, rvHelper.getOffset(), rvHelper.getPageSize(), investAmount, true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_card;
    }

}

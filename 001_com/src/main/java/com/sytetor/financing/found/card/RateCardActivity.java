/*
 * Screen listing the user's rate cards and coupons in a paged, pull-to-refresh list driven by a
 * presenter. initModel reads the card and product filters from the launching intent, extraInit
 * issues the first load, and the presenter reports back through showRateCards, stopRefresh and
 * showUseResult. Tapping an available item opens a dialog. For a rate card, confirming asks the
 * presenter to use it, and the result triggers a full refresh. For a coupon of product type 2 or
 * 5, confirming saves a preference flag and opens MainActivity. The title bar's help icon opens a
 * web page at the notice URL from the latest result.
 */
package com.sytetor.financing.found.card;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.card.RateCardBean;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.bean.found.card.UseCardResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import io.reactivex.functions.Consumer;

/**
 * 卡券
 */
public class RateCardActivity extends AbsNetBaseActivity<RateCardPresenter, RateCardModel> implements RvHelper.CallBack, RateCardContact.View {

    /**
     * Help icon in the title bar, looked up by id once the bar is built.
     */
    ImageView titleRightIcon;
    DefaultTitleBar titleBar;
    /**
     * Filled by showRateCards. It stays null until the first result arrives, so a help tap before
     * then passes null as the page URL.
     */
    String noticeUrl;
    private RvHelper<RateCardBean> rvHelper;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * These defaults are overwritten in initModel by the intent extras, which may be null if
     * absent. Both values are sent unchanged with every load request.
     */
    String cardType = "0";
    String productType = "0";


    @Override
    public void initView() {

        // initModel sets the title text on this bar, so it has to run after initView has built it.
        titleBar = new DefaultTitleBar.DefaultBuilder(mContext).setTitle("卡券")
                .setRightIcon1Res(R.mipmap.ic_help_black)
                .build();
        titleRightIcon = (ImageView) titleBar.getViewHelper().getView(R.id.iv_title_right_1);

        // Passing this as the CallBack routes pull-to-refresh and paging to onLoadMore.
        rvHelper = new RvHelper<RateCardBean>(rv, new RateCardAdapter(mContext), srl, this);
        // Text shown when a loaded page yields no items.
        rvHelper.setEmptyText("暂无可用的卡券");
        rv.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // The instanceof check guards the cast, since the listener receives a generic
                // BaseAdapter.
                if (adapter instanceof RateCardAdapter) {
                    final RateCardBean rateCardBean = ((RateCardAdapter) adapter).getItem(position);
                    // Only items whose status is "1" react to taps. Every other status returns
                    // here without showing a dialog.
                    if (!"1".equals(rateCardBean.getStatus())) {
                        return;
                    }
                    // Rate card: the confirm button calls useRateCard with the card id. The cancel
                    // listener is null, so cancelling only closes the dialog.
                    if ("2".equals(rateCardBean.getCardType())) {
                        if ("1".equals(rateCardBean.getStatus())) {
                            DialogFactory.createMessageDialog(mContext,
                                    getSupportFragmentManager(),
                                    "",
                                    "加息卡可为您的集钱包出借资金\n加息。",
                                    "取消", "使用",
                                    null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mPresenter.useRateCard(rateCardBean.getCardId());
                                        }
                                    }, 0).showDialog();
                        } else if ("2".equals(rateCardBean.getStatus())) {
                            ((NetBaseHelperUtil) mHelperUtil).showPromptDialog("已有加息卡在使用，同一时间只能使用\n一张加息卡");
                        }
                    } else if ("3".equals(rateCardBean.getCardType())) {
                        // Coupon with card type 3: only product types 2 and 5 get a dialog. Other
                        // product types, and card type 5, do nothing on tap.
                        if ("2".equals(rateCardBean.getProductType())) {
                            DialogFactory.createMessageDialog(mContext,
                                    getSupportFragmentManager(),
                                    "",
                                    "出借卓越定期后，现金券的金额\n会加入到您的活动奖励中。",
                                    "取消",
                                    "立即出借",
                                    null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The flag is saved before startAty, so the value is
                                            // already stored when MainActivity opens.
                                            CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp())
                                                    .save("successType", "investZhiTou");
                                            if (mHelperUtil != null) {
                                                ((NetBaseHelperUtil) mHelperUtil).startAty(MainActivity.class);
                                            }
                                        }
                                    }, 0).showDialog();
                        } else if ("5".equals(rateCardBean.getProductType())) {
                            DialogFactory.createMessageDialog(mContext,
                                    getSupportFragmentManager(),
                                    "",
                                    "出借集钱通后，现金券的金额\n会加入到您的活动奖励中。",
                                    "取消",
                                    "立即出借", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp())
                                                    .save("successType", "investZhiTou");
                                            if (mHelperUtil != null) {
                                                ((NetBaseHelperUtil) mHelperUtil).startAty(MainActivity.class);
                                            }
                                        }
                                    }, 0).showDialog();
                        }
                    }
                }

            }
        });
        // Help-icon clicks go through RxViewUtil, with the subscription tied to mRxManager.
        RxViewUtil.clicks(mRxManager, titleRightIcon, new Consumer() {
            @Override
            public void accept(Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("url_name", "");
                bundle.putString("url_content", noticeUrl);
                ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initModel() {
        // A missing extra yields null. An empty card type returns early, so the title built in
        // initView, "卡券", stays.
        cardType = getIntent().getStringExtra("rate_card_type");
        productType = getIntent().getStringExtra("rate_product_type");
        if (StrOperationUtil.isEmpty(cardType)) {
            return;
        }
        // Only "2" and "3" get specific titles. Any other non-empty value keeps "卡券".
        if ("2".equals(cardType)) {//加息卡
            titleBar.getViewHelper().setText(R.id.tv_title_title, "加息卡");
        } else if ("3".equals(cardType)) {//现金券
            titleBar.getViewHelper().setText(R.id.tv_title_title, "现金券");
        } else {
            titleBar.getViewHelper().setText(R.id.tv_title_title, "卡券");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_card;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to the model and to this view before extraInit issues the first
        // request.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void extraInit() {
        // The first load is always a full refresh.
        requestCards(true);
    }

    @Override
    public void stopRefresh() {
        rvHelper.stopRefresh();
    }

    @Override
    public void showRateCards(RateCardResult result) {
        // Replaced on every result, so the help page follows the most recent response.
        noticeUrl = result.getRateCardNoticeUrl();
        rvHelper.setData(result.getLsitCardCoupon());
    }

    @Override
    public void showUseResult(UseCardResult result) {
        // After a card is used, statuses change, so the whole list reloads instead of updating one
        // item.
        rvHelper.refresh();
    }

    /**
     * Called by RvHelper for both pull-to-refresh and paging. requestCards decides which case
     * applies.
     */
    @Override
    public void onLoadMore() {
        requestCards(false);
    }

    /**
     * @param isRefresh 是否全新加载
     */
    private void requestCards(boolean isRefresh) {

        // Offset and page size come from rvHelper. The last argument is false only when the call
        // came through onLoadMore while rvHelper reports loading more. Every other case, including
        // pull-to-refresh arriving through onLoadMore, passes true.
        if (isRefresh) {
            mPresenter.loadRateCards(rvHelper.getOffset(), rvHelper.getPageSize(), cardType, productType, true);
        } else {
            if (rvHelper.isLoadingMore()) {
                mPresenter.loadRateCards(rvHelper.getOffset(), rvHelper.getPageSize(), cardType, productType, false);
            } else {
                mPresenter.loadRateCards(rvHelper.getOffset(), rvHelper.getPageSize(), cardType, productType, true);
            }
        }
    }
}

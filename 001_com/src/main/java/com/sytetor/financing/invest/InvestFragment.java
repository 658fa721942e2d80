/*
 * Shows the invest product screen: a swipe-refresh RecyclerView of termed products under a header
 * that holds a featured product, a dismissible card banner and an appointment area. initView
 * builds the header views first, then the list and the click bindings that use them. RvHelper
 * calls onLoadMore, which asks the presenter for a page, and the presenter calls back
 * showHomeResult and stopLoading. showHomeResult stores the result, binds the header and the list,
 * posts dialog events and sets the transfer-tab dot on the parent InvestNewFragment. Row taps,
 * header taps and scheme events all end in openDetail or openProductOrCard, which start activities
 * through mHelperUtil.
 */
package com.sytetor.financing.invest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;
import com.sytetor.financing.bean.invest.invest.InvestHomeResult;
import com.sytetor.financing.bean.invest.invest.InvestWalletBean;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.invest.detail.InvestDetailActivity;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 理财Fragment
 */
public class InvestFragment extends AbsNetBaseFragment<InvestPresenter, InvestModel> implements RvHelper.CallBack, InvestContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Wraps rv, srl and an InvestAdapter. It holds the list data and supplies the offset and page
     * size for the next request.
     */
    private RvHelper<InvestBean> rvHelper;
    private View headerView; // RecyclerView头部
    private LinearLayout newHeaderLayout;
    private TextView noviceContent;
    private ImageView closeButton;
    private RelativeLayout activeAreaLayout;

    /**
     * productLayout lives inside headerView. productBean stays null until bindHomeResult takes it
     * from the first newFreedList entry, which is why the click handlers check it for null.
     */
    private ConstraintLayout productLayout; // 头部产品布局
    private InvestBean productBean;

    RelativeLayout appointmentLayout;
    AppointmentButton appointmentButton;
    TextView appointmentStatus;
    TextView appointmentText;

    /**
     * The last result shown. The scheme handler reads it to decide whether the featured product
     * may be opened.
     */
    InvestHomeResult homeResult;

    private int selectedPosition = -1;

    @Override
    public void initView() {

        // Order matters: initProductViews and initAppointmentViews look up views inside
        // headerView, so initHeaderViews must run first. rvHelper must exist before any result is
        // shown.
        initHeaderViews();
        initProductViews();
        initRecyclerView();
        initAppointmentViews();
        registerSchemeEvents();

    }

    /**
     * 注册scheme跳转事件
     */
    private void registerSchemeEvents() {
        // For the hqdetail subject, the featured product opens only when the last result has
        // isOpenFreedShow "1". If productBean is still null, openDetail does nothing.
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                if (homeResult != null && "1".equals(homeResult.getIsOpenFreedShow())) {
                    openDetail(productBean);
                }
            }
        }, "scheme_invest_hqdetail_subject");

        // For the dqdetail subject, the first list item opens. The adapter and data checks keep
        // getItem(0) from running on an empty or missing list.
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                if (rvHelper.getAdapter() != null
                        && rvHelper.getAdapter().getData() != null
                        && rvHelper.getAdapter().getData().size() > 0) {
                    openDetail((InvestBean) rvHelper.getAdapter().getItem(0));
                }
            }
        }, "scheme_invest_dqdetail_subject");
    }

    /**
     * 初始化header布局
     */
    @SuppressLint("InflateParams")
    private void initHeaderViews() {
        // Inflated without a parent and kept GONE until showHomeResult makes it visible. It is
        // added to the adapter only when the featured product is shown.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_invest, null);
        newHeaderLayout = (LinearLayout) headerView.findViewById(R.id.ll_invest_header_new);
        activeAreaLayout = (RelativeLayout) headerView.findViewById(R.id.rl_active_area);
        closeButton = (ImageView) headerView.findViewById(R.id.iv_close);
        noviceContent = (TextView) headerView.findViewById(R.id.tv_novice_content);
        headerView.setVisibility(View.GONE);
    }

    /**
     * 初始化headerView的预约布局
     */
    private void initAppointmentViews() {
        appointmentLayout = (RelativeLayout) headerView.findViewById(R.id.rl_appointment);
        appointmentButton = (AppointmentButton) headerView.findViewById(R.id.ab_appointment);
        appointmentStatus = (TextView) headerView.findViewById(R.id.tv_appointment_status);
        appointmentText = (TextView) headerView.findViewById(R.id.tv_appointment);
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecyclerView() {
        // This fragment is passed as the callback, so RvHelper reaches the presenter through
        // onLoadMore.
        rvHelper = new RvHelper(rv, new InvestAdapter(mContext), srl, this);
        // With the item animator removed, data changes appear at once instead of being animated.
        rv.setItemAnimator(null);
        rv.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                if (mHelperUtil != null) {
                    InvestBean investBean = (InvestBean) baseAdapter.getItem(position);
                    openDetail(investBean);
                }
            }

            @Override
            public void onItemChildClick(BaseAdapter baseAdapter, View view, int position) {
                // Among a row's child views, only constraint_product_top is handled; it may lead
                // to the card page, while a tap on the rest of the row opens the detail page.
                if (view.getId() == R.id.constraint_product_top) {
                    InvestBean investBean = (InvestBean) baseAdapter.getItem(position);
                    openProductOrCard(investBean);
                }
            }
        });
    }

    /**
     * 跳转到卡券页或理财产品页
     */
    private void openProductOrCard(InvestBean bean) {
        //当有卡券数量时跳转卡券，无卡券跳转详情
        int count = 0;
        // The cash coupon count wins whenever it is non-empty, even if it is "0". For example, a
        // cash count of "0" and an add-rate count of "2" give count 0, so the detail page opens. A
        // non-numeric count makes parseInt throw NumberFormatException.
        if (!StrOperationUtil.isEmpty(bean.getCashCouponCount())) {
            count = Integer.parseInt(bean.getCashCouponCount());
        } else if (!StrOperationUtil.isEmpty(bean.getAddrateCardCount())) {
            count = Integer.parseInt(bean.getAddrateCardCount());
        } else {
            count = 0;
        }
        // With at least one card, RateCardActivity opens with the bean's card type and product
        // type instead of the detail page.
        if (count > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("rate_card_type", bean.getCardType());
            bundle.putString("rate_product_type", bean.getProductType());
            ((AbsBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class, bundle);

        } else {
            openDetail(bean);
        }
    }

    /**
     * 跳转到理财产品页
     */
    private void openDetail(InvestBean bean) {
        // A null bean or a missing helper makes this a silent no-op. Callers rely on that when
        // productBean has not been set yet.
        if (mHelperUtil != null && bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("product_money_plan_id", bean.getMoneyManageID());
            bundle.putString("product_type", bean.getProductType());
            ((AbsBaseHelperUtil) mHelperUtil).startAty(InvestDetailActivity.class, bundle);
        }
    }

    /**
     * 初始化头部产品view
     */
    private void initProductViews() {
        productLayout = (ConstraintLayout) headerView.findViewById(R.id.ll_product);
        // A click on the header's top product section goes through openProductOrCard, so it may
        // open the card page. A click delivered to productLayout itself always opens the detail
        // page.
        RxViewUtil.clicks(mRxManager, headerView.findViewById(R.id.constraint_product_top), new Consumer() {
            @Override
            public void accept(Object o) {
                // 点击进入理财界面
                if (mHelperUtil != null && productBean != null) {
                    openProductOrCard(productBean);
                }
            }
        });
        RxViewUtil.clicks(mRxManager, productLayout, new Consumer() {
            @Override
            public void accept(Object obj) {
                openDetail(productBean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to the model and to this view; the presenter later calls
        // showHomeResult and stopLoading on this view.
        mPresenter.setMV(mModel, this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // InvestNewFragment forwards its own hidden changes and its resume to the current child,
        // so this refresh also runs when the parent page becomes visible.
        if (!hidden) {
            refreshOnShow();
        } else {
            onHide();
        }
    }

    /**
     * 界面恢复时刷新列表
     */
    private void refreshOnShow() {
        if (rvHelper != null) {
            rvHelper.refresh();
        }
    }

    private void onHide() {

    }

    @Override
    public boolean handleGenericError(String s, ApiException e) {
        return false;
    }

    @Override
    public void showHomeResult(InvestHomeResult homeResult) {
        // The header stays hidden until the first result arrives.
        headerView.setVisibility(View.VISIBLE);
        this.homeResult = homeResult;
        bindHomeResult(homeResult);
        bindTermedList(homeResult);

        // 拉新任务弹框
        MemberTaskPopBean memberTaskPopBean = homeResult.getMemberTaskPop();
        // Posted on every result, even when the result carries no pop data; receivers of this
        // subject decide what to show. The anniversary event below works the same way.
        mRxManager.post("task_dialog_event", memberTaskPopBean, "task_dialog_event_subject");

        // 周年弹框
        MemberAnniversaryVO memberAnniversaryVO = homeResult.getMemberAnniversaryVO();
        mRxManager.post("year_luck_dialog_event", memberAnniversaryVO, "year_luck_dialog_event_subject");

        // 转让Tab小红点
        if ("0".equals(homeResult.getIsOnSaleRedeemOptimization())) {
            // Only "0" hides the dot on the transfer tab; any other value, including null, shows
            // it. The cast assumes the parent is InvestNewFragment.
            if (getParentFragment() != null)
                ((InvestNewFragment) getParentFragment()).hideUnreadDot();
        } else {
            if (getParentFragment() != null)
                ((InvestNewFragment) getParentFragment()).showUnreadDot();
        }
    }

    /**
     * 绘制头部
     */
    private void bindHomeResult(final InvestHomeResult homeResult) {
        // 头部视图赋值
        if (homeResult == null) {
            return;
        }

        AdapterInvestEntityApplier applier = new AdapterInvestEntityApplier(productLayout);
        // Only the first newFreedList entry is used: its plan object becomes productBean and fills
        // productLayout. If the list is empty, productBean keeps its previous value.
        if (homeResult.getNewFreedList() != null && !homeResult.getNewFreedList().isEmpty()) {
            productBean = ((InvestWalletBean) homeResult.getNewFreedList().get(0)).getMoneyManagePlanPO();
            applier.apply(productBean);
        }

        // With "1", the header is added once; hasHeaderView prevents duplicates across refreshes.
        // Otherwise the whole header is removed, which also hides the banner and appointment area,
        // not only the product.
        if ("1".equals(homeResult.getIsOpenFreedShow())) {
            //显示头部
            if (!rvHelper.getAdapter().hasHeaderView(headerView)) {
                rvHelper.getAdapter().addHeaderView(headerView);
            }
            productLayout.setVisibility(View.VISIBLE);
        } else {
            // 头部存在则移除
            if (rvHelper.getAdapter().hasHeaderView(headerView)) {
                rvHelper.getAdapter().removeHeaderView(headerView);
            }
            productLayout.setVisibility(View.GONE);
        }

        String haveCard = homeResult.getIsBannerCard(); //是否显示banner:1 有，0没有
        // Banner dismissal is remembered per phone: the preference stored under the current phone
        // number becomes true once the banner is closed.
        final String currentPhone = (String) CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "currentPhone");
        final boolean realBanner = (Boolean) CacheCoreFactory.getPreferenceCache(mContext).load(Boolean.class, currentPhone);
        // The banner shows only when isBannerCard is exactly "1" and this phone has not closed it.
        // For example, "1" with a stored true keeps it hidden.
        if (StrOperationUtil.isEmpty(haveCard) || !"1".equals(haveCard) || realBanner) {
            newHeaderLayout.setVisibility(View.GONE);
        } else {
            newHeaderLayout.setVisibility(View.VISIBLE);
            if (!StrOperationUtil.isEmpty(homeResult.getCardValues())) {
                noviceContent.setText(homeResult.getCardValues());
            }

            RxViewUtil.clicks(mRxManager, closeButton, new Consumer() {
                @Override
                public void accept(Object obj) {

                    // Fades the banner from alpha 1 to 0 over 800 ms. At the end it becomes GONE
                    // and its alpha goes back to 1, so a later VISIBLE shows it fully opaque.
                    ObjectAnimator alpaAnimator = ObjectAnimator.ofFloat(newHeaderLayout, "alpha", 1f, 0.0f);
                    // 组合动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(alpaAnimator);
                    animatorSet.setDuration(800);
                    animatorSet.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            newHeaderLayout.setVisibility(View.GONE);
                            newHeaderLayout.setAlpha(1f);// 手动恢复透明度
                        }
                    });
                    // The dismissal is saved as soon as the fade starts, so the next
                    // bindHomeResult hides the banner even if the animation has not finished.
                    animatorSet.start();
                    //关闭bananer下次不在显示。
                    CacheCoreFactory.getPreferenceCache(mContext).save(currentPhone, true);
                }
            });


            // 进入卡券界面
            RxViewUtil.clicks(mRxManager, activeAreaLayout, new Consumer() {
                @Override
                public void accept(Object obj) {

                    // A logged-in user goes to RateCardActivity with card type "3"; anyone else is
                    // sent to LoginActivity.
                    if (JmAppFuntion.isLoggedIn(mContext)) {
                        Bundle bundle = new Bundle();
                        String link = "3";
                        bundle.putString("rate_card_type", link);
                        ((NetBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class, bundle);

                    } else {
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class);
                    }
                }
            });
        }
    }

    private void bindTermedList(InvestHomeResult homeResult) {
        // Hands the result's termed list to rvHelper; the header product is bound separately in
        // bindHomeResult.
        ArrayList<InvestBean> appointmentLocciList = homeResult.getTermedList();
        // 定期列表赋值给rvHelper
        rvHelper.setData(appointmentLocciList);
    }

    @Override
    public void stopLoading() {
        // The presenter calls this on both error and completion, so the refresh indicator stops
        // either way.
        rvHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // RvHelper's offset and page size become the request's offset and pageSize parameters.
        mPresenter.loadInvest(rvHelper.getOffset(), rvHelper.getPageSize());
    }
}

/*
 * Abstract home screen shared by the guest and member home variants. initView builds the
 * status-bar-aware top bar, the entry tiles, a notice banner sized from the screen width and the
 * product list. The presenter then delivers a HomeResult through showNotLoginHome or
 * showLoginHome, and both go through handleResult. Subclasses supply refreshData and may swap the
 * model or presenter through newModel and newPresenter. Enter and leave signals arrive from
 * HomeFragment or from the "task_home_leave_event" bus event. The disclosure URL and the last
 * notice list are kept between results, so clicks and banner updates reuse them.
 */
package com.sytetor.financing.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.home.home.HomeResult;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.banner.BannerHelper;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.home.yeasterdayearning.HomeAdapter;
import com.sytetor.financing.home.yeasterdayearning.YesterdayEarningActivity;
import com.sytetor.financing.invest.detail.InvestDetailActivity;
import com.sytetor.financing.invest.santou.invest.SanTouInvestActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.listener.RvClickListenerIml;
import com.sytetor.smallelement.banner.ConvenientBanner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class BaseHomeFragment extends AbsNetBaseFragment implements HomeContact.View {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.frag_notice)
    FrameLayout frag_notice;
    @BindView(R.id.cb_lunbo)
    ConvenientBanner cb_lunbo;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    private BannerHelper bannerHelper;

    @BindView(R.id.rl_home_earnings)
    RelativeLayout rl_home_earnings;
    @BindView(R.id.rl_home_bill)
    RelativeLayout rl_home_bill;
    @BindView(R.id.tv_bill_tip)
    TextView tv_bill_tip;
    @BindView(R.id.rl_home_appraisal)
    RelativeLayout rl_home_appraisal;
    @BindView(R.id.rl_home_reveal)
    RelativeLayout rl_home_reveal;
    private RvHelper rvHelper;
    @BindView(R.id.iv_home_reveal)
    ImageView iv_home_reveal;
    @BindView(R.id.iv_home_earnings)
    ImageView iv_home_earnings;
    @BindView(R.id.iv_home_bill)
    ImageView iv_home_bill;
    @BindView(R.id.iv_home_appraisal)
    ImageView iv_home_appraisal;
    /**
     * Set in initBanner to the banner's pixel height and applied to the notice frame the first
     * time notices appear.
     */
    private float noticeHeight = 0;
    /**
     * Last notice list handed to the banner. It stays null until the first non-empty result and is
     * compared against later results to decide whether the banner links must be reset.
     */
    private ArrayList<HomeLink> noticeList;
    private LinearLayout.LayoutParams noticeLayoutParams = null;
    private ValueAnimator animator = null;
    private boolean autoRefresh = true;

    /**
     * Replaced by every result. Until the first result arrives, the disclosure tile opens the web
     * page with a null URL.
     */
    private String infoUrl;

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The order matters only in that rvHelper and bannerHelper must exist before any result
     * reaches handleResult.
     */
    @Override
    public void initView() {
        initTopBar();
        initEntryClicks();
        initBanner();
        initHomeList();
    }

    @Override
    protected void extraInit() {
        super.extraInit();

        // Posters of this event must send a Boolean: true routes to onHomeLeave and false to
        // onHomeEnter, which by default refreshes data.
        mRxManager.on("task_home_leave_event", new Consumer() {
            @Override
            public void accept(Object isLeave) throws Exception {
                onLeaveEvent((Boolean) isLeave);
            }

            private void onLeaveEvent(Boolean isLeave) {
                if (isLeave) {
                    onHomeLeave();
                } else {
                    onHomeEnter();
                }
            }
        }, "task_home_leave_subject");

        // Each of the four entry tiles loads its drawable with RoundedCornersTransformation(10,
        // 0), which gives a corner radius of 10 and a margin of 0.
        GlideUtil.display(this,iv_home_reveal,R.drawable.img_home_reveal, RequestOptions.bitmapTransform(new RoundedCornersTransformation(10,0)),new BitmapTransitionOptions());
        GlideUtil.display(this,iv_home_earnings,R.drawable.img_home_earnings,RequestOptions.bitmapTransform(new RoundedCornersTransformation(10,0)),new BitmapTransitionOptions());
        GlideUtil.display(this,iv_home_bill,R.drawable.img_home_bill,RequestOptions.bitmapTransform(new RoundedCornersTransformation(10,0)),new BitmapTransitionOptions());
        GlideUtil.display(this,iv_home_appraisal,R.drawable.img_home_ceping,RequestOptions.bitmapTransform(new RoundedCornersTransformation(10,0)),new BitmapTransitionOptions());
    }

    /**
     * Factory hook used by createPresenter. A subclass override must still return a HomePresenter,
     * because initPresenter casts to it.
     */
    protected HomePresenter newPresenter() {
        return new HomePresenter();
    }

    /**
     * Factory hook used by createModel. initPresenter casts the result to HomeContact.Model.
     */
    protected HomeModel newModel() {
        return new HomeModel();
    }

    @Override
    public void initPresenter() {
        ((HomePresenter) mPresenter).setMV((HomeContact.Model) mModel, this);
    }

    private void initTopBar() {
        StatusBarCompatUtil.changeTopViewHeightAndPadding(rl_top, R.dimen.sys_title_height_normal, 0);
    }

    private void initHomeList() {
        rvHelper = new RvHelper<>(rvHome, new HomeAdapter(mContext), null);
        rvHelper.setEmptyItem((BaseLayoutItem) null);
        // A row tap reads the InvestBean at that position and does nothing when the helper or the
        // item is null. Product type "6" opens SanTouInvestActivity with the manage id and redeem
        // number; any other type opens InvestDetailActivity with the manage id and product type.
        rvHome.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                InvestBean entity = (InvestBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                if (null != mHelperUtil && null != entity) {
                    if ("6".equals(entity.getProductType())) {
                        bundle.putString("product_redeem_id", entity.getMoneyManageID());
                        bundle.putString("product_redeem_no", entity.getRedeemNo());
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(SanTouInvestActivity.class, bundle);
                    } else {
                        bundle.putString("product_money_plan_id", entity.getMoneyManageID());
                        bundle.putString("product_type", entity.getProductType());
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(InvestDetailActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only taps on constraint_product_top react. Type "6" posts tab index 1 to both
                // the main and the invest tab-switch subjects, moving to the invest section. Other
                // types open RateCardActivity with the card type and product type.
                if (view.getId() == R.id.constraint_product_top) {
                    InvestBean entity = (InvestBean) adapter.getItem(position);
                    if (null != mHelperUtil && null != entity) {
                        if ("6".equals(entity.getProductType())) {
                            mRxManager.post("task_main_switch_tab_event", 1, "task_main_switch_tab_subject");
                            mRxManager.post("task_invest_switch_tab_event", 1, "task_invest_switch_tab_subject");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("rate_card_type", entity.getCardType());
                            bundle.putString("rate_product_type", entity.getProductType());
                            ((AbsBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class, bundle);
                        }

                    }
                }
            }
        });
    }

    /**
     * Default enter behaviour reloads data through the subclass; onHomeLeave is an empty hook for
     * subclasses.
     */
    protected void onHomeEnter() {
        refreshData();
    }

    protected abstract void refreshData();

    protected void onHomeLeave() {
    }

    protected void initEntryClicks() {
        // The earnings tile opens the yesterday-earning screen with no extras. The disclosure tile
        // opens a static web page titled "信息披露" at the infoUrl stored from the last result.
        RxViewUtil.clicks(mRxManager, rl_home_earnings, new Consumer() {
            @Override
            public void accept(Object o) {
                ((AbsBaseHelperUtil) mHelperUtil).startAty(YesterdayEarningActivity.class);
            }
        });
        RxViewUtil.clicks(mRxManager, rl_home_reveal, new Consumer() {
            @Override
            public void accept(Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("url_name", "信息披露");
                bundle.putString("url_content", infoUrl);
                ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
            }
        });
    }

    private void initBanner() {
        bannerHelper = new BannerHelper(cb_lunbo, getActivity(), "home");
        // The banner height is the display width × 0.26666668, so a 1080 px wide screen gives 288
        // px. The same value becomes the notice frame height.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int wid = display.getWidth();
        int height = (int) (wid * 0.26666668f);
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) cb_lunbo.getLayoutParams();
        bannerParams.height = height;
        cb_lunbo.setLayoutParams(bannerParams);

        noticeHeight = height;
        // Casting to LinearLayout.LayoutParams requires frag_notice's parent to be a LinearLayout,
        // just as cb_lunbo's parent must be a FrameLayout.
        noticeLayoutParams = (LinearLayout.LayoutParams) frag_notice.getLayoutParams();
    }

    @Override
    public void showNotLoginHome(HomeResult data) {
        handleResult(data);
    }

    @Override
    public void showLoginHome(HomeResult data) {
        handleResult(data);
    }

    /**
     * data must be non-null here, because getInfoUrl runs before the null checks in updateNotice
     * and updateBillTip. The list, notice and bill tip are all refreshed from the same result.
     */
    private void handleResult(HomeResult data) {
        infoUrl = data.getInfoUrl();
        rvHelper.setData(data.getList());

        updateNotice(data);
        updateBillTip(data);
    }

    /**
     * With no bill or empty bill content, the tip keeps whatever text it already shows.
     */
    private void updateBillTip(HomeResult data) {
        if (null==data||null==data.getMemberMonthBill()){
            return;
        }
        String billContent = data.getMemberMonthBill().getBillContent();
        if (!StrOperationUtil.isEmpty(billContent)){
            tv_bill_tip.setText(billContent);
        }
    }

    private void updateNotice(HomeResult data) {
        // No notices hides the area. In this method a later non-empty list shows the area again
        // and updates the links when they changed.
        if (null == data || null == data.getPageNotice() || data.getPageNotice().size() <= 0) {
            frag_notice.setVisibility(View.GONE);

        } else if (null == noticeList || noticeList.size() <= 0) {
            frag_notice.setVisibility(View.VISIBLE);
            noticeLayoutParams.height = (int) noticeHeight;
            frag_notice.setLayoutParams(noticeLayoutParams);
            noticeList = data.getPageNotice();
            bannerHelper.setLinks(noticeList);

        } else {
            frag_notice.setVisibility(View.VISIBLE);
            if (isNoticeChanged(noticeList, data.getPageNotice())) {
                noticeList = data.getPageNotice();
                bannerHelper.setLinks(noticeList);
            }
        }
    }

    /**
     * Only the size and the first item's image uid are compared. For example, old [A, B] and new
     * [A, C] count as unchanged, so the banner is not reset. Any exception while reading the first
     * items, such as a null uid, counts as changed.
     */
    private boolean isNoticeChanged(List<HomeLink> noticeList, ArrayList<HomeLink> pageNotice) {
        if (noticeList.size() != pageNotice.size()) {
            return true;
        }
        if (noticeList.size() > 0) {
            try {
                HomeLink oldLink = noticeList.get(0);
                HomeLink newLink = pageNotice.get(0);
                return !oldLink.getImageUid().equals(newLink.getImageUid());
            } catch (Exception e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the animator if it is still running so it does not outlive the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != animator && animator.isRunning()) {
            animator.cancel();
        }
    }
}

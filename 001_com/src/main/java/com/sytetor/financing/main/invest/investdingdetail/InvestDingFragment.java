/*
 * Shows a paged list of investment products under an auto-scrolling banner and an optional
 * reminder header, and lets the user open a product or sign up for a sale reminder. The list is
 * fetched through InvestInteractor with the offset and a page size of 5 on refresh or 10 on
 * load-more. The "InvestInfo" response decides whether the reminder header is shown and fills the
 * banner links before the base class parses the list. Banner looping and a list refresh start only
 * once the view exists and the page is visible to the user. Visibility changes pause the banner
 * again.
 */
package com.sytetor.financing.main.invest.investdingdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataFragment;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.InvestDingTotle;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.InvestList;
import com.sytetor.financing.entity.SubscribeInvestmenInfo;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.investonce.InvestInteractor;
import com.sytetor.financing.utils.BannerHelper;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.NotificationCheckUtil;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.smallelement.banner.ConvenientBanner;

import org.json.JSONObject;

/**
 * The adapter's headers are ordered banner first (index 0) and reminder header second (index 1),
 * and onResponse relies on that order when it removes the reminder header.
 */
public class InvestDingFragment extends BaseRvDataFragment implements View.OnClickListener {

    private BannerHelper bannerHelper;
    ConvenientBanner bannerView;
    //view是否创建完成
    private boolean viewReady;

    View headerView;
    //产品状态名称
    TextView stateNameView;
    //下一期开售前会发推送提醒你
    TextView noticeView;
    //预约提醒
    TextView stateTextView;
    //钟表闹图标
    AppointmentButton appointmentButton;

    /**
     * Tracks the user-visible hint; it is read together with viewReady before the banner is
     * started.
     */
    protected boolean pageVisible;

    /**
     * Holds the raw canSubscribeTermed value from the last "InvestInfo" response; only "1" and "2"
     * show the reminder header.
     */
    String investState;

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object item) {
        onInvestButtonClick(adapter, view, position, (InvestEntiy) item);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return newInteractor();
    }


    @Override
    protected void onItemChildClick(BaseDataAdapter adapter, View view, int position, Object item) {
        onInvestItemClick(adapter, view, position, (InvestEntiy) item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_ding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
    }

    public boolean isViewReady() {
        return viewReady;
    }

    @Override
    protected void onPermissionAllowed() {
        // Cleared before the base call runs, so the base class sees it already off; data is then
        // loaded through startBanner's refresh when the page becomes visible.
        autoLoad = false;
        super.onPermissionAllowed();
    }


    @Override
    protected void afterRecyclerInit() {
        // Clearing first keeps repeated initialisation from stacking banners and reminder headers.
        adapter.removeAllHeaderView();
        bannerView = (ConvenientBanner) LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, recyclerView, false);

        adapter.addHeaderView(bannerView);

        bannerHelper = new BannerHelper(bannerView, getActivity(), "invest");
        // Raw screen width in pixels, used for the banner height. The value is converted to dp,
        // multiplied by 0.4 and converted back. Example: 1080 px at density 3 gives 360 dp, then
        // 144 dp, then 432 px.
        int width = ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //设置banner的高度为显示宽度的0.4倍
        bannerView.getLayoutParams().height = DeviceInfo.dp2px(getActivity(), (int) (DeviceInfo.px2dp(getActivity(), width) * 0.4f));
        // Adds the reminder header after the banner, so it lands at header index 1.
        initHeaderViews();

        //添加30dp高的空白尾部view
        View v = new View(this.context);
        // A 30 dp blank footer below the last list row.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfo.dp2px(context, 30)));
        adapter.addFooterView(v);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refresh();
    }

    @Override
    protected void refresh() {
        // The first page holds 5 items; the base refresh presumably requests from the start with
        // this size.
        pageSize = 5;
        super.refresh();
    }

    @Override
    protected void loadMore() {
        // Later pages hold 10 items each.
        pageSize = 10;
        super.loadMore();
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        // Reads getUserVisibleHint() rather than the isVisible argument when deciding to start or
        // pause.
        if (getUserVisibleHint()) {
            pageVisible = true;
            startBannerIfReady();
        } else {
            pageVisible = false;
            pauseBanner();
        }
    }


    protected void pauseBanner() {
        if (bannerHelper != null) {
            bannerHelper.stopTurning();
        }
    }

    public void startBannerIfReady() {
        if (viewReady && pageVisible) {
            startBanner();
        }
    }

    /**
     * Each time the page becomes visible, banner looping restarts and the list is reloaded from
     * the first page.
     */
    protected void startBanner() {

        if (bannerHelper != null) {
            bannerHelper.refreshLooping();
        }
        refresh();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new InvestDingAdapter(R.layout.adpter_invest_ding);
    }

    @Override
    protected void requestData() {
        ((InvestInteractor) interactor).queryInvestList(offset, pageSize);
    }

    protected InvestInteractor newInteractor() {
        return new InvestInteractor(this, this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        return null;
    }

    @Override
    protected BaseParseTool createParseTool() {
        return new InvestDingTotle();
    }

    /**
     * Reached through onItemChildClick. It opens the product detail screen with the product's ID
     * and type as extras.
     */
    protected void onInvestItemClick(BaseDataAdapter adapter, View view, int position, InvestEntiy entity) {
        UmengUtils.trackEvent(getActivity(), "B010");
        Intent intent = new Intent();
        intent.setClass(context, InvestDingDetailActivity.class);
        intent.putExtra("moneyManageID", entity.getMoneyManageId());
        intent.putExtra("productType", entity.getProductType());
        startActivity(intent);
    }

    /**
     * Reached through onItemClick. The event is tracked for any item click, but only a tap on the
     * invest button acts. When logged in, it opens the invest screen only if the adapter's tag
     * equals "立即投资"; any other tag does nothing. When logged out, it always opens registration.
     */
    protected void onInvestButtonClick(BaseDataAdapter adapter, View view, int position, InvestEntiy entity) {
        UmengUtils.trackEvent(getActivity(), "B011");
        if (view.getId() == R.id.tv_invest_ding_btn) {
            Intent intent = new Intent();
            if (JiMeiApplication.isLoggedIn()) {
                //去投资页面
                if (((InvestDingAdapter) adapter).getTag().equals("立即投资")) {
                    intent.setClass(context, InvestActivity.class);
                    intent.putExtra("investEntiy", entity);
                    startActivity(intent);
                }
            } else {
                intent.setClass(context, RegisterActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 检查通知权限并预约提醒
     */
    private void checkNotificationAndSubscribe() {
        // The subscribe request is sent only if the check reports notifications as enabled.
        // Otherwise nothing is requested.
        NotificationCheckUtil.check(getActivity(), new NotificationCheckUtil.NotificationCheckResultListener() {
            @Override
            public void onResult(boolean isOpen) {
                if (isOpen) {
                    ((InvestInteractor) interactor).querySubscribeTimely("2");
                }
            }
        }, true, getChildFragmentManager());
    }

    @Override
    public void onResponse(String apiName, JSONObject json) {
        switch (apiName) {
            case "InvestInfo":
                // Parses the list response to read the reminder state and banner links; the items
                // themselves are handled by super.onResponse below.
                InvestList investList = new InvestList(json);
                investState = investList.getCanSubscribeTermed();
                if ("1".equals(investState)) {
                    // GONE doubles as the marker for "header not in the adapter". Re-adding only
                    // in that case keeps the header from being inserted twice.
                    if (headerView.getVisibility() == View.GONE) {
                        headerView.setVisibility(View.VISIBLE);
                        adapter.addHeaderView(headerView);

                    }
                    appointmentButton.setState(AppointmentButton.State.NONE);
                    updateSubscribeState(false);
                } else if ("2".equals(investState)) {
                    if (headerView.getVisibility() == View.GONE) {
                        headerView.setVisibility(View.VISIBLE);
                        adapter.addHeaderView(headerView);

                    }
                    appointmentButton.setState(AppointmentButton.State.RIGHT);
                    updateSubscribeState(true);


                } else {
                    // Removes header index 1, which is the reminder header per the order set in
                    // afterRecyclerInit. It is then marked GONE so a later "1" or "2" response
                    // adds it back.
                    adapter.removeHeaderAt(1);
                    headerView.setVisibility(View.GONE);
                }
                // Dereferences bannerHelper, so afterRecyclerInit must have run before this
                // response arrives.
                bannerHelper.setLinks(investList.getBannerList());


                super.onResponse(apiName, json);
                break;
            case "SUBSCRIBE_TIMELY":
                // On success the header switches to the subscribed text and the clock button
                // advances its state. On failure the server message is shown.
                SubscribeInvestmenInfo info = new SubscribeInvestmenInfo(json);
                if (info.isSuccess()) {
                    updateSubscribeState(true);
                    appointmentButton.advance();

                } else {
                    showHint(info.getMessage());
                }
                break;
        }

    }

    /**
     * true shows the green success text and hides the reminder trigger; INVISIBLE keeps its space
     * in the layout. false restores the red reminder prompt and shows the trigger again.
     */
    void updateSubscribeState(boolean isSubscribe) {
        if (isSubscribe) {
            stateNameView.setText("预约成功");
            stateNameView.setTextColor(ResUtil.getColor2(context, R.color.color26AB28));
            noticeView.setText("不让下一波财富与你擦肩而过^_^");
            stateTextView.setVisibility(View.INVISIBLE);
        } else {
            stateNameView.setText("产品上线提醒");
            stateNameView.setTextColor(ResUtil.getColor2(context, R.color.colorFF4657));
            noticeView.setText("下一期开售前会发推送提醒你");
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText("预约提醒");
        }

    }

    /**
     * Must run after the adapter exists, because the fields it fills are used unguarded by
     * onResponse and updateSubscribeState.
     */
    void initHeaderViews() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_ding, recyclerView, false);
        noticeView = (TextView) headerView.findViewById(R.id.tv_dings_notice);
        stateNameView = (TextView) headerView.findViewById(R.id.tv_prodect_state_name);
        stateTextView = (TextView) headerView.findViewById(R.id.tv_invist_state);
        appointmentButton = (AppointmentButton) headerView.findViewById(R.id.tv_invist_img);
        noticeView.setOnClickListener(this);
        stateTextView.setOnClickListener(this);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the reminder trigger is handled. Logged-in users go through the notification
            // check, and others are sent to registration using the inherited intent.
            case R.id.tv_invist_state:
                if (JiMeiApplication.isLoggedIn()) {
                    checkNotificationAndSubscribe();
                } else {
                    intent.setClass(context, RegisterActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}

/*
 * Shows the detail screen for one savings plan. The plan id and product type come from the
 * launching Intent, and the detail is queried through InvestInteractor. Each "CurrentInvestDetail"
 * response is parsed into an InvestDeailHuoAttr, which becomes the header of an
 * InvestHuoDetailAdapter list. The same response sets the bottom invest button and keeps the plan
 * and the share link for the click handlers. Clicks lead to investing or registering, help
 * content, sharing, or the investment record list, and a successful "SUBSCRIBE" response triggers
 * a fresh detail query.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.InvestAttrs;
import com.sytetor.financing.entity.InvestDeailHuoAttr;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.SubscribeInvestmenInfo;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.investonce.InvestInteractor;
import com.sytetor.financing.main.invest.investrecorder.InvestRecorderActivity;
import com.sytetor.financing.utils.NotificationCheckUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;

import org.json.JSONObject;

public class InvestHuoNewUserDetailActivity extends BaseRvDataActivity implements View.OnClickListener, BaseSuccessResponseView {

    @InjectView(R.id.tv_invest)
    TextView tv_invest;
    @InjectView(R.id.view_center)
    View view_center;
    @InjectView(R.id.ll_share_invest)
    LinearLayout ll_share_invest;


    InvestEntiy investEntiy;
    String moneyManageId;
    String productType;
    HomeLink homeLink;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_detail_huo_new_user;
    }

    @InjectView(R.id.ll_btn)
    LinearLayout ll_btn;

    @Override
    protected void onPermissionAllowed() {
        // The extras are read before super.onPermissionAllowed runs, because every detail query
        // sends moneyManageId and productType. The title bar's right icon and the two bound views
        // route their clicks to onClick.
        autoLoad = false;
        moneyManageId = getIntent().getStringExtra("moneyManageID");
        productType = getIntent().getStringExtra("productType");

        new DefaultTitleBar.DefaultBuilder(this, outLayout)
                .setTitle("集钱包+")
                .setRightIcon1(R.mipmap.img_wenhao)
                .setRightIcon1ClickListener(this)
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        tv_invest.setOnClickListener(this);
        ll_share_invest.setOnClickListener(this);
        super.onPermissionAllowed();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return createHuoDetailAdapter();
    }

    protected InvestHuoDetailAdapter createHuoDetailAdapter() {
        return new InvestHuoDetailAdapter(R.layout.adapter_invest_detail_huo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is queried again on each return to the screen unless a load is already under
        // way, so the header and button are refreshed.
        if (!isLoading) {
            ((InvestInteractor) interactor2).queryCurrentInvestDetail(moneyManageId, productType);
        }
    }

    @Override
    protected void requestData() {
        ((InvestInteractor) interactor2).queryCurrentInvestDetail(moneyManageId, productType);
    }

    @Override
    protected void onDataLoaded() {

        // adds a spacer footer as tall as the bottom button bar
        if (adapter.getFooterLayoutCount() == 0) {
            ll_btn.measure(0, 0);
            int balanceHeight = ll_btn.getMeasuredHeight();
            View view = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, balanceHeight);
            view.setLayoutParams(layoutParams);
            adapter.addFooterView(view);
        }
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int index, Object o) {
        onAttrItemClick(adapter, view, index, (InvestAttrs) o);
    }

    /**
     * 处理子条目点击事件
     */
    protected void onAttrItemClick(BaseDataAdapter adapter, View view, int index, InvestAttrs attrs) {
        // super.onItemClick runs first. Only rel_invest_recorder clicks then act, and they do
        // nothing until a detail response has set investEntiy.
        super.onItemClick(adapter, view, index, attrs);
        switch (view.getId()) {
            case R.id.rel_invest_recorder:
                if (investEntiy == null)
                    break;
                UmengUtils.trackEvent(this, "B007");
                intent.setClass(context, InvestRecorderActivity.class);
                intent.putExtra("moneyManageID", investEntiy.getMoneyManageId());
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onResponse(String identification, JSONObject response) {
        switch (identification) {
            case "CurrentInvestDetail":
                // The response is parsed and bound before it is handed to the base class.
                showDetail(response);
                super.onResponse(identification, response);
                break;

            case "SUBSCRIBE":
                SubscribeInvestmenInfo subscribeInfo = new SubscribeInvestmenInfo(response);

                // On success the detail is queried again so the screen shows the new state; on
                // failure the server's message is shown as a hint.
                if (subscribeInfo.isSuccess()) {
                    String tagLine = subscribeInfo.getTagLine();
                    ((InvestInteractor) interactor2).queryCurrentInvestDetail(moneyManageId, productType);
                    showMessage(subscribeInfo.getTitle(), tagLine);
                } else {
                    showHint(subscribeInfo.getMessage());
                }

                break;
        }
    }

    @Override
    protected BaseParseTool createParseTool() {
        return createAttr();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createInvestInteractor();
    }

    protected InvestInteractor createInvestInteractor() {
        return new InvestInteractor(this, this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        return null;
    }

    protected InvestDeailHuoAttr createAttr() {
        return new InvestDeailHuoAttr();
    }


    /**
     * Only a successful response changes anything. The header layout is added once, and its data
     * is replaced at index 0 on each response, so the adapter's bindDetail redraws it. investEntiy
     * and the button change only when the plan is present, and the button also needs a non-empty
     * progress. homeLink takes whatever getSharedLink returns.
     */
    void showDetail(JSONObject response) {
        InvestDeailHuoAttr attr = new InvestDeailHuoAttr(response);
        if (attr.isSuccess()) {
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderLayout(R.layout.adapter_invest_detail_huo_header);
            }
            adapter.setHeaderData(0, attr);
            if (attr.getMoneyManagePlan() != null) {
                investEntiy = attr.getMoneyManagePlan();
                if (!TextUtils.isEmpty(investEntiy.getProgress())) {
                    updateInvestButton((int) Double.parseDouble(investEntiy.getProgress()), tv_invest, investEntiy);
                }
            }

            homeLink = attr.getSharedLink();


        }
    }

    /**
     * The button is enabled with "立即投资" only for state "3" with progress below 100. For example,
     * 99 enables it, while 100 or any other state shows a disabled "售罄". view_center is hidden in
     * every case.
     */
    void updateInvestButton(int progress, TextView tv, InvestEntiy entiy) {
        view_center.setVisibility(View.GONE);
        if ("3".equals(entiy.getState()) && progress < 100) {
            tv.setText("立即投资");
            tv.setEnabled(true);
            tv.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
        } else {
            tv.setText("售罄");
            tv.setEnabled(false);
            tv.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invest:
                UmengUtils.trackEvent(this, "B008");
                onInvestClick();
                break;
            case R.id.iv_title_right_1:
                UmengUtils.trackEvent(this, "B006");
                // Help opens only after a detail response has supplied a plan with a non-empty
                // help URL; the plan's service phone number goes along with it.
                if (investEntiy != null && !TextUtils.isEmpty(investEntiy.getHelpUrl())) {
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("from", "phone");
                    intent.putExtra("serviceTel", investEntiy.getKfMobile());
                    intent.putExtra("url_name", "常见问题");
                    intent.putExtra("url_content", investEntiy.getHelpUrl());
                    startActivity(intent);
                }

                break;
            case R.id.ll_share_invest:
                // Sharing stops with a hint when ShareUtils reports the API unsupported.
                if (!new ShareUtils(this).isApiSupported()) {
                    showHint("你未安装微信客户端");
                    return;
                }

                // A fresh local Intent carries the homeLink from the last successful detail
                // response; it is null if none has arrived.
                Intent intent = new Intent(context, WXEntryActivity.class);
                intent.putExtra("homeLink", homeLink);
                intent.putExtra("shareTag", 7);
                intent.putExtra("shareType", 1);
                startActivity(intent);

                break;
        }
    }

    /**
     * A logged-in user's click depends on the button's current text. "立即投资" opens InvestActivity
     * with the plan, "立即预约" starts a reservation, and any other text does nothing. A logged-out
     * user goes to RegisterActivity. finish() runs in every branch.
     */
    private void onInvestClick() {
        Intent intent = new Intent();
        if (JiMeiApplication.isLoggedIn()) {
            if (tv_invest.getText().equals("立即投资")) {
                intent.setClass(context, InvestActivity.class);
                intent.putExtra("investEntiy", investEntiy);
                startActivity(intent);
            } else if (tv_invest.getText().equals("立即预约")) {
                reserveWithNotification();
            }
        } else {
            intent.setClass(context, RegisterActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void reserveWithNotification() {
        // The subscribe query runs only after NotificationCheckUtil reports notifications as on.
        // The button text then chooses between querySubscribeDate for this plan and
        // querySubscribeTimely("1").
        NotificationCheckUtil.check(this, new NotificationCheckUtil.NotificationCheckResultListener() {
            @Override
            public void onResult(boolean openNotification) {
                if (openNotification) {
                    if (tv_invest.getText().equals("立即预约")) {
                        ((InvestInteractor) interactor2).querySubscribeDate(investEntiy.getMoneyManageId());
                    } else if (tv_invest.getText().equals("已售罄，预约下期")) {     //已开启通知,已售罄的时候点击按钮，是预约下期
                        ((InvestInteractor) interactor2).querySubscribeTimely("1");
                    }
                }
            }
        }, true, getSupportFragmentManager());
    }
}

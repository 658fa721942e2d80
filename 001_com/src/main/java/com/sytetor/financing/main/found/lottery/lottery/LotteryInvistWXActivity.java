/*
 * Shows the shared-earnings screen for one experience-money entry passed in the intent, and lets
 * the user share it to a chat or to friends. onCreate inflates the layout, binds the views and
 * then fills every text from the LotteryInfo extra. A click on either share row records a channel
 * pair, checks the share API through ShareUtils and asks the interactor for share data. When the
 * "ShareExperiseMoney" reply arrives, WXEntryActivity is started with the link and the recorded
 * pair. onRetry resends a failed request through the same interactor.
 */
package com.sytetor.financing.main.found.lottery.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.LotteryInfo;
import com.sytetor.financing.entity.ShareInfo;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.found.lottery.LotteryInteractor;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体验金 助力界面
 */
public class LotteryInvistWXActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {

    /**
     * Sends the share request; its responses come back through onResponse below, and a retry
     * through onRetry.
     */
    LotteryInteractor interactor9;
    /**
     * Assigned by ButterKnife.inject in onCreate, so none of these views can be touched before
     * that call.
     */
    @InjectView(R.id.tv_lottery_amount)
    TextView tv_lottery_amount;
    @InjectView(R.id.tv_lottery_scrib)
    TextView tv_lottery_scrib;
    @InjectView(R.id.tv_lottery_scrib_daylimit)
    TextView tv_lottery_scrib_daylimit;
    @InjectView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @InjectView(R.id.ll_friends)
    LinearLayout ll_friends;


    /**
     * Read from the "lotteryInfo" extra and dereferenced without a check in onPermissionAllowed,
     * so the starting intent must carry it.
     */
    LotteryInfo lotteryInfo;

    ShareInfo shareInfo;
    /**
     * Both values are set by onClick just before each request and read only when the reply
     * arrives, so the last click decides the channel: ll_weixin gives 0 and 2, ll_friends gives 1
     * and 3.
     */
    int shareType = 0;//分享方式
    int shareTag = 0;//分享渠道
    String days ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_invest_share);
        ButterKnife.inject(this);

        // Runs after ButterKnife.inject because it writes into the bound TextViews.
        onPermissionAllowed();
        setListeners();
    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("邀请好友 共享收益").setRightIcon1(R.mipmap.img_wenhao).setRightIcon1ClickListener(this).setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1).build();
        // The activity is passed twice, and replies come back to this activity's onResponse and
        // onRetry.
        interactor9 = new LotteryInteractor(this, this);

        lotteryInfo = getIntent().getParcelableExtra("lotteryInfo");

        days = lotteryInfo.getDayCount();
        // An empty or "0" day count becomes " _ ", so both descriptions read "... _ 天" instead of
        // showing zero days.
        if (TextUtils.isEmpty(days)||"0".equals(days))
            days=" _ ";

        tv_lottery_scrib.setText("每成功分享小伙伴领取红包并注册" + "\n你将获得等额的体验金" + "\n并享受" + days + "天的收益");

        // Income defaults to 0 when empty. Any non-empty value goes to Double.parseDouble, which
        // throws on non-numeric text.
        double investMoney = 0;
        if (!TextUtils.isEmpty(lotteryInfo.getInvestIncomeMoney()))
            investMoney = Double.parseDouble(lotteryInfo.getInvestIncomeMoney());
        // The day count and the total income are wrapped in a highlight font color, and the income
        // is printed with grouping and two decimals, e.g. "12345.6" shows as "12,345.60".
        tv_lottery_scrib_daylimit.setText(Html.fromHtml("投资体验" + "<font color='#FBD63E'>" + days + "</font>" + "天，总收益" + "<font color='#FBD63E'>" + CommonUtil.decimalFormat("###,##0.00").format(investMoney) + "</font>元"));

        String shareAmount = lotteryInfo.getShareAmount();
        if (TextUtils.isEmpty(shareAmount) || "0".equals(shareAmount))
            shareAmount = "0";

        // The amount is printed with no decimal places, e.g. "50.00" shows as "50". An empty
        // amount has already become "0", so parsing it cannot fail.
        tv_lottery_amount.setText(CommonUtil.decimalFormat("#####0").format(Double.parseDouble(shareAmount)));
    }

    void setListeners() {
        ll_weixin.setOnClickListener(this);
        ll_friends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                UmengUtils.trackEvent(this, "C016");
                shareType = 0;
                shareTag = 2;
                shareLottery();
                break;
            case R.id.ll_friends:
                UmengUtils.trackEvent(this, "C017");
                shareType = 1;
                shareTag = 3;
                shareLottery();
                break;
        }
    }

    /**
     * Stops with a hint when ShareUtils reports the API unsupported. Otherwise the request is sent
     * only if lotteryInfo is set, and nothing is shown until onResponse runs.
     */
    void shareLottery() {
        ShareUtils shareUtils = new ShareUtils(this);
        boolean isInstalledWeiXin = shareUtils.isApiSupported();
        if (!isInstalledWeiXin) {
            showHint("你未安装微信客户端");
            return;
        }

        if (lotteryInfo != null) {
            interactor9.shareExperiseMoney(lotteryInfo.getLottoryId());
        }
    }


    @Override
    public void onResponse(String service, JSONObject json) {
        // Only the share reply is handled, and replies for any other service name are ignored
        // here.
        if (service.equals("ShareExperiseMoney")) {
            handleShareInfo(json);
        }
    }

    void handleShareInfo(JSONObject json) {
        shareInfo = new ShareInfo(json);
        // On success the share data is handed to WXEntryActivity. On failure the server message
        // from ShareInfo is shown as a hint.
        if (shareInfo.isSuccess()) {

            Intent intent = new Intent(context, WXEntryActivity.class);
            // The "homeLink" extra is added only when a link exists.
            if (shareInfo.getShared() != null)
                intent.putExtra("homeLink", shareInfo.getShared());


            intent.putExtra("shareTag", shareTag);//分享渠道
            intent.putExtra("shareType", shareType);//分享方式

            startActivity(intent);
        } else {
            showHint(shareInfo.getMessage());
        }
    }

    @Override
    public void onRetry(String service, String source, String jsonResponse, String Switch) {
        // After the base handling, the stored JSON text is parsed again and posted to the same
        // service. Switch is parsed with Boolean.parseBoolean, so only "true" in any letter case
        // clears; null or any other text gives false. Unparsable JSON is logged, and no retry is
        // sent.
        super.onRetry(service, source, jsonResponse, Switch);

        try {
            JSONObject json = new JSONObject(jsonResponse);
            boolean isClear = Boolean.parseBoolean(Switch);
            interactor9.postJson(service, source, json, isClear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

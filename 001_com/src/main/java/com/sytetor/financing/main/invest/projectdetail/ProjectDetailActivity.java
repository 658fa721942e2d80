/*
 * Shows one investment project's details as a list of attributes below a header image strip, with
 * a bottom button whose label and enabled state follow the project's sale state. The project
 * arrives as a parcelable extra, and onResume asks the InvestInteractor for the project detail.
 * That response fills the header and the contract link, then starts a second query that replaces
 * investEntity with the server copy and refreshes the button. Button taps open the invest screen
 * or send a reservation request, and logged-out users go to registration instead. Image taps open
 * a full-screen pager, and the position it returns scrolls the header strip to match.
 */
package com.sytetor.financing.main.invest.projectdetail;

import android.content.Intent;
import android.os.Bundle;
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
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.InvestDeailDingAttr;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.InvestmenDetailInfo;
import com.sytetor.financing.entity.SubscribeInvestmenInfo;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.investonce.InvestInteractor;
import com.sytetor.financing.common.widget.photoview.ImagePagerActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.NotificationCheckUtil;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ProjectDetailActivity extends BaseRvDataActivity implements View.OnClickListener {
    /**
     * Contract template link taken from the last project detail response; the title bar's right
     * text opens it only when it is non-empty.
     */
    String contractUrl;
    @InjectView(R.id.ll_out_rv)
    LinearLayout ll_out_rv;
    @InjectView(R.id.tv_invest)
    TextView tv_invest;
    /**
     * Starts as the intent extra and is replaced by the entity in a FreeInvestDetail response; the
     * button logic and every query read it.
     */
    InvestEntiy investEntity;

    @InjectView(R.id.ll_btn)
    LinearLayout ll_btn;

    @Override
    protected BaseParseTool createParseTool() {
        return createDetailInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_detail_project;
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createInvestInteractor();
    }

    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();
        // Builds the title bar inside ll_out_rv with a right-side contract template text whose
        // taps go to onClick.
        new DefaultTitleBar.DefaultBuilder(this, ll_out_rv).setTitle("项目详情")
                .setRightText(ResUtil.getString(this, R.string.inv_hetong_muban)).setRightTextColor(R.color.colorF6AB00).setRightClickListener(this)
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        // Read under the same key this screen uses when it passes the entity on to InvestActivity;
        // if the extra is absent, onResume sends no query.
        investEntity = getIntent().getParcelableExtra("investEntiy");
        tv_invest.setOnClickListener(this);
        if (investEntity != null && !TextUtils.isEmpty(investEntity.getProgress())) {
            // Progress is a decimal string cut toward zero, e.g. "99.7" gives 99, so the button
            // stays in the under-100 branch until progress reaches 100.
            updateInvestButton((int) Double.parseDouble(investEntity.getProgress()),tv_invest,investEntity);
        }
    }

    ProjectDetailAdapter projectAdapter;
    @Override
    protected BaseControlAdapter createAdapter() {
        // Kept in a field so onActivityResult can scroll its image strip later.
        projectAdapter = new ProjectDetailAdapter(R.layout.adapter_invest_detail_huo);
        projectAdapter.setImageClickListener(new ProjectDetailAdapter.OnImageClickListener() {
                    @Override
                    public void onImageClick(int position, List<String> imageUrls) {
                        UmengUtils.trackEvent(ProjectDetailActivity.this, "B016");
                        // Remembered so the index the pager returns can be turned into a relative
                        // scroll.
                        clickedImageIndex = position;

                        Intent intent = new Intent(context, ImagePagerActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArrayList("image_urls", (ArrayList<String>) imageUrls);
                        b.putInt("image_index", position);
                        intent.putExtras(b);
                        // Request code 515 is the one matched in onActivityResult.
                        startActivityForResult(intent, 515);
                    }
                }
        );
        return projectAdapter;
    }

    private int clickedImageIndex;//记录在图片浏览页点击的图片index
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 515) {
            // Example: the pager was opened at image 1 and returns position 3, so the strip
            // scrolls right by 2 image widths. A missing extra defaults to 0, which scrolls back
            // by clickedImageIndex widths.
            int position = data.getIntExtra("position", 0);
            if (projectAdapter != null)
                projectAdapter.scrollToImage(position - clickedImageIndex);
        }
    }

    /**
     * Left empty; loading is started from onResume instead.
     */
    @Override
    protected void requestData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the detail and the button state are fetched again after
        // returning from another screen.
        if (investEntity != null) {
            ((InvestInteractor) interactor2).queryFreeInvestProjectDetail(investEntity.getMoneyManageId(), investEntity.getDebtId());
        }
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        return null;
    }

    @Override
    protected void afterRecyclerInit() {
        adapter.enableDivider();
        adapter.setDividerLayout(R.layout.layout_bankcard_line);
        adapter.enableHeader();

        adapter.setHeaderLayout(R.layout.adapter_invest_project_detail_header);

        // Measuring with 0 specs (unspecified) gives the button bar's natural height before
        // layout. The blank footer is that height plus 10 px, so the list ends with space as tall
        // as the bar.
        ll_btn.measure(0, 0);
        int height = ll_btn.getMeasuredHeight();
        View v = new View(this);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height+10));
        adapter.addFooterView(v);
    }

    @Override
    public void onResponse(String commandTag, JSONObject responseData) {
        // FreeInvestProjectDetail comes first and requests FreeInvestDetail; SUBSCRIBE answers
        // requestSubscribe.
        switch (commandTag) {
            case "FreeInvestProjectDetail":
                // The base handler runs only for this command; the other commands are handled here
                // alone.
                super.onResponse(commandTag, responseData);
                applyProjectDetail(responseData);
                ((InvestInteractor) interactor2).queryFreeInvestDetail(investEntity.getMoneyManageId(), investEntity.getProductType());
                break;
            case "FreeInvestDetail":
                InvestDeailDingAttr dingAttr = new InvestDeailDingAttr(responseData);
                if (dingAttr.isSuccess()) {
                    InvestEntiy serverEntity = dingAttr.getInvestEntiy();
                    if (serverEntity != null) {
                        // When the server entity is missing, the previous one is kept and the
                        // button is left unchanged.
                        investEntity = serverEntity;
                        if (!TextUtils.isEmpty(investEntity.getProgress()))
                            updateInvestButton((int) Double.parseDouble(investEntity.getProgress()), tv_invest, investEntity);
                    }
                } else
                    showHint(dingAttr.getMessage());
                break;
            case "SUBSCRIBE":
                SubscribeInvestmenInfo subscribeInvestmenInfo = new SubscribeInvestmenInfo(responseData);
                if (subscribeInvestmenInfo.isSuccess()) {
                    // Only an isSubscribe of "1" changes the button; any other successful value
                    // leaves it as it was.
                    if (!TextUtils.isEmpty(subscribeInvestmenInfo.getIsSubscribe()) && "1".equals(subscribeInvestmenInfo.getIsSubscribe())) {
                        //预约成功
                        String dayStr = CommonUtil.convertDate(investEntity.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm");
                        tv_invest.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                        tv_invest.setText("" + dayStr + "开售");
                        tv_invest.setEnabled(false);
                        String tip = subscribeInvestmenInfo.getTip();
                        showMessage(subscribeInvestmenInfo.getTitle(), tip);
                    }
                } else showHint(subscribeInvestmenInfo.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * contractUrl is taken even when the response reports failure; the header data at index 0 is
     * set only on success.
     */
    void applyProjectDetail(JSONObject responseData) {
        InvestmenDetailInfo mInvestmenDetailInfo = new InvestmenDetailInfo(responseData);
        contractUrl = mInvestmenDetailInfo.getContractUrl();
        if (mInvestmenDetailInfo.isSuccess()) {
            adapter.setHeaderData(0, mInvestmenDetailInfo);
        }
    }

    protected InvestInteractor createInvestInteractor() {
        return new InvestInteractor(this, this);
    }

    protected InvestmenDetailInfo createDetailInfo() {
        return new InvestmenDetailInfo();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                UmengUtils.trackEvent(this, "B015");
                // Nothing happens until a project detail response has supplied a contract URL.
                if(!TextUtils.isEmpty(contractUrl)){
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", "合同模板");
                    intent.putExtra("url_content", contractUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_invest:
                UmengUtils.trackEvent(this, "B017");
                handleInvestButton();
                break;
            default:
                break;
        }
    }

    /**
     * Branches on the label the button shows. 立即投资 (invest now) opens InvestActivity with the
     * current entity, 立即预约 (reserve now) sends a reservation, and any other label does nothing.
     * Logged-out users go to registration whatever the label is.
     */
    private void handleInvestButton() {
        Intent intent = new Intent();
        if (JiMeiApplication.isLoggedIn()) {
            if (tv_invest.getText().equals("立即投资")) {
                intent.setClass(context, InvestActivity.class);
                intent.putExtra("investEntiy", investEntity);
                startActivity(intent);
            } else if (tv_invest.getText().equals("立即预约")) {
                requestSubscribe();
            }
        } else {
            intent.setClass(context, RegisterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The listener ignores notificationEnabled, so the reservation query is sent whether or not
     * notifications are on; the true flag and the fragment manager are passed through to the
     * check.
     */
    private void requestSubscribe() {
        //检测通知权限后发起预约
        NotificationCheckUtil.check(this, new NotificationCheckUtil.NotificationCheckResultListener() {
            @Override
            public void onResult(boolean notificationEnabled) {
                ((InvestInteractor) interactor2).querySubscribeDate(investEntity.getMoneyManageId());
            }
        },true,getSupportFragmentManager());
    }

    /**
     * 设置投资按钮的状态、文字、背景
     *
     * @param temp       投资进度
     * @param bt_subbmit 投资按钮控件
     * @param investment 投资实体对象
     */
    void updateInvestButton(int temp, TextView bt_subbmit, InvestEntiy investment) {
        // State "3" is the only one that can enable the button; state "7" shows 已结束 (ended) and
        // any other state shows 售罄 (sold out).
        if ("3".equals(investment.getState())) {
            // Progress of 100 or more shows 售罄 (sold out) even in state "3".
            if (temp < 100) {
                Date ct = CommonUtil.parseDateTime(investment.getCurrentDate());
                Date bt = CommonUtil.parseDateTime(investment.getBuyStartTime());
                // Compares the entity's own current time, not the device clock, and is true only
                // when it is strictly after the buy start time, so equal times still count as not
                // yet on sale.
                boolean isBuyNow = ct.after(bt);
                if (isBuyNow) {
                    bt_subbmit.setText("立即投资");
                    bt_subbmit.setEnabled(true);
                    bt_subbmit.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                } else {
                    // Before the start time, the label is the formatted start time followed by 开售.
                    // It becomes 已预约 (reserved) when the start time is empty or cannot be
                    // converted.
                    if (TextUtils.isEmpty(investment.getBuyStartTime())) {
                        bt_subbmit.setText("已预约");
                    } else {
                        try {
                            String dayStr = CommonUtil.convertDate(investment.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm");
                            bt_subbmit.setText("" + dayStr + "开售");
                        } catch (Exception e) {
                            bt_subbmit.setText("已预约");
                        }
                    }
                    bt_subbmit.setEnabled(false);
                    bt_subbmit.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
                }
            } else {
                bt_subbmit.setText("售罄");
                bt_subbmit.setEnabled(false);
                bt_subbmit.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }
        } else if ("7".equals(investment.getState())) {
            bt_subbmit.setText("已结束");
            bt_subbmit.setEnabled(false);
            bt_subbmit.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        } else {
            bt_subbmit.setText("售罄");
            bt_subbmit.setEnabled(false);
            bt_subbmit.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        }
    }

}

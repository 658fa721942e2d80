/*
 * Shows one fixed-term investment product. It reads the product id and type from the launching
 * Intent, asks an InvestInteractor for the product detail on every resume, and fills the screen
 * from the reply in bindDetail. bindDetail also animates the seek bar up to the sold percentage on
 * a Timer and calls updateInvestButton. The label that method sets then decides what a tap on the
 * invest button does in onInvestClick: open the purchase screen, or start a reservation that
 * passes through the calendar permission check, InvestYuyue and a subscribe request. Replies to
 * both requests arrive in onResponse, and a successful reservation re-queries the detail so the
 * button shows the new state.
 */
package com.sytetor.financing.main.invest.investdingdetail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.InvestDeailDingAttr;
import com.sytetor.financing.entity.InvestDingAttrs;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.SubscribeInvestmenInfo;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.investonce.InvestInteractor;
import com.sytetor.financing.main.invest.investonce.InvestYuyue;
import com.sytetor.financing.main.invest.investrecorder.InvestRecorderActivity;
import com.sytetor.financing.main.invest.projectdetail.ProjectDetailActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestDingDetailActivity extends AppActivity implements View.OnClickListener ,BaseSuccessResponseView {
    private DefaultTitleBar titleBar;
    /**
     * protectionUrl is filled from the third item entry in bindDetail. It stays null until then,
     * so the protection row ignores taps.
     */
    String productType, endDate, protectionUrl;
    InvestEntiy investEntity;
    /**
     * Created in initView and reused for the detail, subscribe and retried requests. The activity,
     * which implements BaseSuccessResponseView, is handed to its constructor.
     */
    InvestInteractor interactor11;
    String moneyManageId;
    HomeLink homeLink;
    /**
     * Set only in onPermissionGranted. The SUBSCRIBE branch of onResponse uses it, which works
     * because the subscribe request is sent only from that same callback.
     */
    InvestYuyue yuyue;
    @InjectView(R.id.tv_invest_ding_orderid)
    TextView tv_invest_ding_orderid;
    @InjectView(R.id.tv_invest_ding_type)
    TextView tv_invest_ding_type;
    @InjectView(R.id.tv_invest_ding_rate)
    TextView tv_invest_ding_rate;
    @InjectView(R.id.tv_invest_ding_amount)
    TextView tv_invest_ding_amount;
    @InjectView(R.id.tv_invest_ding_redeem)
    TextView tv_invest_ding_redeem;
    @InjectView(R.id.tv_invest_ding_person)
    TextView tv_invest_ding_person;
    @InjectView(R.id.tv_invest_ding_earn)
    TextView tv_invest_ding_earn;
    @InjectView(R.id.tv_invest_ding_bank)
    TextView tv_invest_ding_bank;
    @InjectView(R.id.tv_invest_ding_seekbar)
    SeekBar seekbar;
    @InjectView(R.id.tv_invest)
    TextView tv_invest;
    @InjectView(R.id.view_center)
    View view_center;
    @InjectView(R.id.ll_share_invest)
    LinearLayout ll_share_invest;
    @InjectView(R.id.rel_invest_recorder)
    RelativeLayout rel_invest_recorder;
    @InjectView(R.id.tv_invest_count)
    TextView tv_invest_count;
    @InjectView(R.id.ll_invest_ding_detail)
    LinearLayout ll_invest_ding_detail;
    @InjectView(R.id.tv_project_detail)
    TextView tv_project_detail;
    @InjectView(R.id.tv_project_detail1)
    TextView tv_project_detail1;
    @InjectView(R.id.tv_project_detail2)
    TextView tv_project_detail2;
    @InjectView(R.id.tv_count_rate)
    TextView tv_count_rate;
    @InjectView(R.id.tv_count_rate1)
    TextView tv_count_rate1;
    @InjectView(R.id.tv_count_rate2)
    TextView tv_count_rate2;
    @InjectView(R.id.ll_invest_baozhang_mothod)
    LinearLayout ll_invest_baozhang_mothod;
    @InjectView(R.id.tv_baozhang_mothod)
    TextView tv_baozhang_mothod;
    @InjectView(R.id.tv_baozhang_mothod1)
    TextView tv_baozhang_mothod1;
    @InjectView(R.id.tv_baozhang_mothod2)
    TextView tv_baozhang_mothod2;
    @InjectView(R.id.ll_invest_up)
    LinearLayout ll_invest_up;

    /**
     * Order matters here. ButterKnife.inject must fill the view fields before onPermissionAllowed
     * builds the title bar on ll_invest_up. initView then creates interactor11, which onResume
     * uses straight after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_detail_ding);
        ButterKnife.inject(this);
        onPermissionAllowed();
        initView();
    }

    /**
     * Besides building the title bar, whose right icon reports clicks to onClick, this reads the
     * moneyManageID and productType extras that every detail query sends. If an extra is missing,
     * its field is null and the query is still made with it.
     */
    protected void onPermissionAllowed() {
        titleBar = new DefaultTitleBar.DefaultBuilder(this, ll_invest_up).setTitle("卓越理财")
                .setRightIcon1(R.mipmap.img_wenhao).setRightIcon1ClickListener(this).setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1).build();

        moneyManageId = getIntent().getStringExtra("moneyManageID");
        productType = getIntent().getStringExtra("productType");
    }

    /**
     * progress is the bar's current animated value and is never reset. When a later reply repeats
     * the same maxProgress, the animation has nothing left to count and the timer stops on its
     * first tick. maxProgress keeps its previous value when a reply has no progress.
     */
    int progress = 0;
    int maxProgress;
    /**
     * Holds the running animation timer so that a new bindDetail can cancel it before starting
     * another.
     */
    private Timer progressTimer;

    void initView() {
        interactor11 = new InvestInteractor(this, this);
        ll_invest_ding_detail.setOnClickListener(this);
        ll_invest_baozhang_mothod.setOnClickListener(this);
        tv_invest.setOnClickListener(this);
        ll_share_invest.setOnClickListener(this);
        rel_invest_recorder.setOnClickListener(this);
    }


    /**
     * Re-queries on every resume, so the screen refreshes when the user comes back from the
     * purchase, record or reservation screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        interactor11.queryCurrentInvestDetail(moneyManageId,productType);
    }

    /**
     * Shared handler for the rows, the invest button and the title icon. Most branches reuse one
     * Intent object for navigation; the share branch builds its own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rel_invest_recorder://投资记录
                UmengUtils.trackEvent(InvestDingDetailActivity.this, "B007");
                // The record list needs the id and type of a loaded entity, so the tap is ignored
                // until the first successful detail reply.
                if (investEntity == null)
                    break;
                intent.setClass(context, InvestRecorderActivity.class);
                intent.putExtra("moneyManageID", investEntity.getMoneyManageId());
                intent.putExtra("productType", investEntity.getProductType());
                startActivity(intent);
                break;
            case R.id.ll_invest_ding_detail://项目详情

                UmengUtils.trackEvent(InvestDingDetailActivity.this, "B013");
                intent.setClass(context, ProjectDetailActivity.class);
                intent.putExtra("investEntiy", investEntity);
                startActivity(intent);
                break;
            case R.id.ll_invest_baozhang_mothod://保障措施
                UmengUtils.trackEvent(InvestDingDetailActivity.this, "B014");
                // The row does nothing until bindDetail has seen a third item entry carrying a
                // contract URL.
                if (!TextUtils.isEmpty(protectionUrl)) {
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", "保障措施");
                    intent.putExtra("url_content", protectionUrl);
                    startActivity(intent);
                }


                break;
            case R.id.ll_share_invest://分享
                // Sharing opens only when ShareUtils reports the WeChat API as supported.
                // Otherwise a hint says the WeChat client is not installed.
                if (new ShareUtils(this).isApiSupported()) {
                    Intent intentShare = new Intent(context, WXEntryActivity.class);
                    intentShare.putExtra("homeLink", homeLink);
                    intentShare.putExtra("shareTag", 7);
                    intentShare.putExtra("shareType", 1);
                    startActivity(intentShare);
                } else
                    showHint("你未安装微信客户端");
                break;
            case R.id.tv_invest://投资
                UmengUtils.trackEvent(InvestDingDetailActivity.this, "B017");
                onInvestClick();
                break;
            case R.id.iv_title_right_1://常见问题
                UmengUtils.trackEvent(InvestDingDetailActivity.this, "B012");
                // Needs a loaded entity with a help URL. The entity's service phone is passed
                // along, together with "from" set to "phone".
                if (investEntity != null && !TextUtils.isEmpty(investEntity.getHelpUrl())) {
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("from", "phone");
                    intent.putExtra("serviceTel", investEntity.getKfMobile());
                    intent.putExtra("url_name", "常见问题");
                    intent.putExtra("url_content", investEntity.getHelpUrl());
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Dispatches on the action name attached to the reply; any other action is ignored.
     */
    @Override
    public void onResponse(String action, JSONObject response) {
        switch (action) {
            case "FreeInvestDetail":// 定投项目详情
                InvestDeailDingAttr attr = new InvestDeailDingAttr(response);
                if (attr.isSuccess()) {
                    bindDetail(attr);
                } else {
                    showHint(attr.getMessage());
                }
                break;
            // On success, the reservation is written to the calendar at the product's buy start
            // time. The detail is then fetched again so updateInvestButton can move the button out
            // of its reserve state, and the server's title and tip are shown. A failure only shows
            // the message.
            case "SUBSCRIBE":// 预约
                SubscribeInvestmenInfo info = new SubscribeInvestmenInfo(response);
                if (info.isSuccess()) {
                    yuyue.addCalendarEvent(info, investEntity.getBuyStartTime());
                    String message = info.getTip();
                    interactor11.queryCurrentInvestDetail(moneyManageId,productType);
                    showMessage(info.getTitle(),message);
                } else {
                    showHint(info.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Copies a detail reply onto the screen. Product fields are bound only when the reply carries
     * an entity. Each text is set only when its source string is non-empty, so a missing value
     * leaves the previous text in place rather than blanking it.
     */
    void bindDetail(InvestDeailDingAttr attr) {

        homeLink = attr.getSharedLink();
        investEntity = attr.getInvestEntiy();
        if (investEntity != null) {
            if (!TextUtils.isEmpty(investEntity.getMoneyManageName()))
                titleBar.getViewHelper().setText(R.id.tv_title_title,investEntity.getMoneyManageName());
            String annualRatePercent = investEntity.getYeaRate();// 年回报率
            String baseRate = investEntity.getBankRate();
            endDate = investEntity.getEndDate();
            if (!TextUtils.isEmpty(investEntity.getProgress()))
                maxProgress = (int) Double.parseDouble(investEntity.getProgress());
            if (!TextUtils.isEmpty(investEntity.getNumber()))
                tv_invest_ding_orderid.setText("No." + investEntity.getNumber());
            // Only product type "0" shows the 商 badge; any other type, or an empty one, hides it.
            if (!TextUtils.isEmpty(investEntity.getProductType()) && "0".equals(investEntity.getProductType())) {
                tv_invest_ding_type.setVisibility(View.VISIBLE);
                tv_invest_ding_type.setText("商");
            } else
                tv_invest_ding_type.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(annualRatePercent)) {
                // The rate is shown with one decimal place and no grouping separator.
                tv_invest_ding_rate.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(annualRatePercent)));
                // The earnings line and the bank line below pass their rates through the same
                // calculateInterest call, with 10000.0 and the product's yearDay. The two figures
                // therefore compare like with like.
                tv_invest_ding_earn.setText(CommonUtil.decimalFormat("###0.00").format(CommonUtil.calculateInterest(Double.parseDouble(annualRatePercent), 10000.0, investEntity.getYearDay(), 1)));

            }
            if (!TextUtils.isEmpty(baseRate))
                tv_invest_ding_bank.setText(CommonUtil.decimalFormat("###0.00").format(CommonUtil.calculateInterest(Double.parseDouble(baseRate), 10000.0, investEntity.getYearDay(), 1)));



            // Amounts use the ###,### pattern, so 1234567 shows as 1,234,567 where the locale
            // groups with commas. Fractions are rounded away.
            if (!TextUtils.isEmpty(investEntity.getAmount()))
                tv_invest_ding_amount.setText(CommonUtil.decimalFormat("###,###").format(Double.parseDouble(investEntity.getAmount())));
            if (!TextUtils.isEmpty(investEntity.getRedeemAmount()))
                tv_invest_ding_redeem.setText(CommonUtil.decimalFormat("###,###").format(Double.parseDouble(investEntity.getRedeemAmount())));
            if (!TextUtils.isEmpty(investEntity.getPersonNum()))
                tv_invest_ding_person.setText(investEntity.getPersonNum());

            // Cancelling the old timer first keeps two timers from stepping the shared progress
            // field at once when replies arrive back to back.
            if (progressTimer != null)
                progressTimer.cancel();
            // The task cancels itself through this local reference, which still points at its own
            // timer even after progressTimer has been replaced.
            final Timer timer = new Timer();
            progressTimer = timer;
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Counts while progress is less than maxProgress, so the bar ends at
                    // maxProgress and the timer cancels on the following tick. For 87, that
                    // is 87 steps, about 2.6 s.
                    if (progress < maxProgress) {
                        progress++;
                        seekbar.setProgress(progress);
                    } else
                        timer.cancel();
                }
            }, 1, 30);

            // Uses maxProgress rather than a fresh parse, so a reply without progress is judged on
            // the last known value (0 before any).
            updateInvestButton(maxProgress, tv_invest, investEntity);
            // While state "3" is below 100 percent, the record row is disabled only when the
            // server's current time is before the buy start time. At equal times the row is
            // enabled while the button still offers reservation. In state "3" at 100 percent or
            // more, the row keeps its earlier enabled state; any other state enables it.
            if (investEntity != null && !TextUtils.isEmpty(investEntity.getState()) && "3".equals(investEntity.getState())) {
                if (!TextUtils.isEmpty(investEntity.getProgress())) {
                    int indexP = (int) Double.parseDouble(investEntity.getProgress());
                    if (indexP < 100) {
                        if (CommonUtil.parseDateTime(investEntity.getCurrentDate()).before(CommonUtil.parseDateTime(investEntity.getBuyStartTime())))
                            rel_invest_recorder.setEnabled(false);
                        else
                            rel_invest_recorder.setEnabled(true);
                    }
                }
            } else
                rel_invest_recorder.setEnabled(true);
        }

        // Integer.parseInt normalises the count, so "12" shows 已投资12笔. "0" or empty leaves the
        // label untouched, and a non-numeric value throws.
        if (!TextUtils.isEmpty(attr.getInvestNum()) && !"0".equals(attr.getInvestNum()))
            tv_invest_count.setText("已投资" + Integer.parseInt(attr.getInvestNum()) + "笔");

        // Entries are positional: entry 0 fills the project detail row, entry 1 the rate row, and
        // entry 2 the protection row plus the URL that row opens. Entries beyond the third are
        // ignored.
        ArrayList<InvestDingAttrs> listDing = attr.getItemsValuesList();
        if (listDing != null && listDing.size() > 0) {
            if (listDing.size() > 0) {
                tv_project_detail.setText(listDing.get(0).getItems());
                tv_project_detail1.setText(listDing.get(0).getValue1());
                tv_project_detail2.setText(listDing.get(0).getValue2());
            }
            if (listDing.size() > 1) {
                tv_count_rate.setText(listDing.get(1).getItems());
                tv_count_rate1.setText(listDing.get(1).getValue1());
                tv_count_rate2.setText(listDing.get(1).getValue2());
            }
            if (listDing.size() > 2) {
                tv_baozhang_mothod.setText(listDing.get(2).getItems());
                tv_baozhang_mothod1.setText(listDing.get(2).getValue1());
                tv_baozhang_mothod2.setText(listDing.get(2).getValue2());
                protectionUrl = listDing.get(2).getContractUrl();
            }
        }
    }

    /**
     * 投资/预约按钮
     */
    void updateInvestButton(int progress, TextView invest_button, InvestEntiy info) {

        // Share and its divider start hidden, and only the buyable branch shows them again, so
        // every other outcome keeps sharing unavailable.
        ll_share_invest.setVisibility(View.GONE);
        view_center.setVisibility(View.GONE);

        // Only state "3" can offer buying or reserving. State "7" shows the ended label, and every
        // other state, null included, shows sold out.
        if ("3".equals(info.getState())) {
            // The percentage arrives truncated, so 99.9 became 99 and still counts as open; 100 or
            // more counts as sold out.
            if (progress < 100) {
                // after() is strict, so when the server's current time equals the buy start time,
                // the product still falls to the reserve branches.
                if (CommonUtil.parseDateTime(info.getCurrentDate()).after(CommonUtil.parseDateTime(info.getBuyStartTime()))) {
                    invest_button.setText("立即投资");
                    invest_button.setEnabled(true);
                    invest_button.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                    ll_share_invest.setVisibility(View.VISIBLE);
                    view_center.setVisibility(View.VISIBLE);
                } else if ("0".equals(info.getIsSubscribe())) {
                    // Not reserved yet: the button starts the reservation.
                    invest_button.setText("立即预约");
                    invest_button.setEnabled(true);
                    invest_button.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                } else {
                    // Already reserved: the button shows the sale start as month, day and time
                    // followed by 开售. If the start time does not match yyyy-MM-dd HH:mm:ss, the
                    // catch falls back to 已预约. The button is disabled either way.
                    try {
                        invest_button
                                .setText(CommonUtil.convertDate(info.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm") + "开售");

                    } catch (Exception e) {
                        invest_button.setText("已预约");
                    }
                    invest_button.setEnabled(false);
                    invest_button.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);

                }
            } else {
                invest_button.setText("售罄");
                invest_button.setEnabled(false);
                invest_button.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }
        } else if ("7".equals(info.getState())) {
            invest_button.setText("已结束");
            invest_button.setEnabled(false);
            invest_button.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);

        } else {
            invest_button.setText("售罄");
            invest_button.setEnabled(false);
            invest_button.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        }
    }

    /**
     * The action is chosen from the label updateInvestButton last set, so both methods must agree
     * on the exact strings 立即投资 and 立即预约. Any other label does nothing for a logged-in user, and a
     * logged-out user always goes to registration.
     */
    private void onInvestClick() {
        Intent intent = new Intent();
        if (JiMeiApplication.isLoggedIn()) {
            if (tv_invest.getText().equals("立即投资")) {
                intent.setClass(context, InvestActivity.class);
                intent.putExtra("investEntiy", investEntity);
                startActivity(intent);
            } else if (tv_invest.getText().equals("立即预约")) {
                requestCalendarPermission();
            }
        } else {
            intent.setClass(context, RegisterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 动态检测 日历 权限
     */
    public void requestCalendarPermission() {
        // Only READ_CALENDAR is checked, under request code 135.
        checkPermission(Manifest.permission.READ_CALENDAR, 135);
    }

    /**
     * Creates a new InvestYuyue on each grant and sends the subscribe request only from
     * checkCalendar's onReady. That ordering guarantees yuyue is set before the SUBSCRIBE reply
     * reaches onResponse.
     */
    @Override
    protected void onPermissionGranted() {
        yuyue = new InvestYuyue(this);
        yuyue.checkCalendar(new InvestYuyue.YuYueCallback() {
            @Override
            public void onReady() {
                interactor11.querySubscribeDate(moneyManageId);
            }
        });
    }

    /**
     * Resends a failed request through interactor11. The body string is parsed back into JSON, and
     * asyncTag is read with Boolean.parseBoolean, so anything other than "true" in any letter
     * case, null included, passes async as false. A body that is not valid JSON is only logged and
     * is not resent.
     */
    @Override
    public void onRetry(String action, String api, String body, String asyncTag) {
        super.onRetry(action, api, body, asyncTag);
        try {
            JSONObject jsonObject = new JSONObject(body);
            boolean async = Boolean.parseBoolean(asyncTag);
            interactor11.postJson(action, api, jsonObject, async);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports RESULT_OK to the caller on every back press, whether or not anything changed on this
     * screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}

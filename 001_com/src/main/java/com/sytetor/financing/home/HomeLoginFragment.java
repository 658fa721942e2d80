/*
 * Renders the logged-in home screen from a HomeResult and routes taps on its entries to other
 * screens. showLoginHome is the central step: it sets text and visibility, loads a pull-down web
 * page, shows red-packet, month-bill and risk dialogs, and posts task and anniversary events. It
 * also stores the month bill, the risk result and the new-task or about-us choice, which the click
 * handlers from initEntryClicks read later. A floating redeem prompt on the right edge is tracked
 * by suspendViewState and suspendAnimState. It moves by direct calls to expandSuspend and
 * collapseSuspend or through one shared ValueAnimator, closes on its own after an RxJava
 * countdown, and stays collapsed on later loads through a saved preference flag. Scrolling blends
 * the top bar's background toward white until the header has scrolled off.
 */
package com.sytetor.financing.home;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ColorUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.HomeResult;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberMonthBillBean;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;
import com.sytetor.financing.bean.home.risk.RiskResult;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.ObservableScrollView;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.numrunning.NumberRunningTextView;
import com.sytetor.financing.found.active.LotteryActivity;
import com.sytetor.financing.found.sign.SignActivity;
import com.sytetor.financing.home.earn.EarnActivity;
import com.sytetor.financing.home.investmoney.InvestMoneyActivity;
import com.sytetor.financing.home.investmoney.tiyanjin.ExcptMoneyActivity;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.ZhuoYueRecorderActivity;
import com.sytetor.financing.home.newtask.NewTaskActivity;
import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.home.risk.RiskResultActivity;
import com.sytetor.financing.home.view.ItemWebView;
import com.sytetor.financing.home.view.SlideVerticalLayout;
import com.sytetor.financing.mine.monthbill.MouthBillActivity;
import com.sytetor.financing.mine.msg.MsgActivity;
import com.sytetor.financing.mine.traderecord.TradeRecordActivity;
import com.sytetor.smallelement.dialog.BasePowfullDialog;
import com.sytetor.smallelement.dialog.IPwDialogLifeIml;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 登陆态首页Fragment
 */
public class HomeLoginFragment extends BaseHomeFragment {

    @BindView(R.id.iv_home_msg)
    ImageView ivHomeMsg;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scv)
    ObservableScrollView scv;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.tv_com_earning)
    TextView tv_com_earning;
    @BindView(R.id.tv_experience_money)
    TextView tv_experience_money;
    @BindView(R.id.ll_experience_money)
    LinearLayout ll_experience_money;
    @BindView(R.id.ll_com_earning)
    LinearLayout ll_com_earning;
    @BindView(R.id.rl_earnings)
    RelativeLayout rl_earnings;
    @BindView(R.id.view_home_msg)
    View viewHomeMsg;

    /**
     * Shows the pull-down page whose address comes from HomeResult; svl is enabled only while such
     * an address exists.
     */
    @BindView(R.id.webView)
    ItemWebView wv_detail;
    @BindView(R.id.svl)
    SlideVerticalLayout svl;
    @BindView(R.id.rl_web_wrapper)
    RelativeLayout rl_web_wrapper;
    @BindView(R.id.ll_about_jm)
    LinearLayout ll_about_jm;
    @BindView(R.id.ll_new_task)
    LinearLayout ll_new_task;
    @BindView(R.id.rl_guide_1)
    RelativeLayout rl_guide_1;
    @BindView(R.id.rl_guide_2_sign)
    RelativeLayout rl_guide_2_sign;
    @BindView(R.id.rl_guide_3_active)
    RelativeLayout rl_guide_3_active;
    @BindView(R.id.tv_home_remind)
    TextView tv_home_remind;
    @BindView(R.id.rel_home_remind)
    RelativeLayout rel_home_remind;
    @BindView(R.id.tv_com_hint)
    TextView tvComHint;

    /**
     * Container of the floating redeem prompt; showRedeemSuspend shows it only when the server
     * flag is "1".
     */
    @BindView(R.id.rel_account_office_fenxian)
    RelativeLayout rel_account_office_fenxian;
    @BindView(R.id.rl_risk_img)
    RelativeLayout rl_risk_img;
    /**
     * The text panel rl_xuanfu and the edge icon rl_risk_img are moved in opposite directions by
     * changing their left margins.
     */
    @BindView(R.id.rl_xuanfu)
    RelativeLayout rl_xuanfu;
    @BindView(R.id.iv_risk_float)
    ImageView iv_risk_float;
    @BindView(R.id.rel_xuanfu_text)
    TextView rel_xuanfu_text;
    /**
     * Pixel bounds for those margins: the panel sits at 0 when expanded and xuanfuMaxMargin when
     * collapsed, and the icon at riskImgMinMargin (0) when expanded and riskImgMaxMargin when
     * collapsed.
     */
    private int xuanfuMaxMargin;
    private int riskImgMinMargin;
    private int riskImgMaxMargin;
    /**
     * One animator serves both directions; animateSuspend swaps its update listener before each
     * start, and restoreSuspendView may cancel it.
     */
    private ValueAnimator slideAnimator;

    /**
     * 悬浮view 停留在屏幕右侧存在   1
     * 悬浮view 停留在屏幕右侧不存在 0
     */
    private int suspendViewState = -1;
    /**
     * 悬浮view 移出屏幕不存在  0
     * 悬浮view 移入屏幕存在  1
     * 悬浮view 移入移出屏幕动画中  2
     */
    private int suspendAnimState = -1;
    /**
     * 悬浮view倒计时器
     */
    private Disposable countdownDisposable;

    /**
     * True when the last load showed the new-task entry; the rl_guide_1 tap then opens
     * NewTaskActivity instead of the about-us page.
     */
    private boolean newTaskFlag;
    /**
     * Assigned only on loads that show the about-us entry, so it keeps its earlier value on loads
     * that show the new-task entry.
     */
    private String aboutUsUrl;

    /**
     * Month bill from the last load, read by the bill entry tap; while it is null that tap does
     * nothing.
     */
    private MemberMonthBillBean monthBill;

    /**
     * Risk result from the last load; its istest value decides whether the evaluation entry opens
     * the result page or the test.
     */
    private RiskResult riskResult;

    /**
     * After the base setup, configures the web page, then the floating redeem prompt, then the
     * scroll-driven top bar.
     */
    @Override protected void extraInit() {
        super.extraInit();
        initHomeList();
        initRiskFloat();
        initTopBar();
    }

    private void initTopBar() {
        scv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // The header height is the fade distance; before layout it is 0, and returning
                // early avoids a division by zero.
                float all = rel_top.getHeight();
                if (all == 0) {
                    return;
                }

                // While the header is still partly visible, the background is blended by y / all,
                // so a 300 px header at y = 150 gives 0.5, halfway between the two colors, with
                // light title and icon.
                if (y < all) {
                    new StatusBarCompatUtil
                            .Builder(getActivity())
                            .setSupportType(0)
                            .setChangeIconType(2)
                            .builder()
                            .apply();

                    rl_top.setBackgroundColor(ColorUtil.evaluate(y * 1.0f / all, -16748846, Color.WHITE));
                    tv_title.setTextColor(Color.WHITE);
                    ivHomeMsg.setImageResource(R.mipmap.home_msg_trans);
                } else {
                    // Once scrolled past the header, the bar turns solid white with a dark title,
                    // a dark message icon and the other status-bar icon type.
                    new StatusBarCompatUtil
                            .Builder(getActivity())
                            .setSupportType(0)
                            .setChangeIconType(1)
                            .builder()
                            .apply();

                    rl_top.setBackgroundColor(Color.WHITE);
                    tv_title.setTextColor(-12763843);
                    ivHomeMsg.setImageResource(R.mipmap.home_msg_black);
                }

            }
        });
    }

    @Override protected void lazyLoad() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initHomeList() {

        // Not focusable, so the page cannot take focus when it loads.
        wv_detail.setFocusable(false);

        WebSettings mWebSettings = wv_detail.getSettings();
        // LOAD_NO_CACHE fetches every resource from the network; JavaScript, DOM storage and
        // database flags let the page run scripts and keep local data.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDatabaseEnabled(true);
        //支持 viewport meta 标签
        mWebSettings.setUseWideViewPort(true);
        //缩小内容以适应屏幕宽度
        mWebSettings.setLoadWithOverviewMode(true);
        // SINGLE_COLUMN:把内容排布到 WebView 宽度的一列中
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        // 设置WebViewClient类
        wv_detail.setWebViewClient(new CurrentWebViewClient());
        // The scale is reset to 1 so the view is drawn at its laid-out size.
        wv_detail.setScaleX(1.0f);
        wv_detail.setScaleY(1.0f);

        wv_detail.setHorizontalScrollBarEnabled(false);// 水平不显示
        wv_detail.setVerticalScrollBarEnabled(false); // 垂直不显示

    }

    /**
     * Keeps navigation inside this WebView, scrolls to the end of each finished page and cancels
     * loads with certificate errors.
     */
    private class CurrentWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Guards against the bound field already being null when a load finishes.
            if (wv_detail == null) return;
            wv_detail.setHasBottom(false);
            wv_detail.setT(0);
            // The scroll is posted so it runs on a later pass of the UI queue; content height
            // times scale gives view pixels, e.g. 2000 × 1.5 = 3000, which scrolls to the bottom.
            wv_detail.post(new Runnable() {
                @Override
                public void run() {
                    wv_detail.scrollTo(0, (int) (webView.getContentHeight() * webView.getScale()));
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same view, and returning true keeps the system from handing
            // the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading any page whose certificate fails validation.
            handler.cancel();
        }
    }

    /**
     * Handlers that check mHelperUtil do nothing when it is not a NetBaseHelperUtil; those that
     * cast directly require it to be one.
     */
    @Override protected void initEntryClicks() {
        super.initEntryClicks();
        RxViewUtil.clicks(mRxManager, ivHomeMsg, new Consumer() {
            @Override public void accept(Object o) {
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).startAty(MsgActivity.class);
                }
            }
        });

        //账户收益点击事件
        RxViewUtil.clicks(mRxManager, rl_earnings, new Consumer() {
            @Override public void accept(Object o) {
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).startAty(EarnActivity.class);
                }
            }
        });

        // The earnings hint opens the same earnings page as the earnings block.
        RxViewUtil.clicks(mRxManager, tvComHint, new Consumer() {
            @Override public void accept(Object o) {
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).startAty(EarnActivity.class);
                }
            }
        });
        /**
         * 立即投资
         */
        RxViewUtil.clicks(mRxManager, ll_experience_money, new Consumer() {
            @Override public void accept(Object o) {
                startInvestMoney();
            }
        });
        RxViewUtil.clicks(mRxManager, ll_com_earning, new Consumer() {
            @Override public void accept(Object o) {
                startInvestMoney();
            }
        });

        /////  新手任务 和 关于我们 begin
        //新手任务
        RxViewUtil.clicks(mRxManager, rl_guide_1, new Consumer() {
            @Override public void accept(Object o) {

                // Uses the choice made by the last showLoginHome; with no new task and an empty
                // about-us address, the tap does nothing.
                if (newTaskFlag) {      //  新手任务
                    ((NetBaseHelperUtil) mHelperUtil).startAty(NewTaskActivity.class);

                } else if (!StrOperationUtil.isEmpty(aboutUsUrl)) {     // 关于我们
                    Bundle bundle = new Bundle();
                    // Passes the title text and the page address to StaticWebActivity under
                    // url_name and url_content.
                    bundle.putString("url_name", "关于我们");
                    bundle.putString("url_content", aboutUsUrl);
                    ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                }
            }
        });

        //福利签到
        RxViewUtil.clicks(mRxManager, rl_guide_2_sign, new Consumer() {
            @Override public void accept(Object o) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(SignActivity.class);
            }
        });

        //福利活动
        RxViewUtil.clicks(mRxManager, rl_guide_3_active, new Consumer() {
            @Override public void accept(Object o) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(LotteryActivity.class);
            }
        });

        //卓越理财的剩余期限
        RxViewUtil.clicks(mRxManager, rel_home_remind, new Consumer() {
            @Override public void accept(Object o) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(ZhuoYueRecorderActivity.class);
            }
        });

        // 我的帐单 月初
        RxViewUtil.clicks(mRxManager, rl_home_bill, new Consumer() {
            @Override public void accept(Object o) {
                // Does nothing until a load has supplied a month bill.
                if (monthBill != null) {
                    MouthBillActivity.start(getActivity(), monthBill.getBillAddress(), monthBill.getBillDate());
                }
            }
        });

        // 风险评测
        RxViewUtil.clicks(mRxManager, rl_home_appraisal, new Consumer() {
            @Override public void accept(Object o) {
                // Only an istest of exactly "1" opens the result page; a null result, an empty
                // value or any other value opens the test.
                if (riskResult != null && !StrOperationUtil.isEmpty(riskResult.getIstest())
                        && riskResult.getIstest().equals("1")) {
                    Bundle bundle = new Bundle();
                    // Copies getRiskResult into threeContent before the object is put into the
                    // bundle, so the result page receives it in that field.
                    riskResult.setThreeContent(riskResult.getRiskResult());
                    bundle.putSerializable("risk_result", riskResult);
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(RiskResultActivity.class, bundle);
                } else {
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(RiskActivity.class);

                }
            }
        });

    }

    /**
     * 进入时重置悬浮view状态
     */
    @Override protected void onHomeEnter() {
        // Both states go back to -1, so icon and text taps are ignored until showRedeemSuspend
        // places the prompt again.
        super.onHomeEnter();
        suspendViewState = -1;
        suspendAnimState = -1;
    }

    /**
     * 离开的时候  是否恢复悬浮view至屏幕 右侧 以及 取消倒计时
     */
    @Override protected void onHomeLeave() {
        super.onHomeLeave();
        // Stops the countdown and snaps an open or sliding prompt to the edge before the screen is
        // left.
        restoreSuspendView();
    }

    @Override protected void refreshData() {
        // Skips loading while the view has not been created.
        if (hasCreateView) {
            ((HomePresenter) mPresenter).loadLoginData();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override public void showLoginHome(HomeResult data) {
        super.showLoginHome(data);

        // A value of "0" shows rel_top and hides the earnings hint; any other value, including
        // null, does the opposite.
        if ("0".equals(data.getAccountIsOpen())) {  // 没开户
            rel_top.setVisibility(View.VISIBLE);
            tvComHint.setVisibility(View.GONE);
        } else {
            rel_top.setVisibility(View.GONE);
            tvComHint.setVisibility(View.VISIBLE);
        }
        tvComHint.setText(data.getDataStatistic());

        // msgCount must be a decimal integer string, since parseInt throws NumberFormatException
        // on null or non-numeric text; counts above 0 show the red dot.
        if (Integer.parseInt(data.getMsgCount()) > 0) {
            viewHomeMsg.setVisibility(View.VISIBLE);
        } else {
            viewHomeMsg.setVisibility(View.GONE);
        }

        // With an address, the page is loaded and sliding is enabled; without one, sliding is
        // disabled and the WebView keeps whatever it had.
        if (!StrOperationUtil.isEmpty(data.getDropDownAddress())) {
            wv_detail.loadUrl(data.getDropDownAddress());
            svl.setEnabled(true);
        } else {
            svl.setEnabled(false);
        }

        tv_earnings.setText(data.getYesterDayIncome());
        // The rate is shown with a percent sign, e.g. "8.5" becomes "8.5%".
        tv_com_earning.setText(data.getYearRates() + "%");

        // With no experience money, the earnings block is centered; otherwise it is right-aligned
        // beside the experience block. Removing the opposite rule first leaves only one horizontal
        // rule.
        if (StrOperationUtil.isNumberEmpty(data.getExpMoney())) {
            // 体验金不存在
            ll_experience_money.setVisibility(View.GONE);
            RelativeLayout.LayoutParams comParams = (RelativeLayout.LayoutParams) ll_com_earning.getLayoutParams();
            comParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            comParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {//体验金存在
            ll_experience_money.setVisibility(View.VISIBLE);
            // The amount is parsed as a double before formatting, so non-numeric text throws
            // NumberFormatException here.
            tv_experience_money.setText(Arith.numberFormatTo3Split(Double.parseDouble(data.getExpMoney()))); // 体验金

            RelativeLayout.LayoutParams comParams = (RelativeLayout.LayoutParams) ll_com_earning.getLayoutParams();
            comParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            comParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        }

        // 新手任务  or 关于我们
        String flag = data.getTaskShowStatus();
        // Only the exact string "false" shows the new-task entry; null, empty or any other value
        // shows about-us.
        if (!StrOperationUtil.isEmpty(flag) && "false".equals(flag)) {  // 新手任务
            ll_new_task.setVisibility(View.VISIBLE);
            ll_about_jm.setVisibility(View.GONE);

            newTaskFlag = true;
        } else {  //关于我们
            ll_new_task.setVisibility(View.GONE);
            ll_about_jm.setVisibility(View.VISIBLE);
            newTaskFlag = false;
            aboutUsUrl = data.getAboutUSURl();
        }

        //投资终点
        data.getInvestEndMsg();

        //新手体验金红包
        String xSFlag = data.getxSFlag();
        String xSExperienceMoney = data.getxSExperienceMoney();
        // xSExperienceMoney : 7.98888   四舍五入 8
        if (!StrOperationUtil.isEmpty(xSFlag) && !StrOperationUtil.isNumberEmpty(xSExperienceMoney)) {

            // The flag must parse as a whole number and the amount as a decimal. Any parse
            // failure is caught and no red-packet dialog is shown.
            try {
                int flagCode = Integer.valueOf(xSFlag);
                BigDecimal expMoney = new BigDecimal(xSExperienceMoney);
                // The dialog needs flag 1 and an amount above zero.
                if (flagCode == 1 && expMoney.compareTo(BigDecimal.ZERO) > 0) {
                    // Rounds half-up to a whole number, e.g. "12.5" gives "13", and "0.4" passes
                    // the check above but shows "0".
                    showRedPacketDialog("" + new BigDecimal(xSExperienceMoney).setScale(0, BigDecimal.ROUND_HALF_UP));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //账单月
        monthBill = data.getMemberMonthBill();
        // The bill is stored even when no dialog opens, so the bill entry can still open it.
        if (monthBill != null) {
            String status = monthBill.getStatus();      //  1  2   @1不触发弹层    @2触发弹层

            if (!StrOperationUtil.isEmpty(status) && "2".equals(status)) {
                showMonthBillDialog(monthBill);
            }
        }

        //        任务弹层 收益
        MemberTaskPopBean taskPop = data.getMemberTaskPop();
        // The task pop-up data, possibly null, is only forwarded under this event name and
        // subject; nothing else in this fragment shows it.
        mRxManager.post("task_dialog_event", taskPop, "task_dialog_event_subject");

        //        周年活动弹层
        MemberAnniversaryVO memberAnniversaryVO = data.getMemberAnniversaryVO();

        // The anniversary data, possibly null, is forwarded the same way.
        mRxManager.post("year_luck_dialog_event", memberAnniversaryVO, "year_luck_dialog_event_subject");

        //悬浮view  赎回提示 是否显示
        showRedeemSuspend(data.getShowRedeemRedFlag(), data.getShowRedeemRedTime());

        // Stored for the evaluation entry; a riskPop of "1" also opens the prompt dialog.
        this.riskResult = data.getMemberResult();
        if("1".equals(data.getRiskPop())){
            initBanner();
        }
    }

    private void initBanner() {
        // Dialog with one right-hand button that opens the risk test.
        DialogFactory.createRightButtonDialog(mContext,getFragmentManager(),"提示","为保护用户的权益，请你完成风险测评","立即测评", new View.OnClickListener() {
            @Override public void onClick(View view) {
                    startAty(RiskActivity.class);
            }
        }).showDialog();
    }

    /**
     * Start
     * 悬浮赎回view
     */
    private void initRiskFloat() {
        // Bounds are read once; if dp_150 resolved to 300 px and dp_40 to 80 px, the panel would
        // travel 0..300 px and the icon 0..220 px.
        xuanfuMaxMargin = ResUtil.getResDimensionPixelOffset(getContext(), R.dimen.dp_150);
        int delta = ResUtil.getResDimensionPixelOffset(getContext(), R.dimen.dp_40);
        riskImgMinMargin = 0;
        riskImgMaxMargin = xuanfuMaxMargin - delta;
        RxViewUtil.clicks(mRxManager, rl_risk_img, new Consumer() {
            @Override
            public void accept(Object o) {
                // State 1 collapses and 0 expands; -1 before placement and 2 during a slide ignore
                // the tap, so no second animation starts mid-slide.
                if (suspendAnimState == 1) {
                    animateSuspend(false);
                } else if (suspendAnimState == 0) {
                    animateSuspend(true);
                }
            }
        });
        RxViewUtil.clicks(mRxManager, rel_xuanfu_text, new Consumer() {
            @Override public void accept(Object o) {
                // Only when expanded: it collapses, then after 210 ms, just past the 200 ms slide,
                // logs event D039 and opens the trade record with redeemFlag true.
                if (suspendAnimState == 1) {
                    animateSuspend(false);
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UmengUtils.trackEvent(getActivity(), "D039");
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("redeemFlag", true);
                            startAty(TradeRecordActivity.class, bundle);
                        }
                    }, 210);
                }
            }
        });
    }

    /**
     * 显示退出悬浮view
     */
    private void showRedeemSuspend(String showRedeemRedFlag, String showRedeemRedTime) {
        if ("1".equals(showRedeemRedFlag)) {
            suspendViewState = 1;
            rel_account_office_fenxian.setVisibility(View.VISIBLE);
            rel_xuanfu_text.setText(showRedeemRedTime);
            // The flag is saved when a collapse completes and is cleared when the server stops
            // offering the prompt, so the prompt stays collapsed on later loads; unboxing requires
            // the cache to return a non-null Boolean.
            boolean colseRedeemingSuspendView = (boolean) CacheCoreFactory.getPreferenceCache(mContext).load(Boolean.class, "colse_redeeming_suspend_view");
            if (colseRedeemingSuspendView) {
                collapseSuspend(1);//直接停留在屏幕右侧
            } else {
                // Opens fully at once with fraction 1; the countdown then collapses it.
                expandSuspend(1);//直接停留在屏幕右端
                startCountdown("5");
            }
        } else {
            suspendViewState = 0;
            rel_account_office_fenxian.setVisibility(View.GONE);
            CacheCoreFactory.getPreferenceCache(mContext).save("colse_redeeming_suspend_view", false);
        }
    }

    /**
     * 动画展开或收起屏幕右端的悬浮赎回view
     */
    private void animateSuspend(final boolean expand) {

        // Created once and run from 0 to 1 over 200 ms; replacing the listener each time means
        // only the latest direction drives the views.
        if (slideAnimator == null) {
            slideAnimator = ValueAnimator.ofFloat(0, 1);
        }
        slideAnimator.removeAllUpdateListeners();
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction reaches 1 on the final frame of an uncancelled run, and that lets
                // expandSuspend and collapseSuspend record their end state.
                float v = animation.getAnimatedFraction();
                if (expand) {
                    expandSuspend(v);
                } else {
                    collapseSuspend(v);
                }
            }
        });
        slideAnimator.setDuration(200);
        slideAnimator.start();
    }

    /**
     * 展开屏幕右端的悬浮view
     */
    private void expandSuspend(float v) {
        // Every frame marks the state as moving (2), and only fraction 1 sets expanded (1). With
        // bounds of 300 and 220 px, v = 0.5 gives panel and icon margins of 150 and 110 px at
        // alpha 0.5.
        suspendAnimState = 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_xuanfu.getLayoutParams();
        //存在
        layoutParams.setMargins((int) ((xuanfuMaxMargin) * (1 - v)), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        rl_xuanfu.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams riskImgp = (RelativeLayout.LayoutParams) rl_risk_img.getLayoutParams();
        //图标移出屏幕
        riskImgp.setMargins((int) (riskImgMaxMargin - (riskImgMaxMargin - riskImgMinMargin) * v), riskImgp.topMargin, riskImgp.rightMargin, riskImgp.bottomMargin);
        rl_risk_img.setLayoutParams(riskImgp);
        rl_xuanfu.setAlpha(v);
        if (v == 1) {
            suspendAnimState = 1;
        }
    }

    /**
     * 收起屏幕右端的悬浮view
     */
    private void collapseSuspend(float v) {
        // Mirrors expandSuspend: margins grow toward their maxima and alpha falls, e.g. v = 0.25
        // gives 75 and 55 px at alpha 0.75. At fraction 1 it saves the collapsed flag and sets
        // state 0.
        suspendAnimState = 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_xuanfu.getLayoutParams();
        //不存在
        layoutParams.setMargins((int) ((xuanfuMaxMargin) * v), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        rl_xuanfu.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams riskImgp = (RelativeLayout.LayoutParams) rl_risk_img.getLayoutParams();
        //图标显示在边缘
        riskImgp.setMargins((int) (riskImgMinMargin + (riskImgMaxMargin - riskImgMinMargin) * v), riskImgp.topMargin, riskImgp.rightMargin, riskImgp.bottomMargin);
        rl_risk_img.setLayoutParams(riskImgp);
        rl_xuanfu.setAlpha(1 - v);
        if (v == 1) {
            CacheCoreFactory.getPreferenceCache(mContext).save("colse_redeeming_suspend_view", true);
            suspendAnimState = 0;
        }
    }

    /**
     * 开启倒计时退出
     *
     * @param redeem_red_countdown_time:倒计时时间
     */
    private void startCountdown(String redeem_red_countdown_time) {
        // Any earlier countdown is disposed first so two timers cannot both trigger a collapse.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // Text that fails to parse leaves countdown at 0, which starts no timer.
        int countdown = 0;
        try {
            countdown = Integer.valueOf(redeem_red_countdown_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countdown > 0) {
            // With no initial delay, ticks arrive at 0, 1, 2… seconds. take(5) completes on the
            // fifth tick, about 4 seconds in, and completion runs the collapse on the main thread;
            // the tick and error handlers ignore their input.
            countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(countdown).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            animateSuspend(false);
                        }
                    });
        }
    }

    /**
     * 恢复悬浮view至屏幕 右侧
     */
    private void restoreSuspendView() {
        // Disposing keeps a pending completion from collapsing the prompt later.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // The collapse runs only when the prompt is offered and expanded or sliding. It lands at
        // the edge without animating.
        if (suspendViewState == 1) {
            if (suspendAnimState == 1) {
                collapseSuspend(1);//直接停留在屏幕右侧
            } else if (suspendAnimState == 2 && slideAnimator != null) {
                // Cancelling stops further update frames so they cannot undo the final collapse
                // that follows.
                slideAnimator.cancel();
                collapseSuspend(1);//直接停留在屏幕右侧
            }
        }
    }
    /**
     *  悬浮赎回view  end
     */

    /**
     * 红包
     *
     * @param count
     */
    private void showRedPacketDialog(String count) {
        BasePowfullDialog basePowfullDialog = new BasePowfullDialog.Builder(R.layout.dialog_red_packet, mContext, getChildFragmentManager())
                .setCanCover(true)
                .builder();

        // Looked up once and captured by the lifecycle callbacks below.
        final NumberRunningTextView tv_red_packet_count = (NumberRunningTextView) basePowfullDialog.getInsideView(R.id.tv_red_packet_count);

        basePowfullDialog.setViewClickCancel(R.id.iv_dialog_close)
                .setViewOnClickListener(R.id.iv_red_package, new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        ((NetBaseHelperUtil) mHelperUtil).startAty(ExcptMoneyActivity.class);
                    }
                })
                .setPwDialogLife(new IPwDialogLifeIml() {
                    @Override
                    public void onResume() {
                        super.onResume();
                        // The amount is set each time the dialog resumes, and the view's
                        // animations are cancelled on stop.
                        tv_red_packet_count.setContent(count);
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        tv_red_packet_count.cancelAnimations();
                    }
                })
                .showDialog();

    }

    /**
     * 展示月账单
     *
     * @param monthBill
     */
    private void showMonthBillDialog(final MemberMonthBillBean monthBill) {

        // Shows the bill text; the detail button opens the bill page with the same address and
        // date the bill entry uses.
        new BasePowfullDialog.Builder(R.layout.dialog_home_bill, mContext, getChildFragmentManager())
                .setTextViewText(R.id.tv_bill_month, monthBill.getBillContent())
                .setCanCover(true)
                .builder()
                .setViewClickCancel(R.id.iv_dialog_close)
                .setViewOnClickListener(R.id.tv_bill_look_detail, new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        MouthBillActivity.start(getActivity(), monthBill.getBillAddress(), monthBill.getBillDate());
                    }
                })
                .showDialog();
    }

    private void startInvestMoney() {
        // Both the experience and the earnings blocks open the investment screen here; nothing
        // happens when the helper is not a NetBaseHelperUtil.
        if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
            ((NetBaseHelperUtil) mHelperUtil).startAty(InvestMoneyActivity.class);
        }
    }

    @Override public boolean handleGenericError(String method, ApiException exception) {
        return false;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_home_login;
    }

}

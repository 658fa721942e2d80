/*
 * Renders the home tab from a JSON response and routes taps on it to other screens. Whenever the
 * fragment becomes visible, onPermissionAllowed starts a spinner and asks HomeInteractor for
 * either the logged-in or the logged-out home data. The reply arrives in onResponse, which wraps
 * it in a HomeEntity and passes it to showHomeEntity to fill the amounts, the notice banner or
 * icon row, the two product cards, a trial dialog and a redeem hint. The redeem hint is a sliding
 * panel whose state lives in redeemStatus and slidePosition; it is moved by animateRedeemSlide,
 * slideRedeemIn and slideRedeemOut, collapsed by a countdown, and collapsed again by
 * stopCountdownAndRestore on pause or hide. Views must be injected in onCreateView before any
 * other method runs, since nearly every method reads them.
 */
package com.sytetor.financing.main.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.dialog.powfull.BasePowfullDialog;
import com.sytetor.financing.base.rx.RxManager;
import com.sytetor.financing.entity.HomeEntity;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.login.LoginActivity;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.account.traderecorder.TradeRecorderActivity;
import com.sytetor.financing.main.home.earnrecorder.EarnActivity;
import com.sytetor.financing.main.home.investmoney.InvestMoneyActivity;
import com.sytetor.financing.main.invest.investdingdetail.InvestDingDetailActivity;
import com.sytetor.financing.main.invest.investhuodetail.InvestHuoNewUserDetailActivity;
import com.sytetor.financing.utils.BannerHelper;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.utils.StatusBarCompat;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.smallelement.banner.ConvenientBanner;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the single click listener for its clickable views, dispatching on view id in onClick,
 * and as the BaseSuccessResponseView handed to HomeInteractor; intent and context are inherited,
 * not declared here.
 */
public class HomeFragment extends AppFragment implements View.OnClickListener, BaseSuccessResponseView {
    @InjectView(R.id.ll_home_invest_money)
    LinearLayout ll_home_invest_money;
    @InjectView(R.id.ll_earn_low)
    LinearLayout ll_earn_low;
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.ll_login)
    LinearLayout ll_login;
    @InjectView(R.id.ll_login_no)
    LinearLayout ll_login_no;
    @InjectView(R.id.tv_login)
    TextView tv_login;
    @InjectView(R.id.tv_register)
    TextView tv_register;
    @InjectView(R.id.tv_earn_money)
    TextView tv_earn_money;
    @InjectView(R.id.tv_invest_money)
    TextView tv_invest_money;
    @InjectView(R.id.tv_earn_rate_total)
    TextView tv_earn_rate_total;
    @InjectView(R.id.rel_img_show_and_hide)
    LinearLayout rel_img_show_and_hide;
    @InjectView(R.id.img_show_and_hide_money)
    ImageView img_show_and_hide_money;
    @InjectView(R.id.iv_pre_loading)
    ImageView iv_pre_loading;
    @InjectView(R.id.ll_icon)
    LinearLayout ll_icon;
    @InjectView(R.id.ll_home_banner_notice_one)
    LinearLayout ll_home_banner_notice_one;
    @InjectView(R.id.ll_home_banner_notice_two)
    LinearLayout ll_home_banner_notice_two;
    @InjectView(R.id.ll_home_banner_notice_three)
    LinearLayout ll_home_banner_notice_three;
    @InjectView(R.id.frag_notice)
    FrameLayout frag_notice;
    @InjectView(R.id.cb_lunbo)
    ConvenientBanner cb_lunbo;//头部轮播
    @InjectView(R.id.ll_huo)
    LinearLayout ll_huo;//活期产品
    @InjectView(R.id.ll_ding)
    LinearLayout ll_ding;//定期产品
    @InjectView(R.id.tv_name_huo)
    TextView tv_name_huo;
    @InjectView(R.id.tv_name_huo_scrib)
    TextView tv_name_huo_scrib;
    @InjectView(R.id.tv_rate_huo)
    TextView tv_rate_huo;
    @InjectView(R.id.tv_scrib_huo)
    TextView tv_scrib_huo;
    @InjectView(R.id.tv_start_money_huo)
    TextView tv_start_money_huo;
    @InjectView(R.id.tv_start_money_huo_m)
    TextView tv_start_money_huo_m;
    @InjectView(R.id.img_name_huo_investing)
    ImageView img_name_huo_investing;
    @InjectView(R.id.tv_name_ding)
    TextView tv_name_ding;
    @InjectView(R.id.tv_name_ding_scrib)
    TextView tv_name_ding_scrib;
    @InjectView(R.id.tv_rate_ding)
    TextView tv_rate_ding;
    @InjectView(R.id.tv_scrib_ding)
    TextView tv_scrib_ding;
    @InjectView(R.id.tv_start_money_ding)
    TextView tv_start_money_ding;
    @InjectView(R.id.tv_start_money_ding_m)
    TextView tv_start_money_ding_m;
    @InjectView(R.id.img_name_ding_investing)
    ImageView img_name_ding_investing;
    @InjectView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    @InjectView(R.id.rel_account_office_fenxian)
    RelativeLayout rel_account_office_fenxian;
    @InjectView(R.id.rel_xuanfu_text)
    TextView rel_xuanfu_text;
    @InjectView(R.id.rl_xuanfu)
    RelativeLayout rl_xuanfu;
    @InjectView(R.id.rl_risk_img)
    RelativeLayout rl_risk_img;
    @InjectView(R.id.iv_risk_float)
    ImageView iv_risk_float;
    /**
     * Created in bindClickListeners, so it is null until onCreateView has run, and
     * onPermissionAllowed relies on it.
     */
    HomeInteractor interactor;

    /**
     * Set only when the first freed product has a non-empty yearly rate; it is true when its
     * novice flag is "1" and the user is logged in. An ll_huo click opens the product detail when
     * true and otherwise asks the host to switch to tab 0.
     */
    boolean canInvestHuo;

    /**
     * Replaced on every onResponse even when the response is not a success, so click handlers read
     * whatever arrived last.
     */
    HomeEntity homeEntity;

    /**
     * Whether amounts are masked; loaded from preference key eye_hide_show in onCreateView and
     * written back on each toggle.
     */
    private boolean eyeHidden = false;

    private BannerHelper bannerHelper;
    /**
     * Notices currently given to bannerHelper; null until the first non-empty notice list, which
     * is also when the open animation runs.
     */
    private ArrayList<HomeLink> homeLinks;

    private RxManager rxManager;
    /**
     * At most one auto-collapse countdown runs, because every start or stop unsubscribes the
     * previous one first.
     */
    private Subscription countdownSubscription;

    /**
     * Pixel height from setupBannerHeight, and the full height the notice frame grows to in
     * animateNotice.
     */
    float bannerHeight = 0;
    LinearLayout.LayoutParams noticeLayoutParams = null;

    private ValueAnimator noticeAnimator = null;
    /**
     * False while a notice open or close animation runs; requests arriving then are dropped, not
     * queued.
     */
    private boolean noticeIdle = true;
    String[] hiddenTexts;
    /**
     * One animator reused for both directions of the redeem hint, with its update listener swapped
     * on every run.
     */
    private ValueAnimator slideAnimator;

    /**
     * -1 after onResume until data arrives, 1 when the response flags a pending redeem, 0 when it
     * does not; stopCountdownAndRestore acts only on 1.
     */
    private int redeemStatus = -1;
    /**
     * -1 unknown, 2 while sliding, 1 fully expanded, 0 fully collapsed; slideRedeemIn and
     * slideRedeemOut set it, and the click handlers read it to choose a direction.
     */
    private int slidePosition = -1;
    /**
     * Pixel distance rl_xuanfu's left margin travels. riskEndMargin is this width minus
     * xuanfuMargin, so the risk image moves between 0 and riskEndMargin.
     */
    private int xuanfuSlideWidth;
    private int xuanfuMargin;
    private int riskStartMargin;
    private int riskEndMargin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before every following line, which all touch injected views.
        ButterKnife.inject(this, v);
        StatusBarCompat.adjustTopView(ll_top, R.dimen.dp_188, 0);
        // Also captures frag_notice's layout params, which animateNotice mutates later.
        setupBannerHeight();
        // Creates the interactor as well as wiring the click listeners.
        bindClickListeners();
        initSizes();
        // Defaults to shown amounts when the preference was never written.
        eyeHidden = (boolean) Preference.getInstance().get("eye_hide_show", false);
        bannerHelper = new BannerHelper(cb_lunbo, getActivity(), "home");
        rxManager = new RxManager();
        return v;
    }

    /**
     * 计算轮播高度
     */
    private void setupBannerHeight() {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // The width is scaled by 0.26666668 and truncated, so a 1080 px wide display gives a 288
        // px banner.
        final int height = (int) (display.getWidth() * 0.26666668f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cb_lunbo.getLayoutParams();
        params.height = height;
        cb_lunbo.setLayoutParams(params);
        bannerHeight = height;
        noticeLayoutParams = (LinearLayout.LayoutParams) frag_notice.getLayoutParams();
    }

    /**
     * 是否显示推广公告轮播图
     * 折叠展开公告
     *
     * @param open
     */
    private void animateNotice(final boolean open) {
        // Waits 500 ms, then runs only if no notice animation is active. Opening shows frag_notice
        // and hides the icon row before growing; closing shrinks first and restores the icon row
        // only when the 700 ms animation ends.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (noticeIdle) {
                    if (open) {
                        ll_icon.setVisibility(View.GONE);
                        frag_notice.setVisibility(View.VISIBLE);
                        noticeAnimator = ValueAnimator.ofFloat(0, 1);
                    } else {
                        noticeAnimator = ValueAnimator.ofFloat(1, 0);
                    }
                    noticeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            // Height follows bannerHeight times the animated value, so 288 px at
                            // 0.5 gives 144 px; setting the params again makes the frame relayout.
                            noticeLayoutParams.height = (int) (bannerHeight * value);
                            frag_notice.setLayoutParams(noticeLayoutParams);
                        }
                    });
                    noticeAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            noticeIdle = true;
                            if (!open) {
                                ll_icon.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    noticeAnimator.setDuration(700);
                    noticeAnimator.start();
                    // Any call during the next 700 ms sees false and is ignored until the end
                    // listener resets it.
                    noticeIdle = false;
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not reload here; onHiddenChanged reloads when it becomes visible.
        if (!isHidden()) {
            // Clearing both states lets the next updateRedeemView place the hint afresh.
            redeemStatus = -1;//reset status
            slidePosition = -1;
            onPermissionAllowed();
            if (bannerHelper != null) {
                bannerHelper.refreshLooping();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onPermissionAllowed();
            if (bannerHelper != null) {
                bannerHelper.refreshLooping();
            }
        } else {
            stopCountdownAndRestore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerHelper != null) {
            bannerHelper.stopTurning();
        }
        // Also collapses an open redeem hint, which stores it as collapsed for the next response.
        stopCountdownAndRestore();
    }

    /**
     * Shows the spinner first; the loader is chosen by JiMeiApplication.isLoggedIn at call time,
     * and onResponse renders the data and hides the spinner.
     */
    public void onPermissionAllowed() {
        showLoading();
        if (JiMeiApplication.isLoggedIn()) {
            interactor.getBaseUrl();
        }else {
            interactor.loadNoLoginHome();
        }
    }

    void bindClickListeners() {
        interactor = new HomeInteractor(this, this);
        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        ll_earn_low.setOnClickListener(this);
        rel_img_show_and_hide.setOnClickListener(this);
        ll_home_invest_money.setOnClickListener(this);
        ll_home_banner_notice_one.setOnClickListener(this);
        ll_home_banner_notice_two.setOnClickListener(this);
        ll_home_banner_notice_three.setOnClickListener(this);
        ll_huo.setOnClickListener(this);
        ll_ding.setOnClickListener(this);
        rl_xuanfu.setOnClickListener(this);
        rl_risk_img.setOnClickListener(this);
        rel_xuanfu_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register://注册
                UmengUtils.trackEvent(context, "A002");
                JiMeiApplication.defaultTab = "home";
                intent.setClass(context, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login://登录
                UmengUtils.trackEvent(context, "A002");
                JiMeiApplication.defaultTab = "home";
                intent.setClass(context, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_earn_low://累计收益
                UmengUtils.trackEvent(context, "A004");
                intent.setClass(context, EarnActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_img_show_and_hide://显示隐藏
                UmengUtils.trackEvent(context, "A011");
                // Toggling also clears the cached phrase under EYE_HIDE_SHOW, so getMaskedEarnText
                // draws a new random one on the next hide.
                eyeHidden = !eyeHidden;
                Preference.getInstance().put("eye_hide_show", eyeHidden);
                Preference.getInstance().put("EYE_HIDE_SHOW","");
                refreshMoneyDisplay();
                break;
            case R.id.ll_home_invest_money://可投金额
                UmengUtils.trackEvent(context, "A012");
                openInvestMoney();
                break;
            // The three notice slots map to icon list indexes 0, 1 and 2; a missing index or an
            // empty url makes the tap do nothing.
            case R.id.ll_home_banner_notice_one:
                UmengUtils.trackEvent(context, "A005");
                if (homeEntity != null && homeEntity.getIconList() != null) {
                    if (homeEntity.getIconList().size() <= 0) return;
                    if (TextUtils.isEmpty(homeEntity.getIconList().get(0).getUrl())) {
                        return;
                    }
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", homeEntity.getIconList().get(0).getName());
                    intent.putExtra("url_content", homeEntity.getIconList().get(0).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_banner_notice_two:
                UmengUtils.trackEvent(context, "A006");
                if (homeEntity != null && homeEntity.getIconList() != null) {
                    if (homeEntity.getIconList().size() <= 1) return;
                    if (TextUtils.isEmpty(homeEntity.getIconList().get(1).getUrl())) {
                        return;
                    }
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", homeEntity.getIconList().get(1).getName());
                    intent.putExtra("url_content", homeEntity.getIconList().get(1).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_banner_notice_three:
                UmengUtils.trackEvent(context, "A007");
                if (homeEntity != null && homeEntity.getIconList() != null) {
                    if (homeEntity.getIconList().size() <= 2) return;
                    if (TextUtils.isEmpty(homeEntity.getIconList().get(2).getUrl())) {
                        return;
                    }
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", homeEntity.getIconList().get(2).getName());
                    intent.putExtra("url_content", homeEntity.getIconList().get(2).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.ll_huo:
                // canInvestHuo comes from the last showHomeEntity; when false the tap only asks a
                // host implementing toInvest to switch to tab 0.
                if(canInvestHuo){
                    UmengUtils.trackEvent(context, "A025");
                    intent.setClass(context, InvestHuoNewUserDetailActivity.class);
                    if (homeEntity != null && homeEntity.getFreedList() != null){
                        if (homeEntity.getFreedList() != null && homeEntity.getFreedList().get(0) != null) {
                            InvestEntiy investEntiy = homeEntity.getFreedList().get(0);
                            intent.putExtra("moneyManageID", investEntiy.getMoneyManageId());
                            intent.putExtra("productType", investEntiy.getProductType());
                            startActivity(intent);
                        }
                    }

                }else{
                    UmengUtils.trackEvent(context, "A008");
                    if (getActivity() != null && getActivity() instanceof toInvest) {
                        ((toInvest) getActivity()).switchTab(0);
                    }
                }
                break;
            case R.id.ll_ding:
                UmengUtils.trackEvent(context, "A009");
                if (homeEntity != null && homeEntity.getTermedList() != null && homeEntity.getTermedList().size() > 0) {
                    InvestEntiy investEntiy = homeEntity.getTermedList().get(0);
                    if (investEntiy != null) {
                        Intent detailIntent = new Intent();
                        detailIntent.setClass(context, InvestDingDetailActivity.class);
                        detailIntent.putExtra("moneyManageID", investEntiy.getMoneyManageId());
                        detailIntent.putExtra("productType", investEntiy.getProductType());
                        // Request code 0x202 makes onActivityResult switch the host to tab 1 when
                        // this screen returns RESULT_OK.
                        startActivityForResult(detailIntent, 0x202);
                    }
                }
                break;
            case R.id.ll_inside_top_nologin:
                UmengUtils.trackEvent(context, "A003");
                if (homeEntity != null && homeEntity.getHelpList() != null) {
                    if (homeEntity.getHelpList().size() <= 0) return;
                    if (TextUtils.isEmpty(homeEntity.getHelpList().get(0).getUrl())) {
                        return;
                    }
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", homeEntity.getHelpList().get(0).getName());
                    intent.putExtra("url_content", homeEntity.getHelpList().get(0).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.rl_risk_img:
                // Toggles between fully expanded (1) and fully collapsed (0); while sliding (2) or
                // unknown (-1) the tap is ignored.
                if (slidePosition == 1) {
                    animateRedeemSlide(false);
                } else if (slidePosition == 0) {
                    animateRedeemSlide(true);
                }
                break;
            case R.id.rel_xuanfu_text:
                // Only an expanded hint reacts. It starts the 200 ms collapse and opens the trade
                // record screen with redeemFlag true 210 ms later, after the collapse has ended.
                if (slidePosition == 1) {
                    animateRedeemSlide(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UmengUtils.trackEvent(getActivity(), "D039");
                            intent.setClass(context, TradeRecorderActivity.class);
                            intent.putExtra("redeemFlag", true);
                            startActivity(intent);
                        }
                    }, 210);

                }
                break;
        }
    }

    private void openInvestMoney() {
        intent.setClass(context, InvestMoneyActivity.class);

        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and tab switching needs a host activity that
        // implements toInvest.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x201) {
                if (getActivity() != null && getActivity() instanceof toInvest) {
                    ((toInvest) getActivity()).switchTab(0);
                }
            } else if (requestCode == 0x202) {
                if (getActivity() != null && getActivity() instanceof toInvest) {
                    ((toInvest) getActivity()).switchTab(1);
                }
            }
        }
    }

    /**
     * Reapplies the eye icon and, for each of the three amounts that is non-empty in homeEntity,
     * shows its masked text or its formatted value; with no homeEntity only the icon changes.
     */
    private void refreshMoneyDisplay() {
        img_show_and_hide_money
                .setImageResource(eyeHidden ? R.mipmap.img_account_eye_hide : R.mipmap.img_account_eye_show);
        if (homeEntity != null) {
            if (!TextUtils.isEmpty(homeEntity.getYesterDayIncome())) {
                // With the ###,##0.00 pattern an income of "12345.6" shows as 12,345.60.
                tv_earn_money.setText(eyeHidden ? getMaskedEarnText()
                        : CommonUtil.decimalFormat("###,##0.00").format(
                        Double.parseDouble(homeEntity.getYesterDayIncome())));
              if (eyeHidden){//如果隐藏动态词需要缩小textsize, 保证屏幕显示效果
                  tv_earn_money.setTextSize(30);
              }else {
                  tv_earn_money.setTextSize(40);
              }
            }
            if (!TextUtils.isEmpty(homeEntity.getSumInvestMoney())) {
                tv_invest_money.setText(eyeHidden ? "  ******" : CommonUtil
                        .decimalFormat("###,##0.00").format(
                                Double.parseDouble(homeEntity.getSumInvestMoney())));
            }
            if (!TextUtils.isEmpty(homeEntity.getYearRates())) {
                // With the #####0.00 pattern and the appended sign, a yearly rate of "8.5" shows
                // as 8.50%.
                tv_earn_rate_total.setText(eyeHidden ? "  ******" : CommonUtil
                        .decimalFormat("#####0.00").format(
                                Double.parseDouble(homeEntity.getYearRates()))
                        + "%");
            }
        }
    }

    /**
     * 隐藏显示动态词
     * @return
     */
    private String getMaskedEarnText() {
        // Returns the phrase cached under EYE_HIDE_SHOW if there is one, so the masked text stays
        // the same across refreshes; otherwise it draws one at random, caches it and returns it.
        String maskedText;
       if ( !TextUtils.isEmpty((String) Preference.getInstance().get("EYE_HIDE_SHOW",""))){
           maskedText = (String) Preference.getInstance().get("EYE_HIDE_SHOW","");
       }else {
           double earnLong = Double.parseDouble(homeEntity.getYesterDayIncome());
           if (!TextUtils.isEmpty(homeEntity.getYesterDayIncome())) {
               // A positive income draws from seven phrases; zero or a negative income always gets
               // the plain asterisks.
               if (earnLong> 0) {
                   hiddenTexts = new String[]{"*多得可怕*", "*硕果累累*", "*智慧投资*", "*滴水穿石*", "*实现温饱*", "*一份收获*", "******"};
               } else {
                   hiddenTexts = new String[]{"******"};
               }
               Random random = new Random();
               // nextInt(length) yields an index from 0 to length minus 1, so with seven phrases
               // any of them, including the asterisks, can be chosen.
               int postion = random.nextInt(hiddenTexts.length);
               Preference.getInstance().put("EYE_HIDE_SHOW", hiddenTexts[postion]);
               maskedText = hiddenTexts[postion];
           }else {
               maskedText = "******";
           }
       }
        return maskedText;
    }

    /**
     * 开始刷新旋转动画
     */
    private void startPreLoading() {
        iv_pre_loading.setVisibility(View.VISIBLE);
        // Rotates 720 degrees around the view's centre every 1200 ms and repeats until
        // hideLoading2 clears the animation.
        Animation animation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());// 匀速
        animation.setDuration(1200);
        animation.setRepeatCount(-1);// 无限循环
        animation.setRepeatMode(RotateAnimation.RESTART);
        iv_pre_loading.setAnimation(animation);
    }

    /**
     * 显示刷新
     */
    public void showLoading() {
        // Both loading methods go through handler, so spinner changes run on the handler's thread
        // in the order they were requested.
        handler.sendEmptyMessage(1);
    }

    /**
     * 隐藏刷新
     */
    public void hideLoading2() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Created at field initialisation, so it uses the Looper of the thread that constructs the
     * fragment. Message 1 starts the spinner only when DeviceInfo.getNetworkState returns
     * something other than -1; message 2 stops and hides it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int state = DeviceInfo.getNetworkState(getActivity());
                    if (state != -1) {
                        startPreLoading();
                    }
                    break;
                case 2:
                    iv_pre_loading.clearAnimation();
                    iv_pre_loading.invalidate();
                    iv_pre_loading.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onResponse(String k, JSONObject response) {
        // The spinner is hidden for every response, but only a successful one is rendered.
        hideLoading2();
        homeEntity = new HomeEntity(response);
        if (homeEntity.isSuccess()) {

            showHomeEntity(homeEntity);
        }
    }

    /**
     * Works in a fixed order: the login-dependent panel, then notices or the icon row, then the
     * freed product. The termed product, trial dialog and redeem dot count are handled only inside
     * the freed-product branch.
     */
    void showHomeEntity(HomeEntity homeEntity) {
        // Amounts and the redeem hint apply only to logged-in users.
        if (JiMeiApplication.isLoggedIn()) {
            ll_login.setVisibility(View.VISIBLE);
            ll_login_no.setVisibility(View.GONE);
            refreshMoneyDisplay();
            updateRedeemView(homeEntity.getShowRedeemRedFlag(), homeEntity.getShowRedeemRedTime());
        } else {
            ll_login.setVisibility(View.GONE);
            ll_login_no.setVisibility(View.VISIBLE);
        }

        if (homeEntity.getPageNotice() != null && homeEntity.getPageNotice().size() > 0) {//公告
            if (homeLinks != null && homeLinks.size() > 0) {//如果有旧的数据存在
                if (hasLinksChanged(homeLinks, homeEntity.getPageNotice())) {//新旧数据不同就刷新，相同就不执行任何任务
                    homeLinks = homeEntity.getPageNotice();
                    bannerHelper.setLinks(homeLinks);
                }
            } else {
                // For the first notices seen, the frame opens with an animation and the banner
                // receives the list.
                animateNotice(true);
                homeLinks = homeEntity.getPageNotice();
                bannerHelper.setLinks(homeLinks);
            }

        } else {//固定图标
            // Each icon fills child i of ll_icon, which must be a LinearLayout holding an
            // ImageView then a TextView; ll_icon needs at least as many children as the list has
            // entries.
            frag_notice.setVisibility(View.GONE);
            ll_icon.setVisibility(View.VISIBLE);
            if (homeEntity.getIconList() != null) {
                for (int i = 0; i < homeEntity.getIconList().size(); i++) {
                    String name = homeEntity.getIconList().get(i).getName();
                    String url = homeEntity.getIconList().get(i).getIconUrl();
                    LinearLayout linearLayout = (LinearLayout) ll_icon.getChildAt(i);
                    ImageView imageView = (ImageView) linearLayout.getChildAt(0);
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    textView.setText(name);
                    Picasso.with(context).load(url).into(imageView);
                }
            }
        }

        if (homeEntity.getFreedList() != null && homeEntity.getFreedList().size() > 0) {
            InvestEntiy investEntiy = homeEntity.getFreedList().get(0);
            tv_name_huo.setText(investEntiy.getMoneyManageName());
            tv_name_huo_scrib.setText(investEntiy.getPlanScrib());

            // An empty floating rate counts as 0.
            double floatingRate = TextUtils.isEmpty(investEntiy.getFloatingRate()) ? 0 : Double.parseDouble(investEntiy.getFloatingRate());


            if (!TextUtils.isEmpty(investEntiy.getYeaRate())) {
                if (!TextUtils.isEmpty(investEntiy.getYeaRate())) {
                    // The shown rate is the floating rate plus the yearly rate, so 0.5 and 4.3
                    // give 4.8 with the ###0.0 pattern.
                    double superPosaition = floatingRate + Double.parseDouble(investEntiy.getYeaRate());
                    tv_rate_huo.setText(CommonUtil.decimalFormat("###0.0").format(superPosaition));
                }
                tv_scrib_huo.setText(investEntiy.getDescription());
                tv_start_money_huo.setText("随时转出");
                // Start money must parse as a number; 1000 shows as 1,000 with the ###,###
                // pattern, followed by 元起投.
                tv_start_money_huo_m.setText(CommonUtil.decimalFormat("###,###").format(Double.parseDouble(investEntiy.getStartMoney())) + "元起投");
                String ishow = investEntiy.getIshow();
                // ishow "1" hides the animated badge, any other non-empty value loads the GIF, and
                // an empty value leaves the badge as it was.
                if (!TextUtils.isEmpty(ishow)) {
                    if ("1".equals(ishow)) {
                        img_name_huo_investing.setVisibility(View.GONE);
                    } else {//显示在投资动态图
                        Glide.with(context)
                                .asGif()
                                .load(R.raw.ding)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                                .into(img_name_huo_investing);
                    }
                }
                String novice_flag = investEntiy.getNovice();
                boolean logged_in = JiMeiApplication.isLoggedIn();
                // Assigned only in this branch, so a freed product without a yearly rate keeps the
                // previous value.
                canInvestHuo = !TextUtils.isEmpty(novice_flag) && "1".equals(novice_flag) && logged_in ? true : false;
            }

            // Reached only when the freed list is non-empty, as is everything below up to the end
            // of the method.
            if (homeEntity.getTermedList() != null && homeEntity.getTermedList().size() > 0) {
                InvestEntiy investEntiay = homeEntity.getTermedList().get(0);
                tv_name_ding.setText(investEntiay.getMoneyManageName());
                tv_name_ding_scrib.setText(investEntiay.getPlanScrib());
                tv_rate_ding.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(investEntiay.getYeaRate())));
                tv_scrib_ding.setText(investEntiay.getDescription());
                // The lock period text wraps investLimit, so 90 gives 锁定期90天.
                tv_start_money_ding.setText("锁定期" + homeEntity.getTermedList().get(0).getInvestLimit() + "天");
                tv_start_money_ding_m.setText(CommonUtil.decimalFormat("###,###").format(Double.parseDouble(investEntiay.getStartMoney())) + "元起投");
                // The badge shows only when state is "3", progress is below 100 and the buy start
                // time is later than the server's current date; every other case hides it.
                boolean is_determine = "3".equals(investEntiay.getState()) ? true : false;
                if (is_determine && Double.parseDouble(investEntiay.getProgress()) < 100) {
                    Date invest_date = CommonUtil.parseDateTime(investEntiay.getBuyStartTime());
                    Date sys_date = CommonUtil.parseDateTime(investEntiay.getCurrentDate());
                    boolean can_hongbao = invest_date.after(sys_date);
                    if (can_hongbao) {
                        img_name_ding_investing.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .asGif()
                                .load(R.raw.ding)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                                .into(img_name_ding_investing);
                    } else {
                        img_name_ding_investing.setVisibility(View.GONE);
                    }
                } else {
                    img_name_ding_investing.setVisibility(View.GONE);
                }
            }
            String xs_flag = homeEntity.getXSFlag();
            String xs_experience_money = homeEntity.getXSExperienceMoney();
            // Both values are needed; a non-numeric value lands in the catch and no dialog is
            // shown.
            if (!TextUtils.isEmpty(xs_flag) && !TextUtils.isEmpty(xs_experience_money)) {
                try {
                    // The flag must parse as int and the amount as a decimal, which scale 0
                    // rounds, e.g. "50.5" becomes "51".
                    int flag = Integer.valueOf(xs_flag);
                    BigDecimal amount = new BigDecimal(xs_experience_money);
                    if (flag == 1 && amount.compareTo(BigDecimal.ZERO) > 0) {
                        showTrialDialog(new BigDecimal(xs_experience_money).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String dot_cache = homeEntity.getShowRedeemRedDot();
            // A numeric redeem dot count becomes the dot cache's temporary count and a
            // dot_cache_refreshed_event is posted through rxManager; an unparseable value is
            // logged and skipped.
            if (!TextUtils.isEmpty(dot_cache)) {
                try {
                    JiMeiApplication.getInstance().getDotCache().setTempCount(Integer.parseInt(dot_cache));
                    rxManager.post("dot_cache_refreshed_event", "refresh");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 只比较第一条的标识
    private boolean hasLinksChanged(List<HomeLink> ostLinks, ArrayList<HomeLink> newLinks) {
        // Different sizes count as changed. With equal sizes only the first entries' imgId values
        // are compared, so two 3-entry lists with the same first imgId count as unchanged even if
        // later entries differ. Two empty lists are unchanged, and if the comparison throws, the
        // result stays true.
        boolean hasChanged = true;
        if (ostLinks.size() == newLinks.size()) {
            if (ostLinks.size() > 0) {
                HomeLink outObject = ostLinks.get(0);
                HomeLink inObject = newLinks.get(0);
                try {
                    hasChanged = !outObject.getImgId().equals(inObject.getImgId());
                } catch (Exception e) {
                }
            } else {
                hasChanged = false;
            }
        }
        return hasChanged;
    }

    private void showTrialDialog(String amount) {
        // Skips an empty amount or exactly "0"; the amount arrives already rounded from
        // showHomeEntity and is shown in tv_account.
        if (!TextUtils.isEmpty(amount) && !"0".equals(amount)) {
            // The three buttons post a go_account event, open InvestMoneyActivity, or only record
            // the close.
            new BasePowfullDialog.Builder(R.layout.dialog_home_tiyanjin, getActivity(), getChildFragmentManager()).setText(R.id.tv_account, amount)
                    .autoDismiss()
                    .setOnClickListener(R.id.tv_add_card_rate, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UmengUtils.trackEvent(context, "A026");
                            rxManager.post("go_account", "go_mine");
                        }
                    })
                    .setOnClickListener(R.id.tv_look_tyj, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UmengUtils.trackEvent(context, "A027");
                            openInvestMoney();
                        }
                    })
                    .setOnClickListener(R.id.iv_close, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UmengUtils.trackEvent(context, "A028");
                        }
                    }).show();
        }
    }

    /**
     * Host activities implement this so the fragment can change the selected tab; both callers
     * check instanceof first, so a host without it ignores those taps and results.
     */
    public interface toInvest {
        void switchTab(int tabPosition);
    }

    private void initSizes() {
        // If dp_150 resolves to 300 px and dp_40 to 80 px, the hint travels 300 px and the risk
        // image moves between 0 and 220 px.
        xuanfuSlideWidth = ResUtil.getDimensionPixelOffset2(getContext(), R.dimen.dp_150);
        xuanfuMargin = ResUtil.getDimensionPixelOffset2(getContext(), R.dimen.dp_40);
        riskStartMargin = 0;
        riskEndMargin = xuanfuSlideWidth-xuanfuMargin;
    }

    /**
     * With flag "1" the redeem hint is shown with msg minutes in its text. If
     * colse_redeeming_suspend_view is true it snaps collapsed with no animation; otherwise it
     * snaps expanded and starts a five-second countdown to collapse. Any other flag hides the
     * container and clears that preference, so the next redeem starts expanded.
     */
    private void updateRedeemView(String flag, String msg) {
        if ("1".equals(flag)) {
            redeemStatus = 1;
            rel_account_office_fenxian.setVisibility(View.VISIBLE);
            rel_xuanfu_text.setText("你有一笔转出，\n预计" + msg + "分钟完成");
            if ((boolean) Preference.getInstance().get("colse_redeeming_suspend_view", false)) {
                slideRedeemOut(1f);
            }else {
                slideRedeemIn(1f);
                startCountdown("5");
            }
        } else {
            redeemStatus = 0;
            rel_account_office_fenxian.setVisibility(View.GONE);
            Preference.getInstance().put("colse_redeeming_suspend_view", false);
        }
    }

    /**
     * 滑出或收起转出提示
     * @param redeemIn
     */
    private void animateRedeemSlide(final boolean redeemIn) {
        // Created lazily and reused; removing old update listeners first makes only this call's
        // direction drive the margins.
        if (slideAnimator ==null){
            slideAnimator = ValueAnimator.ofFloat(0,1);
        }
        slideAnimator.removeAllUpdateListeners();
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The fraction runs from 0 to 1 in both directions, and slideRedeemIn and
                // slideRedeemOut each map it to their own start and end.
                float multiplier = valueAnimator.getAnimatedFraction();
                if (redeemIn){
                    slideRedeemIn(multiplier);
                }else {
                    slideRedeemOut(multiplier);
                }
            }
        });
        // The rel_xuanfu_text handler opens its screen 210 ms after starting this slide, just
        // after it ends.
        slideAnimator.setDuration(200);
        slideAnimator.start();
    }

    /**
     * 滑动展开
     * @param multiplier
     */
    private void slideRedeemIn(float multiplier){
        // Every frame marks the hint as sliding, and only the final frame, at multiplier 1, marks
        // it expanded.
        slidePosition = 2;
        RelativeLayout.LayoutParams redeemLayoutParams = (RelativeLayout.LayoutParams) rl_xuanfu.getLayoutParams();
        // rl_xuanfu's left margin shrinks from xuanfuSlideWidth to 0 while its alpha rises to 1,
        // so with a 300 px width a multiplier of 0.5 gives 150 px.
        redeemLayoutParams.setMargins(((int) (xuanfuSlideWidth * (1-multiplier))), redeemLayoutParams.topMargin, redeemLayoutParams.rightMargin, redeemLayoutParams.bottomMargin);
        rl_xuanfu.setLayoutParams(redeemLayoutParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_risk_img.getLayoutParams();
        // The risk image moves the other way, from riskEndMargin to riskStartMargin, so with
        // riskEndMargin 220 a multiplier of 0.5 gives 110 px.
        params.setMargins((int) (riskEndMargin- ((riskEndMargin -riskStartMargin)*(multiplier))), params.topMargin, params.rightMargin, params.bottomMargin);
        rl_risk_img.setLayoutParams(params);
        rl_xuanfu.setAlpha(multiplier);
        if (multiplier==1){
            slidePosition = 1;
        }
    }
    /**
     * 滑动缩紧
     * @param multiplier
     */
    private void slideRedeemOut(float multiplier){
        slidePosition = 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_xuanfu.getLayoutParams();
        // This mirrors slideRedeemIn: the margin grows from 0 to xuanfuSlideWidth, alpha falls to
        // 0, and the risk image moves from 0 to riskEndMargin.
        layoutParams.setMargins((int)(xuanfuSlideWidth*(multiplier)), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        rl_xuanfu.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_risk_img.getLayoutParams();
        params.setMargins((int) (riskStartMargin+((riskEndMargin -riskStartMargin)*(multiplier))), params.topMargin, params.rightMargin, params.bottomMargin);
        rl_risk_img.setLayoutParams(params);
        rl_xuanfu.setAlpha(1-multiplier);
        if (multiplier==1){
            // Reaching the end stores the collapsed state, which updateRedeemView reads on the
            // next response to keep the hint collapsed.
            Preference.getInstance().put("colse_redeeming_suspend_view", true);
            slidePosition = 0;
        }
    }
    /**
     * 开始倒计时
     */
    private void startCountdown(String seconds) {
        // Cancels a running countdown so that only one can collapse the hint.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
        int delaySesion = 0;
        try {
            // A non-numeric value leaves 0, which starts nothing.
            delaySesion = Integer.valueOf(seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (delaySesion > 0) {
            // interval(0, 1 s) emits at 0, 1, 2, 3 and 4 s and take(5) completes on the fifth, so
            // with "5" the collapse starts about four seconds after the call, on the main thread.
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(delaySesion).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                            LoggerUtils.logFormatted("倒计时完成");
                            animateRedeemSlide(false);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
        }
    }

    /**
     * 恢复状态，停止动画
     */
    private void stopCountdownAndRestore() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
        // Acts only when a redeem is shown and the hint is expanded or sliding. Collapsing through
        // slideRedeemOut(1) also stores the collapsed flag, so the hint returns collapsed.
        if (redeemStatus == 1) {
            //已展开时直接收起
            if (slidePosition == 1) {
                slideRedeemOut(1);
            }
            //动画进行中时取消动画并收起
            else if (slidePosition == 2) {
                // Cancelling stops further frames of the running slide before snapping to
                // collapsed.
                if (slideAnimator != null) {
                    slideAnimator.cancel();
                    slideRedeemOut(1);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls rxManager.clear and ends the countdown so its onCompleted cannot animate views of
        // the destroyed layout.
        if (rxManager != null) {
            rxManager.clear();
        }
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }
}

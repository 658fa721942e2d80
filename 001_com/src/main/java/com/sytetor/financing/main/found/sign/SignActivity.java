/*
 * Shows a daily sign-in page: a header with a "sign today" button, a "share for a week off" button
 * and seven weekday markers, above a paged record list that the base class fills.
 * onPermissionAllowed builds the title bar, wires the clicks and requests the sign info. Every
 * reply comes back through onResponse keyed by a tag and goes to a handler that updates the
 * header, opens a dialog or reloads. In the share path, a tap leads to loadSignWeek, and
 * handleShareInfo stores shareId and starts the share screen. A position then arrives on the
 * rxManager subject and is sent with that shareId through signWeekly, and handleSignResult shows
 * the outcome. An upward drag on the list collapses the header and a pull-to-refresh expands it
 * again; isTopCollapsed and hasLoadedSign decide which empty state the list shows.
 */
package com.sytetor.financing.main.found.sign;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.ShareInfo;
import com.sytetor.financing.entity.SignInfo;
import com.sytetor.financing.entity.SignWeek;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.found.addratecard.PopupWindowsRule;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 签到送红包
 */
public class SignActivity extends BaseRvDataActivity implements View.OnClickListener {

    /**
     * 标题栏右侧弹出的签到规则
     */
    String ruleText;

    /**
     * 分享链接 id
     */
    String shareId;

    /**
     * 控件
     */
    @InjectView(R.id.ll_all)
    LinearLayout ll_all;

    //今日签到点击区域
    @InjectView(R.id.ll_sign_today)
    LinearLayout ll_sign_today;

    //今日
    @InjectView(R.id.ll_sign_day)
    LinearLayout ll_sign_day;

    //分享
    @InjectView(R.id.ll_sign_week)
    LinearLayout ll_sign_week;

    //一周免签
    @InjectView(R.id.ll_sign_weekly)
    LinearLayout ll_sign_weekly;

    //已签昨日奖励
    @InjectView(R.id.tv_yes_sign_jiangli)
    TextView tv_yes_sign_jiangli;

    //等于多投
    @InjectView(R.id.tv_sign_invest_more)
    TextView tv_sign_invest_more;

    /**
     * Weekday containers and icons, Monday to Sunday, are fed to updateWeekIcon with indices 0 to
     * 6.
     */
    @InjectView(R.id.ll_sign_monday)
    LinearLayout ll_sign_monday;
    @InjectView(R.id.img_sign_monday)
    ImageView img_sign_monday;

    @InjectView(R.id.ll_sign_tuesday)
    LinearLayout ll_sign_tuesday;
    @InjectView(R.id.img_sign_tuesday)
    ImageView img_sign_tuesday;

    @InjectView(R.id.ll_sign_wednesday)
    LinearLayout ll_sign_wednesday;
    @InjectView(R.id.img_sign_wednesday)
    ImageView img_sign_wednesday;

    @InjectView(R.id.ll_sign_thursday)
    LinearLayout ll_sign_thursday;
    @InjectView(R.id.img_sign_thursday)
    ImageView img_sign_thursday;

    @InjectView(R.id.ll_sign_friday)
    LinearLayout ll_sign_friday;
    @InjectView(R.id.img_sign_friday)
    ImageView img_sign_friday;

    @InjectView(R.id.ll_sign_saturday)
    LinearLayout ll_sign_saturday;
    @InjectView(R.id.img_sign_saturday)
    ImageView img_sign_saturday;

    @InjectView(R.id.ll_sign_sunday)
    LinearLayout ll_sign_sunday;
    @InjectView(R.id.img_sign_sunday)
    ImageView img_sign_sunday;

    @InjectView(R.id.tv_sign_day)
    TextView tv_sign_day;
    @InjectView(R.id.img_sign_day)
    ImageView img_sign_day;

    @InjectView(R.id.tv_sign_week)
    TextView tv_sign_week;
    @InjectView(R.id.img_sign_week)
    ImageView img_sign_week;

    /**
     * Replaced on every SignInfo reply. updateWeekIcon reads indices 0 to 6 from it, so a list
     * shorter than seven entries throws IndexOutOfBoundsException.
     */
    private ArrayList<SignWeek> signWeeks;//一周的签到情况

    @InjectView(R.id.ll_top)
    LinearLayout ll_top;//可隐藏的顶部布局

    /**
     * Stays 0 until the first toggle, then holds the measured full header height. The cached value
     * still gives the target height after the header has shrunk to 0.
     */
    private int topBarHeight;

    /**
     * Held in a field only so that onDestroy can cancel the most recent animation.
     */
    private ValueAnimator heightAnimator;//动画

    /**
     * Set true by hideLoading and reset to false at the start of every onResponse. toggleTopBar
     * uses it to choose between the no-data card and the plain empty view.
     */
    private boolean hasLoadedSign = false;//是否已经加载过，有数据或无数据

    private boolean isTopCollapsed = false;//顶部是否已收起

    @Override
    protected BaseParseTool createParseTool() {
        return createSignInfo();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createSignInteractor();
    }

    /**
     * Turns off the base class's automatic first load; the first request is made explicitly in
     * onPermissionAllowed instead.
     */
    @Override
    protected void preInit() {
        autoLoad = false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_sign;
    }

    /**
     * Wiring happens here rather than at creation, once the base class reports that permissions
     * were granted.
     */
    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();

        //titleBar
        DefaultTitleBar.DefaultBuilder builder = new DefaultTitleBar.DefaultBuilder(this)
                .setBottomLineVisible(false)
                .setTitle("签到送红包")
                .setTitleColor(R.color.colorFFFFFF)
                .setLeftIcon(R.mipmap.img_title_back_white)
                .setBackgroundColor(R.color.color026BB5)
                .setRightIcon1(R.mipmap.img_wenhao)
                .setRightIcon1ClickListener(this)
                .setStatusBarEnabled(statusBarEnabled);
        builder.build();

        // The title bar's right icon also routes to onClick through
        // setRightIcon1ClickListener(this), and so do these two buttons. One request fills both
        // the header and the list.
        ll_sign_today.setOnClickListener(this);
        ll_sign_week.setOnClickListener(this);

        ((SignInteractor) interactor2).loadSignInfo(offset, pageSize);

        // The callback casts its payload to Integer, so any other payload type on this subject
        // throws ClassCastException. It forwards the value as the position for signWeekly.
        rxManager.register("SignActivity_call_back", new Action1() {
            @Override
            public void call(Object o) {
                signWeekly((Integer) o);
            }
        }, "SignActivity_call_back_subject");

    }


    @Override
    protected BaseControlAdapter createAdapter() {
        return new SignRecordAdapter(R.layout.adapter_sign_recorder);
    }

    /**
     * The base class calls this for paging and refresh. It issues the same request as the initial
     * load, so a refresh also updates the header.
     */
    @Override
    protected void requestData() {
        ((SignInteractor) interactor2).loadSignInfo(offset, pageSize);
    }


    protected SignInteractor createSignInteractor() {
        return new SignInteractor(this, this);
    }


    /**
     * Builds a new entity on each call; toggleTopBar uses it when the list is empty and nothing
     * has loaded yet.
     */
    @Override
    protected NoDataEntity createNoDataEntity() {
        NoDataEntity any = new NoDataEntity();
        any.setTitle("没有签到记录");
        any.setMessage("签到成功第二天，即可查看\n你的签到收益");
        return any;
    }

    /**
     * While the header is expanded, the base hideLoading is skipped and only the list's empty view
     * is hidden, so the header stays as the visible content. The base behaviour applies only while
     * collapsed.
     */
    @Override
    public void hideLoading() {

        hasLoadedSign = true;
        if (isTopCollapsed) {
            super.hideLoading();
        } else {
            adapter.showEmptyView(false);
        }
    }

    protected SignInfo createSignInfo() {
        return new SignInfo();
    }

    /**
     * For both buttons, the action runs only when signInfo is set; otherwise the tap just requests
     * the sign info again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sign_today://今日签到
                UmengUtils.trackEvent(this, "C005");
                if (signInfo != null) {
                    ((SignInteractor) interactor2).getBaseUrl();
                } else {
                    ((SignInteractor) interactor2).loadSignInfo(offset, pageSize);
                }
                break;
            case R.id.ll_sign_week:
                UmengUtils.trackEvent(this, "C006");
                ShareUtils shareUtils = new ShareUtils(this);

                // The share check comes before any request. The return leaves onClick without
                // contacting the server.
                if (!shareUtils.isApiSupported()) {
                    showHint("你未安装微信客户端");
                    return;
                }
                if (signInfo != null) {
                    ((SignInteractor) interactor2).loadSignWeek();
                } else {
                    ((SignInteractor) interactor2).loadSignInfo(offset, pageSize);
                }
                break;
            // The rule popup opens only after a successful SignInfo that carried a low limit,
            // because only then is ruleText set.
            case R.id.iv_title_right_1:
                UmengUtils.trackEvent(this, "C004");
                if (!TextUtils.isEmpty(ruleText)) {
                    new PopupWindowsRule(this, ll_all, ruleText);
                }
                break;

        }
    }

    @Override
    protected void afterRefreshInit() {
        // While collapsed, a pull gesture stops the spinner at once and expands the header instead
        // of reloading. Only the expanded state triggers a real refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isTopCollapsed) {
                    swipeRefreshLayout.setRefreshing(false);
                    toggleTopBar(false);
                } else {
                    refresh();
                }
            }
        });
    }

    @Override
    protected void afterRecyclerInit() {

        // Returns false so the list still scrolls normally. Only a finished drag while expanded
        // counts: for example, a finger down at y=500 and up at y=480 gives deltaY=-20, which is
        // below -10 and collapses the header. Downward drags and moves within 10 px are ignored.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            float downY = 0;
            float deltaY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (!isTopCollapsed) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downY = event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        deltaY = event.getY() - downY;
                        if (deltaY < -10) {
                            toggleTopBar(true);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Animates the header height over 700 ms using the animated fraction f, which runs from 0 to 1
     * whatever the 1-to-0 values are. With a height H of 400, f=0.25 gives 300 when collapsing (H
     * - f*H) and 100 when expanding (f*H).
     */
    private void toggleTopBar(final boolean collapse) {

        // Measured only once, since the live height is 0 after a collapse and could not serve as
        // the expansion target.
        if (topBarHeight == 0) {
            topBarHeight = ll_top.getHeight();
        }

        // The flag flips before the animation starts, so the touch and refresh listeners see the
        // new state at once.
        isTopCollapsed = collapse;


        heightAnimator = ValueAnimator.ofFloat(1, 0);

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = animator.getAnimatedFraction();

                int height;
                if (collapse) {
                    height = (int) (topBarHeight - value * topBarHeight);
                } else {
                    height = (int) (value * topBarHeight);
                }

                LoggerUtils.debug("height", "llTopHeight" + topBarHeight + "---" + height);

                // The cast holds only while ll_top's parent is a LinearLayout; any other parent
                // gives ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
                params.height = height;
                ll_top.setLayoutParams(params);
            }
        });
        heightAnimator.setDuration(700L);
        heightAnimator.start();


        // Only an empty list changes its empty state. Collapsing shows the no-data card if nothing
        // has loaded yet and the empty view otherwise; expanding hides the empty view.
        if (adapter.getDataCount() == 0) {
            if (collapse) {
                if (!hasLoadedSign) {
                    adapter.showNoData(createNoDataEntity());
                } else {
                    adapter.showEmptyView(true);
                }
            } else {
                adapter.showEmptyView(false);
            }
        }
    }

    /**
     * Cancelling stops further update callbacks from resizing ll_top after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {

        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * hasLoadedSign is cleared for every tag. Only SignInfo is passed to super, which lets the
     * base class handle the list; the other tags are handled here alone.
     */
    @Override
    public void onResponse(String tag, JSONObject response) {
        hasLoadedSign = false;
        switch (tag) {
            case "SignInfo"://获取顶部签到区域数据
                handleSignInfo(response);

                super.onResponse(tag, response);
                break;
            case "SignDay"://今日签到
                handleSignDay(response);
                break;
            case "SignWeek"://分享送一周免签的分享链接
                handleShareInfo(response);
                break;
            case "WeekSigninCallBack"://返回签到成功
                handleSignResult(response);
                break;
        }
    }

    /**
     * 获取顶部数据
     */
    SignInfo signInfo;

    /**
     * signInfo is assigned before the success check, so after any reply, even a failed one,
     * onClick takes the action path instead of reloading.
     */
    void handleSignInfo(JSONObject response) {
        signInfo = new SignInfo(response);
        if (signInfo.isSuccess()) {
            if (!TextUtils.isEmpty(signInfo.getSignProfit())) {
                tv_yes_sign_jiangli.setText(signInfo.getSignProfit());
            }
            if (!TextUtils.isEmpty(signInfo.getInvestMoneyLike())) {
                tv_sign_invest_more.setVisibility(View.VISIBLE);
                // Double.parseDouble throws NumberFormatException on a non-numeric string, and the
                // same applies to the low limit below.
                tv_sign_invest_more.setText("等于多投" + CommonUtil.decimalFormat("###,###").format(Double.parseDouble(signInfo.getInvestMoneyLike())) + "元");
            }
            if (!TextUtils.isEmpty(signInfo.getSigninLowLimit())) {
                ruleText = "1.投资金额(包含预约中的金额，不含体验金)≥" + CommonUtil.decimalFormat("###,###").format(Double.parseDouble(signInfo.getSigninLowLimit()))
                        + "元即可参与每日签到领红包活动;\n2.系统在每日0-2点间计算前一天的签到红包总额，根据对应签到人数进行等额分配。";
            }
            //今日签到是否可点击
            if ("1".equals(signInfo.getTodaySign())) {
                // Only the exact string "1" marks today as signed. Any other value, including
                // null, enables the button, and in that branch the ll_sign_day background is not
                // reset.
                ll_sign_today.setEnabled(false);
                tv_sign_day.setText("已签到");
                tv_sign_day.setTextColor(resources.getColor(R.color.color9BC9FF));
                ll_sign_day.setBackgroundResource(R.drawable.style_solid_blue_095e9a_quan);
            } else {
                ll_sign_today.setEnabled(true);
                tv_sign_day.setText("今日签到");
                tv_sign_day.setTextColor(resources.getColor(R.color.colorFADC69));
            }
            // The same "1" rule applies to the weekly exemption. The end date is reformatted from
            // yyyy-MM-dd to MM/dd for the label.
            if ("1".equals(signInfo.getSevenSign())) {
                ll_sign_week.setEnabled(false);
                tv_sign_week.setText("已签至：" + CommonUtil.convertDate(signInfo.getSevenDate(), "yyyy-MM-dd", "MM/dd"));
                tv_sign_week.setTextColor(resources.getColor(R.color.colorFADC69));
                ll_sign_weekly.setBackgroundResource(R.drawable.style_solid_blue_095e9a_quan);
            } else {
                ll_sign_week.setEnabled(true);
                tv_sign_week.setText("一周免签");
                tv_sign_week.setTextColor(resources.getColor(R.color.colorFFFFFF));
            }
            //列表
            signWeeks = signInfo.getSignWeeks();
            // A null list leaves the weekday icons as they were from the previous reply.
            if (signWeeks != null) {
                //签到情况
                updateWeekIcon(0, img_sign_monday, ll_sign_monday);
                updateWeekIcon(1, img_sign_tuesday, ll_sign_tuesday);
                updateWeekIcon(2, img_sign_wednesday, ll_sign_wednesday);
                updateWeekIcon(3, img_sign_thursday, ll_sign_thursday);
                updateWeekIcon(4, img_sign_friday, ll_sign_friday);
                updateWeekIcon(5, img_sign_saturday, ll_sign_saturday);
                updateWeekIcon(6, img_sign_sunday, ll_sign_sunday);
            }
        } else {
            showHint(signInfo.getMessage());
        }
    }

    /**
     * Checks in priority order. A signed day gets a tick and its container background is cleared;
     * a future day gets a circle and its container is left untouched; any other day gets a cross
     * on a blue background. Flags must equal the literal string "true".
     */
    void updateWeekIcon(int index, View weekIcon, View weekLayout) {
        if ("true".equals(signWeeks.get(index).getIsSignin())) {
            weekIcon.setBackgroundResource(R.mipmap.img_sign_duigou);
            weekLayout.setBackgroundResource(0);
        } else if ("true".equals(signWeeks.get(index).getIsFuture())) {
            weekIcon.setBackgroundResource(R.mipmap.img_sign_yuan);
        } else {
            weekIcon.setBackgroundResource(R.mipmap.img_sign_chahao);
            weekLayout.setBackgroundResource(R.drawable.style_solid_blue_095e9a);
        }
    }

    /**
     * 今日签到
     */
    public void handleSignDay(JSONObject response) {
        // On success the sign info is reloaded, so the header switches to its signed state.
        BaseEntity baseEntity = new BaseEntity(response);
        if (baseEntity.isSuccess()) {
            showHint("签到成功");
            ((SignInteractor) interactor2).loadSignInfo(offset, pageSize);
        } else {
            showHint(baseEntity.getMessage());
        }
    }

    /**
     * 分享送免签
     */
    public void handleShareInfo(JSONObject response) {
        // shareId is overwritten before the success check, so a failed reply also replaces it.
        // signWeekly later sends whatever value is stored.
        final ShareInfo shareInfo = new ShareInfo(response);
        shareId = shareInfo.getShareCode();
        if (shareInfo.isSuccess()) {
            DialogFactory.create(this, getSupportFragmentManager(), "签到分享即可一周免签", "签到并分享至微信朋友圈，本周即可免签到，天天领红包。", "取消", "朋友圈", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, WXEntryActivity.class);
                    // The big-image link and flag are passed only when the flag equals "2";
                    // otherwise the plain shared link is used.
                    if (!TextUtils.isEmpty(shareInfo.getIsShareBigImg()) && "2".equals(shareInfo.getIsShareBigImg())) {
                        intent.putExtra("homeLink", shareInfo.getSharedBigImg());
                        intent.putExtra("isShareBigImg", shareInfo.getIsShareBigImg());
                    } else {
                        intent.putExtra("homeLink", shareInfo.getShared());
                    }
                    intent.putExtra("shareTag", 4);
                    intent.putExtra("shareType", 1);
                    startActivity(intent);
                }
            }, 0).show();
        } else {
            showHint(shareInfo.getMessage());
        }
    }

    /**
     * 收到分享回调后上报一周免签
     */
    public void signWeekly(int position) {
        ((SignInteractor) interactor2).notifyWeekSignin(position, shareId);
    }

    /**
     * 处理返回的签到结果
     */
    void handleSignResult(JSONObject response) {
        // On success the sign info is reloaded only when the user confirms the dialog. The cancel
        // slot is null, so confirming is the only path to a reload.
        BaseEntity signResult = new BaseEntity(response);
        if (signResult.isSuccess()) {
            DialogFactory.create(this, getSupportFragmentManager(), "签到成功", "现金红包额度随机，将于次日凌晨统一派发至你的收益中。", null, "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刷新签到信息
                    ((SignInteractor) interactor2).loadSignInfo(offset, pageSize);
                }
            }, 0).show();
        } else {
            showHint(signResult.getMessage());
        }
    }
}

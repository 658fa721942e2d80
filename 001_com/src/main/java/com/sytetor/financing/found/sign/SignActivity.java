/*
 * Drives the daily sign-in screen: one sign-in request fills the result prompt, the day and amount
 * counters, a calendar of marked sign-in dates and a list of records for the shown month. The
 * presenter's loadSignInfo returns data through showSignInfo. That method keeps three months of
 * records in monthRecords under year-month keys and sets currentMonth. The calendar's previous and
 * next buttons then only move currentMonth and redraw from that cache. A sliding panel swaps the
 * top title bar between a white info style and a records style, and fades it by the slide offset
 * measured against the height of the info area.
 */
package com.sytetor.financing.found.sign;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sytetor.core.toast.EToast;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.CollectionUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.sign.RewardCardBean;
import com.sytetor.financing.bean.found.sign.SignInfoResult;
import com.sytetor.financing.bean.found.sign.SignRecordBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.numrunning.NumberRunningTextView;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.found.sign.item.SignRecordItem;
import com.sytetor.financing.found.sign.item.SignRecordTipItem;
import com.sytetor.financing.home.view.SlideVerticalLayout;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 签到
 */
public class SignActivity extends AbsNetBaseActivity<SignPresenter, SignModel> implements SignContact.View {


    /**
     * The measured height of this info area becomes infoHeight, which places the tip card and sets
     * where the title bar switches style.
     */
    @BindView(R.id.rel_info)
    RelativeLayout rel_info;
    @BindView(R.id.ll_calendar)
    LinearLayout ll_calendar;
    @BindView(R.id.calendar_view)
    CalendarView calendar_view;
    @BindView(R.id.tv_sign_status_no)
    TextView tv_sign_status_no;
    @BindView(R.id.ll_sign_status)
    LinearLayout ll_sign_status;
    /**
     * The counters below are shown only when both the day count and the amount are above zero.
     */
    @BindView(R.id.tv_sign_amount)
    NumberRunningTextView tv_sign_amount;
    @BindView(R.id.tv_sign_days)
    NumberRunningTextView tv_sign_days;
    @BindView(R.id.card_tip)
    CardView card_tip;
    @BindView(R.id.tv_sign_state)
    TextView tv_sign_state;
    @BindView(R.id.svl)
    SlideVerticalLayout svl;
    @BindView(R.id.rel_show_sign_record)
    RelativeLayout rel_show_sign_record;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Held so that onDestroy can destroy the success toast if one was shown.
     */
    private EToast toast;
    /**
     * Filled from the sign-in response and opened by the help icon, so it stays null until the
     * first response arrives.
     */
    private String ruleUrl;
    /**
     * 每个月对应的签到记录
     */
    private HashMap<String, List<SignRecordBean>> monthRecords;//key 年月, value 签到的记录
    /**
     * Year-month key, in the calendar's own format, of the month whose dates and records are on
     * screen. It is also the key looked up in monthRecords.
     */
    private String currentMonth;//当前的月份

    // 顶部标题栏
    private DefaultTitleBar.DefaultBuilder titleBarBuilder;
    private View titleBarView;

    /**
     * Zero until the posted measurement in showGestureEditIfNeeded runs. The offset listener
     * divides by this value.
     */
    private int infoHeight;
    /**
     * The panel state when the current slide began, taken from the layout's default panel at
     * start. The offset listener uses it to choose its alpha formulas.
     */
    private SlideVerticalLayout.Status panelStatus;
    /**
     * Lets the first onSlideStart pass without overwriting panelStatus, so that first slide is
     * judged from the default state.
     */
    private boolean firstSlide = true;
    /**
     * Each flag makes the title bar restyle once per crossing of the info-area boundary. Both are
     * cleared when the offset falls back to zero.
     */
    private boolean topTitleChanged = false;
    private boolean bottomTitleChanged = false;

    /**
     * Must exist before refreshRecordList runs, since every path in that method calls setData on
     * it.
     */
    private RvHelper<BaseLayoutItem> recordHelper;



    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and its model. The context set next is what the presenter
        // passes to its progress subscriber.
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @Override
    public void initView() {
        // Builds the white title bar and keeps titleBarView, which the offset listener later
        // fades.
        onMarkReadSuccess();
        initCalendar();

        initRecordList();

        showGestureEditIfNeeded();
    }

    @Override
    protected void extraInit() {
        // Created before the request starts so that showSignInfo can store the months it receives.
        monthRecords = new HashMap<>();
        mPresenter.loadSignInfo();

    }

    /**
     * 按信息区高度定位提示卡片
     */
    private void showGestureEditIfNeeded() {
        // Runs only once, while the height is still unmeasured.
        if (infoHeight == 0) {
            // Posting waits until layout has run, so the measured heights are real numbers and not
            // zero.
            card_tip.post(new Runnable() {
                @Override
                public void run() {

                    // The runnable may run after the bindings are cleared, so a null view means
                    // the screen is gone.
                    if (rel_info == null) return;

                    infoHeight = rel_info.getMeasuredHeight();

                    int cardHeight = card_tip.getMeasuredHeight();
                    int cardHeightHalf = cardHeight / 2;
                    // Puts the card's vertical middle on the bottom edge of the info area. With an
                    // info height of 600 and a card of 120, the top margin is 540.
                    int topTarget = infoHeight - cardHeightHalf;

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) card_tip.getLayoutParams();
                    lp.topMargin = topTarget;
                    card_tip.setLayoutParams(lp);

                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops the running counter animations below, so they do not go on after the screen
        // is destroyed.
        if (toast != null) toast.destory();

        //取消动画的运行
        if (tv_sign_days != null) tv_sign_days.cancelAnimations();
        if (tv_sign_amount != null) tv_sign_amount.cancelAnimations();
    }

    /**
     * Parses a year-month string with the calendar view, moves it by offset months and formats it
     * back. Calendar.add carries across years, so December moved by 1 gives January of the next
     * year. Any parse or format error returns null.
     */
    private String shiftMonth(String date, int offset) {
        try {
            Date thisDate = calendar_view.parseYearMonth(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(thisDate);
            calendar.add(Calendar.MONTH, offset);
            Date nextDate = calendar.getTime();
            return calendar_view.formatYearMonth(nextDate);
        } catch (Exception e) {
            // A null here leaves currentMonth null and skips storing the neighbouring month, so
            // callers must treat null as "no month".
            return null;
        }
    }

    @Override
    public void showSignInfo(SignInfoResult data) {
        int signStatus = data.getSigninStatus();
        // Status 0 shows the server message in a prompt. Status 1 shows the success toast. Status
        // 2 opens the reward card dialog. Other values show nothing.
        switch (signStatus) {
            //提示签到信息
            case 0:
                String message = data.getSigninMsg();
                mHelperUtil.showPromptDialog(message);
                break;
            //签到成功
            case 1:
                hideRefresh();
                break;
            //有奖卡
            case 2:
                RewardCardBean rewardCard = data.getRewardCard();
                // The dialog opens only when a card is present and its name is not empty.
                if (rewardCard != null) {
                    if(!StrOperationUtil.isEmpty(rewardCard.getName())){
                        //展示奖卡类型
                        showRewardCardDialog(rewardCard);
                    }
                }
                break;
            default:
                break;
        }
        String today = data.getCurrentMonthDate();//接口返回的当前日期
        // An offset of 0 only turns the server date into the year-month key used by monthRecords.
        currentMonth = shiftMonth(today, 0);
        List<String> signinDates = extractSigninDates(data.getNowMonth());

        //标记日历
        if (!StrOperationUtil.isEmpty(today) && !CollectionUtil.isEmpty(signinDates)) {
            // Dates are marked only when the server date and the month's sign-in list are both
            // non-empty, so an empty month leaves the calendar as it is.
            Date thisData = calendar_view.parseYearMonth(today);
            calendar_view.setMarkedDates(calendar_view.formatTitle(thisData), signinDates);//格式化当前要显示的月份
        }

        //记录这三个月的消息。
        if (!StrOperationUtil.isEmpty(today)) {
            // Caches the month, the month after it and the month before it, so the calendar arrows
            // can show those three months without a new request.
            monthRecords.put(currentMonth, data.getNowMonth());
            // An offset of +1 gives the following month. It is paired below with getAfterMonth.
            String beforeMonth = shiftMonth(today, 1);
            // An offset of -1 gives the previous month. It is paired below with getBeforeMonth.
            String afterMonth = shiftMonth(today, -1);

            if (!StrOperationUtil.isEmpty(beforeMonth)) {
                monthRecords.put(beforeMonth, data.getAfterMonth());
            }
            if (!StrOperationUtil.isEmpty(afterMonth)) {
                monthRecords.put(afterMonth, data.getBeforeMonth());
            }
        }


        //刷新签到状态
        int signDays = data.getDays();
        float signAmount = data.getSigninAmount();

        // Both values must be positive, so a day count of 3 with an amount of 0 still shows the
        // "not signed" text.
        if (signDays > 0 && signAmount > 0) {
            tv_sign_status_no.setVisibility(View.GONE);
            ll_sign_status.setVisibility(View.VISIBLE);
            //签到成功
            if (signStatus == 1) {
                // A fresh sign-in (status 1) sets the counter text directly. Every other status
                // goes through setTextAnimated.
                tv_sign_amount.setContent(Arith.numberFormatTo3Split(signAmount));
                tv_sign_days.setContent(String.valueOf(signDays));
            } else {
                tv_sign_amount.setTextAnimated(Arith.numberFormatTo3Split(signAmount), false);
                tv_sign_days.setTextAnimated(String.valueOf(signDays), false);
            }
        } else {
            ll_sign_status.setVisibility(View.GONE);
            tv_sign_status_no.setVisibility(View.VISIBLE);
        }

        //奖励备注
        String remark = data.getSigninRemark();
        // An empty remark falls back to the fixed hint about the extra reward for consecutive
        // sign-ins.
        if (!StrOperationUtil.isEmpty(remark)) {
            tv_sign_state.setText(remark);
        } else {
            tv_sign_state.setText("连续签到可获得额外奖励");
        }
        // Replaced on every response, so the help icon always opens the rule page from the last
        // response.
        ruleUrl = data.getSerialSigninRuleAddress();


        // Runs last, after currentMonth and monthRecords are updated, so the list shows the month
        // just loaded.
        refreshRecordList();
    }


    /**
     * Maps records to their sign-in date strings in the same order. A null list, such as a month
     * that was never cached, gives an empty list.
     */
    private List<String> extractSigninDates(List<SignRecordBean> records) {
        List<String> result = new ArrayList<>();
        if (records == null) return result;

        for (SignRecordBean record : records) {
            result.add(record.getSigninDate());
        }
        return result;
    }

    /**
     * 提示签到成功
     */
    private void hideRefresh() {
        // Shows the sign-in success toast with a custom layout and keeps the reference so
        // onDestroy can destroy it.
        toast = EToast.makeText(mContext, "签到成功", Toast.LENGTH_LONG, R.layout.toast_sign_result);
        toast.show();
    }

    private void showRewardCardDialog(final RewardCardBean rewardCard) {
        // Fills title, name and reward type name from the card. The close icon cancels the dialog,
        // and the check button opens the rate card screen.
        new BasePowfullDialog.Builder(R.layout.dialog_sign_adv, mContext, getSupportFragmentManager())
                .setTextViewText(R.id.tv_adv_title, rewardCard.getTitle())
                .setTextViewText(R.id.tv_adv_name, rewardCard.getName())
                .setTextViewText(R.id.tv_adv_des, rewardCard.getRewardTypeName())
                .setDialogHeightForScreen(1).setCanCover(true)
                .builder()
                .setViewClickCancel(R.id.iv_dialog_close)
                .setViewOnClickListener(R.id.tv_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // RateCardActivity reads the reward type under this key.
                        bundle.putString("rate_card_type", rewardCard.getRewardType());
                        startAty(RateCardActivity.class, bundle);
                    }
                })
                .showDialog();
    }

    /*******************************************************初始化顶部白色标题栏**********************/
    private void onMarkReadSuccess() {
        // Builds the white-on-blue title bar. The offset listener later rebuilds this same builder
        // with other colours and keeps titleBarView for fading.
        titleBarBuilder = new DefaultTitleBar.DefaultBuilder(mContext)
                    .setTitle("签到有礼")
                    .setStatusBarIconType(2).setTitleTextColor(R.color.sys_color_font_white)
                    .setLeftIconRes(R.mipmap.ic_back_white)
                    .setBackgroundColorRes(R.color.color_14A0E6)
                    .setRightIcon1Res(R.mipmap.ic_help_white)
                    .setRightIcon1ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openRuleWebPage();
                        }
                    });

        titleBarView = titleBarBuilder.build().getTitleView();
    }

    private void openRuleWebPage() {
        Bundle bundle = new Bundle();
        // Passes an empty page title and ruleUrl as the page content. Before the first response
        // the content is null.
        bundle.putString("url_name", "");
        bundle.putString("url_content", ruleUrl);
        mHelperUtil.startAty(StaticWebActivity.class, bundle);
    }

    /**
     * 初始化记录列表
     */
    private void initRecordList() {
        // Any month without records shows the empty text set below.
        recordHelper = new RvHelper<>(rv,new SignRecordAdapter(mContext),null);
        recordHelper.setEmptyText("本月暂无签到记录");

        RxViewUtil.clicks(mRxManager, rel_show_sign_record, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Refreshes the list before opening or closing the panel, so the panel shows the
                // current month's records.
                refreshRecordList();
                if (svl.getStatus() == SlideVerticalLayout.Status.CLOSE) {
                    svl.open(true);
                } else {
                    svl.close(true);
                }
            }
        });

        // 内容滑动监听
        initSlideLayout();
    }

    /**
     * 初始化滑动监听
     */
    private void initSlideLayout() {
        // A default panel of 1 means the panel starts open. Any other value means it starts
        // closed.
        panelStatus = svl.getDefaultPanel() == 1 ? SlideVerticalLayout.Status.OPEN : SlideVerticalLayout.Status.CLOSE;
        svl.setOnSlideDetailsListener(new SlideVerticalLayout.OnSlideDetailsListener() {
            @Override
            public void onSlideStart(SlideVerticalLayout.Status status) {
                // The first slide's start status is ignored, so panelStatus keeps its default
                // value for that slide.
                if (!firstSlide) {
                    if (status == SlideVerticalLayout.Status.CLOSE) {
                        panelStatus = SlideVerticalLayout.Status.CLOSE;
                    } else {
                        panelStatus = SlideVerticalLayout.Status.OPEN;
                    }
                }
                firstSlide = false;
            }

            @Override
            public void onSlideEnd(SlideVerticalLayout.Status status) {
                // This is skipped only if an end event arrives before any start event, because
                // onSlideStart clears firstSlide.
                if (!firstSlide) {
                    if (status == SlideVerticalLayout.Status.CLOSE) {
                        // The arrow turns 180 degrees about its centre over the panel's slide
                        // duration. setFillAfter keeps it at the final angle after the animation
                        // ends.
                        RotateAnimation anim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                0.5f);
                        anim.setDuration(svl.getDuration());
                        anim.setFillAfter(true);
                        iv_arrow.startAnimation(anim);
                    } else {
                        RotateAnimation anim = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                0.5f);
                        anim.setDuration(svl.getDuration());
                        anim.setFillAfter(true);
                        iv_arrow.startAnimation(anim);
                    }
                }
            }

            @Override
            public void onSlideOffset(SlideVerticalLayout.Status status, float offset) {
            }
        });

        svl.setOffsetChangeListener(new SlideVerticalLayout.OffsetChangeListener() {
            @Override
            public void onOffsetChanged(float offset, float lastOffset, SlideVerticalLayout.Status panelStatus, boolean isTouching) {
                // An offset of zero means the panel is back at rest. The title bar is shown fully
                // and both flags reset for the next crossing.
                if (lastOffset == 0) {
                    topTitleChanged = false;
                    bottomTitleChanged = false;
                    titleBarView.setAlpha(1);
                    return;
                }

                // Only the size of each offset matters here, so the sign is dropped before any
                // ratio is taken.
                offset = Math.abs(offset);
                lastOffset = Math.abs(lastOffset);

                float alpha = 1;
                // From an open panel, the title fades as the drag approaches infoHeight. With a
                // height of 400 and a lastOffset of 100, alpha is 1 - 100/400 = 0.75.
                if (SignActivity.this.panelStatus == SlideVerticalLayout.Status.OPEN) {// 原来是打开
                    float height = infoHeight;// 信息区高度
                    if (isTouching) {
                        // Past infoHeight the title switches once to the records style and fades
                        // back in. With a height of 400, lastOffset 500 and offset 1000, alpha is
                        // 100/600, about 0.17.
                        if (lastOffset > height) {// 开始底部动画
                            if (!topTitleChanged) {
                                titleBarBuilder.setTitle("签到记录").setStatusBarIconType(1)
                                        .setTitleTextColor(R.color.title_bar_main_text_color)
                                        .setLeftIconRes(R.mipmap.ic_back_black)
                                        .setBackgroundColorRes(R.color.title_bar_bg_color)
                                        .setRightIcon1Res(R.mipmap.ic_help_black).build();
                                topTitleChanged = true;
                            }

                            float dragY = lastOffset - height;
                            float offsetAfterTitleChange = offset - height;
                            alpha = dragY / offsetAfterTitleChange;
                            titleBarView.setAlpha(alpha);
                        } else {// 顶部动画
                            alpha = 1 - lastOffset / height;
                            titleBarView.setAlpha(alpha);
                        }
                    } else {// 松开后的滚动
                        if (lastOffset > height) {// 底部动画
                            float dragY = lastOffset - height;
                            float offsetAfterTitleChange = offset - height;
                            alpha = dragY / offsetAfterTitleChange;
                            titleBarView.setAlpha(alpha);
                        } else {// 顶部动画
                            // When released above the boundary, the white style comes back once,
                            // and only if the records style was applied during this slide.
                            if (topTitleChanged) {
                                titleBarBuilder.setTitle("签到有礼")
                                        .setStatusBarIconType(2)
                                        .setTitleTextColor(R.color.sys_color_font_white)
                                        .setLeftIconRes(R.mipmap.ic_back_white)
                                        .setBackgroundColorRes(R.color.color_14A0E6)
                                        .setRightIcon1Res(R.mipmap.ic_help_white).build();
                                topTitleChanged = false;
                            }

                            alpha = 1 - lastOffset / height;
                            titleBarView.setAlpha(alpha);
                        }
                    }
                } else {// 原来是关闭
                    // From a closed panel, with offset 1000 and infoHeight 400, maxHeight is 600.
                    // A lastOffset of 700 gives airlyHeight 300 and alpha 1 - 300/600 = 0.5.
                    float maxHeight = offset - infoHeight;// 总偏移减去信息区高度
                    float airlyHeight = offset - lastOffset;// 往父布局回滚的高度
                    if (!isTouching) {
                        // When airlyHeight goes past maxHeight, the white style is applied once.
                        // With airlyHeight 800, alpha is (800 - 600) / (1000 - 600) = 0.5.
                        if (airlyHeight > maxHeight) {// 底部动画
                            if (!bottomTitleChanged) {
                                titleBarBuilder.setTitle("签到有礼")
                                        .setStatusBarIconType(2)
                                        .setTitleTextColor(R.color.sys_color_font_white)
                                        .setLeftIconRes(R.mipmap.ic_back_white)
                                        .setBackgroundColorRes(R.color.color_14A0E6)
                                        .setRightIcon1Res(R.mipmap.ic_help_white).build();
                                bottomTitleChanged = true;
                            }

                            alpha = (airlyHeight - maxHeight) / (offset - maxHeight);
                            titleBarView.setAlpha(alpha);
                        } else {// 顶部动画
                            alpha = 1 - airlyHeight / maxHeight;
                            titleBarView.setAlpha(alpha);
                        }
                    } else {
                        if (airlyHeight > maxHeight) {// 底部动画
                            alpha = (airlyHeight - maxHeight) / (offset - maxHeight);
                            titleBarView.setAlpha(alpha);
                        } else {// 顶部动画
                            // While the finger is down and below the boundary, the records style
                            // comes back, but only if the white style was applied during this
                            // slide.
                            if (bottomTitleChanged) {
                                titleBarBuilder.setTitle("签到记录").setStatusBarIconType(1)
                                        .setTitleTextColor(R.color.title_bar_main_text_color)
                                        .setLeftIconRes(R.mipmap.ic_back_black)
                                        .setBackgroundColorRes(R.color.title_bar_bg_color)
                                        .setRightIcon1Res(R.mipmap.ic_help_black).build();
                                bottomTitleChanged = false;
                            }

                            alpha = 1 - airlyHeight / maxHeight;
                            titleBarView.setAlpha(alpha);
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新记录列表
     */
    private void refreshRecordList() {
        // Each early return shows an empty list, so an unknown month, an empty cache or a month
        // with no records all display the empty text.
        if(StrOperationUtil.isEmpty(currentMonth)) {
            recordHelper.setData(new ArrayList<BaseLayoutItem>());
            return ;
        }

        if(monthRecords == null || monthRecords.size() <= 0 ) {
            recordHelper.setData(new ArrayList<BaseLayoutItem>());
            return;
        }

        List<SignRecordBean> signList = monthRecords.get(currentMonth);
        if (signList == null ||signList.size() <= 0) {
            recordHelper.setData(new ArrayList<BaseLayoutItem>());
            return ;
        }

        List<BaseLayoutItem> list = new ArrayList<>();
        for (SignRecordBean signRecord : signList) {
            int signinType = signRecord.getSigninType();
            String remark = signRecord.getRewardRemark();
            String rewardCardName = signRecord.getRewardCardName();
            // A type 2 record with a reward remark or a card name adds a second, tip row after it.
            // Three records with one such record give four rows.
            if (signinType == 2 && (!StrOperationUtil.isEmpty(remark) || !StrOperationUtil.isEmpty(rewardCardName))) {
                SignRecordItem item1 = new SignRecordItem();
                item1.setData(signRecord);
                list.add(item1);

                SignRecordTipItem item2 = new SignRecordTipItem();
                item2.setData(signRecord);
                list.add(item2);
            } else {
                SignRecordItem item1 = new SignRecordItem();
                item1.setData(signRecord);
                list.add(item1);
            }
        }
        recordHelper.setData(list);
    }

    /**
     * 初始化日历控件
     */
    private void initCalendar() {
        // Both arrows take the date the calendar passes in, move it by one month, make the result
        // currentMonth and redraw the marks and list from the cache. A month outside the three
        // cached ones shows no marks and an empty list.
        calendar_view.setCalendarOnClickListener(new CalendarView.CalendarOnClickListener() {
            @Override
            public void onPrevClick(Date date) {
                //上一个月
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, -1);
                // This key must match the format used by shiftMonth, or monthRecords will find
                // nothing for the month.
                String thisMonth = calendar_view.formatYearMonth(calendar.getTime());
                currentMonth = thisMonth;
                //设置日历的内容
                calendar_view.setMarkedDates(calendar_view.formatTitle(calendar.getTime()), extractSigninDates(monthRecords.get(thisMonth)));
                //刷新当前列表
                refreshRecordList();
            }

            @Override
            public void onNextClick(Date date) {
                //下一个月
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The same steps as onPrevClick, with the month moved forward by one.
                calendar.add(Calendar.MONTH, 1);
                String thisMonth = calendar_view.formatYearMonth(calendar.getTime());
                currentMonth = thisMonth;
                //设置日历的内容
                calendar_view.setMarkedDates(calendar_view.formatTitle(calendar.getTime()), extractSigninDates(monthRecords.get(thisMonth)));
                //刷新当前列表
                refreshRecordList();
            }
        });
    }
}

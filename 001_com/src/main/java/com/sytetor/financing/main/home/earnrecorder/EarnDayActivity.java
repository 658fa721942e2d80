/*
 * Shows an investor's earnings in three modes: daily, monthly and cumulative. The title popup
 * picks the mode, which sets type to "1", "2" or "3", and each pick asks EarningRecorderInteractor
 * for data. onResponse then parses the reply according to the current type. Daily and monthly
 * replies fill four per-series EarnDay lists plus a rate list and redraw the line chart in
 * fragment 0. Cumulative replies fill five totals and feed four of them to the pie chart in
 * fragment 1. The series order (current, fixed, sign, experience) is shared by colors, the line
 * list, the pie list and the indices handled in onItemChanged, so all four must change together.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.core.fragment.FragmentChangeManager;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.EarnDay;
import com.sytetor.financing.entity.EarnEntity;
import com.sytetor.financing.entity.EarnTotal;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.home.earnrecorder.line.LineData;
import com.sytetor.financing.main.home.earnrecorder.line.LineFragment;
import com.sytetor.financing.main.home.earnrecorder.pie.PieFragment;
import com.sytetor.financing.main.invest.InvestFragment;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnDayActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView, LineFragment.OnTabSelectedListener, PieFragment.OnItemChangedListener {

    @InjectView(R.id.common_title_left_parent_rela)
    RelativeLayout common_title_left_parent_rela;
    @InjectView(R.id.common_title_middle_img)
    ImageView common_title_middle_img;
    @InjectView(R.id.common_title_middle_text)
    TextView common_title_middle_text;
    @InjectView(R.id.rel_title_middle)
    RelativeLayout rel_title_middle;
    @InjectView(R.id.tv_yuqi_rate)
    TextView tv_yuqi_rate;
    @InjectView(R.id.tv_sisun_scrib)
    TextView tv_sisun_scrib;
    @InjectView(R.id.rel_earn_more)
    RelativeLayout rel_earn_more;
    @InjectView(R.id.tv_earn_name)
    TextView tv_earn_name;
    @InjectView(R.id.tv_recorder_more)
    TextView tv_recorder_more;
    @InjectView(R.id.img_next3)
    ImageView img_next3;
    @InjectView(R.id.rel_earn_hqlc)
    RelativeLayout rel_earn_hqlc;
    @InjectView(R.id.rel_earn_dqlc)
    RelativeLayout rel_earn_dqlc;
    @InjectView(R.id.rel_earn_sign)
    RelativeLayout rel_earn_sign;
    @InjectView(R.id.rel_earn_tyj)
    RelativeLayout rel_earn_tyj;
    @InjectView(R.id.tv_earn_hqlc)
    TextView tv_earn_hqlc;
    @InjectView(R.id.tv_earn_hq)
    TextView tv_earn_hq;
    @InjectView(R.id.tv_earn_dqlc)
    TextView tv_earn_dqlc;
    @InjectView(R.id.tv_earn_dq)
    TextView tv_earn_dq;
    @InjectView(R.id.tv_earn_sign)
    TextView tv_earn_sign;
    @InjectView(R.id.tv_earn_si)
    TextView tv_earn_si;
    @InjectView(R.id.tv_earn_tyj)
    TextView tv_earn_tyj;
    @InjectView(R.id.tv_earn_t)
    TextView tv_earn_t;

    /**
     * Created in onPermissionAllowed with this activity as the callback receiver, so its replies
     * arrive in onResponse.
     */
    EarningRecorderInteractor interactor;
    /**
     * Five day-by-day series, replaced on each daily or monthly reply. Any of them may be null.
     * showValuesAt reads the same index from each, so it relies on the non-empty ones having
     * matching lengths.
     */
    private ArrayList<EarnDay> currentEarnDays;
    private ArrayList<EarnDay> fixedEarnDays;
    private ArrayList<EarnDay> signEarnDays;
    private ArrayList<EarnDay> experienceEarnDays;
    private ArrayList<EarnDay> rateEarnDays;
    /**
     * Labels for the x axis in daily mode, taken from the same reply as the series.
     * refreshLineChart reads them without a null check.
     */
    private ArrayList<String> dateLabels;
    /**
     * Request parameters for the mode shown. type is "1" for day, "2" for month and "3" for
     * cumulative. month holds the current month number with no leading zero and is set only when
     * month mode is chosen.
     */
    String date;
    String month;
    String type;
    /**
     * Rebuilt on every title tap and also used by the popup's dismiss listener. The popup can only
     * open after a tap, so the field is set by the time it is dismissed.
     */
    RotateAnimation arrowRestoreAnimation;

    /**
     * Cumulative sums from the latest type "3" reply. An empty sum string leaves the previous
     * value in place.
     */
    private double currentTotal;
    private double fixedTotal;
    private double signTotal;
    private double experienceTotal;
    private double rateTotal;

    /**
     * The two lists are index-aligned and given to FragmentChangeManager. Index 0 is the line
     * chart and 1 is the pie, and showFragment and the casts in this class rely on that.
     */
    private List<Fragment> fragments;
    private List<String> fragmentTitles;
    private FragmentChangeManager fragmentManager;

    /**
     * Colour resource ids in series order, passed to the pie chart and matched by onItemChanged's
     * index cases.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    @InjectView(R.id.container)
    FrameLayout container;
    @InjectView(R.id.ll_tab)
    LinearLayout ll_tab;
    @InjectView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Built once in initPopupWindow and reused for every show. Its three tabs share this
     * activity's onClick.
     */
    private PopupWindow popupWindow;
    TextView dayTab;
    TextView monthTab;
    TextView totalTab;

    /**
     * The content view and injection must come first, because onPermissionAllowed already writes
     * to injected views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_day);
        ButterKnife.inject(this);
        this.onPermissionAllowed();
        this.bindClickListeners();
    }

    /**
     * The order matters here. The fragments must exist before FragmentChangeManager receives their
     * lists, and the popup must exist before any title tap. It ends by requesting today's daily
     * data, so the screen opens in mode "1".
     */
    void onPermissionAllowed() {
        // 初始化颜色
        colors.add(R.color.colorF7AB00);
        colors.add(R.color.color0E84D8);
        colors.add(R.color.color80DA00);
        colors.add(R.color.colorFA5F5F);
        common_title_middle_text.setText("日收益");
        // 初始化收益交互器
        this.interactor = new EarningRecorderInteractor(this, this);
        this.initFragments();

        fragmentManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.container, fragments, fragmentTitles);
        initPopupWindow();
        // 获取记录
        date = CommonUtil.formatNow("yyyy-MM-dd");
        type = "1";
        requestData(date, type);
    }

    /**
     * Both charts start with empty data and are filled later through setData from refreshLineChart
     * and onResponse. This activity listens for taps on both.
     */
    private void initFragments() {
        this.fragments = new ArrayList<>();
        this.fragmentTitles = new ArrayList<>();
        LineFragment lineFragment = LineFragment.newInstance(new ArrayList<String>(), new ArrayList<LineData>());
        lineFragment.setOnTabSelectedListener(this);
        this.fragments.add(lineFragment);
        this.fragmentTitles.add(LineFragment.class.getSimpleName());

        PieFragment pieFragment = PieFragment.newInstance(new ArrayList<Integer>(),new ArrayList<Double>());
        pieFragment.setOnItemChangedListener(this);
        this.fragments.add(pieFragment);
        this.fragmentTitles.add(InvestFragment.class.getSimpleName());
    }

    /**
     * Tab index 1 maps to series position 0. A tab index of 0 would make showValuesAt read
     * position -1.
     */
    @Override
    public void onTabSelected(int index, String tabTitle, List<Float> dataItems) {
        // 折线图的时候，index比fragment传过来的多一个
        this.showValuesAt(index - 1);
    }

    /**
     * Highlights the legend pair for the chosen slice in that slice's colour and sets the other
     * three pairs to black and the default red. For example, index 2 turns tv_earn_sign and
     * tv_earn_si green. An index outside 0..3 changes nothing.
     */
    @Override
    public void onItemChanged(int index, int color, double data, boolean isSingleSelection) {
        if(index == 0) {
            tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorF7AB00));
            tv_earn_hq.setTextColor(getResources().getColor(R.color.colorF7AB00));
            tv_earn_dq.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_dqlc.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_si.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_sign.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_t.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFF4657));
        } else if(1 == index) {
            tv_earn_dqlc.setTextColor(getResources().getColor(R.color.color0E84D8));
            tv_earn_dq.setTextColor(getResources().getColor(R.color.color0E84D8));

            tv_earn_hq.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_si.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_sign.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_t.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFF4657));
        } else if(2 == index) {
            tv_earn_sign.setTextColor(getResources().getColor(R.color.color80DA00));
            tv_earn_si.setTextColor(getResources().getColor(R.color.color80DA00));

            tv_earn_dq.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_dqlc.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_hq.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_t.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFF4657));
        } else if(3 == index) {
            tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFA5F5F));
            tv_earn_t.setTextColor(getResources().getColor(R.color.colorFA5F5F));

            tv_earn_dq.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_dqlc.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_hq.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorFF4657));
            tv_earn_si.setTextColor(getResources().getColor(R.color.color_black));
            tv_earn_sign.setTextColor(getResources().getColor(R.color.colorFF4657));
        }
    }


    /**
     * The reply arrives asynchronously in onResponse, which reads type then rather than the value
     * passed here.
     */
    void requestData(String date, String type) {
        interactor.requestMemberList(date, type);
    }

    private void bindClickListeners() {
        common_title_left_parent_rela.setOnClickListener(this);
        rel_title_middle.setOnClickListener(this);
        rel_earn_more.setOnClickListener(this);
    }

    /**
     * Handles the title bar and the three popup tabs through one switch, because initPopupWindow
     * registers this activity on the tab views as well.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回键
            case R.id.common_title_left_parent_rela:
                this.finish();
                break;
            case R.id.rel_title_middle:
                this.toggleTitlePopup();
                break;
            case R.id.rel_earn_more:
                // The more-records link only works in daily mode. Month mode hides its arrow and
                // blanks its text.
                if("1".equals(type)) {
                    intent.setClass(EarnDayActivity.this, EarningRecorderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_earn_day:
                // Clears any pie highlight left over from the cumulative mode before the line
                // chart comes back.
                resetTabColors();
                ll_view.setVisibility(View.VISIBLE);
                container.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ll_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rel_earn_more.setVisibility(View.VISIBLE);
                common_title_middle_text.setText("日收益");
                tv_sisun_scrib.setText("预期日收益(单位:元)");
                tv_earn_name.setText("日收益曲线");
                tv_recorder_more.setText("更多记录");
                img_next3.setVisibility(View.VISIBLE);
                date = CommonUtil.formatNow("yyyy-MM-dd");
                type = "1";
                requestData(date, type);
                popupWindow.dismiss();
                break;
            case R.id.tv_earn_month:
                resetTabColors();
                ll_view.setVisibility(View.VISIBLE);
                container.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ll_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rel_earn_more.setVisibility(View.VISIBLE);
                common_title_middle_text.setText("月收益");
                tv_sisun_scrib.setText("预期月收益(单位:元)");
                tv_earn_name.setText("月收益曲线");
                tv_recorder_more.setText("");
                img_next3.setVisibility(View.GONE);
                // Month mode sends a year-based date and keeps month separately. For example, a
                // reformatted "03" becomes "3", and onResponse then shows series position 2.
                date = CommonUtil.formatYear(CommonUtil.formatNow("yyyy-MM-dd"));
                month = CommonUtil.reformatDate(CommonUtil.formatNow("yyyy-MM-dd"), "yyyy-MM-dd", "MM");
                month = CommonUtil.stripLeadingZero(month);
                type = "2";
                requestData(date, type);
                popupWindow.dismiss();
                break;
            case R.id.tv_earn_add:
                resetTabColors();
                // Cumulative mode hides the chart header row and the more-records row and uses a
                // grey background. An empty date string is sent as the request parameter.
                ll_view.setVisibility(View.GONE);
                container.setBackgroundColor(Color.parseColor("#F5F5F5"));
                ll_tab.setBackgroundColor(Color.parseColor("#F5F5F5"));
                rel_earn_more.setVisibility(View.GONE);
                common_title_middle_text.setText("累计收益");
                tv_sisun_scrib.setText("预期累计收益(单位:元)");
                date = "";
                type = "3";
                requestData(date, type);
                popupWindow.dismiss();
                break;
         }
    }

    /**
     * This rebuilds four lines in the same order as the pie slices. A null list gives an empty
     * line. Every money string must parse as a float, because these loops sit outside the try below.
     */
    private void refreshLineChart() {
        ArrayList<LineData> lines = new ArrayList<>();
        LineData line1 = new LineData();
        line1.setColor(Color.parseColor("#F7AB00"));
        List<Float> values1 = new ArrayList<>();
        for (int i = 0; this.currentEarnDays != null && i < this.currentEarnDays.size(); i++) {
            values1.add(Float.valueOf(this.currentEarnDays.get(i).getMoney()));
        }

        line1.setValues(values1);
        lines.add(line1);

        LineData line2 = new LineData();
        line2.setColor(Color.parseColor("#0E84D8"));
        List<Float> values2 = new ArrayList<>();
        for (int i = 0; this.fixedEarnDays != null && i < this.fixedEarnDays.size(); i++) {
            values2.add(Float.valueOf(this.fixedEarnDays.get(i).getMoney()));
        }
        line2.setValues(values2);
        lines.add(line2);

        LineData line3 = new LineData();
        line3.setColor(Color.parseColor("#80DA00"));
        List<Float> values3 = new ArrayList<>();
        for (int i = 0; this.signEarnDays != null && i < this.signEarnDays.size(); i++) {
            values3.add(Float.valueOf(this.signEarnDays.get(i).getMoney()));
        }
        line3.setValues(values3);
        lines.add(line3);
        LineData line4 = new LineData();
        line4.setColor(getResources().getColor(R.color.colorFA5F5F));
        List<Float> values4 = new ArrayList<>();
        for (int i = 0; this.experienceEarnDays != null && i < this.experienceEarnDays.size(); i++) {
            values4.add(Float.valueOf(this.experienceEarnDays.get(i).getMoney()));
        }
        line4.setValues(values4);
        lines.add(line4);

        try {
            ArrayList<String> labels = new ArrayList<>();
            // In daily mode the last label becomes "昨日". For example, labels [a, b, c] are shown
            // as [a, b, 昨日], and the label count is passed as the position to show. In month mode
            // the labels are "1" to "12" and the current month is passed instead. Type "3" sets no
            // data here.
            if("1".equals(type)) {
                for (int i = 0; i < this.dateLabels.size(); i++) {
                    if(i == this.dateLabels.size() - 1) {
                        labels.add("昨日");
                        continue;
                    }
                    labels.add(this.dateLabels.get(i));
                }
                ((LineFragment) fragments.get(0)).setData(labels,lines,this.dateLabels.size(),"日");
            } else if("2".equals(type)) {
                for (int i = 0; i < 12; i++) {
                    labels.add(String.valueOf(i + 1));
                }
                ((LineFragment) fragments.get(0)).setData(labels,lines,Integer.parseInt(month),"月");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Measuring with UNSPECIFIED before the popup is ever shown gives showPopupWindow a real
     * measured width to centre with.
     */
    private void initPopupWindow() {

        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.pop_earn, null);
        dayTab = (TextView) popupWindow_view.findViewById(R.id.tv_earn_day);
        monthTab = (TextView) popupWindow_view.findViewById(R.id.tv_earn_month);
        totalTab = (TextView) popupWindow_view.findViewById(R.id.tv_earn_add);

        dayTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        totalTab.setOnClickListener(this);
        dayTab.setText("日收益");
        monthTab.setText("月收益");
        totalTab.setText("累计收益");
        popupWindow_view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置点击弹窗外部取消弹窗
        popupWindow.setOutsideTouchable(true);
        // 设置不获取焦点
        popupWindow.setFocusable(false);

        // Dismissal can happen from an outside tap as well as from a title tap. Resetting the
        // count to 1 makes the next title tap open the popup again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                common_title_middle_img.startAnimation(arrowRestoreAnimation);
                popupToggleCount = 1;
            }
        });
    }

    /**
     * Centres the popup under the anchor and moves it right by 18dp. For example, a 200px wide
     * popup on a density-2 screen gets an x offset of -100 + 36 = -64px.
     */
    public void showPopupWindow(View anchor) {
        int xPosition = popupWindow.getContentView().getMeasuredWidth();

        // 设置菜单显示的位置
        popupWindow.showAsDropDown(anchor, -xPosition / 2 + DeviceInfo.dpToPx(this, 18f), 0);
        updatePopupTabColors();
    }

    /**
     * Its parity decides what a title tap does. Starting at 1, the first tap makes it 2 (even) and
     * opens the popup, and the next tap makes it 3 (odd) and closes it.
     */
    int popupToggleCount = 1;

    /**
     * Both rotations take 50ms and keep their end state, so the arrow stays pointing down while
     * the popup is open and back up after it closes.
     */
    void toggleTitlePopup() {
        RotateAnimation arrowAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setDuration(50);
        arrowAnimation.setFillAfter(true);

        arrowRestoreAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowRestoreAnimation.setDuration(50);
        arrowRestoreAnimation.setFillAfter(true);

        popupToggleCount++;
        if (popupToggleCount % 2 == 0) {
            common_title_middle_img.startAnimation(arrowAnimation);
            showPopupWindow(rel_title_middle);
        } else {
            common_title_middle_img.startAnimation(arrowRestoreAnimation);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }


    @Override
    public void onResponse(String url, JSONObject jo) {
        if("3".equals(type)) {
            EarnTotal earnTotal = new EarnTotal(jo);
            if(earnTotal.isSuccess()) {
                if(!TextUtils.isEmpty(earnTotal.getFreeSum())) {
                    currentTotal = Double.parseDouble(earnTotal.getFreeSum());
                }
                if(!TextUtils.isEmpty(earnTotal.getTermSum())) {
                    fixedTotal = Double.parseDouble(earnTotal.getTermSum());
                }
                if(!TextUtils.isEmpty(earnTotal.getSignSum())) {
                    signTotal = Double.parseDouble(earnTotal.getSignSum());
                }
                if(!TextUtils.isEmpty(earnTotal.getExperienceSum())) {
                    experienceTotal = Double.parseDouble(earnTotal.getExperienceSum());
                }
                if(!TextUtils.isEmpty(earnTotal.getGrandSum())) {
                    rateTotal = Double.parseDouble(earnTotal.getGrandSum());
                }
                // 显示饼状图
                this.fragmentManager.showFragment(1);
                // Only four totals go to the pie. rateTotal is shown as text only.
                ArrayList<Double> list = new ArrayList<Double>();
                list.add(currentTotal);
                list.add(fixedTotal);
                list.add(signTotal);
                list.add(experienceTotal);
                ((PieFragment) this.fragments.get(1)).setData(colors, list);
                showPieTotals();
            } else {
                this.showHint(earnTotal.getMessage());
            }
        } else {
            EarnEntity earnEntity = new EarnEntity(jo);
            if (earnEntity.isSuccess()) {
                // Any of these may come back null. showValuesAt and refreshLineChart both
                // check for null.
                currentEarnDays = earnEntity.getFreeList();
                fixedEarnDays = earnEntity.getTermList();
                signEarnDays = earnEntity.getSignList();
                experienceEarnDays = earnEntity.getExperienceList();
                rateEarnDays = earnEntity.getGrandList();
                // Daily mode shows the most recent entry. Any other type reaching this branch is
                // month mode, which shows the current month's position.
                if("1".equals(type)) {
                    dateLabels = earnEntity.getFreeDayLabels();
                    // With no entries nothing is shown, and the amounts keep their previous
                    // text.
                    if(currentEarnDays != null && currentEarnDays.size() > 0) {
                        this.showValuesAt(currentEarnDays.size() - 1); // 显示最后一项的数据
                    }

                } else if(!TextUtils.isEmpty(month)){
                    this.showValuesAt(Integer.parseInt(month) - 1); // 显示当月的数据
                }
                // 显示折线图
                this.fragmentManager.showFragment(0);
                refreshLineChart();

            } else {
                this.showHint(earnEntity.getMessage());
            }
        }

    }

    /**
     * index must be valid in every non-empty list. The "###,##0.00" format turns 1234.5 into
     * "1,234.50", and the four series amounts also get a "+" prefix. An empty or null list leaves
     * its text view unchanged.
     */
    void showValuesAt(int index) {
        if(rateEarnDays != null && rateEarnDays.size() > 0) {
            tv_yuqi_rate.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(rateEarnDays.get(index).getMoney())));
        }
        if(currentEarnDays != null && currentEarnDays.size() > 0) {
            tv_earn_hqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(currentEarnDays.get(index).getMoney())));
        }
        if(fixedEarnDays != null && fixedEarnDays.size() > 0) {
            tv_earn_dqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(fixedEarnDays.get(index).getMoney())));
        }
        if(signEarnDays != null && signEarnDays.size() > 0) {
            tv_earn_sign.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(signEarnDays.get(index).getMoney())));
        }
        if(experienceEarnDays != null && experienceEarnDays.size() > 0) {
            tv_earn_tyj.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(experienceEarnDays.get(index).getMoney())));
        }
    }

    /**
     * Prints all five cumulative totals in the same format as showValuesAt. rateTotal appears
     * without a "+" prefix.
     */
    void showPieTotals() {
        tv_yuqi_rate.setText(CommonUtil.decimalFormat("###,##0.00").format(rateTotal));
        tv_earn_hqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(currentTotal));
        tv_earn_dqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(fixedTotal));
        tv_earn_sign.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(signTotal));
        tv_earn_tyj.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(experienceTotal));
    }

    /**
     * Picks the active tab by comparing the title text. The literals here must match the titles
     * set in onClick, or no tab is highlighted.
     */
    void updatePopupTabColors() {
        if("日收益".equals(common_title_middle_text.getText().toString())) {
            dayTab.setTextColor(getResources().getColor(R.color.color026BB5));
            monthTab.setTextColor(getResources().getColor(R.color.colorA8A8A8));
            totalTab.setTextColor(getResources().getColor(R.color.colorA8A8A8));
        } else if("月收益".equals(common_title_middle_text.getText().toString())) {
            monthTab.setTextColor(getResources().getColor(R.color.color026BB5));
            dayTab.setTextColor(getResources().getColor(R.color.colorA8A8A8));
            totalTab.setTextColor(getResources().getColor(R.color.colorA8A8A8));
        } else if("累计收益".equals(common_title_middle_text.getText().toString())) {
            totalTab.setTextColor(getResources().getColor(R.color.color026BB5));
            dayTab.setTextColor(getResources().getColor(R.color.colorA8A8A8));
            monthTab.setTextColor(getResources().getColor(R.color.colorA8A8A8));
        }
    }


    /**
     * Restores the default legend colours. These are the same values onItemChanged gives the pairs
     * that are not selected.
     */
    void resetTabColors() {
        tv_earn_hq.setTextColor(getResources().getColor(R.color.color_black));
        tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorFF4657));

        tv_earn_dq.setTextColor(getResources().getColor(R.color.color_black));
        tv_earn_dqlc.setTextColor(getResources().getColor(R.color.colorFF4657));

        tv_earn_si.setTextColor(getResources().getColor(R.color.color_black));
        tv_earn_sign.setTextColor(getResources().getColor(R.color.colorFF4657));

        tv_earn_t.setTextColor(getResources().getColor(R.color.color_black));
        tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFF4657));
    }


    /**
     * params must be a JSON object string. action is read as a boolean, where any text other than
     * "true" (ignoring case) gives false. If params does not parse, the stack trace is printed and
     * no new request is sent.
     */
    @Override
    public void onRetry(String url, String tag, String params, String action) {
        super.onRetry(url, tag, params, action);
        try {
            JSONObject jo = new JSONObject(params);
            boolean isAnimate = Boolean.parseBoolean(action);
            this.interactor.postJson(url, tag, jo, isAnimate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Shows the detail screen for one lending product and estimates earnings as the user drags a
 * slider. Intent extras choose the product and its type code. onResume asks the presenter for
 * details, and showProductDetail stores rates, limits and ids in fields that the slider listener,
 * the click handlers and the button-state logic read later. For type 1 products the invest button
 * is driven by three RxJava timers: a countdown to opening, a delayed refresh, and a bounded poll
 * of the presenter's loadCutDown. The answers to that poll come back through showCutDown, which
 * either starts polling or reloads the detail. Other types set the button once, from state,
 * progress and start time.
 */
package com.sytetor.financing.invest.detail;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxSeekBar;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.CollectionUtil;
import com.sytetor.core.util.ColorUtil;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.CutDownApiResult;
import com.sytetor.financing.bean.invest.detail.ProductDetailAttrBean;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CommonUtil;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.CircleProgressView;
import com.sytetor.financing.common.widget.ObservableScrollView;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.found.calculate.CalculateInvestActivity;
import com.sytetor.financing.home.investmoney.jiqianbao.detail.HqDetailActivity;
import com.sytetor.financing.invest.instruction.ProductInstructionActivity;
import com.sytetor.financing.invest.record.InvestRecordActivity;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.DividerDecoration;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * View half of the product-detail contract: the presenter calls showProductDetail and showCutDown
 * back on this activity after initPresenter has wired it up.
 */
public class InvestDetailActivity extends AbsNetBaseActivity<ProductDetailPresenter, ProductDetailModel> implements ProductDetailContact.View {

    /**
     * Plan id from the intent. It is sent with detail loads for types other than 1 and forwarded
     * to the invest flow and the record screen.
     */
    private String productMoneyPlanId;

    /**
     * Type code as a string from the intent. It is compared with "1", "2" and "5" throughout and
     * is also parsed into productTypeCode.
     */
    private String productType;

    /**
     * debtId and bankShow are copied from each detail result and passed on unchanged when the user
     * invests or opens the type 1 item screen.
     */
    String debtId;
    CunguanRequesUtil cunguanRequest;
    String bankShow;

    /**
     * Rate and term values filled by showProductDetail. The slider listener reads them to
     * recompute estimates, so they hold defaults until the first result arrives; that is why the
     * listener checks detailResult first.
     */
    String rateText;
    double totalRate;
    double monthRate;
    double yeaRate;
    double floatingRate;
    String yearDay;
    double bankRate;
    String repayWay;
    int debtLimit;

    @BindView(R.id.rel_title_warp)
    RelativeLayout rel_title_warp;

    @BindView(R.id.rl_counter)
    RelativeLayout rl_counter;
    @BindView(R.id.scv)
    ObservableScrollView scv;

    @BindView(R.id.rv_invest_detail)
    RecyclerView rvInvestDetail;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.seek_counter)
    SeekBar seek_counter;
    @BindView(R.id.tv_invest_limit)
    TextView tv_invest_limit;

    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_rate_jia)
    TextView tvRateJia;
    @BindView(R.id.tv_rate_float)
    TextView tvRateFloat;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_deadline_value)
    TextView tv_deadline_value;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_invest_people)
    TextView tv_invest_people;
    @BindView(R.id.tv_counter_value)
    TextView tv_counter_value;
    @BindView(R.id.tv_earn_show)
    TextView tv_earn_show;
    @BindView(R.id.tv_bank_earn_show)
    TextView tv_bank_earn_show;
    @BindView(R.id.ll_bank_earn)
    LinearLayout ll_bank_earn;
    @BindView(R.id.tv_invest)
    TextView tv_invest;
    @BindView(R.id.tv_redeem)
    TextView tv_redeem;

    @BindView(R.id.rel_qixian)
    RelativeLayout rel_qixian;
    @BindView(R.id.circle_progress)
    CircleProgressView circle_progress;


    private View titleBarView;
    private TextView titleText;
    private ImageView leftIcon, rightIcon;
    private ProductDetailResult detailResult;
    private RvHelper rvHelper;

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    protected ProductDetailModel createModel() {
        return new ProductDetailModel();
    }

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        productMoneyPlanId = getIntent().getStringExtra("product_money_plan_id");
        productType = getIntent().getStringExtra("product_type");
        // Integer.valueOf throws if the extra is missing or not a number, so the launching screen
        // must always pass a numeric product_type. initView and configureDeadlineViews read
        // productTypeCode, so it must be set here, before layout.
        productTypeCode = Integer.valueOf(productType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_detail;
    }

    @Override
    public void initView() {
        DefaultTitleBar.DefaultBuilder startBuilder = new DefaultTitleBar.DefaultBuilder(mContext, rel_title_warp).
                setTitleTextColor(R.color.sys_color_font_white)
                .setLeftIconRes(R.mipmap.ic_back_white).
                        setBackgroundColorRes(R.color.title_bar_bg_blue)
                .setRightIcon1Res(R.mipmap.ic_help_white)
                .setRightIcon1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first help link is used, and only when every level of the chain
                        // exists. A result without links, or a tap before any result, makes the
                        // help icon do nothing.
                        if (detailResult != null && detailResult.getLink() != null && !CollectionUtil.isEmpty(detailResult.getLink().getHelp()) && detailResult.getLink().getHelp().get(0) != null) {

                            String url = detailResult.getLink().getHelp().get(0).getUrl();
                            String title = detailResult.getLink().getHelp().get(0).getTitle();
                            // An empty url also skips navigation, leaving the tap silent.
                            if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil && !StrOperationUtil.isEmpty(url)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url_name", title);
                                bundle.putString("url_content", url);
                                ((AbsBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                            }

                        }
                    }
                });

        DefaultTitleBar mDefaultTitleBar = null;
        // Type 1 gets a top margin on the deadline label, hides the term row and uses its own
        // title and button text. Type 2 and every other code share the term row and the "立即出借"
        // text.
        if (productTypeCode == 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_deadline.getLayoutParams();
            params.setMargins(0, ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_8), 0, 0);
            tv_deadline.setLayoutParams(params);
            mDefaultTitleBar = startBuilder.setTitle("集钱包").build();
            tv_invest.setText("一键出借");
            rel_qixian.setVisibility(View.GONE);
        } else if (productTypeCode == 2) {
            mDefaultTitleBar = startBuilder.setTitle("卓越定期").build();
            tv_invest.setText("立即出借");
            rel_qixian.setVisibility(View.VISIBLE);

        } else {
            mDefaultTitleBar = startBuilder.setTitle("集钱通").build();
            tv_invest.setText("立即出借");
            rel_qixian.setVisibility(View.VISIBLE);
        }
        titleBarView = mDefaultTitleBar.getTitleView();
        titleText = (TextView) mDefaultTitleBar.getView(R.id.tv_title_title);
        leftIcon = (ImageView) mDefaultTitleBar.getView(R.id.iv_title_left);
        rightIcon = (ImageView) mDefaultTitleBar.getView(R.id.iv_title_right_1);
        // The adapter starts with "0" and no data. showProductDetail fills it later through
        // rvHelper.setData.
        rvHelper = new RvHelper(rvInvestDetail, new InvestDetailHintAdapter(mContext, "0"), null);
        rvInvestDetail.addItemDecoration(new DividerDecoration.Builder(mContext).
                setBackgroundColorRes(R.color.sys_color_white).setColorRes(R.color.sys_color_divider).setMargin(R.dimen.sys_margin).build());
        // configureDeadlineViews depends on productTypeCode, which is already set. cunguanRequest
        // is used only from click handlers, so creating it last still precedes any tap.
        bindClickListeners();
        configureDeadlineViews();
        cunguanRequest = new CunguanRequesUtil(mContext);
    }


    @Override
    protected void extraInit() {
        super.extraInit();
        // Installs the scroll listener that recolors the title bar, status bar icons and title
        // icons.
        onMarkReadSuccess();
    }

    // 随滚动在透明蓝色与白色标题栏之间切换
    private void onMarkReadSuccess() {
        scv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // rel_top has a height of 0 before layout, so the listener returns early instead
                // of dividing by zero in the fade fraction.
                float height2 = rel_top.getHeight();
                if (height2 == 0) {
                    return;
                }
                // While the scroll offset is within the header, the bar color is blended by
                // y/height. With a 400 px header and y = 100, the fraction is 0.25, a quarter of
                // the way from the first color to white, and the text and icons stay white. Past
                // the header, the bar is solid white with dark text and dark icons.
                if (y < height2) {
                    // A new status bar builder is applied on every scroll event. Icon type 2 is
                    // used while over the header and type 1 once the bar is white.
                    new StatusBarCompatUtil.Builder(InvestDetailActivity.this).setSupportType(0).
                            setChangeIconType(2).
                            builder().apply();
                    titleBarView.setBackgroundColor(ColorUtil.evaluate(1f * y / height2, 0xFF006ED2, 0xFFFFFFFF));
                    titleText.setTextColor(0xFFFFFFFF);
                    leftIcon.setImageResource(R.mipmap.ic_back_white);
                    rightIcon.setImageResource(R.mipmap.ic_help_white);
                } else {
                    new StatusBarCompatUtil.Builder(InvestDetailActivity.this).setSupportType(0).
                            setChangeIconType(1).
                            builder().apply();
                    titleBarView.setBackgroundColor(0xFFFFFFFF);
                    titleText.setTextColor(0xFF3D3D3D);
                    leftIcon.setImageResource(R.mipmap.ic_back_black);
                    rightIcon.setImageResource(R.mipmap.ic_help_black);
                }
            }
        });
    }

    /**
     * Numeric form of productType, set in doBeforeSetContentView. The value 1 selects the
     * money-plan path in initView, onResume and configureDeadlineViews.
     */
    private int productTypeCode;

    @Override
    public void initPresenter() {
        // Connects the presenter to the model from createModel and to this activity as its view
        // and context.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are reloaded on every resume, so returning from login or investing shows fresh
        // numbers. The slider goes back to 0, the 1,000 minimum.
        if (productTypeCode == 1) {
            loadMoneyPlanDetail();
        } else {
            loadProductDetail();
        }
        seek_counter.setProgress(0);
    }

    private void loadProductDetail() {

        mPresenter.loadProductDetail(productMoneyPlanId, productType);
    }

    private void configureDeadlineViews() {
        // Type 1 shows the redeem button and the fixed "随时转回" badge, and makes the day value
        // invisible while keeping its space. Every other type hides redeem and shows the plain
        // term label and its value.
        if (productTypeCode == 1) {
            tv_redeem.setVisibility(View.VISIBLE);
            tv_deadline.setText("随时转回");
            tv_deadline.setBackground(ResUtil.getResDrawable(mContext, R.drawable.shape_btn_bg_yellow_transparent_half));
            tv_deadline.setTextColor(ResUtil.getResColor(mContext, R.color.sys_color_font_yellow));
            tv_deadline_value.setVisibility(View.INVISIBLE);
        } else {
            tv_redeem.setVisibility(View.GONE);
            tv_deadline.setText("出借期限(天)");
            tv_deadline.setBackground(null);
            tv_deadline.setTextColor(ResUtil.getResColor(mContext, R.color.sys_color_font_light_gray));
            tv_deadline_value.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        // RxViewUtil.clicks registers through mRxManager, which also collects the slider
        // subscription and the timer disposables below.
        RxViewUtil.clicks(mRxManager, rl_counter, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(CalculateInvestActivity.class);
                }
            }
        });

        // Each slider step adds 100 to a base of 1,000. For example, progress 5 gives 1,000 + 5 ×
        // 100 = 1,500, formatted as "1,500".
        mRxManager.add(RxSeekBar.changes(seek_counter).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Failures here, such as a non-numeric investLimit, are caught and printed, and
                // the previous texts stay on screen.
                try {
                    int i = 1000 + integer * 100;
                    if (detailResult != null) {
                        tv_counter_value.setText(Arith.numberFormat(i, "###,##0"));
                        // A repayWay of "4" uses a monthly installment from monthRate and
                        // debtLimit. Any other value uses daily interest from totalRate, yearDay
                        // and the investLimit day count. The bank estimate always uses daily
                        // interest at bankRate.
                        if ("4".equals(repayWay)) {
                            tv_earn_show.setText(Arith.numberFormatTo3Split(CommonUtil.calcMonthlyInstallment(monthRate, i, debtLimit)));
                        } else {
                            tv_earn_show.setText(Arith.numberFormatTo3Split(CommonUtil.calcDailyInterest(totalRate, i, yearDay, Integer.parseInt(investLimit))));
                        }
                        tv_bank_earn_show.setText(Arith.numberFormatTo3Split(CommonUtil.calcDailyInterest(bankRate, i, yearDay, Integer.parseInt(investLimit))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        RxViewUtil.clicks(mRxManager, tv_redeem, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
                    // Logged-out users are sent to login instead. Logged-in users start the
                    // custody request with operation code "4".
                    if (JmAppFuntion.isLoggedIn(mContext)) {
                        cunguanRequest.startOperation("4");
                    } else {
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class);
                    }
                }
            }
        });
        RxViewUtil.clicks(mRxManager, tv_invest, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
                    // Investing uses operation code "5" and passes the plan id, type, bankShow and
                    // debtId stored from the last result.
                    if (JmAppFuntion.isLoggedIn(mContext)) {
                        cunguanRequest.startOperationWithProduct("5", productMoneyPlanId, productType, bankShow, debtId);
                    } else {
                        ((NetBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class);
                    }
                }
            }
        });

        rvInvestDetail.addOnItemTouchListener(new RvClickListenerIml() {

            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                // Nothing opens before the first detail result arrives. After that, the item's
                // type string picks the target screen and its bundle.
                if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil && detailResult != null) {
                    Bundle bundle = new Bundle();
                    ProductDetailAttrBean bean = (ProductDetailAttrBean) baseAdapter.getItem(position);
                    Class cls = null;
                    // "0" opens the record list for this product, and "1" opens the instruction
                    // list built from getProductInfo. "2" opens a web page, while "3" opens
                    // HqDetailActivity for product type 1 and the contract page otherwise. Any
                    // other type leaves cls null, so nothing opens.
                    if ("0".equals(bean.getType())) {
                        bundle.putString("product_money_plan_id", detailResult.getMoneyManageID());
                        bundle.putString("product_type", detailResult.getProductType());
                        cls = InvestRecordActivity.class;
                    } else if ("1".equals(bean.getType())) {
                        bundle.putParcelableArrayList("infos", detailResult.getProductInfo());
                        cls = ProductInstructionActivity.class;
                    } else if ("2".equals(bean.getType())) {
                        bundle.putString("url_name", bean.getHtml5Name());
                        bundle.putString("url_content", bean.getHtml5Url());
                        cls = StaticWebActivity.class;
                    } else if ("3".equals(bean.getType())) {
                        if ("1".equals(productType)) {
                            bundle.putString("productType", productType);
                            bundle.putString("productId", productMoneyPlanId);
                            bundle.putString("isBankShow", bankShow);
                            bundle.putString("debtId", debtId);
                            cls = HqDetailActivity.class;
                        } else {
                            bundle.putString("url_name", bean.getHtml5Name());
                            bundle.putString("url_content", bean.getHtml5Url());
                            String contractUrl = detailResult.getContractUrl();
                            bundle.putString("from", "合同模板");
                            bundle.putString("contractUrl", contractUrl);
                            cls = StaticWebActivity.class;
                        }
                    }
                    if (cls != null) {
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(cls, bundle);
                    }
                }
            }
        });
    }

    /**
     * Term in days used for estimates, defaulting to "30". Only types 2 and 5 replace it from the
     * result, so type 1 and every other type always estimate over 30 days.
     */
    private String investLimit = "30";

    @SuppressLint("SetTextI18n")
    @Override
    public void showProductDetail(ProductDetailResult result) {
        // A null result leaves the old screen and fields untouched.
        if (result == null) {
            return;
        }
        detailResult = result;
        bankShow = detailResult.getIsBankShow();
        debtId = result.getDebtId();
        // The bank comparison row shows for any non-empty value other than "0".
        if (!TextUtils.isEmpty(bankShow) && !"0".equals(bankShow)) {
            ll_bank_earn.setVisibility(View.VISIBLE);
        } else {
            ll_bank_earn.setVisibility(View.GONE);
        }
        rvHelper.setData(result.getItemsValuesList());
        // parseDouble throws on non-numeric rate strings, so the result must carry both rate
        // fields as numbers.
        yeaRate = Double.parseDouble(result.getYeaRateShow());
        floatingRate = Double.parseDouble(result.getFloatingRateShow());
        totalRate = Arith.add(yeaRate, floatingRate);
        // The split display is used only for types other than 1 and 5 with a positive floating
        // part: 8.0 and 1.5 show "8.0" plus "1.5%". Otherwise the sum is shown whole, for example
        // "9.5%", and the span covers only the trailing percent sign.
        if (!"1".equals(productType) && !"5".equals(productType) && !(floatingRate <= 0)){
            tvRateJia.setVisibility(View.VISIBLE);
            tvRateFloat.setVisibility(View.VISIBLE);
            tv_rate.setText("" + yeaRate);
            tvRateFloat.setText(floatingRate + "%");
        } else {
            rateText = totalRate + "%";
            tv_rate.setText(StrOperationUtil.setSpanText(rateText, rateText.length() - 1, rateText.length(), 20));
            tvRateJia.setVisibility(View.GONE);
            tvRateFloat.setVisibility(View.GONE);
        }
        // A missing bank rate becomes 0, so the bank estimate then uses a zero rate.
        String bankRateInfo = detailResult.getBankRate();
        if (!StrOperationUtil.isEmpty(bankRateInfo)) {
            bankRate = Double.valueOf(bankRateInfo);
        } else {
            bankRate = 0;
        }
        if (("2".equals(productType) || "5".equals(productType)) && !StrOperationUtil.isEmpty(result.getInvestLimit())) {
            investLimit = result.getInvestLimit();
        }
        tv_invest_limit.setText(investLimit + "天获得");
        // An empty month rate or debt limit falls back to 0. These values feed only the repayWay
        // "4" branch.
        if (StrOperationUtil.isEmpty(result.getMonthRate())) {
            monthRate = 0;
        } else {
            monthRate = Double.parseDouble(result.getMonthRate());
        }
        if (StrOperationUtil.isEmpty(result.getDebtLimit())) {
            debtLimit = 0;
        } else {
            debtLimit = Integer.parseInt(result.getDebtLimit());
        }
        yearDay = result.getYearDay();
        repayWay = result.getRepayWay();
        // The initial estimates use 1,000, matching slider position 0, and take the same branch as
        // the slider listener.
        if ("4".equals(repayWay)) {
            tv_earn_show.setText(Arith.numberFormatTo3Split(CommonUtil.calcMonthlyInstallment(monthRate, 1000, debtLimit)));
        } else {
            tv_earn_show.setText(Arith.numberFormatTo3Split(CommonUtil.calcDailyInterest(totalRate, 1000, yearDay, Integer.parseInt(investLimit))));
        }
        tv_bank_earn_show.setText(Arith.numberFormatTo3Split(CommonUtil.calcDailyInterest(bankRate, 1000, yearDay, Integer.parseInt(investLimit))));
        // Any positive progress up to 5 is raised to 5 before animating, so 2.3 becomes 5. Zero or
        // negative progress leaves the ring unchanged.
        float progress = result.getProgress();
        if (progress > 0) {
            if (progress <= 5) {
                progress = 5;
            }
            animateProgress(progress);
        }
        tv_total_money.setText(result.getInvestMoney());
        // Shows the raw term from the result, even for types whose estimates stayed on the 30-day
        // default.
        tv_deadline_value.setText(result.getInvestLimit());
        tv_invest_people.setText(result.getPersionNum());
        // The button state is set last, from the result's own product type rather than the
        // intent's.
        dispatchByProductType(result);
    }

    /**
     * Kept so that a new result can cancel a running fill and onDestroy can stop it.
     */
    private ValueAnimator progressAnimator;

    /**
     * Each call restarts from 0, so every reload replays the one-second fill up to the new value.
     */
    private void animateProgress(float progress) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(0F, progress);
        progressAnimator.setDuration(1000L);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                circle_progress.setProgress(animatedValue);
            }
        });
        progressAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops update callbacks from reaching circle_progress after the activity is
        // destroyed.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * The delayed refresh, countdown and poll each keep their own Disposable, so
     * applyMoneyPlanStatus can stop all three before applying a new state.
     */
    Disposable refreshDisposable;

    private Disposable countdownDisposable;

    @Override
    public void showCutDown(CutDownApiResult result) {
        // An empty ishow changes nothing. For "3", a poll starts only when both poll fields are 0;
        // the refresh timer and the countdown's end reset them just before calling loadCutDown.
        // Answers that arrive while a poll runs find the fields set and are ignored. Any other
        // code stops polling and reloads the detail.
        String ishow = result.getIshow();
        if (!StrOperationUtil.isEmpty(ishow)) {
            if ("3".equals(ishow)) {
                String times = result.getTimes();
                String counts = result.getCounts();
                if (pollIntervalSeconds == 0 && pollRepeatCount == 0) {
                    try {
                        tv_invest.setText("售罄");
                        tv_invest.setEnabled(false);
                        tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                        // The button is disabled before parsing. If times or counts is not a
                        // number, the exception skips startPoll, and the button stays sold out
                        // with no poll.
                        pollIntervalSeconds = Integer.parseInt(times);
                        pollRepeatCount = Integer.parseInt(counts);
                        startPoll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                cancelPoll();
                loadMoneyPlanDetail();
            }
        }
    }

    private void dispatchByProductType(ProductDetailResult result) {
        // This local productType shadows the field. Types other than 1, 2 and 5 keep the button
        // text set in initView.
        String productType = result.getProductType();
        if (!StrOperationUtil.isEmpty(productType)) {
            if ("1".equals(productType)) {
                applyMoneyPlanStatus(result);
            } else if ("2".equals(productType) || "5".equals(productType)) {
                updateStateButton(result);
            }
        }
    }

    private void applyMoneyPlanStatus(ProductDetailResult detail) {
        // All three timers are stopped first, so a reload never leaves an earlier countdown,
        // refresh or poll running beside the new state.
        cancelCountdown();
        cancelRefreshTimer();
        cancelPoll();
        String ishow = detail.getIshow();
        if (!StrOperationUtil.isEmpty(ishow)) {
            // "0" enables investing, "1" disables the button and counts down, and "2" and "3" both
            // show sold out. Any other or empty value keeps the current button, but the refresh
            // below is still scheduled.
            if ("0".equals(ishow)) {
                tv_invest.setText("一键出借");
                tv_invest.setEnabled(true);
                tv_invest.setBackgroundResource(R.drawable.selector_btn_bg_blue);
            } else if ("1".equals(ishow)) {
                tv_invest.setEnabled(false);
                tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                startCountdown(detail.getCountdown());
            } else if ("2".equals(ishow)) {
                tv_invest.setText("售罄");
                tv_invest.setEnabled(false);
                tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
            } else if ("3".equals(ishow)) {
                tv_invest.setText("售罄");
                tv_invest.setEnabled(false);
                tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
            }
        }
        scheduleRefresh(detail.getAutoRefreshTime());
    }

    /**
     * A missing, non-numeric or non-positive time schedules nothing. A value of "60" calls
     * loadCutDown once, after 60 seconds.
     */
    private void scheduleRefresh(String autoRefreshTime) {
        cancelRefreshTimer();
        int delay = 0;
        try {
            delay = Integer.valueOf(autoRefreshTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (delay > 0) {
            refreshDisposable = Observable.timer(delay, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // The poll fields are zeroed before asking, so the next "3" answer in
                    // showCutDown is allowed to start a poll.
                    cancelCountdown();
                    pollIntervalSeconds = 0;
                    pollRepeatCount = 0;
                    mPresenter.loadCutDown();
                }
            });
            mRxManager.add(refreshDisposable);
        }
    }

    private void cancelRefreshTimer() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    /**
     * Emits 0 through start, once per second, beginning immediately. With start 3 the button shows
     * the formatted 3, 2, 1 and 0 seconds; completion then zeroes the poll fields and calls
     * loadCutDown.
     */
    private void startCountdown(final String countdown) {
        cancelCountdown();
        int startSeconds = 0;
        try {
            startSeconds = Integer.valueOf(countdown);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (startSeconds > 0) {
            final int start = startSeconds;
            countdownDisposable = Observable.intervalRange(0, start + 1, 0, 1, TimeUnit.SECONDS,
                    AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void accept(Long aLong) throws Exception {
                    String timeStr = CommonUtil.formatDuration(start - aLong);
                    tv_invest.setText(ResUtil.getResString(mContext, R.string.inv_daojishi)
                            + "(" + timeStr + ")");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // 忽略倒计时异常
                }
            }, new io.reactivex.functions.Action() {
                @Override
                public void run() {
                    cancelCountdown();
                    pollIntervalSeconds = 0;
                    pollRepeatCount = 0;
                    mPresenter.loadCutDown();
                }
            });
            mRxManager.add(countdownDisposable);
        } else {
            cancelPoll();
            loadMoneyPlanDetail();
        }
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private Disposable pollDisposable;
    private int pollIntervalSeconds = 0;
    private int pollRepeatCount = 0;

    /**
     * Disposes the poll without clearing pollDisposable or resetting the poll counts. Only the
     * refresh timer and the countdown's completion reset those counts.
     */
    private void cancelPoll() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Both values must be positive. With an interval of 5 and a count of 3, loadCutDown runs at 5,
     * 10 and 15 seconds, and completion then reloads the detail. Disposing the poll early skips
     * that reload.
     */
    private void startPoll() {
        try {
            if (pollIntervalSeconds > 0 && pollRepeatCount > 0) {
                pollDisposable = Observable.interval(pollIntervalSeconds, pollIntervalSeconds,
                        TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(pollRepeatCount)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mPresenter.loadCutDown();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 忽略轮询异常
                            }
                        }, new io.reactivex.functions.Action() {
                            @Override
                            public void run() {
                                loadMoneyPlanDetail();
                            }
                        });
                mRxManager.add(pollDisposable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for type 1 reloads. It sends the fixed "集钱包" label in place of productMoneyPlanId.
     */
    private void loadMoneyPlanDetail() {
        mPresenter.loadProductDetail("集钱包", productType);
    }



    @SuppressLint("SetTextI18n")
    private void updateStateButton(ProductDetailResult bean) {
        // Progress is truncated to an int, so 99.9 counts as 99 and still allows buying.
        int progress = (int) bean.getProgress();
        // For state "3" below 100, the server's current time is compared with the sale start. A
        // later time enables investing; otherwise the button shows the start as "MM月dd日  HH:mm"
        // plus "开售". State "3" at 100 or more, and every state other than "3" and "7", show sold
        // out, while "7" shows "已结束".
        if ("3".equals(bean.getState())) {
            if (progress < 100) {
                Date date = DateUtil.string2Date(bean.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
                Date date2 = DateUtil.string2Date(bean.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss");
                // after is strict, so a current time exactly equal to the start still shows the
                // not-yet-open label.
                if (date.after(date2)) {
                    tv_invest.setText("立即出借");
                    tv_invest.setEnabled(true);
                    tv_invest.setBackgroundResource(R.drawable.selector_btn_bg_blue);
                } else {
                    String s = DateUtil.format(bean.getBuyStartTime(), "MM月dd日  HH:mm");
                    tv_invest.setText(s + "开售");
                    tv_invest.setEnabled(false);
                    tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                }
            } else {
                tv_invest.setText("售罄");
                tv_invest.setEnabled(false);
                tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
            }
        } else if ("7".equals(bean.getState())) {
            tv_invest.setText("已结束");
            tv_invest.setEnabled(false);
            tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
        } else {
            tv_invest.setText("售罄");
            tv_invest.setEnabled(false);
            tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
        }
    }

    @Override
    protected boolean interceptException(String tag, ApiException e) {
        // Returns true for "tag_req_handle_result" and leaves every other tag to the base class.
        if ("tag_req_handle_result".equals(tag)) {
            return true;
        }
        return super.interceptException(tag, e);
    }
}

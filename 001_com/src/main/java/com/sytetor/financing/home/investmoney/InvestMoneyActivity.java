/*
 * Shows the user's lent money broken down by product. On startup the presenter loads an
 * InvestMoneyInfoResult and passes it back to showInfo. showInfo fills the total and five
 * per-product amounts, hides the first and last product rows when their amounts are not positive,
 * and feeds the amounts to a RingProgressView. After the data arrives, a one-second animation
 * sweeps the ring from 0 to 360 degrees, and onDestroy cancels it if it is still running. Tapping
 * a product row opens that product's record screen.
 */
package com.sytetor.financing.home.investmoney;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestMoneyInfoResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.investmoney.jiqianbao.JiQianBaoRecorderActivity;
import com.sytetor.financing.home.investmoney.newproduct.JqtRecorderActivity;
import com.sytetor.financing.home.investmoney.santou.SantouRecorderActivity;
import com.sytetor.financing.home.investmoney.tiyanjin.ExcptMoneyActivity;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.ZhuoYueRecorderActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InvestMoneyActivity extends AbsNetBaseActivity<InvestMoneyPresenter, InvestMoneyModel> implements InvestMoneyContact.View {
    /**
     * Ring whose colored slices are built from the product amounts in showInfo.
     */
    @BindView(R.id.progress_invest_money)
    RingProgressView progress_invest_money;
    @BindView(R.id.tv_invest_money_total)
    TextView tv_invest_money_total;
    @BindView(R.id.tv_invest_money_jiqianbao)
    TextView tv_invest_money_jiqianbao;
    @BindView(R.id.tv_invest_money_zhuoyuelicai)
    TextView tv_invest_money_zhuoyuelicai;
    @BindView(R.id.tv_invest_money_new)
    TextView tv_invest_money_new;
    @BindView(R.id.tv_invest_money_santou)
    TextView tv_invest_money_santou;
    @BindView(R.id.tv_invest_money_tiyanjin)
    TextView tv_invest_money_tiyanjin;
    @BindView(R.id.rel_image_head)
    RelativeLayout relImageHead;
    @BindView(R.id.rel_jiqianbao)
    RelativeLayout relJiqianbao;
    @BindView(R.id.rel_zhuoyuelicai)
    RelativeLayout relZhuoyuelicai;
    @BindView(R.id.rel_invest_money_new)
    RelativeLayout relInvestMoneyNew;
    @BindView(R.id.rel_invest_money_santou)
    RelativeLayout relInvestMoneySantou;
    @BindView(R.id.rel_tiyanjin)
    RelativeLayout relTiyanjin;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_money_old;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).
                setTitle("出借资金").build();
        // Row clicks go through RxViewUtil with mRxManager. Each product row starts exactly one
        // record activity through mHelperUtil.
        RxViewUtil.clicks(mRxManager, relJiqianbao, new Consumer() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(JiQianBaoRecorderActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, relZhuoyuelicai, new Consumer() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(ZhuoYueRecorderActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, relInvestMoneyNew, new Consumer() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(JqtRecorderActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, relInvestMoneySantou, new Consumer() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(SantouRecorderActivity.class);
            }
        });
        RxViewUtil.clicks(mRxManager, relTiyanjin, new Consumer() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(ExcptMoneyActivity.class);
            }
        });
    }


    /**
     * Kept in a field so onDestroy can cancel a running sweep; it is replaced each time showInfo
     * runs.
     */
    private ValueAnimator animator;

    /**
     * loadInfo reads the model, the view and the context, so these must be set before extraInit
     * calls it. The context is what the presenter's progress subscriber is built with.
     */
    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);

    }


    @Override
    protected void extraInit() {
        // Starts the request; the result arrives later through showInfo.
        mPresenter.loadInfo();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void showInfo(InvestMoneyInfoResult investMoneyInfoResult) {

        // The total is parsed as a double and formatted with numberFormatTo3Split. When the total
        // string is empty the previous text stays, and a non-numeric string would throw
        // NumberFormatException here.
        if (!TextUtils.isEmpty(investMoneyInfoResult.getTotalMoney())) {
            tv_invest_money_total.setText("¥ " + Arith.numberFormatTo3Split(Double.parseDouble(investMoneyInfoResult.getTotalMoney())));
        }
        // Each amount defaults to 0 when its string is empty, so it still reaches the slice list
        // below as a zero value.
        float jiqianbao = 0f;
        float zhuoyu = 0f;
        float jiqinatong = 0f;
        float santou = 0f;
        float tiyanjin = 0f;
        if (!TextUtils.isEmpty(investMoneyInfoResult.getCurMoney())) {
            // Amounts are parsed as float because ring slices take float values; the row text is
            // formatted from the same float.
            jiqianbao = Float.parseFloat(investMoneyInfoResult.getCurMoney());
            tv_invest_money_jiqianbao.setText(Arith.numberFormatTo3Split(jiqianbao));
        }
        if (!TextUtils.isEmpty(investMoneyInfoResult.getRegMoney())) {
            zhuoyu = Float.parseFloat(investMoneyInfoResult.getRegMoney());
            tv_invest_money_zhuoyuelicai.setText(Arith.numberFormatTo3Split(zhuoyu));
        }
        if (!TextUtils.isEmpty(investMoneyInfoResult.getJqtMoney())) {
            jiqinatong = Float.parseFloat(investMoneyInfoResult.getJqtMoney());
            tv_invest_money_new.setText(Arith.numberFormatTo3Split(jiqinatong));
        }
        if (!TextUtils.isEmpty(investMoneyInfoResult.getOptimizationMoney())) {
            santou = Float.parseFloat(investMoneyInfoResult.getOptimizationMoney());
            tv_invest_money_santou.setText(Arith.numberFormatTo3Split(santou));
        }
        if (!TextUtils.isEmpty(investMoneyInfoResult.getExpMoney())) {
            tiyanjin = Float.parseFloat(investMoneyInfoResult.getExpMoney());
            tv_invest_money_tiyanjin.setText(Arith.numberFormatTo3Split(tiyanjin));
        }
        List<RingProgressView.ProgressBean> list = new ArrayList<>();

        //季钱包出借钱数不为0时，添加季钱包色块
        if (!TextUtils.isEmpty(investMoneyInfoResult.getCurMoney()) && Double.parseDouble(investMoneyInfoResult.getCurMoney()) > 0) {
            relJiqianbao.setVisibility(View.VISIBLE);
            list.add(new RingProgressView.ProgressBean(jiqianbao, ResUtil.getResColor(mContext, R.color.sys_color_help_yellow)));
        } else {
            // Hidden when the amount is empty or not above 0, and in that case no slice is added
            // for it.
            relJiqianbao.setVisibility(View.GONE);
        }


        // These three slices are always added, even at 0. A zero value gets angle 0 in
        // RingProgressView and is skipped when drawn, while its row stays visible.
        list.add(new RingProgressView.ProgressBean(zhuoyu, ResUtil.getResColor(mContext, R.color.sys_color_base)));
        list.add(new RingProgressView.ProgressBean(jiqinatong, ResUtil.getResColor(mContext, R.color.color_5EC1FD)));
        list.add(new RingProgressView.ProgressBean(santou, ResUtil.getResColor(mContext, R.color.color_8484FC)));

        //体验金出借钱数不为0时，添加体验金金色块
        if (!TextUtils.isEmpty(investMoneyInfoResult.getExpMoney()) && Double.parseDouble(investMoneyInfoResult.getExpMoney()) > 0) {
            relTiyanjin.setVisibility(View.VISIBLE);
            list.add(new RingProgressView.ProgressBean(tiyanjin, ResUtil.getResColor(mContext, R.color.sys_color_help_red)));
        } else {
            // Like the first product, this row is hidden and gets no slice when its amount is
            // empty or not above 0.
            relTiyanjin.setVisibility(View.GONE);
        }

        // setList gives each slice an angle from its share of the summed values. The view starts
        // at progress 360, and the sweep below restarts it from 0.
        progress_invest_money.setList(list);
        showGestureEditIfNeeded();


    }

    /**
     * Animates a value from 0 to 360 over 1000 ms with deceleration. Each frame passes the value
     * to setCurrentProgress, which limits how much of each slice is drawn, so the ring appears to
     * fill clockwise.
     */
    void showGestureEditIfNeeded() {
        animator = ObjectAnimator.ofFloat(0, 360f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float angle = (float) animation.getAnimatedValue();
                progress_invest_money.setCurrentProgress(angle);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a sweep still in progress so its update listener stops calling the ring view
        // once the activity is destroyed.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}

/*
 * Base fragment for the earnings pages. It creates the EarnPresenter and EarnModel and sends the
 * protected dateTime and type unchanged in lazyLoad. It parses the JSON reply into the subclass's
 * type T and hands the bean to bindBean. Subclasses supply createBeanType and bindBean, and can
 * call showTotal to fill the summary text views. Request errors are shown in a prompt dialog when
 * the helper allows it.
 */
package com.sytetor.financing.home.earn.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.earn.EarnTotal;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.home.earn.EarnContact;
import com.sytetor.financing.home.earn.EarnModel;
import com.sytetor.financing.home.earn.EarnPresenter;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class CommonEarnFragment<T> extends AbsNetBaseFragment implements EarnContact.View {
    /**
     * Colour resource ids, in the same order as the chart series built in LineChartViewHelper:
     * free, term, regular, optimization, activity.
     */
    protected ArrayList<Integer> colorList = new ArrayList<>();

    @BindView(R.id.tv_yuqi_rate)
    TextView tv_yuqi_rate;
    @BindView(R.id.tv_sisun_scrib)
    TextView tv_sisun_scrib;
    @BindView(R.id.tv_earn_name)
    TextView tv_earn_name;
    @BindView(R.id.rel_earn_more)
    RelativeLayout rel_earn_more;
    @BindView(R.id.tv_recorder_more)
    TextView tv_recorder_more;
    @BindView(R.id.img_next3)
    ImageView img_next3;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_earn_hqlc)
    TextView tv_earn_hqlc;
    @BindView(R.id.tv_earn_hq)
    TextView tv_earn_hq;
    @BindView(R.id.tv_earn_dqlc)
    TextView tv_earn_dqlc;
    @BindView(R.id.tv_earn_dq)
    TextView tv_earn_dq;
    @BindView(R.id.tv_earn_jt)
    TextView tv_earn_jt;
    @BindView(R.id.tv_earn_jqt)
    TextView tv_earn_jqt;
    @BindView(R.id.tv_earn_st)
    TextView tv_earn_st;
    @BindView(R.id.tv_earn_san)
    TextView tv_earn_san;
    @BindView(R.id.tv_earn_dt)
    TextView tv_earn_dt;
    @BindView(R.id.tv_earn_doing)
    TextView tv_earn_doing;
    @BindView(R.id.lin_earn_hqlc)
    LinearLayout linEarnHqlc;
    @BindView(R.id.rel_earn_hqlc)
    RelativeLayout relEarnHqlc;
    @BindView(R.id.view_earn_hqlc)
    View viewEarnHqlc;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * dateTime and type go straight into requestEarn in lazyLoad, without any check.
     */
    protected String dateTime, type, label;
    /**
     * Target type for Gson in showIncome; doBeforeOnCreateView sets it from createBeanType.
     */
    protected Type beanType;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    @Override
    protected void doBeforeOnCreateView() {
        // The bean type is resolved first, before the base class setup runs.
        beanType = createBeanType();
        super.doBeforeOnCreateView();
        // Ids are appended, not reset, so the list grows by five on each call.
        colorList.add(R.color.sys_color_font_yellow);
        colorList.add(R.color.sys_color_base);
        colorList.add(R.color.color_5EC1FD);
        colorList.add(R.color.color_8484FC);
        colorList.add(R.color.sys_color_help_red);
    }


    @Override
    public void initView() {

        initTextColors();
    }

    @Override
    protected void extraInit() {
        super.extraInit();
        // Starts loading after the base extra setup; the request itself is sent from lazyLoad
        // below.
        loadDataIfVisible();
    }

    /**
     * Overridable factory, but initPresenter casts the result back to EarnPresenter, so an
     * override must return that type or a subclass of it.
     */
    protected EarnPresenter newPresenter() {
        return new EarnPresenter();
    }

    protected EarnModel newModel() {
        return new EarnModel();
    }

    /**
     * The casts depend on createPresenter and createModel having returned an EarnPresenter and an
     * EarnModel; any other types fail here with ClassCastException.
     */
    @Override
    public void initPresenter() {
        ((EarnPresenter) mPresenter).setMV((EarnContact.Model) mModel, this);
        ((EarnPresenter) mPresenter).setContext(this);
    }

    @Override
    protected void lazyLoad() {
        ((EarnPresenter) mPresenter).requestEarn(dateTime, type);
    }

    /**
     * Label views are drawn black, and the amount views next to them red.
     */
    protected void initTextColors() {
        int black = ResUtil.getResColor(mContext, R.color.sys_color_font_black);
        int red = ResUtil.getResColor(mContext, R.color.sys_color_font_red);
        tv_earn_hq.setTextColor(black);
        tv_earn_hqlc.setTextColor(red);
        tv_earn_dq.setTextColor(black);
        tv_earn_dqlc.setTextColor(red);
        tv_earn_jt.setTextColor(black);
        tv_earn_jqt.setTextColor(red);
        tv_earn_st.setTextColor(black);
        tv_earn_san.setTextColor(red);
        tv_earn_dt.setTextColor(black);
        tv_earn_doing.setTextColor(red);
    }

    @SuppressLint("SetTextI18n")
    protected void showTotal(EarnTotal earnTotal) {
        tv_yuqi_rate.setText("" + Arith.numberFormat(earnTotal.getGrandSum()));
        // The free-income row is hidden when its sum is empty or not above zero, e.g. "0.00" hides
        // it and "1.5" shows it. A non-numeric string makes parseDouble throw.
        if (StrOperationUtil.isEmpty(earnTotal.getFreeSum()) || Double.parseDouble(earnTotal.getFreeSum()) <= 0) {
            linEarnHqlc.setVisibility(View.GONE);
            relEarnHqlc.setVisibility(View.GONE);
            viewEarnHqlc.setVisibility(View.GONE);
        } else {
            linEarnHqlc.setVisibility(View.VISIBLE);
            relEarnHqlc.setVisibility(View.VISIBLE);
            viewEarnHqlc.setVisibility(View.VISIBLE);
        }

        // Amounts get a "+" prefix even when they are zero or their row is hidden.
        tv_earn_hqlc.setText("+" + Arith.numberFormat(earnTotal.getFreeSum()));
        tv_earn_dqlc.setText("+" + Arith.numberFormat(earnTotal.getTermSum()));
        tv_earn_jqt.setText("+" + Arith.numberFormat(earnTotal.getRegular_jqt()));
        tv_earn_san.setText("+" + Arith.numberFormat(earnTotal.getOptimization()));
        tv_earn_doing.setText("+" + Arith.numberFormat(earnTotal.getActivityIncome()));

    }

    @Override
    public boolean handleGenericError(String requestPath, ApiException exception) {

        // Both branches return true, so the error counts as handled even when no dialog is shown.
        if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
            ((AbsBaseHelperUtil) mHelperUtil).showPromptDialog(exception.getDisplayMessage());

            return true;
        }

        return true;
    }

    @Override
    public void showIncome(String json) {

        // Skips fields marked final, transient or static when mapping. serializeNulls affects only
        // output, so for fromJson just the exclusions matter.
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(
                Modifier.FINAL,
                Modifier.TRANSIENT,
                Modifier.STATIC).serializeNulls().create();

        // Malformed JSON makes fromJson throw JsonSyntaxException, and a null json gives a null
        // bean.
        T t = gson.fromJson(json, beanType);
        bindBean(t);
    }

    /**
     * Package-private, so only subclasses in this package can render the parsed bean, which may be
     * null.
     */
    abstract void bindBean(T t);

    /**
     * Must return the full generic type of T, such as one taken from a TypeToken, so Gson can
     * build nested types.
     */
    protected abstract Type createBeanType();
}

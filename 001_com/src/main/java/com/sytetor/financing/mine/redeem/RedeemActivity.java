/*
 * Runs the screen where the user moves money back out by entering an amount to redeem (转回). Each
 * onResume asks the presenter for redeem info, and showRedeemInfo stores the maximum amount, the
 * step, the limits and the agreements in fields and lays out the screen. moneyWatcher and
 * onCheckedChanged share those fields and the flags agreementChecked and earningChecked to keep
 * the input, the "all" checkbox and the button state in step. A button click checks the amount and
 * calls loadRedeemDetail. showRedeemDetail may ask for confirmation, then opens a detail dialog
 * whose OK calls submitRedeem, and showRedeemResult opens SuccessActivity.
 */
package com.sytetor.financing.mine.redeem;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.keyboard.KeyBoardListener;
import com.sytetor.core.util.spnnable.LinkMovementMethodExpand;
import com.sytetor.core.util.spnnable.SpanQuickClickable;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.InvestAgreementBean;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.Redeem;
import com.sytetor.financing.bean.mine.redeem.RedeemDetail;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.AgreementWebActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.paragraph.ParagraphView;
import com.sytetor.financing.common.widget.paragraph.ParagraphViewGroup;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.success.SuccessActivity;
import com.sytetor.smallelement.FixedCursorEditText;
import com.sytetor.smallelement.SwitchButton;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 转回金额
 */

public class RedeemActivity extends AbsNetBaseActivity<RedeemPresenter, RedeemModel> implements CompoundButton.OnCheckedChangeListener, RedeemContact.View {


    @BindView(R.id.tv_account_fuhao)
    TextView tv_fuhao;
    @BindView(R.id.edit_account_money)
    FixedCursorEditText edit_money;
    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id.bt_redeem)
    TextView bt_redeem;
    @BindView(R.id.cb_redeem_all)
    CheckBox cb_redeem_all;
    @BindView(R.id.cb_redeem_earning)
    CheckBox cb_redeem_earning;
    @BindView(R.id.tv_redeem_totle)
    TextView tv_redeem_totle;
    @BindView(R.id.select_agreement)
    SwitchButton select_agreement;
    //已选协议
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.view_redeem_invest)
    View line_invest;
    @BindView(R.id.view_redeem_earn_spac)
    View view_redeem_earn_spac;
    @BindView(R.id.view_redeem_money)
    View line_money;
    @BindView(R.id.tv_redeem_invest)
    TextView tv_redeem_invest;
    @BindView(R.id.tv_redeem_invest_ti)
    TextView tv_redeem_invest_ti;
    @BindView(R.id.tv_redeem_earn)
    TextView tv_redeem_earn;
    @BindView(R.id.tv_redeem_earn_ti)
    TextView tv_redeem_earn_ti;
    @BindView(R.id.line_popup)
    ParagraphViewGroup line_popup;
    @BindView(R.id.constraint_redeem)
    ConstraintLayout constraintRedeem;
    /**
     * Sent to the presenter as "1" when true and "0" when false. While true, the button can be
     * enabled with no amount typed.
     */
    private boolean earningChecked=false;//是否包含收益赎回
    KeyBoardListener keyBoardListener;
    private List<InvestAgreementBean> agreements = new ArrayList<>();
    /**
     * Mirrors the select_agreement switch. The watcher and the checkbox handlers enable the button
     * only while this is true.
     */
    boolean agreementChecked;
    String curMoney;
    /**
     * Taken from the detail shown in showDetailDialog. It is passed to submitRedeem and forwarded
     * as "expectedRevenue" to the success screen.
     */
    String sumActivityMoney;
    /**
     * Parsed from Redeem.getCurMoney(), and 0 when that is empty. It caps the input, and a value
     * of 0 makes the input box unfocusable.
     */
    private double maxRedeemMoney;
    /**
     * Text of the input box after the watcher has normalised it. It can be "", or "0" when the
     * earnings-only click path sets it.
     */
    private String inputMoney;
    /**
     * Both limits are in units of ten thousand yuan: the click handler multiplies them by 10000
     * before comparing them with the input.
     */
    private String dailyLimit;
    private String auditLimit;
    /**
     * Stays null until the first showRedeemInfo, and the click handler ignores clicks until then.
     */
    private Redeem redeemInfo;
    /**
     * Both are cached in showRedeemInfo so that keyBoardHide can restore the earnings rows that
     * keyBoardShow hides by passing zeros.
     */
    double investExpectIncome;//原金投资预期收益
    double earningAmount;//收益总额
    /**
     * Step the amount must be a multiple of, unless the whole amount is redeemed. When it is empty
     * the click check uses 100 instead.
     */
    private String riseMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_redeem;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).build();
        showGestureEditIfNeeded();
        tv_account_title.setText("转回金额");
        // Limits the typed amount to 10 characters, decimal point included.
        edit_money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Released in onDestroy.
        keyBoardListener = new KeyBoardListener(this);
        keyBoardListener.setOnSoftKeyBoardChangeListener(new KeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Window positions of the amount row and of the whole layout, used to shift the
                // layout up.
                int[] location = new int[2];
                line_money.getLocationInWindow(location);
                int[] location2 = new int[2];
                constraintRedeem.getLocationInWindow(location2);

                //键盘弹出时上移布局，使金额输入行保持可见
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) constraintRedeem.getLayoutParams();
                // margins and params are the same object, so setMargins changes the params that
                // are set back below.
                ViewGroup.MarginLayoutParams margins = params;
                // The top margin becomes minus (layout top − row top + layout height), which is
                // the distance from the row's top to the layout's bottom. Example: layout top 200,
                // height 600, row at 500 gives −(200−500+600) = −300, moving the layout up 300 px.
                margins.setMargins(params.leftMargin, -((location2[1] - location[1] + constraintRedeem.getHeight()))
                        , params.rightMargin, params.bottomMargin);
                constraintRedeem.setLayoutParams(params);
                line_popup.setVisibility(View.GONE);
                // Passing zeros makes updateEarnViews hide every earnings row while the keyboard
                // is up.
                updateEarnViews(0,0);
            }

            @Override
            public void keyBoardHide(int height) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) constraintRedeem.getLayoutParams();
                ViewGroup.MarginLayoutParams margins = params;
                // Resets the top margin to 0, undoing the shift from keyBoardShow.
                margins.setMargins(params.leftMargin,0
                        , params.rightMargin, params.bottomMargin);
                constraintRedeem.setLayoutParams(params);
                line_popup.setVisibility(View.VISIBLE);
                // Restores the rows from the values cached in showRedeemInfo.
                updateEarnViews(investExpectIncome,earningAmount);

            }
        });
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to its model and to this view before any load runs in onResume.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    /**
     * Builds the agreement line. It starts from the R.string.invest_protocol_des text and adds
     * each agreement key as a bold, coloured, clickable span, with "、" after every key but the
     * last. With an empty list it returns early and leaves the switch's visibility as it was.
     */
    private void hideRefresh() {
        if (agreements == null || agreements.size() == 0)
            return;
        select_agreement.setVisibility(View.VISIBLE);
        SpannableStringUtils.Builder spanBulider = SpannableStringUtils.getBuilder(mContext, ResUtil.getResString(mContext, R.string.invest_protocol_des));
        for (int i = 0; i < agreements.size(); i++) {
            String content = agreements.get(i).getKey();
            // Copied into a final local so that each span's click opens its own agreement's value
            // as "url_content".
            final String url = agreements.get(i).getValue();
            if (i != agreements.size() - 1)
                content += "、";
            spanBulider.append(content).setForegroundColor(ResUtil.getResColor(mContext, R.color.sys_color_somber)).
                    setBold().setClickSpan(new SpanQuickClickable() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_content",url);
                    mHelperUtil.startAty(AgreementWebActivity.class, bundle);
                }
            });
        }
        // Set so that the click spans in tv_agreement respond to taps.
        tv_agreement.setMovementMethod(LinkMovementMethodExpand.getInstance());
        tv_agreement.setText(spanBulider.create());
    }


    /**
     * Called once from initView. It attaches the amount watcher and this activity as the listener
     * for the three toggles, and sets up the validated click on bt_redeem.
     */
    void showGestureEditIfNeeded() {
        edit_money.addTextChangedListener(moneyWatcher);
        cb_redeem_all.setOnCheckedChangeListener(this);
        cb_redeem_earning.setOnCheckedChangeListener(this);
        select_agreement.setOnCheckedChangeListener(this);

        RxViewUtil.clicks(mRxManager, bt_redeem, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "B004");
                if(redeemInfo==null){
                    return ;
                }
              // An empty amount, or exactly "0", is only accepted when earnings are included. In
              // that case inputMoney becomes "0" and the detail is requested with flag "1". A
              // string such as "0.00" is not equal to "0" and goes on to the < 0.01 check below.
              if (TextUtils.isEmpty(inputMoney)||"0".equals(inputMoney)){
                  if (!earningChecked){
                      mHelperUtil.showPromptDialog("请输入转回金额");
                      return;
                  }else { inputMoney="0";  mPresenter.loadRedeemDetail(inputMoney,  earningChecked == true ? "1": "0");
                      return;}
              }
                try {
                    // The checks run in order: minimum 0.01, the maximum, the step (skipped when
                    // the amount equals the maximum), the daily limit, then the audit limit.
                    // Example with max 1500.50 and step "100": 250 gives 250 % 100 = 50 and the
                    // step prompt, while 1500.50 passes the step check.
                    double enterMonet = Double.parseDouble(inputMoney);
                    if (enterMonet < 0.01) {
                        mHelperUtil.showPromptDialog("转回金额不能低于0.01元");
                    } else if (enterMonet > maxRedeemMoney) {
                        mHelperUtil.showPromptDialog("转回金额超过可转回金额，请重新输入");
                    } else if (enterMonet < maxRedeemMoney && enterMonet % (StrOperationUtil.isEmpty(riseMoney) ? 100 : Double.parseDouble(riseMoney)) != 0) {
                        mHelperUtil.showPromptDialog("请输入" + riseMoney + "的整数倍或全部转回");
                    } else if (Double.parseDouble(dailyLimit) * 10000 < Double.parseDouble(inputMoney)) {
                        mHelperUtil.showPromptDialog("单日转回上限为" + dailyLimit + "万元,请重新输入");
                    } else if (Double.parseDouble(auditLimit) * 10000 <= Double.parseDouble(inputMoney) && Double.parseDouble(dailyLimit) * 10000 >= Double.parseDouble(inputMoney)) {
                        DialogFactory.createMessageDialog(mContext,
                                getSupportFragmentManager(),
                                "提示",
                                "为了资金安全，转回金额达到" + auditLimit + "万元时系统启动复核流程，" +
                                        "时间为2-3个工作小时，请耐心等待",
                                "取消",
                                "确定",
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.loadRedeemDetail(inputMoney, earningChecked == true ? "1" : "0");
                                    }
                                }, 0).showDialog();

                    } else {
                        mPresenter.loadRedeemDetail(inputMoney, earningChecked == true ? "1" : "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showDetailDialog(RedeemDetail detail) {
        UmengUtils.trackEvent(mContext, "C019");
        BasePowfullDialog dialog = new BasePowfullDialog.Builder(R.layout.dialog_earn_detail_redeemt, RedeemActivity.this, getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setDialogAnim(R.style.dialogAnim)
                .setCanceledOnTouchOutside(true)
                .setDialogWidthForScreen(1.0)
                .setCanCover(true)
                .setDialogTag("Redeem_Dialog")
                .builder()
                .setViewClickCancel(R.id.tv_cancle)
                .setViewOnClickListener(R.id.bt_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.submitRedeem(inputMoney, earningChecked == true ? "1" : "0", sumActivityMoney);
                    }
                })
                .showDialog();

        // The inner views are looked up from the dialog after showDialog and then filled with the
        // detail amounts.
        TextView tv_capital = (TextView) dialog.getInsideView(R.id.tv_capital);
        TextView tv_manage_earning = (TextView) dialog.getInsideView(R.id.tv_manage_earning);
        TextView tv_sign_earning = (TextView) dialog.getInsideView(R.id.tv_sign_earning);
        TextView tv_experience_earning = (TextView) dialog.getInsideView(R.id.tv_experience_earning);
        TextView tv_total_earning = (TextView) dialog.getInsideView(R.id.tv_total_earning);
        tv_capital.setText("¥ " + detail.getCurMoney());
        tv_manage_earning.setText("¥ " + detail.getInterestMoney());
        tv_sign_earning.setText("¥ " + detail.getUnpaySigninMoney());
        tv_experience_earning.setText("¥ " + detail.getUnpayExperienceMoney());
        tv_total_earning.setText("¥ " + detail.getSumMoney());
        // Saved for the submit call and for showRedeemResult.
        curMoney = detail.getCurMoney();
        sumActivityMoney = detail.getSumActivityMoney();
    }


    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Normalises every edit of the amount, then updates the button, the currency sign width
        // and the "all" checkbox.
        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {
            // Large text for an amount and size 19 for the empty hint.
            edit_money.setTextSize(40);
            inputMoney = edit_money.getText().toString() + "";
            if (!TextUtils.isEmpty(inputMoney)) {
                // The watcher is removed while it rewrites the text so that setText does not
                // re-enter this method. It is added back once the rewriting is done.
                edit_money.removeTextChangedListener(this);
                // A leading dot gets a zero in front, so ".5" becomes "0.5" and can be parsed.
                if (inputMoney.startsWith(".")) {
                    inputMoney = "0" + inputMoney;
                    edit_money.setText(inputMoney);
                }
                //对输入的数额进行限制
                if (Double.parseDouble(inputMoney) > maxRedeemMoney) {
                    edit_money.setText(Arith.numberFormat(maxRedeemMoney, "##0.00"));
                } else if (Double.parseDouble(inputMoney) == maxRedeemMoney && inputMoney.contains("0.00")) {
                    edit_money.setText(Arith.numberFormat(maxRedeemMoney, "##0.00"));
                } else if (Double.parseDouble(inputMoney) < maxRedeemMoney) {
                    edit_money.setText(Arith.numberFormat(Double.parseDouble(inputMoney), "##0"));

                }
                edit_money.addTextChangedListener(this);
                // Read again because the box text may have just been replaced.
                inputMoney = edit_money.getText() + "";
            } else {
                edit_money.setTextSize(19);
            }
            edit_money.setSelection(edit_money.length());
            // The button is enabled only with the agreement on and a non-zero amount. The earnings
            // rule below can enable it again.
            if (agreementChecked && !"".equals(inputMoney) && Double.parseDouble(inputMoney) != 0) {
                bt_redeem.setEnabled(true);
                bt_redeem.setBackgroundResource(R.drawable.selector_btn_bg_blue);
            } else {
                bt_redeem.setEnabled(false);
                bt_redeem.setBackgroundResource(R.drawable.shape_btn_unable_gray);

            }

            // tv_fuhao is widened to the amount's width at 40 sp, plus the "¥" width at 20 sp,
            // plus 5 px. It is made invisible for an empty or zero amount.
            if (!"".equals(inputMoney) && Double.parseDouble(inputMoney) != 0) {
                float width = measureTextWidth(inputMoney,40);
                float measure = measureTextWidth("¥",20);
                tv_fuhao.setWidth((int) (width + measure + 5));
                tv_fuhao.setVisibility(View.VISIBLE);
            } else {
                tv_fuhao.setVisibility(View.INVISIBLE);
            }


            if (earningChecked && agreementChecked) {
                bt_redeem.setEnabled(true);
                bt_redeem.setBackgroundResource(R.drawable.selector_btn_bg_blue);
            }
            try {
                // Keeps the "all" checkbox in step with the amount. Checking it runs the
                // cb_redeem_all case, which sets the text to the maximum again. That runs this
                // watcher once more with an amount equal to the maximum, which finds the box
                // already checked and stops.
                if (!TextUtils.isEmpty(inputMoney) && maxRedeemMoney > 0) {
                    double enterMonet = Double.parseDouble(inputMoney);
                    //输入金额等于可转本金时勾选全部转回
                    if (enterMonet == maxRedeemMoney) {
                        if (!cb_redeem_all.isChecked()) {
                            cb_redeem_all.setChecked(true);
                        }
                    } else if (enterMonet < maxRedeemMoney && cb_redeem_all.isChecked()) {
                        cb_redeem_all.setChecked(false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Converts the size from sp to pixels with scaledDensity and returns the text's pixel width.
     * For example 40 sp at a scaledDensity of 3 measures at 120 px.
     */
    public float measureTextWidth(String str, int textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);// 设置字体大小
        return paint.measureText(str);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.select_agreement:
                agreementChecked = isChecked;
                if (isChecked && !StrOperationUtil.isNumberEmpty(inputMoney)) {
                    bt_redeem.setEnabled(true);
                    bt_redeem.setBackgroundResource(R.drawable.selector_btn_bg_blue);
                } else {
                    bt_redeem.setEnabled(false);
                    bt_redeem.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                }
                if (earningChecked && agreementChecked) {
                    bt_redeem.setEnabled(true);
                    bt_redeem.setBackgroundResource(R.drawable.selector_btn_bg_blue);
                }
                break;
            case R.id.cb_redeem_all:
                //设置全部转出金额
                if (isChecked && maxRedeemMoney > 0) {
                    edit_money.setText(Arith.numberFormat(Double.parseDouble(redeemInfo.getCurMoney()), "#####0.00"));
                }
                break;
            case R.id.cb_redeem_earning:
                // The tag records that this checkbox has changed state. This includes the
                // automatic check in showRedeemInfo, so that check happens at most once for this
                // activity instance.
                cb_redeem_earning.setTag(true);
                earningChecked = isChecked;
                if (earningChecked && agreementChecked) {
                    bt_redeem.setEnabled(true);
                    bt_redeem.setBackgroundResource(R.drawable.selector_btn_bg_blue);
                } else {
                    // With the agreement on and earnings unchecked, the button follows whether an
                    // amount has been entered.
                    if (!agreementChecked) {
                        bt_redeem.setEnabled(false);
                        bt_redeem.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                    } else {
                        if (isChecked == false && StrOperationUtil.isNumberEmpty(inputMoney)) {
                            bt_redeem.setEnabled(false);
                            bt_redeem.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                        } else {
                            bt_redeem.setEnabled(true);
                            bt_redeem.setBackgroundResource(R.drawable.selector_btn_bg_blue);
                        }
                    }
                }
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRedeemInfo(Redeem result) {
        this.redeemInfo = result;
        this.dailyLimit = result.getHeightLimitPerDay();
        auditLimit = result.getAuditLimitMoney();
        if (!TextUtils.isEmpty(result.getCurMoney())) {
            maxRedeemMoney = Double.parseDouble(result.getCurMoney());
            tv_redeem_totle.setText("可转本金 " + Arith.numberFormatTo3Split(maxRedeemMoney) + " 元");
        } else {
            maxRedeemMoney = 0;
        }
        //设置可点击，还是不可点击
        if (maxRedeemMoney == 0) {
            edit_money.setFocusable(false);
            edit_money.setFocusableInTouchMode(false);
        } else {
            edit_money.setFocusable(true);
            edit_money.setFocusableInTouchMode(true);
        }
        //设置收益内容
        if (!TextUtils.isEmpty(result.getInterestMoney())) {
            try {
                investExpectIncome = Double.parseDouble(result.getInvestExpectIncome());
            }catch (Exception e){
                e.printStackTrace();
                investExpectIncome=0;
            }
            earningAmount = Double.parseDouble(result.getUnpaySigninAndExperienceMoney());
            //有收益且未手动切换过时默认勾选
           if (earningAmount>0&&cb_redeem_earning.getTag()==null){
             cb_redeem_earning.setChecked(true);
           }
           updateEarnViews(investExpectIncome,earningAmount);
        }
        //设置协议内容
        if (result.getKeyValuePOList() != null) {
            // The list is cleared first, so repeated loads do not duplicate entries. Only entries
            // of type "1" are kept.
            agreements.clear();
            for (int i = 0; i < result.getKeyValuePOList().size(); i++) {
                if ("1".equals(result.getKeyValuePOList().get(i).getType())) {
                    agreements.add(result.getKeyValuePOList().get(i));
                }
            }
            hideRefresh();
        }
        //设置提示内容和转回内容
        if (!StrOperationUtil.isEmpty(result.getRiseMoney())) {
            riseMoney = result.getRiseMoney();
            String str="";
            // A step of 100 or more is shown in the hint with grouping, for example 1000 as
            // "请输入1,000的整数倍". Smaller steps get the generic hint.
            if (Double.parseDouble(result.getRiseMoney())>=100){
                str="请输入"+Arith.numberFormat(Double.parseDouble(result.getRiseMoney()),"###,###")+"的整数倍";
            }else {
                str="请输入出借金额";
            }
            edit_money.setHint(str);
        }
        if (!StrOperationUtil.isEmpty(result.getTurnOutRule())) {
            // The turn-out rule text is added to line_popup as light grey paragraphs, using a
            // delimiter creator built with "、".
            ParagraphView.ParagraphViewParam paragraphViewParam = new ParagraphView.ParagraphViewParam();
            paragraphViewParam.setTextCreator(paragraphViewParam.createDelimiterCreator("、"));
            line_popup.addParagraphsWithColor(result.getTurnOutRule(), R.color.sys_color_font_light_gray, paragraphViewParam);
        }
    }

    /**
     * @param investM  投资预期收益
     * @param earningM 收益
     */
    private void updateEarnViews(double investM, double earningM) {
        // Picks one of four layouts from the signs of the two amounts. The earnings checkbox is
        // visible only when earningM > 0. The spacer is hidden only when both are ≤ 0, so (0, 0)
        // hides every row.
        if (investM > 0 && earningM > 0) {
            tv_redeem_invest_ti.setVisibility(View.VISIBLE);
            tv_redeem_invest.setVisibility(View.VISIBLE);
            line_invest.setVisibility(View.VISIBLE);
            tv_redeem_earn.setVisibility(View.VISIBLE);
            tv_redeem_earn_ti.setVisibility(View.VISIBLE);
            cb_redeem_earning.setVisibility(View.VISIBLE);
            view_redeem_earn_spac.setVisibility(View.VISIBLE);
            tv_redeem_invest.setText(Arith.numberFormatTo3Split(investM) + "元");
            tv_redeem_earn.setText(Arith.numberFormatTo3Split(earningM) + "元");
        } else if (investM > 0 && earningM <= 0) {
            tv_redeem_invest_ti.setVisibility(View.VISIBLE);
            tv_redeem_invest.setVisibility(View.VISIBLE);
            line_invest.setVisibility(View.GONE);
            tv_redeem_earn.setVisibility(View.GONE);
            tv_redeem_earn_ti.setVisibility(View.GONE);
            cb_redeem_earning.setVisibility(View.GONE);
            view_redeem_earn_spac.setVisibility(View.VISIBLE);
            tv_redeem_invest.setText(Arith.numberFormatTo3Split(investM) + "元");
        } else if (investM <= 0 && earningM > 0) {
            tv_redeem_invest_ti.setVisibility(View.GONE);
            tv_redeem_invest.setVisibility(View.GONE);
            line_invest.setVisibility(View.GONE);
            tv_redeem_earn.setVisibility(View.VISIBLE);
            tv_redeem_earn_ti.setVisibility(View.VISIBLE);
            cb_redeem_earning.setVisibility(View.VISIBLE);
            view_redeem_earn_spac.setVisibility(View.VISIBLE);
            tv_redeem_earn.setText(Arith.numberFormatTo3Split(earningM) + "元");
        } else {
            tv_redeem_invest_ti.setVisibility(View.GONE);
            tv_redeem_invest.setVisibility(View.GONE);
            line_invest.setVisibility(View.GONE);
            tv_redeem_earn.setVisibility(View.GONE);
            tv_redeem_earn_ti.setVisibility(View.GONE);
            cb_redeem_earning.setVisibility(View.GONE);
            view_redeem_earn_spac.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRedeemDetail(RedeemDetail detail) {
        if (detail != null) {
            if ("0".equals(detail.getUseAddRate())) {
                showDetailDialog(detail);
            } else {
                //有收益和加息让用户确认
                DialogFactory.createMessageDialog(this, getSupportFragmentManager(),
                        "提示", detail.getUseAddRateValue(),
                        "取消", "继续", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDetailDialog(detail);
                            }
                        }, 0).showDialog();
            }

        }
    }

    @Override
    public void showRedeemResult(InvestSuccessResult result) {
        Bundle bundle = new Bundle();
        bundle.putString("tradeType", "1");
        bundle.putString("buyMoney", result.getBuyMoney());
        bundle.putString("expectedRevenue", sumActivityMoney);
        bundle.putString("applyTime", result.getApplyTime());
        mHelperUtil.startAty(SuccessActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        // Reloads the redeem info on every resume, so returning to the screen refreshes the
        // maximum and the limits.
        super.onResume();
        mPresenter.loadRedeemInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in initView, if it was created.
        if (keyBoardListener!=null){
            keyBoardListener.onDestory();
        }
    }
}

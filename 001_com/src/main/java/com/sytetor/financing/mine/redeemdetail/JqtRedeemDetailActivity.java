/*
 * Shows the transfer detail for one order and lets the user start a transfer or cancel one that is
 * pending. The order id comes from the launching intent, and every onResume asks the presenter to
 * load the detail. The presenter's callback showRedeemDetail caches the result in redeemDetail and
 * redraws the list, the agreement line and the submit button. The submit and help clicks read that
 * cached field, so they do nothing until the first load has returned. Submit and cancel go through
 * the presenter, which calls back showRedeemSuccess or showCancelSuccess.
 */
package com.sytetor.financing.mine.redeemdetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.spnnable.LinkMovementMethodExpand;
import com.sytetor.core.util.spnnable.SpanQuickClickable;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.JqtRedeemDetail;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.AgreementWebActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.invest.santou.invest.HintItemAdapter;
import com.sytetor.financing.mine.success.RedeemSuccessActivity;
import com.sytetor.smallelement.SwitchButton;

import io.reactivex.functions.Consumer;

/**
 * 转让详情界面
 */
public class JqtRedeemDetailActivity extends AbsNetBaseActivity<JqtRedeemDetailPresenter, JqtRedeemDetailModel> implements CompoundButton.OnCheckedChangeListener, JqtRedeemDetailContact.View {

    @BindView(R.id.rv_redeem_detail)
    RecyclerView rvRedeemDetail;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.select_agreement)
    SwitchButton selectAgreement;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Latest detail from the server; it is null until the first load completes and is replaced on
     * each reload.
     */
    private JqtRedeemDetail redeemDetail;

    private String orderId;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Read before the view is built, so the id is already set when onResume triggers the first
        // load.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redeem_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public void initView() {

        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("转让详情")
                .setRightIcon1Res(R.mipmap.ic_help_black)
                .setRightIcon1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The help icon opens a page only once the detail is loaded and carries a
                        // non-empty help URL; the help title is passed as the page name.
                        if (redeemDetail != null) {
                            if (redeemDetail != null && !StrOperationUtil.isEmpty(redeemDetail.getHelpUrl())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url_name", redeemDetail.getHelpTitle());
                                bundle.putString("url_content", redeemDetail.getHelpUrl());
                                startAty(StaticWebActivity.class, bundle);
                            }
                        }
                    }
                }).build();

        rvHelper = new RvHelper(rvRedeemDetail, new HintItemAdapter(mContext, "2"));
        // The agreement switch decides whether submit is enabled; see onCheckedChanged.
        selectAgreement.setOnCheckedChangeListener(this);

        RxViewUtil.clicks(mRxManager, tvSubmit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // When isRedeemed is "1", a transfer is pending and the button cancels it after
                // confirmation. Otherwise, when allowRedeem is "0", the dialog shows the refusal
                // reason and nothing is sent. Otherwise a positive cash amount needs confirmation
                // first: "50" warns that a 50 yuan coupon reward is lost, while "0" submits at
                // once.
                if (redeemDetail != null) {
                    if ("1".equals(redeemDetail.getIsRedeemed())) {
                        DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), "提示", "确定取消正在转让中的债权", "再想想", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.cancelRedeem(orderId);
                            }
                        }, 0).showDialog();
                    } else {
                        if ("0".equals(redeemDetail.getAllowRedeem())) {
                            DialogFactory.createRightCancelDialog(mContext, getSupportFragmentManager(), "提示", redeemDetail.getDenyRedeemCause(), "确定").showDialog();
                        } else {
                            // getCashAmount is parsed with Integer.parseInt, so it must hold a
                            // whole-number string.
                            if (Integer.parseInt(redeemDetail.getCashAmount()) > 0) {
                                DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), "提示", "转让后，" + redeemDetail.getCashAmount() + "元现金券奖励将失效", "取消", "继续转让", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.submitRedeem(orderId);
                                    }
                                }, 0).showDialog();
                            } else {
                                mPresenter.submitRedeem(orderId);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows the current transfer
        // state.
        mPresenter.loadDetail(orderId);
    }

    /**
     * Created in initView and filled in showRedeemDetail, so initView must run before any detail
     * arrives.
     */
    RvHelper rvHelper;

    @Override
    public void showRedeemDetail(JqtRedeemDetail redeemDetail) {
        this.redeemDetail = redeemDetail;
        rvHelper.setData(redeemDetail.getRedeemDetail());
        // A pending transfer hides the agreement controls and turns the button into an enabled
        // cancel action; otherwise the button's enabled state is left to the agreement switch.
        if ("1".equals(redeemDetail.getIsRedeemed())) {
            tvAgreement.setVisibility(View.GONE);
            selectAgreement.setVisibility(View.GONE);
            tvSubmit.setText("取消转让");
            tvSubmit.setBackground(ResUtil.getResDrawable(mContext, R.drawable.selector_tv_bg_redeem));
            tvSubmit.setEnabled(true);
        } else {
            tvAgreement.setVisibility(View.VISIBLE);
            selectAgreement.setVisibility(View.VISIBLE);
            tvSubmit.setText("立即转让");
            tvSubmit.setBackground(ResUtil.getResDrawable(mContext, R.drawable.selector_btn_bg_blue));
        }
        // The agreement line starts with a fixed resource text, followed by each agreement name in
        // colour, bold and clickable; names are joined with "、" except after the last, so keys A,
        // B, C read "A、B、C".
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(mContext, ResUtil.getResString(mContext, R.string.invest_protocol_des));
        // With a null list, the agreement text is left as it was.
        if (redeemDetail.getKeyValuePOList() != null) {
            for (int i = 0; i < redeemDetail.getKeyValuePOList().size(); i++) {
                String name = redeemDetail.getKeyValuePOList().get(i).getKey();
                // Copied to a final local so each click span opens its own agreement's value
                // instead of reading the loop counter.
                final int index = i;
                if (i != redeemDetail.getKeyValuePOList().size() - 1) {
                    name = name + "、";
                }
                builder.append(name).setForegroundColor(ResUtil.getResColor(mContext, R.color.sys_color_somber)).setBold().setClickSpan(new SpanQuickClickable() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url_content", redeemDetail.getKeyValuePOList().get(index).getValue());
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(AgreementWebActivity.class, bundle);
                    }
                });
            }
            // Needed for the click spans to react to taps on the text.
            tvAgreement.setMovementMethod(LinkMovementMethodExpand.getInstance());
            tvAgreement.setText(builder.create());
        }

    }

    @Override
    public void showRedeemSuccess(InvestSuccessResult data) {
        Bundle bundle = new Bundle();
        // Only the apply time is passed on to the success screen.
        bundle.putString("applyTime", data.getApplyTime());
        ((NetBaseHelperUtil) mHelperUtil).startAty(RedeemSuccessActivity.class, bundle, true);
    }

    @Override
    public void showCancelSuccess(InvestSuccessResult data) {
        // Cancel success closes this screen and shows a short confirmation toast.
        finish();
        Toast.makeText(mContext, "转让取消成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Submit is enabled exactly when the agreement switch is on.
        if (b) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }
}

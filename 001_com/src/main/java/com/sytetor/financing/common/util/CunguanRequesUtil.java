/*
 * Guards account operations such as recharge, withdrawal, bank card, redeem and lending behind an
 * account-status check. A start method records the operation code and calls the presenter's
 * checkRegister. The result returns through showIsRegister, which reads isRegister, isBind and
 * isTest and then opens an Activity, shows a prompt dialog, or calls the success listener.
 * Register, activate and bind-card requests also go through the presenter and return in the show*
 * callbacks. Those callbacks open a form screen only when the returned reqForm is non-empty. API
 * errors are passed on to the host when it is a BaseView.
 */
package com.sytetor.financing.common.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sytetor.core.base.AbsHelperUtil;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.account.KaihuResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.net.IBasePwProgressDialog;
import com.sytetor.financing.common.util.cunguan.CunguanRequesContact;
import com.sytetor.financing.common.util.cunguan.CunguanRequesModel;
import com.sytetor.financing.common.util.cunguan.CunguanRequesPresenter;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.invest.InvestActivity;
import com.sytetor.financing.mine.bankcard.BankCardActivity;
import com.sytetor.financing.mine.bankcard.supportcard.BankCardSupportActivity;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.mine.recharge.RechargeChooseActivity;
import com.sytetor.financing.mine.redeem.RedeemActivity;
import com.sytetor.financing.mine.withdraw.WithdrawActivity;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

/**
 * 各种存管业务请求工具类
 * 1.充值
 * 2.提现
 * 3.银行卡
 */
public class CunguanRequesUtil extends AbsHelperUtil implements CunguanRequesContact.View{

    private CunguanRequesModel model;
    private CunguanRequesPresenter presenter;

    private String operationType;
    private String isBankShow;
    private String productType;
    private String productMoneyPlanId;
    private String productAmount;

    /**
     * Links the presenter to the model and to this view before any start method can run, since
     * every start method calls the presenter. A host that implements IBasePwProgressDialog is also
     * given to the presenter.
     */
    public CunguanRequesUtil(Object object) {
        super(object);
        if (presenter == null) {
            presenter = new CunguanRequesPresenter();
            presenter.mContext = getContext();
        }
        if (model == null) {
            model = new CunguanRequesModel();
        }
        presenter.setMV(model, this);
        if (object instanceof IBasePwProgressDialog) {
            presenter.setContext((IBasePwProgressDialog) object);
        }
    }

    /**
     * When a listener is set, it replaces the default goToInvest step for lending (code "5"). For
     * code "7" it is the only action.
     */
    public interface CunguanRequesSuccessListener {
        void onSuccess();
    }

    private CunguanRequesSuccessListener successListener;

    public void startOperation(String type) {
        // Passes an empty value to checkRegister when the operation needs no amount.
        startOperationWithValue(type, "");
    }

    public void startOperationWithValue(String type, String value) {
        // A null type becomes "", which matches no operation code, so an account that passes the
        // check gets no follow-up action.
        operationType = (type == null ? "" : type);
        presenter.checkRegister(value);
    }

    /**
     * productAmount is also the value sent to checkRegister. The other product fields stay stored
     * for goToInvest and are kept across later calls.
     */
    public void startOperationWithProduct(String operationType,
                                          String productmoneyplanId,
                                          String productType,
                                          String isBankShow,
                                          String productAmount) {
        this.operationType = operationType;
        this.productMoneyPlanId = productmoneyplanId;
        this.productType = productType;
        this.isBankShow = isBankShow;
        this.productAmount = productAmount;
        presenter.checkRegister(productAmount);
    }

    private void registerAccount() {
        presenter.bindAndRegister();
    }

    private void activateAccount() {
        presenter.userActivite();
    }

    private void bindBankCard() {
        presenter.bindBankCard();
    }

    /**
     * Reads the product fields set by startOperationWithProduct. They are null if only
     * startOperation was used.
     */
    private void goToInvest() {

        Intent intent = new Intent();
        intent.putExtra("product_money_plan_id", productMoneyPlanId);
        intent.putExtra("product_type", productType);
        intent.putExtra("isBankShow", isBankShow);
        intent.setClass(getContext(), InvestActivity.class);
        getContext().startActivity(intent);
    }


    @Override
    public void showIsRegister(KaihuResult result) {
        // isRegister "0" and "1" open the same dialog, and the value decides whether its button
        // registers or activates the account. "2" goes on to the operation. Any other value does
        // nothing.
        String isRegister = result.getIsRegister();
        String isBind = result.getIsBind();
        if ("0".equals(result.getIsRegister())) {
            showOpenAccountDialog(isRegister);
        } else if ("1".equals(isRegister)){
            showOpenAccountDialog(isRegister);
        } else if ("2".equals(isRegister)) {
            // Without a bound card, codes "3" and "4" still open the bank card or redeem screen,
            // without the "fromAct" extra. Every other code gets a prompt whose button starts card
            // binding.
            if ("0".equals(isBind)) {
                if ("3".equals(operationType)) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BankCardActivity.class);
                    getContext().startActivity(intent);
                } else if ("4".equals(operationType)) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), RedeemActivity.class);
                    getContext().startActivity(intent);
                } else {
                    DialogFactory.createMessageDialog(getContext(),
                            getSupportFragmentManager(),
                            "提示",
                            "尚未绑定银行卡",
                            "取消",
                            "去绑卡",
                            null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindBankCard();
                                }
                            },
                            0).showDialog();
                }
            } else if ("1".equals(operationType)) {//充值
                // Recharge passes "fromAct" through a Bundle, while withdrawal and bank card put
                // the same extra on the Intent directly.
                Intent intent = new Intent();
                intent.setClass(getContext(), RechargeChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromAct", "account");
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            } else if ("2".equals(operationType)) {//提现
                Intent intent = new Intent();
                intent.putExtra("fromAct", "account");
                intent.setClass(getContext(), WithdrawActivity.class);
                getContext().startActivity(intent);
            } else if ("3".equals(operationType)) {//银行卡
                Intent intent = new Intent();
                intent.putExtra("fromAct", "account");
                intent.setClass(getContext(), BankCardActivity.class);
                getContext().startActivity(intent);
            } else if ("4".equals(operationType)) {//赎回
                Intent intent = new Intent();
                intent.setClass(getContext(), RedeemActivity.class);
                getContext().startActivity(intent);
            } else if ("5".equals(operationType)) {//立即出借
                // isTest "1" or "2" may lend at once. "0" sends the user to the risk test. "3"
                // warns about a risk-grade mismatch but still allows continuing. Other values show
                // nothing.
                if ("1".equals(result.getIsTest()) || "2".equals(result.getIsTest())) {//可投
                    if (successListener != null) {
                        successListener.onSuccess();
                    } else {
                        goToInvest();
                    }
                } else if ("0".equals(result.getIsTest())) {
                    // The cancel label is null here, so the only choice offered is the risk test.
                    DialogFactory.createMessageDialog(getContext(),
                            getSupportFragmentManager(),
                            "提示",
                            result.getRiskResultMsg(),
                            null,
                            "立即测评",
                            null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), RiskActivity.class);
                                    getContext().startActivity(intent);
                                }
                            },
                            0).showDialog();
                } else if ("3".equals(result.getIsTest())) {//风险等级不匹配
                    DialogFactory.createMessageDialog(getContext(),
                            getSupportFragmentManager(),
                            "提示",
                            result.getRiskResultDebtGradeDiscrepancyMsg(),
                            "取消",
                            "继续出借",
                            null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (successListener != null) {
                                        successListener.onSuccess();
                                    } else {
                                        goToInvest();
                                    }
                                }
                            },
                            0).showDialog();
                }
            } else if ("6".equals(operationType)) {

            } else if ("7".equals(operationType)) {
                // Code "7" only reports success. Without a listener it does nothing.
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }
        }
    }

    @Override
    public void showBindAndRegister(ReqForm form) {
        // An empty reqForm means there is nothing to submit, so no screen opens.
        String reqForm = form.getReqForm();
        if (!TextUtils.isEmpty(reqForm)) {
            Intent intent = new Intent();
            intent.putExtra("reqForm", reqForm);
            intent.setClass(getContext(), BankCardSupportActivity.class);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void showUserActivite(ReqForm form) {
        String reqForm = form.getReqForm();
        if (!TextUtils.isEmpty(reqForm)) {
            // The activation form is shown in CunGuanWebActivity under the title "账户升级".
            CunGuanWebActivity.start(getContext(), reqForm, "账户升级");
        }
    }

    @Override
    public void showBindBankCard(ReqForm form) {
        String reqForm = form.getReqForm();
        if (!TextUtils.isEmpty(reqForm)) {
            Intent intent = new Intent();
            intent.putExtra("reqForm", reqForm);
            // The "flag" extra tells BankCardSupportActivity that this form is for card binding,
            // which also opens from showBindAndRegister without the flag.
            intent.putExtra("flag", "bangka");
            intent.setClass(getContext(), BankCardSupportActivity.class);
            getContext().startActivity(intent);
        }
    }

    /*开户、激活磨层*/
    private void showOpenAccountDialog(final String type) {
        // Uses the dialog_cunguan layout. tv_immi_kaitong runs register or activate, and iv_close
        // dismisses the dialog.
        BasePowfullDialog dialog =
                new BasePowfullDialog.Builder(R.layout.dialog_cunguan,
                        getActivity(),
                        getSupportFragmentManager())
                .setDialogAnim(R.style.dialogWindowAnim)
                .builder();
        dialog.setViewOnClickListener(R.id.tv_immi_kaitong, new View.OnClickListener() {//开户
            @Override
            public void onClick(View v) {
                // Only "0" and "1" reach this dialog, and any other value would make the button do
                // nothing.
                if ("0".equals(type)) {
                    registerAccount();
                } else if ("1".equals(type)){
                    activateAccount();
                }
            }
        }).setViewClickCancel(R.id.iv_close).showDialog();
    }

    @Override
    public boolean handleException(String errMsg, ApiException e) {
        // Passes the error to the host Activity or Fragment when it implements BaseView. If it
        // doesn't, the error is dropped.
        if (isBaseActivity() && change2Activity() instanceof BaseView) {
            BaseView baseView = (BaseView) change2Activity();
            baseView.handleException(errMsg, e);
        } else if (isBaseFragment() && change2Fragment() instanceof BaseView) {
            BaseView baseView = (BaseView) change2Fragment();
            baseView.handleException(errMsg, e);
        }
        // Always returns false, whether or not a host handled the error.
        return false;
    }

    /**
     * Must be set before the status check returns, because showIsRegister reads it at that moment.
     */
    public void setSuccessListener(CunguanRequesSuccessListener successListener) {
        this.successListener = successListener;
    }
}

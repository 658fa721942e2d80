/*
 * Runs the first step of sign-up. The screen collects a mobile number and enables its submit
 * button only while the agreement box is checked and StrVerifyUtil.isMobileNO accepts the text. A
 * click asks RegPresenter to verify the number, and the presenter answers through onVaildResult.
 * That method's confirmation dialog calls requestCode, and onVerCodeResult then opens
 * RegCommitActivity with the number. The phoneNumber field is shared by these steps: it starts
 * from the launching intent and is overwritten with the trimmed input on every submit click, so
 * the dialogs and later requests use the value from the latest click.
 */
package com.sytetor.financing.start.reg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.StrVerifyUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.bean.start.reg.RegVaildResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.AgreementWebActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class RegActivity extends AbsNetBaseActivity<RegPresenter, RegModel>
implements RegContact.RegView {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.select_agreement)
    CheckBox select_agreement;
    @BindView(R.id.et_register_mobile)
    EditText et_register_mobile;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_invest_agreement)
    TextView tv_invest_agreement;
    private String phoneNumber;
    /**
     * Set from the "logout" extra; when true, going back from this screen also starts MainActivity
     * with the same flag.
     */
    private boolean logout = false;
    /**
     * Copied into every LoginActivity launch from this screen, from the title bar and from the
     * already-registered dialog.
     */
    boolean fromMineTab = false;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Read before the layout is set so initView already sees the intent values; missing extras
        // give false, false and null.
        fromMineTab = getIntent().getBooleanExtra("from_mine_tab", false);
        logout = this.getIntent().getBooleanExtra("logout", false);
        phoneNumber = this.getIntent().getStringExtra("phone_number");
    }

    @Override
    public void initView() {
        DefaultTitleBar.DefaultBuilder headBuilder = new DefaultTitleBar.DefaultBuilder(mContext)
                .setLeftIconRes(R.mipmap.ic_close_blue)
                .setLeftClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RegActivity.this.onBackPressed();
                            }
                        }).setRightTextColor(R.color.sys_color_font_blue)
                .setRightText("登录")
                .setRightClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("from_mine_tab", fromMineTab);
                                RegActivity.this.startAty(LoginActivity.class, bundle);
                            }
                        });
        DefaultTitleBar headView = headBuilder.build();
        ImageView left = (ImageView) headView.getView(R.id.iv_title_left);

        ViewGroup.LayoutParams back_params = left.getLayoutParams();
        // Both sides of the left icon are set to the dp_28 dimension; the view's own params object
        // is changed and set back so the new size takes effect.
        back_params.height = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_28);
        back_params.width = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_28);
        left.setLayoutParams(back_params);

        // A prefilled number puts the cursor after its last digit; an empty or null number leaves
        // the field blank.
        if(!StrOperationUtil.isEmpty(phoneNumber)) {
            et_register_mobile.setText(phoneNumber);
            et_register_mobile.setSelection(phoneNumber.length());
        }
        //输入框获取焦点，唤醒软键盘
        et_register_mobile.requestFocus();
        //获取验证码按钮
        try {
            // The button starts disabled until the combined stream below reports a valid state;
            // the Consumer returned by RxView.enabled declares Exception on accept, hence the try
            // block.
            RxView.enabled(tv_register).accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Observable<Boolean> agreementObservable = RxCompoundButton.checkedChanges(select_agreement);
        Observable<TextViewAfterTextChangeEvent> mobileObservable = RxTextView.afterTextChangeEvents(et_register_mobile);

        // combineLatest emits only once both sources have emitted, then again on every change of
        // either one. RxBinding's checkedChanges and afterTextChangeEvents each emit their current
        // state when subscribed, so the button state is worked out at once. Example: with the box
        // unchecked the result is false for any text; with it checked the result is whatever
        // isMobileNO returns for the text.
        Observable<Boolean> mergeObservable = Observable.combineLatest(agreementObservable, mobileObservable, new BiFunction<Boolean, TextViewAfterTextChangeEvent, Boolean>() {
            @Override
            public Boolean apply(Boolean checked, TextViewAfterTextChangeEvent textEvent) throws Exception {
                return checked && StrVerifyUtil.isMobileNO(textEvent.editable().toString());
            }
        });

        //进行监听
        mRxManager.add(mergeObservable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enable) throws Exception {
                        RxView.enabled(tv_register).accept(enable);
                    }
                })
        );

        //获取验证码按钮监听
        RxViewUtil.clicks(mRxManager, tv_register, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "E003");
                phoneNumber = et_register_mobile.getText().toString().trim();
                // The field is updated before the request so the dialogs in onVaildResult and the
                // later requestCode use the number that was submitted.
                mPresenter.verifyMobile(phoneNumber);
            }
        });
        //协议点击事件
        RxViewUtil.clicks(mRxManager, tv_invest_agreement, new Consumer() {
            @Override
            public void accept(Object o) {
                Bundle bundle = new Bundle();
                // The current time in milliseconds is appended as a query parameter, so each
                // opening requests a different URL.
                bundle.putString("url_content", "https://static.app.example/agree/userServiceAgreement.html?a="+System.currentTimeMillis());
                ((NetBaseHelperUtil) mHelperUtil).startAty(AgreementWebActivity.class, bundle);
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter gets its model and this view before any click can reach it.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    /**
     * 校验结果
     */
    @Override
    public void onVaildResult(RegVaildResult regVaildResult) {
        /**
         * 0 - 可以注册
         * 1 - 手机号已注册
         */
        if ("0".equals(regVaildResult.getCode())){
            DialogFactory.createMessageDialog(
                    RegActivity.this, getSupportFragmentManager(),
                    "确定手机号码", "短信验证码将发送至"+phoneNumber, "取消", "确定",
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.requestCode(phoneNumber);
                        }
                    },0).showDialog();
        }else if("1".equals(regVaildResult.getCode())){
            DialogFactory.createMessageDialog(
                    RegActivity.this, getSupportFragmentManager(),
                    "提示", "该手机号已注册，请重新输入或直接登录", "取消", "登录",
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("from_mine_tab", fromMineTab);
                            bundle.putString("phone_number", phoneNumber);
                            RegActivity.this.startAty(LoginActivity.class, bundle);
                        }
                    },0).showDialog();
        }else {
            if (mHelperUtil != null && (mHelperUtil instanceof NetBaseHelperUtil)){
                NetBaseHelperUtil netBaseHelperUtil = (NetBaseHelperUtil)mHelperUtil;
                netBaseHelperUtil.showPromptDialog("该手机号已注册，请重新输入");
            }
        }
    }

    /**
     * 获取验证码结果
     */
    @Override
    public void onVerCodeResult(VerCodeResult verCodeResult) {
        // The result's content is not read; reaching this callback is what opens RegCommitActivity
        // with the number, and nothing opens unless the helper is a NetBaseHelperUtil.
        if (mHelperUtil != null && (mHelperUtil instanceof NetBaseHelperUtil)){
            NetBaseHelperUtil netBaseHelperUtil = (NetBaseHelperUtil)mHelperUtil;
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", phoneNumber);
            netBaseHelperUtil.startAty(RegCommitActivity.class, bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public void onBackPressed() {
        // super runs first so this screen closes as usual; with the logout flag, MainActivity is
        // then started with logout set to true.
        super.onBackPressed();

        if (logout){
            Bundle bundle = new Bundle();
            bundle.putBoolean("logout", true);
            ((NetBaseHelperUtil) mHelperUtil).startAty(MainActivity.class, bundle);
        }
    }
}

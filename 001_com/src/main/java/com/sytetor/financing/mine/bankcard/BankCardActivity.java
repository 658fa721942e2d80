/*
 * Shows the user's bank card and routes actions on it. On each onResume the presenter loads the
 * cards. showBankCards shows the add-card view when the list is empty; otherwise it fills the card
 * panel from the first row and stores that card's id, unbind flag and service number in fields.
 * The click handlers start a bind, a phone update or an unbind through the presenter. Results come
 * back as forms, and openForm sends each one to BankCardSupportActivity or to CunGuanWebActivity.
 */
package com.sytetor.financing.mine.bankcard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.bankcard.MyBankCard;
import com.sytetor.financing.bean.mine.bankcard.MyBankCardList;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CallKf;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.bankcard.supportcard.BankCardSupportActivity;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;

import io.reactivex.functions.Consumer;

public class BankCardActivity extends AbsNetBaseActivity<BankCardPresenter,BankCardModel> implements BankCardContact.View {

    @BindView(R.id.img_bankcard_logo)
    ImageView img_bankcard_logo;
    @BindView(R.id.img_bankcard_logo_bg)
    ImageView img_bankcard_logo_bg;
    @BindView(R.id.tv_bankcard_name)
    TextView tv_bankcard_name;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.tv_bankcard_number)
    TextView tv_bankcard_number;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.ll_bank_card)
    LinearLayout ll_bank_card;
    @BindView(R.id.rel_update_phone)
    RelativeLayout rel_update_phone;
    @BindView(R.id.rel_unbind_bankcard)
    RelativeLayout rel_unbind_bankcard;
    @BindView(R.id.tv_kefu_scrib)
    TextView tv_kefu_scrib;
    @BindView(R.id.rel_bankcard)
    RelativeLayout rel_bankcard;
    @BindView(R.id.view_add_bank)
    View view_add_bank;
    DefaultTitleBar titleBar;
    /**
     * The right-hand text view taken from the title bar, which opens the support screen when
     * tapped.
     */
    TextView tvTitleRight;

    /**
     * Filled from the first card in showBankCards. These fields start empty, so an unbind tap
     * before any card loads sends an empty id.
     */
    String cardId ="";
    /**
     * "0" means the unbind tap offers to call kfMobile instead of unbinding. Any other value,
     * including empty, goes to the presenter.
     */
    String ableUnbind ="";
    String kfMobile ="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView() {
        titleBar = new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("银行卡")
                .setStatusBarIconType(2)
                .setTitleTextColor(R.color.sys_color_font_white)
                .setBackgroundColorRes(R.color.color_14A0E6)
                .setRightText("充值限额")
                .setRightTextColor(R.color.sys_color_font_white)
                .setLeftIconRes(R.mipmap.ic_back_white)
                .build();
        // Must be looked up before showGestureEditIfNeeded, which attaches a click handler to it.
        tvTitleRight = (TextView) titleBar.getViewHelper().getView(R.id.tv_title_right);
        showGestureEditIfNeeded();
    }
    //设置各按钮的点击事件
    void showGestureEditIfNeeded() {
        // Registers all four click handlers of the screen with mRxManager.
        RxViewUtil.clicks(mRxManager, tvTitleRight, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                //充值限额
                UmengUtils.trackEvent(mContext, "D019");
                Bundle bundle = new Bundle();
                bundle.putString("flag","czxe");
                ((NetBaseHelperUtil)mHelperUtil).startAty(BankCardSupportActivity.class,bundle);
            }
        });

        //添加银行卡
        RxViewUtil.clicks(mRxManager, view_add_bank, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "D020");
                // The presenter fetches a bind form, which comes back through showBindCardForm.
                mPresenter.bindCard();
            }
        });
        //修改手机号
        RxViewUtil.clicks(mRxManager, rel_update_phone, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mPresenter.updatePhone();
            }
        });
        //解绑银行卡
        RxViewUtil.clicks(mRxManager, rel_unbind_bankcard, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if("0".equals(ableUnbind)){
                    // When unbinding is disallowed, the dialog shows kfMobile and its call button
                    // dials that number.
                    DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), kfMobile, null, "取消", "呼叫", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CallKf.callPhone(BankCardActivity.this,kfMobile);
                        }
                    }, 0).showDialog();

                }else {
                    // A null id is replaced by an empty string before the request is made.
                    mPresenter.unbindCard(cardId == null?"":cardId);
                }

            }
        });

    }

    @Override
    public void initPresenter() {
        // Wires the model and view into the presenter before onResume first calls loadCards.
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBankCards(MyBankCardList cardsInfo) {
        // With null or empty rows, the card panel is hidden and the add-card view shown. The
        // stored id and flags from any earlier card stay unchanged.
        if(cardsInfo.getRows() == null || cardsInfo.getRows().size() <= 0){
            rel_bankcard.setVisibility(View.GONE);
            ll_bank_card.setVisibility(View.GONE);
            view_add_bank.setVisibility(View.VISIBLE);
            return;
        }else {
            rel_bankcard.setVisibility(View.VISIBLE);
            ll_bank_card.setVisibility(View.VISIBLE);
            view_add_bank.setVisibility(View.GONE);
        }
        // Only the first card is displayed, and the raw-typed list makes the cast necessary.
        MyBankCard card = (MyBankCard) cardsInfo.getRows().get(0);
        if (card == null) {
            return;
        }
        // Each field is set only when non-empty, so an empty value leaves the previously shown
        // text in place.
        if (!TextUtils.isEmpty(card.getLogo())) {
            GlideUtil.display(BankCardActivity.this, img_bankcard_logo, card.getLogo());
         }
        if (!TextUtils.isEmpty(card.getBackgroundImage())) {
            GlideUtil.display(BankCardActivity.this, img_bankcard_logo_bg, card.getBackgroundImage());
        }
        if (!TextUtils.isEmpty(card.getAccountName())) {
            tv_account_name.setText("持卡人：" + card.getAccountName());
        }
        if (!TextUtils.isEmpty(card.getBankName())) {
            tv_bankcard_name.setText(card.getBankName());
        }
        if (!TextUtils.isEmpty(card.getAccountType())) {
            tv_bankcard_type.setText(card.getAccountType());
        }
        if (!TextUtils.isEmpty(card.getCardNum())) {
            tv_bankcard_number.setText(card.getCardNum());
        }
        // Stored unconditionally, unlike the display fields, so the unbind handler always uses the
        // values of the card now shown.
        cardId = card.getCardID();
        ableUnbind = card.getIsAbleUnbind();
        // The service hint is visible exactly when unbinding is disallowed.
        if("0".equals(ableUnbind)){
            tv_kefu_scrib.setVisibility(View.VISIBLE);
        }else{
            tv_kefu_scrib.setVisibility(View.GONE);
        }
        kfMobile = card.getKfMobile();
    }

    @Override
    public void showBindCardForm(ReqForm form) {
        openForm(form, "绑定银行卡");
    }

    @Override
    public void showPhoneUpdateForm(ReqForm form) {
        openForm(form, "更新银行预留手机号");

    }

    @Override
    public void showUnbindForm(ReqForm form) {
        openForm(form, "解绑银行卡");
    }


    /**
     * An empty request form does nothing. The title picks the route: the bind title opens
     * BankCardSupportActivity with the form and a bind flag, and any other title opens the web
     * screen under that title. The titles passed in above must therefore match this comparison.
     */
    private void openForm(ReqForm form, String title) {
        String reqForm = form.getReqForm();
        if (!TextUtils.isEmpty(reqForm)) {
            if("绑定银行卡".equals(title)){
                Bundle bundle = new Bundle();
                bundle.putString("reqForm",reqForm);
                bundle.putString("flag","bangka");
                ((NetBaseHelperUtil)mHelperUtil).startAty(BankCardSupportActivity.class,bundle);
            }else {
                CunGuanWebActivity.start(mContext, reqForm, title);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the card after returning from the bind, unbind or
        // phone screens.
        mPresenter.loadCards();
    }

}

/*
 * Shows the wallet product page of the invest list: a header plus product rows, a redeem button
 * and an invest button. The list query starts only once the view exists and the fragment is
 * visible. Its "InvestInfo" reply fills the header and rows, keeps the plan in investInfo and sets
 * the invest button, which either enables booking or runs a countdown that queries again when it
 * ends. Redeem first asks the server for the account state through rechargeInteractor, and
 * onResponse() routes each reply by its url key to a bind dialog or to the redeem screen. A red
 * point follows the application's dot cache through an RxManager event.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.sytetor.financing.CunGuanWebActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataFragment;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.base.dialog.powfull.BasePowfullDialog;
import com.sytetor.financing.base.rx.RxManager;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.DotCacheBean;
import com.sytetor.financing.entity.InvestAttrs;
import com.sytetor.financing.entity.InvestDeailWalletAttr;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.InvestList;
import com.sytetor.financing.entity.InvestWalletEntiy;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.account.bankcard.SupportBankCardActivity;
import com.sytetor.financing.main.account.recharge.RechargeInteractor;
import com.sytetor.financing.main.invest.investhuodetail.projectlist.InvestWalletProjectActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.investonce.InvestInteractor;
import com.sytetor.financing.main.invest.investrecorder.InvestRecorderActivity;
import com.sytetor.financing.main.invest.redeem.RedeemActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.utils.SPUtils;
import com.sytetor.financing.common.util.UmengUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 投资列表 - 活期 - 钱包
 */
public class InvestWalletFragment extends BaseRvDataFragment implements View.OnClickListener, BaseSuccessResponseView {


    @InjectView(R.id.ll_btn)
    LinearLayout ll_btn;
    @InjectView(R.id.tv_redeem)
    TextView tv_redeem;
    @InjectView(R.id.tv_invest)
    TextView tv_invest;
    @InjectView(R.id.v_red_point)
    View v_red_point;
    /**
     * Plan from the latest "InvestInfo" reply. It is null until one arrives, or when a reply
     * carries no plan, and the click handlers check for null before reading it.
     */
    private InvestEntiy investInfo;
    /**
     * Created in onPermissionAllowed(). Its isRegister, bindAndRegister and queryUserActivity
     * replies come back through onResponse() because this fragment is passed as the response view.
     */
    RechargeInteractor rechargeInteractor;

    /**
     * Set in onViewCreated() and never reset. loadIfReady() needs it together with visibleToUser.
     */
    private boolean viewCreated;
    protected boolean visibleToUser;

    /**
     * At most one countdown runs at a time. Any older one is unsubscribed before a new one starts,
     * when ishow becomes "0", and in onDestroy().
     */
    private Subscription countdownSubscription;
    /**
     * Created lazily in registerDotCacheListener() and cleared in onDestroy().
     */
    private RxManager rxManager;
    /**
     * The same object that createAdapter() returns as the base adapter, kept with its own type so
     * that setData() and setBannerAutoPlay() can be reached.
     */
    private InvestWalletAdapter walletAdapter;

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object entity) {
        // Precondition: every row entity must be an InvestAttrs, since the cast throws otherwise.
        InvestAttrs attrs = (InvestAttrs) entity;

        handleItemClick(adapter, view, position, attrs);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createInvestInteractor();
    }

    @Override
    protected BaseParseTool createParseTool() {
        return createAttrs();
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_wallet;
    }

    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();
        // Turning off the base auto-load leaves loadIfReady() as the only path that starts the
        // first query.
        autoLoad = false;

        rechargeInteractor = new RechargeInteractor(this, this);
        //赎回
        tv_redeem.setOnClickListener(this);
        //投资
        tv_invest.setOnClickListener(this);

        registerDotCacheListener();
        DotCacheBean dotCacheBean = JiMeiApplication.getInstance().getDotCache();
        if (null != dotCacheBean) {
            // The red point shows only when the value stored under the current phone is 0 and the
            // dot cache click count is exactly 1. For example, stored 0 with count 1 shows it,
            // while count 2 or a stored 1 hides it.
            int point = (int) SPUtils.get(getContext(), JiMeiApplication.getInstance().getCurrentPhone(), 0);
            boolean showPoint = point == 0 && dotCacheBean.getClickCount() == 1;
            updateRedPoint(showPoint);
        }
    }


    private void registerDotCacheListener() {
        if (null == rxManager) {
            rxManager = new RxManager();
        }
        // Each "dot_cache_refreshed_event" applies the same show rule again, reading the stored
        // value and the dot cache anew.
        rxManager.register("dot_cache_refreshed_event", new Action1<Object>() {
            @Override
            public void call(Object o) {
                //更新红点
                DotCacheBean dotCacheBean = JiMeiApplication.getInstance().getDotCache();
                int point = (int) SPUtils.get(getContext(), JiMeiApplication.getInstance().getCurrentPhone(), 0);
                if (null != dotCacheBean) {
                    boolean showPoint = point == 0 && dotCacheBean.getClickCount() == 1;
                    updateRedPoint(showPoint);
                }
            }
        }, "dot_cache_refreshed_invhuo_subject");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // While getUserVisibleHint() is true the fragment is treated as visible and may load. Otherwise banner
        // autoplay is stopped so it does not run off screen.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
            stopAdapterLoading();
        }
    }

    /**
     * Pauses banner autoplay while the fragment is hidden. loadInvestInfo() turns it back on.
     */
    protected void stopAdapterLoading() {
        if (walletAdapter != null) {
            walletAdapter.setBannerAutoPlay(false);
        }
    }

    /**
     * Called from both onResume() and setUserVisibleHint(). Whichever call arrives after the view exists and getUserVisibleHint() holds
     * starts the query.
     */
    public void loadIfReady() {
        if (viewCreated && visibleToUser) {
            loadInvestInfo();
        }
    }

    /**
     * Asks for the first page (page 0, pageSize rows). The reply arrives in onResponse() under
     * "InvestInfo".
     */
    protected void loadInvestInfo() {
        ((InvestInteractor) interactor).queryInvestList(0, pageSize);
        if (walletAdapter != null) {
            walletAdapter.setBannerAutoPlay(true);
        }
    }

    @Override
    protected void preInit() {
        // Also set in onPermissionAllowed(), so the base class never loads on its own here.
        autoLoad = false;
    }


    @Override
    protected BaseControlAdapter createAdapter() {
        walletAdapter = new InvestWalletAdapter(R.layout.adapter_invest_detail_huo);
        return walletAdapter;
    }


    @Override
    protected void afterRecyclerInit() {
        // The header and footer are toggled: the first call adds each one, and a later call with
        // one already present removes it instead of adding a second.
        if (adapter.getHeaderCount() == 0) {
            adapter.addHeaderLayout(R.layout.fragment_invest_wallet_header);
        } else {
            adapter.removeHeader();
        }

        if (adapter.getFooterCount() == 0) {
            View view = new View(getActivity());
            // Only the width stays MATCH_PARENT, because the height is then overridden with the
            // dp_65 dimension. The result is a blank strip in colorF5F5F5 under the rows.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = ResUtil.getDimen(getActivity(), R.dimen.dp_65);
            view.setLayoutParams(params);
            view.setBackgroundColor(ResUtil.getColor(getActivity(), R.color.colorF5F5F5));
            adapter.addFooter(view);
        } else {
            adapter.removeFooter();
        }
    }

    protected void handleItemClick(BaseDataAdapter adapter, View view, int position, InvestAttrs attrs) {
        // Routes a click by the id of the view that was tapped inside a row. Several cases only
        // record an analytics event.
        switch (view.getId()) {
            case R.id.iv_help://问号H5文档
                UmengUtils.trackEvent(getActivity(), "B002");

                // The help page needs both a plan and a non-empty help url. It also receives the
                // customer-service phone from the plan.
                if (null == investInfo || TextUtils.isEmpty(investInfo.getHelpUrl())) {
                    break;
                }

                intent.setClass(context, StaticHelpContentActivity.class);
                intent.putExtra("from", "phone");
                intent.putExtra("serviceTel", investInfo.getKfMobile());
                intent.putExtra("url_name", "常见问题");
                intent.putExtra("url_content", investInfo.getHelpUrl());
                startActivity(intent);
                break;
            case R.id.rl_pd_tab:
            case R.id.ll_project_acount://在途项目数量
                if (null == investInfo) {
                    break;
                }
                // Both ids open the project list for the plan's product type. The shared intent
                // field is replaced with a fresh Intent here.
                intent = new Intent(context, InvestWalletProjectActivity.class);
                intent.putExtra("productType", investInfo.getProductType());
                startActivity(intent);
                break;
            case R.id.ll_invest_person://投资明细
                UmengUtils.trackEvent(context, "B007");

                // The person count is parsed as a number and must be above zero. For example, "0"
                // stops here and "3" opens the records. A non-numeric value makes parseDouble
                // throw.
                if (null == investInfo || TextUtils.isEmpty(investInfo.getPersonNum()) || !(0 < Double.parseDouble(investInfo.getPersonNum()))) {
                    break;
                }
                intent.setClass(context, InvestRecorderActivity.class);
                intent.putExtra("moneyManageID", investInfo.getMoneyManageId());
                intent.putExtra("productType", investInfo.getProductType());
                startActivity(intent);

                break;
            case R.id.ll_add_jqb:

                UmengUtils.trackEvent(context, "B020");
                break;
            case R.id.ll_drjx:
                UmengUtils.trackEvent(context, "B021");
                break;
            case R.id.ll_sqzc://申请转出
                UmengUtils.trackEvent(context, "B022");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_redeem://赎回
                // The event is recorded before the fast-click guard, so rapid taps are all tracked
                // but only the first goes on.
                UmengUtils.trackEvent(getActivity(), "B004");
                if (CommonUtil.isFastClick()) {
                    return;
                }
                //判断是否登录
                if (JiMeiApplication.isLoggedIn()) {
                    // The reply arrives as "IsRegister" and decides between the bind dialog and
                    // the redeem screen.
                    rechargeInteractor.isRegister();
                } else {
                    goToRegister();
                }
                break;
            case R.id.tv_invest://投资
                UmengUtils.trackEvent(getActivity(), "B005");
                onInvestClick();
                break;
        }
    }

    /**
     * Factory used by createParseTool(). Subclasses can override it to supply another parse tool.
     */
    protected InvestDeailWalletAttr createAttrs() {
        return new InvestDeailWalletAttr();
    }


    protected InvestInteractor createInvestInteractor() {
        // Factory used by createInteractor(). Whatever it returns is later cast to
        // InvestInteractor for every list query.
        return new InvestInteractor(this, this);
    }

    @Override
    public void onResponse(String url, JSONObject response) {
        // Replies are routed by their url key. Any other key is ignored.
        switch (url) {
            case "UserActivite"://账户激活
                BaseEntity baseEntity4 = new BaseEntity(response);
                if (baseEntity4.isSuccess()) {
                    String reqForm = response.optString("reqForm");
                    // A successful reply without reqForm does nothing and shows no hint.
                    if (TextUtils.isEmpty(reqForm)) {
                        break;
                    }
                    //账户激活WEB页面
                    CunGuanWebActivity.launch(context, reqForm, "账户升级");
                } else {
                    showHint(baseEntity4.getMessage());
                }
                break;
            case "BindAndRegister"://绑卡并激活
                BaseEntity baseEntity5 = new BaseEntity(response);
                if (baseEntity5.isSuccess()) {
                    String reqForm = response.optString("reqForm");
                    if (TextUtils.isEmpty(reqForm)) {
                        break;
                    }

                    //绑定银行卡
                    intent.setClass(context, SupportBankCardActivity.class);
                    intent.putExtra("reqForm", reqForm);
                    startActivity(intent);
                } else {
                    showHint(baseEntity5.getMessage());
                }
                break;
            case "IsRegister"://赎回是否注册 是否激活 是否绑定银行卡
                BaseEntity baseEntity6 = new BaseEntity(response);
                if (baseEntity6.isSuccess()) {
                    // Values "0" and "1" open the bind dialog with that code, "2" opens redeem,
                    // and any other value does nothing.
                    String result = response.optString("isRegister");
                    //isRegister://0.未绑卡1.未激活2.正常

                    if ("0".equals(result)) {
                        showBindDialog(result);
                    } else if ("1".equals(result)) {
                        //账户激活
                        showBindDialog(result);
                    } else if ("2".equals(result)) {//赎回
                        intent.setClass(context, RedeemActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showHint(baseEntity6.getMessage());
                }
                break;
            case "InvestInfo":
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The whole parsed list is handed to adapter position 0. Only the first entry of
                // the free list is used for rows and plan.
                InvestList investList = new InvestList(response);
                adapter.setItem(0, investList);

                List<InvestWalletEntiy> entityList = investList.getNewFreedList();
                // With an empty or missing list, the rows and investInfo keep their earlier
                // values.
                if (null == entityList || 0 >= entityList.size()) {
                    break;
                }

                InvestWalletEntiy investWalletEntiy = entityList.get(0);
                ArrayList<InvestAttrs> attrsList = investWalletEntiy.getProductList();

                walletAdapter.setData(attrsList);

                InvestEntiy moneyManagePlan = investWalletEntiy.getMoneyManagePlan();
                // investInfo is assigned before the null check, so a reply without a plan clears
                // it and leaves the button as it was.
                investInfo = moneyManagePlan;

                if (null == moneyManagePlan) {
                    break;
                }
                updateInvestButton();
                break;
        }
    }

    private void showBindDialog(final String result) {
        // Opens a dialog whose action button sends the request for the given code. Its replies
        // return as "BindAndRegister" or "UserActivite".
        BasePowfullDialog.Builder builder = new BasePowfullDialog.Builder(R.layout.dialog_is_bind, getActivity(), getChildFragmentManager())
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // swallow the back key so the dialog is only closed by its buttons
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                return true;
                            default:
                                return false;
                        }
                    }
                }).setStyle(R.style.dialogWindowAnim);

        BasePowfullDialog dialog = builder.create();
        dialog.setOnClickListener(R.id.tv_immi_kaitong, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" binds a card and registers, and "1" activates the account. Any other code
                // makes the button do nothing.
                if ("0".equals(result)) {
                    rechargeInteractor.bindAndRegister();
                } else if ("1".equals(result)) {
                    rechargeInteractor.queryUserActivity();
                }

            }
        }).setCloseButton(R.id.iv_close).show();
    }

    private void updateInvestButton() {
        // An empty or unknown ishow leaves the button unchanged. onInvestClick() relies on the
        // exact text "预约投资" set for "0".
        String ishow = investInfo.getIshow();
        if (TextUtils.isEmpty(ishow)) {
            return;
        }
        if ("0".equals(ishow)) {

            if (countdownSubscription != null) {
                // Stopping a running countdown keeps its ticks from overwriting the "预约投资" text.
                countdownSubscription.unsubscribe();
                countdownSubscription = null;
            }
            tv_invest.setEnabled(true);
            tv_invest.setText("预约投资");

            int color_white = Color.parseColor("#FFFFFF");
            tv_invest.setTextColor(color_white);

            tv_invest.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
            ll_btn.setBackgroundResource(R.drawable.bt_pressed_n_noangle);

        } else if ("1".equals(ishow)) {


            tv_invest.setEnabled(false);
            tv_invest.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);

            int color_white = Color.parseColor("#FFFFFF");
            tv_invest.setTextColor(color_white);

            ll_btn.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            // The button stays disabled until the countdown ends and a new query resets it.
            startCountdown(investInfo.getCountdown());

        }
    }

    /**
     * Shows a per-second countdown on the invest button and reloads the data when it ends.
     */
    private void startCountdown(final String countdown) {

        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }

        int sec = 0;
        try {
            // A value that cannot be parsed leaves sec at 0, so no countdown starts and the button
            // stays disabled.
            sec = Integer.valueOf(countdown);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sec > 0) {
            final int finalSec = sec;
            // The interval emits tick indices 0, 1, 2 and onward, with the first at once.
            // take(sec) stops after sec ticks. For example, with sec = 3 the ticks 0, 1 and 2
            // arrive at 0s, 1s and 2s and show 3, 2 and 1 seconds left. The stream completes right
            // after the third tick, so a remaining time of 0 is never shown.
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(sec).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    LoggerUtils.logFormatted("倒计时完成");

                    ((InvestInteractor) interactor).queryInvestList(0, pageSize);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    updateCountdown((Long) o);
                }

                public void updateCountdown(Long sec) {
                    // The remaining seconds are the start value minus the tick index.
                    // CommonUtil.formatDuration turns them into the text shown on the button.
                    String restTime = CommonUtil.formatDuration(finalSec - sec);

                    tv_invest.setText("开售倒计时(" + restTime + ")");
                }
            });
        }
    }

    /**
     * 点击投资事件
     */
    private void onInvestClick() {
        Intent intent = new Intent();
        //判断是否登录
        if (JiMeiApplication.isLoggedIn()) {
            // A logged-in user goes on only when the button shows "预约投资" and a plan exists. During
            // a countdown, or before data arrives, the tap does nothing.
            if (!tv_invest.getText().equals("预约投资") || null == investInfo) {
                return;
            }
            intent.setClass(context, InvestActivity.class);
            intent.putExtra("investEntiy", investInfo);
            startActivity(intent);
        } else {
            goToRegister();
        }
    }

    void goToRegister() {
        intent.setClass(context, RegisterActivity.class);
        // "invest" is stored in the application-wide defaultTab before the register screen opens.
        JiMeiApplication.defaultTab = "invest";
        startActivity(intent);
    }


    @Override
    protected void requestData() {
        ((InvestInteractor) interactor).queryInvestList(0, pageSize);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        // Returns null and supplies no no-data entity.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onCompleted() from sending a query after the fragment is gone.
        // Clearing rxManager stops the red-point listener.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    private void updateRedPoint(boolean visiable) {
        // Only switches between GONE and VISIBLE. A point that is INVISIBLE stays that way in both
        // cases.
        if (visiable && v_red_point.getVisibility() == View.GONE) {
            v_red_point.setVisibility(View.VISIBLE);
        } else if (!visiable && v_red_point.getVisibility() == View.VISIBLE) {
            v_red_point.setVisibility(View.GONE);
        }
    }
}

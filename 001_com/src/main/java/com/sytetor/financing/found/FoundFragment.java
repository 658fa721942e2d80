/*
 * Renders the discovery screen and routes its taps. initView sizes the banner and wires the click
 * handlers and deep-link events. Each time the fragment becomes visible, through onResume or
 * onHiddenChanged, it resets the banner and asks FoundPresenter for data, choosing the member or
 * guest request by the current login state. The presenter calls back showFound, which fills the
 * banner, sign reward, rate card count, service phone and bottom link, stores the about-us URL and
 * forwards two popup beans on the Rx bus. Entries that need an account send guests to
 * LoginActivity instead.
 */
package com.sytetor.financing.found;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.found.FoundEntity;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CallKf;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.banner.BannerHelper;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.found.active.LotteryActivity;
import com.sytetor.financing.found.calculate.CalculateInvestActivity;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.found.sign.SignActivity;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.smallelement.banner.ConvenientBanner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends AbsNetBaseFragment<FoundPresenter, FoundModel> implements FoundContact.View {

    public static String danmuHideShowKey = "danmu_hide_show";

    @BindView(R.id.ll_found_up)
    LinearLayout ll_found_up;

    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;
    @BindView(R.id.cb_lunbo)
    ConvenientBanner cb_lunbo;

    /**
     * Banner links currently shown; kept so updateBanner can skip resetting the carousel when a
     * reload brings the same links.
     */
    private ArrayList<HomeLink> bannerList;
    private BannerHelper bannerHelper;

    @BindView(R.id.ll_found_sign)
    LinearLayout ll_found_sign;
    @BindView(R.id.ll_found_addcard)
    LinearLayout ll_found_addcard;
    @BindView(R.id.ll_found_choujiang)
    LinearLayout ll_found_choujiang;
    @BindView(R.id.ll_found_calculate)
    LinearLayout ll_found_calculate;
    @BindView(R.id.ll_found_online)
    LinearLayout ll_found_online;
    @BindView(R.id.ll_found_about)
    LinearLayout ll_found_about;

    @BindView(R.id.tv_found_jiangli)
    TextView tv_found_jiangli;

    @BindView(R.id.tv_found_addcard)
    TextView tv_found_addcard;

    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_text)
    TextView tv_lottery_text;
    @BindView(R.id.tv_found_choujiang)
    TextView tv_found_choujiang;

    @BindView(R.id.tv_found_tel)
    TextView tv_found_tel;
    /**
     * Number shown in tv_found_tel and dialled from its dialog. It is only overwritten when a load
     * returns a non-empty number, so an empty one clears the text but keeps the earlier value
     * here.
     */
    private String serviceTel;

    @BindView(R.id.tv_flag_say)
    TextView tv_flag_say;

    @BindView(R.id.rl_control)
    RelativeLayout rl_control;
    @BindView(R.id.danmaku_view)
    XCDanmuView mDanmuView;
    @BindView(R.id.btn_switch)
    Button btn_switch;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.rl_danmu)
    RelativeLayout rl_danmu;

    //关于我们跳转页面地址
    private String aboutUsUrl;

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        //设置空白部分大小
        StatusBarCompatUtil.addPadding(ll_found_up, 0);
        //设置图片大小
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Banner height is the screen width converted to dp, times 0.6933333, truncated to an int
        // and converted back to px. For example, a width of 360 dp gives 249 dp.
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_banner.getLayoutParams();
        params.height = DisplayUtil.dip2px(getActivity(), (int) (DisplayUtil.px2dip(getActivity(), width) * 0.6933333f));
        fl_banner.setLayoutParams(params);

        bindClickEvents();
        //初始化banner
        bannerHelper = new BannerHelper(cb_lunbo, getActivity(), "found");
        // The danmu input bar is hidden at start, and nothing in this class shows it again.
        hideDanmu();   //隐藏弹幕

        registerSchemeEvents();
    }


    /**
     * All three handlers listen on the same event name and are told apart by the subject key
     * passed last. The sign-in and lottery deep links require login, while the calculator opens
     * for anyone.
     */
    private void registerSchemeEvents() {
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(JmAppFuntion.isLoggedIn(mContext)){
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(SignActivity.class);
                }else{
                    gotoLogin();
                }
            }
        }, "scheme_found_sign_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(JmAppFuntion.isLoggedIn(mContext)){
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(LotteryActivity.class);
                }else{
                    gotoLogin();
                }
            }
        }, "scheme_found_share_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ((AbsBaseHelperUtil) mHelperUtil).startAty(CalculateInvestActivity.class);
            }
        }, "scheme_found_measure_subject");

    }


    /**
     * Each tap first reports its own event code to UmengUtils and then opens its screen. Sign-in,
     * rate cards, lottery and online chat send guests to the login screen, while the calculator
     * and the about page never check login.
     */
    private void bindClickEvents() {
        RxViewUtil.clicks(mRxManager, ll_found_sign,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "C003");
                if(JmAppFuntion.isLoggedIn(mContext)){
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(SignActivity.class);
                }else{
                    gotoLogin();
                }
            }
        });
        RxViewUtil.clicks(mRxManager, ll_found_addcard,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "C007");
                if(JmAppFuntion.isLoggedIn(mContext)){
                    Bundle bundle = new Bundle();
                    bundle.putString("rate_card_type", "0");
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class, bundle);
                }else{
                    gotoLogin();
                }

            }
        });
        RxViewUtil.clicks(mRxManager, ll_found_choujiang,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "C011");
                if(JmAppFuntion.isLoggedIn(mContext)){
                    ((NetBaseHelperUtil) mHelperUtil).startAty(LotteryActivity.class);
                }else{
                    gotoLogin();
                }
            }
        });
        RxViewUtil.clicks(mRxManager, ll_found_calculate,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "C018");
                ((AbsBaseHelperUtil) mHelperUtil).startAty(CalculateInvestActivity.class);
            }
        });
        RxViewUtil.clicks(mRxManager, ll_found_online,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "C019");
                if(JmAppFuntion.isLoggedIn(mContext)){
                    CallKf.startChat(mContext);
                }else{
                    gotoLogin();
                }
            }
        });
        RxViewUtil.clicks(mRxManager, tv_found_tel,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The stored number is the dialog message, with cancel and call buttons. Only the
                // call button has a listener, and it dials serviceTel as it stands when pressed.
                DialogFactory.createMessageDialog(mContext, getChildFragmentManager(),serviceTel, null,
                        "取消", "呼叫", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallKf.callPhone(getActivity(), serviceTel);
                    }
                }, 0)
                .showDialog();
            }
        });
        RxViewUtil.clicks(mRxManager, ll_found_about,  new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "C020");
                Bundle bundle = new Bundle();
                bundle.putString("url_name", "关于我们");
                // aboutUsUrl holds whatever the latest showFound delivered.
                bundle.putString("url_content", aboutUsUrl);
                ((AbsBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
            }
        });
    }

    /**
     * @description:到登录页面登录
     */
    private void gotoLogin() {
        ((NetBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class);
    }

    /**
     * 隐藏弹幕控制器
     */
    private void hideDanmu() {
        rl_danmu.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Fragments switched with show/hide don't get onResume at each switch, so onHiddenChanged runs
     * the same show/pause split. onResume itself pauses instead of refreshing when the fragment is
     * currently hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshOnShow();
        } else {
            pauseOnHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshOnShow();
        } else {
            pauseOnHide();
        }
    }


    private boolean autoRefresh = true;
    private int index = 0;
    /**
     * Rewinds the banner to page 0 before reloading, so every return to this tab starts the
     * carousel at the first link and fetches the data again.
     */
    private void refreshOnShow() {
        if(bannerHelper!=null) {
            bannerHelper.setCurrentPage(0);
            bannerHelper.updateBannerState();
        }
        onShowExtra();
        loadFoundData();
    }

    /**
     * Stops the banner from scrolling while the fragment is out of sight, then runs the hide hook.
     */
    private void pauseOnHide() {
        if (bannerHelper!=null)
            bannerHelper.pauseBanner();
        onHideExtra();
    }

    /**
     * Login state is read at each call, so logging in or out between visits switches between the
     * member and guest endpoints.
     */
    public void loadFoundData() {
        //加载发现数据
        if (JmAppFuntion.isLoggedIn(mContext))
            mPresenter.loadFound();
        else
            mPresenter.loadNoLoginFound();
    }


    /**
     * Called by FoundPresenter with fresh or cached data, never with null, because the presenter
     * drops results whose data is null.
     */
    @Override
    public void showFound(FoundEntity entity) {
        updateBanner(entity);
        updateSignReward(entity);
        updateAddCardText(entity);
        updateServiceTel(entity);
        updateBottomLink(entity);
        aboutUsUrl = entity.getAboutUSURl();

        // Both popup beans are posted as received, null included; this class does not subscribe to
        // either event.
        MemberTaskPopBean memberTaskPopBean = entity.getMemberTaskPop();
        // 发送rxbus事件
        mRxManager.post("task_dialog_event", memberTaskPopBean, "task_dialog_event_subject");

        MemberAnniversaryVO memberAnniversaryVO = entity.getMemberAnniversaryVO();
        // 发送rxbus事件
        mRxManager.post("year_luck_dialog_event", memberAnniversaryVO, "year_luck_dialog_event_subject");
    }

    /**
     * Example: if getRateCard() returns "3", the text is "有3张未使用". Guests and empty counts get
     * blank text.
     */
    @SuppressLint("SetTextI18n")
    private void updateAddCardText(FoundEntity entity) {
        if (JmAppFuntion.isLoggedIn(mContext)) {
            if (!TextUtils.isEmpty(entity.getRateCard())) {
                tv_found_addcard.setText("有" + entity.getRateCard() + "张未使用");
            } else {
                tv_found_addcard.setText("");
            }
        } else {
            tv_found_addcard.setText("");
        }
    }

    /**
     * For members, the text depends on yesSignMoney parsed as a float. "2.5" shows "今日奖励2.5元", "0"
     * shows the not-signed text, and an empty value leaves the previous text as it was.
     */
    @SuppressLint("SetTextI18n")
    private void updateSignReward(FoundEntity entity) {
        if (!JmAppFuntion.isLoggedIn(mContext)){
            tv_found_jiangli.setText("今日还未签到");
        } else {
            if (!TextUtils.isEmpty(entity.getYesSignMoney())) {
                if (Float.parseFloat(entity.getYesSignMoney()) > 0) {
                    tv_found_jiangli.setText("今日奖励" + entity.getYesSignMoney() + "元");
                }else{
                    tv_found_jiangli.setText("今日还未签到");
                }
            }
        }
    }

    /**
     * Tolerates a null entity by clearing the text.
     */
    private void updateServiceTel(FoundEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getServiceTel())) {
            serviceTel = entity.getServiceTel();
            tv_found_tel.setText(serviceTel);
        } else {
            tv_found_tel.setText("");
        }
    }

    /**
     * The title and the link are checked separately. A link with no title gets a blank label, and
     * a title with no URL gets no click handler. The handler reads title and URL from entity when
     * tapped.
     */
    private void updateBottomLink(final FoundEntity entity) {
        if(entity!=null && entity.getBottomLink()!=null && !TextUtils.isEmpty(entity.getBottomLink().getTitle()))
            tv_flag_say.setText(entity.getBottomLink().getTitle());
        else
            tv_flag_say.setText("");

        if(entity!=null && entity.getBottomLink()!=null && !TextUtils.isEmpty(entity.getBottomLink().getUrl())){
            RxViewUtil.clicks(mRxManager, tv_flag_say,  new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    UmengUtils.trackEvent(mContext, "C020");
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", entity.getBottomLink().getTitle());
                    bundle.putString("url_content", entity.getBottomLink().getUrl());
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                }
            });
        }
    }


    /**
     * The carousel is reloaded only when nothing is showing yet or isBannerChanged reports a
     * difference, so a refresh with the same links doesn't restart it.
     */
    private void updateBanner(FoundEntity result) {
        if (result != null) {
            if (bannerList != null && bannerList.size() > 0) {
                if (isBannerChanged(bannerList, result.getBannerList())) {
                    bannerList = result.getBannerList();
                    bannerHelper.setLinks(bannerList);
                }
            } else {
                bannerList = result.getBannerList();
                bannerHelper.setLinks(bannerList);
            }
        }
    }

    /**
     * Compares only the list sizes and the icon of the first link, so [a,b,c] against [a,x,y]
     * counts as unchanged. An exception while comparing icons, such as a null icon, counts as
     * changed. Two empty lists count as unchanged.
     */
    private boolean isBannerChanged(List<HomeLink> bannerLinks, ArrayList<HomeLink> entityBannerList) {
        if (bannerLinks.size() != entityBannerList.size()) {
            return true;
        } else if (bannerLinks.size() > 0) {
            HomeLink homeLink0 = bannerLinks.get(0);
            HomeLink entityBanner0 = entityBannerList.get(0);
            try {
                boolean isChanged = !homeLink0.getIcon().equals(entityBanner0.getIcon());
                return isChanged;
            } catch (Exception e) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleGenericError(String type, ApiException e) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found;
    }


    /**
     * Empty hooks run from refreshOnShow and pauseOnHide, each right after the banner is handled.
     */
    private void onShowExtra() {


    }

    private void onHideExtra() {

    }


}

/*
 * Runs the app's main screen, where a container swaps among home, invest, discover and account
 * fragments under four radio buttons that act as one tab bar. Checking a button, by touch or
 * through selectTabButton, fires its listener, which clears the other buttons and calls switchTab
 * to show the fragment, restyle the status bar and record a tracking event. The account fragment
 * exists only while logged in, and onNewIntent or an Rx event adds or removes it, with the home
 * fragment rebuilt on login and logout. Rx events registered in initView show the task and
 * anniversary dialogs, switch tabs and react to a downloaded patch. The presenter's one-off
 * version check, started from extraInit, stores the VersionUpdate that the patch handler reads.
 */
package com.sytetor.financing.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.fragment.FragmentChangeManager;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.core.util.NetWorkUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;
import com.sytetor.financing.bean.start.update.VersionUpdate;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.app.JmAppParams;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.found.FoundFragment;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.home.HomeFragment;
import com.sytetor.financing.home.investmoney.tiyanjin.ExcptMoneyActivity;
import com.sytetor.financing.home.newtask.NewTaskActivity;
import com.sytetor.financing.invest.InvestNewFragment;
import com.sytetor.financing.mine.MineFragment;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.financing.start.update.UpdateContact;
import com.sytetor.financing.start.update.UpdateHelper;
import com.sytetor.financing.start.update.UpdateModel;
import com.sytetor.financing.start.update.UpdatePresenter;
import com.sytetor.smallelement.dialog.BasePowfullDialog;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the View of the update contract; mPresenter and mModel come from the base class and
 * are linked in initPresenter, after which the presenter reports back through showVersionUpdate.
 */
public class MainActivity extends AbsNetBaseActivity<UpdatePresenter, UpdateModel> implements UpdateContact.View {

    @BindView(R.id.container)
    FrameLayout mContainer;


    @BindView(R.id.view_bottom)
    View view_bottom;
    @BindView(R.id.rg_tab)
    LinearLayout rg_tab;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_invest)
    RadioButton rb_invest;
    @BindView(R.id.rb_found)
    RadioButton rb_found;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    FragmentManager fragmentManager;
    /**
     * Fragments in tab order: 0 home, 1 invest, 2 discover, and 3 account only when logged in at
     * startup. Later checks with fragments.contains(mineFragment) use this list to tell whether an
     * account tab already exists.
     */
    private List<Fragment> fragments;
    private FragmentChangeManager fragmentChangeManager;

    /**
     * Latest result of the version check; while it is null, a finished patch download triggers
     * nothing.
     */
    private VersionUpdate versionUpdate;

    /**
     * Account tab fragment; null while logged out, cleared on logout and recreated on login so
     * each session gets a fresh instance.
     */
    private MineFragment mineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Order matters here: fragments and the manager must exist and listeners must be attached
        // before selectTabButton(0), because checking rb_home fires its listener, which calls
        // switchTab and so fragmentChangeManager.showFragment.
        setStatusBarStyle(false);
        //初始化各Tab的fragment
        initFragments();
        initTabListeners();
        // Home is selected first, so an intent that asks for another tab overrides this default a
        // few lines later.
        selectTabButton(0);
        //注册Rx事件的监听/处理
        registerRxEvents();
        //处理跳转Intent 跳转到不同的Tab
        handleIntentSwitch(getIntent());
        //获取外网ip
        reportExternalIp();

    }


    /**
     * Builds the tab fragments. If the user is logged out at startup the list holds only three
     * entries, so index 3 has no fragment until login adds one.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        HomeFragment homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        InvestNewFragment investNewFragment = new InvestNewFragment();
        fragments.add(investNewFragment);
        FoundFragment foundFragment = new FoundFragment();
        fragments.add(foundFragment);
        if (JmAppFuntion.isLoggedIn(this)) {
            mineFragment = new MineFragment();
            fragments.add(mineFragment);
        }

        fragmentChangeManager = new FragmentChangeManager(fragmentManager, R.id.container, fragments, null);
    }


    /**
     * The buttons sit in a LinearLayout rather than a RadioGroup, so these listeners give them
     * radio behaviour. Each acts only on becoming checked, unchecks the other three and switches
     * to its own tab. The unchecks also fire listeners, but with isChecked false those do nothing,
     * so nothing recurses.
     */
    private void initTabListeners() {
        rb_home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_invest.setChecked(false);
                    rb_found.setChecked(false);
                    rb_mine.setChecked(false);
                    switchTab(0);
                }
            }
        });

        rb_invest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_home.setChecked(false);
                    rb_found.setChecked(false);
                    rb_mine.setChecked(false);
                    switchTab(1);
                }
            }
        });

        rb_found.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_invest.setChecked(false);
                    rb_home.setChecked(false);
                    rb_mine.setChecked(false);
                    switchTab(2);
                }
            }
        });

        rb_mine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_invest.setChecked(false);
                    rb_found.setChecked(false);
                    rb_home.setChecked(false);
                    switchTab(3);
                }
            }
        });

    }

    /**
     * 获取并缓存外网地址
     */
    private void reportExternalIp() {
        // Runs on a separate thread so the lookup never holds up initView. The result goes to the
        // preference cache under external_ip, overwriting any earlier value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String extranetIp = NetWorkUtil.getExtranetIp();
                CacheCoreFactory.getPreferenceCache(mContext).save("external_ip", extranetIp);

            }
        }).start();
    }


    /**
     * Index of the tab last actually shown. A refused account tap leaves it unchanged, so after
     * login onNewIntent can return to where the user was.
     */
    private int currentTab = 0;

    /**
     * Shows the fragment for the chosen index and sets per-tab chrome. The bottom view is hidden
     * only on the discover tab, and invest and discover use the isWhite status bar style. Indexes
     * outside 0–3 fall through and do nothing.
     */
    private void switchTab(int choseType) {
        switch (choseType) {
            case 0://首页
                currentTab = choseType;
                UmengUtils.trackEvent(mContext, "A001", "首页模块");
                view_bottom.setVisibility(View.VISIBLE);
                setStatusBarStyle(false);
                fragmentChangeManager.showFragment(choseType);
                break;
            case 1://出借
                currentTab = choseType;
                UmengUtils.trackEvent(mContext, "B000", "出借模块");
                view_bottom.setVisibility(View.VISIBLE);
                setStatusBarStyle(true);
                fragmentChangeManager.showFragment(choseType);
                break;
            case 2://发现
                currentTab = choseType;
                UmengUtils.trackEvent(mContext, "C001", "发现模块");
                view_bottom.setVisibility(View.GONE);
                setStatusBarStyle(true);
                fragmentChangeManager.showFragment(choseType);
                break;
            case 3://账户
                // The tracking event is recorded before the login check, so it counts taps even
                // when the user is sent to log in.
                UmengUtils.trackEvent(mContext, "D001", "账户模块");
                if (JmAppFuntion.isLoggedIn(mContext)) {
                    currentTab = choseType;
                    view_bottom.setVisibility(View.VISIBLE);
                    rg_tab.getBackground().setAlpha(245);
                    setStatusBarStyle(false);
                    fragmentChangeManager.showFragment(choseType);

                } else {
                    // For a logged-out user, opens login flagged as coming from the account tab,
                    // then re-checks the button of the fragment still on screen. This undoes the
                    // account button's checked state and reshows that tab through its listener.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_mine_tab", true);
                    startAty(LoginActivity.class, bundle);
                    selectTabButton(fragmentChangeManager.getCurrentPosition());
                }
                break;
        }
    }

    /**
     * 设置radiobutton选中
     */
    private void selectTabButton(int choseType) {
        // Clearing all four first means the target button always goes from unchecked to checked,
        // so its listener fires and switchTab runs even when the same tab is chosen again, for
        // example after onNewIntent rebuilt the fragments.
        rb_home.setChecked(false);
        rb_invest.setChecked(false);
        rb_found.setChecked(false);
        rb_mine.setChecked(false);
        switch (choseType) {
            case 0:
                rb_home.setChecked(true);
                break;
            case 1:
                rb_invest.setChecked(true);
                break;
            case 2:
                rb_found.setChecked(true);
                break;
            case 3:
                rb_mine.setChecked(true);
                break;
            // Any other index leaves every button unchecked and switches no fragment.
            default:
                break;
        }
    }

    /**
     * 注册Rx事件监听
     */
    private void registerRxEvents() {
        //任务弹出窗口功能
        mRxManager.on("task_dialog_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (null != o) {
                    if (o instanceof MemberTaskPopBean) {
                        MemberTaskPopBean bean = (MemberTaskPopBean) o;
                        String pop = bean.getPop();
                        // Shows the task dialog only when the event carries a MemberTaskPopBean
                        // whose pop field is exactly "1"; other objects, null and other values are
                        // ignored.
                        if (!StrOperationUtil.isEmpty(pop) && "1".equals(pop)) {//pop == 1
                            showTaskDialog(bean);
                        }
                    }

                }
            }
        }, "task_dialog_event_subject");

        //周年活动弹出窗口
        mRxManager.on("year_luck_dialog_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (null != o) {
                    if (o instanceof MemberAnniversaryVO) {
                        MemberAnniversaryVO vo = (MemberAnniversaryVO) o;
                        String popStatus = vo.getPopStatus();
                        // Shows the anniversary dialog only when popStatus is exactly "1".
                        if (!StrOperationUtil.isEmpty(popStatus) && "1".equals(popStatus)) {
                            showAnniversaryDialog(vo);
                        }
                    }

                }


            }
        }, "year_luck_dialog_event_subject");

        //热更新下的成功
        mRxManager.on("patch_down_result", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The event payload is unboxed directly as a boolean download result.
                boolean success = (boolean) o;
                PrintLog.e("patch_result", success + "");
                if (success) {
                    // Acts only when the version check has already stored a VersionUpdate with a
                    // patch status. "0" asks the user first and "1" ends the process at once; any
                    // other status does nothing.
                    if (versionUpdate != null
                            && !TextUtils.isEmpty(versionUpdate.getPatchStatus())) {
                        String patchStatus = versionUpdate.getPatchStatus();
                        if ("0".equals(patchStatus)) {
                            // The cancel button gets no listener, while confirm kills the process.
                            // The message is the update description converted from HTML to plain
                            // text.
                            BasePowfullDialog basePowfullDialog = DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(),
                                    versionUpdate.getTitle(),
                                    Html.fromHtml(versionUpdate.getDescription()).toString(),
                                    "取消", "确定", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //退出应用
                                            exitApp();
                                        }
                                    }, 0);

                            // Left-aligns the message text view inside the dialog so the
                            // multi-line update notes read from the left.
                            TextView textViewUpdateContent = (TextView) basePowfullDialog.getInsideView(R.id.tv_dialog_message);
                            textViewUpdateContent.setGravity(Gravity.LEFT);
                            basePowfullDialog.showDialog();
                        } else if ("1".equals(patchStatus)) {
                            exitApp();
                        }

                    }
                }

            }
        }, "patch_down_result_subject");


        // 切换底部Tab
        Consumer<Object> consumer = o -> {
            // The payload must be an Integer tab index. Selecting it goes through the button
            // listeners, so the fragment switch and login check in switchTab still apply.
            Integer index = (Integer) o;
            selectTabButton(index);

        };
        mRxManager.on("task_main_switch_tab_event", consumer,
                "task_main_switch_tab_subject");

        // 添加账户Tab
        Consumer<Object> consumerAddTabMine = o -> {
            // Adds the account fragment at index 3 only if none is currently in the list, so
            // repeated events do not create duplicates.
            if (null != fragmentChangeManager
                    && (mineFragment == null || !fragments.contains(mineFragment))) {
                mineFragment = new MineFragment();
                fragmentChangeManager.addFragment(mineFragment, 3);
            }

        };
        mRxManager.on("task_main_add_tab_mine_event", consumerAddTabMine,
                "task_main_add_tab_mine_subject");

    }


    /**
     * Kills this app's own process outright, with no activity finishing or cleanup.
     */
    private void exitApp() {
        int mypid = android.os.Process.myPid();
        android.os.Process.killProcess(mypid);
    }


    /**
     * 显示任务完成dialog
     */
    private void showTaskDialog(MemberTaskPopBean bean) {
        // Stays -1 if the count is null or not a number, which sends the dialog to the "remaining
        // tasks" wording below.
        int unTaskNum = -1;
        String unFinishTaskNum = bean.getUnFinishTaskNum();
        try {
            unTaskNum = Integer.parseInt(unFinishTaskNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String taskName = bean.getTaskName();
        String title = bean.getTitle();
        String taskCode = bean.getTaskCode();

        int taskDrawableId = R.mipmap.ic_newtask_sign;

        // Chooses the dialog icon by task code; xs_first_sign and any unknown code keep the
        // default sign icon.
        if ("xs_ktcg".equals(taskCode)) {//开通存管
            taskDrawableId = R.mipmap.ic_newtask_opened;
        } else if ("xs_first_invest".equals(taskCode)) {//首次出借
            taskDrawableId = R.mipmap.ic_newtask_investment;
        } else if ("xs_first_invite".equals(taskCode)) {//推荐好友
            taskDrawableId = R.mipmap.ic_newtask_invite;
        } else if ("xs_first_sign".equals(taskCode)) {//使用默认图标

        } else if ("xs_first_risk".equals(taskCode)) {//评测
            taskDrawableId = R.mipmap.ic_newtask_evaluation;
        }

        StringBuilder builder = new StringBuilder();
        // Builds HTML for the dialog body. With a count of "0" it shows the all-done message with
        // the award amount in red; with "2" it reads 还差 2 个任务 with the 2 in red. For an unparsable
        // count the raw string is still printed, because this branch appends getUnFinishTaskNum
        // rather than unTaskNum.
        if (unTaskNum == 0) {
            builder.append("已完成所有任务");
            builder.append("<br />");
            builder.append("获得");
            builder.append("<font color= '#F4584D'>");
            builder.append(bean.getAwardMoney() + "元");
            builder.append("</font>");
            builder.append("现金券奖励");
        } else {
            builder.append("还差");
            builder.append("<font color= '#F4584D'>");
            builder.append(bean.getUnFinishTaskNum());
            builder.append("</font>");
            builder.append("个任务可获得");
            builder.append("<br />");
            builder.append("现金券奖励");
        }

        // Full-screen dialog that cannot be dismissed by touching outside. The close icon cancels
        // it, and the look button opens the task list screen.
        BasePowfullDialog basePowfullDialog = new BasePowfullDialog.Builder(R.layout.dialog_newtast, mContext, getSupportFragmentManager())
                .setTextViewText(R.id.tv_new_task_title, title)
                .setTextViewText(R.id.tv_new_task_name, taskName)
                .setImageResId(R.id.img_new_task_logo, taskDrawableId)
                .setTextViewText(R.id.tv_new_task_look, "查看任务")
                .setDialogWidthForScreen(1.0)
                .setDialogHeightForScreen(1.0)
                .setCanCover(false)
                .builder().setViewClickCancel(R.id.iv_dialog_close).setViewOnClickListener(R.id.tv_new_task_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((NetBaseHelperUtil) mHelperUtil).startAty(NewTaskActivity.class);
                    }
                });

        TextView tvNewTastInfo = (TextView) basePowfullDialog.getInsideView(R.id.tv_new_task_scrib);
        // The body is set after building because it holds HTML that Html.fromHtml has to render.
        tvNewTastInfo.setText(Html.fromHtml(builder.toString()));
        basePowfullDialog.showDialog();
    }

    /**
     * 显示周年庆典dialog
     */
    private void showAnniversaryDialog(MemberAnniversaryVO vo) {

        // Captured for the click listener: a prize type of "1" opens the experience-money screen,
        // and any other value, null included, opens the rate card screen.
        String prizeType = vo.getPrizeType();
        BasePowfullDialog basePowfullDialog = new BasePowfullDialog.Builder(R.layout.dialog_year_celebrate, mContext, getSupportFragmentManager())
                .setTextViewText(R.id.tv_year_celebrate_title, vo.getTitle1())
                .setTextViewText(R.id.tv_year_celebrate_earn, vo.getTitle2())
                .setTextViewText(R.id.tv_year_celebrate_earn_scrb, vo.getTitle3())
                .setTextViewText(R.id.tv_year_celebrate_jiangli_type, vo.getTitle4())
                .setTextViewText(R.id.tv_year_celebrate_jiangli_earn, vo.getTitle5())
                .setTextViewText(R.id.tv_year_celebrate_jiangli_use_case, vo.getTitle6())
                .setDialogWidthForScreen(1.0)
                .setDialogHeightForScreen(1.0)
                .setCanCover(false)
                .builder().setViewClickCancel(R.id.iv_dialog_close)
                .setViewOnClickListener(R.id.bt_look_prize, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("1".equals(prizeType)) {
                            ((NetBaseHelperUtil) mHelperUtil).startAty(ExcptMoneyActivity.class);
                        } else {
                            ((NetBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class);
                        }
                    }
                })
                .setViewOnClickListener(R.id.bt_look_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the static web screen, using the first title as the page name and
                        // the link URL as its content.
                        Bundle bundle = new Bundle();
                        bundle.putString("url_name", vo.getTitle1());
                        bundle.putString("url_content", vo.getLinkUrl());
                        ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                    }
                });
        ImageView imgAniver = (ImageView) basePowfullDialog.getInsideView(R.id.img_year_celebrate_logo);
        // The banner image loads asynchronously from the VO's image URL after the dialog views
        // exist.
        GlideUtil.display(mContext, imgAniver, vo.getImageUr());
        basePowfullDialog.showDialog();
    }


    @Override
    public void initPresenter() {
        // Gives the presenter its model and this activity as the view. The version check in
        // extraInit depends on this link being made first.
        mPresenter.setMV(mModel, this);
    }

    @Override
    protected void extraInit() {
        super.extraInit();
        // Runs after the base class's extra setup, so the presenter is ready when the update check
        // starts.
        checkPatchUpdate();
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Double-press exit. The first press shows a toast and stamps the time, and a second press
        // within 2000 ms exits. For example, presses at 0 ms and 1500 ms exit, while presses at 0
        // ms and 2500 ms just show the toast again. Because the stamp starts at 0, the first press
        // always counts as a first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            //操作 最后一次按键操作到现在超过两秒
            if ((System.currentTimeMillis() - lastBackPressTime) > (2 * 1000)) {
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).showToast("再按一次退出程序");
                }
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Updates the start-run count before the app is killed, since nothing runs after
                // the kill.
                JmAppFuntion.countStartRuns(mContext);

                //用户按了两次退出 直接退出
                JmAppFuntion.killApp(mContext);
            }
            // Returns true to consume the back key, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds a status bar configuration for this activity; the two styles differ only in icon
     * type, 1 when isWhite is true and 2 otherwise.
     */
    private void setStatusBarStyle(boolean isWhite) {

        StatusBarCompatUtil.Builder builder = new StatusBarCompatUtil.Builder(MainActivity.this)
                .setSupportType(0);
        if (isWhite) {
            builder.setChangeIconType(1);
        } else {
            builder.setChangeIconType(2);
        }
        builder.builder().apply();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // On login, and only if no account fragment is present, it adds one at index 3 and swaps
        // in a new home fragment at index 0. It then shows the account tab if the intent came from
        // an account tap, otherwise the last tab shown. The shared loginStateChanged flag is
        // raised for other screens to read.
        boolean booleanExtra = intent.getBooleanExtra("login_success", false);
        if (booleanExtra) {//登录成功
            if (null != fragmentChangeManager
                    && (mineFragment == null || !fragments.contains(mineFragment))) {
                JmAppParams.getInstance().loginStateChanged = true;
                mineFragment = new MineFragment();
                fragmentChangeManager.addFragment(mineFragment, 3);
                fragmentChangeManager.removeFragment(0);
                fragmentChangeManager.addFragment(new HomeFragment(), 0);
                if (intent.getBooleanExtra("from_mine_tab", false)) {
                    selectTabButton(3);
                } else {
                    selectTabButton(currentTab);
                }
            }
        }
        booleanExtra = intent.getBooleanExtra("logout", false);
        // Also runs whenever the user is not logged in, even without a logout extra. It removes
        // the account tab, rebuilds home and returns to tab 0, and it raises the shared
        // login-state flag each time.
        if (booleanExtra || !JmAppFuntion.isLoggedIn(mContext)) {//登出
            if (null != fragmentChangeManager) {
                JmAppParams.getInstance().loginStateChanged = true;
                fragmentChangeManager.removeFragment(3);
                mineFragment = null;
                fragmentChangeManager.removeFragment(0);
                fragmentChangeManager.addFragment(new HomeFragment(), 0);
                selectTabButton(0);
            }
        }

        // A one-shot post-success destination read from preferences. investHome and investZhiTou
        // open the invest tab, and investZhiTou also asks the invest screen to switch to its
        // sub-tab 0. accountHome opens the account tab. The value is then cleared to an empty
        // string so it applies once.
        String successType = CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "successType");
        if (!TextUtils.isEmpty(successType)) {
            if ("investHome".equals(successType)) {
                selectTabButton(1);
            } else if ("investZhiTou".equals(successType)) {
                selectTabButton(1);
                mRxManager.post("task_invest_switch_tab_event", 0, "task_invest_switch_tab_subject");
            } else if ("accountHome".equals(successType)) {
                selectTabButton(3);
            }
            CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("successType", "");
        }

        // Runs last, so an explicit switchIndex in the intent wins over the tab choices made
        // above.
        handleIntentSwitch(intent);

    }


    /*--------------------------------处理外部意图的跳转----------------------------------------*/

    /**
     * 外部意图的跳转
     */
    private void handleIntentSwitch(Intent intent) {
        // Reads the requested tab and an optional Rx event. Without a switchIndex of 0 or more,
        // nothing happens and any event extras are ignored.
        int homeTab = intent.getIntExtra("switchIndex", -1);
        int rxEventType = intent.getIntExtra("type", -1);
        String eventTag = intent.getStringExtra("eventTag");
        String eventSubName = intent.getStringExtra("eventSubName");

        if (homeTab < 0) return;
        selectTabButton(homeTab);

        // For example, switchIndex 1, type 0 and eventTag "x" select the invest tab, then one
        // second later post an empty-string payload on "x" with eventSubName. The delay gives the
        // newly shown fragment time to register for the event.
        if (rxEventType >= 0 && eventTag != null) {

            // 延迟1秒后发送事件
            Observable.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            mRxManager.post(eventTag, "", eventSubName);
                        }
                    });
        }
    }


    /**
     * 检测版本是否有更新
     */
    private void checkPatchUpdate() {
        // Checks at most once while the shared needCheckUpdate flag stays false. The flag is
        // cleared right after the request, so recreating this activity does not check again.
        if (JmAppParams.getInstance().needCheckUpdate) {
            int appVersion = AppInfoUtil.getAppVersionCode(mContext);
            String lastPatchVersion = getLoadedPatchVersion();
            PrintLog.d("checkUpdate", "checkUpdate-->" + appVersion + "   lastPatchVersion-->" + lastPatchVersion);
            // Sends the loaded patch version as a string; "0" means no patch is loaded.
            mPresenter.checkVersionUpdate("" + lastPatchVersion);
            JmAppParams.getInstance().needCheckUpdate = false;
        }

    }

    /**
     * 获取补丁包的版本号
     */

    private String getLoadedPatchVersion() {
        // Reads the patchVersion entry from the patch package that Tinker has loaded, and keeps
        // "0" when no patch is loaded or no load result exists.
        String patchVersion = "0";
        Tinker tinker = Tinker.with(getApplicationContext());
        if (tinker.isTinkerLoaded()) {
            TinkerLoadResult tinkerLoadResult = tinker.getTinkerLoadResultIfPresent();
            if (tinkerLoadResult != null) {
                patchVersion = tinkerLoadResult.getPackageConfigByName("patchVersion");
            }
        }
        return patchVersion;
    }


    @Override
    public void showVersionUpdate(VersionUpdate versionUpdate) {
        // Stored before the update flow starts, so a later patch download result can read its
        // patch status and dialog text.
        this.versionUpdate = versionUpdate;
        new UpdateHelper(this, versionUpdate).start();
    }

    @Override
    public boolean handleException(String requestApi, ApiException e) {
        return false;
    }
}

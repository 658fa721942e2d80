/*
 * Hosts the app's four-tab main screen: a tab bar drives a FragmentChangeManager over the home,
 * invest, discover and account fragments. Each switch also records the tab index, adjusts the
 * container's bottom margin and restyles the status bar. The account fragment is created only if a
 * user is logged in at creation, and the account tab checks login and otherwise opens
 * registration. Other screens steer this one through event subscriptions, static pending fields
 * read in onResume, and a successType preference that onResume consumes once. Red dots on the
 * invest and account tabs follow a cached counter object and a value stored per phone number.
 */
package com.sytetor.financing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytetor.core.fragment.FragmentChangeManager;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.DotCacheBean;
import com.sytetor.financing.entity.TabEntity;
import com.sytetor.financing.entity.VersionUpdate;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.account.AccountFragment;
import com.sytetor.financing.main.account.password.gusterpwd.ScreenObserver;
import com.sytetor.financing.found.FoundFragment;
import com.sytetor.financing.main.home.HomeFragment;
import com.sytetor.financing.main.invest.InvestFragment;
import com.sytetor.financing.splash.UpdateInteractor;
import com.sytetor.financing.utils.AppManager;
import com.sytetor.financing.utils.MyToast;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.SPUtils;
import com.sytetor.financing.utils.StatusBarCompat;
import com.sytetor.financing.common.util.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class MainActivity extends AppActivity implements BaseSuccessResponseView, HomeFragment.toInvest {

    private ScreenObserver screenObserver;
    @InjectView(R.id.tab)
    CommonTabLayout mTabLayout;
    @InjectView(R.id.container)
    FrameLayout mContainer;
    @InjectView(R.id.view_bottom)
    View view_bottom;

    private List<Fragment> fragments;
    private List<String> fragmentTags;

    private FragmentChangeManager fragmentChangeManager;

    private int currentTabIndex;
    private int tabHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        onPermissionAllowed();
        screenObserver = new ScreenObserver(this);
        registerCloseDialogReceiver();
        setupTabs();
        // Fragments and tags must exist before the manager is built, because its constructor shows
        // index 0 immediately.
        initFragments();
        fragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.container, fragments, fragmentTags);
        //当界面显示完成后在设置 底部 MarginBottom 的值  获取tab 高度
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable runs after layout, when the bar has a height. The tabHeight
                // check is shared with onWindowFocusChanged, so whichever runs first sets the
                // margin and the other skips it.
                if (tabHeight == 0 && mTabLayout != null) {
                    tabHeight = mTabLayout.getHeight();
                    updateContainerMargin();
                }
            }
        });
        // The start tab comes from a static field that the account tab sets to account before
        // opening registration; any other value, null included, starts on home. The bottom view is
        // hidden only for the discover tab, as in the tab listener.
        String defaultTab = JiMeiApplication.defaultTab;
        if ("invest".equals(defaultTab)){
            switchToTab(1);
            view_bottom.setVisibility(View.VISIBLE);
        }else if ("found".equals(defaultTab)){
            switchToTab(2);
            view_bottom.setVisibility(View.GONE);
        }else if ("account".equals(defaultTab)){
            switchToTab(3);
            view_bottom.setVisibility(View.VISIBLE);
        }else {
            switchToTab(0);
            view_bottom.setVisibility(View.VISIBLE);
        }
        // The flag is cleared right after the version request, so later creations skip it unless
        // something sets it again; the reply arrives in onResponse.
        if (JiMeiApplication.splashEnabled){
            new UpdateInteractor(this, this).getBaseUrl();
            JiMeiApplication.splashEnabled = false;
        }
    }


    private void onPermissionAllowed() {
        rxManager.register("go_account", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Payloads are cast to String, so posting anything else to these events throws
                // ClassCastException.
                String data = (String) o;
                if ("go_mine".equals(data)) {
                    switchToTab(3);
                }

            }
        }, "go_account_subject");

        rxManager.register("go_invest", new Action1<Object>() {
            @Override
            public void call(Object s) {
                String data = (String) s;
                if ("jiqianbao".equals(data)) {
                    // switchTab(0) opens the invest tab on its inner page 0, not the home tab.
                    switchTab(0);

                }

            }
        }, "go_invest_subject");

        rxManager.register("dot_cache_refreshed_event", new Action1<Object>() {
            @Override
            public void call(Object s) {
                DotCacheBean dotCache = JiMeiApplication.getInstance().getDotCache();
                // The stored value is keyed by the current phone number and defaults to 0.
                int show_dot_num = (int) SPUtils.get(MainActivity.this, JiMeiApplication.getInstance().getCurrentPhone(), 0);
                if (dotCache != null) {
                    // The invest dot shows while the stored value is 0, the click count is 1 and
                    // the expose count is 0. Opening the invest tab with the dot visible sets
                    // exposeCount to 1 and reposts this event, so the same rule then hides it.
                    if (show_dot_num == 0 && dotCache.getClickCount() == 1 && dotCache.getExposeCount() == 0)

                        mTabLayout.showDot(1);
                    else mTabLayout.hideMsg(1);
                    // && binds tighter than ||, so tempCount == 1 alone shows the account dot
                    // whatever the other counts are; a stored value of 5 with tempCount 1 still
                    // shows it.
                    if (show_dot_num == 0 && dotCache.getClickCount() == 1 && dotCache.getPageCount() == 0 || dotCache.getTempCount() == 1)
                        mTabLayout.showDot(3);
                    else mTabLayout.hideMsg(3);
                }

            }
        }, "dot_cache_refreshed_main_subject");
    }

    private void setupTabs() {
        // Tab positions here must match the fragment order from initFragments, because both are
        // addressed by the same index.
        String[] mTitles = {"首页", "投资", "发现", "我的"};
        int[] mIconSelectIds = {R.mipmap.radio_home, R.mipmap.radio_invest, R.mipmap.radio_found, R.mipmap.radio_account};
        int[] mIconUnselectIds = {R.mipmap.radio_home_check, R.mipmap.radio_invest_check, R.mipmap.radio_found_check, R.mipmap.radio_account_check};
        ArrayList<CustomTabEntity> tabItems = new ArrayList<CustomTabEntity>();
        for (int i = 0; i < mTitles.length; i++) {
            tabItems.add(new TabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }
        mTabLayout.setTabData(tabItems);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        UmengUtils.trackEvent(MainActivity.this.context, "A001", "首页模块");
                        if (position < fragmentChangeManager.getCount()) {
                            switchToTab(0);
                            view_bottom.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        UmengUtils.trackEvent(MainActivity.this.context, "B000", "投资模块");
                        if (position < fragmentChangeManager.getCount()) {
                            switchToTab(1);
                            view_bottom.setVisibility(View.VISIBLE);
                        }
                        // The message view is visible only when the dot rule showed it, so the
                        // expose count is set only after the user has seen the dot.
                        if (mTabLayout.getMsgView(1).getVisibility() == View.VISIBLE) {
                            JiMeiApplication.getInstance().getDotCache().setExposeCount(1);
                            rxManager.post("dot_cache_refreshed_event", null);
                        }
                        break;
                    case 2:
                        UmengUtils.trackEvent(MainActivity.this.context, "C001", "发现模块");
                        if (position < fragmentChangeManager.getCount()) {
                            switchToTab(2);
                            view_bottom.setVisibility(View.GONE);
                        }
                        break;
                    case 3:

                        UmengUtils.trackEvent(MainActivity.this.context, "D001", "账户模块");
                        if (JiMeiApplication.isLoggedIn()) {
                            // The account fragment exists only if a user was logged in when this
                            // activity was created; otherwise the count is 3 and the tab does not
                            // switch.
                            if (position < fragmentChangeManager.getCount()) {
                                switchToTab(3);
                                view_bottom.setVisibility(View.VISIBLE);
                                // An alpha of 245 out of 255 leaves the bar slightly translucent,
                                // and no other branch in this class resets it.
                                mTabLayout.getBackground().setAlpha(245);
                                if (mTabLayout.getMsgView(3).getVisibility() == View.VISIBLE) {
                                    DotCacheBean dotCache = JiMeiApplication.getInstance().getDotCache();
                                    int show_dot_num = (int) SPUtils.get(MainActivity.this, JiMeiApplication.getInstance().getCurrentPhone(), 0);
                                    // Setting the page count marks the account dot as seen;
                                    // tempCount is left alone, so a dot shown because of it stays.
                                    if (dotCache != null && show_dot_num == 0 && dotCache.getClickCount() == 1 && dotCache.getPageCount() == 0) {
                                        JiMeiApplication.getInstance().getDotCache().setPageCount(1);
                                        rxManager.post("dot_cache_refreshed_event", null);
                                    }
                                }

                            }
                        } else {
                            // The library has already moved its selection to tab 3, so the
                            // previous index is restored before registration opens. defaultTab =
                            // account makes the next creation of this activity start on the
                            // account tab.
                            mTabLayout.setCurrentTab(currentTabIndex);
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this.context, RegisterActivity.class);
                            JiMeiApplication.defaultTab = "account";
                            startActivity(intent);
                        }

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fallback for when the posted runnable ran before the bar had a height; both paths stop
        // once tabHeight is non-zero.
        if (hasFocus && tabHeight == 0 && mTabLayout != null) {
            tabHeight = mTabLayout.getHeight();
            updateContainerMargin();
        }
    }

    /**
     * Changes the container's existing LayoutParams in place, so the new margin takes effect on
     * the next layout pass. Home and invest keep a bottom margin equal to the tab height, for
     * example 150 px, so their content ends above the bar, while other tabs use 0.
     */
    private void updateContainerMargin() {
        if (mContainer != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
            // 只有首页和投资页面需要留出 tabLayout 的位置
            if (currentTabIndex == 0 || currentTabIndex == 1) {
                // Until the bar has been measured the margin is left unchanged, so early switches
                // to tab 0 or 1 change nothing.
                if (tabHeight != 0) {
                    params.setMargins(0, 0, 0, tabHeight);
                }
            } else {
                params.setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * 切换到指定Tab Fragment
     */
    private void switchToTab(int index) {
        // showFragment ignores an index beyond its list, while the steps below still update the
        // tab bar, the index and the status bar.
        fragmentChangeManager.showFragment(index);
        mTabLayout.setCurrentTab(index);
        currentTabIndex = index; // 记录当前位置
        // 更新 MainActivity 容器的底部边距
        updateContainerMargin();

        // 根据不同的 Tab 显示不同状态的状态栏
        switch (index) {
            case 0: // 首页
                updateStatusBar(false);
                break;
            case 1: // 投资页面
                updateStatusBar(true);
                break;
            case 2: // 发现页面
                updateStatusBar(true);
                break;
            case 3: // 账户页面
                updateStatusBar(true);
                break;
        }
    }


    private void initFragments() {
        // 初始化 Fragment
        fragments = new ArrayList<Fragment>();
        fragmentTags = new ArrayList<String>();

        // This order fixes the indexes used throughout the class: 0 home, 1 invest, 2 discover, 3
        // account; each tag is the class's simple name.
        HomeFragment fragment1 = new HomeFragment();
        fragments.add(fragment1);
        fragmentTags.add(HomeFragment.class.getSimpleName());

        InvestFragment fragment2 = new InvestFragment();
        Bundle bundle = new Bundle();
        // init_position 0 is the default inner page; switchTab replaces this bundle if it runs
        // before the fragment is added.
        bundle.putInt("init_position", 0);
        fragment2.setArguments(bundle);
        fragments.add(fragment2);
        fragmentTags.add(InvestFragment.class.getSimpleName());


        FoundFragment fragment3 = new FoundFragment();
        fragments.add(fragment3);
        fragmentTags.add(FoundFragment.class.getSimpleName());

        // Without a login at creation the list keeps three entries for this activity's lifetime,
        // so index 3 resolves to no fragment.
        if (JiMeiApplication.isLoggedIn()) {
            AccountFragment fragment4 = new AccountFragment();
            fragments.add(fragment4);
            fragmentTags.add(AccountFragment.class.getSimpleName());
        }
    }


    @Override
    public void switchTab(final int position) {

        // Relies on index 1 holding the InvestFragment added in initFragments.
        final InvestFragment investFragment = (InvestFragment) fragments.get(1);
        if (investFragment.isAdded()) {
            switchToTab(1);
            // Once the fragment is attached, its inner page is selected 100 ms after the tab
            // switch. Before attachment, the position travels in the fragment's arguments instead.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    investFragment.selectTab(position);
                }
            };
            handler.sendEmptyMessageDelayed(0, 100);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("init_position", position);
            // The new bundle is set before switchToTab adds the fragment, replacing the default
            // init_position of 0.
            fragments.get(1).setArguments(bundle);
            switchToTab(1);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果两次返回键的时间间隔大于 2000 毫秒
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                MyToast.show(getApplicationContext(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {// 两次按键时间间隔小于2秒，退出应用程序
                JiMeiApplication.increaseRunTime();
                AppManager.getInstance().exitApp(context);
            }
            // Consuming the key means the default back handling never runs for this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    long lastBackPressTime = 0;
    /**
     * Static so another screen can fill them through setPendingResult before this activity
     * resumes; openStaticHelp sets pendingCode to -1, so the help page opens only once per
     * request.
     */
    static String pendingName, pendingContent;
    static int pendingCode = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; only code 200 opens the help page, and every call consumes the
        // pending code.
        openStaticHelp(pendingCode, pendingName, pendingContent);
        // successType is one-shot: investHome picks tab 1 and accountHome picks tab 3, and the
        // value is cleared to an empty string so later resumes ignore it.
        String successType = (String) Preference.getInstance().get("successType", "");
        if (!TextUtils.isEmpty(successType)) {
            if ("investHome".equals(successType)) {
                switchToTab(1);
            } else if ("accountHome".equals(successType)) {
                switchToTab(3);
            }
            Preference.getInstance().put("successType", "");
        }
    }

    /**
     * The finally block resets pendingCode even when starting the activity fails, so a failed
     * request is not retried on the next resume.
     */
    public void openStaticHelp(int code, String name, String content) {
        try {
            switch (code) {
                case 200:
                    try {
                        Intent intent = new Intent(this, StaticHelpContentActivity.class);
                        intent.putExtra("url_name", name);
                        intent.putExtra("url_content", content);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } finally {
            pendingCode = -1;
        }
    }

    public static void setPendingResult(int code, String name, String content) {
        pendingCode = code;
        pendingName = name;
        pendingContent = content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the observer and receiver created in onCreate, releasing them when the
        // activity is destroyed.
        if (screenObserver != null) {
            screenObserver.stop();
        }
        if (innerReceiver != null) {
            unregisterReceiver(innerReceiver);
        }
    }

    protected InnerRecevier innerReceiver;

    /**
     * 注册关闭窗体接收器
     */
    private void registerCloseDialogReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        innerReceiver = new InnerRecevier();
        // Registered in onCreate and kept until onDestroy, so the receiver sees
        // close-system-dialog broadcasts while this screen is in the background.
        registerReceiver(innerReceiver, filter);
    }

    private class InnerRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //关闭窗体执行
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    // When system dialogs close because of the home key, the stored handPassword
                    // setting, default false, is copied into a static flag on the application.
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        JiMeiApplication.runTimeDisabled = (boolean) Preference.getInstance().get("handPassword", false);
                    }
                }
            }
        }
    }

    private VersionUpdate versionUpdate;

    @Override
    public void onResponse(String url, JSONObject msgObj) {
        // The dialog appears only for a successful reply with status 1; cancel has no listener,
        // and the update button passes the reply's URL to requestApkDownload.
        versionUpdate = new VersionUpdate(msgObj);
        if (versionUpdate.isSuccess() && "1".equals(versionUpdate.getStatus())) {
            DialogFactory.create(this, getSupportFragmentManager(), versionUpdate.getTitle(), versionUpdate.getDescription(), "取消", "更新", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestApkDownload(versionUpdate.getUrl());
                }
            }, 0).showDialog();
        }
    }

    private void updateStatusBar(boolean darkMode) {
        // Alpha 0 is used for both styles; the home tab also sets an explicit color with style 2,
        // while the other tabs set only style 1.
        StatusBarCompat.Builder builder = new StatusBarCompat.Builder(this).setAlpha(0);
        if (darkMode) {
            builder.setStyle(1);
        } else {
            builder.setColor(R.color.color026BB5)
                    .setStyle(2);
        }
        builder.build().apply(); // 更新状态栏
    }

}

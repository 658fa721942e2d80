package com.sytetor.financing.mine.set.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.log.PrintLog;
import com.sytetor.core.toast.ToastShow;
import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.DeviceInfoUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.start.update.VersionUpdate;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CallKf;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.update.UpdateContact;
import com.sytetor.financing.start.update.UpdateHelper;
import com.sytetor.financing.start.update.UpdateModel;
import com.sytetor.financing.start.update.UpdatePresenter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

import io.reactivex.functions.Consumer;

/**
 * The presenter and model type arguments tie this screen to the update-check flow, and
 * implementing UpdateContact.View lets the presenter deliver its result to showVersionUpdate.
 */
public class AboutActivity extends AbsNetBaseActivity<UpdatePresenter, UpdateModel>
        implements UpdateContact.View {

    /**
     * Last result from the presenter; it stays null until showVersionUpdate runs, and the
     * version-row click checks it before starting an update.
     */
    private VersionUpdate versionUpdate;
    /**
     * Set by AboutActivity_ViewBinding; tapping this row either starts an update or shows the
     * version toast.
     */
    @BindView(R.id.ll_version_update)
    LinearLayout ll_version_update;
    @BindView(R.id.rel_about_tel)
    RelativeLayout rel_about_tel;
    @BindView(R.id.rel_about_fuwu)
    RelativeLayout rel_about_fuwu;
    @BindView(R.id.rel_about_yinsi)
    RelativeLayout rel_about_yinsi;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_copyby)
    TextView tv_copyby;
    /**
     * Made visible only when the reported version code is greater than the installed one.
     */
    @BindView(R.id.tv_update_tip)
    TextView tv_update_tip;
    @BindView(R.id.tv_service_tel)
    TextView tv_service_tel;

    /**
     * Installed version code, set in initView so the hint check and the click handler compare
     * against the same value.
     */
    int currentVersionCode;
    /**
     * Parsed from the reported version string; it stays 0 until a non-empty version arrives, and 0
     * is never greater than a real installed code, so no update starts before then.
     */
    int latestVersionCode;

    /**
     * Read from the starting Intent; if either is null, tapping its row does nothing.
     */
    HomeLink serveLink;
    HomeLink realServerLink;

    /**
     * Passed in as the serviceTel extra; it is shown on screen and also dialed from the call
     * dialog.
     */
    String serviceTel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_found_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("关于")
                .setStatusBarIconType(1)
                .build();
        serviceTel = getIntent().getStringExtra("serviceTel");
        tv_service_tel.setText(serviceTel);
        serveLink = (HomeLink) getIntent().getSerializableExtra("serveLink");
        realServerLink = (HomeLink) getIntent().getSerializableExtra("realServerLink");
        currentVersionCode = AppInfoUtil.getAppVersionCode(this);
        tv_number.setText("V"+AppInfoUtil.getVersionName(this));
        // The year comes from the device clock when the screen opens, formatted with the
        // four-digit year pattern.
        tv_copyby.setText("© "+ DateUtil.getDateTime("yyyy")+" company.example");
        // Registers the row click handlers; they read the fields set above at click time, not now.
        showGestureEditIfNeeded();
    }

    @Override
    public void initPresenter() {
        // Hands the model and this view to the presenter so its update-check result reaches
        // showVersionUpdate.
        mPresenter.setMV(mModel, this);
    }


    @Override
    protected void extraInit() {
        // The update check is started only after the base class's own extra setup has run.
        super.extraInit();
        onMarkReadSuccess();
    }

    /**
     * Despite its name, this starts the update check: it passes the Tinker patch version to the
     * presenter, while the app version code is only logged.
     */
    private void onMarkReadSuccess() {
        int currentVersion = AppInfoUtil.getAppVersionCode(mContext);
        String lastPatchVersion = getPatchVersion();
        PrintLog.d("checkUpdate", "currentVersion-->" + currentVersion + "   lastPatchVersion-->" + lastPatchVersion);
        mPresenter.checkVersionUpdate(lastPatchVersion);
    }

    /**
     * Returns the version of the loaded Tinker patch, or "0" if none is loaded.
     */
    private String getPatchVersion() {
        // Returned unchanged when Tinker has loaded no patch or has no load result.
        String lastPatchVersion = "0";
        Tinker tinker = Tinker.with(getApplicationContext());
        if (!tinker.isTinkerLoaded()) {
            return lastPatchVersion;
        } else {
            TinkerLoadResult tinkerLoadResult = tinker.getTinkerLoadResultIfPresent();
            if (tinkerLoadResult == null) {
                return lastPatchVersion;
            } else {
                // Read from the loaded patch's package config under the patchVersion key.
                lastPatchVersion = tinkerLoadResult.getPackageConfigByName("patchVersion");
                return lastPatchVersion;
            }
        }
    }

        @Override
    public void showVersionUpdate(VersionUpdate versionUpdate) {
        this.versionUpdate = versionUpdate;
        // An empty version string leaves both the hint and latestVersionCode as they were.
        if(!TextUtils.isEmpty(this.versionUpdate.getVersion())){
            // Example: version "12" against an installed code of 10 gives 12 > 10, so the hint
            // shows; version "10" hides it.
            latestVersionCode = Integer.parseInt(this.versionUpdate.getVersion());
            if(latestVersionCode>currentVersionCode){
                tv_update_tip.setVisibility(View.VISIBLE);
            }else{
                tv_update_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Despite the name, this wires click handlers on the four rows through RxViewUtil and
     * mRxManager; each handler first records an analytics event under a fixed code.
     */
    public void showGestureEditIfNeeded() {
        RxViewUtil.clicks(mRxManager, ll_version_update, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext,"D030");
                // An update starts only when a result has arrived and its code is newer; in every
                // other case the toast shows the channel-tagged version text.
                if(versionUpdate!=null && latestVersionCode>currentVersionCode) {
                    new UpdateHelper(AboutActivity.this, versionUpdate).start();
                }else{
                    ToastShow.showShort(AboutActivity.this, hideRefresh());
                }
            }
        });
        RxViewUtil.clicks(mRxManager, rel_about_tel, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext,"D031");
                // The dialog shows the number as its message, and the non-null listener passed in
                // dials serviceTel.
                DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), serviceTel, null, "取消", "呼叫", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallKf.callPhone(AboutActivity.this,serviceTel);
                    }
                }, 0).showDialog();
            }
        });
        RxViewUtil.clicks(mRxManager, rel_about_fuwu, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext,"D032");
                // The link's title and URL are handed to StaticWebActivity under the url_name and
                // url_content keys.
                if(serveLink!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", serveLink.getTitle());
                    bundle.putString("url_content", serveLink.getUrl());
                    ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                }
            }
        });
        RxViewUtil.clicks(mRxManager, rel_about_yinsi, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext,"D033");
                // Works like the row above, but opens realServerLink.
                if(realServerLink!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", realServerLink.getTitle());
                    bundle.putString("url_content", realServerLink.getUrl());
                    ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Builds the current version text, prefixed by the install channel's tag.
     */
    public String hideRefresh() {
        // Channel codes 1 to 21 each pick a fixed prefix for the version name; any other code
        // returns the empty string set here.
        String version = "";
        int channel = DeviceInfoUtil.getChannel(this);
        if (1 == channel) {
            // Example: channel 2 with version name 1.2.3 gives 当前版本号：xm_1.2.3.
            version = "当前版本号：gf_" + AppInfoUtil.getVersionName(this);
        } else if (2 == channel) {
            version = "当前版本号：xm_" + AppInfoUtil.getVersionName(this);
        } else if (3 == channel) {
            version = "当前版本号：ali_" + AppInfoUtil.getVersionName(this);
        } else if (4 == channel) {
            version = "当前版本号：yyb_" + AppInfoUtil.getVersionName(this);
        } else if (5 == channel) {
            version = "当前版本号：sll_" + AppInfoUtil.getVersionName(this);
        } else if (6 == channel) {
            version = "当前版本号：mz_" + AppInfoUtil.getVersionName(this);
        } else if (7 == channel) {
            version = "当前版本号：op_" + AppInfoUtil.getVersionName(this);
        } else if (8 == channel) {
            version = "当前版本号：lx_" + AppInfoUtil.getVersionName(this);
        } else if (9 == channel) {
            version = "当前版本号：sg_" + AppInfoUtil.getVersionName(this);
        } else if (10 == channel) {
            version = "当前版本号：az_" + AppInfoUtil.getVersionName(this);
        } else if (11 == channel) {
            version = "当前版本号：yyh_" + AppInfoUtil.getVersionName(this);
        } else if (12 == channel) {
            version = "当前版本号：tb_" + AppInfoUtil.getVersionName(this);
        } else if (13 == channel) {
            version = "当前版本号：hw_" + AppInfoUtil.getVersionName(this);
        } else if (14 == channel) {
            version = "当前版本号：bd_" + AppInfoUtil.getVersionName(this);
        } else if (15 == channel) {
            version = "当前版本号：vv_" + AppInfoUtil.getVersionName(this);
        } else if (16 == channel) {
            version = "当前版本号：lq_" + AppInfoUtil.getVersionName(this);
        } else if (17 == channel) {
            version = "当前版本号：yy_" + AppInfoUtil.getVersionName(this);
        } else if (18 == channel) {
            version = "当前版本号：wo_" + AppInfoUtil.getVersionName(this);
        } else if (19 == channel) {
            version = "当前版本号：jf_" + AppInfoUtil.getVersionName(this);
        } else if (20 == channel) {
            version = "当前版本号：ls_" + AppInfoUtil.getVersionName(this);
        } else if (21 == channel) {
            version = "当前版本号：mmy_" + AppInfoUtil.getVersionName(this);
        }
        return version;
    }


}

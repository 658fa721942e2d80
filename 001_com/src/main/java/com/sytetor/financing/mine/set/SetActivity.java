/*
 * Shows the account settings screen, filled from the serialized AccountInfo in the Intent extra
 * "accountInfo". Rows for name, ID card and phone are hidden when their value is empty, and the
 * agreement row appears only when an agreement URL exists. The click handlers bound in
 * showGestureEditIfNeeded, and also onActivityResult, use the UpLoadUtil that extraInit creates.
 * Tapping the agreement row asks for storage read permission, downloads the PDF into the cache
 * directory under a name made from the URL's MD5, and gives it to a PDF viewer as a content URI.
 * Logout asks for confirmation, sends the presenter's request, clears local login state and
 * returns to MainActivity.
 */
package com.sytetor.financing.mine.set;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.DownloadProgressCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.core.util.FileUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.account.AccountInfo;
import com.sytetor.financing.bean.mine.set.LogoutResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.util.UpLoadUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.set.about.AboutActivity;
import com.sytetor.financing.mine.set.password.PasswordManagerActivity;
import com.sytetor.financing.mine.set.wx.OfficalWXActivity;
import com.sytetor.financing.start.MainActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * 设置页面
 */
public class SetActivity extends AbsNetBaseActivity<SetPresenter, SetModel> implements UpLoadUtil
        .UpLoadSuccessListener, SetContact.View {

    @BindView(R.id.im_account_touxiang)
    ImageView                                              im_account_touxiang;     //头像
    @BindView(R.id.rel_account_name)
    RelativeLayout                                         rel_account_name;        //姓名
    @BindView(R.id.tv_account_name)
    TextView                                               tv_account_name;
    @BindView(R.id.view_account_name)
    View                                                   view_account_name;
    @BindView(R.id.rel_account_idcard)
    RelativeLayout                                         rel_account_idcard;   //身份证
    @BindView(R.id.tv_account_idcard)
    TextView                                               tv_account_idcard;
    @BindView(R.id.view_account_idcard)
    View                                                   view_account_idcard;
    @BindView(R.id.rel_account_phone)
    RelativeLayout                                         rel_account_phone;   //手机号
    @BindView(R.id.tv_account_phone)
    TextView                                               tv_account_phone;
    @BindView(R.id.rel_account_pwd)
    RelativeLayout                                         rel_account_pwd;           //登录密码
    @BindView(R.id.rel_account_ele)
    RelativeLayout                                         relAccountEle;             //电子协议
    @BindView(R.id.rel_account_weixin)
    RelativeLayout                                         rel_account_weixin;        //关注微信
    @BindView(R.id.rel_account_about)
    RelativeLayout                                         rel_account_about;        //关于我们
    @BindView(R.id.tv_number)
    TextView                                               tv_number;        //版本号
    @BindView(R.id.tv_account_exit)
    TextView                                               tv_account_exit;          //退出
    /**
     * Created in extraInit. The avatar click calls its selectImage, and onActivityResult forwards
     * results to it, so both need extraInit to have run first.
     */
    private                                                UpLoadUtil upLoadUtil;
    /**
     * Null when the Intent carries no "accountInfo" extra; extraInit then leaves every row as the
     * layout declares it.
     */
    private AccountInfo accountInfo;//用户信息
    /**
     * Set by onUpLoadSuccess. extraInit shows it once in place of the server image, then clears
     * it.
     */
    private String      uploadedImgPath;//上传图片的头像地址

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Read before the content view is set, so it is ready when extraInit fills the rows.
        accountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("设置")
                .build();
        // Binds the click handlers for the avatar, password, agreement, weixin, logout and about
        // rows.
        showGestureEditIfNeeded();
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void extraInit() {
        // For a version name of 1.2.0 this shows "V1.2.0".
        tv_number.setText("V" + AppInfoUtil.getVersionName(this));
        // 初始化图片上传工具
        upLoadUtil = new UpLoadUtil(this, im_account_touxiang);
        // With this listener set, onUpLoadSuccess receives the path of a newly uploaded avatar.
        upLoadUtil.setUpLoadSuccessListener(this);
        // The name, ID card and phone checks below call getAccountResponse() without a null check,
        // so they assume it is non-null whenever accountInfo is.
        if (accountInfo != null) {
            //姓名
            if (StrOperationUtil.isEmpty(accountInfo.getAccountResponse().getName())) {
                // The extra view that belongs to the row is hidden with it. The phone row has no
                // such view.
                rel_account_name.setVisibility(View.GONE);
                view_account_name.setVisibility(View.GONE);
            } else {
                tv_account_name.setText(accountInfo.getAccountResponse().getName());
            }
            //身份证
            if (StrOperationUtil.isEmpty(accountInfo.getAccountResponse().getIdCard())) {
                rel_account_idcard.setVisibility(View.GONE);
                view_account_idcard.setVisibility(View.GONE);
            } else {
                tv_account_idcard.setText(accountInfo.getAccountResponse().getIdCard());
            }
            //手机号
            if (StrOperationUtil.isEmpty(accountInfo.getAccountResponse().getPhone())) {
                rel_account_phone.setVisibility(View.GONE);
            } else {
                tv_account_phone.setText(accountInfo.getAccountResponse().getPhone());
            }
            //头像
            if (!StrOperationUtil.isEmpty(uploadedImgPath)) {
                //如果用户又上传了头像
                if (upLoadUtil != null) {
                    upLoadUtil.showImage(uploadedImgPath);
                }
                uploadedImgPath = null;
            } else {
                // A path from a fresh upload takes priority. Otherwise the server's image path is
                // shown, and only when the account response exists.
                if (upLoadUtil != null && accountInfo.getAccountResponse() != null) {
                    upLoadUtil.showImage(accountInfo.getAccountResponse().getImgPath());
                }
            }
            // The row is visible only with a non-empty agreement URL. downloadContract is reached
            // only from this row, so it always gets that URL.
            if (!StrOperationUtil.isEmpty(accountInfo.getCfcaAgreement())) {
                relAccountEle.setVisibility(View.VISIBLE);
            } else {
                relAccountEle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定各条目的点击事件
     */
    private void showGestureEditIfNeeded() {
        // selectImage is called on the upLoadUtil built in extraInit. A tap before extraInit has
        // run would reach a null field.
        RxViewUtil.clicks(mRxManager, im_account_touxiang, new Consumer() {
            @Override
            public void accept(Object o) {
                upLoadUtil.selectImage();
            }
        });
        RxViewUtil.clicks(mRxManager, rel_account_pwd, new Consumer() {
            @Override
            public void accept(Object o) {
                // Records event code D021, then opens the password manager screen.
                UmengUtils.trackEvent(mContext, "D021");
                mHelperUtil.startAty(PasswordManagerActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, relAccountEle, new Consumer() {
            @Override
            public void accept(Object o) {
                // Permission is requested again on every tap. requestEach emits one Permission
                // result for the single storage permission asked for.
                RxPermissions rxPermission = new RxPermissions(SetActivity.this);
                rxPermission
                        .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                // Granted: download the PDF or open the cached copy. Denied while
                                // a rationale can still be shown: only logged, so the next tap
                                // asks again. Denied for good: a dialog about storage permission
                                // is shown instead.
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                    downloadContract(accountInfo.getCfcaAgreement());

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    PrintLog.d("rxPermission", permission.name + " is denied. More info should be provided.");
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    PrintLog.d("rxPermission", permission.name + " is denied.");
                                    DialogFactory.createStoragePermissionDialog(mContext, getSupportFragmentManager())
                                            .showDialog();
                                }
                            }
                        });
            }
        });
        RxViewUtil.clicks(mRxManager, rel_account_weixin, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D026");
                mHelperUtil.startAty(OfficalWXActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, tv_account_exit, new Consumer() {//登出
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D004");
                // Only the second button, "退出", has a listener. The first gets null and runs no
                // logout step.
                DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), "提示", "您确定要退出？", "取消", "退出", null, new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退出
                                mPresenter.logout();
                                JmAppFuntion.logout(SetActivity.this);
                                //跳转到第一页
                                Bundle b = new Bundle();
                                // MainActivity receives "logout" = true in its extras. The bundle
                                // and the flag true are passed to startAty.
                                b.putBoolean("logout", true);
                                startAty(MainActivity.class, b, true);
                            }

                        }
                        , 0).showDialog();
            }
        });
        RxViewUtil.clicks(mRxManager, rel_account_about, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D029");//关于我们
                // The about screen opens only when a customer service number exists; otherwise the
                // tap does nothing. It also receives the two link objects taken from accountInfo.
                if (accountInfo!=null && accountInfo.getAccountResponse()!=null && !TextUtils.isEmpty
                            (accountInfo.getAccountResponse().getKfMobile())){
                    Bundle b = new Bundle();
                    b.putString("serviceTel",accountInfo.getAccountResponse().getKfMobile());
                    b.putSerializable("serveLink",accountInfo.getServeLink());
                    b.putSerializable("realServerLink",accountInfo.getRealServerLink());
                    mHelperUtil.startAty(AboutActivity.class,b);
                }
            }
        });
    }

    /**
     * Keeps one cached PDF per URL. The file name is the URL's MD5 plus "contract.pdf", so a
     * repeat tap for the same URL opens the existing file without downloading again. A zero-length
     * file counts as a broken earlier download and is removed, so it is fetched again.
     */
    public void downloadContract(String url) {
        String filePath = FileUtil.getCacheDir(this);
        //文件名根据url地址MD5生成
        String fileName = StrOperationUtil.md5(url) + "contract.pdf";
        //首先检测文件下载否
        final File file = new File(filePath + fileName);
        //下载未完全删除
        if (file.exists() && file.length() == 0) {
            file.delete();
        }
        if (!file.exists()) {
            // Only failure, shown as a toast, and completion, which opens the file, are handled.
            // The start and progress callbacks do nothing.
            EasyHttp.downLoad(url)
                    .savePath(filePath)
                    //指定文件名，不指定默认从服务器的响应头获取。
                    .saveName(fileName)
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            mHelperUtil.showToast("下载合同失败");
                        }

                        @Override
                        public void onComplete(String path) {
                            //下载完成，打开
                            openContract(file.getAbsolutePath());
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void update(long progress, long total, boolean isDone) {

                        }
                    });
        } else {
            //有缓存的
            openContract(file.getAbsolutePath());
        }

    }

    /**
     * First asks the package manager whether any activity handles the type "application/pdf". If
     * one does, the file is passed through the FileProvider authority as a content URI instead of
     * a file path. If none does, a dialog offers to open an app store page for a reader.
     */
    private void openContract(String path) {
        File file = new File(path);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType("application/pdf");
        List<ResolveInfo> resolvedeInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolvedeInfoList != null && resolvedeInfoList.size() > 0) {
            //修复Android7.0对file问题
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.sytetor.financing.fileprovider", file);

            Intent intents = new Intent();
            intents.setAction(Intent.ACTION_VIEW);
            // The URI grants let the receiving viewer open the content URI that the FileProvider
            // issued.
            intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intents.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intents.setDataAndType(apkUri, "application/pdf");
            startActivity(intents);
        } else {
            DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), "提示", "请下载阅读器", "取消", "确定", null, new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a device with no app store, startActivity throws
                    // ActivityNotFoundException. It is only printed, and nothing else happens.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        //没有应用市场的情况
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0).showDialog();
        }
    }


    @Override
    public void onUpLoadSuccess(String imgPath) {
        // Only stores the path; nothing is redrawn here.
        uploadedImgPath = imgPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the picker that selectImage started deliver its result to UpLoadUtil. The null
        // check covers a result that arrives before extraInit has created it.
        if (upLoadUtil != null) {
            upLoadUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Left empty. When this result arrives, the screen has already cleared local login state and
     * started MainActivity.
     */
    @Override
    public void onLogoutResult(LogoutResult result) {

    }

    @Override
    protected boolean interceptException(String tag, ApiException e) {
        // Returns true for every tag and exception, including the "ExitLogin" error that the
        // presenter passes on.
        return true;
    }
}

/*
 * Shows the details of one investment record, opens its contract as a PDF and links to its related
 * images. onCreate sets the title and reads the "flag", "matchedId" and "moneyManageId" extras,
 * then asks InvestMoneyInteractor for the free-type detail (flag "hqlc") or the term detail. The
 * answer comes back through onResponse, fills the text views and keeps the image URL list. Tapping
 * the contract row asks for storage read permission; onPermissionGranted then builds a signed URL,
 * a background thread downloads the PDF into the cache directory, and MyHandler opens it on the
 * main thread.
 */
package com.sytetor.financing.main.home.investingrecorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.InvestmenDetailInfo;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.home.investmoney.InvestMoneyInteractor;
import com.sytetor.financing.utils.CacheStorage;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * DES:投记本详情的界面
 */
public class InvestingRecorderDetailActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {
    /**
     * These fields are set by ButterKnife.inject in onCreate; they are null before that call and
     * after the injector's reset.
     */
    @InjectView(R.id.tv_invsting_project_scrib)
    TextView tv_invsting_project_scrib;
    @InjectView(R.id.tv_invsting_project_name)
    TextView tv_invsting_project_name;
    @InjectView(R.id.tv_invsting_project_order)
    TextView tv_invsting_project_order;
    @InjectView(R.id.tv_invsting_project_money)
    TextView tv_invsting_project_money;
    @InjectView(R.id.tv_invsting_project_week)
    TextView tv_invsting_project_week;
    @InjectView(R.id.tv_invsting_project_exprite)
    TextView tv_invsting_project_exprite;
    @InjectView(R.id.rel_look_contront)
    RelativeLayout rel_look_contront;
    @InjectView(R.id.rel_relative_data)
    RelativeLayout rel_relative_data;

    /**
     * Comes from the "matchedId" extra. It selects the free-type detail and is also the contract
     * id in buildContractUrl, whatever the flag is.
     */
    String matchedId;
    /**
     * Only the exact value "hqlc" takes the free-type branches; any other value, null included,
     * takes the term branches.
     */
    String flagType;
    String moneyManageId;
    /**
     * Set only by a successful showInvestDetail, so it stays null until the detail has loaded. It
     * is passed as-is to RelatedDataActivity.
     */
    List<String> relatedImageUrls;
    /**
     * The download thread posts its result here, so opening the PDF or showing a hint runs on the
     * thread that created the activity.
     */
    MyHandler handler = new MyHandler(InvestingRecorderDetailActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_investing_recorder_detail);
        // Injection must come before loadInvestDetail, which sets click listeners on the injected
        // rows.
        ButterKnife.inject(this);
        // Must run before loadInvestDetail, because the flag and ids it reads from the intent
        // decide which request is sent.
        onPermissionAllowed();
        loadInvestDetail();
    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("项目详情")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        flagType = getIntent().getStringExtra("flag");
        matchedId = getIntent().getStringExtra("matchedId");
        moneyManageId = getIntent().getStringExtra("moneyManageId");
    }

    /**
     * DES:查看投记本项目详情
     */
    void loadInvestDetail() {
        // The activity is passed both as the context and as the response view, so the result
        // arrives in onResponse.
        InvestMoneyInteractor interactor = new InvestMoneyInteractor(InvestingRecorderDetailActivity.this, InvestingRecorderDetailActivity.this);
        //判断是否为活期理财 (是调用这个接口)
        if ("hqlc".equals(flagType)) {
            interactor.loadInvestDebtsFree(matchedId);
        } else {
            //定期理财
            interactor.loadInvestDebtsTerm(moneyManageId);
        }
        // The listeners are attached as soon as the request is sent, without waiting for its
        // result; a tap before the result arrives sees relatedImageUrls still null.
        rel_look_contront.setOnClickListener(InvestingRecorderDetailActivity.this);
        rel_relative_data.setOnClickListener(InvestingRecorderDetailActivity.this);

    }

    @Override
    public void onClick(View v) {
        // Each row logs a different analytics event for each flag. The action behind it is skipped
        // when CommonUtil.isFastClick reports a rapid repeat tap, but the event is still logged.
        switch (v.getId()) {
            case R.id.rel_look_contront:
                //查看合同的事件统计
                if ("hqlc".equals(flagType)) {
                    UmengUtils.trackEvent(InvestingRecorderDetailActivity.this, "A017");
                } else {
                    UmengUtils.trackEvent(InvestingRecorderDetailActivity.this, "A021");
                }
                if (!CommonUtil.isFastClick()) {
                    // Only the permission check starts here; the contract is opened from
                    // onPermissionGranted.
                    requestReadStoragePermission();
                }
                break;
            case R.id.rel_relative_data:
                if ("hqlc".equals(flagType)) {
                    UmengUtils.trackEvent(InvestingRecorderDetailActivity.this, "A018");
                } else {
                    UmengUtils.trackEvent(InvestingRecorderDetailActivity.this, "A022");
                }
                if (!CommonUtil.isFastClick()) {
                    Intent intent = new Intent(InvestingRecorderDetailActivity.this, RelatedDataActivity.class);
                    Bundle bundle = new Bundle();
                    // If the detail has not loaded successfully, the list is null and the extra
                    // carries null.
                    bundle.putStringArrayList("pageParams", (ArrayList<String>) relatedImageUrls);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResponse(String requestId, JSONObject response) {
        // Both detail requests share the same rendering; any other request id is ignored.
        switch (requestId) {
            case "InvestDebtsFree":
            case "InvestDebtsTerm":
                showInvestDetail(response);
                break;
        }
    }

    void showInvestDetail(JSONObject jsonObject) {
        // The wrapper parses the raw response. On failure, the server's message is shown in a
        // dialog and none of the views change.
        InvestmenDetailInfo detailInfo = new InvestmenDetailInfo(jsonObject);
        if (detailInfo.isSuccess()) {
            // The project description is rendered as HTML and cleared when empty. Every other
            // field keeps the layout's existing text when its value is empty.
            if (!TextUtils.isEmpty(detailInfo.getProjectContext())) {
                tv_invsting_project_scrib.setText(Html.fromHtml(detailInfo.getProjectContext()));
            } else {
                tv_invsting_project_scrib.setText("");
            }
            if (!TextUtils.isEmpty(detailInfo.getCompanyName())) {
                tv_invsting_project_name.setText(detailInfo.getCompanyName());
            }
            if (!TextUtils.isEmpty(detailInfo.getPayintentPurpose())) {
                tv_invsting_project_order.setText(detailInfo.getPayintentPurpose());
            }
            if (!TextUtils.isEmpty(detailInfo.getProjectMoney())) {
                // Units are appended to the raw values; for example, money "10000" shows as
                // "10000元" and a period of "6" shows as "6个月".
                tv_invsting_project_money.setText(detailInfo.getProjectMoney() + "元");
            }
            if (!TextUtils.isEmpty(detailInfo.getPayintentPeriod())) {
                tv_invsting_project_week.setText(detailInfo.getPayintentPeriod() + "个月");
            }
            if (!TextUtils.isEmpty(detailInfo.getIntentDate())) {
                // The date is rewritten from dash-separated "yyyy-MM-dd" into slash-separated
                // "yyyy/MM/dd".
                tv_invsting_project_exprite.setText(CommonUtil.convertDate(detailInfo.getIntentDate(), "yyyy-MM-dd", "yyyy/MM/dd"));
            }
            relatedImageUrls = detailInfo.getStringList();
        } else {
            // The arguments are the message, the title "提示" and the two button labels; no click
            // listeners are passed.
            DialogFactory.create(context, getSupportFragmentManager(), detailInfo.getMessage(), "提示", "取消", "确定", null, null, 0).show();
        }
    }

    public void requestReadStoragePermission() {
        // Asks for read access to external storage with request code 135.
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 135);
    }

    @Override
    protected void onPermissionGranted() {
        // The contract is always looked up by matchedId, even for term records that were loaded by
        // moneyManageId.
        openContract(buildContractUrl(matchedId));
    }

    //构造合同url
    public String buildContractUrl(String id) {
        // Builds the query id, r (timestamp), u (uid), c (cid), v (version) and s (signature). For
        // cid and uid, "-1" is the default passed to Preference.get.
        String baseUrl = Preference.getInstance().getBaseUrl() + "/member/contract/v2.0";
        String cid = (String) Preference.getInstance().get("cid", "-1");
        String uid = (String) Preference.getInstance().get("uid", "-1");
        String r = String.valueOf(System.currentTimeMillis());
        String versionNum = "v1.0";
        //签名: 时间戳 + id + uid + cid + 版本号 + 盐值
        String s = CommonUtil.md5(r + id + uid + cid + versionNum + "SIGN_SALT_PLACEHOLDER");
        return baseUrl + "?id=" + id + "&r=" + r + "&u=" + uid + "&c=" + cid + "&v=" + versionNum + "&s=" + s;
    }


    //打开合同
    public void openContract(final String url) {
        // The cache file is named by the MD5 of the full URL plus "contract.pdf". Because the URL
        // carries a millisecond timestamp, the name changes from call to call.
        String dirPath = CacheStorage.getCacheDirPath(InvestingRecorderDetailActivity.this);
        String md5Name = CommonUtil.md5(url);
        final String fileName = md5Name + "contract.pdf";
        final File file = new File(dirPath + fileName);
        // A zero-length file left by an earlier failed write is deleted, so the existence check
        // below does not take it for a finished download.
        if (file.exists() && file.length() == 0) {
            file.delete();
        }
        try {
            // The network request runs on a new thread, since Android forbids network access on
            // the main thread. The result is posted as what 200 with the path in obj, or what 100
            // on failure.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Message message = handler.obtainMessage();
                        // A file that already exists is reused without downloading it again.
                        if (!file.exists()) {
                            if (downloadContract(url, file.getAbsolutePath())) {
                                message.what = 200;
                                message.obj = file.getAbsolutePath();
                            } else {
                                message.what = 100;
                            }
                        } else {
                            message.what = 200;
                            message.obj = file.getAbsolutePath();
                        }
                        // If an exception is thrown inside the thread, it is only printed and no
                        // message is sent, so the user sees nothing.
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载合同
    public boolean downloadContract(String url, String filePath) {
        // Copies the response body into filePath in 512-byte chunks. It returns true only when the
        // status is 200 and the copy finishes; any exception lands in the catch, and the method
        // falls through to return false.
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL httpurl = new URL(url);
            connection = (HttpURLConnection) httpurl.openConnection();
            in = new BufferedInputStream(connection.getInputStream());
            if (connection.getResponseCode() == 200) {
                int b;
                byte[] buffer = new byte[512];
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so a new download replaces any
                // earlier content.
                out = new FileOutputStream(file);
                while ((b = in.read(buffer)) != -1) {
                    out.write(buffer, 0, b);
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The streams and the connection are closed in finally, whichever way the method
            // exits, including the early returns above.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Holds the activity only through a WeakReference and handles two results: 200 opens the
     * downloaded PDF and 100 shows a failure hint.
     */
    private class MyHandler extends Handler {

        WeakReference<InvestingRecorderDetailActivity> activityRef;

        MyHandler(InvestingRecorderDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final InvestingRecorderDetailActivity activity = activityRef.get();
            switch (msg.what) {
                case 200:
                    String path = (String) msg.obj;
                    PackageManager packageManager = activity.getPackageManager();
                    Intent testIntent = new Intent(Intent.ACTION_VIEW);
                    testIntent.setType("application/pdf");
                    // First checks that some installed activity can view application/pdf; only
                    // then is the file handed to a viewer.
                    List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent,
                            PackageManager.MATCH_DEFAULT_ONLY);
                    if (list != null && list.size() > 0) {
                        File file = new File(path);
                        // getUriForFile gives a content URI under this authority, and the cache
                        // path must be covered by that provider's configured paths. The grant
                        // flags below let the viewer read the file through that URI.
                        Uri uri = FileProvider.getUriForFile(activity, "com.sytetor.financing.udeskfileprovider",file);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/pdf");
                        activity.startActivity(intent);
                    } else {
                        // When no PDF viewer is installed, a dialog is shown whose confirm button
                        // opens the app store page of a PDF reader app.
                        DialogFactory.create(activity, getSupportFragmentManager(), "提示", "请下载阅读器", "取消", "确定", null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com" +
                                        ".adobe.reader"));
                                activity.startActivity(intent);

                            }
                        }, 0).show();
                    }
                    break;
                case 100:
                    // Failure code 100 is sent only when downloadContract returned false.
                    showHint("下载合同失败");
                    break;
            }
        }
    }
}

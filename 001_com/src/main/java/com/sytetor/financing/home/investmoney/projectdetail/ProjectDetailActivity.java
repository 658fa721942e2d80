/*
 * Shows the detail page of one invested project and lets the user open its contract, its related
 * data or a linked web page. The intent extras read in doBeforeSetContentView pick the request in
 * extraInit. Product type "1" loads the free detail by matchedId, and "2", "5" and "6" load the
 * term detail by moneyManageId, both through the presenter. The presenter passes the result to
 * showDetail, which fills both lists and the intro text. showDetail also keeps the related-data
 * list, the contract flag and the message that later clicks on the lower list read. Opening a
 * contract goes from that click to a storage permission request in hideRefresh, then a signed URL,
 * a cached or fresh download, and finally a PDF viewer.
 */
package com.sytetor.financing.home.investmoney.projectdetail;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.DownloadProgressCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.FileUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestmenDetailInfoResult;
import com.sytetor.financing.bean.invest.detail.ProductDetailAttrBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.investmoney.relatedata.RelativeDataActivity;
import com.sytetor.financing.invest.detail.InvestDetailHintAdapter;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends AbsNetBaseActivity<ProjectDetailPresenter, ProjectDetailModel>
        implements ProjectDetailContact.View {

    @BindView(R.id.rv_project_detail_one)
    RecyclerView mRecyclerViewOne;
    @BindView(R.id.rv_project_detail_two)
    RecyclerView mRecyclerViewTwo;
    @BindView(R.id.tv_invsting_project_scrib)
    TextView tv_invsting_project_scrib;
    private String title;
    private String matchedId;
    private String moneyManageId;
    @BindView(R.id.tv_invsting_project_des)
    TextView tvInvstingProjectDes;
    /**
     * Filled from the result's list in showDetail and null until then, so the related-data click
     * does nothing before the detail has loaded.
     */
    private List<String> pageParams;
    /**
     * detailHelper drives the upper list of key/value rows and hintHelper the lower clickable
     * list; both are created in initView and must exist before showDetail sets data on them.
     */
    private RvHelper detailHelper, hintHelper;
    /**
     * Overwritten by the intent extra in doBeforeSetContentView, which leaves it null when that
     * extra is absent.
     */
    private String productType = "";
    private String isLoaned;// "1" 时可下载查看合同
    private String loanedMsg;// 不可查看合同时的提示信息
    private InvestmenDetailInfoResult detailResult;


    @Override
    public void initView() {
        // Type "6" keeps the title taken from the intent and only relabels the intro heading;
        // every other type forces the default title.
        if ("6".equals(productType)) {
            tvInvstingProjectDes.setText("借款说明");
        } else {
            title = "项目详情";
            tvInvstingProjectDes.setText("项目简介");
        }

        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle(title)
                .build();

        detailHelper = new RvHelper<>(mRecyclerViewOne,
                new ProjectDetailAdapter(mContext), null);
        hintHelper = new RvHelper<>(mRecyclerViewTwo,
                new InvestDetailHintAdapter(mContext, "1"), null);

        // Registers the click handling of the lower list each time the view is set up.
        showGestureEditIfNeeded();
    }

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // An empty or missing "title" extra falls back to the default title; initView and
        // extraInit both depend on the extras read here.
        title = StrOperationUtil.isEmpty(getIntent().getStringExtra("title")) ?
                "项目详情" : getIntent().getStringExtra("title");
        matchedId = getIntent().getStringExtra("matchedId");
        moneyManageId = getIntent().getStringExtra("moneyManageId");
        productType = getIntent().getStringExtra("productType");

    }

    @Override
    protected void extraInit() {
        // productType must be non-null here, because a switch on a null String throws
        // NullPointerException. Any value other than the listed ones sends no request, so
        // showDetail is never called.
        switch (productType) {
            case "1":
                String freeUrl = ProjectDetailContact.freeDetailUrl;
                // The tag names the request, so a failure can be told apart in handleException.
                mPresenter.loadFreeDetail(freeUrl, "InvestDebtsFree", matchedId);
                break;

            case "2":
            case "5":
            case "6":
                String termUrl = ProjectDetailContact.termDetailUrl;
                // Term products also send productType as a request parameter.
                mPresenter.loadTermDetail(termUrl, "InvestDebtsTerm", moneyManageId, productType);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investing_recorder_detail;
    }


    @Override
    public void initPresenter() {
        // Passing this as the view lets the presenter's callbacks reach showDetail and
        // handleException; setContext supplies the context that the progress subscribers are built
        // with.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    /**
     * 底部recyclerView条目的点击事件
     */
    @SuppressWarnings("WeakerAccess")
    void showGestureEditIfNeeded() {

        mRecyclerViewTwo.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // The bean's type picks the action: "0" opens the contract, "1" the related data
                // and "2" a web page; any other type is ignored.
                ProductDetailAttrBean productDetailAttrBean = (ProductDetailAttrBean) adapter.getItem(position);
                // 查看合同
                if ("0".equals(productDetailAttrBean.getType())) {
                    if ("1".equals(productType)) {
                        UmengUtils.trackEvent(mContext, "A017");// 打点
                    } else {
                        UmengUtils.trackEvent(mContext, "A021");// 打点
                    }
                    // Before showDetail runs, or when the result carries no flag, isLoaned is
                    // empty and the click does nothing. "1" starts the permission and download
                    // flow, and any other value shows loanedMsg instead.
                    if (!StrOperationUtil.isEmpty(isLoaned)) {
                        if (isLoaned.equals("1")) {
                            hideRefresh();
                        } else {
                            ((AbsBaseHelperUtil) mHelperUtil).showPromptDialog(loanedMsg);
                        }
                    }
                } else if ("1".equals(productDetailAttrBean.getType())) {//关系标的数据
                    // Without related-data parameters from the result there is nothing to show, so
                    // the click is dropped before the event is tracked.
                    if (pageParams == null || pageParams.size() == 0) {
                        return;
                    }
                    if ("1".equals(productType)) {
                        UmengUtils.trackEvent(mContext, "A018");// 打点
                    } else {
                        UmengUtils.trackEvent(mContext, "A022");// 打点
                    }
                    Bundle params = new Bundle();
                    // The cast requires the result's list to be an ArrayList; any other List type
                    // throws ClassCastException here.
                    params.putStringArrayList("pageParams", (ArrayList<String>) pageParams);
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(RelativeDataActivity.class, params);
                } else if ("2".equals(productDetailAttrBean.getType())) {// 网页
                    // The page name and URL come straight from the clicked bean.
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", productDetailAttrBean.getHtml5Name());
                    bundle.putString("url_content", productDetailAttrBean.getHtml5Url());
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                }
            }
        });

    }


    @SuppressWarnings("WeakerAccess")
    public void hideRefresh() {
        // requestEach emits one Permission for each requested name, here only
        // READ_EXTERNAL_STORAGE, so accept runs once per call.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // A grant starts the download for matchedId, even for term products. A denial the
                // user can still be asked about again is only logged. A permanent denial shows the
                // storage permission dialog.
                if (permission.granted) {
                   /*权限通过*/
                    downloadContract(buildContractUrl(matchedId));
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 被拒绝，但未选择不再询问
                    PrintLog.d("rxPermission", permission.name + " is denied. More info should be provided.");
                } else {
                   /*权限暂时无法获得 弹框提示  设置*/
                    PrintLog.d("rxPermission", permission.name + " is denied.");
                    DialogFactory.createStoragePermissionDialog(mContext, getSupportFragmentManager()).showDialog();
                }
            }
        });

    }

    @Override
    public void showDetail(InvestmenDetailInfoResult data) {
        // projectContext is rendered as HTML. An empty value clears the text so that nothing from
        // an earlier result remains.
        detailResult = data;
        if (!TextUtils.isEmpty(data.getProjectContext()))
            tv_invsting_project_scrib.setText(Html.fromHtml(data.getProjectContext()));
        else
            tv_invsting_project_scrib.setText("");

        detailHelper.setData(data.getIntroductionList());
        hintHelper.setData(data.getOtherList());

        // The click handlers read these three values later, so a click before this point finds
        // them unset.
        pageParams = data.getList();
        isLoaned = data.getIsLoaned();
        loanedMsg = data.getLoanedMsg();
    }


    /**
     * 获取下载的连接地址
     */
    @SuppressWarnings("WeakerAccess")
    public String buildContractUrl(String id) {
        final String HOST_BILL = JmAppConfig.getRestUrl() + "member/contract/" + JmAppConfig.h5Version;
        // Ticket and user id come from the preference cache; if either is missing, string
        // concatenation inserts the text "null" into both the signature and the URL.
        String token = (String) CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "ticket");
        String user = (String) CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "start_uid");
        // The millisecond timestamp makes each URL and signature differ from those of the previous
        // call.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature source is timestamp, id, user id, ticket and "v1.0" joined with no
        // separators, followed by a fixed salt, and its md5 becomes the s parameter. For example,
        // id 42, user u7, ticket tk and timestamp T give the source T42u7tkv1.0 plus the salt, and
        // the query ?id=42&r=T&u=u7&c=tk&v=v1.0&s=md5. Changing the order of the parts or the
        // version string changes the signature.
        String needDecryptedLogin = timestamp + id + user + token + "v1.0";
        String baseSrc = needDecryptedLogin + "YOUR_SIGN_SALT";
        return HOST_BILL + "?id=" + id + "&r=" + timestamp + "&u=" + user + "&c=" + token + "&v=v1.0" + "&s=" +
                StrOperationUtil.md5(baseSrc);
    }

    /**
     * 点击按钮，下载合同
     */
    @SuppressWarnings("WeakerAccess")
    public void downloadContract(String downUrl) {
        String cachePath = FileUtil.getCacheDir(this);
        // The file name is the md5 of the whole URL plus a fixed suffix, so the cache lookup hits
        // only for an identical URL.
        String saveName = StrOperationUtil.md5(downUrl) + "contract.pdf";
        final File loadFile = new File(cachePath + saveName);
        //先去缓存里面取文件，有则用，无则下载
        if (loadFile.exists() && loadFile.length() == 0) {
            //避免不完全下载多次创建无效文件
            loadFile.delete();
        }
        // The zero-length file left by an interrupted download was removed just above, so this
        // check starts a new download instead of opening an empty PDF.
        if (!loadFile.exists()) {
            EasyHttp.downLoad(downUrl)
                    .savePath(cachePath)
                    .saveName(saveName)
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void update(long bytesRead, long contentLength, boolean done) {
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(String path) {
                            // Opens loadFile, whose path is built from the same cachePath and
                            // saveName that were given to the download.
                            openContractPdf(loadFile.getAbsolutePath());
                        }

                        // A failed download only shows a toast.
                        @Override
                        public void onError(ApiException e) {
                            ((NetBaseHelperUtil) mHelperUtil).showToast("下载合同失败");
                        }
                    });

        } else {
            openContractPdf(loadFile.getAbsolutePath());
        }
    }

    private void openContractPdf(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        PackageManager pm = getPackageManager();
        // The query only checks that some installed activity accepts the PDF MIME type; the intent
        // that is actually started carries a content URI instead.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list != null && list.size() > 0) {
            // The authority must match the FileProvider declared for the app, and the file must
            // lie in a path that provider exposes, otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(mContext, "com.sytetor.financing.fileprovider", file);
            Intent pdfIntent = new Intent();
            pdfIntent.setAction(Intent.ACTION_VIEW);
            // The grant flags let the receiving viewer open the content URI, which it could not
            // read otherwise.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            pdfIntent.setDataAndType(uri, "application/pdf");
            startActivity(pdfIntent);

        } else {
            // With no PDF viewer installed, the confirm button tries to open the store page of a
            // reader app.
            DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), "提示",
                    "请下载阅读器", "取消", "确定",
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without an app that handles market: links, startActivity throws
                            // ActivityNotFoundException, which is caught and printed.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 0).showDialog();
        }
    }
}

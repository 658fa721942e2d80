package com.sytetor.financing.main.found.about;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.VersionUpdate;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.splash.UpdateInteractor;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.MyToast;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class AboutActivity extends AppActivity implements View.OnClickListener ,BaseSuccessResponseView{

	@InjectView(R.id.ll_version_update)
	LinearLayout ll_version_update;
	@InjectView(R.id.rel_about_tel)
	RelativeLayout rel_about_tel;
	@InjectView(R.id.rel_about_fuwu)
	RelativeLayout rel_about_fuwu;
	@InjectView(R.id.rel_about_yinsi)
	RelativeLayout rel_about_yinsi;
	@InjectView(R.id.tv_number)
	TextView tv_number;
	@InjectView(R.id.tv_copyby)
	TextView tv_copyby;
	@InjectView(R.id.tv_update_tip)
	TextView tv_update_tip;
	@InjectView(R.id.tv_service_tel)
	TextView tv_service_tel;
	

	/**
	 * Stays 0 until a successful reply with a non-empty version is parsed.
	 */
	int latestVersionCode;// 最新版本
	int currentVersionCode;// 当前版本
	/**
	 * Null until the first reply arrives, but set even when that reply reports failure, so onClick
	 * also compares the version codes.
	 */
	VersionUpdate versionUpdate;
	
	UpdateInteractor updateInteractor;
	HomeLink serveLink,realServerLink;
	
	String serviceTel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found_about);
		ButterKnife.inject(this);
		// Runs directly here rather than after a permission prompt. It must follow
		// ButterKnife.inject because it writes to injected views.
		onPermissionAllowed();
		bindClickListeners();
	}

	protected void onPermissionAllowed() {
		new DefaultTitleBar.DefaultBuilder(this).setTitle(
				"关于").setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1).build();

		serviceTel =     getIntent().getStringExtra("serviceTel");
		tv_service_tel.setText(serviceTel);
		// Either link may be absent from the intent, in which case onClick ignores taps on its
		// row.
		serveLink=  getIntent().getParcelableExtra("serveLink");	
		realServerLink=  getIntent().getParcelableExtra("realServerLink");
		updateInteractor=new UpdateInteractor(this, this);
		// Read before the request is sent, so applyVersionInfo has a value to compare against.
		currentVersionCode = DeviceInfo.getVersionCode(this);
		
		tv_number.setText("v" + DeviceInfo.getVersionName(this));
		tv_copyby.setText("© " + CommonUtil.currentYear() + " brand.example");
		// The reply is delivered to onResponse, because this activity is passed as the
		// interactor's view.
		updateInteractor.getBaseUrl();
	}
	
	void bindClickListeners(){
		ll_version_update.setOnClickListener(this);
		rel_about_tel.setOnClickListener(this);
		rel_about_fuwu.setOnClickListener(this);
		rel_about_yinsi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_version_update://版本更新		
			UmengUtils.trackEvent(this, "D030");
			// Example: latest 25 and installed 24 opens the dialog when status is "1"; with any
			// other status nothing happens, not even the toast. Equal or lower codes, or no reply
			// yet, show the version text.
			if(versionUpdate!=null&&latestVersionCode>currentVersionCode){
				if ("1".equals(versionUpdate.getStatus())) {
					DialogFactory.create(this, getSupportFragmentManager(), versionUpdate.getTitle(),
							versionUpdate.getDescription(), "取消", "更新", null,
							v1 ->requestApkDownload(versionUpdate.getUrl()), 0).show();
				}
			}else {
				MyToast.show(this, getChannelVersionText());
			}
			break;
		case R.id.rel_about_tel://客服电话
			UmengUtils.trackEvent(this, "D031");
			// Confirming only asks for permission; the call itself starts in onPermissionGranted.
			DialogFactory.create(context, getSupportFragmentManager(), serviceTel, null,
					"取消", "呼叫", null,
					v1-> requestCallPermission(), 0).show();
			break;
		case R.id.rel_about_fuwu://服务协议
			UmengUtils.trackEvent(this, "D032");
			if(serveLink!=null){
				// intent and context are inherited. The same intent object is reused, so each tap
				// overwrites the two extras set here.
				intent.setClass(context, StaticHelpContentActivity.class);
				intent.putExtra("url_name",serveLink.getName());
				intent.putExtra("url_content",serveLink.getUrl());
				startActivity(intent);
			}
			break;
		case R.id.rel_about_yinsi://隐私声明
			UmengUtils.trackEvent(this, "D033");
			if(realServerLink!=null){
				intent.setClass(context, StaticHelpContentActivity.class);
				intent.putExtra("url_name",realServerLink.getName());
				intent.putExtra("url_content",realServerLink.getUrl());
				startActivity(intent);
			}
			break;		
		}
		
	}
	
	public void requestCallPermission() {
		checkPermission(Manifest.permission.CALL_PHONE, 135);
	}
	

	@Override
	protected void onPermissionGranted() {
		// ACTION_CALL dials without the dialer asking first, which is why it runs only after the
		// CALL_PHONE check.
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceTel)));
	}
	

	/**
	 * 解析版本更新信息，有新版本时显示提示
	 * param object
	 */
	public void applyVersionInfo(JSONObject object) {
		// Replaces any earlier VersionUpdate. The tip is left as it was if the reply failed or
		// carries no version.
		versionUpdate = new VersionUpdate(object);
		if (versionUpdate.isSuccess()){
			if(!TextUtils.isEmpty(versionUpdate.getVersion())){
				// The version field must be an integer code such as "25"; a dotted or non-numeric
				// value throws NumberFormatException.
				latestVersionCode=Integer.parseInt(versionUpdate.getVersion());
				if (latestVersionCode > currentVersionCode) {
					tv_update_tip.setVisibility(View.VISIBLE);
				}else{
					tv_update_tip.setVisibility(View.GONE);
				}
			}
		
		}	
	}
	
	/**
	 * 按渠道号拼接带渠道前缀的版本号
	 */
	public String getChannelVersionText() {
		// Channels outside 1 to 21 keep this empty string, so the toast text is empty.
		String textContent = "";
		// Example: channel 13 with version name 1.0 gives "当前版本号：hw_1.0".
		int channel = DeviceInfo.getChannel(this);
		if (1 == channel) {
			textContent = "当前版本号：gf_" + DeviceInfo.getVersionName(this);
		} else if (2 == channel) {
			textContent = "当前版本号：xm_" + DeviceInfo.getVersionName(this);
		} else if (3 == channel) {
			textContent = "当前版本号：ali_" + DeviceInfo.getVersionName(this);
		} else if (4 == channel) {
			textContent = "当前版本号：yyb_" + DeviceInfo.getVersionName(this);
		} else if (5 == channel) {
			textContent = "当前版本号：sll_" + DeviceInfo.getVersionName(this);
		} else if (6 == channel) {
			textContent = "当前版本号：mz_" + DeviceInfo.getVersionName(this);
		} else if (7 == channel) {
			textContent = "当前版本号：op_" + DeviceInfo.getVersionName(this);
		} else if (8 == channel) {
			textContent = "当前版本号：lx_" + DeviceInfo.getVersionName(this);
		}
		else if (9 == channel) {
			textContent = "当前版本号：sg_" + DeviceInfo.getVersionName(this);
		}
		else if (10 == channel) {
			textContent = "当前版本号：az_" + DeviceInfo.getVersionName(this);
		}
		else if (11 == channel) {
			textContent = "当前版本号：yyh_" + DeviceInfo.getVersionName(this);
		}
		else if (12 == channel) {
			textContent = "当前版本号：tb_" + DeviceInfo.getVersionName(this);
		}
		else if (13 == channel) {
			textContent = "当前版本号：hw_" + DeviceInfo.getVersionName(this);
		}
		else if (14 == channel) {
			textContent = "当前版本号：bd_" + DeviceInfo.getVersionName(this);
		}
		else if (15 == channel) {
			textContent = "当前版本号：vv_" + DeviceInfo.getVersionName(this);
		}
		else if (16 == channel) {
			textContent = "当前版本号：lq_" + DeviceInfo.getVersionName(this);
		}
		else if (17 == channel) {
			textContent = "当前版本号：yy_" + DeviceInfo.getVersionName(this);
		}
		else if (18 == channel) {
			textContent = "当前版本号：wo_" + DeviceInfo.getVersionName(this);
		}
		else if (19 == channel) {
			textContent = "当前版本号：jf_" + DeviceInfo.getVersionName(this);
		}
		else if (20 == channel) {
			textContent = "当前版本号：ls_" + DeviceInfo.getVersionName(this);
		}
		else if (21 == channel) {
			textContent = "当前版本号：mmy_" + DeviceInfo.getVersionName(this);
		}
		return textContent;
	}

	
	@Override
	public void onResponse(String operationTag,JSONObject object) {
		// Every reply from updateInteractor lands here whatever its tag and is parsed as version
		// data.
		applyVersionInfo(object);
		
	}

}

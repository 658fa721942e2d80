/*
 * Maps ApiException codes from network requests to app-wide reactions on top of the dialog helper.
 * handleApiException is the entry point: it returns true when a code is consumed, whether by a
 * dialog, a forced update, a logout or the stop-service screen, and false for a null exception or
 * an unlisted code so the caller can fall back to other handling. Session and stop-service codes
 * are ignored for the request tagged "VersionUpdate". The dialog handlers return silently when no
 * activity or fragment manager is available.
 */
package com.sytetor.financing.common.helperutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.JsonUtils;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.start.update.VersionUpdate;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.reg.RegActivity;
import com.sytetor.financing.start.stop.StopServiceActivity;
import com.sytetor.financing.start.update.UpdateHelper;

import org.json.JSONObject;

public class NetBaseHelperUtil extends AbsBaseHelperUtil {

	public NetBaseHelperUtil(Object ownner) {
		super(ownner);
	}

	/**
	 * 统一处理接口请求中的错误码，如果处理即返回true
	 */
	public boolean handleApiException(String requestTag, ApiException baseException) {
		if (baseException == null) {
			return false;
		}
		// All the HTTP status codes and the listed 1000xx codes share one generic network prompt,
		// while 100000, 50000 and 50001 are consumed with nothing shown. For example, code 404
		// shows the prompt and returns true; a code absent from this switch reaches the final
		// return false, and AbsNetBaseFragment then shows its generic error prompt.
		switch (baseException.getCode()) {
		case 400:
		case 401:
		case 403:
		case 404:
		case 405:
		case 408:
		case 500:
		case 502:
		case 503:
		case 504:
		case 100003:
		case 100005:
		case 100009:
		case 100011:// 网络异常
			showNetworkErrorDialog();
			return true;
		case 100000:
			return true;
		case 100002:// 无网络服务
			showNetworkSettingsDialog(baseException);
			return true;

		case 20004: // 强制升级
			handleVersionUpdate(baseException);
			return true;

		case 40000: // 服务器返回业务性异常错误
			showPromptDialog(baseException.getDisplayMessage());
			return true;

		case 50000:
			return true;

		case 50001:
			return true;

		case 20006: // 跳转到登录界面
			// A request tagged "VersionUpdate" is consumed without logging out, so an update check
			// cannot send the user to the register screen.
			if ("VersionUpdate".equals(requestTag)) {
				return true;
			}
			logoutToRegister();
			return true;

		case 20001: // 跳转到登录界面
			if ("VersionUpdate".equals(requestTag)) {
				return true;
			}
			showLogoutDialog(baseException);
			return true;
		case 999: // 跳转到停服
			if ("VersionUpdate".equals(requestTag)) {
				return true;
			}
			openStopService();
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * 跳转到停服界面
	 */
	private void openStopService() {
		// Skips the start when AtyManager already lists a StopServiceActivity, so repeated 999
		// responses do not stack several copies.
		if (!AtyManager.getInstance().isContainActivity(StopServiceActivity.class)) {
			startAty(StopServiceActivity.class);
		}
	}

	/**
	 * 网络错误的极简消息弹窗
	 */
	private void showNetworkErrorDialog() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// Checked here as well, so the prompt is skipped outright when the owner has no activity
		// or fragment manager.
		if (getActivity() == null || supportFragmentManager == null) {
			return;
		}
		showPromptDialog("网络错误，请稍后重试");
	}

	/**
	 * apk强制升级
	 */
	private void handleVersionUpdate(ApiException baseException) {
		JSONObject jo = baseException.getErrorData();
		// The update runs only when the error carries non-empty JSON that parses into a
		// VersionUpdate; its status is overwritten with "2" before UpdateHelper starts.
		if (!JsonUtils.joEmtity(jo)) {
			VersionUpdate vu = JsonUtils.fromJson(jo.toString(), VersionUpdate.class);
			if (vu != null) {
				vu.setStatus("2");
				UpdateHelper updateHelper = new UpdateHelper(getActivity(), vu);
				updateHelper.start();
			}
		}
	}

	/**
	 * 跳转到登录界面
	 */
	private void logoutToRegister() {
		// Logs out before opening RegActivity, and the "logout" extra tells that screen how it was
		// reached.
		JmAppFuntion.logout(getActivity());
		Bundle bundle = new Bundle();
		bundle.putBoolean("logout", true);
		startAty(RegActivity.class, bundle);
	}

	/**
	 * 显示错误信息的弹窗，确认后登出并返回主界面
	 */
	private void showLogoutDialog(ApiException exception) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		Activity activity = getActivity();
		if (activity == null || supportFragmentManager == null) {
			return;
		}
		// A final copy so the anonymous click listener below can capture the activity.
		final Activity mActivity = activity;

		// The cancel text is null and the confirm listener logs out and opens MainActivity, unlike
		// code 20006, which goes straight to RegActivity.
		DialogFactory
				.createMessageDialog(
						activity,
						getSupportFragmentManager(),
						ResUtil.getResString(activity, R.string.prompt),
						exception.getDisplayMessage(),
						null,
						ResUtil.getResString(activity, R.string.ok),
						null,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								JmAppFuntion.logout(mActivity);
								Bundle bundle = new Bundle();
								bundle.putBoolean("logout", true);
								startAty(MainActivity.class, bundle);

							}
						}, 0).showDialog();
	}

	/**
	 * 提示用户网络连接不正常
	 */
	private void showNetworkSettingsDialog(ApiException exception) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// Declared final because the click listener below uses it to launch the system settings
		// screen.
		final Activity activity = getActivity();
		if (activity == null || supportFragmentManager == null) {
			return;
		}
		
		         // The confirm button opens the system Settings screen through
		         // startActivityForResult with request code 0; the cancel button has no listener.
		         DialogFactory
				.createMessageDialog(
						activity,
						supportFragmentManager,
						ResUtil.getResString(activity, R.string.prompt),
						exception.getDisplayMessage(),
						ResUtil.getResString(activity, R.string.cancel), ResUtil
								.getResString(activity, R.string.network),
						null, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										Settings.ACTION_SETTINGS);
								activity.startActivityForResult(intent, 0);
							}
						}, 0).showDialog();
	}
}

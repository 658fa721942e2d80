/*
 * Builds and shows dialogs for the activity or fragment that owns this helper. Every show goes
 * through prepareDialog, which records the requested DialogType, rebuilds the single dialog field
 * through buildDialog and returns it, so dismissDialog acts on whichever dialog was built last.
 * Message text travels on the enum constant itself: showMessageDialog writes title and message
 * onto SAMPLE_MESSAGE before building.
 */
package com.sytetor.financing.common.helperutil;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.smallelement.dialog.BasePowfullDialog;
import com.sytetor.smallelement.dialog.LoadingDialog;

/**
 * 工具类
 * 
 */
public class AbsBaseHelperUtil extends BaseHelperUtil {
	private DialogType dialogType = DialogType.LOADING;
	private BasePowfullDialog dialog;

	/**
	 * Enum constants are single shared instances, so a title or message set on SAMPLE_MESSAGE is
	 * seen by every helper and stays until the next write.
	 */
	public enum DialogType {

		LOADING, SAMPLE_MESSAGE;

		private String message;
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	public AbsBaseHelperUtil(Object ownner) {
		super(ownner);
	}

	private void buildDialog() {
		switch (dialogType) {
		case SAMPLE_MESSAGE:
			createMessageDialog();
			break;
		case LOADING:
			createLoadingDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * 极简的消息弹窗
	 */
	private void createMessageDialog() {
		FragmentActivity activity = null;
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		if (isBaseActivity()) {
			activity = change2Activity();
		} else if (isBaseFragment()) {
			activity = change2Fragment().getActivity();
		}
		// Returning here leaves the dialog field unchanged, so prepareDialog hands back the
		// previously built dialog, or null if none was ever built.
		if (activity == null || supportFragmentManager == null) {
			return;
		}
		dialog = DialogFactory.createRightCancelDialog(activity, supportFragmentManager, dialogType.getTitle(),
				dialogType.getMessage(), "确定");
	}

	/**
	 * 创建加载提示Dialog
	 * 
	 */
	private void createLoadingDialog() {
		FragmentActivity activity = null;
		FragmentManager supportFragmentManager = null;
		if (isBaseActivity()) {
			activity = change2Activity();
			supportFragmentManager = change2Activity().getSupportFragmentManager();
		} else if (isBaseFragment()) {
			activity = change2Fragment().getActivity();
			// A fragment owner uses its child fragment manager for the loading dialog, while the
			// message dialog takes getSupportFragmentManager from the base helper.
			supportFragmentManager = change2Fragment().getChildFragmentManager();
		}

		if (activity == null || supportFragmentManager == null) {
			return;
		}
		int screenWidth = DisplayUtil.getScreenWidth(activity);
		float loadingWH = ResUtil.getResDimen(activity, R.dimen.dialog_loading_wh);
		// The loading size as a fraction of screen width; for example a 100 px dimension on a 1080
		// px screen gives about 0.093.
		float scale = loadingWH / (float) screenWidth;
		dialog = LoadingDialog.create(activity).setStyle(R.style.loading_dialog).setLayout(R.layout.dialog_loading)
				.setWidthScale(scale).build();
	}

	/**
	 * 准备Dialog，配置各个Dialog默认需要的参数，生成一个Dialog并返回，一般需要配合DialogType使用
	 * 
	 */
	public BasePowfullDialog prepareDialog(DialogType dialogType) {
		this.dialogType = dialogType;
		buildDialog();
		return dialog;
	}

	/**
	 * 获取加载提示Dialog
	 * 
	 */
	public BasePowfullDialog getLoadingDialog() {
		return prepareDialog(DialogType.LOADING);
	}

	/**
	 * 显示加载提示Dialog
	 * 
	 */
	public void showLoadingDialog() {
		prepareDialog(DialogType.LOADING).showDialog();
	}

	/**
	 * 取消Dialog
	 * 
	 */
	public void dismissDialog() {
		if (dialog != null) {
			dialog.miss();
		}
	}

	/**
	 * This local shadows the field; the field is updated only when prepareDialog runs.
	 */
	public void showMessageDialog(String title, String message) {
		DialogType dialogType = DialogType.SAMPLE_MESSAGE;
		dialogType.setTitle(title);
		dialogType.setMessage(message);
		prepareDialog(dialogType).showDialog();
	}

	public void showPromptDialog(String message) {
		// Uses a fixed title string rather than a string resource.
		showMessageDialog("提示", message);
	}
}

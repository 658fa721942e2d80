/*
 * Lists the banks the service supports, used both as a recharge limit page and as a step before
 * binding. The intent's "flag" and "reqForm" extras, read in onPermissionAllowed, decide the title
 * and what a long click on a bank does. With flag "czxe" clicks are ignored; otherwise a non-empty
 * reqForm opens the web page and closes this one.
 */
package com.sytetor.financing.main.account.bankcard;

import android.text.TextUtils;
import android.view.View;

import com.sytetor.financing.CunGuanWebActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.SupportBank;
import com.sytetor.financing.entity.SupportBankList;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class SupportBankCardActivity extends BaseRvDataActivity {
	/**
	 * 要将充值限额界面与支持银行卡界面区分
	 */
	String flag;
	/**
	 * Form passed on to the web page; empty when the page is opened only to show limits.
	 */
	private String reqForm;

	@Override
	protected BaseParseTool createParseTool() {
		return createParser();
	}

	@Override
	protected void onItemLongClick(BaseDataAdapter adapter, View view, int position, Object data) {
		onBankClicked(adapter, view, position, (SupportBank)data);
	}

	@Override
	protected BaseInteractor createInteractor() {
		return createBankCardInteractor();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_suppport_bankcard;
	}

	@Override
	protected void onPermissionAllowed() {
		super.onPermissionAllowed();
		// Both extras are read here, before any click can reach onBankClicked.
		flag = getIntent().getStringExtra("flag");
		reqForm = getIntent().getStringExtra("reqForm");
		final DefaultTitleBar.DefaultBuilder builder = new DefaultTitleBar.DefaultBuilder(this)
				.setStatusBarEnabled(statusBarEnabled)
				.setStatusBarStyle(1);
		// Only the title differs between the two uses; the list request is the same.
		if ("czxe".equals(flag)){
			builder.setTitle("充值限额")
					.build();
		} else {
			builder.setTitle("支持银行")
					.build();
		}

	}



	@Override
	protected void afterRecyclerInit() {
		adapter.addHeaderView(R.layout.layout_bankcard_line);
	}

	@Override
	protected BaseControlAdapter createAdapter() {
		return new SupportBankAdapter(R.layout.adapter_account_bankcard_support);
	}

	@Override
	protected void requestData() {
		((BankCardInteractor)interactor2).querySupportBanks();
	}

	/**
	 * 获取交互。
	 *
	 * @return 交互。
	 */
	protected BankCardInteractor createBankCardInteractor() {
		return new BankCardInteractor(this, this);
	}



	/**
	 * 获取无数据实体。
	 * @return 无数据实体。
	 */
	@Override
	protected NoDataEntity createNoDataEntity() {
		return null;
	}

	/**
	 * 数据解析实例。
	 *
	 * @return 数据解析实例。
	 */
	protected SupportBankList createParser() {
		return new SupportBankList();
	}

	/**
	 * 条目点击处理。
	 *
	 * @param adapter adapter。
	 * @param view    View。
	 * @param position 位置。
	 * @param data    行数据。
	 */
	protected void onBankClicked(BaseDataAdapter adapter, View view, int position, SupportBank data) {
		// The clicked bank itself is not used; a click only moves on to the web page.
		if (!"czxe".equals(flag)) {
			if (!TextUtils.isEmpty(reqForm)) {
				// Flag "bangka" is set by BankCardActivity after a successful bind request; any
				// other flag, including none, uses the account upgrade label.
				if (!TextUtils.isEmpty(flag) && "bangka".equals(flag)) {//绑卡
					CunGuanWebActivity.launch(context, reqForm, "绑定银行卡");
				} else {
					CunGuanWebActivity.launch(context, reqForm, "账户升级");
				}
				// Closing this page means returning from the web page skips the bank list.
				finish();
			}
		}
	}
}

/*
 * Lists the member's bank cards for withdrawal and lets the user switch the active card.
 * requestData loads the list through BankCardInteractor, and the list reply goes to the base
 * class. A long click on a card either closes the page when only one card exists or sends a change
 * request, whose success also closes the page. The header and footer are set once in
 * afterRecyclerInit.
 */
package com.sytetor.financing.main.account.bankcard;

import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.MyBankCard;
import com.sytetor.financing.entity.MyBankCardList;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class BankCardWithdrawActivity extends BaseRvDataActivity implements BaseSuccessResponseView {
	@Override
	protected BaseParseTool createParseTool() {
		return createParser();
	}

	@Override
	protected void onItemLongClick(BaseDataAdapter adapter, View view, int position, Object data) {
		onCardClicked(adapter, view, position, (MyBankCard)data);
	}

	@Override
	protected BaseInteractor createInteractor() {
		return createBankCardInteractor();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_mybankcard;
	}

	@Override
	protected void onPermissionAllowed() {
		super.onPermissionAllowed();
		new DefaultTitleBar.DefaultBuilder(this)
				.setTitle("银行卡")
				.setStatusBarEnabled(statusBarEnabled)
				.setStatusBarStyle(1)
				.build();
	}


	@Override
	protected void afterRecyclerInit() {
		adapter.removeAllHeaderViews();
		adapter.addHeaderView(R.layout.layout_bankcard_line);
		adapter.removeAllFooterViews();
		// The footer is added once here and is not changed per reply.
		adapter.addFooterView(R.layout.layout_bankcard_withdraw);
	}

	@Override
	protected BaseControlAdapter createAdapter() {
		return new BankCardWithdrawAdapter(R.layout.adapter_account_bankcard_withdraw);
	}

	@Override
	protected void requestData() {
		((BankCardInteractor)interactor2).getBaseUrl();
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
	protected MyBankCardList createParser() {
		return new MyBankCardList();
	}



	/**
	 * 条目点击处理。
	 *
	 * @param adapter adapter。
	 * @param view    View。
	 * @param position 位置。
	 * @param data    行数据。
	 */
	protected void onCardClicked(BaseDataAdapter adapter, View view, int position, MyBankCard data) {
		// With a single card there is nothing to switch to, so the page closes without sending a
		// request.
		if (adapter.getDataCount() == 1) {
			finish();
		} else {
			((BankCardInteractor)interactor2).changeBankCard(data.getCardId());
		}

	}


	@Override
	public void onResponse(String tag, JSONObject json) {
		switch (tag) {
			case "MyBankCard":
				// Only the list reply goes to the base class; the "TouchBank" reply from
				// changeBankCard is handled here.
				super.onResponse(tag, json);
				break;
			case "TouchBank":
				handleTouchResult(json);
				break;
			default:
				break;
		}
	}

	/**
	 * 处理切换银行卡的响应，成功则关闭界面。
	 */
	public void handleTouchResult(JSONObject json) {
		BaseEntity base = new BaseEntity(json);
		if (base.isSuccess()) {
			// After a successful switch the page closes; a failure keeps it open and shows the
			// server message.
			finish();
		} else {
			showHint(base.getMessage());
		}
	}
}

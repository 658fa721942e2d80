/*
 * Shows the member's bound bank cards and lets the user bind a new card, change the bank's
 * reserved phone number or unbind a card. The list is fetched through BankCardInteractor on every
 * onResume, because requestData is left empty. Every reply comes back by tag to onResponse, which
 * sends the list reply to showBankCards and the three operation replies to handleOperationResult.
 * A successful operation whose reply carries a reqForm continues in a web page or, for binding, in
 * SupportBankCardActivity.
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
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.MyBankCard;
import com.sytetor.financing.entity.MyBankCardList;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class BankCardActivity extends BaseRvDataActivity implements View.OnClickListener{
	/**
	 * Parsed from the reply's total card count; showBankCards compares it with the number of rows
	 * the adapter holds.
	 */
	int totalCardCount;
	/**
	 * Last parsed list reply, replaced on each MyBankCard response.
	 */
	MyBankCardList selectedCards;

	@Override
	protected BaseParseTool createParseTool() {
		return createParser();
	}

	@Override
	protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object data) {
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
		final DefaultTitleBar.DefaultBuilder buidler = new DefaultTitleBar.DefaultBuilder(this);
		buidler.setTitle("我的银行卡")
				.setRightText(ResUtil.getString(this, R.string.bank_xiane))
				.setRightTextColor(R.color.colorF6AB00)
				.setRightClickListener(this)
				.setStatusBarEnabled(statusBarEnabled)
				.setStatusBarStyle(1)
				.build();
	}

	@Override
	protected void afterRecyclerInit() {
		adapter.removeAllHeaderViews();
		// Starts with only the divider header; showBankCards later rebuilds the header and footer
		// from each reply.
		adapter.addHeaderView(R.layout.layout_bankcard_line);
	}


	@Override
	protected BaseControlAdapter createAdapter() {
		return new BankCardAdapter(R.layout.adapter_account_bankcard_my);
	}

	@Override
	protected void requestData() {
		// Do Nothing
	}

	@Override
	protected void onResume() {
		super.onResume();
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
	 * 条目点击处理。
	 *
	 * @param adapter adapter。
	 * @param view    View。
	 * @param position 位置。
	 * @param data    行数据。
	 */
	protected void onCardClicked(BaseDataAdapter adapter, View view, int position, MyBankCard data) {
		// The base handling runs first, then one tracking event is sent for any child click,
		// whatever the target. Only the unbind branch reads data.
		super.onItemClick(adapter, view, position, data);
		UmengUtils.trackEvent(this, "D020");
		if (view.getId() == R.id.rel_add_bankcard) {
			((BankCardInteractor)interactor2).bindBankCard();
		} else if (view.getId() == R.id.ll_bc_phone) {
			((BankCardInteractor)interactor2).modifyBankMobile();
		} else if (view.getId() == R.id.ll_bc_jiebang) {
			((BankCardInteractor)interactor2).unbindBankCard(data.getCardId());
		}
	}

	/**
	 * 获取无数据实体。
	 * @return 无数据实体。
	 */
	@Override
	protected NoDataEntity createNoDataEntity() {
		adapter.removeAllHeaderViews();
		// Besides supplying no entity, this drops the divider header; showBankCards adds it back
		// once the row count reaches the total.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_title_right:
				UmengUtils.trackEvent(this, "D019");
				// The "czxe" flag makes SupportBankCardActivity show the recharge limit title and
				// ignore clicks on banks.
				openActivityWithExtra(SupportBankCardActivity.class, "flag", "czxe", false);

				break;
			default:
				break;
		}
	}

	@Override
	public void onResponse(String tag, JSONObject json) {
		switch (tag) {
			case "MyBankCard":
				// The base handling runs before showBankCards, which then reads
				// adapter.getDataCount().
				super.onResponse(tag, json);
				showBankCards(json);
				break;
			case "BindBankCard":
				handleOperationResult(json, "绑定银行卡");
				 break;
			case "ModifyBankMobile":
				handleOperationResult(json, "更新银行预留手机号");
				break;
			case "JieBankCard":
				handleOperationResult(json, "解绑银行卡");
				break;
			default:
				break;
		}
	}

	/**
	 * 处理"绑卡"、"更新银行预留手机号"和"解绑银行卡"的响应。
	 */
	private void handleOperationResult(JSONObject json, String operation) {
		BaseEntity base = new BaseEntity(json);
		if (base.isSuccess()) {
			// reqForm is the form handed to the next page; a success without it does nothing
			// further.
			String reqForm = json.optString("reqForm");
			if (!TextUtils.isEmpty(reqForm)) {
				if ("绑定银行卡".equals(operation)) {
					// Binding goes to the supported banks page first with flag "bangka", so that
					// picking a bank there opens the web page with the bind label.
					intent.setClass(context, SupportBankCardActivity.class);
					intent.putExtra("reqForm", reqForm);
					intent.putExtra("flag", "bangka");
					startActivity(intent);
				} else {
					// Phone change and unbind open the web page right away, with the operation
					// text passed along.
					CunGuanWebActivity.launch(context, reqForm, operation);
				}
			}
		} else {
			showHint(base.getMessage());
		}
	}


	public void showBankCards(JSONObject json) {
		selectedCards = new MyBankCardList(json);
		if (selectedCards.isSuccess()) {
			if (!TextUtils.isEmpty(selectedCards.getTotalCard())) {
				// Example: a total of "2" with one row shown adds the add-card footer; with two
				// rows only the divider header stays and no footer is shown. An empty total skips
				// all header and footer changes.
				totalCardCount = Integer.parseInt(selectedCards.getTotalCard());
				adapter.removeAllFooterViews();
				if (adapter.getDataCount() >= totalCardCount) {
					adapter.removeAllHeaderViews();
					adapter.addHeaderView(R.layout.layout_bankcard_line);
				}else {
					if (adapter.getDataCount() == 0) {
						// With no rows the divider header is dropped, leaving only the add-card
						// footer.
						adapter.removeAllHeaderViews();
					}
					adapter.addFooterView(R.layout.layout_bankcard_my);
				}
			}
		} else {
			showHint(selectedCards.getMessage());
		}
	}
}

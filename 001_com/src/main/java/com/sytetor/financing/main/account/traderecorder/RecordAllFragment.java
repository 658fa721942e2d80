/*
 * Shows one paged list of trade records for the category given by its type string. requestData
 * maps the type to a TradeRecoderInteractor request, passing the inherited offset and pageSize,
 * and TradeRecorderAdapter binds the rows. onDataReceived marks some rows as headers, and an empty
 * result shows a no-data entity with a fixed title.
 */
package com.sytetor.financing.main.account.traderecorder;

import android.annotation.SuppressLint;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataFragment;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.TradeRecoderAll;
import com.sytetor.financing.entity.TradeRecoderTotle;
import com.sytetor.financing.executor.BaseInteractor;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
 public class RecordAllFragment extends BaseRvDataFragment{
	/**
	 * Holds one of "0" to "5"; stays null after the no-argument constructor, and then requestData
	 * matches no branch and sends nothing.
	 */
	private String type;

	@Override
	protected BaseInteractor createInteractor() {
		return createTradeInteractor();
	}

	public RecordAllFragment() {

	}

	public RecordAllFragment(String type) {
		this.type = type;
	}

	@Override
	protected BaseControlAdapter createAdapter() {
		return new TradeRecorderAdapter(R.layout.adapter_trade_recoder);
	}

	protected TradeRecoderInteractor createTradeInteractor() {
		return new TradeRecoderInteractor(this, this);
	}

	@Override
	protected BaseParseTool createParseTool() {
		return new TradeRecoderTotle();
	}

	@Override
	protected void requestData() {

		// Each type from "0" to "5" calls its own request method, and any other value sends no
		// request. The casts rely on createInteractor returning a TradeRecoderInteractor.
		if ("0".equals(type)){
			((TradeRecoderInteractor) interactor).requestAll(offset, pageSize);
		} else if ("1".equals(type)){
			((TradeRecoderInteractor) interactor).requestRecharge(offset, pageSize);
		}else if ("2".equals(type))	{
			((TradeRecoderInteractor) interactor).requestWithdraw(offset,pageSize);
		}else if ("3".equals(type))	{
			((TradeRecoderInteractor) interactor).requestInvest(offset,pageSize);
		}else if ("4".equals(type))	{
			((TradeRecoderInteractor) interactor).requestRedeem(offset,pageSize);
		}else if ("5".equals(type))	{
			((TradeRecoderInteractor) interactor).requestExpired(offset,pageSize);
		}
	}

	@Override
	protected void onDataReceived(ArrayList data) {
		// Because of the unchecked cast, every element must be a TradeRecoderAll, or the loop
		// throws ClassCastException.
		ArrayList<TradeRecoderAll> x = data;
		for (TradeRecoderAll g:x) {
			// On the type "4" tab, rows with remark "1" and state 0 get the header layout id as
			// their type, and TradeRecorderAdapter.bindItem checks that id to choose the header
			// binding.
			if ("4".equals(type) && "1".equals(g.getRemark()) && g.getState() == 0){
				g.setType(R.layout.adapter_trade_recoder_header);
			}
		}
	}

	@Override
	protected NoDataEntity createNoDataEntity() {
		NoDataEntity noDataEntity = new NoDataEntity();
		noDataEntity.setTitle("暂无交易记录");
		return noDataEntity;
	}
}

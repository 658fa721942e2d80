/*
 * Fills the rows of an investment detail list. Plain rows show an InvestAttrs name with its value
 * rendered from HTML. The header row takes an InvestDeailHuoAttr and shows the plan's number,
 * combined rate, earnings figures, progress bar, a badge and whether the investment-record row is
 * enabled. Header binding reads only the plan and the investment count from that object. Fields
 * that are absent or empty leave their views as the layout or an earlier bind set them.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestAttrs;
import com.sytetor.financing.entity.InvestDeailHuoAttr;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.utils.CommonUtil;

import java.util.Date;

class InvestHuoDetailAdapter extends BaseControlAdapter {
	InvestHuoDetailAdapter(int mLayoutResId) {
		super(mLayoutResId);
	}

	/**
	 * Every list item is cast to InvestAttrs, so an item of any other type throws
	 * ClassCastException here.
	 */
	@Override
	public void bindItem(BaseViewHolder baseViewHolder, Object o) {
        bindAttribute(baseViewHolder, (InvestAttrs) o);
	}

	@Override
	protected void bindDetail(BaseViewHolder baseViewHolder, Object o) {
		if (o != null && o instanceof InvestDeailHuoAttr) {
			InvestDeailHuoAttr attr = (InvestDeailHuoAttr) o;
			InvestEntiy entiy = attr.getMoneyManagePlan();
			if (entiy != null) {
				baseViewHolder.setText(R.id.tv_invest_orderid, "No." + entiy.getNumber());
				// Both rates must be present, and the shown rate is their sum: "6.5" and "1.2"
				// give 7.7, shown as "7.7". The day earnings come from
				// CommonUtil.calculateInterest on that sum with principal 10000.0, the plan's
				// year-day count and 1.
				if (!TextUtils.isEmpty(entiy.getYeaRate())
						 && !TextUtils.isEmpty(entiy.getFloatingRate())) {
					double yearRate = Double.parseDouble(entiy.getYeaRate());
					double florstRate = Double.parseDouble(entiy.getFloatingRate());
					double sumRate = yearRate+ florstRate;
					baseViewHolder.setText(R.id.tv_invest_rate, CommonUtil.decimalFormat("##0.0").format(sumRate));
					double dateRate = CommonUtil.calculateInterest(sumRate, 10000.0, entiy.getYearDay(), 1);
					baseViewHolder.setText(R.id.tv_day_earn, CommonUtil.decimalFormat("###0.00").format(dateRate));
				}

				// The bank figure uses the same 10000.0 principal and year-day count, so it sits
				// beside the day earnings as a like-for-like comparison.
				if (!TextUtils.isEmpty(entiy.getBankRate()))
				{
					double bankRate = CommonUtil.calculateInterest(Double.parseDouble(entiy.getBankRate()), 10000.0, entiy.getYearDay(), 1);
					baseViewHolder.setText(R.id.tv_bank_earn, CommonUtil.decimalFormat("###0.00").format(bankRate));
				}


				if (!TextUtils.isEmpty(entiy.getProgress())) {
					// The progress string is truncated to an int, so "99.9" sets the bar to 99.
					baseViewHolder.setProgress(R.id.seekbar, (int)Double.parseDouble(entiy.getProgress()));
				}
				
				//标的新手标识
				String novice = entiy.getNovice();
				boolean isLogined = JiMeiApplication.isLoggedIn();
				// The badge shows only when novice is exactly "1" and the user is logged in;
				// otherwise it is hidden, so a reused view never keeps it.
				boolean isno = !TextUtils.isEmpty(novice)&&("1".equals(novice)) && isLogined;
				if (isno) {
					baseViewHolder.getView(R.id.stv).setVisibility(View.VISIBLE);
				}else {
					baseViewHolder.getView(R.id.stv).setVisibility(View.GONE);
				}
			}

			// The count is written only when it is non-empty and not "0"; parseInt throws on a
			// non-integer such as "2.0".
			if (!TextUtils.isEmpty(attr.getInvestmentPen()) && !"0".equals(attr.getInvestmentPen())) {
				baseViewHolder.setText(R.id.tv_invest_count, "已投资" + Integer.parseInt(attr.getInvestmentPen()) + "笔");
			}

			// For state "3" the record row is enabled and clickable only when progress is below
			// 100 and the current date is not before the buy start; at 100 or more it is left
			// untouched. Any other state, or no plan, enables it.
			if (entiy != null && !TextUtils.isEmpty(entiy.getState())&&"3".equals(entiy.getState())) {

				if (!TextUtils.isEmpty(entiy.getProgress())) {

					int progress = (int) Double.parseDouble(entiy.getProgress());
					if (progress < 100) {
						Date currentDate = CommonUtil.parseDateTime(entiy.getCurrentDate());
						Date orderDate = CommonUtil.parseDateTime(entiy.getBuyStartTime());
						if (currentDate.before(orderDate)) {
							baseViewHolder.getView(R.id.rel_invest_recorder).setEnabled(false);
						} else {
							baseViewHolder.getView(R.id.rel_invest_recorder).setEnabled(true);
							baseViewHolder.addOnClickListener(R.id.rel_invest_recorder);
						}
					}
				}

			} else {
				baseViewHolder.getView(R.id.rel_invest_recorder).setEnabled(true);
				baseViewHolder.addOnClickListener(R.id.rel_invest_recorder);
			}

		}
	}


	public void bindAttribute(BaseViewHolder baseViewHolder,InvestAttrs attrs) {
			baseViewHolder.setText(R.id.tv_atribute_name,attrs.getItems());
			baseViewHolder.setText(R.id.tv_atribute_value, Html.fromHtml(attrs.getValue()));

	}
}

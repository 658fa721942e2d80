/*
 * Wraps one flexible-product entry for the investment home list. It holds the plan itself as an
 * InvestBean, its day count, a LinkBean with share, help and contract links, and a list of extra
 * attribute rows. Each part may be null on its own, so callers check each one before use.
 */
package com.sytetor.financing.bean.invest.invest;

import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.bean.home.investmoney.InvestAttrsBean;

import java.util.ArrayList;

public class InvestWalletBean {
	private InvestBean moneyManagePlanPO;
	private String investmentPen; // 天数
	private LinkBean link; // 帮助协议信息
	private ArrayList<InvestAttrsBean> productList;//神秘字段集合

	public String getInvestmentPen() {
		return investmentPen;
	}

	public void setInvestmentPen(String investmentPen) {
		this.investmentPen = investmentPen;
	}

	public LinkBean getLink() {
		return link;
	}

	public void setLink(LinkBean link) {
		this.link = link;
	}

	public InvestBean getMoneyManagePlanPO() {
		return moneyManagePlanPO;
	}

	public void setMoneyManagePlanPO(InvestBean moneyManagePlanPO) {
		this.moneyManagePlanPO = moneyManagePlanPO;
	}

	public ArrayList<InvestAttrsBean> getProductList() {
		return productList;
	}

	public void setProductList(ArrayList<InvestAttrsBean> productList) {
		this.productList = productList;
	}


}

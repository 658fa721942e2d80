/*
 * Holds the detail view of one investment project. The JSON constructor reads the scalar fields
 * and the "list" array of strings into stringList. parseList separately turns the
 * "introductionList" array into InvestAttrs item/value pairs and keeps them in attrs. The two
 * steps read different keys and can be run on the same response object, and the no-argument
 * constructor allows parseList to be used without the field parsing.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 投资详情
 */
public class InvestmenDetailInfo extends BaseEntity implements
		BaseParseTool<InvestAttrs> {

	public InvestmenDetailInfo() {
	}

	// 项目简介
	private String projectContext;
	public String companyName;
	public String guarantyWay;
	private String intentDate;
	public String payintentPurpose;
	public String payintentPeriod;
	public String projectMoney;
	private String matchId;
	private String contractUrl;
	private String remnantTime;
	private String projectStatus;
	private String contractNumber; // 合同号
	private String repayWay; // 还款方式

	public void setRepayWay(String repayWay) {
		this.repayWay = repayWay;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	/**
	 * Filled only by parseList; null until it has run.
	 */
	private ArrayList<InvestAttrs> attrs;
	/**
	 * Filled by the JSON constructor from the "list" array. It stays null when CommonUtil.isEmpty
	 * rejects the constructor's object or the no-argument constructor is used.
	 */
	public List<String> stringList;

	public void setRemnantTime(String remnantTime) {
		this.remnantTime = remnantTime;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	// 相关文件
	public List<String> getStringList() {
		return stringList;
	}

	// 项目目的
	public String getPayintentPurpose() {
		return payintentPurpose;
	}

	public void setPayintentPurpose(String payintentPurpose) {
		this.payintentPurpose = payintentPurpose;
	}

	// 合同
	public String getContractUrl() {
		return contractUrl;
	}

	public String getPayintentPeriod() {
		return payintentPeriod;
	}

	public void setPayintentPeriod(String payintentPeriod) {
		this.payintentPeriod = payintentPeriod;
	}

	public String getProjectMoney() {
		return projectMoney;
	}

	public void setProjectMoney(String projectMoney) {
		this.projectMoney = projectMoney;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}

	@Override
	public ArrayList<InvestAttrs> parseList(JSONObject jsonObject) {
		// A new list is made on each call, so earlier results are replaced. jsonObject must be
		// non-null, since optJSONArray is called on it without a check.
		attrs = new ArrayList<InvestAttrs>();
		JSONArray array = jsonObject.optJSONArray("introductionList");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				InvestAttrs item = new InvestAttrs();
				JSONObject obj;
				try {
					obj = (JSONObject) array.get(i);
					if (obj != null) {
						item.setItems(obj.optString("items", ""));
						item.setValue(obj.optString("value", ""));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The item is added even when get throws JSONException, leaving its fields unset.
				// This gives one entry per array element, so three elements give three
				// InvestAttrs.
				attrs.add(item);
			}
		}
		return attrs;
	}

	public InvestmenDetailInfo(JSONObject jsonObject) {
		super(jsonObject);
		if (!CommonUtil.isEmpty(jsonObject)) {
			setProjectContext(jsonObject.optString("projectContext", ""));
			setCompanyName(jsonObject.optString("companyName", ""));
			setGuarantyWay(jsonObject.optString("guarantyWay", ""));
			setIntentDate(jsonObject.optString("intentDate", ""));
			setContractUrl(jsonObject.optString("contractUrl", ""));
			setMatchId(jsonObject.optString("matchId", ""));
			// projectStatus is the only field with a non-empty fallback, the string "正常", so a
			// response without the key still shows a status.
			setProjectStatus(jsonObject.optString("projectStatus", "正常"));
			setPayintentPurpose(jsonObject.optString("payintentPurpose", ""));
			// The JSON key is the all-lowercase "payintentperiod", unlike the camel-case field
			// name; changing either spelling breaks the mapping.
			setPayintentPeriod(jsonObject.optString("payintentperiod", ""));
			setProjectMoney(jsonObject.optString("projectMoney", ""));
			setRemnantTime(jsonObject.optString("remnantTime", ""));
			setRepayWay(jsonObject.optString("repayWay", ""));
			setContractNumber(jsonObject.optString("contractNumber", ""));
			stringList = new ArrayList<String>();
			JSONArray array = jsonObject.optJSONArray("list");
			String p_item;
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					try {
						p_item = (String) array.get(i);
						stringList.add(p_item);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public String getProjectContext() {
		return projectContext;
	}

	public void setProjectContext(String projectContext) {
		this.projectContext = projectContext;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setGuarantyWay(String guarantyWay) {
		this.guarantyWay = guarantyWay;
	}

	public String getIntentDate() {
		return intentDate;
	}

	public void setIntentDate(String intentDate) {
		this.intentDate = intentDate;
	}

}

/*
 * Holds the home data read from one JSON object: investment totals and rates, display flags,
 * red-dot settings after a redemption, and seven lists of links and investment entries. The
 * constructor does all the work: after the BaseEntity constructor runs with the same object,
 * scalar strings are copied and each list is built by the same loop, which wraps every array
 * element in a HomeLink or an InvestEntiy. Callers then read results only through the getters;
 * nothing is computed later.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEntity extends BaseEntity {
	private String sumInvestMoney;
	private String yearRates;
	private String yesterDayIncome;
	private String centreShowFlag;
	private String xSFlag;
	private String xSExperienceMoney;
	/**
	 * This and the other six list fields stay null unless the matching JSON array is present and
	 * not empty per CommonUtil.isEmpty, so callers must check for null before iterating.
	 */
	private ArrayList<HomeLink> iconList; 
	private ArrayList<HomeLink> pageNotice; 

	private ArrayList<HomeLink> centreList;
	private ArrayList<InvestEntiy> freedList;   //自由投资列表
	private ArrayList<InvestEntiy> termedList;  //定期投资列表
	private ArrayList<HomeLink> helpList;	//帮助列表
	private ArrayList<HomeLink> bottomList;	//底部列表
	private String showRedeemRedDot;//赎回后是否出现小红点
	private String showRedeemRedFlag;//小红点消失与否的标示
	private String showRedeemRedTime;//小红点要消失的时间

	/**
	 * A null json skips everything after super, leaving all fields null; otherwise sumInvestMoney,
	 * yearRates and yesterDayIncome default to "" and the remaining strings to "0" when their key
	 * is absent.
	 */
	public HomeEntity(JSONObject json) {
		super(json);
		if (null != json) {
			setSumInvestMoney(json.optString("sumInvestMoney", ""));
			setYearRates(json.optString("yearRates", ""));
			setYesterDayIncome(json.optString("yesterDayIncome", ""));
			setCentreShowFlag(json.optString("centreShowFlag", "0"));
			setXSFlag(json.optString("xSFlag", "0"));
			setXSExperienceMoney(json.optString("xSExperienceMoney", "0"));

			// The three red-dot values are only stored as strings with "0" defaults; the
			// constructor neither compares the time nor acts on the flag.
			setShowRedeemRedDot(json.optString("showRedeemRedDot", "0"));
			setShowRedeemRedFlag(json.optString("showRedeemRedFlag", "0"));
			setShowRedeemRedTime(json.optString("showRedeemRedTime", "0"));

			// Pattern shared by all seven arrays: one list slot per array element, in order; when
			// get throws JSONException the slot gets null instead of being skipped, so a list can
			// contain nulls but its indexes line up with the JSON array.
			JSONArray jsonArrayIconList = json.optJSONArray("iconList");//图标
			if (!CommonUtil.isEmpty(jsonArrayIconList)) {
				iconList = new ArrayList<>();
				HomeLink iconLink;
				// Declared once and overwritten each pass; only iconLink decides what is added.
				JSONObject jsIcon=null;
				for (int j = 0; j < jsonArrayIconList.length(); j++) {
					try {
						jsIcon = (JSONObject) jsonArrayIconList.get(j);
						iconLink=new HomeLink(jsIcon);
					} catch (JSONException e) {
						e.printStackTrace();
						iconLink=null;
					}
					iconList.add(iconLink);
				}
			}
			
			// Notice elements are wrapped as HomeLink, the same type as icons.
			JSONArray jsonArrayPageNotice = json.optJSONArray("pageNotice");
			if (!CommonUtil.isEmpty(jsonArrayPageNotice)) {
				pageNotice = new ArrayList<>();
				HomeLink iconLink;
				JSONObject jsIcon=null;
				for (int j = 0; j < jsonArrayPageNotice.length(); j++) {
					try {
						jsIcon = (JSONObject) jsonArrayPageNotice.get(j);
						iconLink=new HomeLink(jsIcon);
					} catch (JSONException e) {
						e.printStackTrace();
						iconLink=null;
					}
					pageNotice.add(iconLink);
				}
			}			
			
			// Filled the same way whatever centreShowFlag holds; that flag is only stored.
			JSONArray jsonArraycentreList = json.optJSONArray("centreList");
			if (!CommonUtil.isEmpty(jsonArraycentreList))
			{
				centreList = new ArrayList<>();
				HomeLink centreLink;
				JSONObject jsonObject=null;
				for (int j = 0; j < jsonArraycentreList.length(); j++) {
					try {
						jsonObject = (JSONObject) jsonArraycentreList.get(j);
						centreLink=new HomeLink(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						centreLink=null;
					}
					centreList.add(centreLink);
				}
			}

			// Entries here are InvestEntiy rather than HomeLink, each built from the element's own
			// object, with the same null-on-failure rule.
			JSONArray jsonFreedList = json.optJSONArray("freedList");
			if (!CommonUtil.isEmpty(jsonFreedList))
			{
				freedList = new ArrayList<>();
				InvestEntiy investFree;
				JSONObject jsonObject=null;
				for (int j = 0; j < jsonFreedList.length(); j++) {
					try {
						jsonObject = (JSONObject) jsonFreedList.get(j);
						investFree=new InvestEntiy(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						investFree=null;
					}
					freedList.add(investFree);
				}
			}

			// Same handling as freedList, for the array under "termedList".
			JSONArray jsonTermedList = json.optJSONArray("termedList");
			if (!CommonUtil.isEmpty(jsonTermedList))
			{
				termedList = new ArrayList<>();
				InvestEntiy investTerm;
				JSONObject jsonObject=null;
				for (int j = 0; j < jsonTermedList.length(); j++) {
					try {
						jsonObject = (JSONObject) jsonTermedList.get(j);
						investTerm=new InvestEntiy(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						investTerm=null;
					}
					termedList.add(investTerm);
				}
			}

			JSONArray jsonHelpList = json.optJSONArray("helpList");
			if (!CommonUtil.isEmpty(jsonHelpList)) {
				helpList = new ArrayList<>();
				HomeLink helpLink;
				JSONObject jsonObject=null;
				for (int j = 0; j < jsonHelpList.length(); j++) {
					try {
						jsonObject = (JSONObject) jsonHelpList.get(j);
						helpLink=new HomeLink(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						helpLink=null;
					}
					helpList.add(helpLink);
				}
			}

			// Reuses the helpLink name for its loop variable; the block scope keeps it apart from
			// the helpList loop above.
			JSONArray jsonbottomList = json.optJSONArray("bottomList");
			if (!CommonUtil.isEmpty(jsonbottomList)) {
				bottomList = new ArrayList<>();
				HomeLink helpLink;
				JSONObject jsonObject=null;
				for (int j = 0; j < jsonbottomList.length(); j++) {
					try {
						jsonObject = (JSONObject) jsonbottomList.get(j);
						helpLink=new HomeLink(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						helpLink=null;
					}
					bottomList.add(helpLink);
				}
			}

		}

	}

	public String getSumInvestMoney() {
		return sumInvestMoney;
	}

	public void setSumInvestMoney(String sumInvestMoney) {
		this.sumInvestMoney = sumInvestMoney;
	}

	public String getYearRates() {
		return yearRates;
	}

	public void setYearRates(String yearRates) {
		this.yearRates = yearRates;
	}

	public String getYesterDayIncome() {
		return yesterDayIncome;
	}

	public void setYesterDayIncome(String yesterDayIncome) {
		this.yesterDayIncome = yesterDayIncome;
	}

	public void setCentreShowFlag(String s) {
		this.centreShowFlag = s;
	}

	public ArrayList<HomeLink> getIconList() {
		return iconList;
	}

	/**
	 * May be null, and may contain null entries where an element failed to read.
	 */
	public ArrayList<InvestEntiy> getFreedList() {
		return freedList;
	}

	public ArrayList<InvestEntiy> getTermedList() {
		return termedList;
	}

	public ArrayList<HomeLink> getHelpList() {
		return helpList;
	}

	public ArrayList<HomeLink> getPageNotice() {
		return pageNotice;
	}

	/**
	 * Holds "0" when xSFlag is absent from the JSON.
	 */
	public String getXSFlag() {
		return xSFlag;
	}

	public void setXSFlag(String xSFlag) {
		this.xSFlag = xSFlag;
	}

	public String getXSExperienceMoney() {
		return xSExperienceMoney;
	}

	public void setXSExperienceMoney(String xSExperienceMoney) {
		this.xSExperienceMoney = xSExperienceMoney;
	}

	public String getShowRedeemRedDot() {
		return showRedeemRedDot;
	}

	public void setShowRedeemRedDot(String showRedeemRedDot) {
		this.showRedeemRedDot = showRedeemRedDot;
	}

	public String getShowRedeemRedFlag() {
		return showRedeemRedFlag;
	}

	public void setShowRedeemRedFlag(String showRedeemRedFlag) {
		this.showRedeemRedFlag = showRedeemRedFlag;
	}

	/**
	 * Returned as the raw string, "0" by default; no conversion to a time happens here.
	 */
	public String getShowRedeemRedTime() {
		return showRedeemRedTime;
	}

	public void setShowRedeemRedTime(String showRedeemRedTime) {
		this.showRedeemRedTime = showRedeemRedTime;
	}
}

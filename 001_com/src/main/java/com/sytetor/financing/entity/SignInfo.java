/*
 * Parses the sign-in home page response and, through parseList, the sign-in history. The JSON
 * constructor copies the summary strings and turns each element of "itemList" into a SignWeek,
 * kept in array order in signWeekList. parseList does not touch those fields: it reads "signList"
 * from whatever object it is given and returns new Sign items tagged by year for grouped display.
 * The no-argument constructor gives an instance without any parsing, which is enough to call
 * parseList.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>签到首页信息实体类</h1>
 *
 */

public class SignInfo extends BaseEntity implements BaseParseTool<Sign> {

    private String investMoneyLike;//当前累计投资
    private String currentSign; //当前累计签到
    private String sevenDate;//七天日期
    private String sevenSign;
    private String signProfit;//累计收益
    private String signinLowLimit; // 签到累计投资门槛
    private String todaySign;//今日是否已签到
    /**
     * Package-private. It stays null when the JSON object is empty; otherwise it is a new list,
     * which is empty if "itemList" is missing.
     */
    ArrayList<SignWeek> signWeekList;

    public SignInfo(JSONObject jsonObject) {
        super(jsonObject);
        if (!CommonUtil.isEmpty(jsonObject)) {
            if (!CommonUtil.isEmpty(jsonObject)) {
                // The only field here with a non-empty fallback: a missing key reads as "0.00",
                // not "".
                setInvestMoneyLike(jsonObject.optString("investMoneyLike", "0.00"));

                setCurrentSign(jsonObject.optString("currentSign", ""));
                setSevenDate(jsonObject.optString("sevenDate", ""));
                setSevenSign(jsonObject.optString("sevenSign", ""));
                setSignProfit(jsonObject.optString("signProfit", ""));
                setSigninLowLimit(jsonObject.optString("signinLowLimit", ""));
                setTodaySign(jsonObject.optString("todaySign", ""));
                signWeekList = new ArrayList<>();
                JSONArray array = jsonObject.optJSONArray("itemList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // One SignWeek is made per array element, so the list keeps the array's
                        // length and order.
                        SignWeek week = new SignWeek();
                        JSONObject object = null;
                        try {
                            object = (JSONObject) array.get(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        assert object != null;
                        week.setDate(object.optString("date", ""));
                        week.setIsSignin(object.optString("isSignin", ""));
                        week.setIsFuture(object.optString("isFuture", ""));
                        signWeekList.add(week);
                    }
                }
            }
        }
    }

    /**
     * 获取签到历史列表
     */
    @Override
    public ArrayList<Sign> parseList(JSONObject opject) {
        // The result is never null. It is empty for a null object, and also when "signList" is
        // missing or empty per CommonUtil.isEmpty.
        ArrayList<Sign> signIncomeList = new ArrayList<Sign>();
        if (opject != null) {
            JSONArray array = opject.optJSONArray("signList");

            if (!CommonUtil.isEmpty(array)) {
                for (int i = 0; i < array.length(); i++) {
                    Sign incomeItem;
                    incomeItem = new Sign();
                    JSONObject object = null;
                    try {
                        object = (JSONObject) array.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (object != null) {
                        incomeItem.setDay(object.optString("day", "00-00"));//时间
                        incomeItem.setSigninIncome(object.optString("signin_income", "0"));//累计收益
                        // The year string from CommonUtil.formatYear is used twice. Parsed to an
                        // int it becomes the group id; with "年（单位:元）" appended it becomes the
                        // group title. Entries with the same year therefore share one header.
                        String temp = CommonUtil.formatYear(incomeItem.getDay());//得到年份
                        // Integer.parseInt throws NumberFormatException if the year string is not
                        // plain digits, and nothing here catches it.
                        incomeItem.setTagId(Integer.parseInt(temp));//组的ID
                        incomeItem.setTagName(temp + "年（单位:元）");//年份
                    }
                    // Added even when the element could not be read. In that case the Sign has a
                    // null day and income and no tag set.
                    signIncomeList.add(incomeItem);
                }
            }
        }
        return signIncomeList;
    }

    /**
     * Skips all parsing and leaves every field null, including signWeekList.
     */
    public SignInfo() {
        super();
    }

    public String getInvestMoneyLike() {
        return investMoneyLike;
    }

    public void setInvestMoneyLike(String investMoneyLike) {
        this.investMoneyLike = investMoneyLike;
    }

    public void setCurrentSign(String currentSign) {
        this.currentSign = currentSign;
    }

    public String getSevenDate() {
        return sevenDate;
    }

    public void setSevenDate(String sevenDate) {
        this.sevenDate = sevenDate;
    }

    public String getSevenSign() {
        return sevenSign;
    }

    public void setSevenSign(String sevenSign) {
        this.sevenSign = sevenSign;
    }

    public String getSignProfit() {
        return signProfit;
    }

    public void setSignProfit(String signProfit) {
        this.signProfit = signProfit;
    }

    public String getSigninLowLimit() {
        return signinLowLimit;
    }

    public void setSigninLowLimit(String signinLowLimit) {
        this.signinLowLimit = signinLowLimit;
    }

    public String getTodaySign() {
        return todaySign;
    }

    public void setTodaySign(String todaySign) {
        this.todaySign = todaySign;
    }

    public ArrayList<SignWeek> getSignWeeks() {
        return signWeekList;
    }
}

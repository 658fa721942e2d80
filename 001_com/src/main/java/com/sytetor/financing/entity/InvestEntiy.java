/*
 * Turns one product object from a server JSON response into string fields and carries it between
 * Android components as a Parcelable. The JSON constructor reads each key with optString and a
 * fixed default, and takes the displayed state from either "state" or "newState". InvestList and
 * InvestWalletEntiy build their instances through that constructor. writeToParcel and the Parcel
 * constructor move the same 37 strings in one shared order, and CREATOR is what Parcel readers
 * call to rebuild an instance. Every field except amount, redeemAmount, endDate and description
 * also has a public setter, so most values can be changed after parsing.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 
 * <p>
 * Title:投资数据类（理财产品）
 * </p>
 */
public class InvestEntiy implements Parcelable {
    private String investLimit;
    private String investMoney;
    private String isSubscribe;
    private String limitMoney;
    private String moneyManageId;
    private String moneyManageName;
    private String personNum; // 投资人数
    private String productType;// 产品类型，预约计划：A 产品:T
    private String progress; // 已融资百分比
    private String riseMoney; // 还差多少金额满标
    private String startMoney;
    private String state; // -1新手标4宝通标 0预约中 1等待起息(高亮）2收益中（灰度）3已结束（灰度）4 流标 5已复投7进行中-->null
    private String yeaRate; // y预期收益率-新手宝&宝通标
    private String buyStartTime; // 产生复投记录时间
    private String number; // 对应uid
    private String currentDate;// 当前系统时间
    private String planScrib;// 其他类型 0彩头标 1定向宝 2平台标 3推广标 4转让标
    private String helpUrl;// 定向宝链接
    private String isCusFlag;
    private String pSort;//1-定期宝  2-活期宝
    private String bankRate;//基准收益率
    private String investDay;
    private String debtId;
    private String kfMobile;// 客服电话
    private String yearDay;
    private String floatingRate;// 浮动收益率,基准收益率+浮动收益率，保留小数点后2位，例如基准5.60%+浮动3.75%，则floatingRate为9.35
    private String applyOut;//剩余份额
    private String countdown;//募集时间倒计时
    private String joinDate;//约定参与日期
    private String totalNumber;//已购新手宝标总数
    private String ishow;
    private String frameout;
    private String novice;//是否是新手（1是新手，不是新手）
    private String amount;
    private String redeemAmount;
    private String endDate;
    private String description;

    public String getInvestDay() {
        return investDay;
    }

    public void setInvestDay(String investDay) {
        this.investDay = investDay;
    }

    public String getBuyStartTime() {
        return buyStartTime;
    }

    public void setBuyStartTime(String buyStartTime) {
        this.buyStartTime = buyStartTime;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Missing keys become "", except yearDay and novice, which have their own defaults. optString
     * also turns non-string values such as numbers into their text, so a JSON number 12.5 is
     * stored as "12.5".
     */
    public InvestEntiy(JSONObject jsonObj) {
        // A null object leaves every field null rather than "", so a caller that compares a getter
        // result with "" must also allow for null. InvestWalletEntiy reaches this path when its
        // "moneyManagePlanPO" key is absent.
        if (jsonObj == null) {
            return;
        }
        setInvestLimit(jsonObj.optString("investLimit", ""));
        setInvestMoney(jsonObj.optString("investMoney", ""));
        setIsSubscribe(jsonObj.optString("isSubscribe", ""));
        setLimitMoney(jsonObj.optString("limitMoney", ""));
        setBuyStartTime(jsonObj.optString("buyStartTime", ""));
        setNumber(jsonObj.optString("number", ""));
        // The key read here is spelled "persionNum", not "personNum"; a response that only carries
        // "personNum" leaves this field as "".
        setPersonNum(jsonObj.optString("persionNum", ""));
        setPlanScrib(jsonObj.optString("planScrib", ""));
        setHelpUrl(jsonObj.optString("helpUrl", ""));
        setIsCusFlag(jsonObj.optString("isCusFlag", ""));
        setStartMoney(jsonObj.optString("startMoney", ""));
        setFloatingRate(jsonObj.optString("floatingRate", ""));
        // The value of "state" is kept only when its trimmed text is "3", "5" or "7"; any other
        // value, including a missing key, switches to "newState". For example, state "2" with
        // newState "1" stores "1". State " 3 " stores " 3 " with the spaces, because the setter
        // gets the raw string rather than the trimmed one.
        if (jsonObj.optString("state", "").trim().equals("3") || jsonObj.optString("state", "").trim().equals("5") || jsonObj.optString("state", "").trim().equals("7")) {
        	setState(jsonObj.optString("state", ""));
        }else {
        	setState(jsonObj.optString("newState", ""));
		}
        setYeaRate(jsonObj.optString("yeaRate", ""));
        // The JSON key ends in an upper-case "ID", unlike the field name.
        setMoneyManageId(jsonObj.optString("moneyManageID", ""));
        setMoneyManageName(jsonObj.optString("moneyManageName", ""));
        setRiseMoney(jsonObj.optString("riseMoney", ""));
        setProgress(jsonObj.optString("progress", ""));
        setPSort(jsonObj.optString("pSort", ""));
        setBankRate(jsonObj.optString("bankRate", ""));
        setInvestDay(jsonObj.optString("investDay", ""));
        setDebtId(jsonObj.optString("debtId", ""));
        setKfMobile(jsonObj.optString("kfMobile", ""));
        setCurrentDate(jsonObj.optString("currentDate", ""));
        setProductType(jsonObj.optString("productType", ""));
        // yearDay falls back to "360" when the key is missing, so it is non-empty for every object
        // parsed from JSON, but it stays null when the constructor gets null.
        setYearDay(jsonObj.optString("yearDay", "360"));
        setApplyOut(jsonObj.optString("applyOut", ""));
        setCountdown(jsonObj.optString("countdown", ""));
        setJoinDate(jsonObj.optString("joinDate", ""));
        setTotalNumber(jsonObj.optString("totalNumber", ""));
        setIshow(jsonObj.optString("ishow", ""));
        setFrameout(jsonObj.optString("frameout", ""));
        // novice falls back to "0" rather than "", so a missing key reads the same as an explicit
        // "0".
        setNovice(jsonObj.optString("novice", "0"));
        // These four fields have no setters, so this constructor and the Parcel constructor are
        // the only places in this class that write them.
        amount = jsonObj.optString("amount", "");
        redeemAmount = jsonObj.optString("redeemAmount", "");
        endDate = jsonObj.optString("endDate", "");
        description = jsonObj.optString("description", "");
    }

    public String getInvestLimit() {
        return investLimit;
    }

    public void setInvestLimit(String investLimit) {
        this.investLimit = investLimit;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getMoneyManageId() {
        return moneyManageId;
    }

    public void setMoneyManageId(String moneyManageId) {
        this.moneyManageId = moneyManageId;
    }

    public String getMoneyManageName() {
        return moneyManageName;
    }

    public void setMoneyManageName(String moneyManageName) {
        this.moneyManageName = moneyManageName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getRiseMoney() {
        return riseMoney;
    }

    public void setRiseMoney(String riseMoney) {
        this.riseMoney = riseMoney;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    /**
     * Returns whichever of "state" or "newState" the JSON constructor chose, or a value set or
     * unparcelled later; the field comment lists the known codes.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getYeaRate() {
        return yeaRate;
    }

    public void setYeaRate(String yeaRate) {
        this.yeaRate = yeaRate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPlanScrib() {
        return planScrib;
    }

    public void setPlanScrib(String planScrib) {
        this.planScrib = planScrib;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getIsCusFlag() {
        return isCusFlag;
    }

    public void setIsCusFlag(String isCusFlag) {
        this.isCusFlag = isCusFlag;
    }

    public String getPSort() {
        return pSort;
    }

    public void setPSort(String pSort) {
        this.pSort = pSort;
    }

    public String getBankRate() {
        return bankRate;
    }

    public void setBankRate(String bankRate) {
        this.bankRate = bankRate;
    }

    public String getDebtId() {
        return debtId;
    }

    public void setDebtId(String debtId) {
        this.debtId = debtId;
    }

    public String getKfMobile() {
        return kfMobile;
    }

    public void setKfMobile(String kfMobile) {
        this.kfMobile = kfMobile;
    }

    public String getYearDay() {
        return yearDay;
    }

    public void setYearDay(String yearDay) {
        this.yearDay = yearDay;
    }

    public String getFloatingRate() {
        return floatingRate;
    }

    public void setFloatingRate(String floatingRate) {
        this.floatingRate = floatingRate;
    }

    public String getApplyOut() {
        return applyOut;
    }

    public void setApplyOut(String applyOut) {
        this.applyOut = applyOut;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

	public String getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}

	public String getNovice() {
		return novice;
	}

	public void setNovice(String novice) {
		this.novice = novice;
	}

    /**
     * This getter and the next three have no matching setters, so these values change only by
     * building a new instance.
     */
    public String getAmount() {
        return amount;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }

	/**
	 * Returns 0 because only strings go into the parcel, with no file descriptors.
	 */
	@Override
    public int describeContents() {
        return 0;
    }

    public String getIshow() {
        return ishow;
    }

    public void setIshow(String ishow) {
        this.ishow = ishow;
    }

    public String getFrameout() {
        return frameout;
    }

    public void setFrameout(String frameout) {
        this.frameout = frameout;
    }

    /**
     * Writes 37 strings. This order is not the declaration order (buyStartTime comes first) and
     * must match the Parcel constructor exactly. A field added on one side only shifts every later
     * value by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an entity built from null JSON still round-trips with every
        // field null.
        dest.writeString(buyStartTime);
        dest.writeString(investLimit);
        dest.writeString(investMoney);
        dest.writeString(isSubscribe);
        dest.writeString(limitMoney);
        dest.writeString(moneyManageId);
        dest.writeString(moneyManageName);
        dest.writeString(personNum);
        dest.writeString(progress);
        dest.writeString(riseMoney);
        dest.writeString(startMoney);
        dest.writeString(state);
        dest.writeString(yeaRate);
        dest.writeString(number);
        dest.writeString(planScrib);
        dest.writeString(helpUrl);
        dest.writeString(isCusFlag);
        dest.writeString(pSort);
        dest.writeString(bankRate);
        dest.writeString(currentDate);
        dest.writeString(productType);
        dest.writeString(investDay);
        dest.writeString(debtId);
        dest.writeString(kfMobile);
        dest.writeString(yearDay);
        dest.writeString(floatingRate);
        dest.writeString(applyOut);
        dest.writeString(countdown);
        dest.writeString(joinDate);
        dest.writeString(totalNumber);
        dest.writeString(ishow);
        dest.writeString(frameout);
        dest.writeString(novice);
        dest.writeString(amount);
        dest.writeString(redeemAmount);
        dest.writeString(endDate);
        dest.writeString(description);
    }

    /**
     * InvestList passes this object to createTypedArrayList, and readParcelable in
     * InvestWalletEntiy looks it up by the required name CREATOR; both call createFromParcel once
     * for each entity.
     */
    public static final Creator<InvestEntiy> CREATOR = new Creator<InvestEntiy>() {
        @Override
        public InvestEntiy createFromParcel(Parcel in) {
            return new InvestEntiy(in);
        }

        @Override
        public InvestEntiy[] newArray(int size) {
            return new InvestEntiy[size];
        }
    };

    /**
     * Reads back in exactly the write order, buyStartTime first, so each readString fills the
     * field its matching writeString came from. The state choice and the defaults of the JSON
     * constructor are not applied again; values come back as they were when written.
     */
    protected InvestEntiy(Parcel in) {
        buyStartTime = in.readString();
        investLimit = in.readString();
        investMoney = in.readString();
        isSubscribe = in.readString();
        limitMoney = in.readString();
        moneyManageId = in.readString();
        moneyManageName = in.readString();
        personNum = in.readString();
        progress = in.readString();
        riseMoney = in.readString();
        startMoney = in.readString();
        state = in.readString();
        yeaRate = in.readString();
        number = in.readString();
        planScrib = in.readString();
        helpUrl = in.readString();
        isCusFlag = in.readString();
        pSort = in.readString();
        bankRate = in.readString();
        currentDate = in.readString();
        productType = in.readString();
        investDay = in.readString();
        debtId = in.readString();
        kfMobile = in.readString();
        yearDay = in.readString();
        floatingRate = in.readString();
        applyOut = in.readString();
        countdown = in.readString();
        joinDate = in.readString();
        totalNumber = in.readString();
        ishow = in.readString();
        frameout = in.readString();
        novice = in.readString();
        amount = in.readString();
        redeemAmount = in.readString();
        endDate = in.readString();
        description = in.readString();
    }
}

package com.sytetor.financing.bean.found.active;

/**
 * One row of the invite record on the lottery page.
 */
public class LotteryRecordBean {

    private String createDate;
    private String headImage;
    private String mobile;
    private String stateStr;

    public String getCreateDate() {
        return createDate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStateStr() {
        return stateStr;
    }
}

/*
 * Carries the pop-up's image, link and six title lines as text. Nothing here joins or formats
 * them. Callers compare popStatus and prizeType as strings, since no field is converted.
 */
package com.sytetor.financing.bean.home.home;

import java.io.Serializable;

/**
 * Anniversary pop-up data. Serializable because AccountInfo and HomeResult, which hold it, are.
 * popStatus "1" shows the pop-up.
 */
public class MemberAnniversaryVO implements Serializable {

    private String imageUr;
    private String linkUrl;
    private String popStatus;
    private String prizeType;
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    private String title5;
    /**
     * title1 to title6 are independent fields: a missing line is simply null.
     */
    private String title6;

    public String getImageUr() {
        return imageUr;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPopStatus() {
        return popStatus;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getTitle5() {
        return title5;
    }

    public String getTitle6() {
        return title6;
    }
}

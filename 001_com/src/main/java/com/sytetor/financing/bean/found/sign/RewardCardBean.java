/*
 * Holds four text fields of a reward card, with getters only. rewardType and rewardTypeName are
 * kept apart, and nothing here maps one to the other.
 */
package com.sytetor.financing.bean.found.sign;

/**
 * Card given as a sign-in reward.
 */
public class RewardCardBean {

    private String name;
    private String rewardType;
    private String rewardTypeName;
    private String title;

    public String getName() {
        return name;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardTypeName() {
        return rewardTypeName;
    }

    public String getTitle() {
        return title;
    }
}

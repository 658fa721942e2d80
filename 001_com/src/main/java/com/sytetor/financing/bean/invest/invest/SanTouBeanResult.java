/*
 * Holds buy-back package items as four lists, one for each sort key named default, rate, money and
 * term, plus a label flag. Every list holds SanTouListBean items, whose fields are all strings
 * with getters only. toString prints every list and the flag.
 */
package com.sytetor.financing.bean.invest.invest;

import java.util.List;

public class SanTouBeanResult {
    private List<SanTouListBean> defaultSortList;
    private List<SanTouListBean> rateSortList;
    private List<SanTouListBean> moneySortList;
    private List<SanTouListBean> termSortList;
    private String isOnSaleRedeemOptimization;// 是否随心投页面显示三省通标签


    @Override
    public String toString() {
        return "SanTouBeanResult{" +
                "defaultSortList=" + defaultSortList +
                ", rateSortList=" + rateSortList +
                ", moneySortList=" + moneySortList +
                ", termSortList=" + termSortList +
                ", isOnSaleRedeemOptimization='" + isOnSaleRedeemOptimization + '\'' +
                '}';
    }

    public List<SanTouListBean> getDefaultSortList() {
        return defaultSortList;
    }

    public List<SanTouListBean> getRateSortList() {
        return rateSortList;
    }

    public List<SanTouListBean> getMoneySortList() {
        return moneySortList;
    }

    public List<SanTouListBean> getTermSortList() {
        return termSortList;
    }

    public String getIsOnSaleRedeemOptimization() {
        return isOnSaleRedeemOptimization;
    }

    /**
     * All values are strings, so sorting or comparing by rate, amount or remaining time requires
     * parsing first. debtRemainingDay holds seconds, so 172800 means two days.
     */
    public static class SanTouListBean {
        private String debtRemainingDay;//债权期限 虚待项目剩余到期时间  注意（返回秒数）
        private String rewardRate;//奖励利率（%）  虚待预期年化收益率
        private String redeemMoney;//回购金额（元）  虚代金额
        private String promisYearRate;//约定年华利率 虚带年化率
        private String redeemNo;//回购次数   返回  最新
        private String redeemOptimizationId;// 回购包Id
        /**
         * Among the listed codes, only "10" marks an item as purchasable, and a null state matches
         * none of them.
         */
        private String state; // 售卖状态 售卖或售罄状态(10-可购买，20-售空下架，30-售空等待上架，40-已下架，50-其他）

        public String getDebtRemainingDay() {
            return debtRemainingDay;
        }

        public String getRedeemOptimizationId() {
            return redeemOptimizationId;
        }

        public String getPromisYearRate() {
            return promisYearRate;
        }

        public String getRedeemMoney() {
            return redeemMoney;
        }

        

        public String getRedeemNo() {
            return redeemNo;
        }

        public String getRewardRate() {
            return rewardRate;
        }

        public String getState() {
            return state;
        }
    }
}

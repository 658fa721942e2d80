package com.sytetor.financing.bean.found.active;

/**
 * Share data of the lottery page (LotteryResult.shared). No caller reads a field yet.
 */
public class ShareBean {
}

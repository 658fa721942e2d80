package com.sytetor.financing.bean.found.active;

import com.sytetor.financing.bean.common.HomeLink;

/**
 * Share data of the lottery page (LotteryResult.shared): the link the server sends (title, url,
 * cover, shareTitle, shareContext, shareIcon, tagLine), shared to WeChat through WxShareHelper.shareLink.
 */
public class ShareBean extends HomeLink {
}

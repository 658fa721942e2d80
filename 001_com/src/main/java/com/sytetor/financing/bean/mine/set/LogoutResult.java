package com.sytetor.financing.bean.mine.set;

/**
 * 退出
 */
@SuppressWarnings("unused")
public class LogoutResult {

}

package com.sytetor.financing.bean.start.login;

/**
 * Answer to a verification-code request. Callers read no field.
 */
public class VerCodeResult {
}

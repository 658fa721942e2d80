package com.sytetor.financing.bean.found.card;

/**
 * Answer to using a rate card. Callers only refresh on it and read no field.
 */
public class UseCardResult {
}

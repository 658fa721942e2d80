/*
 * Declares an empty result type with no fields or methods.
 */
package com.sytetor.financing.bean.found.active;

public class ShareResult {
}

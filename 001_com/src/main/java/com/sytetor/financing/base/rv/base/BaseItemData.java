package com.sytetor.financing.base.rv.base;

/**
 * Base of the data objects that list items are built from.
 */
public class BaseItemData {
}

/*
 * Serializable attribute row for a product description; its getters return fields as stored,
 * except two that fall back to a second field.
 */
package com.sytetor.financing.bean.invest.detail;

import com.sytetor.core.util.StrOperationUtil;

import java.io.Serializable;

public class ProductDetailAttrBean implements Serializable {
	private String key;//产品介绍key
	private String items;//产品介绍key
	private String value1;//产品介绍value
	private String value;//产品介绍value
	private String value2;
	private String contractUrl;
	private String html5Url;
	private String html5Name;
	private String type;

	/**
	 * If StrOperationUtil.isEmpty says items is empty, key is returned instead, so either field
	 * can carry the label.
	 */
	public String getItems() {
		return StrOperationUtil.isEmpty(items)?key:items;
	}

	/**
	 * Same fallback for the value: value1, else value.
	 */
	public String getValue1() {
		return StrOperationUtil.isEmpty(value1)?value:value1;
	}

	public String getValue2() {
		return value2;
	}

	public String getContractUrl() {
		return contractUrl;
	}

	public String getHtml5Url() {
		return html5Url;
	}

	public String getHtml5Name() {
		return html5Name;
	}

	public String getType() {
		return type;
	}
}

/*
 * Plain holder for one province/city row with its id and code. LiquidSelectProvinceEntity fills
 * the four public fields through the setters, from keys of the same names.
 */
package com.sytetor.financing.entity;

public class LiquidProvinceItem {
	public String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCodeID() {
		return codeID;
	}

	public void setCodeID(String codeID) {
		this.codeID = codeID;
	}

	public String province;
	public String city;
	public String codeID;
}

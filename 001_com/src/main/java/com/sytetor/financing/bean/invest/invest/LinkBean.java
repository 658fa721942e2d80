/*
 * Groups three lists of HomeLink entries for a product: shared links, help links and contract
 * links. The fields are package-private, so classes in this package can read them without the
 * getters.
 */
package com.sytetor.financing.bean.invest.invest;

import com.sytetor.financing.bean.common.HomeLink;

import java.util.List;

public class LinkBean {
	List<HomeLink> shared;
	List<HomeLink> help;
	List<HomeLink> ContractLink;

	public List<HomeLink> getShared() {
		return shared;
	}

	public void setShared(List<HomeLink> shared) {
		this.shared = shared;
	}

	public List<HomeLink> getHelp() {
		return help;
	}

	public void setHelp(List<HomeLink> help) {
		this.help = help;
	}

	public List<HomeLink> getContractLink() {
		return ContractLink;
	}

	public void setContractLink(List<HomeLink> contractLink) {
		ContractLink = contractLink;
	}

}

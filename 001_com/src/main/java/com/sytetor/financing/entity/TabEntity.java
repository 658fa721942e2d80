package com.sytetor.financing.entity;

/**
 * One tab of the older main screen: its title and the icons when not selected and selected.
 */
public class TabEntity extends com.flyco.tablayout.listener.TabEntity {

	public TabEntity(String title, int unselectedIcon, int selectedIcon) {
		super(title, selectedIcon, unselectedIcon);
	}
}

/*
 * Backs a pager with a swappable list of fragments. getItem and getCount read the current list,
 * and updateFragments removes the old fragments from the FragmentManager before it installs the
 * new list and notifies the pager.
 */
package com.sytetor.financing.main.account.traderecorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private FragmentManager fragmentManager;
	   private ArrayList<Fragment> fragments;

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }
	
	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
        return fragments.get(position);
    }

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild all
		// pages rather than keep existing ones.
		return POSITION_NONE;
	}
	
	
	public void updateFragments(ArrayList<Fragment> froms){
		if (this.fragments != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (Fragment f:this.fragments) {
				ft.remove(f);
			}
			ft.commitAllowingStateLoss();
			// Runs the removals at once, so FragmentPagerAdapter finds no old fragment by tag and
			// asks getItem for the new ones.
			fragmentManager.executePendingTransactions();
		}

		this.fragments = froms;
		notifyDataSetChanged();
	}
}

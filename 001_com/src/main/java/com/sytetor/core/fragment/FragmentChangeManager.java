/*
 * Shows one fragment at a time inside a container view, picked by index from a caller-supplied
 * fragment list and a parallel tag list. The constructor shows index 0 at once. Each later switch
 * adds the target hidden on first use, then hides the current fragment and shows the target in one
 * transaction, so fragments stay attached and keep their state between switches. currentFragment
 * is the only record of what is visible: removeFragment clears it when that fragment goes, and
 * getCurrentPosition derives the index from it by list lookup. The lists are shared with the
 * caller, so changes made on either side shift what the indexes mean here.
 */
package com.sytetor.core.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment管理类
 *
 */
public class FragmentChangeManager {

    private FragmentManager fragmentManager;

    private int containerId;

    private List<Fragment> fragments;
    private List<String> fragmentTags;

    private Fragment currentFragment;

    /**
     * 构造方法
     * @param fm FragmentManager 对象
     * @param containerId 容器，一般为FrameLayout组件
     * @param fragments Fragment 对象的 List
     */
    public FragmentChangeManager(FragmentManager fm, int containerId, List<Fragment> fragments, List<String> fragmentTags) {
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.fragments = fragments;
        this.fragmentTags = fragmentTags;
        // Runs before the constructor returns, so the caller's lists must already hold the first
        // fragment; with a null or empty list nothing is shown and currentFragment stays null.
        showFragment(0);
    }

    /**
     * 显示指定索引的界面
     */
    public void showFragment(int index) {
        // Only the upper bound is checked, so callers pass index >= 0. Tags are read at the same
        // index, so fragmentTags must be at least as long as fragments.
        if(fragments != null && index < fragments.size()) {
            Fragment fragment = fragments.get(index);
            String tag = (null != fragmentTags) ? fragmentTags.get(index) : null;
            // Asking for the fragment already shown does nothing, so repeated selection of one tab
            // costs no transaction.
            if(null != fragment && fragment != currentFragment) {
                if(!fragment.isAdded()) {
                    // Added hidden first, so showing it below reaches the fragment as onHiddenChanged(false).
                    fragmentManager.beginTransaction().add(containerId, fragment, tag).hide(fragment).commitNowAllowingStateLoss();
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (null != currentFragment) {
                    ft.hide(currentFragment);
                }
                ft.show(fragment);
                currentFragment = fragment;
                // currentFragment is set before this asynchronous commit runs, so
                // getCurrentFragment reports the target right away.
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 在指定索引处加入界面（加入后由 showFragment 显示）
     */
    public void addFragment(Fragment fragment, int index) {
        // Inserting shifts every later index up by one, and a null tag goes in at the same spot to
        // keep the two lists aligned; nothing is attached until showFragment reaches this index.
        fragments.add(index, fragment);
        if (null != fragmentTags) {
            fragmentTags.add(index, null);
        }
    }

    /**
     * 移除指定索引的界面
     */
    public void removeFragment(int index) {
        if(fragments != null && index < fragments.size()) {
            Fragment fragment = fragments.remove(index);
            if (null != fragmentTags) {
                fragmentTags.remove(index);
            }
            // With the reference cleared, the next showFragment hides nothing and just shows its
            // target.
            if (fragment == currentFragment) {
                currentFragment = null;
            }
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 当前显示界面的索引，未显示任何界面时为 -1
     */
    public int getCurrentPosition() {
        // indexOf(null) gives -1 while nothing is shown, provided the list holds no null element.
        return (null != fragments) ? fragments.indexOf(currentFragment) : -1;
    }

    /**
     * 获取Fragment数量
     */
    public int getCount() {
        return (null != fragments) ? fragments.size() : 0;
    }

}

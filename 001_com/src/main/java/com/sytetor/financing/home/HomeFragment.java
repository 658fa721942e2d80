/*
 * Holds a guest home fragment at index 0 and a member home fragment at index 1 in fl_home_content,
 * and shows the one that matches the login state. The state is rechecked on every resume while
 * visible and every time the fragment is un-hidden. Enter and leave are passed on to the current
 * child's onHomeEnter and onHomeLeave, which triggers a data refresh on enter.
 */
package com.sytetor.financing.home;

import android.support.v4.app.Fragment;

import com.sytetor.core.fragment.FragmentChangeManager;
import com.sytetor.financing.R;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.fragment.AbsBaseFragment;

import java.util.ArrayList;

public class HomeFragment extends AbsBaseFragment {
    private FragmentChangeManager changeManager;

    @Override
    public void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeToUnLoginFragment());
        fragments.add(new HomeLoginFragment());
        changeManager = new FragmentChangeManager(getChildFragmentManager(), R.id.fl_home_content,
                fragments, null);
        refreshLoginState();
    }

    /**
     * Starts at -1 so the first refreshLoginState always differs and shows a child fragment.
     */
    private int currentIndex = -1;
    /**
     * Skips the child refresh on the very first enter, because initView has just shown the child.
     * For example, on the first visible onResume, resumed is false so no onHomeEnter runs, then it
     * becomes true, and the next un-hide refreshes. A resume while hidden also sets it, so the
     * first later un-hide refreshes.
     */
    private boolean resumed = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onFragmentEnter();
        } else {
            onFragmentLeave();
            resumed = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentEnter();
        } else {
            onFragmentLeave();
        }
    }

    /**
     * The cast requires the current child to extend BaseHomeFragment. The null check covers calls
     * that arrive before initView has built the manager.
     */
    private void onFragmentLeave() {
        if (null != changeManager) {
            ((BaseHomeFragment) changeManager.getCurrentFragment()).onHomeLeave();
        }
    }

    private void onFragmentEnter() {
        refreshLoginState();
        if (resumed && null != changeManager) {
            ((BaseHomeFragment) changeManager.getCurrentFragment()).onHomeEnter();
        }
        resumed = true;
    }

    /**
     * A logged-in check selects index 1, otherwise 0. The fragment is swapped only when this index
     * changes, so repeated calls in the same state do nothing.
     */
    private void refreshLoginState() {
        int index = 0;
        if (JmAppFuntion.isLoggedIn(getContext())) {
            index = 1;
        } else {
            index = 0;
        }
        if (this.currentIndex != index) {
            this.currentIndex = index;
            showCurrentFragment();
        }
    }

    private void showCurrentFragment() {
        switch (currentIndex) {
            case 0:
                changeManager.showFragment(0);
                break;
            case 1:
                changeManager.showFragment(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}

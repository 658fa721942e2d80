package com.sytetor.financing;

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
    }

    /**
     * 显示指定索引的界面
     */
    public void showFragment(int index) {
        if(fragments != null && index < fragments.size()) {
            Fragment fragment = fragments.get(index);
            String tag = fragmentTags.get(index);
            if(null != fragment) {
                FragmentTransaction ft = fragmentManager.a();
                if(!fragment.o()) {
                    ft.a(containerId, fragment, tag);
                }
                if (null != currentFragment) {
                    ft.b(currentFragment);
                }
                ft.c(fragment);
                currentFragment = fragment;
                ft.b();
            }
        }
    }

    /**
     * 获取Fragment数量
     */
    public int getCount() {
        return (null != fragments) ? fragments.size() : 0;
    }

}

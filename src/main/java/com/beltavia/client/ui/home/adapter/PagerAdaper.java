/*
 * Backs a ViewPager with a caller-supplied list of fragments, where page n is the fragment at
 * index n.
 */
package com.beltavia.client.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beltavia.client.ui.base.BaseFragment;

import java.util.List;

/**
 * ViewPager的Fragment适配器：一页一个Fragment
 */
public class PagerAdaper extends FragmentPagerAdapter {

    private List<BaseFragment> mList;

    /**
     * The list is kept as given, not copied, so changing it later changes what getCount and
     * getItem report.
     */
    public PagerAdaper(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}

/*
 * Shows the user's collections in two tabs. A ViewPager holds a FindCollectionFragment and then a
 * TipsCollectionFragment through PagerAdaper, and a TabLayout is tied to that pager and then
 * relabelled. The top bar's left button closes the screen and its right button does nothing.
 */
package com.beltavia.client.ui.my.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.my.fragment.FindCollectionFragment;
import com.beltavia.client.ui.my.fragment.TipsCollectionFragment;
import com.beltavia.client.ui.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：收藏的发现文章和装修贴士，两个标签页
 */
public class MyCollectionActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_my_collection)
    Topbar topbar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        List<BaseFragment> list = new ArrayList<>();
        list.add(FindCollectionFragment.newInstance());
        list.add(TipsCollectionFragment.newInstance());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_my_collection);
        viewPager.setAdapter(new PagerAdaper(getSupportFragmentManager(), list));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout_my_collection);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels must be set after
        // this call or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        // Tabs 0 and 1 exist only because the list holds exactly two fragments, and the labels
        // follow the list order.
        tabLayout.getTabAt(0).setText("发现");
        tabLayout.getTabAt(1).setText("装修贴士");
    }

    @Override
    public void leftClick() {
        finishActivities(MyCollectionActivity.class);
    }

    @Override
    public void rightClick() {

    }
}

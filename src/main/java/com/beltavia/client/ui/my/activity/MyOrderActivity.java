/*
 * Shows the user's orders as four swipeable pages: all orders, pending payment, completed and
 * closed. Each page is a MyOrderFragment built from a status key. init must create the pager
 * before the tabs, because setupWithViewPager builds the tabs from the pager's adapter and the
 * titles are then set by index. A page listener keeps the selected tab in step with swipes.
 */
package com.beltavia.client.ui.my.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoTabLayout;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.my.fragment.MyOrderFragment;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.beltavia.client.ui.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements Topbar.TopbarClickListener {
    @BindView(R.id.topbar_myorder)
    Topbar topbar;
    @BindView(R.id.viewpager_myorder)
    BaseViewPager viewpagerMyorder;
    @BindView(R.id.tablayout_myorder)
    AutoTabLayout tableLayout;

    private PagerAdaper mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_order;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        //头部
        topbar.setListener(this);
        //初始化
        initViewPager();
        initTablayout();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        mAdapter = new PagerAdaper(getSupportFragmentManager(), getFragments());
        viewpagerMyorder.setAdapter(mAdapter);
        viewpagerMyorder.setCanscroll(true);
        // With four pages, a limit of 4 keeps every page alive instead of rebuilding it on each
        // swipe.
        viewpagerMyorder.setOffscreenPageLimit(4);
        //监听viewPager  跟随导航条变化
        viewpagerMyorder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes a tab exists for each page position; the tabs are built in
                // initTablayout, right after this method.
                tableLayout.getTabAt(position).select();
            }
        });
    }
    /**
     * 获取fragment
     *
     * @return
     */
    public List<BaseFragment> getFragments() {
        // The order here fixes the page positions and must match the four titles in initTablayout.
        // A fifth fragment needs a fifth title line, and with fewer fragments getTabAt returns
        // null there.
        List<BaseFragment> list = new ArrayList<>();
        list.add(MyOrderFragment.getInstance("total_order"));
        list.add(MyOrderFragment.getInstance("pending_payment"));
        list.add(MyOrderFragment.getInstance("already_complete"));
        list.add(MyOrderFragment.getInstance("already_close"));
        return list;
    }
    /**
     * 装配tablayout
     */
    private void initTablayout() {
        tableLayout.setupWithViewPager(viewpagerMyorder);
        // Fixed mode shows all four tabs at once without scrolling.
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        tableLayout.getTabAt(0).setText("全部订单");
        tableLayout.getTabAt(1).setText("待付款");
        tableLayout.getTabAt(2).setText("已完成");
        tableLayout.getTabAt(3).setText("已关闭");
    }
    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }
}

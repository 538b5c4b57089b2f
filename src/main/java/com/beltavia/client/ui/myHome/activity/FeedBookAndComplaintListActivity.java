/*
 * Shows FeedBackFragment and then ComplaintFragment in a ViewPager under a MagicIndicator tab
 * strip whose labels come from titles in the same order. The intent's type extra chooses the
 * opening page. The left image closes the screen, and the right text opens
 * FeedbookAndComplaintActivity. Time on the screen is reported to StatisticsManager from onResume
 * to onPause under one fixed page name.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.customview.magicindicator.MagicIndicator;
import com.beltavia.client.customview.magicindicator.ViewPagerHelper;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.myHome.fragment.ComplaintFragment;
import com.beltavia.client.ui.myHome.fragment.FeedBackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统功能    我的家=>投诉·建议·反馈 记录：反馈（type 1）和投诉（type 3）两页，右上角写一条新的
 */
public class FeedBookAndComplaintListActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView left_img;
    @BindView(R.id.right_tv)
    TextView right_tv;

    /**
     * Order must match the fragment list, since index i labels page i. getCount reads this array,
     * so a new page also needs a new title here.
     */
    public String[] titles = {"反馈", "投诉"};
    /**
     * Kept as a field because the tab click listeners use it after init has returned.
     */
    ViewPager pager;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedbook_complaint_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pager = (ViewPager) findViewById(R.id.vp_feedbookList);
        List<BaseFragment> fragments = new ArrayList<>();
        // both pages read projectId from this activity's intent
        fragments.add(new FeedBackFragment());
        fragments.add(new ComplaintFragment());
        pager.setAdapter(new PagerAdaper(getSupportFragmentManager(), fragments));
        // Runs after the adapter is set so the indicator binds to a pager that already has its
        // pages.
        initMagicIndicator();
        // type "3" opens on the complaints page, anything else on the feedback page
        pager.setCurrentItem("3".equals(getIntent().getStringExtra("type")) ? 1 : 0);

        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivities(FeedBookAndComplaintListActivity.class);
            }
        });
        // the new entry broadcasts the refresh actions both pages listen to
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedBookAndComplaintListActivity.this, FeedbookAndComplaintActivity.class));
            }
        });
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.indicator_feedbookList);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from the adapter.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Unselected tabs are dark grey, and the selected tab takes the same gold as the
                // indicator line.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#b4A078"));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding below keeps the strip
                        // in step.
                        pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line indicator in the selected title's colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#b4A078"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so that swiping moves the selection.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same name so each start can be paired with its end.
        StatisticsManager.getInstance().onPageStart("投诉建议记录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page visit on every pause, including when the new-entry screen opens on top of
        // this one.
        StatisticsManager.getInstance().onPageEnd("投诉建议记录");
    }
}

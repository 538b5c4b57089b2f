package com.beltavia.client.ui.myHome.activity.evaluate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.customview.astuetz.PagerSlidingTabStrip;
import com.beltavia.client.customview.magicindicator.MagicIndicator;
import com.beltavia.client.customview.magicindicator.ViewPagerHelper;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.beltavia.client.data.myhome.ProjectTaskListStateBean;
import com.beltavia.client.presenter.myhome.TodoDetailsPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.fragment.BeCompletedFragment;
import com.beltavia.client.ui.myHome.activity.evaluate.fragment.SignEvaluateFragment;
import com.beltavia.client.ui.product.adapter.ProductCenterAdapter;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

public class EvaluateV1Activity extends BaseMvpActivity<ViewImpl, TodoDetailsPresenter> implements ViewImpl {
    /**
     * The tab count comes from this array in the indicator and caps it in the pager adapter, so
     * adding a title also needs a case in getItem.
     */
    public String[] titles = {"签约评价", "竣工评价"};
    /**
     * Cached page fragments; getItem creates each one once and returns the same instance after
     * that.
     */
    SignEvaluateFragment signevaluatefragment;
    BeCompletedFragment becompletedfragment;

    ViewPager pager;
    private PagerSlidingTabStrip tabs;
    private DisplayMetrics dm;
    private ProductCenterAdapter mAdapter;
    String projectId;
    /**
     * Parallel lists filled by onSuccess, where index i in each holds the matching field of task
     * i.
     */
    private List<Integer> mIdList = new ArrayList<>();
    private List<Integer> mTaskId = new ArrayList<>();
    private List<String> mTaskNameList = new ArrayList<>();
    private List<String> mLCBNameList = new ArrayList<>();
    private List<Integer> mSecordList = new ArrayList<>();
    private List<String> mState = new ArrayList<>();
    private List<String> mIsEvaluate = new ArrayList<>();
    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Raw task list from the last onSuccess, kept as the source of the parallel lists.
     */
    List<ProjectTaskListStateBean> mList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // projectId goes both to the presenter request and to every fragment the adapter builds.
        projectId = getIntent().getStringExtra("projectId");
        dm = getResources().getDisplayMetrics();
        pager = (ViewPager) findViewById(R.id.pager);
        // The pager must be found first, because the indicator's title clicks and
        // ViewPagerHelper.bind both use it.
        initMagicIndicator3();
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivities(EvaluateV1Activity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the statistics start and end calls pair.
        StatisticsManager.getInstance().onPageStart("评价");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("评价");
    }


    private void setTabsValue() {
        tabs.setShouldExpand(true);//使得标签的宽度铺满整个屏幕
        tabs.setDividerColor(Color.TRANSPARENT);//设置标签之间分隔线的颜色

        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));//设置标签下面整条线的高度

        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));//设置标签下面横条的高度

        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));//标题字体大小

        tabs.setIndicatorColor(Color.parseColor("#B4A078"));//设置标签下面横条的颜色

        tabs.setSelectedTextColor(Color.parseColor("#B4A078"));//设置选中标签的字体颜色

        tabs.setTabBackground(0);//设置标签点击时的背景颜色
    }


    @Override
    protected TodoDetailsPresenter initPresenter() {
        return new TodoDetailsPresenter();
    }

    @Override
    protected void fetchData() {
        // Passes this activity as the view along with projectId; onSuccess casts whatever object
        // it receives to a List of ProjectTaskListStateBean.
        mPresenter.projectTaskListState(this, projectId);
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        // tag is not checked, so any success delivered here is treated as the task list, and an
        // object that is not a List fails this cast.
        mList = (List<ProjectTaskListStateBean>) obj;
        for (int i = 0; i < mList.size(); i++) {
            mSecordList.add(mList.get(i).getSeconds());
            mTaskNameList.add(mList.get(i).getTaskName());
            mIdList.add(mList.get(i).getId());
            mState.add(mList.get(i).getState());
            mTaskId.add(mList.get(i).getTaskId());
            mLCBNameList.add(mList.get(i).getMilestoneName());
            mIsEvaluate.add(mList.get(i).getIsEvaluated());
        }
        // The adapter is set only after the lists are filled, since getCount and getItem read
        // them; if onError runs instead, the pager stays without pages.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onError() {

    }

    /**
     * Supplies at most two pages, using the position to index both titles and the cached
     * fragments.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // More than four tasks give both pages; otherwise there is one page if any task exists
            // and none if the list is empty. For example, 5 tasks give 2 pages, 3 give 1 and 0
            // give 0, which keeps getItem from reading index 4 of a short list.
            return mIdList.size() > 4 ? titles.length : Math.min(mIdList.size(), 1);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment;
            switch (position) {
                case 0:
                    // The signing page reads task index 0, which exists whenever getCount returns
                    // at least 1.
                    if (signevaluatefragment == null) {
                        signevaluatefragment = SignEvaluateFragment.newInstance(projectId, mIdList.get(0), mTaskId.get(0), mTaskNameList.get(0), mSecordList.get(0), mState.get(0), mIsEvaluate.get(0));
                    }
                    fragment = signevaluatefragment;
                    break;
                case 1:
                    if (becompletedfragment == null) {
                        // Completion evaluation reads task index 4, so the list needs at least 5
                        // tasks, for example indices 0 to 4; getCount leaves this page out for a
                        // shorter list.
                        becompletedfragment = BeCompletedFragment.newInstance(projectId, mIdList.get(4), mTaskId.get(4), mTaskNameList.get(4), mSecordList.get(4), mState.get(4), mIsEvaluate.get(4));
                    }
                    fragment = becompletedfragment;
                    break;
                default:
                    // Not reached while getCount returns at most two.
                    fragment = null;
            }
            return fragment;

        }

    }

    /**
     * Builds the title strip: one title view per entry in titles that fades between a normal and a
     * selected color, with a line indicator as wide as the selected title.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = (MagicIndicator)findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#b4A078"));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#b4A078"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

}

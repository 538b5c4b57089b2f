/*
 * Hosts four tab pages in a pager driven by a bottom radio group. Checking a button moves the
 * pager to that button's index in TABS, and setCurrentPage works the other way, moving the pager
 * and then checking the matching button. Coming back with an intent whose tag extra equals "tag"
 * returns to the first page.
 */
package com.beltavia.client.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.thirdparty.statistics.EventId;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.find.FindFragment;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.home.fragment.HomeFragment;
import com.beltavia.client.ui.my.MyFragment;
import com.beltavia.client.ui.myHome.MyHomeFragment;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、发现、我的家、我的四个页签
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.vg_home)
    BaseViewPager mBaseViewPager;
    @BindView(R.id.rb1_home)
    RadioButton rb_home;
    @BindView(R.id.activity_home)
    AutoRelativeLayout activityHome;

    /**
     * 底部页签栏；我的家的引导层显示时把它隐藏
     */
    public static RadioGroup mRadioGroup;

    /**
     * Button ids in pager order: index i here must be the page added i-th in init, so rb3_home is
     * index 2, the MyHomeFragment page.
     */
    private static final int[] TABS = {R.id.rb1_home, R.id.rb2_home, R.id.rb3_home, R.id.rb4_home};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The tab pages choose their status strip by testing exactly these flags.
        if (Build.VERSION.SDK_INT >= 23) {
            // The light status bar flag exists only from API 23; older versions keep the default
            // window flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Looked up by hand rather than with BindView, which cannot fill a static field.
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_home);

        List<BaseFragment> list = new ArrayList<>();
        list.add(HomeFragment.newInstance());
        list.add(FindFragment.newInstance());
        list.add(MyHomeFragment.newInstance());
        list.add(MyFragment.newInstance());
        mBaseViewPager.setAdapter(new PagerAdaper(getSupportFragmentManager(), list));
        mBaseViewPager.setCanscroll(false);
        // The listener is set last, after the adapter, so every check change finds the pager
        // already holding its pages.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // No break is needed because the ids differ; an id outside TABS, such as -1 after
        // clearCheck, leaves the pager where it is.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == checkedId) {
                mBaseViewPager.setCurrentItem(i, false);
            }
        }
        if (checkedId == R.id.rb3_home) {
            //主页-点击我的家
            StatisticsManager.getInstance().onEvent(this, EventId.EVENT_MYHOME);
        }
    }

    /**
     * 切换到第page个页签，同时选中它的按钮
     */
    public void setCurrentPage(int page, boolean smoothScroll) {
        mBaseViewPager.setCurrentItem(page, smoothScroll);
        // check runs onCheckedChanged when the button actually changes, which selects the same
        // page without smoothing and logs the event for page 2; a page outside 0 to 3 throws at
        // TABS[page].
        mRadioGroup.check(TABS[page]);
    }

    /**
     * 产品中心“回到首页”带着tag回来
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Comparing from the constant side also copes with an intent that has no tag extra, which
        // leaves the current page as it is.
        if ("tag".equals(intent.getStringExtra("tag"))) {
            setCurrentPage(0, false);
        }
    }
}

/*
 * Shows three guide images, cropped to fill their pages, in a swipeable pager and reveals an enter
 * button on the last one. The button stores that the guide was seen, opens the home screen if the
 * login flag is set and the login screen otherwise, then finishes every open GuideActivity.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.utils.SPUtils;

/**
 * 首次启动的引导页，最后一页进入登录或首页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_enter_guide)
    TextView tvEnterGuide;

    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each page is a fresh ImageView added to the container and returned as its own key, so
        // isViewFromObject is an identity check and destroyItem can remove the object directly.
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the page shown first, so the button's initial
        // visibility comes from the layout; with three pages the button shows only at position 2.
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //最后一页显示进入按钮
                tvEnterGuide.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_enter_guide)
    public void onClick(View view) {
        //引导页只看一次
        SPUtils.put(this, "guide_viewpager_tag", true, "guide_file");
        if ((boolean) SPUtils.get(this, "is_login", false)) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // The next screen is started first, then finishActivities closes this and any other open
        // GuideActivity, matching on the exact class.
        finishActivities(getClass());
    }
}

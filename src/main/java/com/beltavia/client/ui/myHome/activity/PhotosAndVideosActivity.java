/*
 * Hosts two PhotosFragment pages, tagged "photos" and "videos", in a pager whose page is picked by
 * a radio group. Both pages are given the same album list taken from the intent. init builds the
 * pager first and then registers the radio listener, and onCheckedChanged maps each radio id to
 * page 0 or 1. The back icon finishes the activity.
 */
package com.beltavia.client.ui.myHome.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.myHome.fragment.PhotosFragment;
import com.beltavia.client.ui.widget.BaseViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotosAndVideosActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_back_photosAndVideos)
    ImageView ivBack;
    @BindView(R.id.rg_photosAndVideos)
    AutoRadioGroup rgPhotosAndVideos;
    @BindView(R.id.viewpager_photosAndVideos)
    BaseViewPager mViewPager;
    private PagerAdaper mPagerAdaper;
    /**
     * Replaced in initViewPager by the intent's "array" extra, so this empty list only lasts until
     * init runs.
     */
    private List<PhotoAlbum> mList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        initViewPager();
        rgPhotosAndVideos.setOnCheckedChangeListener(this);
    }

    private void initViewPager() {
        mList = getIntent().getParcelableArrayListExtra("array");

        List<BaseFragment> list = new ArrayList<>();
        list.add(PhotosFragment.getInstance("photos", mList));
        list.add(PhotosFragment.getInstance("videos", mList));
        mPagerAdaper = new PagerAdaper(getSupportFragmentManager(), list);
        // In this class, page changes are driven by onCheckedChanged; setCanscroll(false) is
        // applied to the pager before its adapter is set.
        mViewPager.setCanscroll(false);
        mViewPager.setAdapter(mPagerAdaper);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_photos_and_videos;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any id other than the two radio buttons leaves the current page unchanged.
        switch (checkedId) {
            case R.id.rb_photos_photosAndVideos:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_videos_photosAndVideos:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @OnClick(R.id.iv_back_photosAndVideos)
    public void onClick() {
        finishActivities(getClass());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same pause as in the photo preview, aimed at the application-context RequestManager.
        Glide.with(getApplicationContext()).pauseRequests();
    }
}

/*
 * Shows a swipeable pager of album photos passed in the launching intent, with a top bar reading
 * position-of-total and a footer holding the current photo's description. init reads the list and
 * start index, sets up the adapter and page listener, jumps to the start page and fills both
 * labels. Each page change updates currentPosition and refreshes the labels through setTvDes. A
 * single tap on a photo reaches onImageSingleTap through the adapter listener and switches the top
 * bar, footer and status bar tint between shown and full-screen states.
 */
package com.beltavia.client.ui.myHome.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.view.SystemBarTintManager;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.myHome.adapter.PhotoPreViewAdapter;
import com.beltavia.client.ui.widget.ViewPagerZoom;
import com.beltavia.client.utils.ScreenUtils;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity implements PhotoPreViewAdapter.PhotoViewClickListener {

    @BindView(R.id.vz_photoPreview)
    ViewPagerZoom vzPhotoPreview;
    @BindView(R.id.back_photoPreview)
    TextView backPhotoPreview;
    @BindView(R.id.tv_des_photoPreview)
    TextView tvDesPhotoPreview;
    @BindView(R.id.topbar_photoPreview)
    RelativeLayout topbar;
    @BindView(R.id.tv_foot_photoPreView)
    TextView tvFoot;
    @BindView(R.id.content_photoPreview)
    RelativeLayout content;

    private PhotoPreViewAdapter mAdapter;
    private List<PhotoAlbum> mPhotoAlbumList;
    private int currentPosition;
    /**
     * Created in initTopBar and reused by onImageSingleTap to swap the status bar tint, so
     * initTopBar must run before any tap can arrive.
     */
    protected SystemBarTintManager tintManager;

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar();

        // The caller must put the photo list under "array", while "index" falls back to 0.
        // setTvDes reads the list with no null or bounds check, so the list must be present and
        // the index must lie within it.
        mPhotoAlbumList = getIntent().getParcelableArrayListExtra("array");
        currentPosition = getIntent().getIntExtra("index", 0);
        mAdapter = new PhotoPreViewAdapter(this, mPhotoAlbumList);
        vzPhotoPreview.setAdapter(mAdapter);
        mAdapter.setListener(this);
        vzPhotoPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                setTvDes();
            }
        });
        // false skips the scroll animation. For index 0 the pager is already on that page and
        // reports no page change, so setTvDes is called directly afterwards.
        vzPhotoPreview.setCurrentItem(currentPosition,false);
        setTvDes();

    }

    private void setTvDes() {
        // Numbers are shown 1-based: at currentPosition 2 in a list of 5, the format arguments are
        // "3" and "5".
        tvDesPhotoPreview.setText(getString(R.string.preview_image_count, "" + (currentPosition + 1), "" + mPhotoAlbumList.size()));

        tvFoot.setText(mPhotoAlbumList.get(currentPosition).getDescribe());
    }

    private void initTopBar() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar);
        // On API 19 and up the window draws under the translucent status bar, so the top bar's top
        // margin is set to the status bar height to keep it below that bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topbar.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getStatusHeight(this);
            topbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.content_photo_preview;
    }

    public void onImageSingleTap() {
        // The top bar's visibility is the toggle's only state. When it is visible, both bars are
        // hidden, the tint is cleared and full-screen is requested; otherwise all of these are
        // restored. The footer is never checked and is simply set to match.
        if (topbar.getVisibility() == View.VISIBLE){
            topbar.setAnimation(AnimationUtils.loadAnimation(this,R.anim.top_out));
            topbar.setVisibility(View.GONE);
            tvFoot.setAnimation(AnimationUtils.loadAnimation(this,R.anim.foot_out));
            tvFoot.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(R.color.transparent);
            if (Build.VERSION.SDK_INT >= 16) {
                content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }else{
            topbar.setAnimation(AnimationUtils.loadAnimation(this,R.anim.top_in));
            topbar.setVisibility(View.VISIBLE);
            tvFoot.setAnimation(AnimationUtils.loadAnimation(this,R.anim.fade_in));
            tvFoot.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.status_bar);
            if (Build.VERSION.SDK_INT >= 16) {
                content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // With on true, FLAG_TRANSLUCENT_STATUS is ORed into the flags; with on false it is masked
        // out. Other flags stay as they were, and setAttributes applies the result.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void OnPhotoTapListener(View view, float v, float v1) {
        onImageSingleTap();
    }


    @OnClick({R.id.back_photoPreview,
            R.id.image_rotate //旋转
    })
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.back_photoPreview:
                finishActivities(getClass());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses image loads on the RequestManager tied to the application context, not on one
        // tied to this activity.
        Glide.with(getApplicationContext()).pauseRequests();
    }
}

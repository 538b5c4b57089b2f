/*
 * Pager adapter that builds one ImageView per PhotoAlbum, loads its image URL, and reports taps to
 * a PhotoViewClickListener with the tap point as fractions of the view size. A touch listener
 * records where the finger went down and the click listener later reads that point from an array
 * the two share per page.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.thirdparty.glide.ImageLoader;

import java.util.List;

/**
 * 大图预览：每页一张照片，单击回调给预览页切换标题栏
 */
public class PhotoPreViewAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final List<PhotoAlbum> mList;
    /**
     * May be null or set at any time; it is read when a click happens, so pages built earlier also
     * use a listener set later.
     */
    private PhotoViewClickListener listener;

    public PhotoPreViewAdapter(Activity activity, List<PhotoAlbum> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    public void setListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView photo = new ImageView(mActivity);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadImage(mActivity, mList.get(position).getImgUrl(), photo);
        // Holds x and y of the last ACTION_DOWN for this page only, since each instantiateItem
        // call makes its own array.
        final float[] down = new float[2];
        photo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down[0] = event.getX();
                    down[1] = event.getY();
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Dividing by at least 1 keeps a zero-sized view from dividing by zero; a tap
                    // at x 150 on a view 300 pixels wide reports 0.5.
                    listener.OnPhotoTapListener(v, down[0] / Math.max(1, v.getWidth()), down[1] / Math.max(1, v.getHeight()));
                }
            }
        });
        container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }
}

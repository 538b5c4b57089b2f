package com.beltavia.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures full size. Extras: image, the pictures' paths or URLs (a String
 * ArrayList); position, the one to open on (0 by default).
 * When all of them are files on the device (pictures being chosen for an upload), the top bar's
 * right button deletes the current one; each deletion broadcasts com.beltavia.finishimagenumber
 * inside the app only (LocalBroadcastManager), with the pictures left as image_list (an
 * ArrayList of ImageItem), and deleting the last one closes the screen.
 */
public class ImagePreviewClientActivity extends BaseActivity implements Topbar.TopbarClickListener {

    private static final String ACTION_IMAGES_LEFT = "com.beltavia.finishimagenumber";

    private Topbar topbar;
    private ViewPager viewPager;
    private final List<String> images = new ArrayList<>();
    private final PreviewAdapter adapter = new PreviewAdapter();
    private boolean deletable;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_image_preview_client;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar = (Topbar) findViewById(R.id.image_preview_topbar);
        viewPager = (ViewPager) findViewById(R.id.image_preview_vp);
        ArrayList<String> given = getIntent().getStringArrayListExtra("image");
        if (given != null) {
            images.addAll(given);
        }
        deletable = !images.isEmpty();
        for (String image : images) {
            if (image == null || image.startsWith("http://") || image.startsWith("https://")) {
                deletable = false;
            }
        }
        topbar.setListener(this);
        if (deletable) {
            topbar.setRightTitle(getString(R.string.image_preview_delete));
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        showTitle();
    }

    private void showTitle() {
        topbar.setTitleT(images.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * Deletes the picture on screen.
     */
    @Override
    public void rightClick() {
        if (!deletable || images.isEmpty()) {
            return;
        }
        images.remove(viewPager.getCurrentItem());
        adapter.notifyDataSetChanged();

        ArrayList<ImageItem> left = new ArrayList<>();
        for (String image : images) {
            ImageItem item = new ImageItem();
            item.path = image;
            left.add(item);
        }
        Intent intent = new Intent(ACTION_IMAGES_LEFT);
        intent.putExtra("image_list", left);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        if (images.isEmpty()) {
            finish();
        } else {
            showTitle();
        }
    }

    /**
     * The pictures that a com.beltavia.finishimagenumber broadcast carries as image_list, or null
     * when the extra is missing or holds anything but ImageItems.
     */
    public static List<ImageItem> imagesLeft(Intent intent) {
        Object extra = intent.getSerializableExtra("image_list");
        if (!(extra instanceof List)) {
            return null;
        }
        List<ImageItem> left = new ArrayList<>();
        for (Object item : (List<?>) extra) {
            if (!(item instanceof ImageItem)) {
                return null;
            }
            left.add((ImageItem) item);
        }
        return left;
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePreviewClientActivity.this).load(images.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is made again after a deletion, so each shows the picture now at its place.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

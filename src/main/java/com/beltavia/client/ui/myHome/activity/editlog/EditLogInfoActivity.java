/*
 * Edit screen for a log entry that collects up to three photos in a three-column grid and links to
 * the stage picker. A tap on the grid opens a preview of all chosen photos. When the adapter
 * reports isAdded and the last cell is tapped, the image picker opens for the remaining slots
 * instead. onActivityResult appends picked images, while a local broadcast can replace the whole
 * photo list. The receiver registered in init must stay paired with the unregister in onDestroy.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.beltavia.client.R;
import com.beltavia.client.ui.ImagePreviewClientActivity;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.myHome.adapter.ImageShowAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

public class EditLogInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        Topbar.TopbarClickListener {

    @BindView(R.id.ll_zxjd)
    LinearLayout ll_zxjd;
    @BindView(R.id.recycler_edit_log)
    RecyclerView mRecyclerView;

    @BindView(R.id.topbar_decoration_edit_log)
    Topbar topbar;

    private ImageShowAdapter mShowAdapter;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * LocalBroadcastManager holds this receiver, and through it this activity, until onDestroy
     * unregisters it.
     */
    private MyBroadrcast mMyBroadrcast;

    /**
     * Chosen photos; this list is given to the adapter, and the receiver may swap in a new one.
     */
    private List<ImageItem> mList = new ArrayList<>();

    /**
     * Upper bound on photos, shared by the adapter and the picker's limit on remaining slots.
     */
    private int maxSelect = 3;
    private List<String> urlList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_log;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        mMyBroadrcast = new MyBroadrcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.finishimagenumber");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMyBroadrcast, intentFilter);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacing is the screen width times 0.04166667; for example, a 1080 px wide screen
        // gives 45 px.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) (AutoLayoutConifg.getInstance().getScreenWidth() * 0.04166667), true));
        mShowAdapter = new ImageShowAdapter(R.layout.item_image_show, mList, maxSelect);
        mRecyclerView.setAdapter(mShowAdapter);
        mShowAdapter.setNewData(mList);
        mShowAdapter.setOnItemClickListener(this);

        ll_zxjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result, so a stage picked there does not come back to this
                // screen.
                Intent intent = new Intent(EditLogInfoActivity.this,DecorationStage.class);
                startActivity(intent);
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Returning false passes the touch on to the list, so scrolling and taps still
                // work after the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!mShowAdapter.isAdded() || position != adapter.getData().size() - 1) {
            ArrayList<String> list = new ArrayList<>();
            for (ImageItem bean : mList) {
                list.add(bean.path);
            }
            Intent intent = new Intent(this, ImagePreviewClientActivity.class);
            // The preview gets every photo path plus the tapped index.
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("image", list);
            startActivity(intent);
        } else {
            ImagePicker instance = ImagePicker.getInstance();
            instance.setShowCamera(true);
            // Only free slots may be picked; for example, with one photo already chosen, two more
            // are allowed.
            instance.setSelectLimit(maxSelect - mList.size());
            // ImagePicker's crop frame is set to 800 by 800 and the saved image to 1000 by 1000
            // pixels.
            instance.setFocusWidth(800);
            instance.setFocusHeight(800);
            instance.setOutPutX(1000);
            instance.setOutPutY(1000);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }


    /**
     * 返回选取图片结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && !"".equals(data)) {
            // Other request codes, and any result other than ImagePicker's item result, such as a
            // cancel, are ignored.
            if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends to the current photos, then hands the list to the adapter again to
                    // refresh the grid.
                    mList.addAll(images);
                    mShowAdapter.setNewData(mList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMyBroadrcast);
    }

    class MyBroadrcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("com.beltavia.finishimagenumber".equals(action)) {
                List<ImageItem> received = ImagePreviewClientActivity.imagesLeft(intent);
                if (received == null) {
                    return;
                }
                // Replaces the list object, so later appends in onActivityResult go to the
                // received list.
                mList = received;
                mShowAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void leftClick() {
        finishActivities(EditLogInfoActivity.class);
    }

    @Override
    public void rightClick() {

    }
}

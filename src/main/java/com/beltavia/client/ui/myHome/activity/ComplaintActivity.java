/*
 * Lets the user write a text of the kind named by the launching intent's "type" extra, attach up
 * to three images, and submit it through ComplainPresenter. Submitting with images takes two
 * steps: onClick asks the presenter to upload them, and onSuccess receives their URLs under
 * "imageUpload" and then sends the text with them. Without images the complaint is sent at once
 * with an empty image string. The image list mList is shared by the grid adapter, the picker
 * result and a local broadcast that can replace it with a list taken from
 * ImagePreviewClientActivity. A "complaint" success closes the screen with RESULT_OK.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.beltavia.client.R;
import com.beltavia.client.presenter.myhome.ComplainPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.ImagePreviewClientActivity;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.ImageShowAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.ConvertUtils;
import com.beltavia.client.utils.EmojiFilter;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.beltavia.client.utils.ImageUploadUtils;
import com.beltavia.client.utils.OtherString;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class ComplaintActivity extends BaseMvpActivity<ViewImpl, ComplainPresenter>
        implements Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener, ViewImpl {

    @BindView(R.id.topbar_complaint)
    Topbar mTopbar;
    @BindView(R.id.et_complaint)
    EditText etComplaint;
    @BindView(R.id.recycler_complaint)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String rightTitle;
    private String type;
    private String title;

    private ImageShowAdapter mShowAdapter;
    private List<ImageItem> mList = new ArrayList<>();
    /**
     * Cap on attached images; the picker limit is computed from it minus the count mList already
     * holds.
     */
    private int maxSelect = 3;
    // 相册返回码
    public static final int REQUEST_CODE_SELECT = 100;

    // 预览界面返回码
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Filtered text from the last submit, kept so onSuccess can send it after the upload finishes.
     */
    private String content;
    private MyBroadrcast mMyBroadrcast;
    /**
     * Collects URLs returned by image uploads; onSuccess adds to it and passes its joined form to
     * complaint.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        mMyBroadrcast = new MyBroadrcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.finishimagenumber");
        // Registered here and unregistered in onDestroy, so the receiver only listens while this
        // activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMyBroadrcast, intentFilter);
        Intent intent = getIntent();
        // type sets the topbar title and is sent with the complaint; whatever the extra holds,
        // null included, is passed on unchanged to OtherString and the presenter.
        type = intent.getStringExtra("type");

        title = OtherString.getRTitleByType(type);

        mTopbar.setTitleT(title);
        mTopbar.setListener(this);

        //提交图片
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //设置Item之间的边界距离
        int space = AutoLayoutConifg.getInstance().getScreenWidth() * 50 / 1200;
        // Spacing is 50/1200 of the screen width in integer math, e.g. a 1080-pixel screen gives
        // 1080*50/1200 = 45 pixels.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) (space)
                , true));
        // 设置适配器
        mShowAdapter = new ImageShowAdapter(R.layout.item_image_show, mList, maxSelect);
        mRecyclerView.setAdapter(mShowAdapter);
        mShowAdapter.setNewData(mList);
        mShowAdapter.setOnItemClickListener(this);

        etComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing past 500 characters only warns with the current count; the text is not
                // cut, and onClick refuses to submit it.
                if (s.length() > 500) {
                    ToastUtil.toast(ComplaintActivity.this, "最多不能超过500字,当前" + s.length() + "字");
                }
            }
        });
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        content = etComplaint.getText().toString();
        // Emoji filtering runs before both checks, so the length limit, the empty check and the
        // submitted text all use the filtered string.
        content = EmojiFilter.filterEmoji(content);
        if (content.length() > 500) {
            ToastUtil.toast(this, "最多输入500字");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.makeShortText(ComplaintActivity.this, "请输入" + OtherString.getRTitleByType(type) + "内容");
        } else {
            // With attached images the upload runs first and the complaint is sent from onSuccess
            // once URLs come back; otherwise it goes out now with an empty image string.
            if (mList.size() > 0) {
                List<MultipartBody.Part> parts = ImageUploadUtils.fils2Parts("file",
                        mList, MediaType.parse("image/*"));
                mPresenter.imageUpload(ComplaintActivity.this, parts);
            } else {
                mPresenter.complaint(ComplaintActivity.this, content, "", type);

            }

        }
    }

    //图片适配器监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When the adapter reports isAdded, the last cell opens the picker and any other cell
        // opens the preview; otherwise every cell opens the preview.
        if (mShowAdapter.isAdded()) {
            if (position == adapter.getData().size() - 1) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setShowCamera(true);  //显示拍照按钮
                // Only the remaining slots can be picked, e.g. with one image attached the limit
                // is 3 - 1 = 2.
                imagePicker.setSelectLimit(maxSelect - mList.size());       //选中数量限制
                imagePicker.setFocusWidth(800);   //裁剪框的宽度
                imagePicker.setFocusHeight(800);  //裁剪框的高度
                imagePicker.setOutPutX(1000);//保存文件的宽度
                imagePicker.setOutPutY(1000);//保存文件的高度

                Intent intent = new Intent(ComplaintActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                // The preview receives the file paths of all attached images, not the tapped
                // position.
                ArrayList<String> imageList = new ArrayList<>();
                for (ImageItem item : mList) {
                    imageList.add(item.path);
                }
                Intent intent = new Intent(this, ImagePreviewClientActivity.class);
                intent.putStringArrayListExtra("image", imageList);
                startActivity(intent);
            }
        } else {
            ArrayList<String> imageList = new ArrayList<>();
            for (ImageItem item : mList) {
                imageList.add(item.path);
            }
            Intent intent = new Intent(this, ImagePreviewClientActivity.class);
            intent.putStringArrayListExtra("image", imageList);
            startActivity(intent);
        }
    }

    /**
     * Replaces the attached list with the one carried by a com.beltavia.finishimagenumber
     * broadcast; null intents and intents yielding no list are ignored.
     */
    class MyBroadrcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.beltavia.finishimagenumber".equals(intent.getAction())) {
                List<ImageItem> received = ImagePreviewClientActivity.imagesLeft(intent);
                if (received == null) {
                    return;
                }
                // The list is replaced, not merged, so the grid shows exactly what the broadcast
                // carried.
                mList = received;
                mShowAdapter.setNewData(mList);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is REQUEST_CODE_SELECT; only a picker result with RESULT_CODE_ITEMS is used, so
        // cancelled picks leave mList unchanged.
        if (data != null && !"".equals(data) && requestCode == 100 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // New picks are appended to those already attached; the limit set before launching
                // the picker is what bounds the total.
                mList.addAll(images);
                mShowAdapter.setNewData(mList);
            }
        }

    }

    @Override
    public void onSuccess(String requestCode, Object result) {
        if ("imageUpload".equals(requestCode)) {
            // The upload result is an array of URL strings, added to urlList before the complaint
            // request uses its joined form.
            String[] content = (String[]) result;
            for (String s : content){
                urlList.add(s);
            }
            // this.content is the field saved in onClick, not the local array above that shadows
            // the name.
            mPresenter.complaint(ComplaintActivity.this, this.content, ConvertUtils.getItembyString(urlList), type);
        } else if ("complaint".equals(requestCode))  {
            ToastUtil.showSucces(this, (String)result);
            // RESULT_OK tells the caller the complaint went through before the screen closes.
            setResult(RESULT_OK);
            finishActivities(this.getClass());
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected ComplainPresenter initPresenter() {
        return new ComplainPresenter();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same page name for
        // statistics.
        StatisticsManager.getInstance().onPageStart("投诉");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("投诉");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in init, so the receiver does not outlive
        // the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMyBroadrcast);
    }
}

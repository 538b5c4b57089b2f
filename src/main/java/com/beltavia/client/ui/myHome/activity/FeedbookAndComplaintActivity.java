/*
 * Collects a suggestion or feedback text with up to three images and submits it through
 * ComplainPresenter. init wires the radio group that picks the category code, the three-column
 * image grid, and a watcher on the text box. The grid's add cell opens ImagePicker, whose result
 * is appended to mList. A local broadcast from the preview screen can replace mList outright. On
 * confirm, the text is validated and emoji-filtered. If images are present they are uploaded
 * first, and onSuccess chains the "imageUpload" result into the complaint call. The "complaint"
 * result broadcasts refresh actions, sets RESULT_OK and closes the screen.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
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

/**
 * 系统功能    我的家=>投诉·建议·反馈
 */
public class FeedbookAndComplaintActivity extends BaseMvpActivity<ViewImpl, ComplainPresenter> implements RadioGroup.OnCheckedChangeListener, Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener, ViewImpl {
    @BindView(R.id.topbar_complaint)
    Topbar mTopbar;
    @BindView(R.id.et_complaint)
    EditText etComplaint;
    @BindView(R.id.recycler_complaint)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rg_complaint)
    AutoRadioGroup rg_complaint;
    private String title;
    private String rightTitle;
    /**
     * Selected images, shared by the adapter, the picker result, the broadcast receiver and the
     * upload call; the receiver swaps in a new list object, so the adapter is re-fed with
     * setNewData each time.
     */
    private List<ImageItem> mList = new ArrayList<>();
    private ImageShowAdapter mShowAdapter;
    /**
     * Caps the total image count; the picker limit is computed as maxSelect minus the current
     * count, so with one image chosen the picker allows two more.
     */
    private int maxSelect = 3;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private String content;
    /**
     * Category code sent with the complaint; "1" is the default and matches rb_suggestions, while
     * rb_feedbook sets "3".
     */
    private String type = "1";
    private MyBroadrcast mMyBroadrcast;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedbookandcomplaint;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        //注册一个监听器，检测imagepicker选中图片的数量
        mMyBroadrcast = new FeedbookAndComplaintActivity.MyBroadrcast();
        // Only broadcasts sent through LocalBroadcastManager with this action reach the receiver;
        // onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.finishimagenumber");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMyBroadrcast, filter);
        rg_complaint.setOnCheckedChangeListener(this);
        mTopbar.setListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int w = AutoLayoutConifg.getInstance().getScreenWidth();
        // Grid spacing is one twenty-fourth of the screen width, e.g. 1080 px gives 45 px; the int
        // cast below truncates any fraction.
        float px2dip = (float) w * 1 / 24;
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) px2dip, true));
        // The adapter is given maxSelect, and its isAdded flag is what onItemClick uses to
        // recognise the trailing add cell.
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
                // Only warns and does not truncate the text; the 500-character limit is enforced
                // again in onClick.
                if (s.length() > 500) {
                    ToastUtil.toast(FeedbookAndComplaintActivity.this, "最多不能超过500字,当前" + s.length() + "字");
                }
                // Changes only the button's look; the button stays clickable whether or not the
                // box is empty.
                tvConfirm.setBackgroundResource(s.length() > 0 ? R.drawable.back_cor_main_color : R.drawable.back_cor_main_color_nor);

            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_suggestions:
                type = "1";
                break;
            case R.id.rb_feedbook:
                type = "3";
                break;
            // Any other id leaves the current type unchanged.
            default:
                break;
        }

    }

    @Override
    protected void fetchData() {

    }


    /***
     *设置左上角返回点击事件的实现方法
     */
    @Override
    public void leftClick() {
        finishActivities(FeedbookAndComplaintActivity.this.getClass());
    }

    /***
     *设置右上角标题点击事件的实现方法
     */
    @Override
    public void rightClick() {

    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // Trimming rejects input made only of whitespace.
        if (etComplaint.getText().toString().trim().length() <= 0) {
            ToastUtil.showError(FeedbookAndComplaintActivity.this, "请输入建议内容");
            return;
        }
        // Emoji filtering can turn text that was non-empty into an empty string, which is why the
        // isEmpty check below is still needed; the length check uses the filtered, untrimmed text.
        content = EmojiFilter.filterEmoji(etComplaint.getText().toString());
        if (content.length() > 500) {
            ToastUtil.toast(this, "最多输入500字");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.makeShortText(FeedbookAndComplaintActivity.this, "请输入" + OtherString.getRTitleByType(type) + "内容");
            return;
        }
        // With images present, the complaint is sent later from onSuccess once URLs come back;
        // without images it goes out now with an empty URL string.
        if (mList.size() > 0) {
            mPresenter.imageUpload(this, ImageUploadUtils.fils2Parts("file", mList, MediaType.parse("image/*")));
        } else {
            mPresenter.complaint(this, content, "", type);
        }
    }

    @Override
    protected ComplainPresenter initPresenter() {
        return new ComplainPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart("投诉");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("投诉");
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // The tag tells the two presenter calls apart; an upload result arrives as a String array
        // of URLs.
        if ("imageUpload".equals(tag)) {
            String[] url = (String[]) o;
            for (String s : url) {
                urlList.add(s);
            }
            // Sends the accumulated URLs joined by ConvertUtils together with the content and type
            // saved in onClick.
            mPresenter.complaint(this, content, ConvertUtils.getItembyString(urlList), type);
        } else if ("complaint".equals(tag)) {
            String ack = (String) o;
            //通知建议列表界面刷新
            sendBroadcast(new Intent().setAction("com.beltavia.refreshcomplaint"));
            //通知反馈列表界面刷新
            sendBroadcast(new Intent().setAction("com.beltavia.refreshfeedback"));
            ToastUtil.showSucces(FeedbookAndComplaintActivity.this, ack);
            // Lets a caller that started this screen for a result know the submission went
            // through.
            setResult(RESULT_OK);
            finishActivities(FeedbookAndComplaintActivity.this.getClass());
        }

    }

    //接收上一个界面发送过来的广播消息，显示截取图片数量
    class MyBroadrcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.beltavia.finishimagenumber".equals(intent.getAction())) {
                // A null result means there is nothing to apply, so the current list is kept.
                List<ImageItem> received = ImagePreviewClientActivity.imagesLeft(intent);
                if (received == null) {
                    return;
                }
                mList = received;
                mShowAdapter.setNewData(mList);
            }
        }
    }

    /**
     * Collects uploaded image URLs across imageUpload results; as a field initializer it is set
     * when the activity is constructed, before init runs.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The last cell counts as the add placeholder only while isAdded is true. Otherwise every
        // tap, including one on the last image, opens the preview.
        if ((mShowAdapter.isAdded() && position == (adapter.getData().size() - 1))) {//判断最后一个itemView的空白部分 添加点击事件
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setShowCamera(true);
            imagePicker.setSelectLimit(maxSelect - mList.size());
            // The crop focus box is 800 by 800 and the saved output is 1000 by 1000.
            imagePicker.setFocusWidth(800);
            imagePicker.setFocusHeight(800);
            imagePicker.setOutPutX(1000);
            imagePicker.setOutPutY(1000);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            // The preview receives the paths of all current images; the tapped position is not
            // passed along.
            ArrayList<String> currentPhotos = new ArrayList<>();
            for (ImageItem item : mList) {
                currentPhotos.add(item.path);
            }
            Intent intent = new Intent(this, ImagePreviewClientActivity.class);
            intent.putStringArrayListExtra("image", currentPhotos);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as on a cancelled pick, is ignored.
        if (data == null || "".equals(data)) {
            return;
        }
        // Only the picker's item result code is handled; other request or result codes are
        // ignored.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // New picks are appended, so the total stays within maxSelect only because of the
                // picker limit set before launch.
                mList.addAll(images);
                mShowAdapter.setNewData(mList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in init.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMyBroadrcast);
    }

    /**
     * Left empty, so a failed upload or complaint leaves the screen and its input as they were.
     */
    @Override
    public void onError() {

    }
}

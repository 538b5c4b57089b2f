/*
 * Shows a pre-acceptance check as a thumbnail plus a photo count, loading the photo list through a
 * PhotoForBacklogPresenter when the fragment is lazily shown. getInstance packs the ids and
 * milestone name into arguments, init reads them back, and lazyLoad then calls fetchData, which
 * passes projectId and the milestone name to the presenter. The presenter answers through
 * onSuccess, which flattens each record's comma-separated image paths into mImgList. Tapping the
 * thumbnail opens the full album from that list, and tapping the details link opens the progress
 * screen.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.data.myhome.PhotoforbacklogBean;
import com.beltavia.client.presenter.myhome.PhotoForBacklogPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.activity.DecorationProgressActivity;
import com.beltavia.client.ui.myHome.activity.PhotosAndVideosActivity;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

public class CheckBeforeAcceptanceFragment extends BaseMvpFragment<ViewImpl, PhotoForBacklogPresenter> implements ViewImpl {


    @BindView(R.id.iv_icon_checkBefore)
    ImageView ivIconCheckBefore;
    @BindView(R.id.tv_lookdetails_checkbefore)
    TextView tvLookdetailsCheckbefore;
    /**
     * Filled by onSuccess and passed whole to the photo viewer, so its order is the viewer's
     * order: records first, then images within each record.
     */
    private List<PhotoAlbum> mImgList = new ArrayList<>();
    @BindView(R.id.tv_photosNo_checkBefore)
    TextView tvPhotoNo;
    /**
     * Comes from the first image of the last record and stays null if no record has a fill value.
     */
    private String lastShowImg;
    private int projectId;
    private String milesToneName;
    private int taskId;

    /**
     * The argument keys written here must match the ones init reads back.
     */
    public static CheckBeforeAcceptanceFragment getInstance(int projectId, int taskId, String milesToneName) {
        CheckBeforeAcceptanceFragment fragment = new CheckBeforeAcceptanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        bundle.putInt("taskId", taskId);
        bundle.putString("milesToneName", milesToneName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_check_before_acceptance;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        projectId = getArguments().getInt("projectId");//父项目
        taskId = getArguments().getInt("taskId");//子任务
        milesToneName = getArguments().getString("milesToneName");
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData();
    }
    @Override
    public void onSuccess(String tag, Object data) {
        // The presenter is expected to pass a list of PhotoforbacklogBean, and any other type
        // fails at this cast. An empty or null list leaves the count label hidden.
        List<PhotoforbacklogBean> datas = (List<PhotoforbacklogBean>) data;
        if (datas == null || datas.size() == 0) {
            return;
        } else {
            for (int i = 0; i < datas.size(); i++) {
                String[] images;
                // A record with no fill value throws on split. It is caught and skipped, so it
                // adds no images and cannot set the thumbnail.
                try {
                    images = datas.get(i).getFillValue().split(",");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    continue;
                }
                if (images.length > 0) {
                    for (int j = 0; j < images.length; j++) {
                        if (i == datas.size() - 1 && j == 0) {
                            if (images[0].indexOf("http") > -1) {
                                lastShowImg = images[0];
                            } else {
                                lastShowImg = Api.IMAGE_URL + images[0];
                            }
                        }
                        PhotoAlbum photoAlbum = new PhotoAlbum();
                        // Paths that contain "http" anywhere are used as they are, and all others
                        // are treated as relative and prefixed with Api.IMAGE_URL.
                        if (images[j].indexOf("http") > -1) {
                            photoAlbum.setImgUrl(images[j]);
                        } else {
                            photoAlbum.setImgUrl(Api.IMAGE_URL + images[j]);
                        }
                        // Each album entry carries its record's name as its caption, so several
                        // images from one record share a caption.
                        photoAlbum.setDescribe(datas.get(i).getName());
                        mImgList.add(photoAlbum);
                    }
                }
            }
            // The label is hidden until at least one record arrives and shows the total number of
            // images, not the number of records.
            tvPhotoNo.setVisibility(View.VISIBLE);
            tvPhotoNo.setText(mImgList.size() + "张");
            ImageLoader.load(getActivity(), lastShowImg, ivIconCheckBefore, R.drawable.bg_jiazai);
        }
    }

    @Override
    protected PhotoForBacklogPresenter initPresenter() {
        return new PhotoForBacklogPresenter();
    }

    @Override
    protected void fetchData() {
        // taskId read in init is not part of this request, so the query depends only on the
        // project and milestone name.
        mPresenter.photoForBacklog(getActivity(), projectId, milesToneName);
    }

    @OnClick({R.id.iv_icon_checkBefore, R.id.tv_lookdetails_checkbefore})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_icon_checkBefore:
                intent = new Intent(getActivity(), PhotosAndVideosActivity.class);
                // The cast works because mImgList is created as an ArrayList, and it relies on
                // PhotoAlbum being Parcelable. The viewer reads the list under the key "array".
                intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) mImgList);
                startActivity(intent);
                break;
            case R.id.tv_lookdetails_checkbefore:
                // The progress screen opens with no extras, so it gets no project or task context
                // from this fragment.
                intent = new Intent(getActivity(), DecorationProgressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onError() {

    }
}

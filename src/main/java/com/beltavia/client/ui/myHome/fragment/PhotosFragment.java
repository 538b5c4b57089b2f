/*
 * Shows a three-column grid of album items and opens a full preview of the list at the tapped
 * item. getInstance packs a tag and the item list into the fragment arguments. init reads them
 * back, builds the grid and sets an empty-state view whose text depends on the tag. Data reaches
 * the adapter only in lazyLoad, and only for the PHOTOS tag.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.myHome.activity.PhotoPreviewActivity;
import com.beltavia.client.ui.myHome.adapter.PhotosFragmentAdapter;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

public class PhotosFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public static final String PHOTOS = "photos";
    public static final String VIDEOS = "videos";

    @BindView(R.id.recyclerView_photosFragment)
    RecyclerView mRecyClerView;
    private PhotosFragmentAdapter mAdapter;
    private List<PhotoAlbum> mList;
    private String type;
    String noDataString;

    public static PhotosFragment getInstance(String tag, List<PhotoAlbum> list) {
        PhotosFragment photosFragment = new PhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        // The cast requires list to be an ArrayList; any other List type throws ClassCastException
        // here.
        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) list);
        photosFragment.setArguments(bundle);
        return photosFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_photos;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // These reads rely on the bundle set by getInstance, so the fragment must be created
        // through it.
        mList = getArguments().getParcelableArrayList("img");
        type = getArguments().getString("tag");
        mRecyClerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Spacing is the design width times 0.0055555556, truncated to int. For example, a design
        // width of 1080 gives 6.
        mRecyClerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) (AutoLayoutConifg.getInstance().
                getDesignWidth() * 0.0055555556), false));
        mAdapter = new PhotosFragmentAdapter();
        mRecyClerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Any tag other than PHOTOS, including null, gets the video text.
        if (PHOTOS.equals(type)) {
            noDataString = "还没有可以查看的照片";
        } else {
            noDataString = "还没有可以查看的视频";
        }
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        ((TextView)emptyView.findViewById(R.id.tv_empty_view)).setText(noDataString);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the PHOTOS tag fills the adapter. Under any other tag it keeps no data and shows
        // the empty view.
        if (PHOTOS.equals(type)) {
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), PhotoPreviewActivity.class);
        // The preview receives the whole list and the tapped position, which matches mList because
        // that is the list lazyLoad gave the adapter.
        intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) mList);
        intent.putExtra("index", position);
        startActivity(intent);
    }
}

/*
 * Displays one record chosen by the id and type extras of the launching intent. init builds a
 * vertical list with a header made by getHeadView; the header holds the question text, a time
 * label, a three-column photo grid and a three-step progress row. fetchData sends the id to the
 * presenter, and the result arrives in onSuccess, which fills the list rows, the header and the
 * photo grid. The photo paths collected in mList are shared by the grid adapter and the tap
 * handler that opens the photo viewer. onResume and onPause report the same page name, so each
 * statistics start has a matching end.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.ComplainBean;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.presenter.myhome.ComplaintDetailsPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.ComplaintDetailsAdapter;
import com.beltavia.client.ui.myHome.adapter.ComplaintDetailsImgAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.beltavia.client.utils.OtherString;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：投诉|建议|报修 的详情
 */
public class ComplaintDetailsActivity extends BaseMvpActivity<ViewImpl,ComplaintDetailsPresenter> implements ViewImpl<ComplainBean>,Topbar.TopbarClickListener {


    @BindView(R.id.topbar_complaint_details)
    Topbar topbar;

    @BindView(R.id.recycler_complaint_details)
    RecyclerView mRecyclerView;
    /**
     * Type extra from the intent; here it is used only to pick the title through OtherString.
     */
    private String type;
    /**
     * Header views live in the header layout rather than the activity layout, so getHeadView looks
     * them up by hand instead of ButterKnife binding them.
     */
    TextView tv_result_complaint_details,tv_tv1_complaint_details, tv_question_complaint_details,tv_tv2_complaint_details,tv_tv3_complaint_details;
    ImageView iv_circle1_complaint_details,iv_circle2_complaint_details,iv_line1_complaint_details,iv_circle3_complaint_details,iv_line2_complaint_details;
    TextView comlpaint_time;
    /**
     * Photo grid inside the header; it stays null until getHeadView runs.
     */
    RecyclerView mImgRecyclerView;
    /**
     * Record id from the intent, 0 when the extra is missing; fetchData sends it to the presenter.
     */
    private int id;
    /**
     * Photo paths split from the record's filePath; the grid shows them and the tap handler turns
     * each one into a full URL for the viewer.
     */
    private List<String> mList = new ArrayList<>();
    private ComplaintDetailsAdapter mAdapter;
    private ComplaintDetailsImgAdapter mShowAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_complaint_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");
        // The title is the text OtherString maps the type to, followed by a fixed suffix.
        topbar.setTitleT(OtherString.getRTitleByType(type) + "详情");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComplaintDetailsAdapter();
        // Adding the header calls getHeadView, which assigns mImgRecyclerView and the other header
        // views, so the grid setup that follows must stay after this call.
        mAdapter.addHeaderView(getHeadView());
        mRecyclerView.setAdapter(mAdapter);

        mImgRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mShowAdapter = new ComplaintDetailsImgAdapter();

        // The grid gap is 0.04166667 (one twenty-fourth) of the screen width reported by
        // AutoLayout; on a 1080 px wide screen that is 45 px.
        mImgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,(int)(0.04166667 * AutoLayoutConifg.getInstance().getScreenWidth()),true));
        mImgRecyclerView.setAdapter(mShowAdapter);
    }

    public View getHeadView(){
        // The header is inflated against the RecyclerView's parent to get layout parameters but is
        // not attached, because the adapter attaches it as a header.
        View headView = getLayoutInflater().inflate(R.layout.head_complaint, (ViewGroup) mRecyclerView.getParent(), false);
        tv_result_complaint_details = (TextView) headView.findViewById(R.id.tv_result_complaint_details);
        mImgRecyclerView = (RecyclerView) headView.findViewById(R.id.recycler_img_complaint_details);
        tv_question_complaint_details = (TextView) headView.findViewById(R.id.tv_question_complaint_details);
        iv_circle1_complaint_details = (ImageView) headView.findViewById(R.id.iv_circle1_complaint_details);
        iv_circle2_complaint_details = (ImageView) headView.findViewById(R.id.iv_circle2_complaint_details);
        comlpaint_time = (TextView) headView.findViewById(R.id.comlpaint_time);
        iv_circle3_complaint_details = (ImageView) headView.findViewById(R.id.iv_circle3_complaint_details);
        iv_line1_complaint_details = (ImageView) headView.findViewById(R.id.iv_line1_complaint_details);
        iv_line2_complaint_details = (ImageView) headView.findViewById(R.id.iv_line2_complaint_details);
        tv_tv1_complaint_details = (TextView) headView.findViewById(R.id.tv_tv1_complaint_details);
        tv_tv2_complaint_details = (TextView) headView.findViewById(R.id.tv_tv2_complaint_details);
        tv_tv3_complaint_details = (TextView) headView.findViewById(R.id.tv_tv3_complaint_details);
        return headView;
    }

    @Override
    public void onSuccess(String tag, ComplainBean data) {
        // A null result leaves the screen unchanged.
        if (data==null){return;}
        // Rows under the header come from the record's list; setNewData replaces whatever was
        // shown before.
        mAdapter.setNewData(data.getList());
        tv_question_complaint_details.setText(data.getContent());
        String filePath = data.getFilePath();
        // When filePath is empty or missing, the grid stays empty and no tap handler is set.
        if (!TextUtils.isEmpty(filePath)){
            // filePath is comma-separated: "a.jpg,b.jpg" gives two entries, and "a.jpg" gives one
            // through the else branch, so both branches add every piece; a trailing comma adds no
            // empty entry.
            String[] s = filePath.split(",");
            if (s.length>1){
                for (String s1 : s) {
                    mList.add(s1);
                }
            }else{
                mList.add(s[0]);
            }
            // The paths are appended to mList and to the grid rather than replacing earlier ones.
            mShowAdapter.addData(mList);
            mShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each tap rebuilds the viewer list from all of mList, giving every photo an
                    // empty description.
                    List<PhotoAlbum> photoAlbumList = new ArrayList<>();
                        for(int i=0;i<mList.size();i++){
                            PhotoAlbum photoAlbum = new PhotoAlbum();
                            photoAlbum.setDescribe("");
                            // relative paths are resolved against the image server
                            if (mList.get(i).indexOf("http")>-1){
                                photoAlbum.setImgUrl(mList.get(i));
                            }else {
                                photoAlbum.setImgUrl(Api.IMAGE_URL+mList.get(i));
                            }
                            photoAlbumList.add(photoAlbum);
                        }
                        Intent intent = new Intent(mContext,PhotosAndVideosActivity.class);
                        // The cast needs photoAlbumList to be an ArrayList and PhotoAlbum to be
                        // Parcelable for the extra to be written.
                        intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) photoAlbumList);
                        mContext.startActivity(intent);
                }
            });
        }
        comlpaint_time.setText(data.getCreateTime());
        // The state string sets how many of the three progress steps are highlighted. The first
        // case lights step one and shows the result text. The second lights steps one and two with
        // the line between them. The third lights all three steps and hides the result text. Any
        // other value leaves the header as it was.
        switch (data.getState()){
            case "待处理":
                tv_tv1_complaint_details.setTextColor(Color.parseColor("#B4A078"));
                ImageLoader.load(this,R.drawable.complaint_circle_yes,iv_circle1_complaint_details);
                tv_result_complaint_details.setText("等待处理...");
                tv_result_complaint_details.setVisibility(View.VISIBLE);
                break;
            case "处理中":
                tv_tv1_complaint_details.setTextColor(Color.parseColor("#B4A078"));
                ImageLoader.load(this,R.drawable.complaint_circle_yes,iv_circle1_complaint_details);
                ImageLoader.load(this,R.drawable.complaint_line_yes,iv_line1_complaint_details);
                tv_tv2_complaint_details.setTextColor(Color.parseColor("#B4A078"));
                ImageLoader.load(this,R.drawable.complaint_circle_yes,iv_circle2_complaint_details);
                tv_result_complaint_details.setText("正在处理中...");
                tv_result_complaint_details.setVisibility(View.VISIBLE);
                break;
            case "已处理":
                tv_tv1_complaint_details.setTextColor(Color.parseColor("#B4A078"));
                ImageLoader.load(this,R.drawable.complaint_circle_yes,iv_circle1_complaint_details);
                ImageLoader.load(this,R.drawable.complaint_line_yes,iv_line1_complaint_details);
                tv_tv2_complaint_details.setTextColor(Color.parseColor("#B4A078"));
                ImageLoader.load(this,R.drawable.complaint_circle_yes,iv_circle2_complaint_details);
                ImageLoader.load(this,R.drawable.complaint_line_yes,iv_line2_complaint_details);
                tv_tv3_complaint_details.setTextColor(Color.parseColor("#B4A078"));
                ImageLoader.load(this,R.drawable.complaint_circle_yes,iv_circle3_complaint_details);
                tv_result_complaint_details.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected ComplaintDetailsPresenter initPresenter() {
        return new ComplaintDetailsPresenter();
    }

    @Override
    protected void fetchData() {
        // The presenter reports back through onSuccess, with this activity as the view.
        mPresenter.complainDetail(this,id);
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {
    }


    @Override
    public void onError() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the same as in onPause, so each start has a matching end.
        StatisticsManager.getInstance().onPageStart("投诉详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("投诉详情");
    }

}

/*
 * Shows a project's house file images in three grids inside the header of one outer RecyclerView,
 * and opens a full-screen preview when a cell is tapped. init wires the top bar, reads projectId
 * from the intent and builds the header through getHeadView, which creates the three inner grids
 * and their adapters. fetchData then asks the presenter for the file data, and onSuccess stores it
 * in md and passes it to setData. setData turns each entry's comma-separated fillValue into image
 * URLs for its grid, and each click listener rebuilds the same URLs from md as PhotoAlbum items
 * for PhotoPreviewActivity.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.MyHomeFileData;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.presenter.myhome.MyHomeFilePresenter;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ViewImpl so the presenter can report back through onSuccess and onError, and
 * Topbar.TopbarClickListener for the top bar buttons.
 */
public class MyHomeFileActivity extends BaseMvpActivity<ViewImpl, MyHomeFilePresenter> implements Topbar.TopbarClickListener, ViewImpl {
    @BindView(R.id.myhomefilerv)
    RecyclerView myhomefilerv;
    @BindView(R.id.topbar_confirm_start)
    Topbar topbar_confirm_start;

    /**
     * Grid for zslist images; adpater2 is the outer list adapter holding only the header view,
     * adapter3 holds sjtzlist images and adapter4 holds tjblist images.
     */
    GridAdapter adpater;
    GridAdapter adpater2;
    GridAdapter adapter3;
    GridAdapter adapter4;

    /**
     * Children of the header view, assigned in getHeadView; they stay null until it runs, so
     * setData depends on init having run first.
     */
    LinearLayout ll_tj,ll_sjtz,ll_tz;
    RecyclerView my_home_file_rv,my_home_file_sjrv,my_home_file_fwtjb;

    LinearLayout myhome_empty_ll,myhome_content_ll;

    /**
     * Stays 0 when the starting intent carries no projectId extra.
     */
    int projectId=0;

    /**
     * URL lists handed to the grids; setData appends to them.
     */
    List<String> str_list = new ArrayList<>();
    List<String> sjtz_list = new ArrayList<>();
    List<String> fwtjb_list = new ArrayList<>();

    /**
     * Kept so the click listeners can rebuild the preview list; the grids stay empty until setData
     * runs after md is set, so a tap always finds it assigned.
     */
    MyHomeFileData md;

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar_confirm_start.setListener(this);
        projectId=getIntent().getIntExtra("projectId",0);
        // The outer list gets no data of its own in adpater2, so it shows only the header that
        // holds the real grids.
        myhomefilerv.setLayoutManager(new GridLayoutManager(this, 3));
        adpater2 = new GridAdapter();
        // getHeadView must run here, before any data arrives, because it creates adpater,
        // adapter3, adapter4 and the layouts that setData toggles.
        adpater2.addHeaderView(getHeadView());
        myhomefilerv.setAdapter(adpater2);
    }

    @Override
    public void leftClick() {
        // Closes through the base class helper, given this activity's class.
        finishActivities(MyHomeFileActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected MyHomeFilePresenter initPresenter() {
        return new MyHomeFilePresenter();
    }

    @Override
    protected void fetchData() {
        Map<String, String> map = new HashMap<>();
        // projectId goes as text, so 42 becomes "42".
        map.put("projectId", projectId + "");
        mPresenter.myhomefile(this, map);
    }


    @Override
    public void onSuccess(String tag, Object object) {
        // Only the myhomefile result is handled; any other tag is ignored.
        if (tag.equals("myhomefile")) {
            md = (MyHomeFileData) object;
            setData(md);
        }
    }

    public void setData(MyHomeFileData md){
        // The empty layout shows only when all three lists have no entries; if any one has entries
        // the content layout shows, and each section below hides itself when its own list is
        // empty.
        if (md.getZslist().size()<=0&&md.getTjblist().size()<=0&&md.getSjtzlist().size()<=0){
            myhome_empty_ll.setVisibility(View.VISIBLE);
            myhome_content_ll.setVisibility(View.GONE);
        }
        else{
            myhome_content_ll.setVisibility(View.VISIBLE);
            myhome_empty_ll.setVisibility(View.GONE);
        }

        //房屋体检表
        if (md.getTjblist().size()<=0){
            ll_tj.setVisibility(View.GONE);
        }
        else{
            ll_tj.setVisibility(View.VISIBLE);
            for (int i=0;i<md.getTjblist().size();i++){

                // fillValue holds several image paths separated by commas, so a value with two
                // such paths yields two grid cells.
                String[] bills = md.getTjblist().get(i).getFillValue().split(",");

                for (int t=0;t<bills.length;t++){
                    // A part containing "http" anywhere is used as is; any other, such as a
                    // relative path a/b.jpg, gets Api.IMAGE_URL put in front.
                    if(bills[t].indexOf("http")>-1){
                        fwtjb_list.add(bills[t]);
                    }
                    else{
                        fwtjb_list.add(Api.IMAGE_URL+bills[t]);
                    }
                }
            }
            // URLs are flattened across all tjblist entries in list order, the same order the
            // tjblist click listener rebuilds, so a tapped position points at the same image.
            adapter4.setNewData(fwtjb_list);
        }

        //房屋图纸
        if (md.getZslist().size()<=0){
            ll_tz.setVisibility(View.GONE);
        }
        else{
            ll_tz.setVisibility(View.VISIBLE);
            // Same split-and-prefix rule as the block above, collected into str_list for adpater.
            for (int i=0;i<md.getZslist().size();i++){

                String[] bills = md.getZslist().get(i).getFillValue().split(",");

                for (int t=0;t<bills.length;t++){
                    if(bills[t].indexOf("http")>-1){
                        str_list.add(bills[t]);
                    }
                    else{
                        str_list.add(Api.IMAGE_URL+bills[t]);
                    }
                }
            }
            adpater.setNewData(str_list);
        }

        if (md.getSjtzlist().size()<=0){
            ll_sjtz.setVisibility(View.GONE);
        }
        else{
            ll_sjtz.setVisibility(View.VISIBLE);
            // Same rule again for sjtzlist, collected into sjtz_list for adapter3.
            for (int i=0;i<md.getSjtzlist().size();i++){

                String[] bills = md.getSjtzlist().get(i).getFillValue().split(",");

                for (int t=0;t<bills.length;t++){
                    if(bills[t].indexOf("http")>-1){
                        sjtz_list.add(bills[t]);
                    }
                    else{
                        sjtz_list.add(Api.IMAGE_URL+bills[t]);
                    }
                }
            }
            adapter3.setNewData(sjtz_list);
        }

    }

    public View getHeadView(){
        // Inflated with a null parent so it can be added as a header; every section and its grid
        // lives in this view, not in the activity layout.
        View view= LayoutInflater.from(MyHomeFileActivity.this).inflate(R.layout.my_home_file_head_view,null);
        ll_tj=(LinearLayout) view.findViewById(R.id.ll_tj_1);
        ll_sjtz=(LinearLayout) view.findViewById(R.id.ll_sjtz);
        ll_tz=(LinearLayout) view.findViewById(R.id.ll_tz);

        myhome_empty_ll=(LinearLayout)view.findViewById(R.id.myhome_empty_ll);
        myhome_content_ll=(LinearLayout) view.findViewById(R.id.myhome_content_ll);

        my_home_file_rv=(RecyclerView) view.findViewById(R.id.my_home_file_rv);
        my_home_file_sjrv=(RecyclerView) view.findViewById(R.id.my_home_file_sjrv);
        my_home_file_fwtjb=(RecyclerView) view.findViewById(R.id.my_home_file_fwtjb_rv);
        // Each inner grid has 3 columns, matching the span of 3 given to its spacing decoration.
        my_home_file_fwtjb.setLayoutManager(new GridLayoutManager(this, 3));
        my_home_file_fwtjb.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        adapter4 = new GridAdapter();
        my_home_file_fwtjb.setAdapter(adapter4);

        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilds the tjblist images from md in the same order setData used, each with a
                // describe label, so position selects the same image in the preview.
                List<PhotoAlbum> array = new ArrayList<>();
                for (int i=0;i<md.getTjblist().size();i++){
                    String[] bills = md.getTjblist().get(i).getFillValue().split(",");

                    for (int t=0;t<bills.length;t++){
                        PhotoAlbum pa = new PhotoAlbum();
                        pa.setDescribe("房屋体检表");
                        if(bills[t].indexOf("http")>-1){
                            pa.setImgUrl(bills[t]);
                        }
                        else{
                            pa.setImgUrl(Api.IMAGE_URL+bills[t]);
                        }
                        array.add(pa);
                    }
                }
                Intent intent = new Intent(MyHomeFileActivity.this, PhotoPreviewActivity.class);
                // PhotoPreviewActivity gets the whole list under "array" and the tapped position
                // under "index" to start on.
                intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) array);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });

        my_home_file_rv.setLayoutManager(new GridLayoutManager(this, 3));
        my_home_file_rv.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        adpater = new GridAdapter();
        my_home_file_rv.setAdapter(adpater);

        my_home_file_sjrv.setLayoutManager(new GridLayoutManager(this, 3));
        my_home_file_sjrv.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        adapter3 = new GridAdapter();
        my_home_file_sjrv.setAdapter(adapter3);

        // Same preview flow for the zslist images shown by adpater.
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PhotoAlbum> array = new ArrayList<>();

                for (int i=0;i<md.getZslist().size();i++){
                    String[] bills = md.getZslist().get(i).getFillValue().split(",");

                    for (int t=0;t<bills.length;t++){
                        PhotoAlbum pa = new PhotoAlbum();
                        pa.setDescribe("房屋图纸");
                        if(bills[t].indexOf("http")>-1){
                            pa.setImgUrl(bills[t]);
                        }
                        else{
                            pa.setImgUrl(Api.IMAGE_URL+bills[t]);
                        }
                        array.add(pa);
                    }
                }
                Intent intent = new Intent(MyHomeFileActivity.this, PhotoPreviewActivity.class);
                intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) array);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });


       // Same preview flow for the sjtzlist images shown by adapter3.
       adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               List<PhotoAlbum> array = new ArrayList<>();
               for (int i=0;i<md.getSjtzlist().size();i++){
                   String[] bills = md.getSjtzlist().get(i).getFillValue().split(",");

                   for (int t=0;t<bills.length;t++){
                       PhotoAlbum pa = new PhotoAlbum();
                       pa.setDescribe("房屋图纸");
                       if(bills[t].indexOf("http")>-1){
                           pa.setImgUrl(bills[t]);
                       }
                       else{
                           pa.setImgUrl(Api.IMAGE_URL+bills[t]);
                       }
                       array.add(pa);
                   }
               }

               Intent intent = new Intent(MyHomeFileActivity.this, PhotoPreviewActivity.class);
               intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) array);
               intent.putExtra("index", position);
               startActivity(intent);
           }
       });
        // Returned to init, which adds it as the header of adpater2.
        return view;
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_myhomefile;
    }

    /**
     * One cell per URL string; used for the outer list and all three inner grids.
     */
    class GridAdapter extends BaseQuickAdapter<String, AutoViewHolder> {


        public GridAdapter() {
            super(R.layout.item_my_home_grid);
        }

        @Override
        protected void convert(AutoViewHolder helper, String item) {
            // Loads the URL into the cell's image view through the app's ImageLoader.
            ImageLoader.loadImage(MyHomeFileActivity.this, item, (ImageView) helper.getView(R.id.item_my_home_iv));
        }
    }
}

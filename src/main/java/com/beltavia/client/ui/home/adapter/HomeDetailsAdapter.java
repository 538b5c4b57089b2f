/*
 * Builds each details row from a HomeDetailsBean, with title and content as text and a nested
 * vertical RecyclerView that lists the bean's pictures through HomeDetailsImgAdapter. The
 * comma-separated picture field is turned into full URLs before it reaches the nested adapter.
 */
package com.beltavia.client.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.home.HomeDetailsBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页详情的adapter
 */
public class HomeDetailsAdapter extends BaseQuickAdapter<HomeDetailsBean, AutoViewHolder> {


    private Context mContext;
    public HomeDetailsAdapter(Context context) {
        super(R.layout.item_home_details);
        mContext = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, HomeDetailsBean item) {
        helper.setText(R.id.tv_title_homedetails_item, item.getTitle());
        helper.setText(R.id.tv_describe_homedetails_item, item.getContent());
        RecyclerView rv = helper.getView(R.id.rv_img_homedetails_item);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous item's pictures.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeDetailsImgAdapter adapter = new HomeDetailsImgAdapter();
        rv.setAdapter(adapter);
        try {
            List<String> data = new ArrayList<>();
            // Example: "a.jpg,b.jpg" gives Api.IMAGE_URL + "a.jpg" and Api.IMAGE_URL + "b.jpg",
            // while an entry containing "http" anywhere is kept as it is. A null field throws
            // here, is caught below, and leaves the nested list empty.
            String[] words = item.getAndPicUrl().split(",");
            for (String str : words){
                if (str.indexOf("http") > -1){
                    data.add(str);
                }else {
                    data.add(Api.IMAGE_URL + str);
                }
            }
            adapter.setNewData(data);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}

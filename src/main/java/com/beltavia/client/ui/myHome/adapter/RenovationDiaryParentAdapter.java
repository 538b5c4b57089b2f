/*
 * Shows diary groups, each row heading a time taken from its first entry and a nested list of
 * entries bound by a fresh child adapter. This adapter is the click listener for every child list:
 * a click reads the URL the child row stored and opens the preview activity with that single
 * image.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.DiaryBean;
import com.beltavia.client.data.myhome.RenovationDiaryBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.ui.ImagePreviewClientActivity;
import com.beltavia.client.utils.ConvertUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RenovationDiaryParentAdapter extends BaseQuickAdapter<DiaryBean, AutoViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    public RenovationDiaryParentAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext=context;
    }

    @Override
    protected void convert(AutoViewHolder helper, DiaryBean item) {
        List<RenovationDiaryBean> list = item.getList();
        try {
            // The time comes from the first entry only, so an empty list throws
            // IndexOutOfBoundsException, which the ParseException handler does not catch.
            helper.setText(R.id.tv_time_parent_renovationDiary, ConvertUtils.returnTime(list.get(0).getFinishTime()));
        } catch (ParseException e) {
            // On a parse failure the row's time text is simply not set.
            e.printStackTrace();
        }
        RecyclerView parentRecyclerView = helper.getView(R.id.recyclerView_parent_renovationDiary);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous group's entries.
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RenovationDiaryChildAdapter childAdapter = new RenovationDiaryChildAdapter(R.layout.item_renovation_diary_child);
        parentRecyclerView.setAdapter(childAdapter);
        childAdapter.addData(list);
        childAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads back the URL the child adapter stored in the clicked row; the position is not
        // used.
        TextView imageview = view.findViewById(R.id.tv_content_imageurl);
        Intent intent = new Intent(mContext, ImagePreviewClientActivity.class);
        ArrayList<String> images = new ArrayList<>();
        images.add(imageview.getText().toString());
        intent.putStringArrayListExtra("image", images);
        mContext.startActivity(intent);
    }
}

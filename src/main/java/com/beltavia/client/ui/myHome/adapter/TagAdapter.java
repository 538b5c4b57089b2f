/*
 * Generic adapter that turns each item into a tag by inflating item_tag and showing String.valueOf
 * of the item; data is only ever appended, through onlyAddAll.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltavia.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签适配器：每一项显示为一个标签
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * onlyAddAll copies elements into this list, so later changes to the caller's list do not show
     * here.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is never reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        // String.valueOf turns a null item into the text "null" instead of throwing.
        textView.setText(String.valueOf(getItem(position)));
        return view;
    }

    /**
     * 追加标签并刷新
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}

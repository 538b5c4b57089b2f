/*
 * Shows a PopupWindow holding a vertical RecyclerView of strings, one item_spiner row per entry.
 * setData replaces the adapter's list. getAdapter returns that same adapter, so a caller can
 * attach a row-click listener to it; the window itself does nothing on a click. Width and height
 * follow the content.
 */
package com.beltavia.client.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

import java.util.List;

/**
 * A drop-down list of strings shown under a view. The caller listens for the chosen row on
 * getAdapter() and dismisses the window itself.
 */
public class SpinerPopWindow extends PopupWindow {

    private SpinerAdapter mAdapter;

    public SpinerPopWindow(Context context) {
        super(context);
        // Inflating with a null parent means the root's XML layout params are not applied. The
        // size therefore comes only from setWidth and setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_spiner, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.spiner_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SpinerAdapter();
        recyclerView.setAdapter(mAdapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a touch outside or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(List<String> data) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(data);
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    private static class SpinerAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

        SpinerAdapter() {
            super(R.layout.item_spiner);
        }

        @Override
        protected void convert(AutoViewHolder helper, String item) {
            // Rows are recycled, so the text is set again on every bind.
            helper.setText(R.id.spiner_item_tv, item);
        }
    }
}

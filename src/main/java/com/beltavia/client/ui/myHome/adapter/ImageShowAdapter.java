/*
 * Adapter for a grid of picked images that appends one empty ImageItem as an add cell while fewer
 * than maxSelect images are shown; convert draws any item with a null path as the add drawable.
 * Callers read isAdded to know whether the last position is that cell.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片九宫格：少于 maxSelect 张时末尾多一格“添加”（路径为空），点它去选图
 */
public class ImageShowAdapter extends BaseQuickAdapter<ImageItem, AutoViewHolder> {

    private final int maxSelect;
    private boolean isAdded;

    public ImageShowAdapter(int layoutResId, List<ImageItem> data, int maxSelect) {
        super(layoutResId);
        this.maxSelect = maxSelect;
        setNewData(data);
    }

    /**
     * 显示的是传入列表的副本，“添加”格不会混进调用方的列表
     */
    @Override
    public void setNewData(List<ImageItem> data) {
        // Null data is shown as an empty list, which still gets the add cell when maxSelect is
        // positive.
        List<ImageItem> shown = data == null ? new ArrayList<ImageItem>() : new ArrayList<>(data);
        // With maxSelect 9, eight images give nine cells with the add cell last; nine images give
        // nine cells and no add cell.
        isAdded = shown.size() < maxSelect;
        if (isAdded) {
            shown.add(new ImageItem());
        }
        super.setNewData(shown);
    }

    public boolean isAdded() {
        return isAdded;
    }

    @Override
    protected void convert(AutoViewHolder helper, ImageItem item) {
        ImageView image = helper.getView(R.id.iv_item_image_show);
        if (item.path == null) {
            image.setImageResource(R.drawable.add_image_show);
        } else {
            ImageLoader.loadImage(mContext, item.path, image);
        }
    }
}

/*
 * Grid adapter that shows one category string per cell and paints the cell whose position equals
 * selectItem white on the accent colour, with every other cell grey on light grey. The caller
 * picks the cell with setSelectItem and must refresh the grid itself, because the setter does not
 * notify.
 */
package com.beltavia.client.ui.myHome.activity.editlog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltavia.client.R;

import java.util.List;

/**
 * 装修阶段分类：每格一个分类名，选中的一格用主色
 */
public class GvFenLeiAdapter extends BaseAdapter {

    private final List<String> list;
    private final Context context;
    /**
     * -1 matches no position, so no cell is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;

    public GvFenLeiAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; every call resets the text and both colours, so a
        // cell that was selected earlier is repainted correctly.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_fenlei, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.item_gv_fenlei_tv);
        name.setText(list.get(position));
        boolean selected = position == selectItem;
        name.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        name.setBackgroundColor(selected ? Color.parseColor("#B4A078") : Color.parseColor("#F2F2F2"));
        return convertView;
    }
}

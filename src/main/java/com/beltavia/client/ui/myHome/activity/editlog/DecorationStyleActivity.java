/*
 * Lets the user choose one or two decoration styles from a fixed list of fourteen and returns them
 * to the caller. Each StyleBean carries a title and a checked flag. Taps toggle the flag and keep
 * the list of chosen titles in step with it, and MyAdapters shows a check icon on checked rows.
 * The right top-bar button sends the chosen titles back as one string under "style" with result
 * code 1.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修风格
 */

public class DecorationStyleActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Topbar.TopbarClickListener {

    @BindView(R.id.topbar_decoration_style)
    Topbar topbar;
    @BindView(R.id.decoration_style_rv)
    RecyclerView decoration_style_rv;
    @BindView(R.id.select_tv)
    TextView select_tv;

    /**
     * Rows in display order; this list is handed to the adapter, so click positions index into it.
     */
    List<StyleBean> style_list;
    MyAdapters adapter;
    /**
     * Titles chosen so far, in tap order, at most two.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_decoration_style;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        style_list = new ArrayList<>();
        style_list.add(new StyleBean("现代", false));
        style_list.add(new StyleBean("美式", false));
        style_list.add(new StyleBean("简约", false));
        style_list.add(new StyleBean("简欧", false));
        style_list.add(new StyleBean("欧式", false));
        style_list.add(new StyleBean("宜家", false));
        style_list.add(new StyleBean("中式", false));
        style_list.add(new StyleBean("田园", false));
        style_list.add(new StyleBean("地中海", false));
        style_list.add(new StyleBean("日式", false));
        style_list.add(new StyleBean("新古典", false));
        style_list.add(new StyleBean("东南亚", false));
        style_list.add(new StyleBean("混搭", false));
        style_list.add(new StyleBean("北欧", false));
        decoration_style_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapters();
        adapter.setOnItemClickListener(this);
        decoration_style_rv.setAdapter(adapter);
        adapter.setNewData(style_list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unchecking removes the tapped title from the chosen list; the titles are distinct, so at
        // most one entry matches.
        if (style_list.get(position).ischeck) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(style_list.get(position).getTitle())) {
                    list.remove(i);
                }
            }
        } else {
            // A third pick is refused and returns before the flag flips, so the row stays
            // unchecked and the text is unchanged.
            if (list.size() >= 2) {
                AppUtils.showToastKQ(DecorationStyleActivity.this, "最多选择两种风格", Toast.LENGTH_SHORT);
                return;
            } else {
                list.add(style_list.get(position).getTitle());
            }
        }
        // Example: picking 现代 and then 美式 sets the text to "现代; 美式; ", with a trailing separator.
        String str = "";
        for (String s : list) {
            str += s + "; ";
        }
        select_tv.setText(str);
        // Flipped only after the chosen list is updated, so the flag and the list agree.
        style_list.get(position).setIscheck(!style_list.get(position).ischeck);


        adapter.notifyDataSetChanged();
    }

    @Override
    public void leftClick() {
        finishActivities(DecorationStyleActivity.class);
    }

    @Override
    public void rightClick() {
        // An empty choice is refused with a toast, and the screen stays open.
        if (list.size() <= 0) {
            AppUtils.showToastKQ(DecorationStyleActivity.this, "请至少选择一种风格", Toast.LENGTH_SHORT);
            return;
        }
        String str = "";
        for (String s : list) {
            str += s + "; ";
        }
        // The caller receives the same joined text that select_tv shows, trailing separator
        // included.
        Intent intent = new Intent();
        intent.putExtra("style", str);
        setResult(1, intent);
        finish();
    }

    /**
     * A non-static inner class, so each instance belongs to this activity. The outer class and the
     * adapter read ischeck directly as a field.
     */
    public class StyleBean {
        private String title;
        private boolean ischeck;

        public StyleBean(String title, boolean ischeck) {
            this.title = title;
            this.ischeck = ischeck;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        @Override
        public String toString() {
            return "StyleBean{" +
                    "title='" + title + '\'' +
                    ", ischeck=" + ischeck +
                    '}';
        }
    }

    protected class MyAdapters extends BaseQuickAdapter<StyleBean, AutoViewHolder> {
        public MyAdapters() {
            super(R.layout.item_decoration_style);
        }

        @Override
        protected void convert(AutoViewHolder helper, StyleBean item) {
            helper.setText(R.id.item_decoration_style_tv, item.getTitle());
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the icon.
            helper.getView(R.id.item_decoration_style_iv).setVisibility(item.ischeck ? View.VISIBLE : View.GONE);
        }
    }
}

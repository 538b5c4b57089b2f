/*
 * Shows a pull-to-refresh list of decoration tips fetched through DecorationTipsPresenter. A
 * successful "tipslist" result replaces tiplist and attaches the adapter, which is only set after
 * data arrives. Tapping a row opens DecorationDetailAcitivity with that tip's title, collect
 * state, id and content list. A receiver registered in init reloads the list whenever a
 * "com.beltavia.refreshlog" broadcast arrives, and onDestroy unregisters it. While the list is
 * scrolling, rows show a loading placeholder; real content is drawn again once scrolling stops.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.TipsContextList;
import com.beltavia.client.presenter.myhome.DecorationTipsPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//装修须知
public class DecorationTipsActivity extends BaseMvpActivity<ViewImpl, DecorationTipsPresenter> implements ViewImpl, Topbar.TopbarClickListener {

    @BindView(R.id.decoration_lv)
    ListView decoration_lv;
    @BindView(R.id.topbar_decoration_tip)
    Topbar topbar;
    @BindView(R.id.swipeLayout_tips)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in init but attached only in onSuccess, because its getCount reads tiplist, which is
     * null until the first load.
     */
    MyAdapter adapter;
    /**
     * Null until the first onSuccess; the click listener and the adapter both index into it by row
     * position.
     */
    List<TipsContextList> tiplist;
    /**
     * Size of the most recently loaded tip list.
     */
    int count = 0;
    /**
     * Any "com.beltavia.refreshlog" broadcast reloads the tip list through the presenter.
     */
    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.beltavia.refreshlog")) {
                mPresenter.getTipsList(DecorationTipsActivity.this);
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Receiver registration here is paired with unregisterReceiver in onDestroy; moving either
        // one alone leaks the receiver or throws on unregister.
        topbar.setListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.refreshlog");
        registerReceiver(broadcast, filter);
        adapter = new MyAdapter();


        decoration_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions map directly to tiplist indices because this list has no header
                // views.
                Intent intent = new Intent(mContext, DecorationDetailAcitivity.class);
                intent.putExtra("title", tiplist.get(position).getTitle());
                intent.putExtra("status", tiplist.get(position).getCollectState());
                intent.putExtra("id", tiplist.get(position).getId());
                Bundle bundle = new Bundle();
                // The content list goes through a Bundle as Serializable, so the list object
                // returned by getList must itself be serializable or putting the extras fails.
                bundle.putSerializable("content", (Serializable) tiplist.get(position).getList());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        decoration_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Touch and fling set the adapter's flag so getView only shows placeholders; on
                // idle the flag is cleared and notifyDataSetChanged redraws the visible rows with
                // full content.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                        adapter.setScrollState(false);
                        adapter.notifyDataSetChanged();

                        break;
                    //当用户触摸滚动
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setScrollState(true);
                        break;
                    //当用户手指离开屏幕时，快速滚动
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        adapter.setScrollState(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

            /*
             * 下拉刷新
             */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh simply refetches; onSuccess or onError turns the spinner off.
                fetchData();
            }

        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#B4A078"));
    }

    @Override
    public void leftClick() {
        finishActivities(DecorationTipsActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcast);
    }

    @Override
    public void onError() {
        // On failure only the spinner stops; tiplist and the list keep their previous contents.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(String type, Object data) {
        // For any type other than "tipslist", tiplist is left as this new empty list.
        tiplist = new ArrayList<>();
        if (type.equals("tipslist")) {
            tiplist = (List<TipsContextList>) data;
            count = tiplist.size();
            // The adapter is set again on every success, so the list rebinds from its first row
            // rather than being notified of a change.
            decoration_lv.setAdapter(adapter);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected DecorationTipsPresenter initPresenter() {

        return new DecorationTipsPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.getTipsList(this);
    }

    int lastItem = 0;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_decoration_tips;
    }

    class MyAdapter extends BaseAdapter {
        /**
         * True while the list is being touched or flung; getView then skips text lookups and image
         * loading.
         */
        private boolean scrollState = false;

        /**
         * 设置滚动状态
         *
         * @param scrollState
         */
        public void setScrollState(boolean scrollState) {
            this.scrollState = scrollState;
        }


        @Override
        public int getCount() {
            return tiplist.size();
        }

        @Override
        public Object getItem(int position) {
            return tiplist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so an id is only meaningful for the data loaded at that
            // moment.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // The inflated row's child views are cached in a ViewHolder tag so recycled rows skip
            // the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(DecorationTipsActivity.this).inflate(R.layout.item_decoration_tips, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.iv = (ImageView) convertView.findViewById(R.id.round_iv);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }

            if (!scrollState) {
                // Recycled rows still hold the previous row's text, so both fields are cleared
                // first; if no content entry has text, the body stays empty.
                viewHolder.tv_content.setText("");
                viewHolder.tv_title.setText("");
                ImageLoader.loadName(DecorationTipsActivity.this, "img_home_xts", viewHolder.iv);

                // Shows the first entry with non-empty text, trimmed; for entries with texts ""
                // and " Tile first " the body becomes "Tile first".
                for (int j = 0; j < tiplist.get(position).getList().size(); j++) {
                    if (!TextUtils.isEmpty(tiplist.get(position).getList().get(j).getText())) {
                        viewHolder.tv_content.setText(tiplist.get(position).getList().get(j).getText().trim());
                        break;
                    }
                }


                viewHolder.tv_title.setText(tiplist.get(position).getTitle().trim());

                // Only the first entry with a non-empty picture URL is used. A URL containing
                // "http" anywhere is loaded as is, and any other is appended to Api.IMAGE_URL, so
                // "/a.jpg" becomes IMAGE_URL + "/a.jpg".
                int isPic = 0;
                for (int j = 0; j < tiplist.get(position).getList().size(); j++) {
                    if (!TextUtils.isEmpty(tiplist.get(position).getList().get(j).getPicUrl())) {
                        if (tiplist.get(position).getList().get(j).getPicUrl().indexOf("http") > -1) {
                            ImageLoader.xts_load(DecorationTipsActivity.this, tiplist.get(position).getList().get(j).getPicUrl(), viewHolder.iv);

                        } else {
                            ImageLoader.xts_load(DecorationTipsActivity.this, Api.IMAGE_URL + tiplist.get(position).getList().get(j).getPicUrl(), viewHolder.iv);
                        }
                        isPic = 1;
                        break;
                    }
                }

                // With no picture in any entry, the bundled default image is loaded again, the
                // same image used before the loop.
                if (isPic == 0) {

                    ImageLoader.loadName(DecorationTipsActivity.this, "img_home_xts", viewHolder.iv);

                }

            } else {
                // Placeholder shown while scrolling; the idle state triggers a redraw with real
                // content.
                viewHolder.tv_title.setText("正在加载...");
                ImageLoader.loadName(DecorationTipsActivity.this, "img_home_xts", viewHolder.iv);
                viewHolder.tv_content.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_content;
            ImageView iv;
        }

    }


}

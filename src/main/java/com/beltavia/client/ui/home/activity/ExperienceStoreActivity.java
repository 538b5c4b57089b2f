/*
 * Lists experience stores parsed from a JSON string resource and filters them through a right-hand
 * drawer. initData builds the full list and two region sublists, and initRightLayout inflates the
 * drawer items, whose clicks swap the adapter data and the top-bar title. Tapping a store opens
 * its VR URL when it has one, and its child buttons open map navigation or the dialer. All item
 * handlers read adapter.getData(), so positions match the list currently shown.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltavia.client.R;
import com.beltavia.client.data.home.ExperienceStoreBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.adapter.ExperienceStoreAdapter;
import com.beltavia.client.ui.widget.Topbar;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @ class    :   com.beltavia.client.ui.home.activity
 * @ desc     :   体验馆界面
 */
public class ExperienceStoreActivity extends BaseActivity implements Topbar.TopbarClickListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.topbar_experienceStore)
    Topbar topbar;
    @BindView(R.id.recyclerView_experienceStore)
    RecyclerView mRecyclerView;
    @BindView(R.id.experience_drawer)
    public DrawerLayout drawerLayout;        //主布局
    @BindView(R.id.right_drawer_layout)
    RelativeLayout right_drawer_layout;
    @BindView(R.id.drawer_view)
    View drawer_view;


    private ExperienceStoreAdapter mAdapter;
    private List<ExperienceStoreBean> mlist;
    /**
     * beijingList and tianJinList are subList views of mlist, backed by it, not independent
     * copies.
     */
    private List<ExperienceStoreBean> beijingList;
    private List<ExperienceStoreBean> tianJinList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_experience_store;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);

        mAdapter = new ExperienceStoreAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The text view serves as the adapter's empty view, shown whenever the data is empty, for
        // example after the Hebei filter clears it.
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setText("店面装修,即将开业");
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        mAdapter.setEmptyView(textView);

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);

        // initData must run after the views are bound, since it installs the drawer listener that
        // changes drawer_view.
        initData();

        initRightLayout();
    }

    public void initRightLayout() {
        // The scrim is transparent because dimming is done through drawer_view's alpha in
        // onDrawerSlide.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // The view is inflated with no parent and then added to right_drawer_layout, so the drawer
        // gets its content at runtime.
        View right_drawerview = getLayoutInflater().inflate(R.layout.drawer_experience_layout, null);
        TextView drawer_hebei = (TextView) right_drawerview.findViewById(R.id.drawer_hebei);
        TextView drawer_beijing = (TextView) right_drawerview.findViewById(R.id.drawer_beijing);
        TextView drawer_tianjin = (TextView) right_drawerview.findViewById(R.id.drawer_tianjin);
        TextView drawer_quanguo = (TextView) right_drawerview.findViewById(R.id.drawer_quanguo);
        drawer_hebei.setOnClickListener(this);
        drawer_beijing.setOnClickListener(this);
        drawer_tianjin.setOnClickListener(this);
        drawer_quanguo.setOnClickListener(this);
        right_drawer_layout.addView(right_drawerview);
    }

    private void initData() {
        Gson gson = new Gson();
        // A TypeToken is needed because a plain List.class would lose the ExperienceStoreBean
        // element type, and Gson could not build beans.
        Type listType = new TypeToken<List<ExperienceStoreBean>>() {
        }.getType();
        mlist = gson.fromJson(getResources().getString(R.string.experience_store_total), listType);
        //筛选
        beijingList = mlist.subList(0, 2);
        tianJinList = mlist.subList(2, 3);
        mAdapter.setNewData(mlist);
        //监听抽屉的打开或闭合状态
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // 当前抽屉的状态
                Log.i("drawer", "drawer的状态：" + newState);
            }

            /**
             * 抽屉滑动状态的监听
             * @param drawerView 抽屉布局
             * @param slideOffset 抽屉滑动的偏移量（0~1）
             */
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.i("drawer", slideOffset + "");
                // The overlay's opacity follows the slide offset, so a half-open drawer (0.5)
                // gives a half-transparent overlay while the drawer itself stays opaque.
                drawer_view.setAlpha(slideOffset);//通过view来改变透明度，而滑动的内容不改变透明度

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i("drawer", "抽屉被完全打开了！");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.i("drawer", "抽屉被完全关闭了！");
            }
        });
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {
        // The top bar's right button toggles the drawer rather than only opening it.
        openRightLayout();
    }

    @Override
    public void onClick(View view) {
        // These items live inside the open drawer, so the toggle closes it while the list is being
        // swapped.
        openRightLayout();
        switch (view.getId()) {
            case R.id.drawer_hebei:
                // Null data leaves the adapter empty, so the empty-view text appears for this
                // region.
                mAdapter.setNewData(null);
                topbar.setRightTitle("河北");
                break;
            case R.id.drawer_beijing:
                mAdapter.setNewData(beijingList);
                topbar.setRightTitle("北京");
                break;
            case R.id.drawer_tianjin:
                mAdapter.setNewData(tianJinList);
                topbar.setRightTitle("天津");
                break;
            case R.id.drawer_quanguo:
                mAdapter.setNewData(mlist);
                topbar.setRightTitle("全国");
                break;
        }
    }

    public void openRightLayout() {
        // The drawer closes if it is open and opens otherwise; both the top bar and the drawer
        // items rely on this.
        if (drawerLayout.isDrawerOpen(right_drawer_layout)) {
            drawerLayout.closeDrawer(right_drawer_layout);
        } else {
            drawerLayout.openDrawer(right_drawer_layout);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //是否有vr体验馆,有的话调用
        if (!mAdapter.getData().get(position).isIsVR()) {
            return;
        }

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", mAdapter.getData().get(position).getVrUrl());
        // The isload and title extras are passed alongside the URL for WebActivity to use.
        intent.putExtra("isload", true);
        Log.e(TAG, "vr体验店url"+mAdapter.getData().get(position).getVrUrl());
        intent.putExtra("title","VR体验店");
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_goHere_experienceStore_item:
                //统计
                StatisticsManager.getInstance().onEvent(this, "event_to_map");

                // The store comes from the adapter's current data, so a filtered list such as
                // Tianjin at position 0 resolves to that store and not to mlist's first entry.
                ExperienceStoreBean store = mAdapter.getData().get(position);
                intent = new Intent(this, TestMapNavigationActivity.class);
                intent.putExtra("lon", store.getLon());
                intent.putExtra("lat", store.getLat());
                intent.putExtra("storeName", store.getStoreName());
                intent.putExtra("storeAddress", store.getStoreAddress());
                startActivity(intent);
                break;
            case R.id.tv_ask_experienceStore_item:
                //统计
                StatisticsManager.getInstance().onEvent(this, "event_ask_store");

                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mAdapter.getData().get(position).getMobile())));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPause so that each start is paired with an end.
        StatisticsManager.getInstance().onPageStart("体验店");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("体验店");
    }
}

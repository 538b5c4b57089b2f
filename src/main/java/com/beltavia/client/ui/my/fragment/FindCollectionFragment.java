/*
 * Shows the user's collected discover entries through a presenter. init registers the refresh
 * broadcast receiver, sets up the adapter and its empty-state text, requests data, and then wires
 * pull-to-refresh. The presenter answers through onSuccess or onError, and both stop the refresh
 * spinner. onDestroy unregisters the receiver and clears the shared static instance.
 */
package com.beltavia.client.ui.my.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.presenter.find.FindPersenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.find.adapter.FindAdapter;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * Lists collected discover entries, reloads on the "com.beltavia.refreshfind" broadcast or
 * pull-to-refresh, and opens a tapped entry in the web screen.
 */
public class FindCollectionFragment extends BaseMvpFragment<ViewImpl,FindPersenter> implements ViewImpl,BaseQuickAdapter.OnItemClickListener {

    /**
     * Backs newInstance; onDestroy clears it, so the next call creates a new fragment.
     */
    private static FindCollectionFragment findFragment;
    @BindView(R.id.recyclerView_find)
    RecyclerView mRecyclerView;
    private FindAdapter mAdapter;
    List<HomeBannerListBean> find_banner_list;
    private MaterialRefreshLayout materialRefreshLayout;

    /**
     * Returns one shared instance kept in a static field, so every caller gets the same fragment
     * until that fragment is destroyed.
     */
    public static FindCollectionFragment newInstance() {
        if (findFragment == null) {
            findFragment = new FindCollectionFragment();

        }
        return findFragment;
    }

    /**
     * Null intents are ignored; only the refresh action triggers a reload through fetchData.
     */
    private BroadcastReceiver broadcasrreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null){
                return;
            }
            //判断广播是否是注册的广播
            if(intent.getAction().equals("com.beltavia.refreshfind")){
                fetchData();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance that is destroyed late from clearing a newer
        // instance stored here.
        if (findFragment == this) {
            findFragment = null;
        }
        //注销在init()中注册的广播
        getActivity().unregisterReceiver(broadcasrreceiver);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_findcollection;
    }

    @Override
    protected FindPersenter initPresenter() {
        return new FindPersenter();
    }


    @Override
    protected void init(Bundle savedInstanceState, View view) {

        /**广播 刷新数据*/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.refreshfind");
        // Each registration here must be matched by the unregister in onDestroy, because the
        // receiver is bound to the activity.
        getActivity().registerReceiver(broadcasrreceiver, intentFilter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FindAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        //空布局
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setPadding(20, 0, 20, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂时没有收藏,快去收藏吧~");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(16);
        // The adapter shows this text whenever its data list is empty, including after a
        // successful load that returns no entries.
        mAdapter.setEmptyView(textView);

        // onSuccess and onError use materialRefreshLayout, which is assigned just below, so the
        // first reply must arrive after init has finished.
        fetchData();

        materialRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh_my_findcollection);
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                fetchData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The URL is read from the adapter's data and the other extras from find_banner_list;
        // onSuccess makes them the same list, so the positions match.
        intent.putExtra("url", ((HomeBannerListBean) mAdapter.getData().get(position)).getmUrl());
        intent.putExtra("title", find_banner_list.get(position).getName());
        intent.putExtra("isShow", true);
        intent.putExtra("remark", find_banner_list.get(position).getRemark());
        intent.putExtra("findId", find_banner_list.get(position).getId());
        intent.putExtra("linkstatus",find_banner_list.get(position).getCollectState());
        startActivity(intent);

    }


    @Override
    protected void fetchData() {
        // Asks the presenter for collections of the "discover" type; the result arrives in
        // onSuccess or onError.
        mPresenter.getCollectionFindList(getActivity(), "discover");
    }


    @Override
    public void onSuccess(String s, Object o) {
        // The unchecked cast requires the presenter to deliver a List of HomeBannerListBean. The
        // same list becomes the adapter's data and is indexed by onItemClick.
        find_banner_list = (List<HomeBannerListBean>) o;
        mAdapter.setNewData(find_banner_list);

        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();
    }
}

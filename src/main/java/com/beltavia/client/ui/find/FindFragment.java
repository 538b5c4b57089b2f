/*
 * Screen that lists found items in a pull-to-refresh RecyclerView and opens a WebActivity for a
 * tapped one. Data is requested through FindPersenter by fetchData, which runs on lazy load, on
 * pull-to-refresh and when the com.beltavia.refreshfind broadcast arrives. The presenter answers
 * through onSuccess or onError, and both end the refresh animation. The receiver is registered in
 * init and unregistered in onDestroy, while onResume and onPause report the page to
 * StatisticsManager.
 */
package com.beltavia.client.ui.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.presenter.find.FindPersenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.find.adapter.FindAdapter;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 *
 * 发现
 */
public class FindFragment extends BaseMvpFragment<ViewImpl, FindPersenter> implements ViewImpl, BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared instance handed out by newInstance, so every caller gets the same fragment object
     * once one exists.
     */
    private static FindFragment sFindFragment;

    @BindView(R.id.topbar_web_find)
    Topbar topbar;
    @BindView(R.id.tv_statusbar_product)
    TextView tv_statusbar_product;
    @BindView(R.id.recyclerView_find)
    RecyclerView mRecyclerView;
    private FindAdapter mAdapter;
    /**
     * Last list from onSuccess; onItemClick reads it, so it is null until the first success.
     */
    List<HomeBannerListBean> find_banner_list;
    private MaterialRefreshLayout materialRefreshLayout;
    public static FindFragment newInstance() {
        if (sFindFragment == null) {
            sFindFragment = new FindFragment();
        }
        return sFindFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_find;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData();
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.refreshfind");
        getActivity().registerReceiver(broadcasrreceiver, intentFilter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FindAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        materialRefreshLayout=(MaterialRefreshLayout)rootView.findViewById(R.id.refresh);
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down reloads the whole list; the load-more and finish callbacks do nothing.
                fetchData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

        // The exact combined flag value is compared: only when the decor view has light status bar
        // plus layout fullscreen and nothing else is the strip white; any other value gives a
        // translucent black strip.
        if (getActivity().getWindow().getDecorView().getSystemUiVisibility() != (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)) {
            tv_statusbar_product.setBackgroundColor(Color.parseColor("#33000000"));
        } else {
            tv_statusbar_product.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart("发现");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("发现");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StatisticsManager.getInstance().onEvent(getActivity(),"event_find_list_item_click");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The URL comes from the adapter's data and the other extras from find_banner_list; after
        // onSuccess both hold the same list, since setNewData is given find_banner_list.
        intent.putExtra("url", mAdapter.getData().get(position).getmUrl());
        intent.putExtra("title",find_banner_list.get(position).getName());
        intent.putExtra("linkstatus",find_banner_list.get(position).getCollectState());
        intent.putExtra("isShow",true);
        intent.putExtra("remark",find_banner_list.get(position).getRemark());
        intent.putExtra("findId",find_banner_list.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onError() {
        // Only the refresh spinner is stopped; the list keeps whatever data it showed before.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String returnCode, Object o) {
        // The presenter's result is cast unchecked, so it must be a List of HomeBannerListBean.
        find_banner_list = (List<HomeBannerListBean>)o;
        Log.e("FindFragment", "onSuccess(FindFragment.java:116)o="+o.toString());
        mAdapter.setNewData(find_banner_list);
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected FindPersenter initPresenter() {
        return new FindPersenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.getFindList(getActivity());
    }

    private BroadcastReceiver broadcasrreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                return;
            }
            // Only the refresh action triggers a reload, matching the filter registered in init.
            if(intent.getAction().equals("com.beltavia.refreshfind")) {
               fetchData();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in init; the receiver must have been
        // registered, or unregisterReceiver throws IllegalArgumentException.
        getActivity().unregisterReceiver(broadcasrreceiver);
    }
}

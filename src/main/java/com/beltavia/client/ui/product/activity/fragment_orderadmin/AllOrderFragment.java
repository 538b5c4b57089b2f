/*
 * Shows a refreshable list of HomeBannerListBean items and opens a tapped item in WebActivity.
 * FindPersenter fetches the items under the "discover" key. init registers a broadcast receiver,
 * wires the RecyclerView and its empty view, and starts the first fetch. It then hooks up
 * pull-to-refresh; both the broadcast and a refresh call fetchData again. The presenter answers
 * through onSuccess, which stores the list and hands it to the adapter, or through onError, and
 * both stop the refresh indicator.
 */
package com.beltavia.client.ui.product.activity.fragment_orderadmin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * Acts as its own presenter view (onSuccess/onError) and as the adapter's item click listener.
 */
public class AllOrderFragment extends BaseMvpFragment<ViewImpl, FindPersenter> implements ViewImpl, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView_find)
    RecyclerView mRecyclerView;
    private FindAdapter mAdapter;
    /**
     * Shared instance handed out by newInstance and cleared in onDestroy.
     */
    public static AllOrderFragment findFragment;
    private MaterialRefreshLayout materialRefreshLayout;
    List<HomeBannerListBean> find_banner_list;

    /**
     * Creates the fragment on the first call and returns that same object afterwards, until
     * onDestroy resets findFragment to null.
     */
    public static AllOrderFragment newInstance() {
        if (findFragment == null) {
            findFragment = new AllOrderFragment();
        }
        return findFragment;
    }

    /**
     * 收到刷新广播时重新加载数据
     */
    private BroadcastReceiver broadcasrreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against a null intent before its action is read.
            if (intent == null) {
                return;
            }
            // Only the "com.beltavia.refreshfind" action reloads; the filter in init registers just
            // that action.
            if (intent.getAction().equals("com.beltavia.refreshfind")) {
                fetchData();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        getActivity().unregisterReceiver(broadcasrreceiver);
        // Clears the shared reference only if it still points at this fragment, so a newer
        // instance stored there is not dropped.
        if (findFragment == this) {
            findFragment = null;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState, View root) {
        IntentFilter filter = new IntentFilter();
        // Registers only the refresh action that the receiver checks for.
        filter.addAction("com.beltavia.refreshfind");
        getActivity().registerReceiver(broadcasrreceiver, filter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FindAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        TextView textView = new TextView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(20, 0, 20, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂时没有收藏,快去收藏吧~");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(16);
        // A centered grey TextView filling the list area is shown by the adapter whenever it has
        // no data.
        mAdapter.setEmptyView(textView);
        fetchData();
        materialRefreshLayout = (MaterialRefreshLayout) root.findViewById(R.id.refresh_my_findcollection);
        materialRefreshLayout.finishRefreshLoadMore();
        // Only onRefresh does work: a pull reloads and replaces the whole list, and load-more does
        // nothing.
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
        // position indexes both mAdapter.getData() and find_banner_list, and onSuccess fills both
        // from the same list.
        intent.putExtra("url", mAdapter.getData().get(position).getmUrl());
        intent.putExtra("title", find_banner_list.get(position).getName());
        // The remaining extras give WebActivity the item's name, remark, id and collect state.
        intent.putExtra("isShow", true);
        intent.putExtra("remark", find_banner_list.get(position).getRemark());
        intent.putExtra("findId", find_banner_list.get(position).getId());
        intent.putExtra("linkstatus", find_banner_list.get(position).getCollectState());
        startActivity(intent);
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // The tag is ignored, and the result is cast to a list of HomeBannerListBean.
        find_banner_list = (List<HomeBannerListBean>) o;
        Log.e("FindFragment", "onSuccess(FindFragment.java:116)o=" + o.toString());

        mAdapter.setNewData(find_banner_list);
        // Stops the pull-to-refresh indicator once the new data is shown; onError does the same
        // when no data arrives.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected FindPersenter initPresenter() {
        return new FindPersenter();
    }

    @Override
    protected int getLayoutID() {
        // This layout is shared with UnpaidOrderFragment and holds recyclerView_find and
        // refresh_my_findcollection.
        return R.layout.fragment_findcollection;
    }

    @Override
    protected void fetchData() {
        // Asynchronous request whose result returns through onSuccess or onError.
        mPresenter.getCollectionFindList(getActivity(), "discover");
    }

    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();
    }
}

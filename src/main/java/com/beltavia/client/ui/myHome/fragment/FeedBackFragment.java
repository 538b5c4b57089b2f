/*
 * Shows a paged, pull-to-refresh list of feedback records for one project, and opens a record's
 * details when it is tapped. init sets up the RecyclerView, adapter, empty view and listeners,
 * then calls fetchData, which asks the presenter for page pagevo; the presenter answers through
 * onSuccess or onError. pagevo is the shared state. Pull-to-refresh and the refresh broadcast
 * reset it to 1, load-more increments it, and onSuccess reads it to choose between replacing and
 * appending the list. The broadcast receiver registered in init is unregistered in onDestroyView.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.ComplainListBean;
import com.beltavia.client.presenter.myhome.ComplaintListPresenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.activity.ComplaintDetailsActivity;
import com.beltavia.client.ui.myHome.adapter.ComplaintRecordAdapter;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 反馈记录界面
 */
public class FeedBackFragment extends BaseMvpFragment<ViewImpl, ComplaintListPresenter>
        implements ViewImpl<List<ComplainListBean>> {

    /**
     * Holds the displayed rows: its data is replaced for page 1 and appended to for later pages,
     * and item clicks read ids from it.
     */
    private ComplaintRecordAdapter mAdapter;

    /**
     * 当前页数
     */
    private int pagevo = 1;
    /**
     * Read from the hosting activity's intent in init and sent with every list request.
     */
    String projectId;
    @BindView(R.id.recycler_complaint_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout_complaint_record)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 列表类型 反馈：1 报修：2 投诉：3
     */
    private String type;

    /**
     * 收到刷新广播时重新加载列表
     */
    private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Resetting to page 1 first makes onSuccess replace the list instead of appending to
            // it.
            if (intent.getAction().equals("com.beltavia.refreshfeedback")) {
                pagevo = 1;
                fetchData();
            }
        }
    };


    @Override
    protected ComplaintListPresenter initPresenter() {
        return new ComplaintListPresenter();
    }

    @Override
    protected void fetchData() {
        // Results come back in onSuccess or onError, which read pagevo again to know which page
        // they belong to.
        mPresenter.complaintList(getActivity(), pagevo, type, projectId);
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // Set to the feedback type here, so the empty-view switch below picks the feedback message
        // and the detail screen receives type 1.
        type = "1";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ComplaintRecordAdapter(R.layout.item_complaint_record_rv);
        mRecyclerView.setAdapter(mAdapter);

        projectId = getActivity().getIntent().getStringExtra("projectId");


        //条目点击事件，跳入详情界面
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ComplaintDetailsActivity.class);
                intent.putExtra("type", type);
                // position indexes the adapter's current data, so the id sent is the one of the
                // tapped row.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTxt = (TextView) emptyView.findViewById(R.id.tv_empty_view);

        String emptyMsg = "";
        switch (type) {
            case "1":
                emptyMsg = "暂时没有反馈~";
                break;
            case "2":
                emptyMsg = "暂时没有报修~";
                break;
            case "3":
                emptyMsg = "暂时没有投诉";
                break;

            default:
                emptyMsg = "";

        }
        emptyTxt.setText(emptyMsg);


        fetchData();
        // Tapping the empty view repeats the request for the current page.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
        mAdapter.setEmptyView(emptyView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagevo = 1;
                // Load-more stays off while page 1 reloads; onSuccess turns it back on when page 1
                // arrives.
                mAdapter.setEnableLoadMore(false);
                fetchData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#B4A078"));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, 7 rows switches load-more off, while 10 or more rows requests the
                // next page.
                if (mAdapter.getData().size() < 10) {//如果当前数量小于10，说明请求的时候数据不满1页，所以说肯定不用加载更多了
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                    pagevo++;
                    // Pull-to-refresh is disabled while a later page loads; onSuccess or onError
                    // enables it again.
                    mSwipeRefreshLayout.setEnabled(false);
                    fetchData();
                }
            }


        }, mRecyclerView);


        IntentFilter intentfilter=new IntentFilter();
        intentfilter.addAction("com.beltavia.refreshfeedback");
        // Registered on the activity each time init runs; the receiver reloads the list from
        // page 1.
        getActivity().registerReceiver(broadcastreceiver,intentfilter);

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in init, so the activity stops delivering refresh
        // broadcasts to this fragment once its view is gone.
        getActivity().unregisterReceiver(broadcastreceiver);
        super.onDestroyView();
    }

    @Override
    public void onError() {
        // Only a failed later page is rolled back. If page 3 fails, pagevo returns to 2, so the
        // next load-more asks for page 3 again; swipe and load-more states are also restored.
        if (pagevo > 1) {
            pagevo--;
            mSwipeRefreshLayout.setEnabled(true);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(String key, List<ComplainListBean> resultList) {
        // Page 1 replaces the list and stops the refresh spinner; later pages are appended below
        // the existing rows.
        if (pagevo == 1) {
            mAdapter.setNewData(resultList);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            mSwipeRefreshLayout.setEnabled(true);
            mAdapter.addData(resultList);
            mAdapter.loadMoreComplete();
            // A null or empty later page marks the end of the list, so load-more is not triggered
            // again.
            if (resultList == null || resultList.size() == 0) {
                mAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_feedbook;
    }


}

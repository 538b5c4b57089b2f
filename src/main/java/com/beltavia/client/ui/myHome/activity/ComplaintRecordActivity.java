/*
 * Shows a paged list of records filtered by the type and projectId extras, with an empty view that
 * retries when tapped. pagevo tracks the page: pull-to-refresh resets it to 1, load-more raises
 * it, and onSuccess replaces the list on page 1 or appends otherwise. Tapping a row opens
 * ComplaintDetailsActivity with that row's id and the same type. The top bar's right button opens
 * ComplaintActivity for a result and reloads from page 1 when it returns RESULT_OK.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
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
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.ComplaintRecordAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.OtherString;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

/**
 * 类描述：投诉记录
 */
public class ComplaintRecordActivity extends BaseMvpActivity<ViewImpl,ComplaintListPresenter> implements BaseQuickAdapter.OnItemClickListener, ViewImpl<List<ComplainListBean>>,Topbar.TopbarClickListener,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topbar_complaint_record)
    Topbar topbar;

    @BindView(R.id.recycler_complaint_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout_complaint_record)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String type;
    private ComplaintRecordAdapter mAdapter;
    String projectId;
    /**
     * This is a 1-based page number sent to the presenter; onSuccess reads it to choose between
     * replacing and appending, so it must be set before each fetch.
     */
    private int pagevo = 1;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_complaint_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        topbar.setListener(this);
        // Both the title and the right-button text are derived from the type.
        topbar.setTitleT(OtherString.getCTitleByType(type));
        topbar.setRightTitle(OtherString.getRTitleByType(type));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComplaintRecordAdapter(R.layout.item_complaint_record_rv);
        mRecyclerView.setAdapter(mAdapter);
        projectId = getIntent().getStringExtra("projectId");
        mAdapter.setOnItemClickListener(this);
        View headView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView  textView = (TextView) headView.findViewById(R.id.tv_empty_view);
        String text = "";
        // Only types "1", "2" and "3" get a message; any other type leaves the empty-view text
        // blank.
        switch (type) {
            case "1":
                text = "暂时没有反馈~";
                break;
            case "2":
                text = "暂时没有报修~";
                break;
            case "3":
                text = "暂时没有投诉";
                break;
        }
        textView.setText(text);
        // tapping the empty view retries the request
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData();
            }
        });
        mAdapter.setEmptyView(headView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#B4A078"));
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this,ComplaintDetailsActivity.class);
        intent.putExtra("type",type);
        // The position indexes the adapter's data, and the id goes into the extra that the details
        // screen reads.
        intent.putExtra("id",mAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    protected ComplaintListPresenter initPresenter() {
        return new ComplaintListPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.complaintList(this,pagevo,type,projectId);
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(this,ComplaintActivity.class);
        intent.putExtra("type",type);
        // Request code 111 is matched in onActivityResult.
        startActivityForResult(intent,111);
    }

    @Override
    public void onRefresh() {
        pagevo = 1;
        // Load-more is switched off while page 1 loads, so it cannot raise pagevo during a
        // refresh; onSuccess switches it back on.
        mAdapter.setEnableLoadMore(false);
        fetchData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 loaded rows means the first page was not full: 7 rows stop loading, while
        // 10 rows request page 2. With 10 or more rows, the end is found only when onSuccess gets
        // an empty page.
        if (mAdapter.getData().size() < 10) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
            pagevo++;
            // Refresh is blocked while a later page loads and is enabled again in onSuccess's
            // append branch.
            mSwipeRefreshLayout.setEnabled(false);
            fetchData();
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String tag, List<ComplainListBean> data) {
        if (pagevo==1){
            // On page 1 the list is replaced, the refresh spinner stops, and the load-more that
            // onRefresh turned off is turned back on.
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }else {
            mSwipeRefreshLayout.setEnabled(true);
            mAdapter.addData(data);
            // An empty or null page after loadMoreComplete marks the end, so no further page is
            // requested.
            mAdapter.loadMoreComplete();
            if (data == null || data.size() == 0) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==111&&resultCode==RESULT_OK){
            onRefresh();
        }
    }
}

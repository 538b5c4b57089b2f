/*
 * Shows a paged complaint list for the project id passed in the host activity's intent, with
 * pull-to-refresh, load-more and an empty view that retries when tapped. pagevo is the shared page
 * cursor: refresh and the refreshcomplaint broadcast reset it to 1, and load-more advances it.
 * onSuccess and onError read pagevo to decide whether to replace or append the data and whether to
 * roll the cursor back. Requests go through ComplaintListPresenter, which reports back through
 * onSuccess or onError, and tapping a row opens ComplaintDetailsActivity with the type and the
 * item id.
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
 * 评价投诉界面
 */

public class ComplaintFragment extends BaseMvpFragment<ViewImpl, ComplaintListPresenter> implements ViewImpl<List<ComplainListBean>> {

  @BindView(R.id.recycler_complaint_record)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipeLayout_complaint_record)
  SwipeRefreshLayout mSwipeRefreshLayout;
  private ComplaintRecordAdapter mAdapter;
  /**
   * Page number sent with each request, starting at 1.
   */
  private int pagevo=1;
  /**
   * Set to "3" in init and passed to the presenter, the detail screen and the empty-text switch.
   */
  private String type;
  String projectId;

  @Override
  protected ComplaintListPresenter initPresenter() {
    return new ComplaintListPresenter();
  }

  @Override
  protected void fetchData() {
    mPresenter.complaintList(getActivity(), pagevo, type,projectId);
  }

  @Override
  protected void init(Bundle savedInstanceState, View view) {
    // Must be set before fetchData and the switch below run; with "3" the switch always takes its
    // third case.
    type = "3";

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new ComplaintRecordAdapter(R.layout.item_complaint_record_rv);
    mRecyclerView.setAdapter(mAdapter);

    // Read from the host activity's intent, not from the fragment arguments, so it is null when
    // the activity was started without a "projectId" extra.
    projectId=getActivity().getIntent().getStringExtra("projectId");
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

         Intent intent=new Intent(getActivity(),ComplaintDetailsActivity.class);
         intent.putExtra("type",type);
         // position indexes the adapter's current data, which onSuccess replaces on page 1 and
         // appends to on later pages.
         intent.putExtra("id",mAdapter.getData().get(position).getId());
         startActivity(intent);
      }
    });

    View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    TextView emptyTextView = emptyView.findViewById(R.id.tv_empty_view);
    String s = "";
    switch (type) {

      case "1":
        s = "暂时没有反馈~";
        break;
      case "2":
        s = "暂时没有报修~";
        break;
      case "3":
        s = "暂时没有投诉";
        break;
    }
    emptyTextView.setText(s);

    fetchData();

    emptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 重新加载
        fetchData();
      }
    });
    mAdapter.setEmptyView(emptyView);

    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Load-more is turned off during a refresh so a load-more request cannot move pagevo while
        // page 1 is loading; onSuccess turns it back on.
        pagevo=1;
        mAdapter.setEnableLoadMore(false);
        fetchData();
      }
    });
    mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#B4A078"));

    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Uses the total number of loaded items, not the size of the last page. With 7 items,
        // load-more is switched off; with 10, it asks for page 2. If page 2 brings 3 more (13 in
        // all), the next request still asks for page 3, and an empty reply then ends loading.
        if(mAdapter.getData().size()<10){
          mAdapter.setEnableLoadMore(false);
        }else{
          mAdapter.setEnableLoadMore(true);
          pagevo=pagevo+1;
          // Refresh is disabled while a later page loads so a refresh cannot reset pagevo
          // mid-request; onSuccess and onError re-enable it.
          mSwipeRefreshLayout.setEnabled(false);
          fetchData();
        }
      }
    }, mRecyclerView);

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.beltavia.refreshcomplaint");
    // The receiver is registered on the activity, so every later refreshcomplaint broadcast
    // reloads the list from page 1.
    getActivity().registerReceiver(broadcastreceiver, filter);

  }

  private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {

      String action = intent.getAction();
      // Resets to page 1 without touching the load-more switch, so the reply replaces the list
      // through the pagevo==1 branch of onSuccess.
      if (action.equals("com.beltavia.refreshcomplaint")) {
          pagevo=1;
          fetchData();
      }
    }
  };

  @Override
  public void onDestroyView() {
    // Paired with the registration in init: each created view registers the receiver once and must
    // unregister it here.
    getActivity().unregisterReceiver(broadcastreceiver);
    super.onDestroyView();
  }

  @Override
  protected int getLayoutID() {
    return R.layout.fragment_feedbook;
  }

  @Override
  public void onSuccess(String responseCode, List<ComplainListBean> data) {
    // Page 1 replaces the list and stops the refresh spinner; any later page is appended, and an
    // empty or null page tells the adapter there is nothing more to load.
    if(pagevo==1){
      mAdapter.setNewData(data);
      mSwipeRefreshLayout.setRefreshing(false);
      mAdapter.setEnableLoadMore(true);
    }else{
      mSwipeRefreshLayout.setEnabled(true);
      mAdapter.addData(data);
      mAdapter.loadMoreComplete();
      if(data==null||data.size()==0){
        mAdapter.loadMoreEnd();
      }
    }

  }

  @Override
  public void onError() {
    // A failed later page moves pagevo back so the next load-more asks for the same page again; a
    // failed page 1 changes nothing here.
    if(pagevo>1){
      pagevo=pagevo-1;
      mSwipeRefreshLayout.setEnabled(true);
      mAdapter.loadMoreComplete();
    }
  }
}

/*
 * Shows one order tab, filled with placeholder rows. The orderType argument selects how many empty
 * rows make up one batch. Pull-to-refresh replaces the list with one batch, and load-more appends
 * another, each after a 2-second delay. Load-more stops once the list reaches 100 rows. Tapping
 * any row opens OrderDetailsActivity.
 */
package com.beltavia.client.ui.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.my.activity.OrderDetailsActivity;
import com.beltavia.client.ui.my.adapter.MyOrderFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_myOrderFragment)
    RecyclerView mRecycler;
    @BindView(R.id.swipeLayout_myOrderFragment)
    SwipeRefreshLayout mRefreshLayout;
    private MyOrderFragmentAdapter mAdapter;
    /**
     * These string keys are the accepted orderType values, and init maps each one to a numeric
     * type.
     */
    public static final String PENDING_PAYMENT="pending_payment";//待支付 order
    public static final String ALREADY_COMPLETE="already_complete";//已完成
    public static final String ALREADY_CLOSE="already_close";//已关闭
    public static final String TOTAL_ORDER="total_order";//全部订单
    /**
     * Rows per batch, set from the order type in init; it stays 0 for an unrecognised type, which
     * makes every batch empty.
     */
    private int mListSize=0;
    public static final String TYPE_KEY="orderType";
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // The argument must come from getInstance, because switching on a null string throws. For
        // example, ALREADY_COMPLETE gives type 1 and 5 rows, and any other string leaves type at
        // -1 and 0 rows.
        String orderType=getArguments().getString(TYPE_KEY);
        int type=-1;
        switch (orderType){
            case PENDING_PAYMENT:type=2;
                break;
            case ALREADY_COMPLETE:type=1;
                break;
            case ALREADY_CLOSE:type=3;
                break;
            case TOTAL_ORDER:type=0;
                break;
        }
        switch (type){
            case 0:mListSize=10;
                break;
            case 1:mListSize=5;
                break;
            case 2:mListSize=7;
                break;
            case 3:mListSize=2;
                break;
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new MyOrderFragmentAdapter(R.layout.item_rv_myorder,initData());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mAdapter.setOnLoadMoreListener(this,mRecycler);
    }

    /**
     * Each call returns a new list of mListSize empty strings, the placeholder data for one batch.
     */
    private List<String> initData() {
        List<String> list=new ArrayList<>();
        for (int i=0;i<mListSize;i++){
            list.add("");
        }
       return list;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The list returned here is discarded, so this only redraws the data the adapter already
        // holds.
        initData();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The order type travels in the fragment arguments, which the framework restores along with
     * the fragment.
     */
    public static BaseFragment getInstance(String orderType){
        MyOrderFragment sf=new MyOrderFragment();
        Bundle bundle=new Bundle();
        bundle.putString(TYPE_KEY,orderType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(getActivity(), OrderDetailsActivity.class));
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh is pending, so an append cannot land on a list
        // that is about to be replaced; it is switched back on after the new data is set.
        mAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(initData());
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        },2000);
    }

    @Override
    public void onLoadMoreRequested() {
        mRefreshLayout.setEnabled(false);
        // Batches are appended until the size reaches 100. With 2 rows per batch, sizes go 2, 4,
        // …, 100 and then end; with 7, they go up to 98, one more batch makes 105, and the next
        // request ends.
        if (mAdapter.getData().size() < 100) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addData(initData());
                    mAdapter.loadMoreComplete();
                }
            }, 2000);
        } else {
            mAdapter.loadMoreEnd();
        }
        mRefreshLayout.setEnabled(true);

    }
}

/*
 * Shows a fixed list of sample orders built locally, with pull-to-refresh. init first fills
 * orderAdminList through initData and registers a receiver for the "com.beltavia.unpaidorder"
 * action. It then sets up the refresh layout and hands the list to an OrderAdminAdapter. A pull
 * only ends the refresh animation, and nothing is reloaded.
 */
package com.beltavia.client.ui.product.activity.fragment_orderadmin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.product.OrderAdminBean;
import com.beltavia.client.data.product.Product;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.product.activity.fragment_orderadmin.adapter_order_admin.OrderAdminAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款订单
 */

public class UnpaidOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView_find)
    RecyclerView recyclerView_find;
    private MaterialRefreshLayout materialRefreshLayout;
    List<OrderAdminBean> orderAdminList;
    OrderAdminAdapter adapter;

    public static UnpaidOrderFragment newInstance() {
        // Returns a new fragment on each call, unlike AllOrderFragment's shared instance.
        return new UnpaidOrderFragment();
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction().equals("com.beltavia.unpaidorder");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        getActivity().unregisterReceiver(broadcast);
    }

    @Override
    protected void init(Bundle savedInstanceState, View root) {
        // Must run before the adapter is given orderAdminList at the end of init, otherwise the
        // list would still be null.
        initData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.unpaidorder");
        getActivity().registerReceiver(broadcast, filter);
        materialRefreshLayout = (MaterialRefreshLayout) root.findViewById(R.id.refresh_my_findcollection);
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Ends the refresh at once without rebuilding the list.
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        adapter = new OrderAdminAdapter(getActivity());
        recyclerView_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_find.setAdapter(adapter);
        adapter.setNewData(orderAdminList);
    }

    /**
     * Builds eight entries: order added four times, order2 twice and order3 twice. productList
     * grows between them from 1 product to 3 and then to 5.
     */
    public void initData() {
        orderAdminList = new ArrayList<>();
        List<Product> productList = new ArrayList<>();
        Product product1 = new Product("http://f10.baidu.com/it/u=818185494,4171804672&fm=76", "美颜专柜  浴室里的化妆台", "白色");
        Product product2 = new Product("http://f10.baidu.com/it/u=818185494,4171804672&fm=76", "美颜专柜  浴室里的化妆台2", "白色");
        Product product3 = new Product("http://f10.baidu.com/it/u=818185494,4171804672&fm=76", "美颜专柜  浴室里的化妆台3", "白色");
        productList.add(product1);
        // At this point productList holds only product1.
        OrderAdminBean order = new OrderAdminBean("2017-12-21  18:32:32", "已付款", "共1件商品  实付金额：", "￥1196.00", productList);
        orderAdminList.add(order);
        orderAdminList.add(order);
        orderAdminList.add(order);
        orderAdminList.add(order);
        // Adds product2 and product3, so productList now has 3 entries.
        productList.add(product2);
        productList.add(product3);
        OrderAdminBean order2 = new OrderAdminBean("2017-12-21  18:32:32", "已付款", "共1件商品  实付金额：", "￥1196.00", productList);
        orderAdminList.add(order2);
        orderAdminList.add(order2);
        // Adds the same two objects again, giving 5 entries with product2 and product3 each
        // present twice.
        productList.add(product2);
        productList.add(product3);
        OrderAdminBean order3 = new OrderAdminBean("2017-12-21  18:32:32", "已付款", "共1件商品  实付金额：", "￥1196.00", productList);
        orderAdminList.add(order3);
        orderAdminList.add(order3);
    }

    @Override
    protected int getLayoutID() {
        // Shares its layout with AllOrderFragment, which supplies recyclerView_find and
        // refresh_my_findcollection.
        return R.layout.fragment_findcollection;
    }
}

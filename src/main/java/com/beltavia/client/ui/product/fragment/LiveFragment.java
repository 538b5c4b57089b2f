/*
 * Lists the products of the live category. The data is JSON stored in a string resource, which
 * Gson parses into ProductCenterBean items that ProductCenterAdapter displays. lazyLoad writes
 * into the adapter that init creates and attaches to the RecyclerView. Tapping a row opens
 * BeltaviaBoxActivity with that row's bean as a Serializable extra.
 */
package com.beltavia.client.ui.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltavia.client.R;
import com.beltavia.client.data.product.ProductCenterBean;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.product.activity.BeltaviaBoxActivity;
import com.beltavia.client.ui.product.adapter.ProductCenterAdapter;
import com.beltavia.client.utils.L;

import java.io.Serializable;
import java.util.List;

public class LiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerVeiw_live)
    RecyclerView mRecyclerVeiw;

    private ProductCenterAdapter mAdapter;

    /**
     * Holds the one instance that newInstance hands out. After the first call, every later call
     * returns this same object.
     */
    private static LiveFragment liveFragment;

    public static LiveFragment newInstance() {
        if (liveFragment == null) {
            liveFragment = new LiveFragment();
        }
        return liveFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        //从字符串资源读取json数据
        String liveJson = getResources().getString(R.string.productCenter_live);
        L.e(TAG, liveJson);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ProductCenterBean> type at
        // runtime, so Gson builds beans rather than generic maps.
        List<ProductCenterBean> list = gson.fromJson(liveJson, new TypeToken<List<ProductCenterBean>>() {
        }.getType());
        L.e(TAG, list.toString());
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_live;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        mAdapter = new ProductCenterAdapter(getActivity());
        mRecyclerVeiw.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(this);
        mRecyclerVeiw.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BeltaviaBoxActivity.class);
        ImageView view1 = (ImageView) view.findViewById(R.id.iv_icon_productCenter_item);
        // The cast needs the bean to be Serializable at runtime. The receiving screen finds it
        // under the key "bean".
        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
        startActivity(intent);
    }
}

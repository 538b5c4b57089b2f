/*
 * Lists the products of the residence category by parsing JSON from a string resource with Gson
 * into ProductCenterBean items for ProductCenterAdapter. The flow matches LiveFragment and differs
 * only in the string resource, the layout and the RecyclerView id. lazyLoad relies on the adapter
 * that init creates. A tapped row's bean goes to BeltaviaBoxActivity under the key "bean".
 */
package com.beltavia.client.ui.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public class ResidenceFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerVeiw_residence)
    RecyclerView mRecyclerVeiw;

    private ProductCenterAdapter mAdapter;

    /**
     * Holds the one instance that newInstance hands out. After the first call, every later call
     * returns this same object.
     */
    private static ResidenceFragment residenceFragment;

    public static ResidenceFragment newInstance() {
        if (residenceFragment == null) {
            residenceFragment = new ResidenceFragment();
        }
        return residenceFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        //从字符串资源读取json数据
        String residenceJson = getResources().getString(R.string.productCenter_residence);
        L.e(TAG, residenceJson);
        Gson gson = new Gson();
        // The TypeToken subclass keeps the full generic list type, so Gson produces
        // ProductCenterBean objects.
        List<ProductCenterBean> list = gson.fromJson(residenceJson, new TypeToken<List<ProductCenterBean>>() {
        }.getType());
        L.e(TAG, list.toString());
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_residence;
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
        // The cast needs ProductCenterBean to be Serializable at runtime for the extra to be
        // stored.
        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
        startActivity(intent);
    }
}

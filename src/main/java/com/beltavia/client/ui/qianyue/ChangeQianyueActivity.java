/*
 * Shows a list of contracts of one type and opens the chosen one in ContractPdfActivity. The type
 * arrives as the "contractType" intent extra: "3" selects one top-bar title, list style and PDF
 * title, and any other value selects the second set. fetchData sends the type to
 * QianyuePresenter.getChangeQianyueList. onSuccess then hands the returned beans to
 * ChangeQianyueListAdapter, after setting its adapter type to 1 or 2 to match.
 */
package com.beltavia.client.ui.qianyue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.OtherContractListBean;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.my.activity.ocr.ContractPdfActivity;
import com.beltavia.client.ui.qianyue.adapter.ChangeQianyueListAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangeQianyueActivity extends BaseMvpActivity<ViewImpl, QianyuePresenter> implements Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener, ViewImpl<ArrayList<OtherContractListBean>> {


    @BindView(R.id.topbar_change_qianyue)
    Topbar topbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    ChangeQianyueListAdapter mAdapter;
    /**
     * Starts as "3", but init replaces it with the value of the intent extra.
     */
    private String contractType = "3";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_qianyue;
    }

    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }

    @Override
    protected void fetchData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("contractType", contractType);
        mPresenter.getChangeQianyueList(this, map);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must supply this extra, because the equals checks here, in onItemClick and in
        // onSuccess all dereference it.
        contractType = getIntent().getStringExtra("contractType");
        if (contractType.equals("3")) {
            topbar.setTitleT("变更单合同");
        } else {
            topbar.setTitleT("延期合同");
        }
        mAdapter = new ChangeQianyueListAdapter();
        topbar.setListener(this);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OtherContractListBean data = (OtherContractListBean) adapter.getData().get(position);
        Intent intent = new Intent(this, ContractPdfActivity.class);
        intent.putExtra("contractId", data.getId() + "");
        // The PDF screen's title follows the same split as the top-bar title: type "3" gets the
        // first text and any other type gets the second.
        if (contractType.equals("3")) {
            intent.putExtra("titleName", "变更单签约");
        } else {
            intent.putExtra("titleName", "延期单签约");
        }
        intent.putExtra("contractId", data.getId() + "");
        startActivity(intent);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String tag, ArrayList<OtherContractListBean> beans) {
        // Adapter type 1 goes with contract type "3" and type 2 with every other type. It is set
        // before setNewData so the new rows bind in the matching style.
        if (contractType.equals("3")) {
            mAdapter.setAdatperType(1);
        } else {
            mAdapter.setAdatperType(2);
        }
        mAdapter.setNewData(beans);
    }
}

/*
 * Lets the user pick a project from the list that QianyuePresenter.chooseProject returns, then
 * hands the choice back to the caller. The "customerId" extra decides which row starts selected:
 * onSuccess compares it with each bean's id before loading the list. A tap puts the bean in the
 * result under "ChooseProjectBean", sets RESULT_CODE and finishes.
 */
package com.beltavia.client.ui.qianyue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.qianyue.adapter.ChooseRoomContratListAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

public class ChooseRoomContractActivity extends BaseMvpActivity<ViewImpl, QianyuePresenter> implements Topbar.TopbarClickListener,
        BaseQuickAdapter.OnItemClickListener, ViewImpl<Object> {
    @BindView(R.id.topbar_choose_room_contract)
    Topbar topbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    private ChooseRoomContratListAdapter mAdapter;
    private String customerId;
    /**
     * The result code sent back together with the chosen bean in onItemClick.
     */
    public static int RESULT_CODE = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_room_contract;
    }

    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.chooseProject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customerId = getIntent().getStringExtra("customerId");
        topbar.setListener(this);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseRoomContratListAdapter(this);
        mRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void leftClick() {
        finishActivities(ChooseRoomContractActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChooseProjectBean bean = (ChooseProjectBean) adapter.getData().get(position);
        Intent intent = new Intent();
        // Storing the bean as an extra needs ChooseProjectBean to be Serializable or Parcelable.
        intent.putExtra("ChooseProjectBean", bean);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String tag, Object data) {

        // This is an unchecked cast: the presenter's data is taken to be a list of
        // ChooseProjectBean.
        List<ChooseProjectBean> info = (List<ChooseProjectBean>) data;
        for (int i = 0; i < info.size(); i++) {
            // Every index whose id equals customerId is passed to setSwitchItem, in ascending
            // order. This happens before setNewData, so the first bind already shows the
            // selection.
            if (info.get(i).getId().equals(customerId)) {
                mAdapter.setSwitchItem(i);
            }
        }
        mAdapter.setNewData(info);
    }
}

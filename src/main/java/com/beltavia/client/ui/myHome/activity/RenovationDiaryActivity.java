/*
 * Lists a project's renovation diary. The project id comes from the intent, and fetchData asks
 * RenovationDiaryPresenter for the entries. onSuccess turns each inner list of entries into one
 * DiaryBean row for RenovationDiaryParentAdapter. An empty view set on the adapter calls fetchData
 * again when tapped. The top bar's left button finishes the activity, and the start and end of the
 * page are reported to StatisticsManager in onResume and onPause.
 */
package com.beltavia.client.ui.myHome.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.data.myhome.DiaryBean;
import com.beltavia.client.data.myhome.RenovationDiaryBean;
import com.beltavia.client.presenter.myhome.RenovationDiaryPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.RenovationDiaryParentAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

public class RenovationDiaryActivity extends BaseMvpActivity<ViewImpl, RenovationDiaryPresenter> implements Topbar.TopbarClickListener, ViewImpl<List<List<RenovationDiaryBean>>> {

    @BindView(R.id.topbar_renovation_diary)
    Topbar topbar;
    @BindView(R.id.recycler_renovation_daiary)
    RecyclerView mRecyclerView;
    private RenovationDiaryParentAdapter mAdapter;
    private List<DiaryBean> mList = new ArrayList<>();
    /**
     * Read in init and sent with every presenter request; it is null if the extra is absent.
     */
    String projectId;

    @Override
    protected void init(Bundle savedInstanceState) {

        topbar.setListener(this);
        projectId = getIntent().getStringExtra("projectId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RenovationDiaryParentAdapter(this, R.layout.item_renovation_diary_parent);
        mRecyclerView.setAdapter(mAdapter);

        /*没有内容时的占位布局*/
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reuses fetchData, so its results arrive through onSuccess just like
                // the first load.
                fetchData();
                Snackbar.make(v, "重新加载", Snackbar.LENGTH_SHORT).show();
            }
        });
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    public void onError() {
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_renovation_diary;
    }

    @Override
    protected RenovationDiaryPresenter initPresenter() {
        return new RenovationDiaryPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.renovationDiary(this, projectId);
    }

    @Override
    public void onSuccess(String tag, List<List<RenovationDiaryBean>> list) {
        // A null or empty result returns early, leaving the adapter and its empty view as they
        // are.
        if (list == null || list.size() == 0)
            return;
        // For example, a result of three inner lists adds three DiaryBeans to mList, one per list,
        // in result order.
        for (List<RenovationDiaryBean> beanList : list) {
            DiaryBean bean = new DiaryBean();
            bean.setList(beanList);
            mList.add(bean);
        }
        mAdapter.addData(mList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause pass the same page name string.
        StatisticsManager.getInstance().onPageStart("装修日志");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("装修日志");
    }
}

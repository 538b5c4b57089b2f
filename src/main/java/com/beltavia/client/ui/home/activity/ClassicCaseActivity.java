/*
 * Shows two fixed case packages in a list and opens a detail screen for the tapped one. The header
 * buttons go either to customer service or to a free-submit form. onResume and onPause bracket the
 * page for statistics tracking.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeFragmentData;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.adapter.ClassicCaseAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经典案例
 */
public class ClassicCaseActivity extends BaseActivity implements Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.topbar_classicCase)
    Topbar topbar;
    @BindView(R.id.recyclerView_classicCase)
    RecyclerView mRecyclerView;

    private ClassicCaseAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_classic_case;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClassicCaseAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The list field is declared further down, but field initializers run at construction, so
        // it is already an empty ArrayList when init adds the two entries.
        list.add(new HomeFragmentData(R.drawable.package_have_child, "三口之家", "有孩家庭：安全、好收纳的家", "", ""));
        list.add(new HomeFragmentData(R.drawable.package_no_child, "二人世界", "无孩家庭：两个人的精致生活", "", ""));
        mAdapter.setNewData(list);
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, HomeDetailsActivity.class);
        // Positions 0 and 1 map to fixed category names; the adapter-data branch only applies if
        // more than two items are ever added.
        if (position == 0) {
            intent.putExtra("sort", "三口之家");
        } else if (position == 1) {
            intent.putExtra("sort", "二人世界");
        } else {
            intent.putExtra("sort", mAdapter.getData().get(position).getProductName());
        }
        // The image is read from the list field, which holds the same entries in the same order as
        // the adapter data, so position 1 yields the second drawable.
        intent.putExtra("image", list.get(position).getImg());
        startActivity(intent);
    }

    @OnClick({R.id.tv_consultation_classicCase, R.id.tv_experience_classicCase})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_consultation_classicCase:
                AppUtils.to_customerservice(this);
                break;
            case R.id.tv_experience_classicCase:
                intent = new Intent(this, FreeSubmitActivity.class);
                // The referer extra tags the form with its source screen.
                intent.putExtra("referer", "经典案例");
                startActivity(intent);
                break;
        }
    }

    List<HomeFragmentData> list = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPause so that each start is paired with an end.
        StatisticsManager.getInstance().onPageStart("万链新产品");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("万链新产品");
    }
}

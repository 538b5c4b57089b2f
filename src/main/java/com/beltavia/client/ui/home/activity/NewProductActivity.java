/*
 * Lists four fixed entries, three home packages and a return-home item, and routes each tap by its
 * position. Positions 0 to 2 open HomeChildrenActivity with the "have", "no" or "innomini" type
 * that it reads. Position 3 goes back to HomeActivity and closes this screen. Page statistics
 * start in onResume and end in onPause.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeFragmentData;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.adapter.HomeFragmentAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.L;

import java.util.ArrayList;
import java.util.List;

public class NewProductActivity extends BaseActivity implements Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.newproduct_recyclerView_home)
    RecyclerView mRecyclerView;
    private HomeFragmentAdapter mAdapter;
    @BindView(R.id.newproduct_topbar_renovation_diary)
    Topbar topbar;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_new_product;

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        topbar.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeFragmentAdapter();
        mAdapter.setboo(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        initdata();
    }


    private void initdata() {
        List<HomeFragmentData> list = new ArrayList<>();
        // The last argument repeats the type strings, but onItemClick decides by position, so the
        // order of this list must match the position branches there.
        list.add(new HomeFragmentData(R.drawable.package_have_child, "有孩套餐", "为三口之家设计的全屋整装", "", "have"));
        list.add(new HomeFragmentData(R.drawable.package_no_child, "无孩套餐", "为二人世界设计的全屋整装", "", "no"));
        list.add(new HomeFragmentData(R.drawable.package_innomini, "innoMini 小户型套餐", "60㎡以下小户型，一室多用", "", "innomini"));
        list.add(new HomeFragmentData(R.drawable.icon_service_flow_home, "回到首页", "查看更多套餐与案例", "", ""));
        mAdapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        L.e(TAG, "position：" + position);

        // Positions are hard-coded to the order in initdata, so reordering or inserting items
        // means changing both places.
        if (position == 0) {
            //有孩套餐
            Intent intent = new Intent(this, HomeChildrenActivity.class);
            intent.putExtra("type", "have");
            startActivity(intent);
        } else if (position == 1) {
            //无孩套餐
            Intent intent = new Intent(this, HomeChildrenActivity.class);
            intent.putExtra("type", "no");
            startActivity(intent);
        } else if (position == 2) {
            //innoMini 小户型套餐
            Intent intent = new Intent(this, HomeChildrenActivity.class);
            intent.putExtra("type", "innomini");
            startActivity(intent);
        } else if (position == 3) {
            //回到首页
            finish();
            // The "tag" extra goes with the intent, and FLAG_ACTIVITY_SINGLE_TOP reuses a
            // HomeActivity that is already on top instead of creating another one.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("tag","tag");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // After starting home, the base class helper is also asked to close activities of this
            // class.
            this.finishActivities(getClass());
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void leftClick() {

        // The top-bar back button just finishes this screen, unlike the return-home item, which
        // also starts HomeActivity.
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so the start and end events pair
        // up.
        StatisticsManager.getInstance().onPageStart("万链新产品");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("万链新产品");
    }
}

/*
 * Shows a project's cost breakdown: a total amount above a list of dated, titled payments. The
 * project id comes from the "projectId" intent extra and is passed to CostInfoPresenter. Results
 * handled under tag "costInfoList" are kept in costinfolist, which both the total label and
 * MyAdapter read. A pull-to-refresh or a tap on the included view refetches, and onSuccess() or
 * onError() ends the refresh animation.
 */
package com.beltavia.client.ui.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.home.CostInfoBean;
import com.beltavia.client.presenter.my.CostInfoPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CostInfoActivity extends BaseMvpActivity<ViewImpl, CostInfoPresenter> implements ViewImpl, Topbar.TopbarClickListener {

    @BindView(R.id.topbar_cost_info)
    Topbar topbar;
    @BindView(R.id.cost_list)
    ListView cost_list;

    String projectId;
    MyAdapter adapter;
    @BindView(R.id.item_cost_money)
    TextView item_cost_money;
    @BindView(R.id.cost_info_include)
    View cost_info_include;
    /**
     * Holds the latest response; MyAdapter reads its list directly, so it must be set before the
     * adapter is attached.
     */
    CostInfoBean costinfolist;
    private MaterialRefreshLayout materialRefreshLayout;
    /**
     * Formats the total with at least one integer digit and exactly two decimals, e.g. 1234.5
     * gives "1234.50" and 0.5 gives "0.50".
     */
    DecimalFormat dft = new DecimalFormat("######0.00");

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        projectId = getIntent().getStringExtra("projectId");
        adapter = new MyAdapter();
        cost_info_include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_order_costinfo);
        // Any load-more state is ended at once; onRefreshLoadMore() and onfinish() below do
        // nothing, so only pull-to-refresh is handled.
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                fetchData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {

            }

            @Override
            public void onfinish() {

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cost_info;
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onSuccess(String tag, Object response) {
        if (tag.equals("costInfoList")) {
            costinfolist = (CostInfoBean) response;
        }
        // An empty total is shown as "￥0.00"; otherwise the string is parsed as a double and
        // formatted with dft.
        item_cost_money.setText("￥" + dft.format(Double.parseDouble(TextUtils.isEmpty(costinfolist.getTotal())?"0.00":costinfolist.getTotal())));
        // The adapter is attached in both branches; the total label is made visible only when
        // there is at least one row.
        if (costinfolist.getList().size() > 0) {
            cost_list.setAdapter(adapter);
            item_cost_money.setVisibility(View.VISIBLE);
        } else {
            cost_list.setAdapter(adapter);
        }
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected CostInfoPresenter initPresenter() {
        return new CostInfoPresenter();
    }

    /**
     * Asks the presenter for projectId's cost info; it runs on pull-to-refresh and on taps on
     * cost_info_include.
     */
    @Override
    protected void fetchData() {
        mPresenter.getCostInfo(this, projectId);
    }

    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();
    }

    /**
     * Backs cost_list with costinfolist's list; each row shows the finish date, the amount type
     * and the payment amount.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return costinfolist.getList().size();
        }

        @Override
        public Object getItem(int position) {
            return costinfolist.getList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row rather than reusing convertView; the holder just groups
            // this row's three text views.
            convertView = LayoutInflater.from(CostInfoActivity.this)
                    .inflate(R.layout.item_cost, null);
            ViewHolder holder = new ViewHolder();
            holder.item_cost_money = (TextView) convertView.findViewById(R.id.item_cost_money);
            holder.item_cost_time = (TextView) convertView.findViewById(R.id.item_cost_time);
            holder.item_cost_title = (TextView) convertView.findViewById(R.id.item_cost_title);
            // Keeps the finish time up to the first space, e.g. "2019-01-02 10:00" gives
            // "2019-01-02"; a time with no space is shown whole.
            holder.item_cost_time.setText(costinfolist.getList().get(position).getFinishTime().split(" ")[0]);
            holder.item_cost_title.setText(costinfolist.getList().get(position).getAmountType());
            // The amount string is parsed as a double and shown with two decimals, e.g. "12.5"
            // gives "￥12.50".
            holder.item_cost_money.setText("￥" + String.format("%.2f",Double.valueOf( costinfolist.getList().get(position).getPayAmount())));
            return convertView;
        }

        class ViewHolder {
            TextView item_cost_time;
            TextView item_cost_title;
            TextView item_cost_money;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is reported under the same name in onResume() and onPause(), so the two
        // calls stay paired.
        StatisticsManager.getInstance().onPageStart("费用明细");

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("费用明细");
    }

    /**
     * Converts each double to its exact BigDecimal value, adds the two, and converts the sum back
     * to a double.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1).doubleValue());
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2).doubleValue());
        return b1.add(b2).doubleValue();
    }


}

/*
 * Shows a list of renovation orders with pull-to-refresh and a centred placeholder text when the
 * list is empty. Intent extras set it up: projectId and isshowmessage go to the adapter, titleName
 * replaces the top bar title, and flag decides what tapping an item does. A pull-down refresh
 * calls fetchData, and a message-list broadcast calls the presenter's getProjectList directly. The
 * presenter answers through onSuccess, which stores the list and hands it to the adapter, or
 * through onError; both stop the refresh animation. The broadcast receiver is registered in init
 * and unregistered in onDestroy, so it only reloads while the screen exists.
 */
package com.beltavia.client.ui.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.presenter.my.RenovationOrderPresenter;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.adapter.RenovationOrderAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

//装修订单
//消息中心
public class RenovationOrderActivity extends BaseMvpActivity<ViewImpl, RenovationOrderPresenter>
        implements ViewImpl, Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Assigned by RenovationOrderActivity_ViewBinding as a required view, so a layout without this
     * id fails at binding time.
     */
    @BindView(R.id.renovation_rv)
    RecyclerView renovation_rv;

    @BindView(R.id.topbar_renovation_list)
    Topbar topbar;


    private RenovationOrderAdapter mAdapter;
    /**
     * Holds the last list passed to onSuccess; onItemClick indexes it by adapter position, so it
     * has to match the adapter's data.
     */
    List<RenovationOrderBean> renovationOrderList;
    /**
     * Click mode taken from the "flag" extra: null or empty opens order details, "messagecenter"
     * opens the message centre, "myhome" broadcasts the chosen project and closes; any other value
     * makes clicks do nothing.
     */
    String flag;
    /**
     * Defaults to 0 when the intent has no projectId extra.
     */
    int projectId;
    boolean isshowmessage;
    private MaterialRefreshLayout materialRefreshLayout;
    String titleName;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_renovation_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        // Must be created before registerReceiver below; onDestroy unregisters this same instance.
        mMyBroadrcast = new MyBroadrcast();
        projectId = getIntent().getIntExtra("projectId", 0);
        isshowmessage = getIntent().getBooleanExtra("isshowmessage", false);
        titleName = getIntent().getStringExtra("titleName");
        if (!TextUtils.isEmpty(titleName)) {
            topbar.setTitleT(titleName);
        }
        // Only broadcasts with this action reach the receiver, and each one makes the presenter
        // reload the list.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.client.getmessagelist");
        RenovationOrderActivity.this.registerReceiver(mMyBroadrcast, filter);
        flag = getIntent().getStringExtra("flag");
        renovation_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RenovationOrderAdapter();
        Log.e("RenovationOrderActivity", "init(RenovationOrderActivity.java:65)"+ "projectId=" + projectId);
        // The adapter takes the id as text, so a projectId of 12 becomes the tag "12".
        mAdapter.setTag(projectId + "");
        mAdapter.setShowMessage(isshowmessage);
        mAdapter.setOnItemClickListener(this);
        // Placeholder shown by the adapter while its data is empty; MATCH_PARENT size with centre
        // gravity puts the text in the middle of the list area.
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setText("您暂无装修订单信息");
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        mAdapter.setEmptyView(textView);
        renovation_rv.setAdapter(mAdapter);
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_renovation_list);
        materialRefreshLayout.finishRefreshLoadMore();
        // Only a pull-down refresh reloads data; the finish and load-more callbacks do nothing.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onfinish() {

            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                fetchData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }

        });

    }

    @Override
    public void leftClick() {
        finishActivities(RenovationOrderActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected RenovationOrderPresenter initPresenter() {
        return new RenovationOrderPresenter();
    }

    @Override
    protected void fetchData() {

        // The presenter reports back through onSuccess or onError on this activity, which is
        // passed as its view.
        mPresenter.getProjectList(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position refers to renovationOrderList, so a click needs a successful load to have
        // happened first.
        if (TextUtils.isEmpty(flag)) {
            int i = renovationOrderList.get(position).getProjectId();
            // jumpPage sends the id as a String, so a project id of 7 arrives as "7".
            jumpPage(OrderDetailsActivityV1.class, i + "");
        } else if (flag.equals("messagecenter")) {
            int i = renovationOrderList.get(position).getProjectId();
            jumpPage(MessageCenterActivity.class, i + "");
        } else if (flag.equals("myhome")) {
            Log.e("RenovationOrderActivity", "onItemClick(RenovationOrderActivity.java:125)" + "id=" + renovationOrderList.get(position).getProjectId());
            // Unlike jumpPage, this broadcast carries projectId as an int extra, and the screen
            // closes right after sending it.
            sendBroadcast(new Intent().setAction("com.beltavia.refreshmyhome").putExtra("projectId", renovationOrderList.get(position).getProjectId()));
            finishActivities(RenovationOrderActivity.class);
        }
    }

    @Override
    public void onError() {
        // Stops the refresh animation so the user can pull again; the list already shown stays
        // unchanged.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String msg, Object data) {
        // The presenter must deliver a non-null List<RenovationOrderBean> here; setNewData
        // replaces whatever the adapter showed before.
        renovationOrderList = (List<RenovationOrderBean>) data;
        Log.e("RenovationOrderActivity", "onSuccess(RenovationOrderActivity.java:140)" + "renovationOrderList" + renovationOrderList.size());
        mAdapter.setNewData(renovationOrderList);
        materialRefreshLayout.finishRefresh();

    }

    /**
     * The target must extend BaseActivity, and it gets projectId as a String extra, so it has to
     * read it with getStringExtra.
     */
    void jumpPage(Class<? extends BaseActivity> cls, String str) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("projectId", str);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init; without this the system would keep the receiver,
        // and through it the activity, alive after destruction.
        unregisterReceiver(mMyBroadrcast);
    }

    MyBroadrcast mMyBroadrcast;

    /**
     * A non-static inner class, so it can reach mPresenter and pass the enclosing activity as the
     * presenter's view.
     */
    class MyBroadrcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against a null intent before the action is read.
            if (intent == null) {
                return;
            }
            if ("com.beltavia.client.getmessagelist".equals(intent.getAction())) {
                mPresenter.getProjectList(RenovationOrderActivity.this);

            }
        }
    }
}

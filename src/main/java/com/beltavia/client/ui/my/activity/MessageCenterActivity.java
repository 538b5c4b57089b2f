/*
 * Shows a project's message list, lets the user mark messages read, and opens a follow-up screen
 * for some kinds of message. The list is loaded through the presenter by fetchData, by
 * pull-to-refresh or by a tap on the empty view. Results come back through onSuccess, which fills
 * the adapter, and through onError, which only stops the refresh spinner. Marking one message or
 * all messages read also goes through the presenter, and each of those successes starts a fresh
 * list load, so the rows show the status the server returns. mList and evaluateType are set by the
 * list reply and read by the click handlers.
 */
package com.beltavia.client.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.presenter.my.MessageCenterPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.activity.AllDecorationLogActivity;
import com.beltavia.client.ui.myHome.activity.ConfirmStartActivity;
import com.beltavia.client.ui.myHome.adapter.MessageCenterAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MessageCenterActivity extends BaseMvpActivity<ViewImpl, MessageCenterPresenter>
        implements Topbar.TopbarClickListener, ViewImpl, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.topbar_messageCenter)
    Topbar topbar;
    @BindView(R.id.recycler_messageCenter)
    RecyclerView mRecycleView;
    /**
     * The project the messages belong to. It is taken from the launching intent in init and passed
     * with every presenter request, and it is null if the intent lacks the extra.
     */
    String projectId = "";
    private MessageCenterAdapter mAdapter;
    private MaterialRefreshLayout materialRefreshLayout;
    List<MessageCenterBean.MessageListBean> mList = new ArrayList<>();
    /**
     * Index of the last tapped row, -1 until the first tap.
     */
    private int currentPosition = -1;
    /**
     * Evaluation type from the latest list reply, forwarded to any screen opened from a message.
     */
    String evaluateType = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends this action as the screen goes away, so any receiver registered for it can react
        // once the user leaves the message center.
        sendBroadcast(new Intent("com.beltavia.client.getmessagelist"));
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void init(Bundle savedInstanceState) {
        //标题
        topbar.setListener(this);
        projectId = getIntent().getStringExtra("projectId");
        Log.e("init(MessageCenterActivity.java:66)",
                "projectId" + "=" + projectId);
        // Inflated with the list's parent only to get matching layout params. The false keeps it
        // unattached so the adapter can show it when the data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecycleView.getParent(), false);
        //空布局点击重新刷新页面
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData();
            }
        });
        mAdapter = new MessageCenterAdapter();
        mAdapter.setEmptyView(emptyView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //刷新
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_my_messagecenter);
        // Load-more is stopped at once; only pull-to-refresh does any work below.
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                fetchData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
    }

    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {
        // A single request marks every message read, and it is sent only when at least one message
        // is not "Y". For example, statuses Y, N, N give one call, while an all-Y or empty list
        // sends nothing.
        for(MessageCenterBean.MessageListBean bean : mList){
            if(!"Y".equals(bean.getStatus())){
                mPresenter.totalAread(MessageCenterActivity.this,projectId);
                break;
            }
        }
    }

    /**
     * 错误返回，关闭刷新
     */
    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();
    }

    /**
     * 成功返回
     *
     * @param type 返回值类型
     * @param data 返回值
     */
    @Override
    public void onSuccess(String type, Object data) {

        if("msgList".equals(type)){
            // The old list is emptied and then replaced by the reply's list, which becomes the
            // adapter's data.
            mList.clear();
            MessageCenterBean bean = (MessageCenterBean)data;
            mList = bean.getMessageList();
            evaluateType = bean.getEvaluateType();
            mAdapter.setNewData(mList);
        }else if("totalAread".equals(type)){
            // A successful mark-all-read reloads the list so the rows show their new status.
            try {
                mPresenter.msgList(MessageCenterActivity.this,projectId,
                        getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package info lookup fails, "android" is sent in place of the version
                // name.
                mPresenter.msgList(MessageCenterActivity.this,projectId,"android");
            }
        }else if("oneAread".equals(type)){
            try {
                mPresenter.msgList(MessageCenterActivity.this,projectId,
                        getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                mPresenter.msgList(MessageCenterActivity.this,projectId,"android");
            }
        }
        // Runs for every reply type, so the spinner stops even when the type matches none of the
        // branches above.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected MessageCenterPresenter initPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    protected void fetchData() {
        // Sends this app's version name together with the project id; the replies to mark-read
        // requests use the same lookup and fallback.
        try {
            mPresenter.msgList(MessageCenterActivity.this,projectId,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mPresenter.msgList(MessageCenterActivity.this,projectId,"android");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentPosition = position;
        //数据统计
        StatisticsManager.getInstance().onEvent(MessageCenterActivity.this, "event_decoration_progress");
        // The row is read from the adapter's data, while its type below is read from mList at the
        // same index.
        MessageCenterBean.MessageListBean bean = (MessageCenterBean.MessageListBean) mAdapter.getData().get(position);
        // An unread row is first marked read on the server, and that reply reloads the list.
        if(!"Y".equals(bean.getStatus())){
            mPresenter.oneAread(MessageCenterActivity.this,bean.getId());
        }

        // A row with cmsType "start" opens the start confirmation screen and "node" opens the
        // decoration log, and both get projectId and evaluateType. An empty or other type opens
        // nothing.
        if(!TextUtils.isEmpty(mList.get(currentPosition).getCmsType())){
            if (mList.get(currentPosition).getCmsType().equals("start")){
                Intent intent = new Intent(MessageCenterActivity.this, ConfirmStartActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("evaluateType",evaluateType);
                startActivity(intent);
            }else if (mList.get(currentPosition).getCmsType().equals("node")){
                Intent intent = new Intent(MessageCenterActivity.this, AllDecorationLogActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("evaluateType",evaluateType);
                startActivity(intent);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one in onPause so the statistics tool can pair the
        // start and end.
        StatisticsManager.getInstance().onPageStart("消息中心");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("消息中心");
    }
}

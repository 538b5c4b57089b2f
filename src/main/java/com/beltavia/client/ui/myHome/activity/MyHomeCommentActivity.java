/*
 * Shows a three-stage tab page for one project, with each tab holding a fragment for that stage.
 * On fetch it checks connectivity, then asks the presenter for the project's task-state list; the
 * reply comes back through onSuccess into taskState. taskState finds the furthest reached stage,
 * colours the icons and connector lines, copies per-entry values into parallel lists and only then
 * builds the pager, because getFragment reads those lists. Tab taps then switch pages only for
 * stages that have been reached, using two shared scale animations to mark the selected icon.
 */
package com.beltavia.client.ui.myHome.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.data.myhome.ProjectTaskListStateBean;
import com.beltavia.client.presenter.myhome.TodoDetailsPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.myHome.fragment.CommentBeCompletedFragment;
import com.beltavia.client.ui.myHome.fragment.CommentMetaphaseFragment;
import com.beltavia.client.ui.myHome.fragment.CommentSignFragment;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.NetUtils;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

public class MyHomeCommentActivity extends BaseMvpActivity<ViewImpl, TodoDetailsPresenter> implements ViewImpl<List<ProjectTaskListStateBean>>, Topbar.TopbarClickListener {

    @BindView(R.id.comment_icon1)
    ImageView comment_icon1;
    @BindView(R.id.comment_icon2)
    ImageView comment_icon2;
    @BindView(R.id.comment_icon3)
    ImageView comment_icon3;
    @BindView(R.id.vp_comment)
    BaseViewPager mViewPager;
    @BindView(R.id.topbar_comment)
    Topbar topbar;
    @BindView(R.id.icon_ll1)
    LinearLayout icon_ll1;
    @BindView(R.id.icon_ll2)
    LinearLayout icon_ll2;
    @BindView(R.id.icon_ll3)
    LinearLayout icon_ll3;
    @BindView(R.id.netWork_myTodo)
    LinearLayout netWorkMyTodo;
    @BindView(R.id.content_MyTodo)
    LinearLayout contentMyTodo;
    @BindView(R.id.tv_again_connect_noNetwork)
    TextView tvAgainConnectNoNetwork;
    @BindView(R.id.todo_ll)
    LinearLayout todo_ll;
    @BindView(R.id.comment_line_2)
    View comment_line_2;
    @BindView(R.id.comment_line_1)
    View comment_line_1;

    /**
     * Parallel lists filled in data order by taskState, so index i of each list belongs to entry i
     * of the state list.
     */
    private List<Integer> mIdList = new ArrayList<>();
    private List<Integer> mTaskId = new ArrayList<>();
    private List<String> mTaskNameList = new ArrayList<>();
    private List<String> mLCBNameList = new ArrayList<>();
    private List<Integer> mSecordList = new ArrayList<>();
    /**
     * Index of the last entry among 0, 3 and 4 whose state is "Y"; it stays 0 when none match, and
     * lastY copies it to gate tabs and pick the first page.
     */
    private int currentTask;
    private int lastY;
    /**
     * big_scale marks the selected icon and small_scale returns the others to normal size; both
     * are shared by all three icons.
     */
    ScaleAnimation big_scale, small_scale;
    private PagerAdaper mPagerAdaper;
    private String projectId;
    private List<ProjectTaskListStateBean> mStateList;

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart("评价页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("评价页面");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        // Retry re-runs the connectivity check and the request.
        tvAgainConnectNoNetwork.setOnClickListener(v -> fetchData());
        // Passed to the presenter request and to every stage fragment.
        projectId = getIntent().getStringExtra("projectId");
        // Grows the icon to 1.2x about its centre in 50 ms, and fillAfter keeps it enlarged
        // afterwards.
        big_scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        big_scale.setDuration(50);
        big_scale.setFillAfter(true);

        // Start and end scale are both 1.0, so starting it on an enlarged icon replaces the held
        // enlargement and leaves the icon at normal size.
        small_scale = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        small_scale.setDuration(50);
        small_scale.setFillAfter(true);
    }

    /**
     * Only taskState calls this, after the parallel lists are filled, because getFragment reads
     * them.
     */
    private void initViewPager() {
        mViewPager.setCanscroll(false);
        mPagerAdaper = new PagerAdaper(getSupportFragmentManager(), getFragment());
        mViewPager.setAdapter(mPagerAdaper);
        // A limit of 3 covers both neighbours of any of the three pages, so no fragment is torn
        // down while switching.
        mViewPager.setOffscreenPageLimit(3);
        // The opening page follows lastY: 4 opens page 2, 3 opens page 1, and 0 to 2 opens page 0.
        if (lastY >= 4) {
            comment_icon3.startAnimation(big_scale);
            mViewPager.setCurrentItem(2);
        } else if (lastY >= 3) {
            comment_icon2.startAnimation(big_scale);
            mViewPager.setCurrentItem(1);
        } else if (lastY >= 0) {
            comment_icon1.startAnimation(big_scale);
            mViewPager.setCurrentItem(0);
        }

    }

    /**
     * Pages 0, 1 and 2 take entries 0, 3 and 4 of the lists, so the state list needs at least five
     * entries or get throws IndexOutOfBoundsException.
     */
    public List<BaseFragment> getFragment() {
        List<BaseFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(CommentSignFragment.getInstance(projectId, mIdList.get(0), mTaskId.get(0), mTaskNameList.get(0), mSecordList.get(0)));
        mFragmentList.add(CommentMetaphaseFragment.getInstance(projectId, mIdList.get(3), mTaskId.get(3), mTaskNameList.get(3), mSecordList.get(3)));
        mFragmentList.add(CommentBeCompletedFragment.getInstance(projectId, mIdList.get(4), mTaskId.get(4), mTaskNameList.get(4), mSecordList.get(4)));
        return mFragmentList;
    }

    /**
     * Every tap logs its event, but the page changes only when that stage is reached; with lastY
     * 3, tapping the third tab logs and does nothing else.
     */
    @OnClick({R.id.icon_ll1, R.id.icon_ll2, R.id.icon_ll3})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.icon_ll1:
                StatisticsManager.getInstance().onEvent(this, "event_signacontract");
                if (lastY >= 0) {
                    mViewPager.setCurrentItem(0);
                    comment_icon1.startAnimation(big_scale);
                    comment_icon2.startAnimation(small_scale);
                    comment_icon3.startAnimation(small_scale);
                }
                break;
            case R.id.icon_ll2:
                StatisticsManager.getInstance().onEvent(this, "event_metaphasecheckbeforeacceptance");
                if (lastY >= 3) {
                    mViewPager.setCurrentItem(1);
                    comment_icon2.startAnimation(big_scale);
                    comment_icon1.startAnimation(small_scale);
                    comment_icon3.startAnimation(small_scale);
                }
                break;
            case R.id.icon_ll3:
                StatisticsManager.getInstance().onEvent(this, "event_becompletecheckbeforeacceptanced");
                if (lastY >= 4) {
                    mViewPager.setCurrentItem(2);
                    comment_icon3.startAnimation(big_scale);
                    comment_icon2.startAnimation(small_scale);
                    comment_icon1.startAnimation(small_scale);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String tag, List<ProjectTaskListStateBean> data) {
        taskState(data);
    }

    @Override
    protected TodoDetailsPresenter initPresenter() {
        return new TodoDetailsPresenter();
    }

    @Override
    public void onError() {


    }

    @Override
    protected void fetchData() {
        // When offline, the no-network panel replaces the content and no request is made; the
        // retry text calls this method again.
        if (!NetUtils.isConnected(this)) {
            netWorkMyTodo.setVisibility(View.VISIBLE);
            contentMyTodo.setVisibility(View.GONE);
            Snackbar.make(tvAgainConnectNoNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT).show();
        } else {
            // The reply arrives later through onSuccess, which builds the pager.
            mPresenter.projectTaskListState(this, projectId);

            netWorkMyTodo.setVisibility(View.GONE);
            contentMyTodo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_comment;
    }

    @Override
    public void leftClick() {
        finishActivities(MyHomeCommentActivity.class);
    }

    @Override
    public void rightClick() {

    }

    /**
     * 任务状态
     */
    private void taskState(List<ProjectTaskListStateBean> data) {

        // Null or empty data leaves the views untouched and creates no pager.
        if (data == null || data.size() == 0) {
            return;
        }

        mStateList = data;
        if (!mStateList.get(0).getState().equals("Y")) {
            todo_ll.setVisibility(View.VISIBLE);
        } else {
            todo_ll.setVisibility(View.GONE);
        }

        // Only indices 0, 3 and 4 can set currentTask, and a later match overwrites an earlier
        // one; states Y,Y,Y,Y,N give 3, and Y,N,N,N,Y give 4.
        for (int i = 0; i < data.size(); i++) {
            String State = data.get(i).getState();

            if (("Y".equals(State) && i == 4) || ("Y".equals(State) && i == 3) || ("Y".equals(State) && i == 0)) {
                currentTask = i;
            }
        }

        lastY = currentTask;
        if (lastY >= 4) {
            comment_icon3.setImageResource(R.drawable.jungongyanshou_sel);
            comment_line_2.setBackgroundColor(Color.parseColor("#EEDAB1"));
            comment_line_1.setBackgroundColor(Color.parseColor("#EEDAB1"));
        } else {
            comment_line_2.setBackgroundColor(Color.parseColor("#E0e0e0"));
            comment_line_1.setBackgroundColor(Color.parseColor("#E0e0e0"));
            comment_icon3.setImageResource(R.drawable.jungongyanshou_nor);
        }
        if (lastY >= 3) {
            comment_line_1.setBackgroundColor(Color.parseColor("#EEDAB1"));
            comment_icon2.setImageResource(R.drawable.zhongqiyanshou_sel);
        } else {
            comment_line_1.setBackgroundColor(Color.parseColor("#E0e0e0"));
            comment_icon2.setImageResource(R.drawable.zhongqiyanshou_nor);
        }

        if (lastY >= 0) {
            comment_icon1.setImageResource(R.drawable.qiandinghetong_sel);
        } else {
            comment_icon1.setImageResource(R.drawable.qiandinghetong_nor);
        }
        // Values are appended, so repeated calls add entries after the earlier ones and
        // getFragment still reads indexes 0, 3 and 4.
        for (int m = 0; m < data.size(); m++) {
            mSecordList.add(Integer.valueOf(data.get(m).getSeconds()));
            mTaskNameList.add(data.get(m).getTaskName());
            mIdList.add(Integer.valueOf(data.get(m).getId()));
            mTaskId.add(Integer.valueOf(data.get(m).getTaskId()));
            mLCBNameList.add(data.get(m).getMilestoneName());
        }
        // Built last so the icons are set before the pager opens on the page that matches lastY.
        initViewPager();
    }
}

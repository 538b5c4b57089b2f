/*
 * Shows a project's six-stage construction workflow as a row of step labels above a pager of stage
 * fragments that cannot be swiped. fetchData checks connectivity and asks the presenter for the
 * stage states. onSuccess passes them to taskState, which finds the furthest reached stage, fills
 * the per-stage id and name lists, builds the pager, paints the step row and may start a countdown
 * that ticks once a second. Step clicks switch pages and repaint the row, and broadcasts from
 * three stages stop the countdown. The lists must be filled before getFragment runs, and initData
 * stores the bound views, so it relies on binding having happened before init.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.data.myhome.ProjectTaskListStateBean;
import com.beltavia.client.presenter.myhome.TodoDetailsPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.adapter.PagerAdaper;
import com.beltavia.client.ui.myHome.fragment.BeCompleteCheckBeforeAcceptancedFragment;
import com.beltavia.client.ui.myHome.fragment.CheckBeforeAcceptanceFragment;
import com.beltavia.client.ui.myHome.fragment.ConfirmStartFragment;
import com.beltavia.client.ui.myHome.fragment.MetaphaseCheckBeforeAcceptanceFragment;
import com.beltavia.client.ui.myHome.fragment.PaymentOfFundsFragment;
import com.beltavia.client.ui.myHome.fragment.SignAContractFragment;
import com.beltavia.client.ui.widget.BaseViewPager;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.NetUtils;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MyTodoDetailsActivity extends BaseMvpActivity<ViewImpl, TodoDetailsPresenter>
        implements ViewImpl<List<ProjectTaskListStateBean>>, Topbar.TopbarClickListener {
    /**
     * Read from the "projectId" intent extra and defaults to 0 when the extra is absent; it is
     * sent to the presenter as a string and passed to every stage fragment except the last.
     */
    private int projectId;
    /**
     * Seconds left on the countdown; seeded from the reached stage's getSeconds() and decremented
     * on each runnable tick.
     */
    private int recLen = 0;

    @BindView(R.id.tv_step1_myTodoDetails)
    TextView tvStep1MyTodoDetails;
    @BindView(R.id.tv_step2_myTodoDetails)
    TextView tvStep2MyTodoDetails;
    @BindView(R.id.tv_step3_myTodoDetails)
    TextView tvStep3MyTodoDetails;
    @BindView(R.id.tv_step4_myTodoDetails)
    TextView tvStep4MyTodoDetails;
    @BindView(R.id.tv_step5_myTodoDetails)
    TextView tvStep5MyTodoDetails;
    @BindView(R.id.tv_step6_myTodoDetails)
    TextView tvStep6MyTodoDetails;

    @BindView(R.id.iv_step2_myTodoDetails)
    ImageView ivStep2MyTodoDetails;
    @BindView(R.id.iv_step3_myTodoDetails)
    ImageView ivStep3MyTodoDetails;
    @BindView(R.id.iv_step4_myTodoDetails)
    ImageView ivStep4MyTodoDetails;
    @BindView(R.id.iv_step5_myTodoDetails)
    ImageView ivStep5MyTodoDetails;
    @BindView(R.id.iv_step6_myTodoDetails)
    ImageView ivStep6MyTodoDetails;
    @BindView(R.id.topbar_myTodoDetails)
    Topbar topbar;
    @BindView(R.id.vp_myTodoDetails)
    BaseViewPager mViewPager;
    @BindView(R.id.netWork_myTodo)
    LinearLayout netWorkMyTodo;
    @BindView(R.id.content_MyTodo)
    LinearLayout contentMyTodo;
    @BindView(R.id.todo_ll)
    LinearLayout todo_ll;
    @BindView(R.id.tv_again_connect_noNetwork)
    TextView tvAgainConnectNoNetwork;
    @BindView(R.id.time_data)
    TextView time_data;
    @BindView(R.id.time_ll)
    LinearLayout time_ll;
    /**
     * Index of the furthest reached stage, set once per taskState call; step labels at or below
     * this index are enabled and all others are disabled.
     */
    private int lastY;
    private PagerAdaper mPagerAdaper;
    /**
     * Index of the highlighted step; setToutchState maps 5 and 6 down by one before storing it.
     */
    private int currentTask;
    private List<ProjectTaskListStateBean> mStateList;
    private List<String> titleList = new ArrayList<>();
    private List<TextView> mTextViewList = new ArrayList<>();
    private List<ImageView> mImageList = new ArrayList<>();
    /**
     * These four lists are parallel, so index i of each holds the values of stateList.get(i).
     */
    private List<Integer> mIdList = new ArrayList<>();
    private List<Integer> mTaskId = new ArrayList<>();
    private List<String> mLCBNameList = new ArrayList<>();
    private List<String> mTaskNameList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        //注册广播接收器
        IntentFilter itFilter = new IntentFilter();
        // Three of these actions stop the countdown in myReceiver; the flush action is accepted,
        // but its branch does nothing.
        itFilter.addAction("cn.vlapp.metaphasecheckbeforeacceptanceEvaluateOver");
        itFilter.addAction("cn.vlapp.signAContractEvaluateOver");
        itFilter.addAction("cn.vlapp.becompletecheckbeforeacceptancedEvaluateOver");
        itFilter.addAction("cn.vlapp.flushActivityDate");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(myReceiver, itFilter);

        topbar.setListener(this);
        // Runs before any data arrives so setToutchState can later index the view lists by stage
        // position.
        initData();
        Intent intent = getIntent();
        projectId = intent.getIntExtra("projectId", projectId);
    }

    private void initViewPager() {
        // Pages change only through the step labels.
        mViewPager.setCanscroll(false);
        mPagerAdaper = new PagerAdaper(getSupportFragmentManager(), getFragment());
        mViewPager.setAdapter(mPagerAdaper);
        // A reached index of 5 opens page 4 with title 4; for example, reached index 2 opens page
        // 2 titled with titleList.get(2).
        if (currentTask == 5) {
            mViewPager.setCurrentItem(currentTask-1);
            topbar.setTitleT(titleList.get(currentTask-1));
        }else{
            mViewPager.setCurrentItem(currentTask);
            topbar.setTitleT(titleList.get(currentTask));
        }
        // A limit of 6 with six pages keeps every stage fragment retained rather than recreated as
        // the page changes.
        mViewPager.setOffscreenPageLimit(6);
        // setToutchState runs right after this and may enable the label again when lastY reaches
        // 5.
        tvStep6MyTodoDetails.setEnabled(false);
    }

    /**
     * Page order must match titleList and the step labels. The calls read indices 0 to 4 of the
     * per-stage lists, so they need at least five states, or get throws IndexOutOfBoundsException.
     */
    public List<BaseFragment> getFragment() {
        List<BaseFragment> list = new ArrayList<>();
        //签订合同
        list.add(SignAContractFragment.getInstance(projectId, mIdList.get(0),mTaskId.get(0),mTaskNameList.get(0)));
        //确认开工
        list.add(ConfirmStartFragment.getInstance(projectId, mIdList.get(1).intValue()));
        //隐蔽验收
        list.add(CheckBeforeAcceptanceFragment.getInstance(projectId, mIdList.get(2), mLCBNameList.get(2)));
        //中期验收
        list.add(MetaphaseCheckBeforeAcceptanceFragment.getInstance(projectId, mIdList.get(3), mTaskId.get(3),mLCBNameList.get(3),mTaskNameList.get(3)));
        //竣工验收
        list.add(BeCompleteCheckBeforeAcceptancedFragment.getInstance(projectId, mIdList.get(4), mTaskId.get(4),mLCBNameList.get(4),mTaskNameList.get(4)));
        //支付尾款
        list.add(new PaymentOfFundsFragment());
        return list;
    }

    private void initData() {

        //步骤
        titleList.add("签订合同");
        titleList.add("确认开工");
        titleList.add("隐蔽验收");
        titleList.add("中期验收");
        titleList.add("竣工验收");
        titleList.add("支付尾款");

        //TextView
        mTextViewList.add(tvStep1MyTodoDetails);
        mTextViewList.add(tvStep2MyTodoDetails);
        mTextViewList.add(tvStep3MyTodoDetails);
        mTextViewList.add(tvStep4MyTodoDetails);
        mTextViewList.add(tvStep5MyTodoDetails);
        mTextViewList.add(tvStep6MyTodoDetails);

        //ImageView
        mImageList.add(ivStep2MyTodoDetails);
        mImageList.add(ivStep3MyTodoDetails);
        mImageList.add(ivStep4MyTodoDetails);
        mImageList.add(ivStep5MyTodoDetails);
        mImageList.add(ivStep6MyTodoDetails);
    }

    /**
     * Always returns 0.
     */
    private int defCurrentIndex() {
        int num = 0;

        return num;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_todo_details;
    }

    @OnClick({R.id.tv_step1_myTodoDetails, R.id.tv_step2_myTodoDetails, R.id.tv_step3_myTodoDetails,
            R.id.tv_step4_myTodoDetails, R.id.tv_step5_myTodoDetails, R.id.tv_step6_myTodoDetails,
            R.id.tv_again_connect_noNetwork})
    public void onClick(View view) {
        // Each step case switches the page without animation, logs a statistics event and repaints
        // the row. Only steps 1, 4 and 5 can show time_ll, and only when showTimetv equals their
        // index.
        switch (view.getId()) {
            case R.id.tv_again_connect_noNetwork:
                fetchData();
                break;
            case R.id.tv_step1_myTodoDetails:
                setCurrentItem(0, "签订合同");
                StatisticsManager.getInstance().onEvent(MyTodoDetailsActivity.this,"event_signacontract");
                setToutchState(0);
                if (showTimetv==0){
                    time_ll.setVisibility(View.VISIBLE);
                }else{
                    time_ll.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_step2_myTodoDetails:
                StatisticsManager.getInstance().onEvent(MyTodoDetailsActivity.this,"event_confirm_start");
                setCurrentItem(1, "确认开工");
                time_ll.setVisibility(View.GONE);
                setToutchState(1);
                break;
            case R.id.tv_step3_myTodoDetails:
                StatisticsManager.getInstance().onEvent(MyTodoDetailsActivity.this,"event_heckbeforeacceptance");
                setCurrentItem(2, "隐蔽验收");
                time_ll.setVisibility(View.GONE);
                setToutchState(2);
                break;
            case R.id.tv_step4_myTodoDetails:
                StatisticsManager.getInstance().onEvent(MyTodoDetailsActivity.this,"event_metaphasecheckbeforeacceptance");
                setCurrentItem(3, "中期验收");
                setToutchState(3);
                if (showTimetv==3){
                    time_ll.setVisibility(View.VISIBLE);
                }else{
                    time_ll.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_step5_myTodoDetails:
                StatisticsManager.getInstance().onEvent(MyTodoDetailsActivity.this,"event_becompletecheckbeforeacceptanced");
                setCurrentItem(4, "竣工验收");
                setToutchState(4);
                if (showTimetv==4){
                    time_ll.setVisibility(View.VISIBLE);
                }else{
                    time_ll.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_step6_myTodoDetails:
                setCurrentItem(5, "支付尾款");
                StatisticsManager.getInstance().onEvent(MyTodoDetailsActivity.this,"event_paymentoffundsfragment");
                time_ll.setVisibility(View.GONE);
                // Passes 6, which setToutchState maps to highlight index 5.
                setToutchState(6);
                break;
        }
    }

    private void setCurrentItem(int item, String title) {
        // false switches pages with no smooth scroll.
        mViewPager.setCurrentItem(item, false);
        topbar.setTitleT(title);
    }

    @Override
    public void onSuccess(String node, List<ProjectTaskListStateBean> data) {
        taskState(data);
    }

    @Override
    protected TodoDetailsPresenter initPresenter() {
        return new TodoDetailsPresenter();
    }

    /**
     * Toggles the offline and content panels and, when online, requests the stage states.
     */
    @Override
    protected void fetchData() {
        // When offline, the retry panel shows, the content hides and no request is sent; tapping
        // the retry label calls fetchData again.
        if (!NetUtils.isConnected(this)) {
            netWorkMyTodo.setVisibility(View.VISIBLE);
            contentMyTodo.setVisibility(View.GONE);
            Snackbar.make(tvAgainConnectNoNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT).show();
            return;
        } else {
            netWorkMyTodo.setVisibility(View.GONE);
            contentMyTodo.setVisibility(View.VISIBLE);
            // The result returns through onSuccess, then taskState.
            mPresenter.projectTaskListState(this, projectId + "");
        }
    }

    private void taskState(List<ProjectTaskListStateBean> stateList) {
        // A null or empty result leaves the screen as it was and builds no pager.
        if (stateList == null || stateList.size() == 0) {
            return;
        }
        mStateList = stateList;
        String stateTask = stateList.get(0).getState();
        if (!stateTask.equals("Y")) {
            todo_ll.setVisibility(View.VISIBLE);
        } else {
            todo_ll.setVisibility(View.GONE);
        }
        //任务导航效果变化
        //取出最后完成的任务
        for (int i = 0; i < stateList.size(); i++) {
            String state = stateList.get(i).getState();
            if (i == 0 || i == 1) {
                if (state.equals("Y") || state.equals("Y")) {
                    currentTask = i;
                }
            } else {
                if (!"N".equals(state)) {
                    currentTask = i;
                }
            }
        }
        // lastY is taken from the scan before setToutchState changes currentTask.
        lastY=currentTask;
        for (int i = 0; i < stateList.size(); i++) {
            mTaskNameList.add(stateList.get(i).getTaskName());
            mIdList.add(stateList.get(i).getId());
            mTaskId.add(stateList.get(i).getTaskId());
            mLCBNameList.add(stateList.get(i).getMilestoneName());
        }
        // Must follow the list filling above, since getFragment reads those lists.
        initViewPager();
        setToutchState(currentTask);

        // Reached index 5 is treated as 4 for the countdown, the same mapping initViewPager uses
        // for the page.
        int timetag = lastY;
        if (timetag == 5) {
            timetag = timetag - 1;
            L.e(TAG, timetag + " lastY-1");
        } else {
            L.e(TAG, timetag + " lastY");
        }
        Log.e("MyTodoDetailsActivity", "taskState(MyTodoDetailsActivity.java:379)" + "timetag=" + timetag);
        // Only stages 0, 3 and 4 carry a countdown. For example, timetag 3 with 90 seconds sets
        // recLen to 90, and the first tick one second later shows secToTime(89), "01分29秒".
        switch (timetag) {
            case 0://签约合同
            case 3://中期验收
            case 4://竣工验收
                if (stateList.get(timetag).getSeconds() > 0) {
                    recLen = stateList.get(timetag).getSeconds();
                    // The runnable posts itself again every second until removeCallbacks is
                    // called.
                    handler.postDelayed(runnable, 1000);
                    // Records which step owns the timer so onClick shows time_ll only on that
                    // step.
                    showTimetv = timetag;
                    time_ll.setVisibility(View.VISIBLE);
                }else{
                    time_ll.setVisibility(View.GONE);
                }
                break;
            case 1://确认开工
            case 2://隐蔽验收
            case 5://支付尾款
                time_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onError() {

    }

    /**
     * Paints the step row. For lastY 2 and six states, labels 0 to 2 get the complete background
     * and are enabled, the label at currentTask gets the selected one instead, images 0 and 1 (the
     * connectors after steps 1 and 2) get the selected line, and labels 3 to 5 are disabled. It
     * loops over mStateList, so more than six states would run past mTextViewList.
     */
    private void setToutchState(int lastTask) {
        if (mStateList == null || mStateList.size() == 0) {
            return;
        }

        // Maps 5 to 4 and 6 to 5.
        if (lastTask == 5 || lastTask == 6) {
            currentTask = lastTask - 1;
        } else {
            currentTask = lastTask;
        }

        for (int i = 0; i < mStateList.size(); i++) {
            TextView tv = mTextViewList.get(i);
            tv.setEnabled(false);
            if (i <= lastY) {
                tv.setBackgroundResource(R.drawable.complete_state_mytodo_circle);
                tv.setEnabled(true);
                if (i == currentTask) {
                    tv.setBackgroundResource(R.drawable.mytodo_step_sel);
                }
                // mImageList.get(i) is the connector leading into step i+2, so only connectors
                // between reached steps are drawn.
                if (lastY > 0 && i < lastY) {
                    ImageLoader.load(this, R.drawable.step_line_mytodo_sel, mImageList.get(i));
                }
            } else {
                tv.setEnabled(false);
            }
        }
    }

    /**
     * Each of the three evaluate-over actions hides the timer row, cancels pending ticks and
     * clears the timer owner.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.vlapp.signAContractEvaluateOver")) {
                time_ll.setVisibility(View.GONE);
                if (handler!=null){
                    handler.removeCallbacks(runnable);
                }
                showTimetv=-1;
            }else if (intent.getAction().equals("cn.vlapp.metaphasecheckbeforeacceptanceEvaluateOver")) {
                time_ll.setVisibility(View.GONE);
                if (handler!=null){
                    handler.removeCallbacks(runnable);
                }
                showTimetv=-1;
            } else if (intent.getAction().equals("cn.vlapp.becompletecheckbeforeacceptancedEvaluateOver")) {
                time_ll.setVisibility(View.GONE);
                if (handler!=null){
                    handler.removeCallbacks(runnable);
                }
                showTimetv=-1;
            } else if (intent.getAction().equals("cn.vlapp.flushActivityDate")) {
            }
        }

    };
    /**
     * -1 means no step owns the countdown; otherwise it holds the stage index set in taskState.
     */
    int showTimetv=-1;
    /**
     * Created while the activity is constructed, so it posts to the looper of that thread.
     */
    Handler handler=new Handler();
    // 定义任务
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Nothing stops the countdown at zero; secToTime renders zero or less as "00:00".
            recLen--;
            time_data.setText(secToTime(recLen));
            handler.postDelayed(this,1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps the runnable from updating time_data after the activity is
        // destroyed.
        if (handler!=null) {
            handler.removeCallbacks(runnable);
        }
        unregisterReceiver(myReceiver);
    }
    /**
     * @param time 秒数
     * @return 时分秒字符串
     * @Description: 秒 转成时分秒
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Values of zero or less return "00:00" rather than the unit format used below.
        if (time <= 0)
            return "00:00";
        else {
            // Under an hour, 89 gives minute 1 and second 29, so the result is "01分29秒".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + "分" + unitFormat(second)+"秒";
            } else {
                // For 3725, minute is 62, hour 1, minute 62 % 60 = 2, and second 3725 - 3600 - 120
                // = 5, so the result is "01时02分05秒".
                hour = minute / 60;
                if (hour < 24) {
                    minute = minute % 60;
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + "时" + unitFormat(minute) + "分" + unitFormat(second)+"秒";
                } else {
                    // For 90061, hour is 25, which gives day 1, hour 1, minute 1 and second 1, so
                    // the result is "1天01时01分01秒"; the day count is not padded.
                    int day;
                    day = hour / 24;
                    hour = hour % 24;
                    minute = minute % 60;
                    second = time - (day * 24 + hour) * 3600 - minute * 60;
                    timeStr = day+ "天" + unitFormat(hour) + "时" + unitFormat(minute) + "分" + unitFormat(second)+"秒";
                }
            }
        }
        return timeStr;
    }
    /**
     * Pads 0 to 9 to two digits (7 gives "07"); 10 and above and negative values are returned as
     * plain digits (12 gives "12", -3 gives "-3").
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the statistics start
        // and end pair up.
        StatisticsManager.getInstance().onPageStart("施工流程");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("施工流程");
    }
}

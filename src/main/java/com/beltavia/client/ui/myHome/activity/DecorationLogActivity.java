/*
 * Shows a month calendar with a log list for the chosen day, and loads that day's details through
 * DecorationLogPresenter. Selecting a date runs setCurrentSelectDate: first today's date from
 * initDate, then any date tapped, which arrives at onClickDate. setCurrentSelectDate checks the
 * progress nodes passed in the intent for one whose display date is that day. It then requests
 * details either by that node's id and begin time, or by id "0" and the date string. onSuccess
 * rebuilds the list adapter from the response. The fields saved during selection let the refresh
 * broadcast repeat the last request, and the shared boo flag briefly blocks touches after each
 * release on the schedule layout.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.CalerderBean;
import com.beltavia.client.data.myhome.ScheduleBean;
import com.beltavia.client.presenter.myhome.DecorationLogPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.ScheduleAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.task.schedule.LoadScheduleTask;
import com.beltavia.client.view.ViewImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 装修日志
 */
public class DecorationLogActivity extends BaseMvpActivity<ViewImpl, DecorationLogPresenter> implements ViewImpl,
        OnCalendarClickListener, View.OnClickListener, OnTaskFinishedListener<List<Schedule>>, Topbar.TopbarClickListener {
    /**
     * Project id from the launching intent; sent with every calendar-details request and passed to
     * the schedule adapter.
     */
    String projectId = "";
    /**
     * Read from the intent and only forwarded to ScheduleAdapter in onSuccess.
     */
    String evaluateType;
    /**
     * Touch gate shared by both touch listeners: cleared on each ACTION_UP of the schedule layout
     * and set again by a background thread about 400 ms later; while false, touches are swallowed.
     */
    private boolean boo = true;
    MonthCalendarView mcvCalendar;
    private int mCurrentSelectYear;
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;
    private ScheduleRecyclerView rvScheduleList;
    private ScheduleAdapter mScheduleAdapter;
    TextView title_tv;  //显示yyyy年mm月
    Topbar topbar;

    private ScheduleLayout slSchedule;
    /**
     * Progress nodes passed in the intent; may be null or empty, in which case every selected date
     * is requested with id "0".
     */
    List<ScheduleBean> scheduleBeen;
    ImageView guide_calender_alllog,guide_calender_date_iv;
    RelativeLayout guide_calender_rl;
    ImageView guide_calender_wait_for_iv,guide_calender_iknow_iv;

    /**
     * Remember the last request so the refresh broadcast can repeat it: cur_id holds the matched
     * node id, the other three hold the selected date (month 1-based) when no node matched; all
     * are zeroed at each selection.
     */
    int cur_day,cur_yue,cur_year,cur_id;

    // 装修日记广播
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
    @Override
    protected void init(Bundle savedInstanceState) {
        // Turns off the shared loading indicator while this screen is open; onPause and onStop
        // turn it back on.
        SignleBean.getInstance().setShowLoading(false);
        projectId=getIntent().getStringExtra("projectId");
        evaluateType=getIntent().getStringExtra("evaluateType");
        // 注册动态广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.refreshlog");
        // broadcast is a field initialised at construction, so it is already set here although
        // declared further down; it is unregistered in onDestroy.
        registerReceiver(broadcast,filter);
        scheduleBeen = (List<ScheduleBean>) getIntent().getSerializableExtra("scheduleBeen");
        guide_calender_alllog=(ImageView)findViewById(R.id.guide_calender_alllog);
        guide_calender_date_iv=(ImageView)findViewById(R.id.guide_calender_date_iv);
        guide_calender_rl=(RelativeLayout)findViewById(R.id.guide_calender_rl);
        guide_calender_wait_for_iv=(ImageView)findViewById(R.id.guide_calender_wait_for_iv);
        guide_calender_iknow_iv=(ImageView)findViewById(R.id.guide_calender_iknow_iv);
        topbar=(Topbar)findViewById(R.id.topbar_decoration_log_t);
        topbar.setListener(this);
        slSchedule = (ScheduleLayout) findViewById(R.id.slSchedule);
        mcvCalendar= (MonthCalendarView)findViewById(R.id.mcvCalendar);
        title_tv=(TextView)findViewById(R.id.title_tv);
        // Must follow the title_tv lookup, since selecting today's date writes the month title and
        // sends the first details request.
        initDate();
        slSchedule.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_UP starts the 400 ms block; events are forwarded to the activity's
                // onTouchEvent, whose return value decides whether the layout still handles them.
                if (boo){
                    if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                        boo=false;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(400);
                                    boo=true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                    return DecorationLogActivity.this.onTouchEvent(motionEvent);
                }else {
                    // Consumes the event so the layout ignores touches during the block.
                    return true;
                }
            }
        });


        // Date taps inside the layout arrive at onClickDate.
        slSchedule.setOnCalendarClickListener(this);
        initScheduleList();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("cn.beltavia.calendarday");
        registerReceiver(receiver, filter1);
    }

    @Override
    protected DecorationLogPresenter initPresenter() {
        return new DecorationLogPresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_schedule;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        unregisterReceiver(broadcast);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void leftClick() {
        // Closes activities of this type through the base class helper, then finishes this
        // instance.
        finishActivities(DecorationLogActivity.class);
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    public void onPageChange(int year, int month, int day) {

    }

    @Override
    public void onTaskFinished(List<Schedule> data) {

    }

    public void resetScheduleList() {
        // Loads schedules for the selected date on the shared thread pool; this activity is both
        // context and finish listener, so results go to onTaskFinished.
        LoadScheduleTask loadTask = new LoadScheduleTask(this, this,
                mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, matching the month argument setCurrentSelectDate expects.
        int day = cal.get(Calendar.DAY_OF_MONTH);
        setCurrentSelectDate(year, month, day);
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // The month arrives zero-based, as setCurrentSelectDate adds 1 before display and
        // requests.
        setCurrentSelectDate(year, month, day);
        resetScheduleList();
    }

    private void initScheduleList() {
        rvScheduleList = slSchedule.getSchedulerRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvScheduleList.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvScheduleList.setItemAnimator(animator);
        rvScheduleList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (boo){
                    return DecorationLogActivity.this.onTouchEvent(motionEvent);
                }else {
                    return true;
                }
            }
        });
    }

    /**
     * Selected date as year-month-day with 1-based month and no zero padding; handed to the
     * adapter in onSuccess.
     */
    String touch_day;
    /**
     * True when the last selected date matched a progress node; decides which request the refresh
     * broadcast repeats.
     */
    boolean boodate=false;
    /**
     * Begin time of the matched node, used as the date argument of the node request.
     */
    String cur_begintime = "";
    /**
     * Records the selected date and updates the title, then searches the nodes for one whose
     * display date equals it and requests details for that node or for the bare date.
     */
    private void setCurrentSelectDate(int year, int month, int day) {
        cur_id = 0;
        cur_day = 0;
        cur_year = 0;
        cur_yue = 0;
        boodate=false;
        mCurrentSelectYear = year;
        mCurrentSelectMonth = month;
        mCurrentSelectDay = day;
        // Month index 2, for example, shows as month 3.
        title_tv.setText(year+"年"+(month+1)+"月");

        // 判断选中的这天有没有对应的进度节点
        if (scheduleBeen!=null&&scheduleBeen.size()>0){
            int id=0;
            for (int i = 0; i <scheduleBeen.size() ; i++) {
                // bool marks that beguntime holds a date to compare; nodes without a begin time
                // are skipped entirely.
                boolean bool = false;
                String beguntime="";
                ScheduleBean scheduleBean = scheduleBeen.get(i);
                if (scheduleBean.getBeginTime()!=null){
                    // Matches nodes whose taskName starts with the acceptance prefix.
                    if (scheduleBean.getTaskName().startsWith("竣工验收")){
                        // An unfinished node with this prefix is compared by begin time only when
                        // the check below allows it, otherwise it matches no date; a finished one
                        // is compared by its finish time.
                        if (TextUtils.isEmpty(scheduleBean.getFinishTime())){
                            // 当前时间还没超过开始时间时才按开始时间显示
                            bool = !AppUtils.isDateOneBigger(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),scheduleBean.getBeginTime());
                            if (bool){
                                beguntime = scheduleBean.getBeginTime();
                            }
                        } else {
                            beguntime = scheduleBean.getFinishTime();
                            bool = true;
                        }
                    } else {
                        // Other nodes always take part: unfinished ones by begin time, finished
                        // ones by finish time, except nodes with the second prefix, which use
                        // start time or, if empty, begin time.
                        if (TextUtils.isEmpty(scheduleBean.getFinishTime())){
                            beguntime = scheduleBean.getBeginTime();
                        }else {
                            if (scheduleBean.getTaskName().startsWith("开工大吉")){
                                if (TextUtils.isEmpty(scheduleBean.getStartTime())){
                                    beguntime = scheduleBean.getBeginTime();
                                }else {
                                    beguntime = scheduleBean.getStartTime();
                                }
                            }else {
                                beguntime = scheduleBean.getFinishTime();
                            }

                        }
                        bool = true;
                    }


                    if (bool){
                        // Year is the first four characters, month lies between the first and last
                        // hyphen, day is the two characters after the last hyphen; a value ending
                        // "-03-05 ..." gives month 3 and day 5, compared with month+1 because
                        // month is zero-based.
                        int begun_year = Integer.parseInt(beguntime.substring(0,4));
                        int begun_yue = Integer.parseInt(beguntime.substring(beguntime.indexOf("-") + 1, beguntime.lastIndexOf("-")));
                        int begun_day = Integer.parseInt(beguntime.substring(beguntime.lastIndexOf("-") + 1, beguntime.lastIndexOf("-") + 3));
                        if (year==begun_year&&month+1==begun_yue&&day==begun_day){
                            // The loop keeps going after a match, so if several nodes fall on this
                            // day the last one in the list wins.
                            id = scheduleBeen.get(i).getId();
                            cur_begintime = scheduleBeen.get(i).getBeginTime();
                            boodate = true;
                            Log.e("DecorationLogActivity", "setCurrentSelectDate(DecorationLogActivity.java:236)id=" +scheduleBeen.get(i).getId()+"begintime="+scheduleBeen.get(i).getBeginTime()+" name="+scheduleBeen.get(i).getTaskName());
                        }
                    }
                }
            }
            if (!boodate){
                // No node on this day: id "0" and the unpadded date are sent, e.g. month index 2
                // and day 5 give a string ending "-3-5"; the date parts are kept for the refresh
                // broadcast.
                mPresenter.celanderDetails(this,"0",year+"-"+(month+1)+"-"+day,projectId);
                cur_year = year;
                cur_day = day;
                cur_yue = month+1;
            }else {
                // Node found: request by its id with its begin time; cur_id is kept for the
                // refresh broadcast.
                mPresenter.celanderDetails(this,""+id, cur_begintime,projectId);
                cur_id = id;
            }
            Log.e("MainActivity", "setCurrentSelectDate(MainActivity.java:91)" + "year="+year+"month="+(month+1)+"day="+day);
        }else {
            mPresenter.celanderDetails(this,"0",year+"-"+(month+1)+"-"+day,projectId);
            cur_year = year;
            cur_day = day;
            cur_yue = month+1;
        }


        // Set after the request is sent; onSuccess reads it when building the adapter.
        touch_day=year+"-"+(month+1)+"-"+day;
    }


    // 收到刷新广播后，按当前选中的日期重新加载日志
    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the request made by the last setCurrentSelectDate call, using the fields it
            // saved.
            if (!boodate){
                mPresenter.celanderDetails(DecorationLogActivity.this,"0",cur_year+"-"+cur_yue+"-"+cur_day,projectId);
            }else {
                mPresenter.celanderDetails(DecorationLogActivity.this,""+cur_id, cur_begintime,projectId);
            }
        }
    };

    // 装修指导动画
    public void guide_Anim(){
        // Shows the guide overlay and fades in its four images in turn: each fade lasts 1 s and
        // starts 1 s after the previous one, and fill-after keeps them visible; tapping the last
        // image hides the overlay.
        guide_calender_rl.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        guide_calender_alllog.startAnimation(alphaAnimation);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        alphaAnimation1.setDuration(1000);
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setStartOffset(1000);
        guide_calender_date_iv.startAnimation(alphaAnimation1);

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0, 1);
        alphaAnimation2.setDuration(1000);
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setStartOffset(2000);
        guide_calender_wait_for_iv.startAnimation(alphaAnimation2);

        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0, 1);
        alphaAnimation3.setDuration(1000);
        alphaAnimation3.setFillAfter(true);
        alphaAnimation3.setStartOffset(3000);
        guide_calender_iknow_iv.startAnimation(alphaAnimation3);

        guide_calender_iknow_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide_calender_rl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Re-enables the shared loading indicator that init turned off.
        SignleBean.getInstance().setShowLoading(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SignleBean.getInstance().setShowLoading(true);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // Every success is treated as a CalerderBean regardless of tag; any other type throws
        // ClassCastException.
        CalerderBean list = (CalerderBean) o;
        Log.e("DecorationLogActivity", "onSuccess(DecorationLogActivity.java:372)" + "list="+list.toString());
        // A new adapter replaces the old one on each response, built from the details, the
        // selected date, evaluateType and projectId.
        mScheduleAdapter = new ScheduleAdapter(this, list,touch_day,evaluateType,projectId);
        rvScheduleList.setAdapter(mScheduleAdapter);
    }
}

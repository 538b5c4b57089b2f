/*
 * Displays the project's decoration progress: a paged calendar marking completed and key dates, a
 * percentage bar, delay status and the current task. fetchData asks DecorationProgressPresenter
 * for the schedule nodes. onSuccess derives the start, end and finish dates, the current node and
 * the delay from them, then after a short wait feeds these into the calendar adapter created empty
 * in init. The percentage compares the order numbers of the current and last nodes. Arrow buttons
 * page the calendar, a calendar tap updates the date title, and the diary link logs a statistics
 * event before opening RenovationDiaryActivity.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.calendar.CalendarBean;
import com.beltavia.client.calendar.CalendarDateView;
import com.beltavia.client.calendar.CalendarUtil;
import com.beltavia.client.calendar.CalendarView;
import com.beltavia.client.data.myhome.ScheduleBean;
import com.beltavia.client.presenter.myhome.DecorationProgressPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.DecorationProgressCalendarAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.ConvertUtils;
import com.beltavia.client.view.ViewImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 装修进度
 */

public class DecorationProgressActivity extends BaseMvpActivity<ViewImpl,DecorationProgressPresenter> implements CalendarView.OnItemClickListener,Topbar.TopbarClickListener,ViewImpl<List<ScheduleBean>> {


    @BindView(R.id.iv_calendar_left_decorationProgress)
    ImageView ivCalendarLeft;
    @BindView(R.id.tv_calendar_title_decorationProgress)
    TextView tvCalendarTitle;
    @BindView(R.id.iv_calendar_right_decorationProgress)
    ImageView ivCalendarRight;
    @BindView(R.id.calendarDateView)
    CalendarDateView calendarDateView;
    @BindView(R.id.topbar_decorationProgress)
    Topbar topbar;
    @BindView(R.id.tv_progress_decoration)
    TextView tvProgressDecoration;
    @BindView(R.id.progress_decoration)
    ProgressBar progressDecoration;
    @BindView(R.id.tv_delay_state_decoration)
    TextView tvDelayStateDecoration;
    @BindView(R.id.tv_construction_state_decoration)
    TextView tvConstructionStateDecoration;
    @BindView(R.id.tv_look_renovation_diary_decorationProgress)
    TextView tvLookRenovationDiary;
    @BindView(R.id.decoration_ll)
    LinearLayout decoration_ll;

    /**
     * First node's start time and last node's end time, both filled by onSuccess; empty until
     * then.
     */
    private String startTime="";
    private String endTime= "";
    /**
     * Finish times of the nodes that have one, handed to the calendar adapter.
     */
    private List<String> cruxList = new ArrayList<>();
    private SparseArray<Date> mSparseArray = new SparseArray<>();
    private DecorationProgressCalendarAdapter calendarAdapter;
    /**
     * Dates from project start to today or to the delay-extended end; null until onSuccess
     * computes it.
     */
    private List<Date> completeList;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index of the last node, among those with both start and end time, whose start is not after
     * now; stays 0 if none qualifies.
     */
    int currentPosition;

    /**
     * delayDay comes from the current node; lastOrderNum is the last node's order number, the
     * denominator of the progress percentage.
     */
    int delayDay = 0 , lastOrderNum;
    String projectTime = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        initCalendar();
        setCalendarDate();
    }

    private void initCalendar() {
        // Built with empty values because the data arrives later; onSuccess fills the adapter
        // through its setters.
        calendarAdapter = new DecorationProgressCalendarAdapter(completeList,cruxList,startTime,endTime);
        calendarDateView.setAdapter(calendarAdapter);
        calendarDateView.setOnItemClickListener(this);
    }

    private void setCalendarDate(){
        int[] ymd = CalendarUtil.getYMD(new Date());
        tvCalendarTitle.setText(ymd[0] + "/" + ymd[1] + "/" + ymd[2]);
    }

    private String getDisPlayNumber(int number) {
        // Pads to two digits: 7 gives "07", 12 stays "12".
        return (number < 10 ? "0" + number : "" + number);
    }

    @OnClick({R.id.iv_calendar_left_decorationProgress, R.id.iv_calendar_right_decorationProgress ,R.id.tv_look_renovation_diary_decorationProgress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar_left_decorationProgress:
                if (calendarDateView.getAdapter()!=null){
                    // Moves one page back without animation; guarded because the pager may have no
                    // adapter yet.
                    calendarDateView.setCurrentItem(calendarDateView.getCurrentItem()-1,false);
                }
                break;
            case R.id.iv_calendar_right_decorationProgress:
                if (calendarDateView.getAdapter()!=null){
                    calendarDateView.setCurrentItem(calendarDateView.getCurrentItem()+1,false);
                }
                break;
            case R.id.tv_look_renovation_diary_decorationProgress:
                StatisticsManager.getInstance().onEvent(this,"event_look_renovation_diary_decorationprogress");
                startActivity(new Intent(this, RenovationDiaryActivity.class));
                break;
        }
    }

    /**
     * 日历点击事件
     */
    @Override
    public void onItemClick(View v, int position, CalendarBean bean) {
        // Unlike the initial title, month and day are zero-padded here.
        tvCalendarTitle.setText(bean.year + "/" + getDisPlayNumber(bean.moth) + "/" + getDisPlayNumber(bean.day));
    }
    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected DecorationProgressPresenter initPresenter() {
        return new DecorationProgressPresenter();
    }

    @Override
    protected void fetchData() {
        // Requests the schedule for the project id held in SignleBean; the result arrives in
        // onSuccess or onError.
        mPresenter.schedule(this, SignleBean.getInstance().getMy_home_projectid());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause for page-duration statistics.
        StatisticsManager.getInstance().onPageStart("装修进度");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("装修进度");
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_decoration_progress;
    }

    @Override
    public void onError() {
        decoration_ll.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String tag, List<ScheduleBean> result) {
        decoration_ll.setVisibility(View.VISIBLE);
        // The container is shown before the empty check, so an empty result leaves the labels as
        // they were.
        if (result==null||result.size()==0){
            return;
        }
        for (int i = 0; i <result.size() ; i++) {
            if (i==0){
                startTime = result.get(i).getStartTime();
            }
            if (!TextUtils.isEmpty(result.get(i).getFinishTime())){
                cruxList.add(result.get(i).getFinishTime());
            }
            // Start dates parse as yyyy-MM-dd; nodes are walked in list order, so currentPosition
            // ends on the latest one already started.
            if (!TextUtils.isEmpty(result.get(i).getEndTime())&&!TextUtils.isEmpty(result.get(i).getStartTime())){
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = df.parse(result.get(i).getStartTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long time = date.getTime();
                long currentTime = new Date().getTime();
                if (time<=currentTime){
                    currentPosition = i;
                }
            }
            if (i ==result.size()-1){
                endTime = result.get(i).getEndTime();
                lastOrderNum = result.get(i).getOrderNum();
            }

        }

        // The delay is read from the current node only.
        delayDay = result.get(currentPosition).getDelayDay();

        try {
            // endTime goes through ConvertUtils.returnTime before parsing; if today, cut to a
            // whole day, is at or past that end, projectTime becomes the end time.
            String time = ConvertUtils.returnTime(endTime);
            Date endTimes = sdf.parse(time);
            projectTime = sdf.format(new Date());   // 目前显示的时间
            long currentTime = sdf.parse(projectTime).getTime();    // 当前的毫秒值
            long time2 = endTimes.getTime();
            if (currentTime>=time2){
                projectTime = endTime;
            }


            sdf.parse(startTime);

            // With a delay, the range runs to the end plus delayDay days, e.g. a delay of 3 moves
            // the end 3 days later; otherwise it runs to today, or to the end if already past it.
            if (delayDay>0){
                Calendar calendar=new GregorianCalendar();
                calendar.setTime(sdf.parse(endTime));
                calendar.add(Calendar.DATE,delayDay);//结束日期往后顺延 delayDay 天
                Date d1=calendar.getTime();
                projectTime = sdf.format(d1);
                completeList = ConvertUtils.getDatesBetweenTwoDate(startTime, projectTime);

            }else {
                completeList = ConvertUtils.getDatesBetweenTwoDate(startTime, projectTime);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Pushes the collected values into the adapter after 200 ms and redraws; with a delay the
        // adapter's end is the extended date.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                calendarAdapter.setCompleteList(completeList);
                calendarAdapter.setCruxList(cruxList);
                calendarAdapter.setStartTime(startTime);
                if (delayDay>0){
                    calendarAdapter.setEndTime(projectTime);
                }else {
                    calendarAdapter.setEndTime(endTime);
                }

                calendarDateView.getAdapter().notifyDataSetChanged();
            }
        }, 200);

        // Progress is the current node's order number over the last node's, truncated: 3 of 12
        // gives 25%, 2 of 3 gives 66%.
        double d1 = result.get(currentPosition).getOrderNum();
        double d2 = lastOrderNum;
        int i1 = (int) (d1 / d2 * 100);
        tvProgressDecoration.setText(i1+"%");
        progressDecoration.setProgress((int) i1);
        if (delayDay>0){
            tvDelayStateDecoration.setText("延期 "+delayDay+" 天");
        }else {
            tvDelayStateDecoration.setText("无延期(状态正常)");

        }

        String s = result.get(currentPosition).getTaskName();
        tvConstructionStateDecoration.setText(s);

    }
}

/*
 * Shows one project's decoration progress as a horizontal strip of schedule stages above a list of
 * log entries, filled from two presenter calls that must run in order. fetchData asks for the
 * "schedule" result; onSuccess builds the strip from it, builds a date list for the calendar
 * widgets and only then requests the "alldecorationlog" result, which fills the list. The stage
 * list, the reversed log list and the selected stage index are kept in fields that the strip's
 * click handlers and the adapter read later. Tapping a finished stage enlarges its icon and
 * scrolls the list to the log entry with the same task name. Pull-to-refresh clears the strip and
 * runs the whole sequence again.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.month.DateBean;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.myhome.AllDecorationLogBean;
import com.beltavia.client.data.myhome.AllDecorationLogImg;
import com.beltavia.client.data.myhome.AllDecorationLogList;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.data.myhome.ScheduleBean;
import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.presenter.myhome.AllDecorationLogPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.EvaluateV1Activity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.view.ViewImpl;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AllDecorationLogActivity extends BaseMvpActivity<ViewImpl, AllDecorationLogPresenter> implements ViewImpl, Topbar.TopbarClickListener {
    /**
     * Filled only from a "schedule" response; rightClick compares it with "Y" to decide whether
     * the detailed log may open.
     */
    String istolog;   //是否已开工
    /**
     * Rebuilt on every "schedule" response with one DateBean per stage that has a begin time, then
     * handed to CalendarUtils and SignleBean.
     */
    List<DateBean> date_lsit;
    /**
     * Starts at -1, so the first tap on any finished stage counts as a change; a tap on the stage
     * already selected does nothing.
     */
    Integer select_index = -1;       //标记当前选中进度的位置
    /**
     * Index of the last stage whose state is "Y". It is not reset before each scan, so it keeps
     * its previous value (0 at first) when a response has no "Y" stage.
     */
    int lastY;
    /**
     * Recreated on each log response; it reads order_asd_list at draw time and holds no copy of
     * its own.
     */
    MyAdapter adapter;
    AllDecorationLogBean allDecorationLogBeen;
    /**
     * Log entries in reverse server order. The adapter draws from it, and the strip's click
     * handler searches it by task name to find the row to scroll to.
     */
    List<AllDecorationLogList> order_asd_list;
    /**
     * The value "old" routes evaluation taps to MyHomeCommentActivity; anything else, including
     * null or empty, routes them to EvaluateV1Activity.
     */
    String evaluateType;
    @BindView(R.id.ho_ll)
    LinearLayout ho_ll;
    @BindView(R.id.all_decoration_log_rv)
    ListView all_decoration_log_rv;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluate_ll;
    @BindView(R.id.no_project_ll)
    LinearLayout no_project_ll;
    @BindView(R.id.ho_sc)
    HorizontalScrollView ho_sc;
    @BindView(R.id.topbar_decoration_all_log_t)
    Topbar topbar;
    @BindView(R.id.noprojectll)
    LinearLayout noprojectll;
    @BindView(R.id.guide_all_log_img)
    ImageView guide_all_log_img;
    @BindView(R.id.guide_all_log_tou_rl2)
    RelativeLayout guide_all_log_tou_rl2;
    /**
     * Not bound by annotation like the views around it; init looks it up by id.
     */
    ImageView guide_all_log_touch;
    @BindView(R.id.guide_all_log_touch_scroll_iv)
    ImageView guide_all_log_touch_scroll_iv;
    @BindView(R.id.guide_all_log_rl)
    RelativeLayout guide_all_log_rl;
    @BindView(R.id.guide_all_log_touchrl)
    RelativeLayout guide_all_log_touchrl;
    @BindView(R.id.guide_my_log_cor)
    ImageView guide_my_log_cor;
    @BindView(R.id.guide_all_log_node)
    ImageView guide_all_log_node;
    /**
     * Replaced in init by the "projectId" extra and sent with both presenter requests and with
     * every screen this one opens.
     */
    String projectId = "";
    @BindView(R.id.guide_all_log_iknow)
    ImageView guide_all_log_iknow;
    @BindView(R.id.guide_all_log_node3)
    ImageView guide_all_log_node3;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private MaterialRefreshLayout materialRefreshLayout;
    /**
     * Stage list from the last "schedule" response; rightClick passes it whole to
     * DecorationLogActivity.
     */
    List<ScheduleBean> scheduleBeen;

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        evaluateType = getIntent().getStringExtra("evaluateType");
        projectId = getIntent().getStringExtra("projectId");
        guide_all_log_touch = (ImageView) findViewById(R.id.guide_all_log_touch);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();

        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_myhome_alllog);
        materialRefreshLayout.finishRefreshLoadMore();
        // Only pull-down refresh does anything; the finish and load-more callbacks are left empty.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Each "schedule" response appends one child per stage to ho_ll. Clearing first
                // keeps a refresh from doubling the strip and keeps child index i matched to stage
                // i, which for_close_iv relies on.
                ho_ll.removeAllViews();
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
        finishActivities(AllDecorationLogActivity.class);
    }

    @Override
    public void rightClick() {
        // istolog is only set by a "schedule" response. Before the first one arrives it is null,
        // which counts as not started.
        if ("Y".equals(istolog)) {
            // The started case passes on the stage list, project id and evaluation type so the
            // next screen needs no new schedule request.
            Intent intent = new Intent(AllDecorationLogActivity.this, DecorationLogActivity.class);
            intent.putExtra("scheduleBeen", (Serializable) scheduleBeen);
            intent.putExtra("projectId", projectId);
            intent.putExtra("evaluateType", evaluateType);
            startActivity(intent);
        } else {
            Toast.makeText(this, "您的项目暂未开工", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.evaluate_ll, R.id.log_message_close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_ll: {
                // Same routing as the label in each list row: "old" opens the older comment
                // screen, any other value opens EvaluateV1Activity.
                if (!TextUtils.isEmpty(evaluateType) && evaluateType.equals("old")) {
                    Intent intent = new Intent(this, MyHomeCommentActivity.class);
                    intent.putExtra("projectId", projectId + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, EvaluateV1Activity.class);
                    intent.putExtra("projectId", projectId + "");
                    startActivity(intent);
                }
                // Hides the banner only until the next log response; one whose flag is "Y" shows
                // it again.
                evaluate_ll.setVisibility(View.GONE);
                break;
            }
            case R.id.log_message_close: {
                evaluate_ll.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onError() {
        // Ends the refresh spinner so the pull gesture works again after a failed request.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // The two tags are checked independently, and finishRefresh at the end runs for either
        // tag.
        if (tag.equals("alldecorationlog")) {
            allDecorationLogBeen = (AllDecorationLogBean) o;
            order_asd_list = allDecorationLogBeen != null ? allDecorationLogBeen.getList() : null;
            // A null bean leaves the list null here, and the checks below show the no-project view.
            if (order_asd_list != null) {
                // Reverses in place. The bean holds the same list object, so its order changes
                // too; for example [A, B, C] from the server becomes [C, B, A] here.
                Collections.reverse(order_asd_list);
            }
            adapter = new MyAdapter();
            // The evaluation banner appears only when the bean exists and its flag is exactly "Y".
            evaluate_ll.setVisibility(allDecorationLogBeen != null && allDecorationLogBeen.getFlag() != null && allDecorationLogBeen.getFlag().equals("Y") ? View.VISIBLE : View.GONE);
            if (allDecorationLogBeen != null) {
                no_project_ll.setVisibility(View.GONE);
                materialRefreshLayout.setVisibility(View.VISIBLE);
                tv_tishi.setVisibility(View.GONE);
                // With entries, the list gets its adapter. With none, the refresh layout is hidden
                // and the hint text shown instead.
                if (allDecorationLogBeen.getList().size() > 0) {
                    all_decoration_log_rv.setAdapter(adapter);
                    materialRefreshLayout.setVisibility(View.VISIBLE);
                    tv_tishi.setVisibility(View.GONE);
                } else {
                    materialRefreshLayout.setVisibility(View.GONE);
                    tv_tishi.setVisibility(View.VISIBLE);
                }
            } else {//暂无工程
                no_project_ll.setVisibility(View.VISIBLE);
                materialRefreshLayout.setVisibility(View.GONE);
                tv_tishi.setVisibility(View.VISIBLE);
            }
        }

        if (tag.equals("schedule")) {
            ScheduleEntity scheduleEntity = (ScheduleEntity) o;
            // Stores the started flag that rightClick checks.
            istolog = scheduleEntity.getFuck();
            scheduleBeen = scheduleEntity.getLis();
            // Ends with the highest index in state "Y", even when the finished stages are not
            // contiguous; states [Y, Y, N, Y, N] give lastY = 3.
            for (int i = 0; scheduleBeen != null && i < scheduleBeen.size(); i++) {
                if (scheduleBeen.get(i).getState().equals("Y")) {
                    lastY = i;
                }
            }
            // The last finished stage becomes the shared selected index until the user taps
            // another stage.
            SignleBean.getInstance().setAll_log_select_index(lastY);
            date_lsit = new ArrayList<>();
            DateBean dateBean = new DateBean();
            if (scheduleBeen != null && scheduleBeen.size() > 0) {
                noprojectll.setVisibility(View.GONE);
                for (int i = 0; i < scheduleBeen.size(); i++) {
                    // One view per stage, added in stage order, so the child index in ho_ll always
                    // equals the stage index.
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_all_decoration_hlv, null);
                    final int position = i;
                    inflate.setTag(i);
                    // The connector line is drawn only before stages after the first. The left
                    // margin goes on the first stage and the right margin on the last; with three
                    // stages, stage 0 gets the left margin and stage 2 the right.
                    inflate.findViewById(R.id.item_all_decoration_line).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                    inflate.findViewById(R.id.left_bianju).setVisibility(i == 0 ? View.VISIBLE : View.GONE);    //第一个item左边廊间距
                    inflate.findViewById(R.id.right_bianju).setVisibility(i == (scheduleBeen.size() - 1) ? View.VISIBLE : View.GONE);
                    final TextView textView = (TextView) inflate.findViewById(R.id.item_all_decoration_tv);
                    View line = inflate.findViewById(R.id.item_all_decoration_line);
                    // A finished stage's connector uses the highlight colour; an unfinished one
                    // uses grey.
                    line.setBackgroundColor(Color.parseColor(scheduleBeen.get(i).getState().equals("Y") ? "#EEDAB1" : "#e0e0e0"));
                    textView.setText(scheduleBeen.get(i).getTaskName());
                    final ImageView item_all_decoration_iv = (ImageView) inflate.findViewById(R.id.item_all_decoration_iv);
                    if (scheduleBeen.get(i).getState().equals("Y")) {
                        // The icon name is the stage's spell plus "_sel" for finished stages or
                        // "_nor" for the rest.
                        ImageLoader.allLogCodeSel(mContext, scheduleBeen.get(i).getSpell() + "_sel", item_all_decoration_iv);
                    } else {
                        ImageLoader.allLogCodeNor(mContext, scheduleBeen.get(i).getSpell() + "_nor", item_all_decoration_iv);
                    }
                    // The last finished stage starts enlarged 1.2 times about its centre;
                    // fillAfter keeps it enlarged after the 50 ms animation.
                    if (lastY == i) {
                        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(50);    //设置动画执行时间
                        animation.setFillAfter(true);    //动画执行完后，是否停留在执行完的状态
                        item_all_decoration_iv.startAnimation(animation);
                    }

                    // Taps on unfinished stages or on the stage already selected are ignored.
                    // Otherwise every icon is reset, the tapped one is enlarged, and the log row
                    // with the same task name is scrolled into view.
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!scheduleBeen.get(position).getState().equals("Y")) {
                                return;
                            } else if (select_index != position) {
                                for_close_iv(position);
                                select_index = position;
                                final String select_tv_content = ((TextView) (v.findViewById(R.id.item_all_decoration_tv))).getText().toString();
                                SignleBean.getInstance().setAll_log_select_index(position);
                                // The loop does not stop at the first match. Every match starts a
                                // scroll and replaces the scroll listener, so with duplicate task
                                // names the last match is where the list ends up.
                                for (int y = 0; order_asd_list != null && y < order_asd_list.size(); y++) {
                                    final int finalY = y;
                                    if (order_asd_list.get(y).getTaskName().equals(select_tv_content)) {
                                        // A smooth scroll can stop a little off target, so the
                                        // listener below snaps to the exact row once scrolling
                                        // stops.
                                        all_decoration_log_rv.smoothScrollToPositionFromTop(y, 1);
                                        all_decoration_log_rv.setOnScrollListener(new AbsListView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                                                switch (scrollState) {
                                                    case SCROLL_STATE_IDLE: {
                                                        // Jumps to the matched row, then removes the
                                                        // listener so later manual scrolls are not pulled
                                                        // back to it.
                                                        all_decoration_log_rv.setSelection(finalY);
                                                        all_decoration_log_rv.setOnScrollListener(null);
                                                        break;
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                    ho_ll.addView(inflate);
                }

                // Only stages with a begin time produce a DateBean. The name checks use
                // substring(0, 4), so each task name needs at least four characters.
                for (ScheduleBean scheduleBean : scheduleBeen) {
                    DateBean dateBean1 = new DateBean();
                    String date;
                    if (scheduleBean.getBeginTime() != null) {
                        // The start stage's date is its start time, falling back to the begin time
                        // when that is empty.
                        if (scheduleBean.getTaskName().substring(0, 4).equals("开工大吉")) {    //开工大吉的进度使用开始时间字段为主
                            if (TextUtils.isEmpty(scheduleBean.getStartTime())) {
                                date = scheduleBean.getBeginTime();
                            } else {
                                date = scheduleBean.getStartTime();
                            }
                        } else {
                            // Every other stage's date is its finish time, falling back to the
                            // begin time.
                            if (TextUtils.isEmpty(scheduleBean.getFinishTime())) {
                                date = scheduleBean.getBeginTime();       //除开工大吉状态使用结束时间字段为主
                            } else {
                                date = scheduleBean.getFinishTime();
                            }
                        }

                        // For the completion stage, no planned finish time plus a device time
                        // later than the begin time means the project is not finished yet.
                        if (scheduleBean.getTaskName().substring(0, 4).equals("竣工验收")) {    //竣工验收有特殊标识
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date();
                            String currentTime = formatter.format(curDate);

                            if (TextUtils.isEmpty(scheduleBean.getFinishTime())) {    //如果准备完工时间为空,那么拿当前设备的时间跟开始时间比较
                                if (AppUtils.isDateOneBigger(currentTime, scheduleBean.getBeginTime())) {       //当前设备的时间大于开始时间,不再处理后续进度
                                    // Leaves the loop entirely, so this stage and every stage
                                    // after it get no DateBean.
                                    break;
                                } else {
                                    // Parses a "yyyy-MM-dd ..." string: the year is the first four
                                    // characters, the month lies between the first and last '-',
                                    // and the day is the two characters after the last '-'.
                                    String year = date.substring(0, 4);
                                    String month = date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"));
                                    dateBean1.setDay(Integer.parseInt(date.substring(date.lastIndexOf("-") + 1, date.lastIndexOf("-") + 3)));
                                    dateBean1.setMonth(Integer.parseInt(month));
                                    dateBean1.setYear(Integer.parseInt(year));
                                    dateBean1.setRemark2(scheduleBean.getIsEvaluated());        //竣工验收有评价字段
                                    dateBean1.setFinishTime(date);          //为了拿项目完工时间
                                    // The first four characters of the task name let calendar code
                                    // recognise the completion stage.
                                    dateBean1.setRemark1(scheduleBean.getTaskName().substring(0, 4));    //取进度名字的前四位,判断竣工验收
                                }
                            } else {  //准备完工时间不为空
                                // Same parsing as the branch above; here a planned finish time
                                // exists, so the stage is always recorded.
                                String year = date.substring(0, 4);
                                String month = date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"));
                                dateBean1.setDay(Integer.parseInt(date.substring(date.lastIndexOf("-") + 1, date.lastIndexOf("-") + 3)));
                                dateBean1.setMonth(Integer.parseInt(month));
                                dateBean1.setYear(Integer.parseInt(year));
                                dateBean1.setRemark2(scheduleBean.getIsEvaluated());       //竣工验收有评价字段
                                dateBean1.setFinishTime(date);          //为了拿项目完工时间
                                dateBean1.setRemark1(scheduleBean.getTaskName().substring(0, 4));    //取进度名字的前四位,判断竣工验收
                            }
                        } else {    //如果不是竣工验收,无任何特殊标识
                            // Ordinary stages are always recorded, still with their first four
                            // name characters as remark1.
                            String year = date.substring(0, 4);
                            String month = date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"));
                            dateBean1.setDay(Integer.parseInt(date.substring(date.lastIndexOf("-") + 1, date.lastIndexOf("-") + 3)));
                            dateBean1.setMonth(Integer.parseInt(month));
                            dateBean1.setYear(Integer.parseInt(year));
                            dateBean1.setRemark2(scheduleBean.getIsEvaluated());
                            dateBean1.setFinishTime(date);          //为了拿项目完工时间
                            dateBean1.setRemark1(scheduleBean.getTaskName().substring(0, 4));    //取进度名字的前四位,判断竣工验收
                        }
                        date_lsit.add(dateBean1);
                    }
                }

                // Shares the date list with the calendar widgets and the SignleBean singleton for
                // other screens.
                CalendarUtils.setDataBean(date_lsit);
                SignleBean.getInstance().setDate_lsit(date_lsit);
                // The log request waits until a non-empty schedule has been handled. A schedule
                // with no stages never requests the log, so the list stays as it was.
                mPresenter.getAllDecorationLog(AllDecorationLogActivity.this, projectId);
            } else {
                // No stages: only the no-project view is shown here.
                noprojectll.setVisibility(View.VISIBLE);
            }
        }
        // Runs for both tags, ending any refresh in progress.
        materialRefreshLayout.finishRefresh();
    }

    /**
     * Resets every stage icon with a 1.0-to-1.0 scale whose fillAfter replaces any earlier
     * enlarged state, then enlarges the icon at position. position must be a valid child index of
     * ho_ll.
     */
    public void for_close_iv(int position) {
        for (int i = 0; i < ho_ll.getChildCount(); i++) {
            View view = ho_ll.getChildAt(i);
            final ImageView item_all_decoration_iv = (ImageView) view.findViewById(R.id.item_all_decoration_iv);
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(50);    //设置动画执行时间
            animation.setFillAfter(true);    //动画执行完后，是否停留在执行完的状态
            item_all_decoration_iv.startAnimation(animation);
        }

        // Works because stage views were added in stage order, so child position is the tapped
        // stage.
        final ImageView item_all_decoration_iv = (ImageView) ho_ll.getChildAt(position).findViewById(R.id.item_all_decoration_iv);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(50);    //设置动画执行时间
        animation.setFillAfter(true);    //动画执行完后，是否停留在执行完的状态
        item_all_decoration_iv.startAnimation(animation);
    }

    @Override
    protected AllDecorationLogPresenter initPresenter() {
        return new AllDecorationLogPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.schedule(this, projectId);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_decoration_log;
    }

    /**
     * Adapter over order_asd_list. It is only attached after a non-empty list has been received,
     * so getCount sees a non-null list.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return order_asd_list.size();
        }

        @Override
        public Object getItem(int position) {
            return order_asd_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row looks up its views once and stores them in a ViewHolder
            // tag, and a reused row takes them from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(AllDecorationLogActivity.this).inflate(R.layout.item_all_decoration_log, null);
                holder = new ViewHolder();
                holder.item_all_decoration_time = convertView.findViewById(R.id.item_all_decoration_time);
                holder.item_all_decoration_title = convertView.findViewById(R.id.item_all_decoration_title);
                holder.item_all_decoration_content = convertView.findViewById(R.id.item_all_decoration_content);
                holder.item_all_decoration_iseveluate = convertView.findViewById(R.id.item_all_decoration_iseveluate);
                holder.item_all_decoration_panel = convertView.findViewById(R.id.item_all_decoration_panel);
                holder.item_all_decoration_iv1 = convertView.findViewById(R.id.item_all_decoration_iv1);
                holder.item_all_decoration_iv2 = convertView.findViewById(R.id.item_all_decoration_iv2);
                holder.item_all_decoration_iv3 = convertView.findViewById(R.id.item_all_decoration_iv3);
                holder.item_all_decoration_iv4 = convertView.findViewById(R.id.item_all_decoration_iv4);
                holder.item_all_decoration_iv5 = convertView.findViewById(R.id.item_all_decoration_iv5);
                holder.item_all_decoration_iv6 = convertView.findViewById(R.id.item_all_decoration_iv6);
                holder.item_all_decoration_iv7 = convertView.findViewById(R.id.item_all_decoration_iv7);
                holder.item_all_decoration_iv8 = convertView.findViewById(R.id.item_all_decoration_iv8);
                holder.item_all_decoration_iv9 = convertView.findViewById(R.id.item_all_decoration_iv9);
                holder.item_all_decoration_log_node_iv = convertView.findViewById(R.id.item_all_decoration_log_node_iv);
                holder.item_all_decoration_log_line = convertView.findViewById(R.id.item_all_decoration_time_line);
                holder.item_all_decoration_ll1 = convertView.findViewById(R.id.item_all_decoration_ll1);
                holder.item_all_decoration_ll2 = convertView.findViewById(R.id.item_all_decoration_ll2);
                holder.item_all_decoration_ll3 = convertView.findViewById(R.id.item_all_decoration_ll3);
                holder.margin_bottom_view = convertView.findViewById(R.id.margin_bottom_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AllDecorationLogList allDecorationLogList = order_asd_list.get(position);
            // Only the last row gets the bottom spacer; every branch sets visibility so a recycled
            // row never keeps the old state.
            if (position == order_asd_list.size() - 1) {
                holder.margin_bottom_view.setVisibility(View.VISIBLE);
            } else {
                holder.margin_bottom_view.setVisibility(View.GONE);
            }
            // An empty date hides the time view entirely.
            holder.item_all_decoration_time.setVisibility(TextUtils.isEmpty(allDecorationLogList.getDate()) ? View.GONE : View.VISIBLE);
            // Keeps the part of the date before the first space. A date with no space, or a null
            // date, is used as it is.
            String date = allDecorationLogList.getDate();
            if (date != null) {
                date = date.split(" ")[0];
            }
            holder.item_all_decoration_time.setText(date);
            holder.item_all_decoration_title.setText(allDecorationLogList.getTaskName());
            holder.item_all_decoration_content.setVisibility(TextUtils.isEmpty(allDecorationLogList.getSketch()) ? View.GONE : View.VISIBLE);
            holder.item_all_decoration_content.setText(allDecorationLogList.getSketch());
            // A null evaluation state hides the label. "Y" shows the evaluated text in grey, and
            // any other value shows the pending text in the accent colour.
            holder.item_all_decoration_iseveluate.setVisibility(allDecorationLogList.getIsEvaluated() == null ? View.GONE : View.VISIBLE);
            holder.item_all_decoration_iseveluate.setText(allDecorationLogList.getIsEvaluated() != null && allDecorationLogList.getIsEvaluated().equals("Y") ? "已评价" : "待评价");
            holder.item_all_decoration_iseveluate.setTextColor(Color.parseColor(allDecorationLogList.getIsEvaluated() != null && allDecorationLogList.getIsEvaluated().equals("Y") ? "#666666" : "#B4A078"));
            // Tapping the label opens the same evaluation screen the banner does, chosen by
            // evaluateType.
            holder.item_all_decoration_iseveluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(evaluateType) && evaluateType.equals("old")) {
                        Intent intent = new Intent(AllDecorationLogActivity.this, MyHomeCommentActivity.class);
                        intent.putExtra("projectId", projectId + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AllDecorationLogActivity.this, EvaluateV1Activity.class);
                        intent.putExtra("projectId", projectId + "");
                        startActivity(intent);
                    }
                }
            });

            List<AllDecorationLogImg> list = allDecorationLogList.getPicList();
            // The panel that opens the full album appears only with more than nine pictures, since
            // only nine fit in the grid.
            if (allDecorationLogList.getPicList() != null && list.size() > 9) {
                holder.item_all_decoration_panel.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_panel.setVisibility(View.GONE);
            }
            // Three thumbnails per row: row 1 shows with at least 1 picture, row 2 with at least
            // 4, row 3 with at least 7. For 5 pictures, rows 1 and 2 show.
            holder.item_all_decoration_ll1.setVisibility(allDecorationLogList.getPicList() != null && list.size() > 0 ? View.VISIBLE : View.GONE);
            holder.item_all_decoration_ll2.setVisibility(allDecorationLogList.getPicList() != null && list.size() >= 4 ? View.VISIBLE : View.GONE);
            holder.item_all_decoration_ll3.setVisibility(allDecorationLogList.getPicList() != null && list.size() >= 7 ? View.VISIBLE : View.GONE);
            if (allDecorationLogList.getPicList() != null && list.size() > 0 && list.get(0) != null) {
                //需要对url判断一下，因为回来的url有可能是服务器地址，也可能是外部完整地址
                if (list.get(0).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(0).getUrl(), holder.item_all_decoration_iv1);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(0).getUrl(), holder.item_all_decoration_iv1);
                }
                holder.item_all_decoration_iv1.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv1.setVisibility(View.INVISIBLE);
            }
            // Slots 2 to 9 repeat slot 1 with list indexes 1 to 8. Empty slots become INVISIBLE
            // rather than GONE so a partly filled row keeps its three-column width; for 5
            // pictures, slot 6 stays blank but holds its space.
            if (allDecorationLogList.getPicList() != null && list.size() > 1 && list.get(1) != null) {
                if (list.get(1).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(1).getUrl(), holder.item_all_decoration_iv2);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(1).getUrl(), holder.item_all_decoration_iv2);
                }
                holder.item_all_decoration_iv2.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv2.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 2 && list.get(2) != null) {
                if (list.get(2).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(2).getUrl(), holder.item_all_decoration_iv3);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(2).getUrl(), holder.item_all_decoration_iv3);
                }
                holder.item_all_decoration_iv3.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv3.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 3 && list.get(3) != null) {
                if (list.get(3).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(3).getUrl(), holder.item_all_decoration_iv4);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(3).getUrl(), holder.item_all_decoration_iv4);
                }
                holder.item_all_decoration_iv4.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv4.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 4 && list.get(4) != null) {
                if (list.get(4).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(4).getUrl(), holder.item_all_decoration_iv5);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(4).getUrl(), holder.item_all_decoration_iv5);
                }
                holder.item_all_decoration_iv5.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv5.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 5 && list.get(5) != null) {
                if (list.get(5).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(5).getUrl(), holder.item_all_decoration_iv6);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(5).getUrl(), holder.item_all_decoration_iv6);
                }
                holder.item_all_decoration_iv6.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv6.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 6 && list.get(6) != null) {
                if (list.get(6).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(6).getUrl(), holder.item_all_decoration_iv7);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(6).getUrl(), holder.item_all_decoration_iv7);
                }
                holder.item_all_decoration_iv7.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv7.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 7 && list.get(7) != null) {
                if (list.get(7).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(7).getUrl(), holder.item_all_decoration_iv8);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(7).getUrl(), holder.item_all_decoration_iv8);
                }
                holder.item_all_decoration_iv8.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv8.setVisibility(View.INVISIBLE);
            }
            if (allDecorationLogList.getPicList() != null && list.size() > 8 && list.get(8) != null) {
                if (list.get(8).getUrl().indexOf("http") > -1) {
                    ImageLoader.loadImage(mContext, list.get(8).getUrl(), holder.item_all_decoration_iv9);
                } else {
                    ImageLoader.loadImage(mContext, Api.IMAGE_URL + list.get(8).getUrl(), holder.item_all_decoration_iv9);
                }
                holder.item_all_decoration_iv9.setVisibility(View.VISIBLE);
            } else {
                holder.item_all_decoration_iv9.setVisibility(View.INVISIBLE);
            }
            // The timeline connector below the node is hidden on the last row only.
            if (position == (order_asd_list.size() - 1)) {
                holder.item_all_decoration_log_line.setVisibility(View.GONE);
            } else {
                holder.item_all_decoration_log_line.setVisibility(View.VISIBLE);
            }
            // The node icon always uses the "_sel" variant of the entry's spell.
            ImageLoader.allLogLoadName(mContext, allDecorationLogList.getSpell() + "_sel", holder.item_all_decoration_log_node_iv);
            // Builds the album from every picture of the entry, not just the nine shown, with the
            // same rule for full or relative URLs.
            holder.item_all_decoration_panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转相册
                    AllDecorationLogList infobean = order_asd_list.get(position);
                    List<PhotoAlbum> photoAlbumList = new ArrayList<PhotoAlbum>();
                    PhotoAlbum album;
                    for (int j = 0; j < infobean.getPicList().size(); j++) {
                        album = new PhotoAlbum();
                        album.setDescribe(infobean.getPicList().get(j).getName());
                        if (infobean.getPicList().get(j).getUrl().indexOf("http") > -1) {
                            album.setImgUrl(infobean.getPicList().get(j).getUrl());
                        } else {
                            album.setImgUrl(Api.IMAGE_URL + infobean.getPicList().get(j).getUrl());
                        }
                        photoAlbumList.add(album);
                    }
                    Intent intent = new Intent(mContext, PhotosAndVideosActivity.class);
                    intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) photoAlbumList);
                    mContext.startActivity(intent);
                }
            });

            // Any thumbnail opens the album for the whole entry; the tapped picture's index is not
            // passed on.
            holder.item_all_decoration_iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            holder.item_all_decoration_iv9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenImageList(position);
                }
            });
            return convertView;
        }

        /**
         * Turns the entry's pictures into PhotoAlbum items, using each picture's name as the
         * description. A URL containing "http" is kept as it is; any other is prefixed with
         * Api.IMAGE_URL. The list goes to PhotosAndVideosActivity under the key "array".
         */
        public void OpenImageList(int position) {
            //跳转相册
            AllDecorationLogList infobean = order_asd_list.get(position);
            List<PhotoAlbum> photoAlbumList = new ArrayList<PhotoAlbum>();
            PhotoAlbum album;
            for (int j = 0; j < infobean.getPicList().size(); j++) {
                album = new PhotoAlbum();
                album.setDescribe(infobean.getPicList().get(j).getName());
                if (infobean.getPicList().get(j).getUrl().indexOf("http") > -1) {
                    album.setImgUrl(infobean.getPicList().get(j).getUrl());
                } else {
                    album.setImgUrl(Api.IMAGE_URL + infobean.getPicList().get(j).getUrl());
                }
                photoAlbumList.add(album);
            }
            Intent intent = new Intent(mContext, PhotosAndVideosActivity.class);
            // The cast holds because the list was created as an ArrayList just above.
            intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) photoAlbumList);
            mContext.startActivity(intent);
        }

        /**
         * Holds one row's view lookups so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView item_all_decoration_time, item_all_decoration_title, item_all_decoration_content, item_all_decoration_iseveluate, item_all_decoration_panel;
            ImageView item_all_decoration_iv1, item_all_decoration_iv2, item_all_decoration_iv3,
                    item_all_decoration_iv4, item_all_decoration_iv5, item_all_decoration_iv6,
                    item_all_decoration_iv7, item_all_decoration_iv8, item_all_decoration_iv9,
                    item_all_decoration_log_node_iv;

            LinearLayout item_all_decoration_ll1, item_all_decoration_ll2, item_all_decoration_ll3;
            View item_all_decoration_log_line, margin_bottom_view;
        }
    }

    // 引导页动画
    public void guide_Anim() {
        // Shows the guide overlay and plays a timed sequence. The hand fades in over 1 s. From
        // 1000 ms to 2200 ms two markers pulse between 0.9 and 1.1 scale in four 300 ms steps. At
        // the end of that, the second stage begins. The node slides left 150 px at 4 s and back at
        // 5 s, the guide image fades in at 6 s and the dismiss button at 7 s.
        guide_all_log_rl.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        //添加渐显动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        //添加View的渐显动画
        guide_all_log_touch.startAnimation(alphaAnimation);

        // Reuses the fade from the first set, so the node marker fades in while its pulses run on
        // their own start offsets.
        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(alphaAnimation);

        //添加View的节点缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setStartOffset(1000);
        animationSet2.addAnimation(scaleAnimation);

        ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.1f, 0.9f, 1.1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation3.setDuration(300);
        scaleAnimation3.setStartOffset(1300);
        animationSet2.addAnimation(scaleAnimation3);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(300);
        scaleAnimation2.setStartOffset(1600);
        animationSet2.addAnimation(scaleAnimation2);

        ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.1f, 0.9f, 1.1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation4.setDuration(300);
        scaleAnimation4.setStartOffset(1900);
        scaleAnimation4.setFillAfter(true);
        // fillAfter on the last step keeps the marker at 0.9 scale until the end listener hides
        // it.
        animationSet2.addAnimation(scaleAnimation4);

        guide_all_log_node3.startAnimation(animationSet2);

        final AnimationSet animationSet3 = new AnimationSet(true);
        animationSet3.addAnimation(alphaAnimation);

        //第三个COR
        //添加View的节点缩放动画
        ScaleAnimation scaleAnimation31 = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation31.setDuration(300);
        scaleAnimation31.setStartOffset(1000);
        animationSet3.addAnimation(scaleAnimation31);

        ScaleAnimation scaleAnimation32 = new ScaleAnimation(1.1f, 0.9f, 1.1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation32.setDuration(300);
        scaleAnimation32.setStartOffset(1300);
        animationSet3.addAnimation(scaleAnimation32);

        ScaleAnimation scaleAnimation33 = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation33.setDuration(300);
        scaleAnimation33.setStartOffset(1600);
        animationSet3.addAnimation(scaleAnimation33);

        ScaleAnimation scaleAnimation34 = new ScaleAnimation(1.1f, 0.9f, 1.1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation34.setDuration(300);
        scaleAnimation34.setStartOffset(1900);
        scaleAnimation34.setFillAfter(true);
        animationSet3.addAnimation(scaleAnimation34);

        guide_my_log_cor.startAnimation(animationSet3);

        // The second stage starts when the marker's set ends, at about 2200 ms. It hides the
        // marker, fades out the first touch group, fades in the second group after 1 s, and scales
        // the scroll icon.
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guide_all_log_node3.setVisibility(View.GONE);
                AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
                animation2.setDuration(1000);
                animation2.setFillAfter(true);
                guide_all_log_touchrl.startAnimation(animation2);

                guide_all_log_tou_rl2.setVisibility(View.VISIBLE);
                AlphaAnimation animation3 = new AlphaAnimation(0.0f, 1.0f);
                animation3.setDuration(1000);
                animation3.setStartOffset(1000);
                animation3.setFillAfter(true);
                guide_all_log_tou_rl2.startAnimation(animation3);

                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);    //设置动画执行时间
                scaleAnimation.setStartOffset(2000);
                guide_all_log_touch_scroll_iv.startAnimation(scaleAnimation);

                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setDuration(1000);    //设置动画执行时间
                scaleAnimation2.setStartOffset(3000);
                guide_all_log_touch_scroll_iv.startAnimation(scaleAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //添加View的滑动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -150.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(1000);
        translateAnimation.setStartOffset(4000);
        animationSet.addAnimation(translateAnimation);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 150.0f, 0.0f, 0.0f);
        translateAnimation2.setDuration(1000);
        translateAnimation2.setStartOffset(5000);
        animationSet.addAnimation(translateAnimation2);
        guide_all_log_node.startAnimation(animationSet);

        //添加SCView的渐显动画
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation2.setDuration(1000);
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setStartOffset(6000);
        guide_all_log_img.startAnimation(alphaAnimation2);
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation3.setDuration(1000);
        alphaAnimation3.setFillAfter(true);
        alphaAnimation3.setStartOffset(7000);
        guide_all_log_iknow.startAnimation(alphaAnimation3);

        // Tapping the dismiss button hides the whole overlay; nothing here marks the guide as
        // seen.
        guide_all_log_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide_all_log_rl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses requests on Glide's manager for the application context after the screen is torn
        // down.
        Glide.with(getApplicationContext()).pauseRequests();//禁止Glide加载
    }
}

/*
 * Shows one calendar-day card in a RecyclerView. getItemCount is fixed at 1, and getItemViewType
 * returns layout_type, which the constructors set from whether the CalerderBean is null. With a
 * bean, onBindViewHolder fills the standard-schedule layout with the task name, sketch, date, up
 * to three picture thumbnails, an evaluation badge and a decoration tip, or with a project-status
 * message when the day has neither task nor tip. Taps open other screens through Intents built
 * from the bean and the fields passed to the constructor. The Schedule lists are kept separately
 * by changeAllData, insertItem, removeItem and changeScheduleState and do not change the item
 * count.
 */
package com.beltavia.client.ui.myHome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jeek.calendar.widget.calendar.month.DateBean;
import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.customview.RoundImageView;
import com.beltavia.client.data.myhome.CalerderBean;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.data.myhome.TipsContext;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.myHome.activity.DecorationDetailAcitivity;
import com.beltavia.client.ui.myHome.activity.DecorationTipsActivity;
import com.beltavia.client.ui.myHome.activity.MyHomeCommentActivity;
import com.beltavia.client.ui.myHome.activity.PhotosAndVideosActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.EvaluateV1Activity;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.task.schedule.UpdateScheduleTask;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder pairs SCHEDULE_CENTER with
     * ScheduleFinishViewHolder and SCHEDULE_FINISH_TYPE with ScheduleCenterViewHolder, so holder
     * names do not line up with these codes.
     */
    private int SCHEDULE_TYPE = 1;
    private int SCHEDULE_CENTER = 2;
    private int SCHEDULE_FINISH_TYPE = 3;
    private int SCHEDULE_BOTTOM = 4;

    private Context mContext;
    /**
     * Unfinished schedules (any state other than 2), while mFinishSchedules holds state 2; both
     * start empty in initData and are refilled by distinguishData.
     */
    private List<Schedule> mSchedules;
    private List<Schedule> mFinishSchedules;

    private boolean mIsShowFinishTask = false;

    /**
     * The single day's data bound into the card; null selects SCHEDULE_BOTTOM, and openImageList
     * and every click handler read from it.
     */
    private CalerderBean list;

    /**
     * View type chosen at construction and reported by getItemViewType for the only position.
     */
    int layout_type;
    /**
     * Selected day, compared against the project's start and end dates only when the day has no
     * task and no tip.
     */
    String touchDay;
    /**
     * Only the value "old" routes the evaluation badge to MyHomeCommentActivity; anything else,
     * null included, goes to EvaluateV1Activity.
     */
    String evaluateType;
    /**
     * Sent as the projectId extra by the badge; the + "" concatenation turns a null into the text
     * "null".
     */
    String projectId;

    /**
     * Short constructor: touchDay, evaluateType and projectId are left null, so the badge routes
     * to EvaluateV1Activity unless they are set later.
     */
    public ScheduleAdapter(Context context, CalerderBean list) {
        mContext = context;
        this.list = list;
        if (list == null) {
            layout_type = SCHEDULE_BOTTOM;
        } else {
            layout_type = SCHEDULE_CENTER;
        }

        initData();
    }

    /**
     * Full constructor for cards that need the project status text and evaluation routing; the
     * view type rule matches the short constructor.
     */
    public ScheduleAdapter(Context context, CalerderBean list, String touchDay, String evaluateType, String projectId) {
        this.touchDay = touchDay;
        this.evaluateType = evaluateType;
        this.projectId = projectId;
        mContext = context;
        this.list = list;
        if (list == null) {
            layout_type = SCHEDULE_BOTTOM;
        } else {
            layout_type = SCHEDULE_CENTER;
        }

        initData();
    }

    /**
     * Must run in each constructor, since insertItem, removeItem and distinguishData use both
     * lists without null checks.
     */
    private void initData() {
        mSchedules = new ArrayList<>();
        mFinishSchedules = new ArrayList<>();
    }

    /**
     * Maps the view type to a layout and holder; any value other than the first three codes,
     * SCHEDULE_BOTTOM included, falls to the bottom holder, the only one inflated against parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == SCHEDULE_TYPE) {
            return new ScheduleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.already_service_info, null));
        } else if (viewType == SCHEDULE_CENTER) {
            return new ScheduleFinishViewHolder(LayoutInflater.from(mContext).inflate(R.layout.already_biaozhungongqi, null));

        } else if (viewType == SCHEDULE_FINISH_TYPE) {
            return new ScheduleCenterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.already_zhuangxiuxiaotieshi, null));
        } else {
            return new ScheduleBottomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.already_no_task, parent, false));
        }
    }

    /**
     * Binds the single row. Only ScheduleFinishViewHolder receives day data,
     * ScheduleCenterViewHolder only gets its tips link, and the other holders stay as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ScheduleViewHolder)

        {

            final ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;

        } else if (holder instanceof ScheduleFinishViewHolder) {

            final ScheduleFinishViewHolder scheduleFinishViewHolder = (ScheduleFinishViewHolder) holder;
            // Without a bean, the final else branch hides every section and shows only the no_task
            // view.
            if (list != null) {

                // The badge is hidden when there is no evaluation flag; otherwise "Y" picks the
                // evaluated label in #666666 and any other value the pending label in #B4A078.
                if (list.getIsEvaluated() == null) {
                    scheduleFinishViewHolder.daipingjia.setVisibility(View.GONE);
                } else {
                    scheduleFinishViewHolder.daipingjia.setVisibility(View.VISIBLE);
                }
                scheduleFinishViewHolder.daipingjia.setText(list.getIsEvaluated() != null && list.getIsEvaluated().equals("Y") ? "已评价" : "待评价");
                scheduleFinishViewHolder.daipingjia.setTextColor(Color.parseColor(list.getIsEvaluated() != null && list.getIsEvaluated().equals("Y")?"#666666":"#B4A078"));
                scheduleFinishViewHolder.schedule_task_name.setText(list.getTaskName());
                scheduleFinishViewHolder.schedule_task_content.setText(list.getSketch());
                if (list.getBegin_date() != null) {
                    String begin_date = list.getBegin_date();
                    // begin_date is expected in "yyyy-MM-dd HH:mm:ss" form, and only the part
                    // before the first space is shown; a value without a space is shown whole.
                    String date = begin_date.split(" ")[0];
                    scheduleFinishViewHolder.schedule_task_date.setText(date);
                }
                // Thumbnails are built only for a non-empty pictures list; the URLs are copied out
                // first so the three slots below can index them.
                if (list.getPictures() != null && list.getPictures().size() > 0) {
                    scheduleFinishViewHolder.schedule_task_img_ll.setVisibility(View.VISIBLE);
                    List<String> imagesList = new ArrayList<>();
                    for (int i = 0; i < list.getPictures().size(); i++) {
                        imagesList.add(list.getPictures().get(i).getUrl());
                    }
                    if (imagesList.size() > 0) {
                        // The extra panel appears only past three pictures. With 5 pictures, iv1
                        // to iv3 show the first three and the panel is visible. With 2, iv3 gets
                        // the default icon and turns INVISIBLE, still keeping its place, and the
                        // panel is GONE.
                        scheduleFinishViewHolder.biaozhungongqi_panel.setVisibility(imagesList.size() > 3 ? View.VISIBLE : View.GONE);
                        if (imagesList.size() >= 1 && !TextUtils.isEmpty(imagesList.get(0))) {
                            // A URL containing "http" anywhere is used as is; any other value is
                            // taken as a path and prefixed with Api.IMAGE_URL, the same rule
                            // openImageList applies.
                            if (imagesList.get(0).indexOf("http") > -1) {
                                ImageLoader.loadImage(mContext, imagesList.get(0), scheduleFinishViewHolder.iv1);
                            } else {
                                ImageLoader.loadImage(mContext, Api.IMAGE_URL + imagesList.get(0), scheduleFinishViewHolder.iv1);
                            }
                            scheduleFinishViewHolder.iv1.setVisibility(View.VISIBLE);

                        } else {
                            // An empty URL in a slot is handled like a missing picture: default
                            // icon, INVISIBLE.
                            ImageLoader.load(mContext, R.drawable.default_icon, scheduleFinishViewHolder.iv1);
                            scheduleFinishViewHolder.iv1.setVisibility(View.INVISIBLE);
                        }
                        if (imagesList.size() >= 2 && !TextUtils.isEmpty(imagesList.get(1))) {
                            if (imagesList.get(1).indexOf("http") > -1) {
                                ImageLoader.loadImage(mContext, imagesList.get(1), scheduleFinishViewHolder.iv2);
                            } else {
                                ImageLoader.loadImage(mContext, Api.IMAGE_URL + imagesList.get(1), scheduleFinishViewHolder.iv2);
                            }
                            scheduleFinishViewHolder.iv2.setVisibility(View.VISIBLE);
                        } else {
                            ImageLoader.load(mContext, R.drawable.default_icon, scheduleFinishViewHolder.iv2);
                            scheduleFinishViewHolder.iv2.setVisibility(View.INVISIBLE);
                        }
                        if (imagesList.size() >= 3 && !TextUtils.isEmpty(imagesList.get(2))) {
                            if (imagesList.get(2).indexOf("http") > -1) {
                                ImageLoader.loadImage(mContext, imagesList.get(2), scheduleFinishViewHolder.iv3);
                            } else {
                                ImageLoader.loadImage(mContext, Api.IMAGE_URL + imagesList.get(2), scheduleFinishViewHolder.iv3);
                            }
                            scheduleFinishViewHolder.iv3.setVisibility(View.VISIBLE);
                        } else {
                            ImageLoader.load(mContext, R.drawable.default_icon, scheduleFinishViewHolder.iv3);
                            scheduleFinishViewHolder.iv3.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    scheduleFinishViewHolder.schedule_task_img_ll.setVisibility(View.GONE);
                }

                // Listeners are reattached on each bind and read the evaluateType and projectId
                // fields at tap time.
                scheduleFinishViewHolder.daipingjia.setOnClickListener(new View.OnClickListener() {//跳转待评价
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(evaluateType) && evaluateType.equals("old")) {
                            Intent intent = new Intent(mContext, MyHomeCommentActivity.class);
                            intent.putExtra("projectId", projectId + "");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, EvaluateV1Activity.class);
                            intent.putExtra("projectId", projectId + "");
                            mContext.startActivity(intent);
                        }

                    }
                });
                // All three thumbnails and the overflow panel open the same full picture list, not
                // just the tapped image.
                scheduleFinishViewHolder.iv3.setOnClickListener(new View.OnClickListener() {//打开照片集合
                    @Override
                    public void onClick(View view) {
                        openImageList();
                    }
                });
                scheduleFinishViewHolder.iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImageList();
                    }
                });
                scheduleFinishViewHolder.iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImageList();
                    }
                });
                scheduleFinishViewHolder.biaozhungongqi_panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImageList();
                    }
                });

                // First choice of sections from the sketch. The branch below overrides both in
                // every case except no task name with a tip, where calender_service_ll keeps the
                // value set here, so these lines must stay before it.
                scheduleFinishViewHolder.calender_zhuangxiuxiaotieshi_ll.setVisibility(!TextUtils.isEmpty(list.getSketch()) ? View.VISIBLE : View.GONE);
                scheduleFinishViewHolder.calender_service_ll.setVisibility(TextUtils.isEmpty(list.getSketch()) ? View.VISIBLE : View.GONE);
                scheduleFinishViewHolder.decoration_gengduo.setOnClickListener(new View.OnClickListener() {//跳转装修小贴士
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DecorationTipsActivity.class);
                        mContext.startActivity(intent);


                    }
                });
                // Passes the parsed tip content list, title, collect state and id to the detail
                // screen; it calls list.getTips() at tap time, so it expects a tip whenever this
                // item is tapped.
                scheduleFinishViewHolder.zhuangxiu_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DecorationDetailAcitivity.class);
                        intent.putExtra("content", (Serializable) getJsonImageList(list.getTips().getContent()));
                        intent.putExtra("title", list.getTips().getTitle());
                        intent.putExtra("status", list.getCollectState());
                        intent.putExtra("id", list.getTips().getId());
                        mContext.startActivity(intent);
                    }
                });
                // Four cases: task with tip, task without tip, no task and no tip (project status
                // text), and no task with tip.
                if (list.getTaskName() != null && !TextUtils.isEmpty(list.getTaskName())) {
                    scheduleFinishViewHolder.rlNoTask_view.setVisibility(View.VISIBLE);
                    if (list.getTips() != null) {//有小贴士
                        scheduleFinishViewHolder.calender_zhuangxiuxiaotieshi_ll.setVisibility(View.VISIBLE);
                        scheduleFinishViewHolder.calender_service_ll.setVisibility(View.GONE);

                        // Title and sketch are trimmed before display, so both must be non-null
                        // whenever a tip is present.
                        String title = list.getTips().getTitle().trim();
                        Log.e("ScheduleAdapter", "onBindViewHolder(ScheduleAdapter.java:231)" + "db.getTips().getTitle()=" + list.getTips().getTitle() + " title=" + title);
                        scheduleFinishViewHolder.xiaotieshi_title.setText(title);
                        String content = list.getTips().getSketch().trim();
                        scheduleFinishViewHolder.xiaotieshi_content.setText(content);
                        // Shows the first picture found in the tip's JSON content, or the default
                        // tip image.
                        setImageJson(list.getTips().getContent(), scheduleFinishViewHolder.xiaotieshi_iv);
                    } else {//没有小贴士
                        scheduleFinishViewHolder.calender_zhuangxiuxiaotieshi_ll.setVisibility(View.GONE);
                        scheduleFinishViewHolder.calender_service_ll.setVisibility(View.VISIBLE);
                    }
                    scheduleFinishViewHolder.no_task.setVisibility(View.GONE);
                } else {//没有检查项
                    scheduleFinishViewHolder.rlNoTask_view.setVisibility(View.GONE);
                    if (list.getTips() == null) {//没有检查项+没有小贴士
                        scheduleFinishViewHolder.calender_zhuangxiuxiaotieshi_ll.setVisibility(View.GONE);
                        scheduleFinishViewHolder.calender_service_ll.setVisibility(View.GONE);
                        scheduleFinishViewHolder.no_task.setVisibility(View.VISIBLE);
                        // Project dates come from the SignleBean singleton and must be non-empty,
                        // because the first and last entries are read directly.
                        List<DateBean> date_lsit = SignleBean.getInstance().getDate_lsit();
                        // Default start is the first entry, built by joining getYear, getMonth and
                        // getDay with "-", with no zero padding added here.
                        String begin = date_lsit.get(0).getYear() + "-" + date_lsit.get(0).getMonth() + "-" + date_lsit.get(0).getDay();
                        // Every entry whose remark1 starts with the four characters 开工大吉 replaces
                        // the start with its finish time, so the last such entry wins; each
                        // remark1 needs at least four characters or substring throws.
                        for (DateBean bean : date_lsit) {
                            String busDesc = bean.getRemark1().substring(0, 4);
                            if (busDesc.equals("开工大吉")) {
                                begin = bean.getFinishTime();
                            }
                        }

                        // End is the last entry, formatted the same way as the default start.
                        String end = date_lsit.get(date_lsit.size() - 1).getYear() + "-" + date_lsit.get(date_lsit.size() - 1).getMonth() + "-" + date_lsit.get(date_lsit.size() - 1).getDay();
                        Log.e("ScheduleAdapter", "onBindViewHolder(ScheduleAdapter.java:257)" + "begin=" + begin + " end=" + end + "touchDay=" + touchDay);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                        String today = df.format(new Date());// new Date()为获取当前系统时间
                        // The status text is picked by isDateOneBigger comparisons of begin,
                        // touchDay and end; when no branch matches, notask_tv keeps whatever text
                        // it already had.
                        if (AppUtils.isDateOneBigger(begin, touchDay)) {//未开工
                            Log.e("ScheduleAdapter", "onBindViewHolder(ScheduleAdapter.java:258)" + "小于当前工期");
                            scheduleFinishViewHolder.notask_tv.setText("您的项目暂未开工");
                        } else if (AppUtils.isDateOneBigger(touchDay, begin) && AppUtils.isDateOneBigger(end, touchDay)) {
                            Log.e("ScheduleAdapter", "onBindViewHolder(ScheduleAdapter.java:252)" + "当前工期内");
                            scheduleFinishViewHolder.notask_tv.setText("您的项目正在施工");
                        } else {
                            if (AppUtils.isDateOneBigger(touchDay, end)) {//已竣工
                                scheduleFinishViewHolder.notask_tv.setText("您的项目已竣工");
                                Log.e("ScheduleAdapter", "onBindViewHolder(ScheduleAdapter.java:288)" + "finish =null 今天<竣工");
                            }
                        }
                    } else {//没有检查项+小贴士
                        // No task but a tip: the tip is shown and no_task hidden, while
                        // calender_service_ll keeps the visibility chosen from the sketch above.
                        scheduleFinishViewHolder.calender_zhuangxiuxiaotieshi_ll.setVisibility(View.VISIBLE);
                        scheduleFinishViewHolder.xiaotieshi_title.setText(list.getTips().getTitle().trim());
                        scheduleFinishViewHolder.xiaotieshi_content.setText(list.getTips().getSketch().trim());
                        setImageJson(list.getTips().getContent(), scheduleFinishViewHolder.xiaotieshi_iv);
                        scheduleFinishViewHolder.no_task.setVisibility(View.GONE);
                    }
                }


            } else {
                // Null bean: every section is hidden except no_task.
                scheduleFinishViewHolder.rlNoTask_view.setVisibility(View.GONE);
                scheduleFinishViewHolder.calender_zhuangxiuxiaotieshi_ll.setVisibility(View.GONE);
                scheduleFinishViewHolder.calender_service_ll.setVisibility(View.GONE);
                scheduleFinishViewHolder.no_task.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ScheduleCenterViewHolder) {
            // This holder carries no day data and only links to the full tips list.
            ScheduleCenterViewHolder scheduleCenterViewHolder = (ScheduleCenterViewHolder) holder;
            scheduleCenterViewHolder.decoration_gengduo.setOnClickListener(new View.OnClickListener() {//跳转装修小贴士 没有任务项
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DecorationTipsActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Rebuilt from scratch on each openImageList call and handed to the photo screen.
     */
    private List<PhotoAlbum> mImgList;

    /**
     * Converts every picture of the bean, not only the three thumbnails, into a PhotoAlbum with
     * its name as description and the same http-or-prefix URL rule. It then starts
     * PhotosAndVideosActivity with the list under "array". Needs a non-null bean, a pictures list
     * and non-null URLs.
     */
    public void openImageList() {
        mImgList = new ArrayList<>();
        for (int i = 0; i < list.getPictures().size(); i++) {
            PhotoAlbum photoAlbum = new PhotoAlbum();
            photoAlbum.setDescribe(list.getPictures().get(i).getName());
            if (list.getPictures().get(i).getUrl().indexOf("http") > -1) {
                photoAlbum.setImgUrl(list.getPictures().get(i).getUrl());
            } else {
                photoAlbum.setImgUrl(Api.IMAGE_URL + list.getPictures().get(i).getUrl());
            }
            mImgList.add(photoAlbum);
        }
        Intent intent = new Intent(mContext, PhotosAndVideosActivity.class);
        intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) mImgList);
        mContext.startActivity(intent);
    }

    /**
     * Same type for every position; with getItemCount at 1, only position 0 asks.
     */
    @Override
    public int getItemViewType(int position) {
        return layout_type;
    }

    /**
     * Replaces both schedule lists from the given data by state; see distinguishData.
     */
    public void changeAllData(List<Schedule> schedules) {
        distinguishData(schedules);
    }

    /**
     * Appends to the unfinished list and notifies at its new last index: with 3 items before, the
     * insert is reported at position 3.
     */
    public void insertItem(Schedule schedule) {
        mSchedules.add(schedule);
        notifyItemInserted(mSchedules.size() - 1);
    }

    /**
     * Removes by equals from the unfinished list first and only then from the finished one, so one
     * call removes from at most one list; nothing is notified when the schedule is in neither.
     */
    public void removeItem(Schedule schedule) {
        boolean success = mSchedules.remove(schedule);
        if (success)
            notifyDataSetChanged();
        else {
            success = mFinishSchedules.remove(schedule);
            if (success)
                notifyDataSetChanged();
        }

    }

    /**
     * Notifies only when the schedule is in the unfinished list; finished or unknown schedules are
     * ignored.
     */
    private void changeScheduleItem(Schedule schedule) {
        int position = mSchedules.indexOf(schedule);
        if (position != -1)
            notifyItemChanged(position);
    }

    /**
     * Advances the state one step before the background update runs. State 1 becomes 2 and, once
     * the task finishes, moves to the finished list; state 0 becomes 1 and only its row is
     * refreshed. Other states are left untouched, and the callbacks do not read the Boolean
     * result.
     */
    private void changeScheduleState(final Schedule schedule) {
        int state = schedule.getState();
        switch (state) {
            case 1:
                schedule.setState(2);
                UpdateScheduleTask updateScheduleTask = new UpdateScheduleTask(mContext, new OnTaskFinishedListener<Boolean>() {
                    @Override
                    public void onTaskFinished(Boolean aBoolean) {
                        mSchedules.remove(schedule);
                        mFinishSchedules.add(schedule);
                        notifyDataSetChanged();
                    }
                }, schedule);
                // Runs on AsyncTask's shared thread pool, so several updates can proceed in
                // parallel rather than queue on the serial executor.
                updateScheduleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 0:
                schedule.setState(1);
                updateScheduleTask = new UpdateScheduleTask(mContext, new OnTaskFinishedListener<Boolean>() {
                    @Override
                    public void onTaskFinished(Boolean aBoolean) {
                        changeScheduleItem(schedule);
                    }
                }, schedule);
                updateScheduleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }


    /**
     * Clears both lists, then sorts every schedule by state: 2 goes to finished and any other
     * value to unfinished. For example, states 0, 2, 1 give two unfinished and one finished. A
     * null list throws on size().
     */
    private void distinguishData(List<Schedule> schedules) {
        mSchedules.clear();
        mFinishSchedules.clear();
        int size = schedules.size();
        for (int i = 0; i < size; i++) {
            Schedule schedule = schedules.get(i);
            if (schedule.getState() == 2)
                mFinishSchedules.add(schedule);
            else
                mSchedules.add(schedule);
        }
        notifyDataSetChanged();
    }


    /**
     * One row: the whole day is drawn by a single holder.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Parses imageJson as a JSON array of objects, each mapped to TipsContext by Gson, and loads
     * the first entry with a non-empty picUrl into iv using the http-or-prefix rule. Entries read
     * before a JSONException are still used; with none, the default tip drawable is shown. Inside
     * this method the local list hides the list field.
     */
    public void setImageJson(String imageJson, ImageView iv) {
        List<TipsContext> list = new ArrayList<>();
        boolean isHas = false;
        try {
            JSONArray jsonArray = new JSONArray(imageJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonString = jsonArray.getJSONObject(i).toString();
                TipsContext bean = new Gson().fromJson(jsonString, TipsContext.class);
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int j = 0; j < list.size(); j++) {
            if (!TextUtils.isEmpty(list.get(j).getPicUrl())) {
                if (list.get(j).getPicUrl().indexOf("http") > -1) {
                    ImageLoader.xts_load(mContext, list.get(j).getPicUrl(), iv);
                } else {
                    ImageLoader.xts_load(mContext, Api.IMAGE_URL + list.get(j).getPicUrl(), iv);
                }
                isHas = true;
                break;
            }
        }
        if (!isHas) {
            ImageLoader.load(mContext, R.drawable.img_home_xts, iv);
        }
    }

    /**
     * Same parsing as setImageJson, returning whatever was read before any JSONException, so
     * malformed JSON gives an empty or partial list instead of an error.
     */
    public List<TipsContext> getJsonImageList(String imageJson) {
        List<TipsContext> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(imageJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonString = jsonArray.getJSONObject(i).toString();
                TipsContext bean = new Gson().fromJson(jsonString, TipsContext.class);
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Holder for every view type not matched in onCreateViewHolder, SCHEDULE_BOTTOM included; it
     * binds nothing.
     */
    protected class ScheduleBottomViewHolder extends RecyclerView.ViewHolder {//如果最新日期没有工程 暂无项目


        public ScheduleBottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for SCHEDULE_TYPE with the already_service_info layout; onBindViewHolder only casts
     * it.
     */
    protected class ScheduleViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvScheduleTitle, tvScheduleTime, tvScheduleState;
        protected View vScheduleHintBlock;

        public ScheduleViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder created for SCHEDULE_FINISH_TYPE with the already_zhuangxiuxiaotieshi layout.
     */
    protected class ScheduleCenterViewHolder extends RecyclerView.ViewHolder {//没有任务项 收小贴士
        TextView decoration_gengduo;

        public ScheduleCenterViewHolder(View itemView) {
            super(itemView);
            decoration_gengduo = (TextView) itemView.findViewById(R.id.decoration_gengduo);
        }
    }

    /**
     * Holder created for SCHEDULE_CENTER, the type the constructors pick whenever the bean is
     * non-null; it looks up every view the bind step fills.
     */
    protected class ScheduleFinishViewHolder extends RecyclerView.ViewHolder {//最新日期有工程 标准工期
        TextView schedule_task_content, schedule_task_name, schedule_task_date;
        protected RoundImageView iv1, iv2, iv3;
        protected TextView daipingjia;
        LinearLayout schedule_task_img_ll;
        LinearLayout calender_service_ll, calender_zhuangxiuxiaotieshi_ll;

        protected TextView biaozhungongqi_panel;
        LinearLayout zhuangxiu_item;
        ImageView xiaotieshi_iv;
        TextView xiaotieshi_title;
        TextView xiaotieshi_content;

        TextView decoration_gengduo;
        View no_task;
        TextView notask_tv;
        RelativeLayout rlNoTask_view;

        public ScheduleFinishViewHolder(View itemView) {
            super(itemView);
            notask_tv = (TextView) itemView.findViewById(R.id.notask_tv);
            no_task = itemView.findViewById(R.id.no_task);

            zhuangxiu_item = (LinearLayout) itemView.findViewById(R.id.zhuangxiu_item);
            xiaotieshi_content = (TextView) itemView.findViewById(R.id.xiaotieshi_content);
            xiaotieshi_iv = (ImageView) itemView.findViewById(R.id.xiaotieshi_iv);
            xiaotieshi_title = (TextView) itemView.findViewById(R.id.xiaotieshi_title);

            schedule_task_name = (TextView) itemView.findViewById(R.id.schedule_task_name);
            schedule_task_date = (TextView) itemView.findViewById(R.id.schedule_task_date);
            rlNoTask_view = (RelativeLayout) itemView.findViewById(R.id.rlNoTask_view);
            decoration_gengduo = (TextView) itemView.findViewById(R.id.decoration_gengduo);
            schedule_task_content = (TextView) itemView.findViewById(R.id.schedule_task_content);
            schedule_task_img_ll = (LinearLayout) itemView.findViewById(R.id.schedule_task_img_ll);
            daipingjia = (TextView) itemView.findViewById(R.id.daipingjia);
            // The three thumbnail slots map to the biaozhungongqi_iv1 to iv3 ids in order, and
            // onBindViewHolder fills them from picture indexes 0, 1 and 2.
            iv1 = (RoundImageView) itemView.findViewById(R.id.biaozhungongqi_iv1);
            iv2 = (RoundImageView) itemView.findViewById(R.id.biaozhungongqi_iv2);
            iv3 = (RoundImageView) itemView.findViewById(R.id.biaozhungongqi_iv3);

            calender_service_ll = (LinearLayout) itemView.findViewById(R.id.calender_service_ll);
            calender_zhuangxiuxiaotieshi_ll = (LinearLayout) itemView.findViewById(R.id.calender_zhuangxiuxiaotieshi_ll);
            biaozhungongqi_panel = (TextView) itemView.findViewById(R.id.biaozhungongqi_panel);

        }
    }
}

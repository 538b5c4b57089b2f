/*
 * Shows a renovation project's start-confirmation screen and lets the customer confirm that work
 * has started. fetchData asks the presenter for the project's confirmation data, the presenter
 * replies through onSuccess under the key "confirmstart", and setData fills in the address, the
 * staff rows and an eight-digit date display. Tapping confirm sends "confirmproject". A success
 * reply re-fetches the data, plays a one-loop GIF with a fade-in and a fade-out, and then opens an
 * evaluation screen chosen by evaluateType. projectId, evaluateType and scheduleBeen come from the
 * launching Intent and are passed on to the screens opened from here.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.ConfirmData;
import com.beltavia.client.data.myhome.ScheduleBean;
import com.beltavia.client.presenter.myhome.ConfirmStartPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.EvaluateV1Activity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.costomdialog.MainColorPopWindow;
import com.beltavia.client.view.ViewImpl;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmStartActivity extends
        BaseMvpActivity<ViewImpl, ConfirmStartPresenter> implements ViewImpl,
        Topbar.TopbarClickListener {
    @BindView(R.id.no_start)
    TextView no_start;
    @BindView(R.id.gif_anim_start)
    ImageView gif_anim_start;
    @BindView(R.id.tv_confirm_start)
    TextView tv_confirm_start;
    @BindView(R.id.topbar_confirm_start)
    Topbar topbar;
    @BindView(R.id.panel_gif_ll)
    LinearLayout panel_gif_ll;
    @BindView(R.id.house_address)
    TextView house_address;
    @BindView(R.id.house_info)
    TextView house_info;
    @BindView(R.id.gj_ll)
    LinearLayout gj_ll;
    @BindView(R.id.year1)
    TextView year1;
    @BindView(R.id.year2)
    TextView year2;
    @BindView(R.id.year3)
    TextView year3;
    @BindView(R.id.year4)
    TextView year4;
    @BindView(R.id.month1)
    TextView month1;
    @BindView(R.id.month2)
    TextView month2;
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.dangqianshijian)
    TextView dangqianshijian;
    @BindView(R.id.start_front)
    LinearLayout start_front;
    @BindView(R.id.to_log)
    TextView to_log;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * True while no start animation is running. It is cleared before the GIF plays and set back
     * only after the panel is hidden, so a second success reply during the animation refreshes the
     * data without starting another animation or a second navigation.
     */
    boolean boo = true;
    /**
     * Starts as an empty string but is replaced in init by the Intent extra, which getStringExtra
     * returns as null when the launcher did not supply it; the confirm handler checks for that
     * null.
     */
    String projectId = "";
    /**
     * Holds the most recent "confirmstart" payload and is kept after setData renders it.
     */
    ConfirmData cd;
    /**
     * Schedule list received from the launcher as a Serializable extra and passed unchanged to the
     * log screen.
     */
    List<ScheduleBean> scheduleBeen;

    /**
     * Chooses the evaluation screen after confirmation: exactly "old" opens MyHomeCommentActivity,
     * and anything else, including null, opens EvaluateV1Activity.
     */
    String evaluateType;

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        projectId = getIntent().getStringExtra("projectId");
        evaluateType = getIntent().getStringExtra("evaluateType");
        tv_hint.setText("客户须知：\n" +
                "1.请确认装修工程是否在上述日期开工，如确认无误，请点击“确认开工”选项；\n" +
                "2.如未在上述日期开工，请在确认实际开工日期后，点击“确认开工”选项；\n" +
                "3.实际开工日期以您点击”确认开工“选项当日为准。");
        // Unchecked cast: the extra must have been stored as a Serializable List of ScheduleBean,
        // and it is null if absent.
        scheduleBeen = (List<ScheduleBean>) getIntent().getSerializableExtra("scheduleBeen");
        no_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only informs the user; nothing is sent to the server when they decline to
                // confirm.
                MainColorPopWindow mMainColorPopWindow = new MainColorPopWindow(ConfirmStartActivity.this,
                        "为确保您的装修进度，请您尽快确认开工。如有问题请您联系项目管家或拨打", "400-0000-000", "我知道了");
                mMainColorPopWindow.showPopopWindow(v);
            }
        });
        tv_confirm_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing extra leaves projectId null, so the request is skipped and an error
                // toast is shown instead.
                if (projectId != null) {
                    Map map = new HashMap<>();
                    map.put("projectId", "" + projectId);
                    // The reply comes back through onSuccess under the key "confirmproject".
                    mPresenter.confirmproject(ConfirmStartActivity.this, map);
                } else {
                    AppUtils.showToastKQ(ConfirmStartActivity.this, "数据异常请退出重试", Toast.LENGTH_SHORT);
                }
            }
        });
        to_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event before leaving for the full log screen.
                StatisticsManager.getInstance().onEvent(ConfirmStartActivity.this, "event_decoration_progress");
                Intent intent = new Intent(ConfirmStartActivity.this, AllDecorationLogActivity.class);
                // The cast is needed because putExtra has no overload for a List and the field is
                // not declared Serializable.
                intent.putExtra("scheduleBeen", (Serializable) scheduleBeen);
                intent.putExtra("projectId", "" + projectId);
                intent.putExtra("evaluateType", evaluateType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void leftClick() {
        // The top bar's back action closes this screen through the base class's finishActivities
        // helper.
        finishActivities(ConfirmStartActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected ConfirmStartPresenter initPresenter() {
        return new ConfirmStartPresenter();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_confirm_start;
    }

    /**
     * Requests the confirmation data for projectId, which init read from the Intent. The presenter
     * answers via onSuccess with the key "confirmstart", and that reply leads to setData.
     */
    @Override
    protected void fetchData() {
        Map map = new HashMap<>();
        map.put("projectId", "" + projectId);
        Log.e("fetchData(ConfirmStartActivity.java:162)", "projectId=" + projectId);
        mPresenter.confirmstart(this, map);
    }

    /**
     * Does nothing, so a failed request leaves the screen as it was.
     */
    @Override
    public void onError() {

    }

    /**
     * Dispatches presenter replies by their key string; replies with any other key are ignored.
     */
    @Override
    public void onSuccess(String string, Object obj) {
        if (string.equals("confirmstart")) {
            // The "confirmstart" payload must be a ConfirmData, or this cast throws
            // ClassCastException.
            cd = (ConfirmData) obj;
            Log.e("onSuccess(ConfirmStartActivity.java:177)", "cd=" + cd.toString());
            setData(cd);
        } else if (string.equals("confirmproject")) {
            String s = (String) obj;
            // Only the exact reply string "成功" counts as success; any other string falls through
            // to the retry toast below.
            if (s.equals("成功")) {
                Map map = new HashMap<>();
                map.put("projectId", "" + projectId);
                // Re-fetches the confirmation data so that setData redraws the screen from the
                // server's updated reply.
                mPresenter.confirmstart(this, map);
                if (boo) {
                    boo = false;
                    panel_gif_ll.setVisibility(View.VISIBLE);

                    // Play the start animation, fade it out, then open the evaluation page
                    Glide.with(this).load(R.drawable.gao_400gif)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(gif_anim_start, 1) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            // In Glide 3, super puts the drawable into the view and starts the GIF
                            // with the loop count of 1 passed to the target above.
                            super.onResourceReady(resource, animation);

                            gif_anim_start.setImageDrawable(resource);
                            // view is the target's own ImageView, gif_anim_start, so its Context
                            // is this activity.
                            panel_gif_ll.setAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in));
                            gif_anim_start.setScaleType(ImageView.ScaleType.FIT_XY);

                            // Timing runs on a background thread: 2500 ms of animation, then a 300
                            // ms fade-out, then a UI-thread step. The fade-out animation is set
                            // on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2500);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The null checks skip the UI work if the bound
                                                // fields were cleared by unbind while the thread was
                                                // sleeping.
                                                if (panel_gif_ll != null) {
                                                    panel_gif_ll.setAnimation(AnimationUtils.loadAnimation(((ImageView) view).getContext(), R.anim.fade_out));
                                                }
                                            }
                                        });

                                        // Gives the 300 ms fade-out time to play before the panel
                                        // is hidden.
                                        Thread.sleep(300);

                                    } catch (InterruptedException e) {
                                        // On interruption the remaining wait is cut short, but the
                                        // final UI step below still runs.
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (panel_gif_ll != null) {
                                                panel_gif_ll.setVisibility(View.GONE);
                                                // Re-arms the animation for a later successful
                                                // confirmation.
                                                boo = true;
                                                // TextUtils.isEmpty rules out null before equals is
                                                // called on evaluateType.
                                                if (!TextUtils.isEmpty(evaluateType) && evaluateType.equals("old")) {
                                                    Intent intent = new Intent(ConfirmStartActivity.this, MyHomeCommentActivity.class);
                                                    intent.putExtra("projectId", "" + projectId);

                                                    // This branch leaves the current screen open
                                                    // underneath the comment screen.
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(ConfirmStartActivity.this, EvaluateV1Activity.class);
                                                    intent.putExtra("projectId", "" + projectId);

                                                    startActivity(intent);
                                                    finishActivities(ConfirmStartActivity.class);
                                                }
                                            }
                                        }
                                    });
                                }
                            }).start();


                        }
                    });
                }
            } else {
                Toast.makeText(ConfirmStartActivity.this, "请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Renders one ConfirmData. An empty actualStartDate shows start_front, tv_hint and
     * dangqianshijian, hides to_log, and displays beginDate under the planned-start label.
     * Otherwise actualStartDate is shown under the actual-start label and to_log becomes visible.
     */
    public void setData(ConfirmData data) {
        Date date = new Date();
        // The current device date is formatted on every call, though dangqianshijian stays visible
        // only while actualStartDate is empty.
        String curdate = AppUtils.formatTimeDatetoString(date);
        start_front.setVisibility(TextUtils.isEmpty(data.getActualStartDate()) ? View.VISIBLE : View.GONE);
        tv_hint.setVisibility(TextUtils.isEmpty(data.getActualStartDate()) ? View.VISIBLE : View.GONE);
        to_log.setVisibility(TextUtils.isEmpty(data.getActualStartDate()) ? View.GONE : View.VISIBLE);
        dangqianshijian.setVisibility(TextUtils.isEmpty(data.getActualStartDate()) ? View.VISIBLE : View.GONE);
        dangqianshijian.setText("当前时间：" + curdate);
        confirm_tv.setText(TextUtils.isEmpty(data.getActualStartDate()) ? "计划开工时间" : "实际开工时间");
        // Reads as "name | house type | 90㎡" for an acreage of 90; a null field appears as the
        // text null through string concatenation.
        house_info.setText(data.getCustomerName() + " | " + data.getHouseType() + " | " + data.getAcreage() + "㎡");
        house_address.setText(data.getAddress());
        // The chosen date string passes through AppUtils.interceptTime and then setTime, which
        // spreads it over the eight digit views.
        setTime(AppUtils.interceptTime(TextUtils.isEmpty(data.getActualStartDate()) ? data.getBeginDate() : data.getActualStartDate()));
        // Three fresh rows are inflated from the same item layout without a parent, one per staff
        // role, and each gets a name and a role label.
        View designer_view = LayoutInflater.from(this).inflate(R.layout.item_confirm_start, null);
        View housekeeper_view = LayoutInflater.from(this).inflate(R.layout.item_confirm_start, null);
        View foreman_view = LayoutInflater.from(this).inflate(R.layout.item_confirm_start, null);
        ((TextView) designer_view.findViewById(R.id.confirm_start_name)).setText(data.getDesigner());
        ((TextView) housekeeper_view.findViewById(R.id.confirm_start_name)).setText(data.getPinkong());
        ((TextView) foreman_view.findViewById(R.id.confirm_start_name)).setText(data.getGongzhang());
        ((TextView) designer_view.findViewById(R.id.confirm_zhiwei_name)).setText("设计师");
        ((TextView) housekeeper_view.findViewById(R.id.confirm_zhiwei_name)).setText("项目管家");
        ((TextView) foreman_view.findViewById(R.id.confirm_zhiwei_name)).setText("工长");
        // Clearing first matters because setData runs again after every successful confirmation;
        // without it the staff rows would pile up.
        gj_ll.removeAllViews();
        gj_ll.addView(designer_view);
        gj_ll.addView(housekeeper_view);
        gj_ll.addView(foreman_view);
    }

    /**
     * Takes single characters by position from the formatted string: indices 0 to 3 go to the year
     * views, 5 and 6 to the month views, and 8 and 9 to the day views, while indices 4 and 7 are
     * skipped. For a value shaped like YYYY?MM?DD, year1 gets the first Y and day2 the last D. The
     * formatted string must be at least 10 characters long, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public void setTime(String dateStr) {
        String yue_time = AppUtils.formatTimeStringtoString(dateStr);
        year1.setText(yue_time.substring(0, 1));
        year2.setText(yue_time.substring(1, 2));
        year3.setText(yue_time.substring(2, 3));
        year4.setText(yue_time.substring(3, 4));
        month1.setText(yue_time.substring(5, 6));
        month2.setText(yue_time.substring(6, 7));
        day1.setText(yue_time.substring(8, 9));
        day2.setText(yue_time.substring(9, 10));
    }
}

/*
 * Shows the client's decoration project screen: contract number, product name, site, construction
 * dates, delay days, responsible staff and a scrolling notice. fetchData asks the presenter for
 * the project, the notices and the schedule, and each reply comes back through onSuccess under a
 * tag string. The "myHome" reply starts a "backLog" request that fills the staff and site data. A
 * refresh broadcast or a pull-to-refresh asks again for the project and schedule of a given
 * project id. Click handlers read the fields onSuccess fills (projectId, myHomeBean, scheduleBeen
 * and the staff phones) to open other screens or a call popup.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.month.DateBean;
import com.beltavia.client.R;
import com.beltavia.client.customview.MarqueeTextView;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.data.myhome.HomeMessageList;
import com.beltavia.client.data.myhome.MyHomeBean;
import com.beltavia.client.data.myhome.ScheduleBean;
import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.presenter.myhome.AreadyAddProjectPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.ui.my.activity.RenovationOrderActivity;
import com.beltavia.client.ui.myHome.View.BlurringView;
import com.beltavia.client.ui.myHome.activity.AllDecorationLogActivity;
import com.beltavia.client.ui.myHome.activity.ComplaintRecordActivity;
import com.beltavia.client.ui.myHome.activity.ConfirmStartActivity;
import com.beltavia.client.ui.myHome.activity.DoEverythingInOnePowerActivity;
import com.beltavia.client.ui.myHome.activity.FeedBookAndComplaintListActivity;
import com.beltavia.client.ui.myHome.activity.MyHomeCommentActivity;
import com.beltavia.client.ui.myHome.activity.MyHomeFileActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.EvaluateV1Activity;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.utils.costomdialog.CommomDialog;
import com.beltavia.client.utils.costomdialog.MainColorPopWindow;
import com.beltavia.client.view.ViewImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class AlreadyAddedProjectFragmentV1 extends BaseMvpFragment<ViewImpl, AreadyAddProjectPresenter>
        implements ViewImpl {

    @BindView(R.id.designer_name)
    TextView designer;
    @BindView(R.id.gongchang_name)
    TextView gongchang_name;
    @BindView(R.id.quality_control)
    TextView quality_control;
    @BindView(R.id.hetonghao)
    TextView hetonghao;
    @BindView(R.id.shigong_address)
    TextView shigong_address;
    @BindView(R.id.construction_cycle)
    TextView construction_cycle;
    @BindView(R.id.construction_cycle2)
    TextView construction_cycle2;
    @BindView(R.id.blur_tv)
    TextView blur_tv;
    @BindView(R.id.blur_iv)
    ImageView blur_iv;
    @BindView(R.id.blur_rl)
    RelativeLayout blur_rl;
    @BindView(R.id.blurring_view)
    BlurringView mBlurringView;
    @BindView(R.id.myhome_guide_rl)
    RelativeLayout myhome_guide_rl;
    @BindView(R.id.guide_log_iv)
    ImageView guide_log_iv;
    @BindView(R.id.guide_log_iv_callphone)
    ImageView guide_log_iv_callphone;
    @BindView(R.id.guide_log_iv_evaluate)
    ImageView guide_log_iv_evaluate;
    @BindView(R.id.guide_log_iv_iknow)
    ImageView guide_log_iv_iknow;
    @BindView(R.id.my_home_yanqi_day)
    TextView my_home_yanqi_day;
    @BindView(R.id.yanqi_iv)
    ImageView yanqi_iv;
    @BindView(R.id.yanqi_ll)
    LinearLayout yanqi_ll;
    @BindView(R.id.already_banner)
    ImageView already_banner;
    @BindView(R.id.tv_gonggao)
    MarqueeTextView tv_gonggao;
    @BindView(R.id.added_project_view)
    View added_project_view;

    Bitmap bt;
    /**
     * Size of blur_tv, measured in init before the view is laid out.
     */
    int[] viewSize;
    /**
     * Registered on the host activity in init and unregistered in onDestroy, so the two calls must
     * stay paired.
     */
    Broadcast broadcastreceiver;
    /**
     * Shared by most click paths; each navigation overwrites it before starting the activity.
     */
    Intent intent;
    /**
     * Null until the first "myHome" reply arrives, which is why the comment, start-confirm and
     * contract clicks check it for null first.
     */
    MyHomeBean myHomeBean;
    /**
     * Filled by the "schedule" reply; the progress click opens its screen only when this list is
     * non-null and non-empty.
     */
    List<ScheduleBean> scheduleBeen;
    List<DateBean> date_lsit;
    //展示弹框
    PopupWindow window;
    /**
     * The three phone fields are cleared on every "backLog" reply and set only when a staff entry
     * with a matching label has a non-empty name. A null or empty value makes the call popup show
     * a "no phone" toast.
     */
    String shejishi_phone;
    String pingong_phone;
    String gongzhang_phone;

    /**
     * Set by the "myHome" reply or by the refresh broadcast; a broadcast without the extra sets it
     * to 0.
     */
    private int projectId;
    Bitmap bo = null;
    private String[] perms = {Manifest.permission.CALL_PHONE};
    private final int PERMS_REQUEST_CODE = 200;
    /**
     * Copied from each "myHome" reply; the contract click reads the same value from myHomeBean
     * directly.
     */
    private String judgeEprice;
    /**
     * Found in init. onSuccess and onError call finishRefresh on it so the pull-to-refresh
     * indicator stops after each reply.
     */
    private MaterialRefreshLayout materialRefreshLayout;

    /**
     * A failed request only stops the refresh indicator; the fields and views keep the values from
     * the last successful reply.
     */
    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();

    }

    /**
     * Sends each presenter reply to the branch for its tag s ("HomeMessage", "myHome", "backLog",
     * "schedule"). Every branch runs through to the shared finishRefresh at the end.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onSuccess(String s, Object object) {
        String str = "";
        // Notice texts are joined with no separator, so contents "A" and "B" show as "AB". A null
        // or empty list hides the marquee and clears its text.
        if ("HomeMessage".equals(s)) {
            List<HomeMessageList> datas = (List<HomeMessageList>) object;
            if (datas != null && datas.size() > 0) {
                for (HomeMessageList data : datas) {
                    str += data.getContent();
                }
            }
            tv_gonggao.setVisibility((datas != null && datas.size() > 0) ? View.VISIBLE : View.GONE);
            tv_gonggao.setText((datas != null && datas.size() > 0) ? str : "");
        }
        // Stores the id in the SignleBean singleton and then requests the backlog for that id. The
        // site and staff data therefore always arrive after the project reply.
        if ("myHome".equals(s)) {
            String contractNo1;
            myHomeBean = (MyHomeBean) object;
            projectId = myHomeBean.getProjectId();
            judgeEprice = myHomeBean.getJudgeEprice();
            SignleBean.getInstance().setProjectId(projectId);
            mPresenter.backLog(getActivity(), projectId);
            // An empty or null contract number shows the placeholder "暂无" instead.
            if (TextUtils.isEmpty((myHomeBean).getContractNo())) {
                contractNo1 = "暂无";
            } else {
                contractNo1 = (myHomeBean).getContractNo();
            }
            hetonghao.setText(contractNo1);

            blur_tv.setText((myHomeBean).getSpProduct().getName());

            // Points the blurring view at blur_rl and invalidates it, so the blur is redrawn over
            // the newly set product name.
            if (mBlurringView != null) {
                mBlurringView.setBlurredView(blur_rl);
                mBlurringView.invalidate();
            }

        }
        // Fills the construction site, delay, dates and staff from the backlog reply.
        if ("backLog".equals(s)) {
            BacklogBean backlogBean = (BacklogBean) object;
            // 施工地址
            String shigong_address_data = backlogBean.getProject().getName();
            if (TextUtils.isEmpty(shigong_address_data)) {
                shigong_address_data = "暂无";
            }
            shigong_address.setText(shigong_address_data);
            //延期工日
            if (backlogBean.getProject().getDelayDays() > 0) {
                my_home_yanqi_day.setText("延期工日：" + backlogBean.getProject().getDelayDays() + "个自然日");
                yanqi_iv.setVisibility(View.VISIBLE);
            } else {
                yanqi_iv.setVisibility(View.INVISIBLE);
            }

            // Keeps only the text before the first space, so "YYYY-MM-DD hh:mm" becomes
            // "YYYY-MM-DD". A null or empty value becomes the placeholder.
            String beginData = !TextUtils.isEmpty(backlogBean.getProject().getBeginDate()) ? backlogBean.getProject().getBeginDate().split(" ")[0] : "暂无";
            String endData = !TextUtils.isEmpty(backlogBean.getProject().getEndDate()) ? backlogBean.getProject().getEndDate().split(" ")[0] : "暂无";

            // A single placeholder is shown only when both dates are missing. If one date is
            // missing, the range shows the placeholder on that side, for example "暂无~" followed by
            // the end date.
            if (beginData.equals("暂无") && endData.equals("暂无")) {
                construction_cycle.setText("暂无");
                construction_cycle2.setText("");
            } else {
                construction_cycle.setText(beginData + "~");
                construction_cycle2.setText(endData);
            }
            // 负责人
            List<BacklogBean.ListBean> listBs = backlogBean.getList();
            // Names and phones are reset before the loop, so a project whose list lacks a role
            // never shows the previous project's person or phone.
            designer.setText("暂无");
            quality_control.setText("暂无");
            gongchang_name.setText("暂无");
            shejishi_phone = null;
            pingong_phone = null;
            gongzhang_phone = null;

            // Entries are matched by label. If a label appears twice, the later entry wins. An
            // entry with an empty name shows the placeholder and leaves that phone null.
            if (listBs != null && listBs.size() != 0) {
                for (BacklogBean.ListBean listBean : listBs) {
                    if ("设计管家".equals(listBean.getLabel())) {
                        if (!TextUtils.isEmpty(listBean.getName())) {
                            designer.setText(listBean.getName());
                            shejishi_phone = listBean.getPhone();
                        } else {
                            designer.setText("暂无");
                        }
                    }
                    if ("品控师".equals(listBean.getLabel())) {
                        if (!TextUtils.isEmpty(listBean.getName())) {
                            quality_control.setText(listBean.getName());
                            pingong_phone = listBean.getPhone();
                        } else {
                            quality_control.setText("暂无");
                        }
                    }
                    if ("工长".equals(listBean.getLabel())) {
                        if (!TextUtils.isEmpty(listBean.getName())) {
                            gongchang_name.setText(listBean.getName());
                            gongzhang_phone = listBean.getPhone();
                        } else {
                            gongchang_name.setText("暂无");
                        }
                    }
                }
            }
        }
        // Keeps the schedule list for the progress and start-confirm clicks and resets date_lsit
        // to an empty list.
        if (s.equals("schedule")) {
            date_lsit = new ArrayList<>();
            new ArrayList<>();
            new DateBean();
            ScheduleEntity scheduleEntity = (ScheduleEntity) object;
            scheduleBeen = scheduleEntity.getLis();
        }
        materialRefreshLayout.finishRefresh();
    }

    /**
     * 初始化界面、广播接收和下拉刷新
     *
     * @param savedInstanceState
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void init(Bundle savedInstanceState, View view) {

        // Measured here because the text view has not yet been laid out when init runs.
        viewSize = AppUtils.unDisplayViewSize(blur_tv);

        // Only the exact combination of light status bar and fullscreen layout gives a white
        // strip. Any other flag value, including those two plus any extra flag, gives a
        // translucent dark strip.
        if (getActivity().getWindow().getDecorView().getSystemUiVisibility()
                != (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)) {
            added_project_view.setBackgroundColor(Color.parseColor("#33000000"));
        } else {
            added_project_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }


        // The receiver is registered before the first fetch, so a project switch broadcast sent
        // while that fetch is running still triggers a reload.
        broadcastreceiver = new Broadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.refreshmyhome");
        getActivity().registerReceiver(broadcastreceiver, intentFilter);
        // Loads with an empty project id; the refresh and broadcast paths pass a specific id
        // instead.
        fetchData();
        //设置日历选中为空
        CalendarUtils.setDataBean(null);

        boolean guide_myhome_tag = (Boolean) SPUtils.get(getActivity(), "guide_myhome_tag", false, "forever_file");
        if (!guide_myhome_tag) {
            guide_Anim();
            SPUtils.put(getActivity(), "guide_myhome_tag", true, "forever_file");
        }


        materialRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh_myhome);
        // Load-more is stopped at once, and its listener is empty; only pull-to-refresh does
        // anything here.
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh uses the id the broadcast stored in SignleBean, not the projectId
                // field. It reloads the project and schedule but not the notices.
                mPresenter.myHome(getActivity(), SignleBean.getInstance().getMy_home_projectid());
                mPresenter.schedule(getActivity(), SignleBean.getInstance().getMy_home_projectid());

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }

            @Override
            public void onfinish() {

            }
        });
    }

    /**
     * 模糊 着色器
     *
     * @param bitmap 原图
     * @param radius 半径
     * @return 模糊后的图片
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Bitmap bitmap, float radius) {

        // Let's create an empty bitmap with the same size of the bitmap we want to blur
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);

        //创建 RenderScript
        RenderScript rs = RenderScript.create(getActivity());

        /**
         * 创建 ScriptIntrinsic
         * Create an Intrinsic Blur Object
         */
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //在Renderscript中声明所需特殊类型的内存分配，包括其大小和布局
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        // The output allocation wraps outBitmap; copyTo later writes the blurred pixels back into
        // that bitmap.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        theIntrinsic.setRadius(radius);

        //设置要模糊处理的输入
        theIntrinsic.setInput(tmpIn);

        //执行给定Allocation的Intrinsic内核
        theIntrinsic.forEach(tmpOut);

        //将分配的内容复制到预分配的位图中
        tmpOut.copyTo(outBitmap);

        // Recycling frees the source pixels at once, so the input bitmap is no longer usable when
        // this method returns.
        bitmap.recycle();
        rs.destroy();

        return outBitmap;
    }


    /**
     * 创建 Presenter
     *
     * @return
     */
    @Override
    protected AreadyAddProjectPresenter initPresenter() {
        // Builds the presenter whose myHome, backLog, getHomeMessage and schedule calls report
        // back through onSuccess or onError.
        return new AreadyAddProjectPresenter();
    }

    @Override
    protected void fetchData() {
        // The three requests are independent and may return in any order, since onSuccess handles
        // each tag on its own.
        mPresenter.myHome(getActivity(), "");
        mPresenter.getHomeMessage(getActivity());
        mPresenter.schedule(getActivity(), "");
    }

    //点击事件
    @SuppressLint("NewApi")
    @OnClick({R.id.myhome_phone, R.id.my_home_wjda, R.id.myhome_projectlist, R.id.myhome_power, R.id.yanqi_iv, R.id.yanqi_ll,
            R.id.my_home_renovation, R.id.ht_addproject, R.id.my_home_comment, R.id.my_home_qrkg, R.id.repair_addproject,
            R.id.question_addproject})
    public void onclick(View v) {
        // Handles each bound click. Project-file and project-list screens get projectId as an int
        // extra; the others get it as a String (projectId + ""), so each receiver must read the
        // matching type.
        switch (v.getId()) {
            case R.id.myhome_phone://联系电话
                showPopwindow();
                break;
            case R.id.my_home_wjda://档案
                intent = new Intent(getActivity(), MyHomeFileActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.myhome_projectlist:
                intent = new Intent(getActivity(), RenovationOrderActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("flag", "myhome");
                intent.putExtra("titleName", "我的家装修项目");
                // Opened for a result with request code 1; the extras "flag" and "titleName" tell
                // the order list it was opened from this screen.
                startActivityForResult(intent, 1);
                break;
            case R.id.myhome_power:
                //全能力
                intent = new Intent(getActivity(), DoEverythingInOnePowerActivity.class);
                startActivity(intent);
                break;
            case R.id.yanqi_iv://延期的图标点击
                // Toggles the delay explanation. When hidden it becomes visible and fades in over
                // 1000 ms. When shown, a fade-out starts and the view is set to GONE in the same
                // step.
                if (yanqi_ll.getVisibility() == View.GONE) {
                    yanqi_ll.setVisibility(View.VISIBLE);
                    AlphaAnimation aa = new AlphaAnimation(0, 1);
                    aa.setDuration(1000);
                    aa.setFillAfter(true);
                    yanqi_ll.startAnimation(aa);
                    yanqi_ll.startAnimation(aa);
                } else {
                    AlphaAnimation aa = new AlphaAnimation(1, 0);
                    aa.setDuration(1000);
                    aa.setFillAfter(true);
                    yanqi_ll.startAnimation(aa);
                    yanqi_ll.setVisibility(View.GONE);
                }
                break;
            // Tapping the delay panel itself always hides it with the same fade-out.
            case R.id.yanqi_ll://点击延期背景
                AlphaAnimation aa = new AlphaAnimation(1, 0);
                aa.setDuration(1000);
                aa.setFillAfter(true);
                yanqi_ll.startAnimation(aa);
                yanqi_ll.setVisibility(View.GONE);
                break;
            case R.id.my_home_renovation://装修进度
                // Progress opens only when the schedule has entries; otherwise a toast says the
                // project has not started. evaluateType is sent as null if the project reply has
                // not arrived yet.
                if (scheduleBeen != null && scheduleBeen.size() > 0) {
                    StatisticsManager.getInstance().onEvent(getActivity(), "event_decoration_progress");
                    intent = new Intent(getActivity(), AllDecorationLogActivity.class);
                    intent.putExtra("scheduleBeen", (Serializable) scheduleBeen);
                    intent.putExtra("evaluateType", myHomeBean != null ? myHomeBean.getEvaluateType() : null);
                    intent.putExtra("projectId", projectId + "");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "项目暂未开工", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.my_home_comment:
                if (myHomeBean == null) {
                    Toast.makeText(getActivity(), "数据异常请联系客服", Toast.LENGTH_SHORT).show();
                    break;
                }
                // An evaluateType equal to "new" opens the newer evaluation screen. Any other
                // value, including null or empty, opens the older comment screen.
                if (!TextUtils.isEmpty(myHomeBean.getEvaluateType()) && myHomeBean.getEvaluateType().equals("new")) {
                    intent = new Intent(getActivity(), EvaluateV1Activity.class);
                    intent.putExtra("projectId", projectId + "");
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyHomeCommentActivity.class);
                    intent.putExtra("projectId", projectId + "");
                    startActivity(intent);
                }
                break;
            case R.id.my_home_qrkg://确认开工
                if (myHomeBean != null) {
                    // Start confirmation opens only when confirm is exactly "Y"; otherwise a popup
                    // says the project is still being prepared.
                    if (!TextUtils.isEmpty(myHomeBean.getConfirm()) && myHomeBean.getConfirm().equals("Y")) {
                        intent = new Intent(getActivity(), ConfirmStartActivity.class);
                        intent.putExtra("scheduleBeen", (Serializable) scheduleBeen);
                        intent.putExtra("projectId", projectId + "");
                        intent.putExtra("evaluateType", myHomeBean.getEvaluateType());
                        startActivity(intent);
                    } else {
                        new MainColorPopWindow(getActivity(), "项目正在前期准备中，请您继续关注项目进度！", "", "我知道了").showPopopWindow(v);
                    }
                } else {
                    Toast.makeText(getActivity(), "数据异常请联系客服", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ht_addproject://合同信息
                StatisticsManager.getInstance().onEvent(getActivity(), "event_contract_my");
                // Needs a non-empty customer id. judgeEprice "1" opens the web contract built from
                // the customer id and quotation sn. "2" shows "no contract" text. Any other value,
                // including null, opens the other web contract page keyed by customer id alone.
                if (myHomeBean != null && !TextUtils.isEmpty(myHomeBean.getCustomerId())) {
                    if (myHomeBean.getJudgeEprice() != null && myHomeBean.getJudgeEprice().equals("1")) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", "http://erp.example:8090/dzbj/clientA/order_newA.html?/" + myHomeBean.getCustomerId() + "/" + myHomeBean.getQuotationSn());
                        intent.putExtra("isload", true);
                        intent.putExtra("noTouch", true);
                        intent.putExtra("isback", true);
                        intent.putExtra("title", "我的合同");
                        startActivity(intent);
                    } else if (myHomeBean.getJudgeEprice() != null && myHomeBean.getJudgeEprice().equals("2")) {
                        ToastUtil.showError(getActivity(), "暂无合同信息");
                    } else {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", "http://erp.example:8090/dzbj/Vssdybj.jsp?BBID=" + myHomeBean.getCustomerId());
                        intent.putExtra("isload", true);
                        intent.putExtra("noTouch", true);
                        intent.putExtra("isback", true);
                        intent.putExtra("title", "我的合同");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showError(getActivity(), "暂无合同信息");
                }
                break;
            // Feedback list is opened with type "1"; the repair record below uses type "2".
            case R.id.question_addproject:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_tjgd_myhome");
                intent = new Intent(getActivity(), FeedBookAndComplaintListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("projectId", projectId + "");
                startActivity(intent);
                break;
            case R.id.repair_addproject:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_jgbx_myhome");
                intent = new Intent(getActivity(), ComplaintRecordActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("projectId", projectId + "");
                startActivity(intent);
        }

    }

    /**
     * 拨打电话
     */
    private void showPopwindow() {
        // Builds a fresh bottom popup on each tap, with one button per staff role and a cancel
        // button. The popup is focusable, so it gets key input and is dismissed by back.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View callvie = layoutInflater.inflate(R.layout.fragment_my_home_telphone,
                null, false);
        window = new PopupWindow(callvie, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style2);
        // Anchored to the phone button's window and placed at the bottom edge with no offset.
        window.showAtLocation((View) getActivity().findViewById(R.id.myhome_phone), Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity; the dismiss listener below sets it back
        // to 1.0.
        backgroundAlpha(0.5f);//0.0-1.0
        callvie.findViewById(R.id.tv_designer).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                // The call is offered only when both a phone and a real name (not the placeholder)
                // are present. With no phone a toast is shown; with no name the tap does nothing
                // and the popup stays open.
                if (TextUtils.isEmpty(shejishi_phone)) {
                    Toast.makeText(getActivity(), "暂无设计师电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = designer.getText().toString().trim();
                if (TextUtils.isEmpty(name) || designer.getText().toString().equals("暂无")) {
                    return;
                }
                // The popup is dismissed first, which also restores the window alpha, and then the
                // confirm dialog is shown.
                window.dismiss();
                new CommomDialog(getActivity(), R.style.dialog, shejishi_phone, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so the
                            // CALL_PHONE permission is not needed for this path.
                            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shejishi_phone));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("立即拨打").setTitle("联系设计师").show();
            }
        });
        // Same checks and flow as the designer button, using the quality control name and phone.
        callvie.findViewById(R.id.tv_quality_control).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(pingong_phone)) {
                    Toast.makeText(getActivity(), "暂无品控师电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = quality_control.getText().toString().trim();
                if (TextUtils.isEmpty(name) || quality_control.getText().toString().equals("暂无")) {
                    return;
                }
                window.dismiss();
                new CommomDialog(getActivity(), R.style.dialog, pingong_phone, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pingong_phone));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("立即拨打").setTitle("联系品控师").show();
            }
        });
        // Same checks and flow again, using the foreman name and phone.
        callvie.findViewById(R.id.tv_gongchang).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(gongzhang_phone)) {
                    Toast.makeText(getActivity(), "暂无工长电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = gongchang_name.getText().toString().trim();
                if (TextUtils.isEmpty(name) || gongchang_name.getText().toString().equals("暂无")) {
                    return;
                }
                window.dismiss();
                new CommomDialog(getActivity(), R.style.dialog, gongzhang_phone, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + gongzhang_phone));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("立即拨打").setTitle("联系工长").show();

            }
        });
        callvie.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Restores full window opacity however the popup closes: a button, back, or an outside
        // tap.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init; it runs after super.onDestroy, while
        // getActivity is still expected to return the host.
        getActivity().unregisterReceiver(broadcastreceiver);
    }

    /**
     * Reloads the screen when another screen broadcasts a project switch with a "projectId" int
     * extra.
     */
    class Broadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            //切换项目后刷新我的家数据
            if (intent.getAction().equals("com.beltavia.refreshmyhome")) {
                // Stores the new id in SignleBean as a string so that later pull-to-refresh calls
                // load the same project. A missing extra becomes "0".
                SignleBean.getInstance().setMy_home_projectid(intent.getIntExtra("projectId", 0) + "");
                projectId = intent.getIntExtra("projectId", 0);
                mPresenter.myHome(getActivity(), intent.getIntExtra("projectId", 0) + "");
                mPresenter.schedule(getActivity(), intent.getIntExtra("projectId", 0) + "");
            }
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). The
     * call popup uses it to dim and restore the screen.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shows the first-run guide and hides HomeActivity's static bottom radio group while it is up.
     * The four images fade in one after another, each over 1000 ms, starting at 0, 1000, 2000 and
     * 3000 ms. Tapping the last one restores the radio group and hides the guide.
     */
    public void guide_Anim() {
        //显示引导
        myhome_guide_rl.setVisibility(View.VISIBLE);
        HomeActivity.mRadioGroup.setVisibility(View.GONE);
        AlphaAnimation guide_log_iv_callphone_aa = new AlphaAnimation(0, 1);
        guide_log_iv_callphone_aa.setDuration(1000);
        guide_log_iv_callphone_aa.setFillAfter(true);
        guide_log_iv_callphone.startAnimation(guide_log_iv_callphone_aa);
        AlphaAnimation guide_log_iv_aa = new AlphaAnimation(0, 1);
        guide_log_iv_aa.setDuration(1000);
        guide_log_iv_aa.setFillAfter(true);
        guide_log_iv_aa.setStartOffset(1000);
        guide_log_iv.startAnimation(guide_log_iv_aa);
        AlphaAnimation guide_log_iv_evaluate_aa = new AlphaAnimation(0, 1);
        guide_log_iv_evaluate_aa.setDuration(1000);
        guide_log_iv_evaluate_aa.setFillAfter(true);
        guide_log_iv_evaluate_aa.setStartOffset(2000);
        guide_log_iv_evaluate.startAnimation(guide_log_iv_evaluate_aa);
        AlphaAnimation guide_log_iv_iknow_aa = new AlphaAnimation(0, 1);
        guide_log_iv_iknow_aa.setDuration(1000);
        guide_log_iv_iknow_aa.setFillAfter(true);
        guide_log_iv_iknow_aa.setStartOffset(3000);
        guide_log_iv_iknow.startAnimation(guide_log_iv_iknow_aa);
        guide_log_iv_iknow.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                HomeActivity.mRadioGroup.setVisibility(View.VISIBLE);
                myhome_guide_rl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        // Layout inflated by the base fragment; it must contain every view id bound above and the
        // refresh_myhome layout found in init.
        return R.layout.new_framgent_already_added_project;
    }

}

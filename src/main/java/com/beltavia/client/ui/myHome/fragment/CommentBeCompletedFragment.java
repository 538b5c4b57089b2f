/*
 * Shows the evaluation screen for the person whose task was completed, and either collects a new
 * rating or displays one that already exists. On load, fetchData asks the presenter for the saved
 * evaluation. onSuccess receives the "getCProjectEvaluate" result and, when the bean is non-null,
 * initPageData switches to the read-only panel. Otherwise the form stays visible: the rating
 * listeners keep ServiceStar and WorkStar up to date and relabel the six tag toggles, and the
 * confirm click builds the request map for insertCProjectEvaluate. After that insert succeeds, the
 * evaluation is queried again. A Handler-driven runnable updates an hour/minute/second countdown
 * once per second until onDestroy removes it.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.presenter.myhome.PhotoForBacklogPresenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.EmojiFilter;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.StarUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 被结单人--评论
 */
public class CommentBeCompletedFragment extends BaseMvpFragment<ViewImpl, PhotoForBacklogPresenter> implements ViewImpl {

    /**
     * nor_view holds the input form and have_view the saved evaluation; initPageData hides the
     * first and shows the second.
     */
    @BindView(R.id.nor_evaluate)
    View nor_view;
    @BindView(R.id.have_evaluate)
    View have_view;
    /**
     * Remaining-character hint, rewritten by the TextWatcher installed in init.
     */
    @BindView(R.id.text_count_hiht)
    TextView text_count_hiht;
    @BindView(R.id.ratingbar__work_confirmStart)
    RatingBar workRatingBar;//评论星级
    @BindView(R.id.ratingbar_service_confirmStart)
    RatingBar serviceRatingBar;//服务星级
    @BindView(R.id.tv_work_star_confirmStart)
    TextView tvWorkStar;
    @BindView(R.id.tv_service_star_confirmStart)
    TextView tvServiceStar;
    @BindView(R.id.et_confirmStart)
    EditText mEditText;
    /**
     * The six tag views act as toggles: isSelected() is the only record of which tags go into
     * serviceTag on submit. The service rating listener replaces their text.
     */
    @BindView(R.id.satisfied_tv1)
    TextView satisfied_tv1;//选项1
    @BindView(R.id.satisfied_tv2)
    TextView satisfied_tv2;//选项2
    @BindView(R.id.satisfied_tv3)
    TextView satisfied_tv3;//选项3
    @BindView(R.id.satisfied_tv4)
    TextView satisfied_tv4;//选项4
    @BindView(R.id.satisfied_tv5)
    TextView satisfied_tv5;//选项5
    @BindView(R.id.satisfied_tv6)
    TextView satisfied_tv6;//选项6
    /**
     * Countdown container, hidden in init when no positive second count was passed.
     */
    @BindView(R.id.count_down_ll)
    LinearLayout count_down_ll;
    @BindView(R.id.count_down_time)
    TextView count_down_time;//倒计时时
    @BindView(R.id.count_down_branch)
    TextView count_down_branch;//倒计时分
    @BindView(R.id.count_down_second)
    TextView count_down_second;//倒计时秒
    @BindView(R.id.have_evaluate_content)
    TextView have_evaluate_content;
    @BindView(R.id.have_ratingbar_service)
    RatingBar have_ratingbar_service;//服务星级
    @BindView(R.id.have_ratingbar_work)
    RatingBar have_ratingbar_work;//评论星级
    @BindView(R.id.have_tv_service_star)
    TextView have_tv_service_star;//服务星级对应文字
    @BindView(R.id.have_tv_work_star)
    TextView have_tv_work_star;//评论星级对应文字
    @BindView(R.id.have_evaluate_date)
    TextView have_evaluate_date;//对应评论表的创建时间
    @BindView(R.id.have_evaluate_service_tag)
    TextView have_evaluate_service_tag;//对应评论表的服务标签
    @BindView(R.id.service_tag_ll)
    LinearLayout service_tag_ll;//对应评论表的服务标签
    @BindView(R.id.default_completed)
    TextView default_completed;//默认系统完成

    /**
     * Both ratings start at 3 until a rating listener fires, and are sent as satisfactionDegree
     * and recommendDegree.
     */
    int ServiceStar = 3;//服务星级
    int WorkStar = 3;//评论星级
    private String projectId;
    private int taskExecuteId;
    private String taskName;
    private int taskId;
    /**
     * Seconds left, read from the "secord" argument and decremented once per runnable tick.
     */
    private int recLen = 0;//倒计时的时间


    /**
     * Stores all arguments in a Bundle so they survive recreation; init must read them with the
     * same keys, including "secord".
     */
    public static CommentBeCompletedFragment getInstance(String projectId, int taskExecuteId, int taskId, String taskName,int second) {
        CommentBeCompletedFragment fragment = new CommentBeCompletedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putInt("taskId", taskId);
        bundle.putString("taskName", taskName);
        bundle.putInt("secord", second);
        bundle.putInt("taskExecuteId", taskExecuteId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_comment_sign_me_be;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String tag, Object obj) {
        // Tags select the branch: a query result, or the message returned after an insert.
        if ("getCProjectEvaluate".equals(tag)) {//查询评论 结果评论 或 未评论
            StarEvaluateBean bean = (StarEvaluateBean) obj;
            // With no saved evaluation the form panel stays visible.
            if (bean == null) return;
            initPageData(bean);
        } else if (tag.equals("insertCProjectEvaluate")) {
            // Querying again after the insert returns the stored evaluation, which moves the
            // screen to the read-only panel.
            ToastUtil.makeShortText(getActivity(), (String) obj);
            mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
        }

    }

    @Override
    protected PhotoForBacklogPresenter initPresenter() {
        return new PhotoForBacklogPresenter();
    }

    @Override
    protected void fetchData() {
        //查询评论
        mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // The keys here mirror getInstance; a mismatched key yields null or 0 rather than an
        // error.
        projectId = getArguments().getString("projectId");
        taskName = getArguments().getString("taskName");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        recLen = getArguments().getInt("secord");
        taskId = getArguments().getInt("taskId");
        // The first tick is scheduled a second after init, so the countdown views keep their
        // layout text until then.
        if(recLen>0){
            //倒计时监听
            handler.postDelayed(runnable, 1000);
        }else{
            count_down_ll.setVisibility(View.GONE);
        }

        ratingbarListener();//星级监听
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For 150 characters the hint reads 250 remaining; empty text or more than 400
                // shows the maximum-length hint instead.
                if(s.length()>0 && s.length()<=400) {
                    text_count_hiht.setText("(剩余" + (400 - s.length()) + "字)");
                }else{
                    text_count_hiht.setText("(最多输入400字)");
                }

            }
        });
    }

    /**
     * The six tag ids toggle selection, and the confirm id builds and submits the evaluation.
     */
    @OnClick({R.id.satisfied_tv1, R.id.satisfied_tv2, R.id.satisfied_tv3, R.id.satisfied_tv4, R.id.satisfied_tv5, R.id.satisfied_tv6, R.id.tv_confirm_complete_confirmStart})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.satisfied_tv1:
                // The colour is chosen from the state before the flip, so a tag being selected
                // turns #B4A078 and one being deselected returns to #333333.
                satisfied_tv1.setTextColor(satisfied_tv1.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv1.setSelected(!satisfied_tv1.isSelected());
                break;
            case R.id.satisfied_tv2:
                satisfied_tv2.setTextColor(satisfied_tv2.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv2.setSelected(!satisfied_tv2.isSelected());
                break;
            case R.id.satisfied_tv3:
                satisfied_tv3.setTextColor(satisfied_tv3.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv3.setSelected(!satisfied_tv3.isSelected());
                break;
            case R.id.satisfied_tv4:
                satisfied_tv4.setTextColor(satisfied_tv4.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv4.setSelected(!satisfied_tv4.isSelected());
                break;
            case R.id.satisfied_tv5:
                satisfied_tv5.setTextColor(satisfied_tv5.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv5.setSelected(!satisfied_tv5.isSelected());
                break;
            case R.id.satisfied_tv6:
                satisfied_tv6.setTextColor(satisfied_tv6.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv6.setSelected(!satisfied_tv6.isSelected());
                break;
            case R.id.tv_confirm_complete_confirmStart:
                // Joins the text of the selected tags with commas. If none is selected the result
                // is an empty string.
                String serviceTag = "";
                serviceTag += satisfied_tv1.isSelected() ? satisfied_tv1.getText().toString() + "," : "";
                serviceTag += satisfied_tv2.isSelected() ? satisfied_tv2.getText().toString() + "," : "";
                serviceTag += satisfied_tv3.isSelected() ? satisfied_tv3.getText().toString() + "," : "";
                serviceTag += satisfied_tv4.isSelected() ? satisfied_tv4.getText().toString() + "," : "";
                serviceTag += satisfied_tv5.isSelected() ? satisfied_tv5.getText().toString() + "," : "";
                serviceTag += satisfied_tv6.isSelected() ? satisfied_tv6.getText().toString() + "," : "";
                // With tags 1 and 3 selected the string is "A,C,", and trimming gives "A,C".
                if (serviceTag.endsWith(",")) {
                    serviceTag = serviceTag.substring(0, serviceTag.length() - 1);
                }
                // Submission is refused when the text is over 400 characters, which matches the
                // limit shown by the hint.
                if(mEditText.getText().length()>400){
                    Toast.makeText(getActivity(),"文字长度超出限制",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Request body for insertCProjectEvaluate. Star values come from the
                // listener-maintained fields, not read from the bars.
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", projectId);
                map.put("taskExecuteId", taskExecuteId);
                map.put("taskId",taskId);
                map.put("satisfactionDegree", ServiceStar);//服务满意度
                map.put("taskName", taskName);
                map.put("recommendDegree", WorkStar);//服务推荐度
                map.put("serviceTag", serviceTag);
                // Emoji are stripped from the suggestion text before it is sent.
                map.put("suggest", EmojiFilter.filterEmoji(mEditText.getText().toString()));//建议
                L.e(TAG,map.toString());
                mPresenter.insertCProjectEvaluate(getActivity(), map);
                break;
        }
    }


    //五星评论的监听
    private void ratingbarListener() {
        //服务星级监听
        serviceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Rounds partial stars up, so 3.5 becomes 4. Writing the whole value back keeps
                // the bar and ServiceStar in agreement.
                rating = (float) Math.ceil(rating);   //星级向上取整
                ratingBar.setRating(rating);
                int star = (int) rating;
                ServiceStar = (int) rating;
                // Every tag is deselected whenever the rating changes, because the labels may
                // change below; a selection made under the old labels would otherwise be submitted
                // with the new text.
                satisfied_tv1.setTextColor(Color.parseColor("#333333"));
                satisfied_tv1.setSelected(false);
                satisfied_tv2.setTextColor(Color.parseColor("#333333"));
                satisfied_tv2.setSelected(false);
                satisfied_tv3.setTextColor(Color.parseColor("#333333"));
                satisfied_tv3.setSelected(false);
                satisfied_tv4.setTextColor(Color.parseColor("#333333"));
                satisfied_tv4.setSelected(false);
                satisfied_tv5.setTextColor(Color.parseColor("#333333"));
                satisfied_tv5.setSelected(false);
                satisfied_tv6.setTextColor(Color.parseColor("#333333"));
                satisfied_tv6.setSelected(false);
                //根据星级展示tag
                if (star < 4) {
                    satisfied_tv1.setText("不负责任");
                    satisfied_tv2.setText("脏乱差");
                    satisfied_tv3.setText("不专业");
                    satisfied_tv4.setText("干活拖拉");
                    satisfied_tv5.setText("态度差");
                    satisfied_tv6.setText("无沟通");
                } else {
                    satisfied_tv1.setText("服务专业");
                    satisfied_tv2.setText("超越期望");
                    satisfied_tv3.setText("棒棒哒");
                    satisfied_tv4.setText("态度好");
                    satisfied_tv5.setText("文明施工");
                    satisfied_tv6.setText("施工质量");
                }
                tvServiceStar.setText(StarUtils.getStringByint(star));
            }
        });

        //评论星级监听
        workRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same rounding as the service bar; this bar only updates WorkStar and its label.
                rating = (float) Math.ceil(rating);   //星级向上取整
                ratingBar.setRating(rating);
                int star = (int) rating;
                WorkStar = (int) rating;
                tvWorkStar.setText(StarUtils.getStringByint(star));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazy load fetches the evaluation again.
        fetchData();
    }

    /**
     * Fills the read-only panel from a saved evaluation and hides the input form.
     */
    private void initPageData(StarEvaluateBean bean) {
        nor_view.setVisibility(View.GONE);
        have_view.setVisibility(View.VISIBLE);
        have_evaluate_date.setText(bean.getCreateDate());
        // Stored tags are comma-separated; replacing commas with spaces gives, for example, "A,C"
        // → "A C". The tag row is hidden when there are none.
        if (bean.getServiceTag() != null && !TextUtils.isEmpty(bean.getServiceTag())) {
            String s = bean.getServiceTag().replace(",", " ");
            have_evaluate_service_tag.setText(s);
            service_tag_ll.setVisibility(View.VISIBLE);
        } else {
            service_tag_ll.setVisibility(View.GONE);
        }
        //显示 默认系统完成
        if(!TextUtils.isEmpty(bean.getIsAuto())&& bean.getIsAuto().equals("Y")){
            default_completed.setVisibility(View.VISIBLE);
        }else{
            default_completed.setVisibility(View.GONE);
        }
        // Both degrees must be numeric strings. The float form sets the bars and the integer form
        // picks the label text.
        have_ratingbar_service.setRating(Float.parseFloat(bean.getSatisfactionDegree()));
        have_ratingbar_work.setRating(Float.parseFloat(bean.getRecommendDegree()));
        have_tv_service_star.setText(StarUtils.getStringByint(Integer.parseInt(bean.getSatisfactionDegree())));
        have_tv_work_star.setText(StarUtils.getStringByint(Integer.parseInt(bean.getRecommendDegree())));
        // Consuming touches makes the saved ratings display-only.
        have_ratingbar_service.setOnTouchListener(onTouchListener);
        have_ratingbar_work.setOnTouchListener(onTouchListener);
        // Guards the suggestion assignment so a NullPointerException there only logs and leaves
        // the rest of the panel filled.
        try {
            have_evaluate_content.setText(TextUtils.isEmpty(bean.getSuggest()) ? "" : bean.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch event, so the bar never changes its rating.
            return true;
        }
    };

    //倒计时
    Handler handler = new Handler();
    /**
     * Each tick decrements recLen, formats it with AppUtils, and cuts the text at the 时, 分 and 秒
     * markers into hour, minute and second parts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen-- ;
            String s = AppUtils.secToTimeNorday(recLen);
            // Hours are the text before 时, minutes lie between 时 and the last 分, and seconds lie
            // between 分 and 秒.
            String substring = s.substring(0, s.indexOf("时"));
            String substring1 = s.substring(s.indexOf("时") + 1, s.lastIndexOf("分"));
            String substring2 = s.substring(s.indexOf("分") + 1, s.indexOf("秒"));
            count_down_branch.setText(substring1);
            count_down_second.setText(substring2);
            count_down_time.setText(substring);
            // Reschedules itself every second with no stop condition, so onDestroy has to remove
            // it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Removing pending callbacks stops the countdown from touching views after the
            // fragment is destroyed.
            handler.removeCallbacks(runnable);
        }
    }
}

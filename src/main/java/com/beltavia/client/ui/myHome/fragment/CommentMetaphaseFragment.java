/*
 * Shows a form where the user rates a task's service and work with two star bars, toggles six
 * service tags and writes a suggestion of up to 400 characters. The confirm button sends these
 * through PhotoForBacklogPresenter.insertCProjectEvaluate. getInstance packs the ids and a
 * countdown length into the arguments, and init reads them back and starts the countdown.
 * fetchData, run from lazyLoad and again after a successful insert, asks for the saved evaluation.
 * onSuccess routes each reply by method name, and a non-null evaluation hides the form and shows a
 * read-only summary. A Handler ticks the countdown once a second until onDestroy removes it.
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
 * @Describe 给咱们公司评价
 */
public class CommentMetaphaseFragment extends BaseMvpFragment<ViewImpl, PhotoForBacklogPresenter>
        implements ViewImpl {
    @BindView(R.id.et_confirmStart)
    EditText mEditText;
    @BindView(R.id.ratingbar_service_confirmStart)
    RatingBar serviceRatingBar;
    @BindView(R.id.ratingbar__work_confirmStart)
    RatingBar workRatingBar;
    @BindView(R.id.text_count_hiht)
    TextView text_count_hiht;
    @BindView(R.id.tv_service_star_confirmStart)
    TextView tvServiceStar;
    @BindView(R.id.tv_work_star_confirmStart)
    TextView tvWorkStar;

    @BindView(R.id.count_down_branch)
    TextView count_down_branch;
    @BindView(R.id.count_down_time)
    TextView count_down_time;
    @BindView(R.id.count_down_second)
    TextView count_down_second;

    @BindView(R.id.count_down_ll)
    LinearLayout count_down_ll;

    @BindView(R.id.nor_evaluate)
    View nor_view;//未评价view

    @BindView(R.id.have_evaluate)
    View have_view;//已经评价view
    @BindView(R.id.have_ratingbar_service)
    RatingBar have_ratingbar_service;//服务打星
    @BindView(R.id.have_tv_service_star)
    TextView have_tv_service_star;
    @BindView(R.id.have_ratingbar_work)
    RatingBar have_ratingbar_work;//工作推荐度
    @BindView(R.id.have_tv_work_star)
    TextView have_tv_work_star;
    @BindView(R.id.have_evaluate_content)
    TextView have_evaluate_content;//评价内容
    @BindView(R.id.have_evaluate_date)
    TextView have_evaluate_date;//评价日期
    @BindView(R.id.have_evaluate_service_tag)
    TextView have_evaluate_service_tag;//评价服务标签

    @BindView(R.id.default_completed)
    TextView default_completed;//默认完成

    @BindView(R.id.service_tag_ll)
    LinearLayout service_tag_ll;

    /**
     * One handler serves the six tag views and the confirm button. A tag click picks its new text
     * color from the state it has before the toggle, so an unselected tag gets the selected color
     * and then becomes selected.
     */
    @OnClick({R.id.tv_confirm_complete_confirmStart, R.id.satisfied_tv1, R.id.satisfied_tv2,
            R.id.satisfied_tv3, R.id.satisfied_tv4, R.id.satisfied_tv5, R.id.satisfied_tv6})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.satisfied_tv1:
                satisfied_tv1.setTextColor(satisfied_tv1.isSelected() ? Color.parseColor("#333333")
                        : Color.parseColor("#B4A078"));
                satisfied_tv1.setSelected(!satisfied_tv1.isSelected());
                break;
            case R.id.satisfied_tv2:
                satisfied_tv2.setTextColor(satisfied_tv2.isSelected() ? Color.parseColor("#333333")
                        : Color.parseColor("#B4A078"));
                satisfied_tv2.setSelected(!satisfied_tv2.isSelected());
                break;
            case R.id.satisfied_tv3:
                satisfied_tv3.setTextColor(satisfied_tv3.isSelected() ? Color.parseColor("#333333")
                        : Color.parseColor("#B4A078"));
                satisfied_tv3.setSelected(!satisfied_tv3.isSelected());
                break;
            case R.id.satisfied_tv4:
                satisfied_tv4.setTextColor(satisfied_tv4.isSelected() ? Color.parseColor("#333333")
                        : Color.parseColor("#B4A078"));
                satisfied_tv4.setSelected(!satisfied_tv4.isSelected());
                break;
            case R.id.satisfied_tv5:
                satisfied_tv5.setTextColor(satisfied_tv5.isSelected() ? Color.parseColor("#333333")
                        : Color.parseColor("#B4A078"));
                satisfied_tv5.setSelected(!satisfied_tv5.isSelected());
                break;
            case R.id.satisfied_tv6:
                satisfied_tv6.setTextColor(satisfied_tv6.isSelected() ? Color.parseColor("#333333")
                        : Color.parseColor("#B4A078"));
                satisfied_tv6.setSelected(!satisfied_tv6.isSelected());
                break;


            // The selected tags are joined in order from tv1 to tv6, each followed by a comma. If
            // tv1 and tv3 are selected this builds "A,C,", which the trim below turns into "A,C".
            // With nothing selected the result is the empty string.
            case R.id.tv_confirm_complete_confirmStart:
                String strSatisfiedTv =
                        "" + (satisfied_tv1.isSelected() ? satisfied_tv1.getText().toString() + "," : "")
                                + (satisfied_tv2.isSelected() ? satisfied_tv2.getText().toString() + "," : "")
                                + (satisfied_tv3.isSelected() ? satisfied_tv3.getText().toString() + "," : "")
                                + (satisfied_tv4.isSelected() ? satisfied_tv4.getText().toString() + "," : "")
                                + (satisfied_tv5.isSelected() ? satisfied_tv5.getText().toString() + "," : "")
                                + (satisfied_tv6.isSelected() ? satisfied_tv6.getText().toString() + "," : "");
                if (strSatisfiedTv.endsWith(",")) {
                    strSatisfiedTv = strSatisfiedTv.substring(0, strSatisfiedTv.length() - 1);
                }

                // The limit is the same 400 that the counter in afterTextChanged uses. Too long a
                // text shows a toast and returns before any parameters are built, so nothing is
                // sent.
                if (mEditText.getText().length() > 400) {
                    Toast.makeText(getActivity(), "文字长度超出限制", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The star values come from the rating listeners, or the default of 3 if the user
                // never touched a bar. The text is passed through EmojiFilter.filterEmoji before
                // it goes out. The reply arrives in onSuccess under "insertCProjectEvaluate".
                Map<String, Object> params = new HashMap<>();
                params.put("projectId", projectId);
                params.put("taskExecuteId", taskExecuteId);
                params.put("taskId", taskId);
                params.put("satisfactionDegree", ServiceStar);
                params.put("taskName", taskName);
                params.put("recommendDegree", WorkStar);
                params.put("serviceTag", strSatisfiedTv);
                params.put("suggest", EmojiFilter.filterEmoji(mEditText.getText().toString()));
                L.e(TAG, params.toString());
                mPresenter.insertCProjectEvaluate(getActivity(), params);
                break;
        }
    }

    /**
     * These hold the ratings that are submitted. Only the rating listeners change them, and always
     * to whole numbers.
     */
    int ServiceStar = 3;
    int WorkStar = 3;

    /**
     * The Bundle keys must match the ones init reads. "secord" becomes recLen, the number of
     * one-second ticks the countdown runs.
     */
    public static CommentMetaphaseFragment getInstance(String projectId, int taskExecuteId, int taskId, String taskName, int secord) {
        CommentMetaphaseFragment commentMetaphaseFragment = new CommentMetaphaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putInt("taskExecuteId", taskExecuteId);
        bundle.putInt("taskId", taskId);
        bundle.putInt("secord", secord);
        bundle.putString("taskName", taskName);
        commentMetaphaseFragment.setArguments(bundle);
        return commentMetaphaseFragment;
    }

    @Override
    public void onError() {

    }

    /**
     * A null evaluation returns early and leaves the entry form showing. After an insert, the
     * returned string is shown as a toast and the evaluation is fetched again, so the saved result
     * replaces the form.
     */
    @Override
    public void onSuccess(String method, Object data) {
        if ("getCProjectEvaluate".equals(method)) {
            StarEvaluateBean rdf = (StarEvaluateBean) data;
            if (rdf == null) return;
            initPageData(rdf);
        } else if (method.equals("insertCProjectEvaluate")) {
            ToastUtil.makeShortText(getActivity(), (String) data);
            mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
        }
    }

    @Override
    protected PhotoForBacklogPresenter initPresenter() {
        return new PhotoForBacklogPresenter();
    }

    /**
     * This relies on projectId and taskExecuteId, which init reads from the arguments.
     */
    @Override
    protected void fetchData() {
        mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_comment_sign_me_be;
    }

    /**
     * Returning true consumes every touch. initPageData attaches this to the read-only rating bars
     * so the shown stars can't be changed.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    private int taskExecuteId;
    private int taskId;
    private String projectId;
    private String taskName;

    /**
     * A positive "secord" starts the countdown, while zero or less hides the whole countdown row.
     */
    @Override
    protected void init(Bundle bundle, View view) {
        projectId = getArguments().getString("projectId");
        taskName = getArguments().getString("taskName");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        taskId = getArguments().getInt("taskId");
        recLen = getArguments().getInt("secord");
        // The first tick is posted a second later and decrements before it formats. With secord
        // 90, the first value shown is 89 seconds, after one second.
        if (recLen > 0) {
            handler.postDelayed(runnable, 1000);
        } else {
            count_down_ll.setVisibility(View.GONE);
        }

        ratingbarListener();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The counter shows how many characters are left, so 150 characters gives 250. An
            // empty field or more than 400 characters shows the fixed maximum hint instead.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && s.length() <= 400) {
                    text_count_hiht.setText("(剩余" + (400 - s.length()) + "字)");
                } else {
                    text_count_hiht.setText("(最多输入400字)");
                }
            }
        });

    }

    @BindView(R.id.satisfied_tv1)
    TextView satisfied_tv1;

    @BindView(R.id.satisfied_tv2)
    TextView satisfied_tv2;

    @BindView(R.id.satisfied_tv3)
    TextView satisfied_tv3;

    @BindView(R.id.satisfied_tv4)
    TextView satisfied_tv4;

    @BindView(R.id.satisfied_tv5)
    TextView satisfied_tv5;

    @BindView(R.id.satisfied_tv6)
    TextView satisfied_tv6;


    /**
     * 4星及以上：1:服务专业 2.超越期望 3:棒棒哒 4：态度好 5：文明施工 6：施工质量
     * 小于4星：1:不负责任，2:脏乱差，3:不专业 4:干活拖拉 5：态度差 6:无沟通
     */
    private void ratingbarListener() {
        // Ratings are rounded up to whole stars, so 2.5 becomes 3. Calling setRating fires this
        // listener again with 3, and rounding 3 up leaves it unchanged. Every tag is cleared
        // because the six labels are rewritten for the new rating band. A selection kept from
        // before would otherwise point at a different label.
        serviceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                float star = (float) Math.ceil(rating);
                ratingBar.setRating(star);
                ServiceStar = (int) star;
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
                // A rating of 3 or less shows the negative labels, and 4 or 5 shows the positive
                // ones, as the method's comment lists.
                if (ServiceStar < 4) {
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

                tvServiceStar.setText(StarUtils.getStringByint(ServiceStar));
            }
        });
        // The work bar rounds up the same way but has no tags tied to it.
        workRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                float star = (float) Math.ceil(rating);
                ratingBar.setRating(star);
                WorkStar = (int) star;
                tvWorkStar.setText(StarUtils.getStringByint(WorkStar));
            }
        });
    }

    /**
     * The saved evaluation is requested each time the base class triggers its lazy load.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData();
    }

    /**
     * Tags are stored comma-separated and shown space-separated, so "A,B" is displayed as "A B".
     * An empty tag string hides the tag row. An isAuto of "Y" shows the default-completed label.
     * Both degree strings must hold whole numbers, because Integer.parseInt is applied to them as
     * well as Float.parseFloat.
     */
    private void initPageData(StarEvaluateBean bean) {
        nor_view.setVisibility(View.GONE);
        have_view.setVisibility(View.VISIBLE);
        have_evaluate_date.setText(bean.getCreateDate());
        if (bean.getServiceTag() != null && !TextUtils.isEmpty(bean.getServiceTag())) {
            String serviceTag = bean.getServiceTag().replace(",", " ");
            have_evaluate_service_tag.setText(serviceTag);
            service_tag_ll.setVisibility(View.VISIBLE);
        } else {
            service_tag_ll.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getIsAuto()) && bean.getIsAuto().equals("Y")) {//默认完成
            default_completed.setVisibility(View.VISIBLE);
        } else {
            default_completed.setVisibility(View.GONE);
        }
        have_ratingbar_service.setRating(Float.parseFloat(bean.getSatisfactionDegree()));
        have_ratingbar_work.setRating(Float.parseFloat(bean.getRecommendDegree()));
        have_tv_service_star.setText(StarUtils.getStringByint(Integer.parseInt(bean.getSatisfactionDegree())));
        have_tv_work_star.setText(StarUtils.getStringByint(Integer.parseInt(bean.getRecommendDegree())));
        have_ratingbar_service.setOnTouchListener(onTouchListener);
        have_ratingbar_work.setOnTouchListener(onTouchListener);
        try {
            have_evaluate_content.setText(TextUtils.isEmpty(bean.getSuggest()) ? "" : bean.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the seconds left. It is set from "secord" in init and decremented once per tick.
     */
    private int recLen = 0;

    /**
     * Handler() with no argument is bound to the looper of the thread that creates the fragment,
     * so the runnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Each tick decrements recLen and formats it with AppUtils.secToTimeNorday. The text is cut at
     * the 时, 分 and 秒 markers into hours, minutes and seconds, and the formatted string must
     * contain those markers or substring throws. count_down_time gets the hours and
     * count_down_branch gets the minutes. The runnable then posts itself again for one second
     * later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            String time = AppUtils.secToTimeNorday(recLen);
            String s = time.substring(0, time.indexOf("时"));
            String s1 = time.substring(time.indexOf("时") + 1, time.lastIndexOf("分"));
            String s2 = time.substring(time.indexOf("分") + 1, time.indexOf("秒"));
            count_down_branch.setText(s1);
            count_down_second.setText(s2);
            count_down_time.setText(s);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Removing the pending runnable ends the self-reposting loop, so no tick touches views after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) handler.removeCallbacks(runnable);
    }
}

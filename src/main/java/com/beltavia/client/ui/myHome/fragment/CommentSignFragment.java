/*
 * Shows a two-part evaluation screen for a project task: a form where the user picks service and
 * work star ratings, toggles six preset tags and types up to 400 characters, and a read-only view
 * of an evaluation already stored. Arguments written by getInstance are read back in init, which
 * also starts a per-second countdown when a positive seconds value was passed. fetchData asks the
 * presenter for the stored evaluation, and onSuccess fills the read-only view through
 * initPageData. Submitting the form sends a map to the presenter, and its success reply triggers
 * the same fetch, so the screen flips to the saved result.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.beltavia.client.presenter.myhome.BackLogPresenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.EmojiFilter;
import com.beltavia.client.utils.StarUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view as well as its owner: initPresenter supplies the BackLogPresenter,
 * and replies come back through onSuccess, keyed by request name, or through onError.
 */
public class CommentSignFragment extends BaseMvpFragment<ViewImpl, BackLogPresenter> implements ViewImpl {

    /**
     * Star counts sent on submit; they start at 3 and change only when the matching rating bar's
     * listener fires, so an untouched bar submits 3.
     */
    int ServiceStar = 3;
    int WorkStar = 3;

    private String projectId;
    private int taskId;
    private String taskName;
    private int taskExecuteId;

    /**
     * Packs every argument into the Bundle that init reads back by key; secord becomes the
     * countdown length in seconds, and taskExecuteId comes before taskId in the parameter list.
     */
    public static CommentSignFragment getInstance(String projectId, int taskExecuteId, int taskId, String taskName, int secord) {
        CommentSignFragment commentSignFragment = new CommentSignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putInt("taskId", taskId);
        bundle.putString("taskName", taskName);
        bundle.putInt("secord", secord);
        bundle.putInt("taskExecuteId", taskExecuteId);
        commentSignFragment.setArguments(bundle);
        return commentSignFragment;
    }

    @Override
    public void onSuccess(String requestCode, Object object) {

        // A null evaluation returns early and leaves the form as laid out; any other result
        // switches the screen to the read-only view.
        if ("getCProjectEvaluate".equals(requestCode)) {
            StarEvaluateBean starEvaluateBean = (StarEvaluateBean) object;
            if (null == starEvaluateBean) {
                return;
            }
            initPageData(starEvaluateBean);
        } else if (requestCode.equals("insertCProjectEvaluate")) {
            ToastUtil.makeShortText(getActivity(), (String) object);
            mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
        }

    }

    @Override
    protected BackLogPresenter initPresenter() {
        return new BackLogPresenter();
    }

    @Override
    public void onError() {

    }

    @Override
    protected void lazyLoad() {
        // Runs the base lazy-load step first, then requests the stored evaluation.
        super.lazyLoad();
        fetchData();
    }

    @Override
    protected void fetchData() {
        mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
    }

    /**
     * Countdown row and its three text parts, which runnable rewrites on every tick.
     */
    @BindView(R.id.count_down_ll)
    LinearLayout count_down_ll;
    @BindView(R.id.count_down_time)
    TextView count_down_time;
    @BindView(R.id.count_down_second)
    TextView count_down_second;
    @BindView(R.id.count_down_branch)
    TextView count_down_branch;

    /**
     * have_view and nor_view are the read-only and form halves; initPageData hides nor_view and
     * shows have_view.
     */
    @BindView(R.id.have_evaluate)
    View have_view;

    @BindView(R.id.nor_evaluate)
    View nor_view;

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {

        // Relies on the Bundle written by getInstance; getArguments returns null for a fragment
        // created without arguments.
        Bundle bundle = getArguments();
        projectId = bundle.getString("projectId");
        taskName = bundle.getString("taskName");
        taskExecuteId = bundle.getInt("taskExecuteId");
        recLen = bundle.getInt("secord");
        taskId = bundle.getInt("taskId");
        // A positive seconds value posts the first tick one second out; zero or a negative value
        // hides the countdown row entirely.
        if (recLen > 0) {
            handler.postDelayed(runnable, 1000);
        } else {
            count_down_ll.setVisibility(View.GONE);
        }
        /**
         * 服务评价的五星评价评价
         */
        ratingbarListener();

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the characters left, e.g. 150 typed characters display a remaining count
                // of 250; an empty box or more than 400 characters falls back to the
                // maximum-length hint.
                if (editable.length() > 0 && editable.length() <= 400) {
                    text_count_hiht.setText("(剩余" + (400 - editable.length()) + "字)");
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

    @BindView(com.beltavia.client.R.id.ratingbar_service_confirmStart)
    RatingBar serviceRatingBar;

    @BindView(com.beltavia.client.R.id.tv_service_star_confirmStart)
    TextView tvServiceStar;

    @BindView(com.beltavia.client.R.id.ratingbar__work_confirmStart)
    RatingBar workRatingBar;

    @BindView(com.beltavia.client.R.id.tv_work_star_confirmStart)
    TextView tvWorkStar;

    @BindView(com.beltavia.client.R.id.et_confirmStart)
    EditText mEditText;

    @BindView(R.id.text_count_hiht)
    TextView text_count_hiht;

    @OnClick({com.beltavia.client.R.id.tv_confirm_complete_confirmStart, com.beltavia.client.R.id.satisfied_tv1, com.beltavia.client.R.id.satisfied_tv2,
            com.beltavia.client.R.id.satisfied_tv3, com.beltavia.client.R.id.satisfied_tv4, com.beltavia.client.R.id.satisfied_tv5, com.beltavia.client.R.id.satisfied_tv6})
    public void onclick(View v) {
        switch (v.getId()) {
            case com.beltavia.client.R.id.tv_confirm_complete_confirmStart:
                // Joins the text of every selected tag with commas in tv1 to tv6 order, e.g. tv2
                // and tv5 selected give "label2,label5" once the trailing comma is dropped; with
                // none selected the tag stays an empty string.
                String tag = "";
                tag += satisfied_tv1.isSelected() ? satisfied_tv1.getText().toString() + "," : "";
                tag += satisfied_tv2.isSelected() ? satisfied_tv2.getText().toString() + "," : "";
                tag += satisfied_tv3.isSelected() ? satisfied_tv3.getText().toString() + "," : "";
                tag += satisfied_tv4.isSelected() ? satisfied_tv4.getText().toString() + "," : "";
                tag += satisfied_tv5.isSelected() ? satisfied_tv5.getText().toString() + "," : "";
                tag += satisfied_tv6.isSelected() ? satisfied_tv6.getText().toString() + "," : "";
                if (tag.endsWith(",")) {
                    tag = tag.substring(0, tag.length() - 1);
                }
                // The text watcher only warns about length, so the 400-character limit is enforced
                // here, before any request is built.
                if (mEditText.getText().length() > 400) {
                    Toast.makeText(getActivity(), "文字长度超出限制", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", projectId);
                map.put("taskExecuteId", taskExecuteId);
                map.put("taskId", taskId);
                // Both star counts come from the values stored by the rating listeners, not from
                // reading the bars at this point.
                map.put("satisfactionDegree", ServiceStar);
                map.put("taskName", taskName);
                map.put("recommendDegree", WorkStar);
                map.put("serviceTag", tag);
                map.put("suggest", EmojiFilter.filterEmoji(mEditText.getText().toString()));
                mPresenter.insertCProjectEvaluate(getActivity(), map);
                break;
            // Each tag toggles, with the color chosen from the state before the flip: selecting
            // sets #B4A078 and deselecting restores #333333, while isSelected is what submission
            // reads.
            case com.beltavia.client.R.id.satisfied_tv1:
                satisfied_tv1.setTextColor(satisfied_tv1.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv1.setSelected(!satisfied_tv1.isSelected());
                break;
            case com.beltavia.client.R.id.satisfied_tv2:
                satisfied_tv2.setTextColor(satisfied_tv2.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv2.setSelected(!satisfied_tv2.isSelected());
                break;
            case com.beltavia.client.R.id.satisfied_tv3:
                satisfied_tv3.setTextColor(satisfied_tv3.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv3.setSelected(!satisfied_tv3.isSelected());
                break;
            case com.beltavia.client.R.id.satisfied_tv4:
                satisfied_tv4.setTextColor(satisfied_tv4.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv4.setSelected(!satisfied_tv4.isSelected());
                break;
            case com.beltavia.client.R.id.satisfied_tv5:
                satisfied_tv5.setTextColor(satisfied_tv5.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv5.setSelected(!satisfied_tv5.isSelected());
                break;
            case com.beltavia.client.R.id.satisfied_tv6:
                satisfied_tv6.setTextColor(satisfied_tv6.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#B4A078"));
                satisfied_tv6.setSelected(!satisfied_tv6.isSelected());
                break;
        }
    }

    /**
     * Returns an empty replacement, rejecting the whole inserted chunk, when any character in it
     * falls in the listed ranges; returning null keeps the input unchanged, per the InputFilter
     * contract.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Installs listeners on both editable rating bars; each rounds the rating up to a whole star
     * and stores it in ServiceStar or WorkStar for submission.
     */
    private void ratingbarListener() {

        serviceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Rounding up snaps partial input to whole stars, e.g. 2.5 becomes 3, and the bar
                // is set back to that value so the display and the stored count agree.
                float rat = (float) Math.ceil(rating);
                ratingBar.setRating(rat);

                int storeNum = (int) rat;
                ServiceStar = storeNum;
                // All six tags are cleared on every service-rating change because their labels are
                // swapped below; a previous selection would otherwise carry over to a label with a
                // different meaning.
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
                // Ratings below 4 stars give the six tags complaint labels; 4 or 5 stars give them
                // praise labels.
                if (storeNum < 4) {//差评显示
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
                tvServiceStar.setText(StarUtils.getStringByint(storeNum));
            }
        });

        workRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same whole-star rounding as the service bar, but a work rating change leaves the
                // tags untouched.
                float rat = (float) Math.ceil(rating);
                ratingBar.setRating(rat);
                int storeNum = (int) rat;
                WorkStar = storeNum;
                tvWorkStar.setText(StarUtils.getStringByint(storeNum));
            }
        });

    }

    @BindView(R.id.default_completed)
    TextView default_completed;
    /**
     * Switches from the form to the read-only view and fills it from the stored evaluation.
     */
    private void initPageData(StarEvaluateBean starEvaluateBean) {

        nor_view.setVisibility(View.GONE);
        have_view.setVisibility(View.VISIBLE);

        have_evaluate_date.setText(starEvaluateBean.getCreateDate());

        if (starEvaluateBean.getServiceTag() != null && !TextUtils.isEmpty(starEvaluateBean.getServiceTag())) {
            // Stored tags are comma-joined as they were submitted, so commas become spaces for
            // display; a null or empty tag string hides the tag row instead.
            String have_evaluate_service_tag_detail = starEvaluateBean.getServiceTag().replace(",", " ");
            have_evaluate_service_tag.setText(have_evaluate_service_tag_detail);
            service_tag_ll.setVisibility(View.VISIBLE);
        } else {
            service_tag_ll.setVisibility(View.GONE);
        }
        Log.e("CommentSignFragment", "initPageData(CommentSignFragment.java:345)starEvaluateBean.getIsAuto()="+starEvaluateBean.getIsAuto());
        // The completion note appears only when isAuto is exactly "Y"; null, empty or any other
        // value hides it.
        if(!TextUtils.isEmpty(starEvaluateBean.getIsAuto()) && starEvaluateBean.getIsAuto().equals("Y")){
            default_completed.setVisibility(View.VISIBLE);
        }else{
            default_completed.setVisibility(View.GONE);
        }

        // Degrees arrive as strings and are parsed twice, as floats for the bars and as ints for
        // the star text.
        have_ratingbar_service.setRating(Float.parseFloat(starEvaluateBean.getSatisfactionDegree()));
        have_ratingbar_work.setRating(Float.parseFloat(starEvaluateBean.getRecommendDegree()));

        have_tv_service_star.setText(StarUtils.getStringByint(Integer.parseInt(starEvaluateBean.getSatisfactionDegree())));
        have_tv_work_star.setText(StarUtils.getStringByint(Integer.parseInt(starEvaluateBean.getRecommendDegree())));

        // The shared touch listener consumes every touch, so these display bars cannot be changed
        // by the user.
        have_ratingbar_service.setOnTouchListener(onTouchListener);
        have_ratingbar_work.setOnTouchListener(onTouchListener);

        try {
            // An empty or null suggestion is shown as an empty string.
            have_evaluate_content.setText(TextUtils.isEmpty(starEvaluateBean.getSuggest()) ? "" : starEvaluateBean.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    /**
     * Seconds left in the countdown, set from the secord argument and decremented by runnable on
     * each tick.
     */
    private int recLen = 0;

    @BindView(com.beltavia.client.R.id.have_ratingbar_service
            )
    RatingBar have_ratingbar_service;
    @BindView(com.beltavia.client.R.id.have_ratingbar_work)
    RatingBar have_ratingbar_work;
    @BindView(com.beltavia.client.R.id.have_tv_service_star)
    TextView have_tv_service_star;
    @BindView(com.beltavia.client.R.id.have_tv_work_star)
    TextView have_tv_work_star;

    @BindView(R.id.have_evaluate_service_tag)
    TextView have_evaluate_service_tag;

    @BindView(R.id.service_tag_ll)
    LinearLayout service_tag_ll;


    @BindView(R.id.have_evaluate_content)
    TextView have_evaluate_content;
    @BindView(R.id.have_evaluate_date)
    TextView have_evaluate_date;

    /**
     * Returns true for every event, which consumes the touch before the RatingBar can react to it.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
    /**
     * Created during field initialization, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first, then splits the formatted text at the first 时, 分 and 秒
            // markers: text before 时 goes to count_down_time, text between 时 and 分 to
            // count_down_branch, and text between 分 and 秒 to count_down_second.
            recLen--;
            String SecondToTime = AppUtils.secToTimeNorday(recLen);
            String time = SecondToTime.substring(0, SecondToTime.indexOf("时"));
            String branch = SecondToTime.substring(SecondToTime.indexOf("时") + 1, SecondToTime.indexOf("分"));
            String secord = SecondToTime.substring(SecondToTime.indexOf("分") + 1, SecondToTime.indexOf("秒"));
            count_down_branch.setText(branch);
            count_down_second.setText(secord);
            count_down_time.setText(time);
            // Reschedules itself every second until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_comment_sign_me_be;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback stops the countdown from touching views after the fragment
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

    }


}

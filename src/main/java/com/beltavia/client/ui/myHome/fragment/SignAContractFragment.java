/*
 * Shows a contract's number, amount and signing time, and lets the user rate service and work with
 * two rating bars, toggle three tag labels and write a suggestion before submitting an evaluation.
 * init reads the arguments set by getInstance and wires the listeners; lazyLoad then calls
 * fetchData, which asks the presenter for the backlog. Results come back through onSuccess under a
 * tag: "backLog" fills the contract texts, "getCProjectEvaluate" restores a saved evaluation and
 * locks the form, and "insertCProjectEvaluate" follows a submit from onClick. The label list mlist
 * and the ServiceStar and WorkStar fields are shared state: the listeners change them and onClick
 * reads them to build the request.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.data.myhome.EvaluateLabelBean;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.presenter.myhome.BackLogPresenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.adapter.EvaluateLabelAdapter;
import com.beltavia.client.utils.ConvertUtils;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.StarUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignAContractFragment extends BaseMvpFragment<ViewImpl, BackLogPresenter> implements ViewImpl {
    @BindView(R.id.tv_contractNo_sign_acontract)
    TextView tvContractNoSignAcontract;
    @BindView(R.id.tv_contractNo_money_signAcontract)
    TextView tvContractNoMoneySignAcontract;
    @BindView(R.id.tv_sign_time_signAcontract)
    TextView tvSignTimeSignAcontract;

    @BindView(R.id.fuwu_pingjia)
    TextView fuwu_pingjia;
    @BindView(R.id.fuwu_shifoumanyi)
    TextView fuwu_shifoumanyi;
    @BindView(R.id.ratingbar_service_confirmStart)
    RatingBar serviceRatingBar;

    @BindView(R.id.tv_service_star_confirmStart)
    TextView tvServiceStar;

    @BindView(R.id.ratingbar__work_confirmStart)
    RatingBar workRatingBar;

    @BindView(R.id.tv_work_star_confirmStart)
    TextView tvWorkStar;

    @BindView(R.id.tv_confirm_complete_confirmStart)
    TextView tvConfirm;//提交

    @BindView(R.id.rv_evaluate_todo)
    RecyclerView evaluateRecyclerView;
    @BindView(R.id.et_confirmStart)
    EditText mEditText;

    private EvaluateLabelAdapter evaluateLabelAdapter;
    /**
     * projectId, taskName, taskExecuteId and taskId come only from the arguments bundle and are
     * sent unchanged in the submit request.
     */
    private int projectId;
    private String signTime;
    private double signMoney;
    private String contractNo;
    private String taskName;
    private int taskExecuteId;
    private int taskId;
    /**
     * Holds the three labels; a label counts as selected when its isY is "Y". The adapter shows
     * this same list until one of the confirm methods swaps in a filtered copy, but onClick always
     * reads this list.
     */
    List<EvaluateLabelBean> mlist = new ArrayList<>();
    /**
     * Both ratings default to 3, so a user who never touches a bar still submits 3; the rating
     * listeners overwrite them with whole numbers.
     */
    int ServiceStar = 3;
    int WorkStar = 3;


    /**
     * The keys written here must match the ones init reads back.
     */
    public static SignAContractFragment getInstance(int projectId, int taskExecuteId, int taskId, String taskName) {
        SignAContractFragment signAContractFragment = new SignAContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        bundle.putString("taskName", taskName);
        bundle.putInt("taskExecuteId", taskExecuteId);
        bundle.putInt("taskId", taskId);
        signAContractFragment.setArguments(bundle);
        return signAContractFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // Assumes the fragment was built through getInstance; without arguments getArguments()
        // returns null.
        projectId = getArguments().getInt("projectId");
        taskName = getArguments().getString("taskName");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        taskId = getArguments().getInt("taskId");
        ratingbarListener();
        initEvaluate();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns, without cutting the text; onClick is what refuses to submit more
                // than 400 characters.
                if (s.length() > 400) {
                    ToastUtil.makeShortText(getActivity(), "最多不能超过400字,当前" + s.length() + "字");
                }
            }
        });
    }

    /**
     * 评价标签
     */
    private void initEvaluate() {
        // Three columns, with spacing of 0.04166667 of the screen width; on a 1080-pixel screen
        // that is 45 pixels after the int cast.
        evaluateRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        int mWidth = AutoLayoutConifg.getInstance().getScreenWidth();
        double rv_padding_42 = 0.04166667 * mWidth;
        evaluateLabelAdapter = new EvaluateLabelAdapter();
        evaluateRecyclerView.setAdapter(evaluateLabelAdapter);
        evaluateRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) rv_padding_42, false));

        mlist.add(new EvaluateLabelBean("服务态度"));
        mlist.add(new EvaluateLabelBean("施工质量"));
        mlist.add(new EvaluateLabelBean("文明施工"));

        evaluateLabelAdapter.setNewData(mlist);
        evaluateLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag: "Y" becomes "N", and anything else, including null, becomes
                // "Y". The same list is then set again to redraw.
                String y = mlist.get(position).getIsY();
                String y2 = "Y";
                if ("Y".equals(y)) {
                    y2 = "N";
                }
                mlist.get(position).setIsY(y2);
                L.e(TAG,  "点击"+y2);
                evaluateLabelAdapter.setNewData(mlist);
            }
        });
    }

    private void ratingbarListener() {
        serviceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Rounds a partial rating up, so 2.5 becomes 3, and snaps the bar to it. The
                // setRating call can fire this listener again, but ceil of a whole number is
                // itself, so it settles.
                rating = (float) Math.ceil(rating);
                L.e(TAG, rating + "");
                ratingBar.setRating(rating);
                int int星 = (int) rating;
                // Stored for onClick; initStar also reaches here through setRating, so a restored
                // evaluation updates this value and its label too.
                ServiceStar = int星;
                tvServiceStar.setText(StarUtils.getStringByint(int星));
            }
        });
        workRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rating = (float) Math.ceil(rating);
                L.e(TAG, rating + "");
                ratingBar.setRating(rating);
                int int星 = (int) rating;
                WorkStar = int星;
                tvWorkStar.setText(StarUtils.getStringByint(int星));
            }
        });
    }

    @Override
    public void onSuccess(String tag, Object data) {
        if ("backLog".equals(tag)) {
            final BacklogBean backlogBean = (BacklogBean) data;
            // A null or empty contract number shows the placeholder instead.
            contractNo = TextUtils.isEmpty(backlogBean.getProject().getContractNo()) ? "暂无" : backlogBean.getProject().getContractNo();
            tvContractNoSignAcontract.setText("合同号：" + contractNo);
            // A missing or non-numeric amount is shown as the placeholder text; otherwise the
            // amount is shown with two decimals, e.g. 12345.6 as 12345.60.
            try {
                signMoney = Double.parseDouble(backlogBean.getProject().getSignMoney());
                tvContractNoMoneySignAcontract.setText("合同金额：" + String.format("%.2f", signMoney));
            } catch (NumberFormatException | NullPointerException e) {
                tvContractNoMoneySignAcontract.setText("合同金额：暂无");
            }
            try {
                // If the date can't be converted, the exception is printed and the sign-time text
                // is left as it was.
                signTime = !TextUtils.isEmpty(backlogBean.getProject().getSignDate()) ? ConvertUtils.returnTime(backlogBean.getProject().getSignDate()) : "暂无";
                tvSignTimeSignAcontract.setText("签约时间：" + signTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if ("getCProjectEvaluate".equals(tag)) {
            StarEvaluateBean payEvaluate = (StarEvaluateBean) data;
            if (payEvaluate == null) {
                return;
            }
            if (!TextUtils.isEmpty(payEvaluate.getServiceTag())) {
                // The saved tags are a comma-separated list compared exactly with each label's
                // text; entries that match no label are ignored.
                String[] split = payEvaluate.getServiceTag().split(",");
                for (EvaluateLabelBean bean : mlist) {
                    for (String s : split) {
                        if (bean.getContent().equals(s)) {
                            bean.setIsY("Y");
                        }
                    }
                }
            }
            evaluateLabelAdapter.setNewData(mlist);
            // Must run after the labels are marked, because confirmSuccess decides which labels to
            // keep from the adapter's current flags.
            confirmSuccess();
            initStar(payEvaluate);
        } else if (tag.equals("insertCProjectEvaluate")) {
            // On this tag the data is a message string, shown as a toast before the form is
            // locked.
            ToastUtil.makeShortText(getActivity(), (String) data);
            getActivity().sendBroadcast(new Intent("cn.vlapp.flushActivityDate"));
            submitconfirmSuccess();
        }
    }

    private void initStar(StarEvaluateBean payEvaluate) {
        // Setting the bars fires their change listeners, which round the values and refresh the
        // star texts and fields.
        serviceRatingBar.setRating(Float.parseFloat(payEvaluate.getSatisfactionDegree()));
        workRatingBar.setRating(Float.parseFloat(payEvaluate.getRecommendDegree()));
        try {
            // An empty saved suggestion becomes a single space so the disabled field shows a blank
            // hint; a null one is caught and printed.
            mEditText.setHint(payEvaluate.getSuggest().equals("") ? " " : payEvaluate.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {

    }

    /**
     * Consumes every touch, so a rating bar stops reacting once this is attached; both confirm
     * methods use it to make the bars read-only.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * 已结束 样式
     */
    public void confirmSuccess() {
        fuwu_pingjia.setText("评价已完成");
        fuwu_shifoumanyi.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        mEditText.setEnabled(false);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        serviceRatingBar.setOnTouchListener(onTouchListener);
        workRatingBar.setOnTouchListener(onTouchListener);

        // Keeps only selected labels, as new disabled copies marked "Y". Index i matches mlist to
        // the adapter's data only while the adapter still holds mlist, so this must run before any
        // filtered list has been set.
        List<EvaluateLabelBean> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            EvaluateLabelBean evaluateLabelBean = new EvaluateLabelBean(mlist.get(i).getContent());
            evaluateLabelBean.setIsY("Y");
            evaluateLabelBean.setEnabled(false);
            if (evaluateLabelAdapter.getData().get(i).getIsY().equals("Y")) {
                list.add(evaluateLabelBean);
            }
        }
        evaluateLabelAdapter.setNewData(list);
    }


    /**
     * 用户点击提交按钮样式
     */
    public void submitconfirmSuccess() {
        // A blank suggestion gets a single-space hint so the disabled field shows no prompt.
        if (mEditText.getText().toString().trim().equals("")) {
            mEditText.setHint(" ");
        }
        getActivity().sendBroadcast(new Intent("cn.vlapp.signAContractEvaluateOver"));

        fuwu_pingjia.setText("评价已完成");
        fuwu_shifoumanyi.setVisibility(View.GONE);
        serviceRatingBar.setOnTouchListener(onTouchListener);
        workRatingBar.setOnTouchListener(onTouchListener);
        // Same locking as confirmSuccess, but the label grid is also disabled and a broadcast is
        // sent first.
        evaluateRecyclerView.setEnabled(false);
        mEditText.setEnabled(false);
        tvConfirm.setVisibility(View.GONE);
        mEditText.setBackgroundColor(Color.TRANSPARENT);

        List<EvaluateLabelBean> list = new ArrayList<>();
        // Same filtering as confirmSuccess, relying on the adapter still holding mlist.
        for (int i = 0; i < mlist.size(); i++) {
            EvaluateLabelBean evaluateLabelBean = new EvaluateLabelBean(mlist.get(i).getContent());
            evaluateLabelBean.setIsY("Y");
            evaluateLabelBean.setEnabled(false);
            if (evaluateLabelAdapter.getData().get(i).getIsY().equals("Y")) {
                list.add(evaluateLabelBean);
            }
        }
        evaluateLabelAdapter.setNewData(list);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_sign_acontract;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads the contract data when the fragment is lazily shown; the answer arrives in
        // onSuccess under "backLog".
        fetchData();
    }

    @Override
    protected BackLogPresenter initPresenter() {
        return new BackLogPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.backLog(getActivity(), projectId);

    }


    @OnClick(R.id.tv_confirm_complete_confirmStart)
    public void onClick() {
        // Rejects text longer than 400 characters here; the text watcher only warns.
        if (mEditText.getText().length() > 400) {
            ToastUtil.makeShortText(getActivity(), "最多输入400字");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("projectId", projectId);
        hashMap.put("taskExecuteId", taskExecuteId);
        hashMap.put("taskId", taskId);
        hashMap.put("satisfactionDegree", ServiceStar);
        hashMap.put("taskName", taskName);
        hashMap.put("recommendDegree", WorkStar);
        // Joins the selected labels with a leading comma and then drops it: selecting the first
        // and third labels gives "服务态度,文明施工". With none selected the value stays empty.
        String str = "";
        for (EvaluateLabelBean bean : mlist) {
            if (bean.getIsY().equals("Y")) {
                str += "," + bean.getContent();
            }
        }
        hashMap.put("serviceTag", str.length() > 1 ? str.substring(1) : str);
        // The suggestion is sent as typed, without trimming.
        hashMap.put("suggest", mEditText.getText().toString());
        L.e(TAG, hashMap.toString());
        mPresenter.insertCProjectEvaluate(getActivity(), hashMap);
    }
}

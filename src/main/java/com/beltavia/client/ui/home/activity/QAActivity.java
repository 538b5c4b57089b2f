/*
 * Runs a multiple-choice questionnaire read from a raw JSON resource, one question at a time. init
 * parses the questions and calls show, which scrolls the list to the current question and fills up
 * to four option labels. Tapping an option records it and either advances index and shows again
 * or, on the last question, hands all answers to the presenter. A qasubmit success stores the done
 * flag and closes the screen.
 */
package com.beltavia.client.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.presenter.home.QAPresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.Bean.QABean;
import com.beltavia.client.ui.home.adapter.QAAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首次登录的装修问卷：一题一题地答，答完提交
 */
public class QAActivity extends BaseMvpActivity<ViewImpl, QAPresenter> implements ViewImpl, Topbar.TopbarClickListener {

    @BindView(R.id.topbar_qa)
    Topbar topbar;
    @BindView(R.id.lv_qa)
    ListView lvQa;
    @BindView(R.id.tv1_qa)
    TextView tv1;
    @BindView(R.id.tv2_qa)
    TextView tv2;
    @BindView(R.id.tv3_qa)
    TextView tv3;
    @BindView(R.id.tv4_qa)
    TextView tv4;

    private List<QABean> list;
    private int index;//当前的题
    /**
     * Answers are keyed by question text, so two questions with the same content keep only the
     * later answer.
     */
    private Map<String, String> answers = new HashMap<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qa;
    }

    @Override
    protected QAPresenter initPresenter() {
        return new QAPresenter();
    }

    @Override
    protected void fetchData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        // Gson parses the resource into QABean objects. The resource must hold at least one
        // question, because show reads list.get(index) straight away.
        list = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.qa)),
                new TypeToken<List<QABean>>() {
                }.getType());
        show();
    }

    /**
     * 显示到当前的题，下面的按钮是它的选项
     */
    private void show() {
        QABean bean = list.get(index);
        // index + 1 goes on the first bean, not the current one. For example, on the third
        // question (index 2), list.get(0) gets 3, and a fresh QAAdapter then receives the whole
        // list.
        list.get(0).setShowindex(index + 1);
        lvQa.setAdapter(new QAAdapter(this, list));
        lvQa.setSelection(index);
        setOption(tv1, bean.getContent1());
        setOption(tv2, bean.getContent2());
        setOption(tv3, bean.getContent3());
        setOption(tv4, bean.getContent4());
    }

    private void setOption(TextView tv, String option) {
        tv.setText(option);
        // A question with fewer than four options leaves the later contents empty.
        // TextUtils.isEmpty treats null and empty alike, so both hide the label.
        tv.setVisibility(TextUtils.isEmpty(option) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv1_qa, R.id.tv2_qa, R.id.tv3_qa, R.id.tv4_qa})
    public void onClick(View view) {
        // The tapped label's text is stored as the answer. With five questions, taps at index 0 to
        // 3 advance. At index 4, which equals size - 1, the map is submitted and index stays, so
        // another tap records and submits again.
        answers.put(list.get(index).getContent(), ((TextView) view).getText().toString());
        if (index < list.size() - 1) {
            index++;
            show();
        } else {
            mPresenter.qaSubmit(this, answers);
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Only the qasubmit result is acted on; any other tag falls through silently.
        if (tag.equals("qasubmit")) {
            SPUtils.put(this, "is_question", "Y");
            ToastUtil.makeShortText(this, "提交成功");
            finishActivities(getClass());
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {
    }
}

/*
 * Shows either a rating form or a stored evaluation for one project task, depending on the
 * arguments passed to newInstance and on what the presenter returns. init reads those arguments.
 * When state is "Y" it fills the tag list and wires the tag, text, rating, submit and share
 * listeners; for any other state it shows only the empty layout. lazyLoad calls fetchData, which
 * asks the presenter for the stored evaluation, and onSuccess then shows either the form or the
 * read-only view that initPageData fills. submit checks the star count and text length and builds
 * the request map from the fields init stored; after a successful insert the evaluation is fetched
 * again, so the read-only view replaces the form.
 */
package com.beltavia.client.ui.myHome.activity.evaluate.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltavia.client.R;
import com.beltavia.client.customview.flowtag.FlowTagLayout;
import com.beltavia.client.customview.flowtag.OnTagSelectListener;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.presenter.myhome.BackLogPresenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.adapter.TagAdapter;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.EmojiFilter;
import com.beltavia.client.utils.StarUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.utils.wxapi.ShareUtils;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignEvaluateFragment extends BaseMvpFragment<ViewImpl, BackLogPresenter> implements ViewImpl {


    int recLen;
    /**
     * taskId, taskName, projectId and taskExecuteId are read from the arguments in init and go
     * into the submit map; projectId and taskExecuteId also identify the evaluation on every
     * fetch.
     */
    int taskId;
    /**
     * Only "Y" enables the form; any other value leaves the form hidden, both in init and in
     * onSuccess.
     */
    String state;

    String projectId;
    int taskExecuteId;
    @BindView(R.id.sign_evaluate_edit)
    EditText sign_evaluate_edit;
    @BindView(R.id.sign_evaluate_hiht)
    TextView sign_evaluate_hiht;
    @BindView(R.id.ratingbar_sign_evaluate)
    RatingBar ratingbar_sign_evaluate;


    @BindView(R.id.ratingbar_sign_evaluate_text)
    ImageView ratingbar_sign_evaluate_text;
  @BindView(R.id.ratingbar_sign_evaluate_text_nor)
    TextView ratingbar_sign_eveluate_text_nor;

    /**
     * Whole-number rating from the form, 0 until the user rates; submit refuses values of 0 or
     * less.
     */
    int WorkStar = 0;

    @BindView(R.id.tv_confirm_complete_confirmStart)
    TextView tv_confirm_complete_confirmStart;
    private TagAdapter<String> mTagAdapter;
    private FlowTagLayout mFlowTagLayout;

    /**
     * Selected tag labels, each followed by a comma, e.g. picking A and B gives "A,B,"; submit
     * trims the last comma before sending.
     */
    String tag = "";

    @BindView(R.id.weiping_sign)
    View weiping_sign;
    @BindView(R.id.yiping_sign)
    View yiping_sign;


    @BindView(R.id.yiping_content)
    TextView yiping_content;
    @BindView(R.id.content_line)
    View content_line;

    @BindView(R.id.yiping_tag)
    TextView yiping_tag;
    @BindView(R.id.yiping_star)
    ImageView yiping_star;
    @BindView(R.id.yiping_shijian)
    TextView yiping_shijian;

    @BindView(R.id.yiping_ratingbar)
    RatingBar yiping_ratingbar;
    String isevaluate = "";
    @BindView(R.id.yiping_tag_ll)
    LinearLayout yiping_tag_ll;

    /**
     * Consumes every touch, so a rating bar using it cannot be changed by the user; initPageData
     * attaches it to the read-only bar.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    @BindView(R.id.evaluate_sign_bottom_tv)
    ImageView evaluate_sign_bottom_tv;

    /**
     * The share popup most recently shown, kept so each item listener and the cancel button can
     * dismiss it.
     */
    PopupWindow window;
    private String taskName;
    @BindView(R.id.sign_empty_ll)
    LinearLayout sign_empty_ll;

    /**
     * Stores the values under the bundle keys init reads back; recLen is stored under "secord",
     * the same key init uses to read it.
     */
    public static SignEvaluateFragment newInstance(String projectId, int taskExecuteId,
                                                   int taskId,
                                                   String taskName,
                                                   int recLen,
                                                   String state, String isevaluate) {

        Bundle args = new Bundle();

        args.putString("projectId", projectId);
        args.putInt("taskId", taskId);
        args.putString("state", state);
        args.putString("taskName", taskName);
        args.putInt("secord", recLen);
        args.putInt("taskExecuteId", taskExecuteId);
        args.putString("isevaluate", isevaluate);

        SignEvaluateFragment fragment = new SignEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_sign_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // init expects the bundle built by newInstance, since each value is read from
        // getArguments() directly.
        projectId = getArguments().getString("projectId");
        taskName = getArguments().getString("taskName");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        isevaluate = getArguments().getString("isevaluate");


        recLen = getArguments().getInt("secord");
        taskId = getArguments().getInt("taskId");
        state = getArguments().getString("state");

        // Only state "Y" sets up the form; the else branch hides both the form and the read-only
        // view and shows the empty layout instead.
        if (state.equals("Y")) {
            sign_empty_ll.setVisibility(View.GONE);


            mTagAdapter = new TagAdapter<>(getActivity());

            mFlowTagLayout = view.findViewById(R.id.tag_flow_layout);
            view.findViewById(R.id.evaluate_xu).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Multi-check mode lets the user pick several tags, and the listener receives every
            // selected position.
            mFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            mFlowTagLayout.setAdapter(mTagAdapter);
            // initData fills mTagAdapter, so it has to run after the adapter is created above.
            initData();
            mFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {

                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // Rebuilds tag from the whole selection on each change, so deselecting a tag
                    // removes its label; a null or empty selection resets tag to the empty string.
                    if (selectedList != null && selectedList.size() > 0) {

                        StringBuilder sb = new StringBuilder();

                        for (int i : selectedList) {
                            sb.append(parent.getAdapter().getItem(i));
                            sb.append(",");
                        }

                        tag = sb.toString();
                    } else {
                        tag = "";
                    }

                }
            });


            sign_evaluate_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows how many characters remain, e.g. 250 typed gives "(750/1000)"; an
                    // empty field or more than 1000 characters shows the fixed limit hint instead.
                    if (s.length() > 0 && s.length() <= 1000) {
                        sign_evaluate_hiht.setText("(" + (1000 - s.length()) + "/1000)");
                    } else {
                        sign_evaluate_hiht.setText("(最多输入1000字)");

                    }
                }
            });


            ratingbar_sign_evaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {


                    // Rounds any partial star up, e.g. 2.5 becomes 3, and writes it back to the
                    // bar so the bar and WorkStar both hold whole stars.
                    float f = rating;
                    int k = (int) Math.ceil(f);
                    ratingBar.setRating(k);
                    WorkStar = k;

                    // A rating of 0 shows the placeholder text; any positive rating shows the
                    // image that StarUtils picks for that star count.
                    if (WorkStar <= 0) {
                        ratingbar_sign_evaluate_text.setVisibility(View.GONE);
                        ratingbar_sign_eveluate_text_nor.setVisibility(View.VISIBLE);
                    } else {
                        ratingbar_sign_evaluate_text.setVisibility(View.VISIBLE);
                        ratingbar_sign_eveluate_text_nor.setVisibility(View.GONE);
                        ratingbar_sign_evaluate_text.setImageResource(StarUtils.getImageByint(WorkStar));

                    }

                }
            });


            tv_confirm_complete_confirmStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });


            // The bottom image opens the share popup.
            evaluate_sign_bottom_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopwindow();
                }
            });
        } else {
            sign_empty_ll.setVisibility(View.VISIBLE);
            yiping_sign.setVisibility(View.GONE);
            weiping_sign.setVisibility(View.GONE);

        }

    }

    /**
     * Fetches even when state is not "Y"; onSuccess then shows a stored evaluation if there is
     * one, whatever the state.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData();


    }

    /**
     * Fills the adapter with thirteen fixed tag labels; the label text is what the tag listener
     * joins into tag and what submit sends as serviceTag.
     */
    private void initData() {
        List<String> list = new ArrayList<>();
        list.add("介绍公司");
        list.add("讲解产品");
        list.add("讲解设计方案/图纸");
        list.add("讲解阳光宣言");
        list.add("无乱收费");
        list.add("告知加载项");
        list.add("设计美观");
        list.add("屋改方案合理");
        list.add("不负责任");
        list.add("无图纸");
        list.add("不专业");
        list.add("态度差");
        list.add("无任何讲解");
        mTagAdapter.onlyAddAll(list);
    }


    @Override
    protected BackLogPresenter initPresenter() {
        return new BackLogPresenter();
    }

    @Override
    protected void fetchData() {
        // Requests the evaluation stored for this project and task execution; the result arrives
        // in onSuccess under the method name "getCProjectEvaluate".
        mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);


    }

    @Override
    public void onError() {

    }

    /**
     * Dispatches on the method name the presenter reports; any other name is ignored.
     */
    @Override
    public void onSuccess(String method, Object obj) {

        // A null bean or a bean with an empty create date means nothing has been submitted yet, so
        // the form is shown when state is "Y"; otherwise the stored evaluation is shown.
        if ("getCProjectEvaluate".equals(method)) {
            StarEvaluateBean bean = (StarEvaluateBean) obj;
            if (bean == null || TextUtils.isEmpty(bean.getCreateDate())) {
                weiping_sign.setVisibility("Y".equals(state) ? View.VISIBLE : View.GONE);
                yiping_sign.setVisibility(View.GONE);
            } else {
                weiping_sign.setVisibility(View.GONE);
                yiping_sign.setVisibility(View.VISIBLE);
                initPageData(bean);
            }


        } else if (method.equals("insertCProjectEvaluate")) {
            // Shows the insert result as a toast, then fetches again so the branch above can swap
            // the form for the stored view.
            ToastUtil.makeShortText(getActivity(), (String) obj);
            mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
        }
    }

    /**
     * Checks run in a fixed order: the trailing comma on tag is trimmed first, then a missing
     * rating or text over 1000 characters stops the submit with a toast.
     */
    public void submit() {


        // e.g. "A,B," becomes "A,B"; an empty tag, or one that is already trimmed, is left as is.
        if (!TextUtils.isEmpty(tag) && tag.endsWith(",")) {
            tag = tag.substring(0, tag.length() - 1);
        }

        if (WorkStar <= 0) {
            AppUtils.showToastKQ(getActivity(), "请对我们的服务进行评星", 0);
            return;
        }
        String content = sign_evaluate_edit.getText().toString();
        if (content.length() > 1000) {
            AppUtils.showToastKQ(getActivity(), "文字长度超出限制", 0);
            return;
        }


        // The request combines the values init stored with the current rating and tag, and the
        // suggestion text passes through EmojiFilter first.
        Map<String, Object> param = new HashMap<>();

        param.put("projectId", projectId);
        param.put("taskExecuteId", taskExecuteId);
        param.put("taskId", taskId);
        param.put("taskName", taskName);
        param.put("recommendDegree", WorkStar);
        param.put("serviceTag", tag);
        param.put("isNew", "Y");
        param.put("suggest", EmojiFilter.filterEmoji(content));
        mPresenter.insertCProjectEvaluate(getActivity(), param);

    }

    /**
     * Fills the read-only view from a stored evaluation; onSuccess calls it only when the create
     * date is non-empty, and the split below relies on that.
     */
    private void initPageData(StarEvaluateBean bean) {
        weiping_sign.setVisibility(View.GONE);
        yiping_sign.setVisibility(View.VISIBLE);

        // Keeps only the part before the first space, e.g. "2020-01-02 10:00:00" gives
        // "2020-01-02". A date with no space is shown whole.
        yiping_shijian.setText(bean.getCreateDate().split(" ")[0]);

        // A null or empty serviceTag hides the tag row; otherwise each comma becomes six spaces,
        // e.g. "A,B" is shown as "A      B".
        if (bean.getServiceTag() == null || TextUtils.isEmpty(bean.getServiceTag())) {
            yiping_tag_ll.setVisibility(View.GONE);
        } else {
            String s = bean.getServiceTag().replace(",", "      ");
            yiping_tag.setText(s);
            yiping_tag_ll.setVisibility(View.VISIBLE);
        }


        // recommendDegree has to be a whole-number string such as "4", because the line after it
        // passes the same string to Integer.parseInt, which throws on "4.5".
        yiping_ratingbar.setRating(Float.parseFloat(bean.getRecommendDegree()));

        yiping_star.setImageResource(StarUtils.getImageByint(Integer.parseInt(bean.getRecommendDegree())));
        // Makes the stored rating read-only by consuming every touch on the bar.
        yiping_ratingbar.setOnTouchListener(onTouchListener);


        try {
            // An empty suggestion hides both the text and its divider line.
            yiping_content.setVisibility(TextUtils.isEmpty(bean.getSuggest()) ? View.GONE : View.VISIBLE);

            yiping_content.setText(TextUtils.isEmpty(bean.getSuggest()) ? "" : bean.getSuggest());
            content_line.setVisibility(TextUtils.isEmpty(bean.getSuggest()) ? View.GONE : View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * Inflates the share layout into a full-width popup at the bottom of the window and dims the
     * activity to half alpha; the dismiss listener restores full alpha however the popup closes.
     */
    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popopwindow_share, null);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) getActivity().findViewById(R.id.evaluate_sign_bottom_tv), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

        // Each share item shares the same link and texts, changing only the SHARE_MEDIA target,
        // and then closes the popup.
        LinearLayout share_wechat = view.findViewById(R.id.share_wechat);

        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(),
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【示例家居APP】！", "【示例家居 品质之选】", "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN);
                window.dismiss();

            }
        });


        LinearLayout share_qq = view.findViewById(R.id.share_qq);
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(),
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【示例家居APP】！", "【示例家居 品质之选】", "", R.mipmap.logo2, SHARE_MEDIA.QQ);

                window.dismiss();
            }
        });


        LinearLayout share_qzone = view.findViewById(R.id.share_qzone);
        share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(),
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【示例家居APP】！", "【示例家居 品质之选】", "", R.mipmap.logo2, SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });

        LinearLayout share_wechar_circle = view.findViewById(R.id.share_wechar_circle);
        share_wechar_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(),
                        "http://m.app.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【示例家居APP】！", "【示例家居 品质之选】", "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });

        // Cancel only dismisses the popup, and that runs the dismiss listener below.
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the activity window's alpha, from 0 for fully transparent to 1 for opaque;
     * showPopwindow uses 0.5 while the popup is open and 1 once it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        android.view.WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


}

/*
 * Runs the evaluation page for one task: either a form where the user gives six star ratings,
 * picks tags in four groups and types a suggestion, or a read-only view of an evaluation already
 * stored on the server. newInstance packs the task identifiers into arguments, init copies them
 * into fields and, only when state is "Y", builds the tag layouts and attaches every listener.
 * lazyLoad then calls fetchData, and the presenter's answer arrives in onSuccess, which shows
 * either the form panel or the stored panel filled by initPageData. The rating and tag listeners
 * write into shared fields that the submit click reads. After a successful submit the page fetches
 * again, so the form is replaced by the stored result.
 */
package com.beltavia.client.ui.myHome.activity.evaluate.fragment;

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
import android.view.WindowManager;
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

/**
 * Passes itself to the presenter as the view, so both the fetch and the submit come back through
 * onSuccess or onError on this fragment.
 */
public class BeCompletedFragment extends BaseMvpFragment<ViewImpl, BackLogPresenter> implements ViewImpl {

    /**
     * Form panel. onSuccess and onError show it when no stored evaluation exists and hide the
     * other panel.
     */
    @BindView(R.id.weiping_becompleted_view)
    View weiping_becompleted_view;
    /**
     * Read-only panel holding the stored evaluation. It is shown only once the fetch returns a
     * record with a creation date.
     */
    @BindView(R.id.yiping_becomplted_view)
    View yiping_becomplted_view;

    /**
     * Shown instead of both panels when state is not "Y". In that case no listeners are attached
     * and nothing is fetched.
     */
    @BindView(R.id.becompleted_empty_ll)
    LinearLayout becompleted_empty_ll;


    @BindView(R.id.evaluate_becompleted_bottom_tv)
    TextView evaluate_becompleted_bottom_tv;


    /**
     * Copied from the fragment arguments in init. projectId is sent both with the fetch and with
     * the submission.
     */
    String isevaluate;
    String projectId;
    /**
     * Gates the whole page. Only "Y" builds the form and enables lazyLoad's fetch.
     */
    String state;
    /**
     * Looked up in init only when state is "Y". flowClickListener dereferences these, so it must
     * run after that lookup.
     */
    private FlowTagLayout tag_flow_layout_sjs;
    private FlowTagLayout tag_flow_layout_xmgj;
    private FlowTagLayout tag_flow_layout_azgcs;
    private FlowTagLayout tag_flow_layout_gz;

    /**
     * Filled by initData. Selection indexes reported by each layout refer to positions in the list
     * given to its adapter.
     */
    private TagAdapter<String> mTagAdapterSjs;
    private TagAdapter<String> mTagAdapterXmgj;
    private TagAdapter<String> mTagAdapterAzgcs;
    private TagAdapter<String> mTagAdapterGz;


    @BindView(R.id.ratingbar_becompleted_evaluate_sjs)
    RatingBar ratingbar_becompleted_evaluate_sjs;
    @BindView(R.id.ratingbar_becompleted_evaluate_xmgj)
    RatingBar ratingbar_becompleted_evaluate_xmgj;
    @BindView(R.id.ratingbar_becompleted_evaluate_azgcs)
    RatingBar ratingbar_becompleted_evaluate_azgcs;
    @BindView(R.id.ratingbar_becompleted_evaluate_gz)
    RatingBar ratingbar_becompleted_evaluate_gz;
    @BindView(R.id.ratingbar_becompleted_evaluate_gczl)
    RatingBar ratingbar_becompleted_evaluate_gczl;//工程质量

    @BindView(R.id.ratingbar_becompleted_evaluate_fwtd)
    RatingBar ratingbar_becompleted_evaluate_fwtd;
    @BindView(R.id.sjs_xu_line)
    View sjs_xu_line;
    @BindView(R.id.xmgj_xu_line)
    View xmgj_xu_line;
    @BindView(R.id.az_xu_line)
    View az_xu_line;
    @BindView(R.id.gz_xu_line)
    View gz_xu_line;
    /**
     * Each count stays 0 until its rating bar is first changed. The submit click refuses to send
     * while any of the six is 0.
     */
    int sjs_star_num;//设计师打分的
    int smgj_star_num;
    int azgcs_star_num;
    int gz_star_num;
    int gz_star_fwtd;
    /**
     * Explicitly 0, the same as the other counts' default, so this rating also has to be set
     * before submitting.
     */
    int gz_star_gczl=0;

    @BindView(R.id.hint_becompleted_evaluate_sjs)
    TextView hint_becompleted_evaluate_sjs;
    @BindView(R.id.hiti_becompleted_evaluate_sjs)
    ImageView hiti_becompleted_evaluate_sjs;

    @BindView(R.id.hint_becompleted_evaluate_xmgj)
    TextView hint_becompleted_evaluate_xmgj;
    @BindView(R.id.hiti_becompleted_evaluate_xmgj)
    ImageView hiti_becompleted_evaluate_xmgj;

    @BindView(R.id.hint_becompleted_evaluate_azgcs)
    TextView hint_becompleted_evaluate_azgcs;
    @BindView(R.id.hiti_becompleted_evaluate_azgcs)
    ImageView hiti_becompleted_evaluate_azgcs;

    @BindView(R.id.hint_becompleted_evaluate_gz)
    TextView hint_becompleted_evaluate_gz;
    @BindView(R.id.hiti_becompleted_evaluate_gz)
    ImageView hiti_becompleted_evaluate_gz;

    @BindView(R.id.hint_becompleted_evaluate_gczl)
    ImageView hint_becompleted_evaluate_gczl;
    @BindView(R.id.hint_becompleted_evaluate_fwtd)
    ImageView hint_becompleted_evaluate_fwtd;

    /**
     * Each holds the chosen tags of one group as text with a comma after every tag, for example
     * "A,B,". They stay null until the first selection; tag_gz starts empty instead.
     */
    String tag_azgcs;//暂存 标签
    String tag_sjs;
    String tag_xmgj;
    String tag_gz="";

    @BindView(R.id.becompleted_evaluate_hiht)
    TextView becompleted_evaluate_hiht;//文字数量
    @BindView(R.id.becompleted_evaluate_edit)
    EditText becompleted_evaluate_edit;
    /**
     * Shows the stored evaluation's date, set in initPageData.
     */
    @BindView(R.id.becompleted_yiping_shijian)
    TextView becompleted_yiping_shijian;

    /**
     * Divider above the stored suggestion text. It is hidden together with that text when the
     * suggestion is empty.
     */
    @BindView(R.id.share_top_line)
    View share_top_line;
    @BindView(R.id.have_becomplted_content)
    TextView have_becomplted_content;
    @BindView(R.id.have_evaluate_service_tag)
    TextView have_evaluate_service_tag;//工长标签
    @BindView(R.id.sjs_have_evaluate_service_tag)
    TextView sjs_have_evaluate_service_tag;
    @BindView(R.id.xmgj_have_evaluate_service_tag)
    TextView xmgj_have_evaluate_service_tag;
    @BindView(R.id.az_have_evaluate_service_tag)
    TextView az_have_evaluate_service_tag;

    @BindView(R.id.have_tv_service_star)
    ImageView have_tv_service_star;//服务态度
    @BindView(R.id.sjs_have_tv_service_star)
    ImageView sjs_have_tv_service_star;
    @BindView(R.id.az_have_tv_service_star)
    ImageView az_have_tv_service_star;
    @BindView(R.id.xmgj_have_tv_service_star)
    ImageView xmgj_have_tv_service_star;
    @BindView(R.id.gz_have_tv_service_star)
    ImageView gz_have_tv_service_star;//工长服务星级图片
    @BindView(R.id.have_tv_service_star_gc)
    ImageView have_tv_service_star_gc;//工程质量
    @BindView(R.id.sjs_have_ratingbar_service)
    RatingBar sjs_have_ratingbar_service;
    @BindView(R.id.gz_have_ratingbar_service)
    RatingBar gz_have_ratingbar_service;//工长服务星级
    @BindView(R.id.az_have_ratingbar_service)
    RatingBar az_have_ratingbar_service;
    @BindView(R.id.xmgj_have_ratingbar_service)
    RatingBar xmgj_have_ratingbar_service;

    @BindView(R.id.have_ratingbar_service)
    RatingBar have_ratingbar_service;//服务态度
    @BindView(R.id.have_ratingbar_service_gc)
    RatingBar have_ratingbar_service_gc;//工程质量

    @BindView(R.id.tv_confirm_becompleted_confirmStart)
    TextView tv_confirm_becompleted_confirmStart;

    @BindView(R.id.service_tag_ll)
    LinearLayout service_tag_ll;
    @BindView(R.id.sjs_service_tag_ll)
    LinearLayout sjs_service_tag_ll;
    @BindView(R.id.xmgj_service_tag_ll)
    LinearLayout xmgj_service_tag_ll;
    @BindView(R.id.az_service_tag_ll)
    LinearLayout az_service_tag_ll;
    private String taskName;
    /**
     * Replaced by each showPopwindow call. Its click and dismiss listeners act on whichever window
     * is current.
     */
    PopupWindow window;
    /**
     * Sent with the submission and used as the second key of the fetch, together with projectId.
     */
    int taskExecuteId;
    /**
     * Read from the "secord" argument in init.
     */
    int recLen;
    int taskId;


    public static BeCompletedFragment becompletedfragment;

    public BeCompletedFragment() {

    }


    /**
     * Stores the parameter id under the key "taskId" and secord under "secord". init reads the
     * same keys, so a rename must change both places.
     */
    public static BeCompletedFragment newInstance(String projectId, int taskExecuteId, int id, String taskName, int secord, String state, String isevaluate) {

        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putInt("taskId", id);
        args.putString("state", state);
        args.putString("taskName", taskName);
        args.putInt("secord", secord);
        args.putString("isevaluate", isevaluate);
        args.putInt("taskExecuteId", taskExecuteId);
        BeCompletedFragment fragment = new BeCompletedFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects arguments from newInstance. getArguments returns null for a fragment built any other
     * way, and the first read would then throw.
     */
    @Override
    protected void init(Bundle savedInstanceState, View view) {

        projectId = getArguments().getString("projectId");
        isevaluate = getArguments().getString("isevaluate");
        taskName = getArguments().getString("taskName");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        recLen = getArguments().getInt("secord");
        state = getArguments().getString("state");
        taskId = getArguments().getInt("taskId");
        // The state argument is dereferenced here, so newInstance must receive a non-null state.
        // Only "Y" builds the form; any other value shows the empty layout.
        if (state.equals("Y")) {
            becompleted_empty_ll.setVisibility(View.GONE);
            // Adapters are created before setAdapter and before initData fills them. The layouts
            // render whatever those adapters hold.
            mTagAdapterSjs = new TagAdapter<>(getActivity());
            mTagAdapterXmgj = new TagAdapter<>(getActivity());
            mTagAdapterAzgcs = new TagAdapter<>(getActivity());
            mTagAdapterGz = new TagAdapter<>(getActivity());
            tag_flow_layout_sjs = (FlowTagLayout) view.findViewById(R.id.tag_flow_layout_sjs);
            // Multi-select lets a user pick several tags per group. The listener then reports the
            // whole current selection, not one index.
            tag_flow_layout_sjs.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            tag_flow_layout_sjs.setAdapter(mTagAdapterSjs);

            tag_flow_layout_xmgj = (FlowTagLayout) view.findViewById(R.id.tag_flow_layout_xmgj);
            tag_flow_layout_xmgj.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            tag_flow_layout_xmgj.setAdapter(mTagAdapterXmgj);

            tag_flow_layout_azgcs = (FlowTagLayout) view.findViewById(R.id.tag_flow_layout_azgcs);
            tag_flow_layout_azgcs.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            tag_flow_layout_azgcs.setAdapter(mTagAdapterAzgcs);

            tag_flow_layout_gz = (FlowTagLayout) view.findViewById(R.id.tag_flow_layout_gz);
            tag_flow_layout_gz.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            tag_flow_layout_gz.setAdapter(mTagAdapterGz);
            // initData fills the adapters before the listeners are attached, so no selection
            // callback can run against an empty adapter.
            initData();
            flowClickListener();
            starListener();
            // Opens the share sheet from showPopwindow; it does not take part in the evaluation
            // itself.
            evaluate_becompleted_bottom_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopwindow();
                }
            });

            tv_confirm_becompleted_confirmStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops the single trailing comma the tag listeners append, for example "A,B,"
                    // becomes "A,B". This happens before the rating check, so a refused submit
                    // still leaves the trimmed text. Later selections rebuild it anyway.
                    if (!TextUtils.isEmpty(tag_sjs) && tag_sjs.endsWith(","))
                        tag_sjs = tag_sjs.substring(0, tag_sjs.length() - 1);
                    if (!TextUtils.isEmpty(tag_azgcs) && tag_azgcs.endsWith(","))
                        tag_azgcs = tag_azgcs.substring(0, tag_azgcs.length() - 1);
                    if (!TextUtils.isEmpty(tag_gz) && tag_gz.endsWith(","))
                        tag_gz = tag_gz.substring(0, tag_gz.length() - 1);
                    if (!TextUtils.isEmpty(tag_xmgj) && tag_xmgj.endsWith(","))
                        tag_xmgj = tag_xmgj.substring(0, tag_xmgj.length() - 1);

                    // All six ratings must be at least 1. The listeners round any partial star up,
                    // so a touched bar yields at least 1 unless set back to 0.
                    if (sjs_star_num > 0 && smgj_star_num > 0 && azgcs_star_num > 0 && gz_star_num > 0 && gz_star_fwtd > 0 && gz_star_gczl > 0) {
                        String suggest = becompleted_evaluate_edit.getText().toString();
                        // Checks the raw text before emoji filtering. The counter below uses the
                        // same limit of 1000, so the user has already seen they were over it.
                        if (suggest.length() > 1000) {
                            AppUtils.showToastKQ(getActivity(), "文字长度超出限制",0);
                            return;
                        }
                        // Request body for insertCProjectEvaluateV1. Keys here must match the
                        // names the stored record is read back with in initPageData.
                        Map<String, Object> params = new HashMap<>();
                        params.put("projectId", projectId);
                        params.put("taskExecuteId", taskExecuteId);
                        params.put("taskId", taskId);
                        // The fwtd rating is sent as satisfactionDegree and the gczl rating as
                        // recommendDegree. initPageData reads these same two values back into
                        // have_ratingbar_service and have_ratingbar_service_gc.
                        params.put("satisfactionDegree", gz_star_fwtd);
                        params.put("taskName", taskName);
                        params.put("recommendDegree", gz_star_gczl);
                        params.put("isNew", "Y");


                        params.put("sjsSatisfaction", sjs_star_num);
                        params.put("pkSatisfaction", smgj_star_num);
                        params.put("azSatisfaction", azgcs_star_num);
                        params.put("gzSatisfaction", gz_star_num);

                        // Appending "" turns a null field into the text "null". initPageData
                        // treats that text, like null or empty, as no tags for that group.
                        params.put("sjsTags", tag_sjs + "");
                        params.put("pkTags", tag_xmgj + "");
                        params.put("azTags", tag_azgcs + "");
                        params.put("gzTags", tag_gz + "");

                        // Emoji are stripped from the suggestion only here, after the length
                        // check.
                        params.put("suggest", EmojiFilter.filterEmoji(suggest));
                        // The server reply comes back in onSuccess under
                        // "insertCProjectEvaluateV1", which shows it as a toast and refetches.
                        mPresenter.insertCProjectEvaluateV1(getActivity(), params);
                    } else {
                        AppUtils.showToastKQ(getActivity(), "请对我们的服务进行评星",0);
                    }
                }
            });
        } else {
            becompleted_empty_ll.setVisibility(View.VISIBLE);
            yiping_becomplted_view.setVisibility(View.GONE);
            weiping_becompleted_view.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the six rating listeners and the suggestion counter. Each rating listener stores
     * its whole-star value in its own field and swaps the text hint for a star image from
     * StarUtils.
     */
    public void starListener() {

        ratingbar_becompleted_evaluate_sjs.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Rounds partial stars up, for example 2.5 becomes 3 and 0.5 becomes 1. If
                // setRating calls back into this listener, the value is already whole, so ceil
                // leaves it the same and no further change follows.
                v = (float) Math.ceil(v);
                ratingBar.setRating(v);
                int ping = (int) v;
                sjs_star_num = ping;
                // The text hint is hidden on the first rating and the image takes its place.
                // Nothing shows the hint again.
                hint_becompleted_evaluate_sjs.setVisibility(View.GONE);
                hiti_becompleted_evaluate_sjs.setVisibility(View.VISIBLE);
                hiti_becompleted_evaluate_sjs.setImageResource(StarUtils.getImageByint(ping));
            }
        });
        ratingbar_becompleted_evaluate_xmgj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                v = (float) Math.ceil(v);
                ratingBar.setRating(v);
                int ping = (int) v;

                smgj_star_num = ping;
                hint_becompleted_evaluate_xmgj.setVisibility(View.GONE);
                hiti_becompleted_evaluate_xmgj.setVisibility(View.VISIBLE);
                hiti_becompleted_evaluate_xmgj.setImageResource(StarUtils.getImageByint(ping));
            }
        });
        ratingbar_becompleted_evaluate_azgcs.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                v = (float) Math.ceil(v);
                ratingBar.setRating(v);
                int ping = (int) v;
                azgcs_star_num = ping;

                hint_becompleted_evaluate_azgcs.setVisibility(View.GONE);
                hiti_becompleted_evaluate_azgcs.setVisibility(View.VISIBLE);
                hiti_becompleted_evaluate_azgcs.setImageResource(StarUtils.getImageByint(ping));
            }
        });
        ratingbar_becompleted_evaluate_gz.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                v = (float) Math.ceil(v);
                ratingBar.setRating(v);
                int ping = (int) v;
                gz_star_num = ping;

                hint_becompleted_evaluate_gz.setVisibility(View.GONE);
                hiti_becompleted_evaluate_gz.setVisibility(View.VISIBLE);
                hiti_becompleted_evaluate_gz.setImageResource(StarUtils.getImageByint(ping));
            }
        });

        // These two ratings have only an image hint, made visible on first change, with no text
        // hint to hide.
        ratingbar_becompleted_evaluate_gczl.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                v = (float) Math.ceil(v);
                ratingBar.setRating(v);
                int ping = (int) v;
                gz_star_gczl = ping;
                hint_becompleted_evaluate_gczl.setVisibility(View.VISIBLE);
                hint_becompleted_evaluate_gczl.setImageResource(StarUtils.getImageByint(ping));
            }
        });

        ratingbar_becompleted_evaluate_fwtd.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                v = (float) Math.ceil(v);
                ratingBar.setRating(v);
                int ping = (int) v;
                gz_star_fwtd = ping;
                hint_becompleted_evaluate_fwtd.setVisibility(View.VISIBLE);
                hint_becompleted_evaluate_fwtd.setImageResource(StarUtils.getImageByint(ping));
            }
        });

        // Only afterTextChanged is used, to refresh the counter from the final text length.
        becompleted_evaluate_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left, for example 300 typed gives "(700/1000)". At 0, or
                // above 1000, the maximum-length hint is shown instead.
                if (s.length() > 0 && s.length() <= 1000) {
                    becompleted_evaluate_hiht.setText("(" + (1000 - s.length()) + "/1000)");
                } else {
                    becompleted_evaluate_hiht.setText("(最多输入1000字)");
                }
            }
        });
    }

    /**
     * Returning true consumes every touch before the rating bar sees it. initPageData attaches
     * this to the six stored-value bars, so they display stars but cannot be changed.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override

        public boolean onTouch(View arg0, MotionEvent arg1) {

            return true;

        }

    };


    /**
     * Each listener rebuilds its tag field from the full list of selected positions. Deselecting a
     * tag therefore removes it. For example, positions 0 and 2 holding A and C give "A,C,".
     */
    public void flowClickListener() {
        tag_flow_layout_sjs.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder content = new StringBuilder();
                    for (int i : selectedList) {
                        // Reads the label through the layout's own adapter, so the text matches
                        // whatever list that adapter was given in initData.
                        content.append(parent.getAdapter().getItem(i));
                        content.append(",");
                    }
                    tag_sjs = content.toString();
                } else {
                    tag_sjs = "";
                }
            }
        });
        // Same construction as above, writing tag_xmgj from this layout's selection.
        tag_flow_layout_xmgj.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder content = new StringBuilder();
                    for (int i : selectedList) {
                        content.append(parent.getAdapter().getItem(i));
                        content.append(",");
                    }
                    tag_xmgj = content.toString();
                } else {
                    tag_xmgj = "";
                }
            }
        });
        // Same construction, writing tag_azgcs.
        tag_flow_layout_azgcs.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder content = new StringBuilder();
                    for (int i : selectedList) {
                        content.append(parent.getAdapter().getItem(i));
                        content.append(",");
                    }
                    tag_azgcs = content.toString();
                } else {
                    tag_azgcs = "";
                }
            }
        });
        // Same construction, writing tag_gz, the field that starts as "" rather than null.
        tag_flow_layout_gz.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder content = new StringBuilder();
                    for (int i : selectedList) {
                        content.append(parent.getAdapter().getItem(i));
                        content.append(",");
                    }
                    tag_gz = content.toString();
                } else {
                    tag_gz = "";
                }
            }
        });
    }

    /**
     * Fills the four tag adapters with fixed label lists. List order sets the positions that
     * selection callbacks report. Each label text goes to the server verbatim when chosen.
     */
    public void initData() {
        List<String> dataSjs = new ArrayList<>();
        dataSjs.add("非常负责");
        dataSjs.add("讲解专业");
        dataSjs.add("图纸设计合理");
        dataSjs.add("屋改方案合理");
        dataSjs.add("详细讲解签约资料");
        dataSjs.add("不负责任");
        dataSjs.add("不专业");
        dataSjs.add("态度差");
        dataSjs.add("设计方案一次/多次错误");
        dataSjs.add("材料浪费严重");
        dataSjs.add("负面情绪严重");
        dataSjs.add("材料长期未到");


        mTagAdapterSjs.onlyAddAll(dataSjs);

        List<String> dataXmgj = new ArrayList<>();
        dataXmgj.add("非常负责");
        dataXmgj.add("上门准时");
        dataXmgj.add("专业");
        dataXmgj.add("干活细致");
        dataXmgj.add("超越期望");
        dataXmgj.add("服务态度差");
        dataXmgj.add("安装质量差");
        dataXmgj.add("不按时上门");
        dataXmgj.add("无法沟通");
        dataXmgj.add("乱收费");
        dataXmgj.add("材料长期未到");
        dataXmgj.add("物品损坏");
        dataXmgj.add("安装质量差");
        dataXmgj.add("延期严重");
        dataXmgj.add("材料浪费严重");
        dataXmgj.add("负面情绪严重");
        dataXmgj.add("材料长期未到");
        mTagAdapterAzgcs.onlyAddAll(dataXmgj);
        List<String> dataAz = new ArrayList<>();
        dataAz.add("专业技能强");
        dataAz.add("沟通顺畅");
        dataAz.add("合理把控进度");
        dataAz.add("严格验收");
        dataAz.add("超越期望");
        dataAz.add("未穿工服");
        dataAz.add("不按时上门");
        dataAz.add("缺乏沟通");
        dataAz.add("负面情绪严重");
        dataAz.add("未履行监督职责");
        dataAz.add("材料长期未到");
        mTagAdapterXmgj.onlyAddAll(dataAz);
        List<String> dataGz = new ArrayList<>();
        dataGz.add("专业技能强");
        dataGz.add("沟通顺畅");
        dataGz.add("合理把控进度");
        dataGz.add("认真负责");
        dataGz.add("施工现场干净整洁");
        dataGz.add("施工质量棒棒哒");
        dataGz.add("未穿工服");
        dataGz.add("脏乱差");
        dataGz.add("缺乏沟通");
        dataGz.add("负面情绪严重");
        dataGz.add("施工质量差");
        dataGz.add("延期严重");
        dataGz.add("材料浪费严重");
        dataGz.add("材料长期未到");

        mTagAdapterGz.onlyAddAll(dataGz);
    }

    /**
     * On a failed request the form panel is shown, so the user can still rate.
     */
    @Override
    public void onError() {
        weiping_becompleted_view.setVisibility(View.VISIBLE);
        yiping_becomplted_view.setVisibility(View.GONE);
    }

    @Override
    protected BackLogPresenter initPresenter() {
        return new BackLogPresenter();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_be_completed;
    }

    /**
     * Fetches only for state "Y", matching init, which builds the panels and listeners only in
     * that case.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if ("Y".equals(state)) fetchData();
    }

    /**
     * The answer arrives in onSuccess under "getCProjectEvaluate".
     */
    @Override
    protected void fetchData() {
        mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);

    }

    /**
     * The result type depends on apiName. It is a StarEvaluateBean for the fetch and a String
     * message for the submit.
     */
    @Override
    public void onSuccess(String apiName, Object result) {
        if ("getCProjectEvaluate".equals(apiName)) {
            StarEvaluateBean starList = (StarEvaluateBean) result;
            // A missing bean or an empty creation date both mean nothing has been submitted yet,
            // so the form is shown.
            if (starList == null || TextUtils.isEmpty(starList.getCreateDate())) {
                weiping_becompleted_view.setVisibility(View.VISIBLE);
                yiping_becomplted_view.setVisibility(View.GONE);
            } else {
                weiping_becompleted_view.setVisibility(View.GONE);
                yiping_becomplted_view.setVisibility(View.VISIBLE);
                initPageData(starList);
            }
        } else if (apiName.equals("insertCProjectEvaluateV1")) {
            // Re-fetching after the message makes onSuccess run again with the new record and
            // switch to the read-only panel.
            String info = (String) result;
            ToastUtil.makeShortText(getActivity(), info);
            mPresenter.getCProjectEvaluate(getActivity(), projectId, taskExecuteId);
        }
    }

    /**
     * Fills the read-only panel from a record known to have a creation date. Tags, six star bars
     * with their images, and the suggestion are each filled in turn.
     */
    private void initPageData(StarEvaluateBean starList) {
        weiping_becompleted_view.setVisibility(View.GONE);
        yiping_becomplted_view.setVisibility(View.VISIBLE);
        // Only the part of the creation date before the first space is shown. For example,
        // "2020-01-02 10:00:00" shows as "2020-01-02". A date with no space is shown whole.
        becompleted_yiping_shijian.setText(starList.getCreateDate().split(" ")[0]);


        // null, empty and the text "null" all hide this group's divider and tag row. Otherwise
        // commas become wide spaces, for example "A,B" shows as "A      B".
        if (starList.getAzTags() == null || TextUtils.isEmpty(starList.getAzTags()) || starList.getAzTags().equals("null")) {
            az_xu_line.setVisibility(View.GONE);
            az_service_tag_ll.setVisibility(View.GONE);
        } else {
            String contentAz = starList.getAzTags().replace(",", "      ");
            az_have_evaluate_service_tag.setText(contentAz);
            az_service_tag_ll.setVisibility(View.VISIBLE);
            az_xu_line.setVisibility(View.VISIBLE);
        }

        // Same rule for the sjs tag group.
        if (starList.getSjsTags() == null || TextUtils.isEmpty(starList.getSjsTags()) || starList.getSjsTags().equals("null")) {
            sjs_xu_line.setVisibility(View.GONE);
            sjs_service_tag_ll.setVisibility(View.GONE);
        } else {
            String contentSjs = starList.getSjsTags().replace(",", "      ");
            sjs_have_evaluate_service_tag.setText(contentSjs);
            sjs_service_tag_ll.setVisibility(View.VISIBLE);
            sjs_xu_line.setVisibility(View.VISIBLE);
        }

        // Same rule for the pk tags, shown in the xmgj row.
        if (starList.getPkTags() == null || TextUtils.isEmpty(starList.getPkTags()) || starList.getPkTags().equals("null")) {
            xmgj_xu_line.setVisibility(View.GONE);
            xmgj_service_tag_ll.setVisibility(View.GONE);
        } else {
            String contentXMGJ = starList.getPkTags().replace(",", "      ");
            xmgj_have_evaluate_service_tag.setText(contentXMGJ);
            xmgj_service_tag_ll.setVisibility(View.VISIBLE);
            xmgj_xu_line.setVisibility(View.VISIBLE);
        }
        // Same rule for the gz tags, which are joined with five spaces instead of six.
        if (starList.getGzTags() == null || TextUtils.isEmpty(starList.getGzTags()) || starList.getGzTags().equals("null")) {
            gz_xu_line.setVisibility(View.GONE);
            service_tag_ll.setVisibility(View.GONE);
        } else {
            String contentXMGJ = starList.getGzTags().replace(",", "     ");
            have_evaluate_service_tag.setText(contentXMGJ);
            service_tag_ll.setVisibility(View.VISIBLE);
            gz_xu_line.setVisibility(View.VISIBLE);
        }

        // Each rating string must be numeric. A null or non-numeric value throws here, since
        // nothing catches it.
        sjs_have_ratingbar_service.setRating(Float.parseFloat(starList.getSjsSatisfaction()));
        xmgj_have_ratingbar_service.setRating(Float.parseFloat(starList.getPkSatisfaction()));
        az_have_ratingbar_service.setRating(Float.parseFloat(starList.getAzSatisfaction()));
        have_ratingbar_service_gc.setRating(Float.parseFloat(starList.getRecommendDegree()));
        have_ratingbar_service.setRating(Float.parseFloat(starList.getSatisfactionDegree()));
        gz_have_ratingbar_service.setRating(Float.parseFloat(starList.getGzSatisfaction()));

        // Integer.parseInt needs a whole number: "4" works but "4.0", which parseFloat above
        // accepts, would throw. Each value picks its star image from StarUtils.
        sjs_have_tv_service_star.setImageResource(StarUtils.getImageByint(Integer.parseInt(starList.getSjsSatisfaction())));
        xmgj_have_tv_service_star.setImageResource(StarUtils.getImageByint(Integer.parseInt(starList.getPkSatisfaction())));
        az_have_tv_service_star.setImageResource(StarUtils.getImageByint(Integer.parseInt(starList.getAzSatisfaction())));
        gz_have_tv_service_star.setImageResource(StarUtils.getImageByint(Integer.parseInt(starList.getGzSatisfaction())));
        have_tv_service_star_gc.setImageResource(StarUtils.getImageByint(Integer.parseInt(starList.getRecommendDegree())));
        have_tv_service_star.setImageResource(StarUtils.getImageByint(Integer.parseInt(starList.getSatisfactionDegree())));


        // Makes every stored-value bar ignore touches, so the displayed ratings cannot be altered.
        sjs_have_ratingbar_service.setOnTouchListener(onTouchListener);
        xmgj_have_ratingbar_service.setOnTouchListener(onTouchListener);
        az_have_ratingbar_service.setOnTouchListener(onTouchListener);
        gz_have_ratingbar_service.setOnTouchListener(onTouchListener);
        have_ratingbar_service.setOnTouchListener(onTouchListener);
        have_ratingbar_service_gc.setOnTouchListener(onTouchListener);
        // An empty suggestion hides both the text and its divider. Only a NullPointerException
        // from these three lines is caught and printed.
        try {
            have_becomplted_content.setVisibility(TextUtils.isEmpty(starList.getSuggest()) ? View.GONE : View.VISIBLE);
            share_top_line.setVisibility(TextUtils.isEmpty(starList.getSuggest()) ? View.GONE : View.VISIBLE);
            have_becomplted_content.setText(TextUtils.isEmpty(starList.getSuggest()) ? "" : starList.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a fresh full-width share sheet at the bottom of the screen and dims the activity
     * behind it. Every option closes it, and closing restores the brightness.
     */
    private void showPopwindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popopwindow_share, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable, so a back press or an outside tap also closes it
        // and runs the dismiss listener.
        window.setFocusable(true);
        // Translucent black fill behind the sheet's content.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(dw);

        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The anchor view is used only to place the sheet in the activity's window. It must be
        // found in the activity's view tree, or findViewById returns null.
        window.showAtLocation((View) getActivity().findViewById(R.id.evaluate_becompleted_bottom_tv), Gravity.BOTTOM, 0, 0);
        // Dimmed to half opacity. The dismiss listener below sets it back to 1, so every close
        // path restores it.
        backgroundAlpha(0.5f);
        LinearLayout wechatLayout = (LinearLayout) view.findViewById(R.id.share_wechat);
        LinearLayout qqLayout = (LinearLayout) view.findViewById(R.id.share_qq);
        LinearLayout qzoneLayout = (LinearLayout) view.findViewById(R.id.share_qzone);
        LinearLayout circleLayout = (LinearLayout) view.findViewById(R.id.share_wechar_circle);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // The four share options differ only in the SHARE_MEDIA target passed to
        // ShareUtils.shareWeb. Each one closes the sheet after starting the share.
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), "http://m.anzhu.example/download.html", "要想装修省钱、省心又省力，快去下载【安筑APP】！", "【安筑 用心之选】", "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN);
                window.dismiss();
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), "http://m.anzhu.example/download.html", "要想装修省钱、省心又省力，快去下载【安筑APP】！", "【安筑 用心之选】", "", R.mipmap.logo2, SHARE_MEDIA.QQ);
                window.dismiss();
            }
        });
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), "http://m.anzhu.example/download.html", "要想装修省钱、省心又省力，快去下载【安筑APP】！", "【安筑 用心之选】", "", R.mipmap.logo2, SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });
        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), "http://m.anzhu.example/download.html", "要想装修省钱、省心又省力，快去下载【安筑APP】！", "【安筑 用心之选】", "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });

        // Closes without sharing. The dismiss listener still restores the brightness.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // Runs on every close, from a button, a back press or an outside tap, so the activity
        // never stays dimmed.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment: 0.5 dims and 1
     * restores. It needs the fragment to be attached, since getActivity is dereferenced.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}

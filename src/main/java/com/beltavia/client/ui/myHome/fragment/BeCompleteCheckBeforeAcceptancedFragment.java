/*
 * Shows one accepted milestone of a project: a preview of its photos and a rating form with two
 * star bars, three toggleable tags and a free-text suggestion. init reads the arguments written by
 * getInstance and wires the tag grid and rating listeners. When the base class triggers lazy
 * loading, fetchData requests the milestone's photos. Results arrive in onSuccess, keyed by API
 * name: photos fill mImgList and the cover image, a stored evaluation restores tags and stars and
 * locks the form, and a successful submission locks it and broadcasts an intent. mlist is the tag
 * state shared by tag toggling, restoring and submission.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.EvaluateLabelBean;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.data.myhome.PhotoforbacklogBean;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.presenter.myhome.PhotoForBacklogPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.activity.DecorationProgressActivity;
import com.beltavia.client.ui.myHome.activity.PhotosAndVideosActivity;
import com.beltavia.client.ui.myHome.adapter.EvaluateLabelAdapter;
import com.beltavia.client.utils.GridSpacingItemDecoration;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.StarUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeCompleteCheckBeforeAcceptancedFragment extends BaseMvpFragment<ViewImpl, PhotoForBacklogPresenter> implements ViewImpl {

    @BindView(R.id.iv_icon_complete_check)
    ImageView ivIconCompleteCheck;
    @BindView(R.id.tv_confirm_complete_check)
    TextView tvConfirmCompleteCheck;
    @BindView(R.id.tv_look_details_complete_check)
    TextView tvLookDetailsCompleteCheck;
    @BindView(R.id.tv_photosNo_check)
    TextView tvPhotosNo;
    @BindView(R.id.rv_evaluate_todo)
    RecyclerView evaluateRecyclerView;
    @BindView(R.id.et_confirmStart)
    EditText mEditText;//反馈意见
    @BindView(R.id.ratingbar__work_confirmStart)
    RatingBar workRatingBar;
    @BindView(R.id.tv_work_star_confirmStart)
    TextView tvWorkStar;
    @BindView(R.id.ratingbar_service_confirmStart)
    RatingBar serviceRatingBar;
    @BindView(R.id.tv_service_star_confirmStart)
    TextView tvServiceStar;
    @BindView(R.id.tv_confirm_complete_confirmStart)
    TextView tvConfirm;
    @BindView(R.id.fuwu_shifoumanyi)
    TextView fuwu_shifoumanyi;
    @BindView(R.id.fuwu_pingjia)
    TextView fuwu_pingjia;
    // 已验收项目的真正的Id.
    private int projectId;
    /**
     * Full URL of the first photo of the last entry in a photo result, shown as the cover; it
     * stays unset if that entry has no value.
     */
    private String lastShowImg;
    //照片列表
    private List<PhotoAlbum> mImgList = new ArrayList<>();
    private String taskName;
    private int taskId;
    /**
     * taskName, taskId and taskExecuteId are only passed through into the submitted evaluation;
     * milesToneName selects which photos fetchData requests.
     */
    private int taskExecuteId;
    private String milesToneName;
    private EvaluateLabelAdapter evaluateLabelAdapter;
    /**
     * The three tags in fixed order, each selected when its isY flag is "Y". The lock methods read
     * the adapter's data by mlist index, so the adapter must currently hold mlist when they run.
     */
    List<EvaluateLabelBean> mlist = new ArrayList<>();
    /**
     * Both start at 3 and are sent unchanged if the user never moves a bar; the rating listeners
     * overwrite them with the rounded bar value.
     */
    int ServiceStar = 3;//服务态度星级
    int WorkStar = 3;//工作质量星级
    /**
     * Packs ids and names into the argument bundle that init reads back, so the values survive the
     * framework recreating the fragment.
     */
    public static BeCompleteCheckBeforeAcceptancedFragment getInstance(int projectId, int taskExecuteId, int taskId, String milesToneName, String  taskName) {

        BeCompleteCheckBeforeAcceptancedFragment fragment = new BeCompleteCheckBeforeAcceptancedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        bundle.putInt("taskId", taskId);
        bundle.putString("taskName", taskName);
        bundle.putInt("taskExecuteId", taskExecuteId);
        bundle.putString("milesToneName",milesToneName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_be_complete_check_before_acceptanced;
    }

    @Override
    protected void init(Bundle savedInstanceState, View v) {
        // Arguments must have been set through getInstance; without them getArguments() returns
        // null and these reads fail.
        projectId = getArguments().getInt("projectId");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        taskId = getArguments().getInt("taskId");
        taskName = getArguments().getString("taskName");
        milesToneName = getArguments().getString("milesToneName");
        initEvaluate();
        ratingbarListener();
        // Only warns past 400 characters, with a toast on every further edit; the limit itself is
        // enforced when the user submits.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 400) {
                    ToastUtil.makeShortText(getActivity(), "\u6700\u591a\u4e0d\u80fd\u8d85\u8fc7400\u5b57,\u5f53\u524d" + s.length() + "\u5b57");
                }
            }
        });
    }

    private void initEvaluate() {
        // Three-column grid whose gap is about 1/24 of the screen width, e.g. a 720 px screen
        // gives 720 × 0.04166667 ≈ 30, truncated to 30 px.
        evaluateRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        double screenWidth = AutoLayoutConifg.getInstance().getScreenWidth();
        double spacing = screenWidth * 0.04166667;
        evaluateLabelAdapter = new EvaluateLabelAdapter();
        evaluateRecyclerView.setAdapter(evaluateLabelAdapter);
        evaluateRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) spacing, false));

        // These label texts are matched verbatim against a stored evaluation's comma-separated
        // serviceTag and are joined the same way on submit, so they must equal the server's tag
        // strings.
        mlist.add(new EvaluateLabelBean("\u670d\u52a1\u6001\u5ea6"));
        mlist.add(new EvaluateLabelBean("\u65bd\u5de5\u8d28\u91cf"));
        mlist.add(new EvaluateLabelBean("\u6587\u660e\u65bd\u5de5"));
        evaluateLabelAdapter.setNewData(mlist);
        evaluateLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果当前选中的为Y。则改为N
                String yOrN = "Y".equals(mlist.get(position).getIsY()) ? "N" : "Y";
                // Flips the tapped tag; any value other than "Y", including null, becomes "Y".
                mlist.get(position).setIsY(yOrN);
                L.e(TAG, "\u70b9\u51fb" + yOrN);

                // Setting the same list again redraws the grid with the new selection.
                evaluateLabelAdapter.setNewData(mlist);
            }
        });
    }

    /**
     * ratingbar星级设置监听
     */
    private void ratingbarListener() {
        serviceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            public void onRatingChanged(RatingBar ratingBar, float ratingCount, boolean fromUser) {
                // Rounds a fractional rating up to whole stars, e.g. 2.5 becomes 3, and writes it
                // back so the bar shows whole stars; a value that is already whole passes through
                // unchanged.
                ratingCount = (float) Math.ceil(ratingCount);
                L.e(TAG, ratingCount + "");
                ratingBar.setRating(ratingCount);
                ServiceStar = (int) ratingCount;
                tvServiceStar.setText(StarUtils.getStringByint(ServiceStar));
            }
        });
        workRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            public void onRatingChanged(RatingBar ratingBar, float ratingCount, boolean fromUser) {
                ratingCount = (float) Math.ceil(ratingCount);
                L.e(TAG, ratingCount + "");
                ratingBar.setRating(ratingCount);
                WorkStar = (int) ratingCount;
                tvWorkStar.setText(StarUtils.getStringByint(WorkStar));
            }
        });
    }

    @Override
    public void onSuccess(String apiName, Object t) {
        // Each entry's fillValue is split on commas and every piece becomes one PhotoAlbum
        // described by the entry's name, with Api.IMAGE_URL prefixed unless the piece contains
        // "http"; e.g. "a.jpg,b.jpg" yields two prefixed photos.
        if ("photoForBacklog".equals(apiName)) {
            List<PhotoforbacklogBean> list = (List<PhotoforbacklogBean>) t;
            // An empty or null result leaves the count and cover as they were.
            if (list == null || list.size() == 0) {
                return;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    String[] fillValue;
                    // An entry whose fillValue is null is skipped by catching the
                    // NullPointerException from split.
                    try {
                        fillValue = list.get(i).getFillValue().split(",");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (fillValue.length > 0) {
                        for (int j = 0; j < fillValue.length; j++) {


                            // Only the first piece of the last entry sets the cover URL, using the
                            // same prefix rule as the photos.
                            if (i == list.size() - 1 && j == 0) {
                                if (fillValue[0].indexOf("http") > -1) {
                                    lastShowImg = fillValue[0];
                                } else {
                                    lastShowImg = Api.IMAGE_URL + fillValue[0];
                                }
                            }
                            PhotoAlbum photoAlbum = new PhotoAlbum();
                            if (fillValue[j].indexOf("http") > -1) {
                                photoAlbum.setImgUrl(fillValue[j]);
                            } else {
                                photoAlbum.setImgUrl(Api.IMAGE_URL + fillValue[j]);
                            }
                            photoAlbum.setDescribe(list.get(i).getName());

                            // mImgList is never cleared here, so every photo response appends to
                            // the list and to the shown count.
                            mImgList.add(photoAlbum);
                        }
                    }
                }
                tvPhotosNo.setVisibility(View.VISIBLE);
                // The count is the total number of pieces across all entries, followed by a unit
                // suffix.
                tvPhotosNo.setText(mImgList.size() + "\u5f20");
                ImageLoader.load(getActivity(), lastShowImg, ivIconCompleteCheck, R.drawable.bg_jiazai);
            }
        } else if ("getCProjectEvaluate".equals(apiName)) {
            StarEvaluateBean data = (StarEvaluateBean) t;
            if (data == null) return;
            // A tag is marked selected when its text equals one comma-separated piece of
            // serviceTag; tags not listed keep their current flag.
            if (!TextUtils.isEmpty(data.getServiceTag())) {
                String[] re = data.getServiceTag().split(",");

                for (EvaluateLabelBean labelBean : mlist) {
                    for (String r : re) {
                        if (labelBean.getContent().equals(r)) {
                            labelBean.setIsY("Y");
                        }
                    }
                }
            }
             evaluateLabelAdapter.setNewData(mlist);
            // Order matters: confirmSuccess builds its selected-only list from the adapter data
            // just reset to mlist.
            confirmSuccess();
            initStar(data);
        } else if (apiName.equals("insertCProjectEvaluate")) {
            // A submission result is a message string, shown as is.
            ToastUtil.makeShortText(getActivity(), (String) t);
            submitconfirmSuccess();
        }
    }

    private void initStar(StarEvaluateBean data) {
        // The stored degrees arrive as strings and are parsed to floats for the bars.
        serviceRatingBar.setRating(Float.parseFloat(data.getSatisfactionDegree()));
        workRatingBar.setRating(Float.parseFloat(data.getRecommendDegree()));
        try {
            // Shows the stored suggestion as the hint of the disabled field; an empty one becomes
            // a single space, replacing any default hint, and a null one is caught and leaves the
            // hint unchanged.
            mEditText.setHint(data.getSuggest().equals("") ? " " : data.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void submitconfirmSuccess() {
        // An empty suggestion gets a blank hint so no prompt text remains in the locked field.
        if (mEditText.getText().toString().trim().equals("")) {
            mEditText.setHint(" ");
        }
        // Notifies any receiver registered for this fixed action that the evaluation was
        // submitted.
        getActivity().sendBroadcast(new Intent("cn.vlapp.becompletecheckbeforeacceptancedEvaluateOver"));
        fuwu_pingjia.setText("\u8bc4\u4ef7\u5df2\u5b8c\u6210");
        fuwu_shifoumanyi.setVisibility(View.GONE);
        // The shared listener consumes every touch, freezing the bars without changing their look.
        serviceRatingBar.setOnTouchListener(onTouchListener);
        workRatingBar.setOnTouchListener(onTouchListener);
        evaluateRecyclerView.setEnabled(false);
        mEditText.setEnabled(false);
        mEditText.setBackgroundColor(0);
        tvConfirm.setVisibility(View.GONE);
        // Rebuilds the tags as a new list holding only the selected ones, each marked selected and
        // disabled.
        List<EvaluateLabelBean> ylist =new ArrayList<>();
        for (int i =0;i<mlist.size();i++){
            EvaluateLabelBean labelBean =new EvaluateLabelBean(mlist.get(i).getContent());
            labelBean.setIsY("Y");
            labelBean.setEnabled(false);
            if(evaluateLabelAdapter.getData().get(i).getIsY().equals("Y")){
                ylist.add(labelBean);
            }
        }
        evaluateLabelAdapter.setNewData(ylist);
    }

    /**
     * Returning true consumes each event, so a view using this listener ignores user touches.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * Locks the form like submitconfirmSuccess, but with different heading text, no broadcast, no
     * hint change and the grid left enabled.
     */
    public void confirmSuccess() {
        //验收成功之后界面处理
        fuwu_pingjia.setText("\u8bc4\u4ef7\u6210\u529f");
        fuwu_shifoumanyi.setVisibility(View.GONE);
        serviceRatingBar.setOnTouchListener(onTouchListener);
        workRatingBar.setOnTouchListener(onTouchListener);
        mEditText.setEnabled(false);
        mEditText.setBackgroundColor(0);
        tvConfirm.setVisibility(View.GONE);
        // E.g. with the first and third tags selected, the grid ends up with two disabled cells,
        // both drawn selected.
        List<EvaluateLabelBean> ylist =new ArrayList<>();
        for (int i =0;i<mlist.size();i++){
            EvaluateLabelBean labelBean =new EvaluateLabelBean(mlist.get(i).getContent());
            labelBean.setIsY("Y");
            labelBean.setEnabled(false);
            if(evaluateLabelAdapter.getData().get(i).getIsY().equals("Y")){
                ylist.add(labelBean);
            }
        }
        evaluateLabelAdapter.setNewData(ylist);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Photos are requested only here, when the base class runs lazy loading, not in init.
        fetchData();
    }

    @Override
    protected PhotoForBacklogPresenter initPresenter() {
        return new PhotoForBacklogPresenter();
    }


    // 查询已验收里面有图片里的内容。
    @Override
    protected void fetchData() {
        // Photos are filtered by project id and milestone name; the list arrives in onSuccess as
        // "photoForBacklog".
        mPresenter.photoForBacklog(getActivity(), projectId,milesToneName);
    }

    @OnClick({R.id.iv_icon_complete_check, R.id.tv_look_details_complete_check,
            R.id.tv_confirm_complete_confirmStart,
            R.id.tv_confirm_complete_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_icon_complete_check:
                //照片预览
                Intent intenc = new Intent(getActivity(), PhotosAndVideosActivity.class);
                // Hands the whole accumulated photo list to the preview screen.
                intenc.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) mImgList);
                startActivity(intenc);
                break;
            case R.id.tv_look_details_complete_check:
                startActivity(new Intent(getActivity(), DecorationProgressActivity.class));
                break;
            case R.id.tv_confirm_complete_confirmStart:
                //提交反馈
                if (mEditText.getText().length() > 400) {
                    ToastUtil.makeShortText(getActivity(), "\u6700\u591a\u8f93\u5165400\u5b57");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", projectId);//项目ID
                map.put("taskName", taskName);
                map.put("taskExecuteId", taskExecuteId);
                map.put("taskId", taskId);
                map.put("satisfactionDegree", ServiceStar);
                map.put("recommendDegree", WorkStar);
                // Joins the selected tags as ",a,b" and drops the leading comma, giving "a,b";
                // with none selected an empty string is sent.
                String re = "";
                for (EvaluateLabelBean labelBean : mlist) {
                    if (labelBean.getIsY().equals("Y")) {
                        re = re + "," + labelBean.getContent();
                    }
                }
                map.put("serviceTag", re.length() > 1 ? re.substring(1) : re);
                map.put("suggest", mEditText.getText().toString());
                // The reply comes back in onSuccess as "insertCProjectEvaluate", which locks the
                // form.
                mPresenter.insertCProjectEvaluate(getActivity(), map);
                L.e(TAG, map.toString());
                break;
            default:
                break;
        }
    }
    @Override
    public void onError() {

    }


}

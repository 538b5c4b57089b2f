/*
 * Shows the photos recorded for one project milestone, plus an evaluation form with two star
 * ratings, three toggleable tags and a suggestion of up to 400 characters. getInstance stores the
 * ids and names as arguments. init reads them and sets up the tag grid, rating listeners and text
 * watcher, and lazyLoad starts fetchData, which requests the milestone photos. Presenter results
 * arrive in onSuccess and are told apart by key: photo results fill mImgList and the preview, an
 * existing evaluation is shown and locked, and a successful submit locks the form and sends a
 * broadcast. The confirm button builds the submission map from the ratings, the selected tags and
 * the text.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.graphics.Color;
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

/**
 * 分期竣工验收前检查相关fragment
 */
public class MetaphaseCheckBeforeAcceptanceFragment extends
        BaseMvpFragment<ViewImpl, PhotoForBacklogPresenter>
        implements ViewImpl {


    @BindView(R.id.tv_look_details_metaphase)
    TextView tvLookDetailsMetaphase;
    @BindView(R.id.iv_icon_metaphase)
    ImageView ivIconMetaphase;
    @BindView(R.id.tv_photosNo)
    TextView tvPhotoSize;
    @BindView(R.id.fuwu_pingjia)
    TextView fuwu_pingjia;
    @BindView(R.id.fuwu_shifoumanyi)
    TextView fuwu_shifoumanyi;

    /**
     * projectId, taskExecuteId, taskId, milesToneName and taskName come from the arguments set in
     * getInstance. projectId and milesToneName drive the photo request, and all but milesToneName
     * go into the submission.
     */
    private int projectId;

    private int taskExecuteId;

    private int taskId;

    private String milesToneName;

    private String taskName;


    private EvaluateLabelAdapter evaluateLabelAdapter;

    /**
     * Filled by the photo response with one entry per image path, and passed whole to the photo
     * viewer; entries are added without clearing earlier ones.
     */
    private List<PhotoAlbum> mImgList = new ArrayList<>();
    /**
     * 用于显示图片
     */
    private String lastShowImg;

    /**
     * 评价标签列表
     */
    @BindView(R.id.rv_evaluate_todo)
    RecyclerView evaluateRecyclerView;

    /**
     * 操作员评分RatingBar
     */
    @BindView(R.id.ratingbar_service_confirmStart)
    RatingBar serviceRatingBar;


    /**
     * 客服评分RatingBar
     */
    @BindView(R.id.ratingbar__work_confirmStart)
    RatingBar workRatingBar;

    /**
     * 操作员评分文字
     */
    @BindView(R.id.tv_service_star_confirmStart)
    TextView tvServiceStar;

    /**
     * 客服评分文字
     */
    @BindView(R.id.tv_work_star_confirmStart)
    TextView tvWorkStar;

    /**
     * 给予操作员建议
     */
    @BindView(R.id.et_confirmStart)
    EditText mEditText;

    /**
     * Backs the tag grid. An item's isY is Y when the tag is selected, and the submission and both
     * locking methods read that flag.
     */
    List<EvaluateLabelBean> mlist = new ArrayList<>();


    /**
     * 操作员评分
     */
    int ServiceStar = 3;


    /**
     * 客服评分
     */
    int WorkStar = 3;


    /**
     * Puts the ids and names into the arguments bundle; init reads them back under the same keys,
     * so the keys here and in init must match.
     */
    public static MetaphaseCheckBeforeAcceptanceFragment getInstance(int
                                                                             projectId, int taskexecuteid, int taskId, String milestoneName, String
                                                                             taskName) {
        MetaphaseCheckBeforeAcceptanceFragment fragment =
                new MetaphaseCheckBeforeAcceptanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        bundle.putInt("taskExecuteId", taskexecuteid);
        bundle.putInt("taskId", taskId);
        bundle.putString(("taskName"), taskName);
        bundle.putString("milesToneName", milestoneName);


        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void init(Bundle savedInstanceState, View view) {

        projectId = getArguments().getInt("projectId");
        taskName = getArguments().getString("taskName");
        taskExecuteId = getArguments().getInt("taskExecuteId");
        taskId = getArguments().getInt("taskId");
        milesToneName = getArguments().getString("milesToneName");


        initEvaluate();
        ratingbarListener();

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only warns past 400 characters and does not trim the text; the confirm button
                // refuses to submit in that case.
                if (editable.length() > 400) {

                    ToastUtil.makeShortText(getActivity(),
                            "最多不能超过" + 400 + "字,当前" + editable.length() + "字");
                }
            }
        });
    }



    /**
     * 初始化评价标签列表
     */
    private void initEvaluate() {

        evaluateRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                3));
        //这里设置间隔约为屏幕宽度的1/24
        double v1 = AutoLayoutConifg.getInstance().getScreenWidth() * 0.04166667;
        evaluateLabelAdapter = new EvaluateLabelAdapter();
        evaluateRecyclerView.setAdapter(evaluateLabelAdapter);
        // The spacing is the screen width times 0.04166667, truncated to int. For example, a 1080
        // px wide screen gives 45 px between the three columns.
        evaluateRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                (int) v1, false));
        // The label texts are compared for exact equality with the server's serviceTag entries and
        // joined into the submitted serviceTag, so only labels whose text equals a server tag get
        // marked.
        mlist.add(new EvaluateLabelBean("服务态度"));

        mlist.add(new EvaluateLabelBean("施工质量"));

        mlist.add(new EvaluateLabelBean("文明施工"));

        evaluateLabelAdapter.setNewData(mlist);
        evaluateLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any value other than Y, including an unset one, toggles to Y; setNewData then
                // redraws the grid from the changed list.
                String isY = mlist.get(position).getIsY();
                // 点击的是Y 那就变成N
                if ("Y".equals(isY)) {
                    isY = "N";
                } else {
                    isY = "Y";
                }

                mlist.get(position).setIsY(isY);
                L.e(TAG, "点击" + isY);
                evaluateLabelAdapter.setNewData(mlist);
            }
        });
    }

    /**
     * 对 操作员评分和 客服的评分 进行监听 对tvservice tvwork 的文本进行修改
     */
    private void ratingbarListener() {
        serviceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Rounds up to whole stars, so 2.5 becomes 3. If setting the rounded value calls
                // this listener again, 3.0 rounds to itself and the value stays put. The integer
                // is kept in ServiceStar for the submission.
                float v1 = (float) Math.ceil(v);
                L.e(TAG, v1 + "");

                ratingBar.setRating(v1);
                int v11 = (int) v1;
                ServiceStar = v11;

                tvServiceStar.setText(StarUtils.getStringByint(v11));
            }
        });


        workRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Same rounding as the service bar; the whole-star value is stored in WorkStar and
                // sent as recommendDegree.
                float v1 = (float) Math.ceil(v);
                L.e(TAG, v1 + "");
                ratingBar.setRating(v1);
                int v11 = (int) v1;
                WorkStar = v11;
                tvWorkStar.setText(StarUtils.getStringByint(v11));
            }
        });
    }




    /**
     * 进入评价页面可以获取评价
     */
    @Override
    public void onSuccess(String key, Object object) {
        if ("photoForBacklog".equals(key)) {
            List<PhotoforbacklogBean> beanList = (List<PhotoforbacklogBean>) object;
            if (beanList != null && beanList.size() != 0) {
                String[] mList = null;
                // Each bean's fillValue is a comma-separated list of image paths. With
                // "a.jpg,b.jpg" and "c.jpg,d.jpg" this adds four album entries, each labelled with
                // its bean's name; the preview uses c.jpg, the first path of the last bean, and
                // the counter shows 4张.
                for (int i = 0; i < beanList.size(); i++) {
                    try {
                        mList = beanList.get(i).getFillValue().split(",");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        continue;
                    }

                    if (mList.length > 0) {
                        for (int j = 0; j < mList.length; j++) {
                            if (i == beanList.size() - 1 && j == 0) {
//                                大图下面显示的是最后一张
                                if (mList[0].indexOf("http") > -1) {
                                    lastShowImg = mList[0];
                                } else {
                                    lastShowImg = Api.IMAGE_URL + mList[0];
                                }
                            }
                            PhotoAlbum photoAlbum = new PhotoAlbum();
                            photoAlbum.setDescribe(beanList.get(i).getName());
                            // A path that contains http anywhere is used as it is; any other path
                            // gets Api.IMAGE_URL in front.
                            if (mList[j].indexOf("http") > -1) {
                                photoAlbum.setImgUrl(mList[j]);
                            } else {
                                photoAlbum.setImgUrl(Api.IMAGE_URL  + mList[j]);
                            }
                            mImgList.add(photoAlbum);
                        }
                    }
                }

//                显示张数和图片
                tvPhotoSize.setVisibility(View.VISIBLE);
                // Counts every entry in mImgList, including any added by earlier responses.
                tvPhotoSize.setText(mImgList.size() + "张");
                ImageLoader.load(getActivity(), lastShowImg, ivIconMetaphase, R.drawable.bg_jiazai);
            }
        } else if ("getCProjectEvaluate".equals(key)) {
            StarEvaluateBean evaluateBean = (StarEvaluateBean) object;
            // A null evaluation leaves the form untouched and editable.
            if (evaluateBean == null) {
                return;
            }
            // 拿到了当前评价 标记已选的标签
            if (!TextUtils.isEmpty(evaluateBean.getServiceTag())) {
                String serverTag = evaluateBean.getServiceTag();
                String[] splitServerTag = serverTag.split(",");
                // 遍历和本地评价对比
                for (EvaluateLabelBean mBean : mlist) {
                    for (String temp : splitServerTag) {
                        // With serviceTag "服务态度,文明施工", the first and third labels are marked.
                        if (mBean.getContent().equals(temp)) {
                            mBean.setIsY("Y");
                        }
                    }
                }


            }
            evaluateLabelAdapter.setNewData(mlist);
            // confirmSuccess rebuilds the grid from the marked labels, so the marking above has to
            // happen first; initStar then fills in the saved ratings and suggestion.
            confirmSuccess();
            initStar(evaluateBean);
        } else if (key.equals("insertCProjectEvaluate")) {
            // The submit response is a message string, shown as a toast before the form is locked.
            String s = (String) object;
            ToastUtil.makeShortText(getActivity(), s);

            submitconfirmSuccess();
        }
    }

    /**
     * 设置评价完成的星级和建议
     */
    private void initStar(StarEvaluateBean bean) {
        // The saved degrees arrive as strings and are parsed to floats for the rating bars.
        serviceRatingBar.setRating(Float.parseFloat(bean.getSatisfactionDegree()));
        workRatingBar.setRating(Float.parseFloat(bean.getRecommendDegree()));
        try {

            // An empty suggestion becomes a single-space hint, which replaces the field's own hint
            // text. A null suggestion throws, is caught, and leaves the hint unchanged.
            mEditText.setHint(bean.getSuggest().equals("") ? " " : bean.getSuggest());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * 提交成功后改变view
     */
    public void submitconfirmSuccess() {

        // With no text typed, the hint is replaced by a space, so the locked field shows no
        // placeholder.
        if (mEditText.getText().toString().trim().equals("")) {

            mEditText.setHint(" ");
        }

        // Sent after each successful submit, so receivers registered for this action learn that
        // the evaluation is over.
        getActivity().sendBroadcast(new Intent("cn.vlapp.metaphasecheckbeforeacceptanceEvaluateOver"));
        fuwu_pingjia.setText("评价已完成");
        fuwu_shifoumanyi.setVisibility(View.GONE);
        // The consuming touch listener blocks further rating changes by the user.
        serviceRatingBar.setOnTouchListener(onTouchListener);
        workRatingBar.setOnTouchListener(onTouchListener);
        evaluateRecyclerView.setEnabled(false);
        mEditText.setEnabled(false);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        tvConfirm.setVisibility(View.GONE);
        List<EvaluateLabelBean> tmpList = new ArrayList<>();
        // Keeps only the labels selected in the adapter's current data, rebuilt as selected and
        // disabled. mlist and the adapter data are read by the same index, so both must hold the
        // labels in the same order.
        for (int i = 0; i < mlist.size(); i++) {
            EvaluateLabelBean bean = new EvaluateLabelBean(mlist.get(i).getContent());
            bean.setIsY("Y");
            bean.setEnabled(false);

            if (evaluateLabelAdapter.getData().get(i).getIsY().equals("Y")) {
                tmpList.add(bean);
            }

        }
        evaluateLabelAdapter.setNewData(tmpList);

    }

    /**
     * 确认完成后所有的控件都不可点击
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch, so views given this listener ignore user input.
            return true;
        }
    };

    /**
     * 确认完成按钮
     */
    @BindView(R.id.tv_confirm_complete_confirmStart)
    TextView tvConfirm;

    /**
     * 确认完成后设置的view样式
     */
    public void confirmSuccess() {
        // Unlike submitconfirmSuccess, this sends no broadcast and leaves the tag grid itself
        // enabled, but the rebuilt tags are disabled.
        fuwu_pingjia.setText("评价成功");
        fuwu_shifoumanyi.setVisibility(View.GONE);
        serviceRatingBar.setOnTouchListener(onTouchListener);
        workRatingBar.setOnTouchListener(onTouchListener);
        mEditText.setEnabled(false);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        tvConfirm.setVisibility(View.GONE);
        List<EvaluateLabelBean> tmpList = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            EvaluateLabelBean bean = new EvaluateLabelBean(mlist.get(i).getContent());
            bean.setIsY("Y");
            bean.setEnabled(false);

            if (evaluateLabelAdapter.getData().get(i).getIsY().equals("Y")) {
                tmpList.add(bean);
            }

        }
        evaluateLabelAdapter.setNewData(tmpList);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The photo request starts here, after the base lazy-load step, rather than in init.
        fetchData();
    }

    @Override
    protected PhotoForBacklogPresenter initPresenter() {
        return new PhotoForBacklogPresenter();
    }



    @Override
    protected void fetchData() {
        mPresenter.photoForBacklog(getActivity(), projectId, milesToneName);
    }

    @Override
    public void onError() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_metaphase_check_before_acceptance;
    }

    @OnClick({R.id.tv_look_details_metaphase, R.id.iv_icon_metaphase, R.id.tv_confirm_complete_confirmStart})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.tv_look_details_metaphase:

                startActivity(new Intent(getActivity(), DecorationProgressActivity.class));
                break;
            case R.id.iv_icon_metaphase:
                Intent intent = new Intent(getActivity(), PhotosAndVideosActivity.class);
                // mImgList is created as an ArrayList, which this cast relies on; the viewer
                // receives every collected photo under the key array.
                intent.putParcelableArrayListExtra("array", (ArrayList<? extends Parcelable>) mImgList);
                startActivity(intent);
                break;

            case R.id.tv_confirm_complete_confirmStart:
                // 点击了 确认评价按钮
                if (mEditText.getText().length() > 400) {

                    // Same 400-character limit the text watcher warns about; here the request is
                    // not sent.
                    ToastUtil.makeShortText(getActivity(), "最多输入" + 400 + "字");
                    return;
                }
                Map<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("projectId", projectId);
                stringObjectHashMap.put("taskName", taskName);
                stringObjectHashMap.put("taskExecuteId", taskExecuteId);
                stringObjectHashMap.put("taskId", taskId);
                // The ratings are 3 when the bars were never moved.
                stringObjectHashMap.put("satisfactionDegree", ServiceStar);
                stringObjectHashMap.put("recommendDegree", WorkStar);
                String tagStr = "";
                // Each selected label adds a leading comma, giving for example ",服务态度,文明施工". The
                // substring below drops the first comma, and no selection sends an empty string.
                for (EvaluateLabelBean mBean : mlist) {
                    if (mBean.getIsY().equals("Y")) {
                        tagStr = tagStr + "," + mBean.getContent();
                    }
                }
                if (tagStr.length() > 1) {
                    stringObjectHashMap.put("serviceTag", tagStr.substring(1));

                } else {
                    stringObjectHashMap.put("serviceTag", tagStr);

                }

                stringObjectHashMap.put("suggest", mEditText.getText().toString());
                L.e(TAG, stringObjectHashMap.toString());

                // onSuccess handles the insertCProjectEvaluate result by showing the message and
                // locking the form.
                mPresenter.insertCProjectEvaluate(getActivity(), stringObjectHashMap);
                break;
        }
    }



}

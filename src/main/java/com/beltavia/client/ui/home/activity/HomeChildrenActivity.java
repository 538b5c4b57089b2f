/*
 * Shows one of three home-package offers, picked by the "type" intent extra, as a header above a
 * vertical list of images. init builds the header first, which fills the header view fields, then
 * adds it to the adapter. initData then parses a JSON string resource into HomeChildrenBean
 * entries and picks one entry by type. It splits that entry's comma-separated image list into the
 * adapter data and passes the entry to setData to fill the header. Page-time statistics start in
 * onResume and end in onPause under one shared page name.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeChildrenBean;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.adapter.HomeChildrenAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeChildrenActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_homeChildren)
    Topbar topbar;
    @BindView(R.id.rv_homeChildren)
    RecyclerView mRecyclerView;

    private HomeChildrenAdapter mAdapter;

    private ImageView mImageView;
    private TextView mTitle;
    private TextView mDescribe;
    private TextView tv_price_home_item;
    /**
     * Holds the "type" extra: "have" selects JSON entry 0, "innomini" selects entry 2, and any
     * other value, including "no" or a missing extra, selects entry 1.
     */
    private String mType;
    private TextView tv_productdetails_homeChildren_red;
    private TextView mProductDetails;



    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_children;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        mType = getIntent().getStringExtra("type");
        mAdapter = new HomeChildrenAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getHead must run before initData, because initData and setData write to the header
        // fields that getHead assigns.
        mAdapter.addHeaderView(getHead());
        mRecyclerView.setAdapter(mAdapter);

        initData();

    }

    private void initData() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<HomeChildrenBean>>() {
        }.getType();
        // The resource holds a JSON array of beans, and all three branches index into it, so it
        // needs at least three entries.
        List<HomeChildrenBean> list = gson.fromJson(getResources().getString(R.string.home_chidren), type);
        HomeChildrenBean homeChildrenBean;

        // The constant is on the left, so a null mType gives false and falls through to the last
        // branch. For example, NewProductActivity passes "no", which also reaches the else branch
        // and entry 1.
        if ("have".equals(mType)) {
            topbar.setTitleT("有孩套餐");
            homeChildrenBean = list.get(0);
        } else if ("innomini".equals(mType)){
            topbar.setTitleT("innoMini 小户型套餐");
            homeChildrenBean = list.get(2);
            // Only the innomini branch writes the price, so the other two types keep whatever text
            // the header layout gives this view.
            tv_price_home_item.setText("￥59800元起");
        }else {
            topbar.setTitleT("无孩套餐");
            homeChildrenBean = list.get(1);
        }
        //处理RecyclerView数据
        List<String> imgList = new ArrayList<>();
        // For example, "a.jpg,b.jpg,c.jpg" gives three list rows in that order. String.split drops
        // trailing empty parts, so "a.jpg,b.jpg," gives two rows.
        String[] split = homeChildrenBean.getImgList().split(",");
        for (int i = 0; i < split.length; i++) {
            imgList.add(split[i]);
        }
        mAdapter.setNewData(imgList);
        //处理头部数据
        setData(homeChildrenBean);

    }


    public View getHead() {
        // The header is inflated against the RecyclerView's parent so it gets layout params, but
        // it is not attached, because the adapter adds it as a header itself.
        View headView = getLayoutInflater().inflate(R.layout.head_home_children, (ViewGroup) mRecyclerView.getParent(), false);
        mImageView = (ImageView) headView.findViewById(R.id.iv_content_homeChildren_head);
        mDescribe = (TextView) headView.findViewById(R.id.tv_content_homeChildren_head);
        tv_productdetails_homeChildren_red = (TextView) headView.findViewById(R.id.tv_productdetails_homeChildren_red);
        mTitle = (TextView) headView.findViewById(R.id.tv_title_homeChildren_head);
        tv_price_home_item = (TextView) headView.findViewById(R.id.tv_price_home_item);
        mProductDetails = (TextView) headView.findViewById(R.id.tv_productDetails_homeChildren_head);
        return headView;
    }

    public void setData(HomeChildrenBean homeChildrenBean) {

        ImageLoader.loadName(mImageView.getContext(), homeChildrenBean.getTitleImg(), mImageView);
        mTitle.setText(homeChildrenBean.getTitle());
        mDescribe.setText(homeChildrenBean.getDescribe());
        // TextUtils.isEmpty is true for both null and "", so the red line is hidden unless the
        // bean has red text.
        tv_productdetails_homeChildren_red.setVisibility(TextUtils.isEmpty(homeChildrenBean.getRedText())?View.GONE :View.VISIBLE);
        tv_productdetails_homeChildren_red.setText(homeChildrenBean.getRedText());

        mProductDetails.setText(homeChildrenBean.getProductDetails());
    }

    @Override
    public void leftClick() {
        // The top-bar back button closes this screen through the base class helper, passing this
        // class.
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }

    /**
     * Consultation opens customer service, and experience opens FreeSubmitActivity with a
     * "referer" extra.
     */
    @OnClick({R.id.tv_consultation_homeChildren, R.id.tv_experience_homeChildren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation_homeChildren://免费咨询
                AppUtils.to_customerservice(this);
                break;
            case R.id.tv_experience_homeChildren://免费设计体验
                Intent intent = new Intent(this, FreeSubmitActivity.class);
                intent.putExtra("referer", "innox报价");
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so the start and end events pair
        // up.
        StatisticsManager.getInstance().onPageStart("有孩无孩套餐");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("有孩无孩套餐");
    }
}

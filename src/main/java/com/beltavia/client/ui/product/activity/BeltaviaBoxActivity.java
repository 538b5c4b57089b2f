/*
 * Shows one product from the product center. The launching Intent carries a ProductCenterBean
 * under "bean"; its child list fills the RecyclerView, and its image, titles, details and price
 * fill a header view. getHeadView must run before initHeadData, because it stores the header views
 * in fields that initHeadData writes to. One onClick sends taps to the share popup, customer
 * service or FreeSubmitActivity, and the like button reports back through liked and unLiked. While
 * the share popup is open the window is dimmed, and full opacity returns when it closes.
 */
package com.beltavia.client.ui.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.customview.linkview.OnLikeListener;
import com.beltavia.client.data.product.ProductCenterBean;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.home.activity.FreeSubmitActivity;
import com.beltavia.client.ui.product.adapter.BeltaviaBoxAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.wxapi.ShareUtils;

/**
 * 小盒子界面
 */

public class BeltaviaBoxActivity extends BaseActivity implements Topbar.TopbarClickListener ,OnLikeListener{
    @BindView(R.id.topbar_beltaviaBox)
    Topbar topbar;

    @BindView(R.id.recyclerView_beltaviaBox)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_consultation_beltaviaBox)
    TextView tvConsultation;

    @BindView(R.id.tv_experience_beltaviaBox)
    TextView tvExperience;


    /**
     * Reports like and unlike taps to this activity through OnLikeListener, which init registers.
     */
    @BindView(R.id.box_mark_iv)
    LikeButton starButton;

    private BeltaviaBoxAdapter mAdapter;


    /**
     * These header views are found in getHeadView rather than by annotation, because they sit in
     * the inflated header layout and not in the activity content. They stay null until getHeadView
     * runs.
     */
    ImageView iv_titleImg_beltaviaBox;
    TextView tv_productName_beltaviaBox;
    TextView tv_productDetails_beltaviaBox;
    TextView tv_price_productDetails;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_beltavia_box;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        starButton.setOnLikeListener(this);
        // 0. 初始化 适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header is added before the adapter is attached, so the list shows it at the top;
        // getHeadView also fills the header fields that initHeadData uses later.
        mAdapter = new BeltaviaBoxAdapter();
        mAdapter.addHeaderView(getHeadView());
        mRecyclerView.setAdapter(mAdapter);
        //1 从跳转数据中取出 数据对象
        ProductCenterBean bean = (ProductCenterBean) getIntent().getSerializableExtra("bean");
        //2 根据数据对象 加载死数据
        mAdapter.setNewData(bean.getChildList());

        //3 加载头布局数据
        initHeadData(bean);
    }

    /**
     * The title joins childTitle and viceTitle with one space, so "Box" and "Mini" give "Box
     * Mini". The top bar shows childTitle alone.
     */
    private void initHeadData(ProductCenterBean bean) {
        //加载头部大图
        ImageLoader.loadName(this,bean.getDetailsImg(),iv_titleImg_beltaviaBox);
        L.e(TAG,bean.toString());
        //加载标题文字
        tv_productName_beltaviaBox.setText(bean.getChildTitle()+" "+bean.getViceTitle());
        //加载商品描述
        tv_productDetails_beltaviaBox.setText(bean.getDetails());
        //价格
        tv_price_productDetails.setText(bean.getPrice());
        //修改标题
        topbar.setTitleT(bean.getChildTitle());
    }

    /**
     * Passing the RecyclerView's parent with attachToRoot false gives the header correct layout
     * params without adding it to that parent, so the adapter can own the view.
     */
    private View getHeadView() {
        View headview = getLayoutInflater().inflate(R.layout.head_beltavia_box, (ViewGroup) mRecyclerView.getParent(),false);
        iv_titleImg_beltaviaBox = (ImageView) headview.findViewById(R.id.iv_titleImg_beltaviaBox);
        tv_productName_beltaviaBox = (TextView) headview.findViewById(R.id.tv_productName_beltaviaBox);
        tv_productDetails_beltaviaBox = (TextView) headview.findViewById(R.id.tv_productDetails_beltaviaBox);
        tv_price_productDetails = (TextView) headview.findViewById(R.id.tv_price_productDetails);
        return headview;
    }

    /**
     * 返回
     */
    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {//右上角按钮  啥也不干 -_-i

    }

    /**
     * One handler serves the three views the binding class attaches to it, choosing the action by
     * view id.
     */
    @OnClick({R.id.tv_consultation_beltaviaBox,R.id.tv_experience_beltaviaBox,R.id.box_share_iv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.box_share_iv:
                showPopwindow();
                break;
            case R.id.tv_consultation_beltaviaBox:
                AppUtils.to_customerservice(this);
                break;
            case R.id.tv_experience_beltaviaBox:
                Intent intent = new Intent(this, FreeSubmitActivity.class);
                intent.putExtra("referer","innox 报价");
                startActivity(intent);
                break;
        }
    }

    /**
     * 点赞  回调
     * @param likeButton
     */
    @Override
    public void liked(final LikeButton likeButton) {
        Toast.makeText(this, "Liked!", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                likeButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                try {
                    // If the sleep is interrupted, the consuming listener is never replaced and
                    // the button keeps ignoring touches.
                    Thread.sleep(1000);
                    likeButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 取消赞  回调
     * @param likeButton
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        Toast.makeText(this, "Disliked!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Holds the popup last created by showPopwindow; each call replaces it, and the popup's click
     * handlers dismiss it through this field.
     */
    PopupWindow window;
    /**
     * 展现分享pop
     */
    private void showPopwindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = mLayoutInflater.inflate(R.layout.popopwindow_share, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input; the background is translucent black.
        window.setFocusable(true);
        ColorDrawable color = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(color);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Gravity BOTTOM with zero offsets puts the popup on the bottom edge of the window the
        // share icon belongs to, full width because of MATCH_PARENT.
        window.showAtLocation((View) findViewById(R.id.box_share_iv), Gravity.BOTTOM, 0,0);
        // Dims the activity to half opacity while the popup is open; the dismiss listener sets it
        // back to 1f.
        backgroundAlpha(0.5f);
        // 微信好友
        LinearLayout share_wechat = (LinearLayout) view.findViewById(R.id.share_wechat);
        share_wechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every share button calls ShareUtils.shareWeb with the same link, text, title and
                // logo, changing only the SHARE_MEDIA target, then dismisses the popup.
                ShareUtils.shareWeb(BeltaviaBoxActivity.this,"http://m.app.example/download.html","要想装修省钱、省心又省力，快去下载【优居家装APP】！","【优居家装 优居品质】","", R.mipmap.logo2, SHARE_MEDIA.WEIXIN);
                window.dismiss();


            }
        });
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.share_qq);
        share_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareUtils.shareWeb(BeltaviaBoxActivity.this,"http://m.app.example/download.html","要想装修省钱、省心又省力，快去下载【优居家装APP】！","【优居家装 优居品质】","", R.mipmap.logo2, SHARE_MEDIA.QQ);
                window.dismiss();
            }
        });
        // QQ空间
        LinearLayout share_qzone = (LinearLayout) view.findViewById(R.id.share_qzone);
        share_qzone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareUtils.shareWeb(BeltaviaBoxActivity.this,"http://m.app.example/download.html","要想装修省钱、省心又省力，快去下载【优居家装APP】！","【优居家装 优居品质】","", R.mipmap.logo2, SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });
        // 微信朋友圈
        LinearLayout share_wechar_circle = (LinearLayout) view.findViewById(R.id.share_wechar_circle);
        share_wechar_circle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareUtils.shareWeb(BeltaviaBoxActivity.this,"http://m.app.example/download.html","要想装修省钱、省心又省力，快去下载【优居家装APP】！","【优居家装 优居品质】","", R.mipmap.logo2, SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });
        // 取消
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancel only dismisses, which still triggers the dismiss listener that restores
                // the window's brightness.
                window.dismiss();
            }
        });
        // pop dismiss时界面背景变亮
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a share button, cancel or any other path,
                // so the window returns to full opacity.
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置窗口背景透明度（popupWindow弹出时变为半透明）
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Alpha ranges from 0 (transparent) to 1 (opaque). The change takes effect only once the
        // edited attributes are passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }




}

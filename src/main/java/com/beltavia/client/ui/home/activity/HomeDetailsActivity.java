/*
 * Shows a case-detail screen with a header and a list. The header image comes from a drawable id
 * in the "image" extra, and the title comes from the "sort" extra. fetchData sends sort to
 * HomeDetailsPresenter, and pull-to-refresh calls fetchData as well. The presenter answers through
 * the ViewImpl callbacks: onSuccess puts the first item's content in the header and the remaining
 * items in the adapter, while onError only stops the refresh animation. The screen also has a like
 * button that ignores taps for a second after a like, and a share popup that dims the window while
 * it is open.
 */
package com.beltavia.client.ui.home.activity;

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

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.beltavia.client.R;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.customview.linkview.OnLikeListener;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.home.HomeDetailsBean;
import com.beltavia.client.presenter.home.HomeDetailsPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.adapter.HomeDetailsAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.wxapi.ShareUtils;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

public class HomeDetailsActivity extends BaseMvpActivity<ViewImpl, HomeDetailsPresenter> implements OnLikeListener, Topbar.TopbarClickListener, ViewImpl<List<HomeDetailsBean>> {

    @BindView(R.id.recyclerView_home_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.topbar_home_details)
    Topbar mTopbar;

    @BindView(R.id.mark_iv)
    LikeButton starButton;

    /**
     * Built once in init by getHeadView, which also assigns mTextView; onSuccess later writes into
     * that text view.
     */
    View headView;//头布局
    private TextView mTextView;
    private HomeDetailsAdapter mAdapter;
    private MaterialRefreshLayout materialRefreshLayout;

    /**
     * Used both as the top-bar title and as the query key that fetchData passes to the presenter.
     */
    private String sort = "";
    PopupWindow window;
    /**
     * Holds a drawable resource id rather than a URL string, and falls back to default_icon when
     * the extra is missing.
     */
    int img_url;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_details;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        sort = getIntent().getStringExtra("sort");
        // Must be read before getHeadView runs, because getHeadView loads img_url into the header
        // image.
        img_url = getIntent().getIntExtra("image", R.drawable.default_icon);
        // getHeadView uses mRecyclerView's parent, so the bound views must already be in place, as
        // they are once init runs.
        headView = getHeadView();
        mTopbar.setTitleT(sort);
        mTopbar.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeDetailsAdapter(this);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        starButton.setOnLikeListener(this);


        // 下拉刷新
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_home_details);

        materialRefreshLayout.finishRefreshLoadMore();

        materialRefreshLayout.setMaterialRefreshListener(
                new MaterialRefreshListener() {

                    @Override
                    public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                        // A pull-down re-runs the same query with the same sort value, and
                        // onSuccess or onError then ends the animation.
                        fetchData();
                    }

                    @Override
                    public void onfinish() {

                    }

                    @Override
                    public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {

                    }

                });

    }

    private View getHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.head_home_details, (ViewGroup) mRecyclerView.getParent(), false);
        mTextView = (TextView) headView.findViewById(R.id.tv_describe_homedetails_head);
        ImageView imageView = (ImageView) headView.findViewById(R.id.iv_img_child_head_homedetails);
        ImageLoader.load(this, img_url, imageView);
        return headView;
    }

    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }


    @Override
    public void onError() {
//refreshLayout 结束动画
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String msg, List<HomeDetailsBean> data) {
        Log.e("HomeDetailsActivity", "onSuccess(HomeDetailsActivity.java:137)" );
        // An empty or null result returns early after ending the refresh animation.
        if (data == null || data.size() == 0) {
            materialRefreshLayout.finishRefresh();
            return;
        }
        // For example, with 5 items, item 0's content fills the header and subList(1, 5) gives
        // items 1 to 4 as rows. With a single item, subList(1, 1) is empty, so the list is
        // cleared.
        mTextView.setText(data.get(0).getContent());
        mAdapter.setNewData(data.subList(1, data.size()));
        // Each callback path, whether success, empty data or error, calls finishRefresh, so the
        // spinner never stays visible.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected HomeDetailsPresenter initPresenter() {
        return new HomeDetailsPresenter();
    }


    @Override
    protected void fetchData() {
        mPresenter.homeDetails(this, sort);
    }


    @OnClick({R.id.tv_consultation_home_details, R.id.tv_experience_home_details, R.id.share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation_home_details://免费咨询
                AppUtils.to_customerservice(this);
                break;
            case R.id.tv_experience_home_details://免费设计体验
                Intent intent = new Intent(this, FreeSubmitActivity.class);
                intent.putExtra("referer", "innox报价");
                startActivity(intent);
                break;
            case R.id.share_iv:
                // The share icon opens the bottom share popup instead of starting a screen.
                showPopwindow();

                break;


            default:
                break;
        }
    }


    @Override
    public void liked(final LikeButton likeButton) {
        Toast.makeText(this, "Liked!", Toast.LENGTH_SHORT).show();

        // While the thread runs, a touch listener that returns true consumes every touch, so the
        // button ignores taps for about 1000 ms. After the sleep, a listener that returns false
        // hands touches back to the button's normal handling.
        new Thread(new Runnable() {
            @Override
            public void run() {
                likeButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });

                try {
                    Thread.sleep(1 * 1000);

                    likeButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking only shows a toast and does not block touches.
        Toast.makeText(this, "Disliked!", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart("经典案例详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("经典案例详情");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so it can receive the result from the share
        // screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void showPopwindow() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popopwindow_share, null);
        // Each tap on share builds a new popup, full width and only as tall as its content.
        this.window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        window.setFocusable(true);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        // 设置弹出窗口的背景
        this.window.setBackgroundDrawable(dw);
        // 设置弹出窗体动画、

        this.window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is placed at the bottom of the window that holds the share icon, with no
        // offset.
        this.window.showAtLocation((View) findViewById(R.id.share_iv),
                Gravity.BOTTOM, 0, 0);
        // Dims the screen to half opacity, and onDismiss sets it back to 1, so every way of
        // closing restores full brightness.
        backgroundAlpha(0.5f);
        LinearLayout share_wechat = (LinearLayout) view.findViewById(R.id.share_wechat);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.share_qq);
        LinearLayout share_qzone = (LinearLayout) view.findViewById(R.id.share_qzone);
        LinearLayout share_wechat_circle = (LinearLayout) view.findViewById(R.id.share_wechar_circle);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        //监听菜单项
        share_wechat.setOnClickListener(new View.OnClickListener() {

            // The four share options pass the same link, text, title and logo to
            // ShareUtils.shareWeb and differ only in the SHARE_MEDIA platform; each one then
            // dismisses the popup.
            @Override
            public void onClick(View v) {
                // 分享
                ShareUtils.shareWeb(HomeDetailsActivity.this, "http://m.app-download.example/download.html", "要想装修省钱、省心又省力，快去下载【万链家装APP】！", "【万链家装 万科品质】", "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN);
                window.dismiss();
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 分享
                ShareUtils.shareWeb(HomeDetailsActivity.this, "http://m.app-download.example/download.html", "要想装修省钱、省心又省力，快去下载【万链家装APP】！", "【万链家装 万科品质】", "", R.mipmap.logo2, SHARE_MEDIA.QQ);
                window.dismiss();
            }
        });


        share_qzone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 分享
                ShareUtils.shareWeb(HomeDetailsActivity.this, "http://m.app-download.example/download.html", "要想装修省钱、省心又省力，快去下载【万链家装APP】！", "【万链家装 万科品质】", "", R.mipmap.logo2, SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });

        share_wechat_circle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 分享
                ShareUtils.shareWeb(HomeDetailsActivity.this, "http://m.app-download.example/download.html", "要想装修省钱、省心又省力，快去下载【万链家装APP】！", "【万链家装 万科品质】", "", R.mipmap.logo2, SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only dismisses the popup; the brightness is restored by the dismiss
                // listener, not here.
                window.dismiss();
            }
        });

        //添加pop窗口关闭事件
        this.window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The window attributes are changed and then set again, because changing the returned
        // LayoutParams alone does not update the window. For example, 0.5f dims the screen by half
        // and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


}

/*
 * Drives the home screen: a RecyclerView whose adapter holds an inflated header (banner carousel,
 * shortcut tiles, combo list), one fixed service-flow row, and an inflated footer with four
 * ViewPagers of cards. On init it starts a one-shot AMap location, registers a broadcast receiver
 * and fires three OkHttp GETs told apart by an int tag (1 banners, 2 samples/resids/guides, 3
 * combos). Each response is parsed with Gson on the network thread and handed to the UI thread
 * through runOnUi. The located or user-picked city lives in locCity, site_id and the "city"
 * preference, and changing it re-requests combos and banners. Pull-to-refresh reissues all three
 * requests, and every response path ends the refresh spinner.
 */
package com.beltavia.client.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.home.DataFamilyMealBean;
import com.beltavia.client.data.home.FamilyMealBean;
import com.beltavia.client.data.home.HomeBannerBean;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.data.home.HomeDataBean;
import com.beltavia.client.data.home.HomeFragmentData;
import com.beltavia.client.data.home.HomeLogBean;
import com.beltavia.client.data.home.HomeSamplesResidsBean;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.indicator.InfiniteIndicator;
import com.beltavia.client.indicator.loader.BannerLoader;
import com.beltavia.client.indicator.page.OnPageClickListener;
import com.beltavia.client.indicator.page.Page;
import com.beltavia.client.presenter.home.HomePersenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.dialog.ListDialog;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.activity.CityScreeningActivity;
import com.beltavia.client.ui.home.activity.ClassicCaseActivity;
import com.beltavia.client.ui.home.activity.ExperienceStoreActivity;
import com.beltavia.client.ui.home.activity.FreeSubmitActivity;
import com.beltavia.client.ui.home.activity.NewProductActivity;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.ui.home.adapter.HeadAdapter;
import com.beltavia.client.ui.home.adapter.HomeFragmentAdapter;
import com.beltavia.client.ui.home.adapter.footerAdapter1;
import com.beltavia.client.ui.home.adapter.footerAdapter2;
import com.beltavia.client.ui.home.adapter.footerAdapter3;
import com.beltavia.client.ui.home.adapter.footerAdapter4;
import com.beltavia.client.ui.my.activity.RenovationOrderActivity;
import com.beltavia.client.ui.myHome.activity.DecorationTipsActivity;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.maputils.Utils;
import com.beltavia.client.view.ViewImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 首页
 */
public class HomeFragment extends BaseMvpFragment<ViewImpl, HomePersenter> implements AMapLocationListener,
        ViewImpl, View.OnClickListener, OnPageClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ListDialog.DataListener {
    /**
     * Besides showing the list, its parent is used as the inflation root for the header and
     * footer, with attach set to false, so their layout params are built for that container.
     */
    @BindView(R.id.recyclerView_home)
    RecyclerView mRecyclerView;
    /**
     * Holds, in order, the header from getHeaderView, the single row added by initData, and the
     * footer from getFooterView.
     */
    private HomeFragmentAdapter mAdapter;
    /**
     * Filled from the "city" preference at the very end of init, after the location request has
     * already been started.
     */
    private String selectData = "";
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Defaults to 北京市 until onLocationChanged or onActivityResult replaces it. initOnLineBanner
     * maps it through getcityCode to choose which banners to keep.
     */
    private String locCity = "北京市";
    /**
     * Registered on the host activity in init and unregistered in onDestroy. The two calls must
     * stay paired, or the activity keeps a receiver that points at a dead fragment.
     */
    private MyBroadrcast mMyBroadrcast;
    /**
     * Static cache behind newInstance. Once set, every later call returns this same fragment
     * object.
     */
    private static HomeFragment mHomeFragment;
    /**
     * views2, views3 and views4 are rebuilt from scratch on every samples/resids response in
     * initfooterData. views holds the three fixed diary cards built in getFooterView.
     */
    private List<HomeSamplesResidsBean.SamPlesResidBean> views2;
    private List<HomeSamplesResidsBean.SamPlesResidBean> views3;
    private List<HomeSamplesResidsBean.SamPlesResidBean> views4;
    private List<HomeLogBean> views;
    /**
     * Backing data for the main adapter's body; initData puts exactly one item in it.
     */
    List<HomeFragmentData> list;
    /**
     * Shown only when onSuccess receives a "projectList" in which at least one order has a
     * positive count.
     */
    @BindView(R.id.homefragment_buyview)
    View homefragment_buyview;
    /**
     * Not assigned anywhere in this class.
     */
    List<HomeBannerListBean> home_banner_list;
    private InfiniteIndicator autuBanner;
    /**
     * Rebuilt on each successful banner response, keeping only the pages that pass the city filter
     * in initOnLineBanner.
     */
    private List<Page> bannerList;
    HomeBannerBean homebean;
    /**
     * Always "2" or "3" after a city is resolved. It is sent as the query parameter of the combos
     * request and as an extra to FreeSubmitActivity, and it picks the warranty tile's title in
     * onClick.
     */
    String site_id = "2";
    //默认site_id= 2;
    HomeSamplesResidsBean homesanplesresidbean;
    /**
     * The last parsed banner response. It is written on the network thread just before
     * initOnLineBanner is posted to read it.
     */
    HomeBannerBean homebannerbean;
    /**
     * All four pagers are found in getFooterView. pager gets its adapter there with fixed data,
     * while pager2 to pager4 get adapters only when a samples/resids response arrives.
     */
    private ViewPager pager;
    private ViewPager pager2;
    private ViewPager pager3;
    private ViewPager pager4;
    /**
     * Each footer adapter is given its own pager as well as its list.
     */
    footerAdapter1 adapters;
    footerAdapter2 adapters2;
    footerAdapter3 adapters3;
    footerAdapter4 adapters4;
    ScrollView home_head_sc;
    @BindView(R.id.iv_topbar_right_home)
    ImageView ivTopbarRightHome;
    /**
     * materialRefreshLayout
     */
    private MaterialRefreshLayout materialRefreshLayout;


    /**
     * Starts empty and is handed to HeadAdapter at header creation. Later combo lists reach the
     * adapter through setDatas, not through this list.
     */
    List<FamilyMealBean> listheadrv = new ArrayList<>();
    @BindView(R.id.tv_selectCity_home)
    TextView tv_selectCity_home;
    @BindView(R.id.home_rl)
    RelativeLayout home_rl;
    @BindView(R.id.tv_statusbar_home)
    TextView tv_statusbar_home;
    /**
     * Warranty label in the header. Its text switches together with site_id: "2" gives 十年质保 and
     * "3" gives 精工质保.
     */
    TextView home_zb;
    /**
     * Container for the combo section. It is made visible only when the combos response carries at
     * least one item.
     */
    LinearLayout head_home_taoc_ll;

    int index = 0;

    /**
     * Lazily creates the fragment on the first call and caches it in the static field. Every later
     * call returns that same object rather than a fresh one.
     */
    public static HomeFragment newInstance() {
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        return mHomeFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Set only when the host is a HomeActivity. The header's upgrade tile calls setCurrentPage on
     * it, so it is null under any other host.
     */
    private HomeActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            this.mActivity = (HomeActivity) context;
        }
    }


    /**
     * Turns off the translucent status bar and enables drawing system bar backgrounds, which
     * Window.setStatusBarColor needs; that call is why API 21 is required. It then resets the
     * system UI flags to visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusColor);
        //使 ContentView 内容不再覆盖状态栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //设置 ContentView 内容布局至 ActionBar 之上
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        // The content frame's first child is guarded, since it can be absent. When present,
        // fitsSystemWindows is set on it rather than on the frame, and insets are requested again
        // so the change is laid out.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            //注意不是设置 ContentView 的 FitsSystemWindows, 而是设置 ContentView 的第一个子 View . 使其不为系统 View 预留空间.
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /**
     * Marked API 23 because the status-bar check below reads SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. The
     * views built here (header, footer, adapters) are ready before any network result can touch
     * them: init runs on the main thread, and results are only posted back to it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // Runs first so materialRefreshLayout is assigned before any request callback tries to
        // finish the refresh.
        init_refresh(view);
        // Compares the decor view's flags exactly against light-status plus layout-fullscreen.
        // Only that exact pair gives a white strip; any other combination, even one with an extra
        // flag, gets the translucent dark overlay.
        if (getActivity().getWindow().getDecorView().getSystemUiVisibility() != (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)) {
            tv_statusbar_home.setBackgroundColor(Color.parseColor("#33000000"));
        } else {
            tv_statusbar_home.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Starts the one-shot location. Its callback later re-requests combos and banners for the
        // located city, on top of the requests fired just below.
        Location();//初始化地图定位
        mMyBroadrcast = new MyBroadrcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.client.getmessagelist");
        // Registered on the activity, not on a local broadcast manager, so the matching unregister
        // in onDestroy must also go through the activity.
        getActivity().registerReceiver(mMyBroadrcast, intentFilter);
        // The three requests run concurrently and may finish in any order. Each tag updates only
        // its own views, so the order does not matter.
        ok_banner_request(Api.URL_M + "/api/banners", 1);
        ok_banner_request(Api.URL_M + "api/samples-resids", 2);
        ok_banner_request(Api.URL_M + "/api/app-combos?site_id=" + site_id, 3);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeFragmentAdapter();
        // Building the header assigns autuBanner, home_zb, head_home_taoc_ll and head_adapter, all
        // of which the posted response handlers use.
        View header = getHeaderView(savedInstanceState);
        // The header is added before setAdapter and the footer after it. Both end up outside the
        // adapter's data positions.
        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.addFooterView(getFooterView(savedInstanceState));
        tv_selectCity_home.setOnClickListener(this);
        initData();
        // Reads the saved city with 北京市 as the fallback when nothing has been stored yet.
        selectData = (String) SPUtils.get(getActivity(), "city", "北京市");
    }

    /**
     * Unregisters the receiver and clears every pending handler message, so a queued location
     * message cannot run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mMyBroadrcast);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Instances of this receiver are registered for the message-list action in init.
     */
    class MyBroadrcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * Fades the top bar and the status strip in proportion to dy over the banner height. For a
     * height of 400, a dy of 100 gives an alpha of 1 − 100/400 = 0.75; any dy of 400 or more gives
     * 0. dx is ignored.
     */
    private void titleAnim(int dx, int dy) {//dx(x轴滑动的距离),dy(y轴滑动的距离)
        if (dy < autuBanner.getHeight()) {
            float alpha = 1 - (float) dy / autuBanner.getHeight();
            home_rl.setAlpha(alpha);
            tv_statusbar_home.setAlpha(alpha);
        } else {
            home_rl.setAlpha(0);
            tv_statusbar_home.setAlpha(0);
        }

    }


    /**
     * Adds the one service-flow row, which has an icon and four empty strings. onItemClick opens
     * the service-flow page for position 0.
     */
    private void initData() {
        list = new ArrayList<>();
        HomeFragmentData homeFragmentData = new HomeFragmentData(R.drawable.icon_service_flow_home, "", "", "", "");
        list.add(homeFragmentData);
        mAdapter.addData(list);
    }

    //头部
    RecyclerView home_head_rv;
    HeadAdapter head_adapter;

    /**
     * Inflates the header and keeps references to the views that network results update later. It
     * wires most tiles to this fragment's onClick(View), so each tile id needs a matching case
     * there.
     */
    private View getHeaderView(Bundle savedInstanceState) {
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.item_head_home, (ViewGroup) mRecyclerView.getParent(), false);
        home_head_rv = (RecyclerView) header.findViewById(R.id.home_head_rv);
        View textView_dz_home = header.findViewById(R.id.zhuangxiushengji);
        textView_dz_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the host activity to show page 1. This relies on mActivity, which onAttach
                // sets only for a HomeActivity host.
                mActivity.setCurrentPage(1, true);
            }
        });
        home_head_sc = (ScrollView) header.findViewById(R.id.home_head_sc);
        home_zb = (TextView) header.findViewById(R.id.home_zb);
        head_home_taoc_ll = (LinearLayout) header.findViewById(R.id.head_home_taoc_ll);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        home_head_rv.setLayoutManager(manager);
        head_adapter = new HeadAdapter(getActivity(), listheadrv);
        home_head_rv.setAdapter(head_adapter);
        LinearLayout ll_inno_home = (LinearLayout) header.findViewById(R.id.ll_inno_home);
        ll_inno_home.setOnClickListener(this);//innobase全屋装修系统
        LinearLayout ll_vr_home = (LinearLayout) header.findViewById(R.id.ll_vr_home);
        ll_vr_home.setOnClickListener(this);
        LinearLayout ll_zxxts_home = (LinearLayout) header.findViewById(R.id.ll_zxxts_home);
        LinearLayout ll_tyd_home = (LinearLayout) header.findViewById(R.id.ll_tyd_home);
        ll_tyd_home.setOnClickListener(this);//体验店
        ll_zxxts_home.setOnClickListener(this);//装修小贴士
        LinearLayout ll_mfbj_home = (LinearLayout) header.findViewById(R.id.ll_mfbj_home);
        ll_mfbj_home.setOnClickListener(this);//免费报价
        LinearLayout ll_zxkf_home = (LinearLayout) header.findViewById(R.id.ll_zxkf_home);
        ll_zxkf_home.setOnClickListener(this);//装修客服
        autuBanner = (InfiniteIndicator) header.findViewById(R.id.infinite_home);
        // Asks the ancestor three levels above the carousel not to intercept touch events, so
        // horizontal swipes reach the banner instead of the scrolling list.
        autuBanner.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
        LinearLayout ll_yzsjz_home = (LinearLayout) header.findViewById(R.id.ll_yzsjz_home);
        ll_yzsjz_home.setOnClickListener(this);//一站式家装
        LinearLayout ll_zxjr_home = (LinearLayout) header.findViewById(R.id.ll_zxjr_home);
        ll_zxjr_home.setOnClickListener(this);//装修金融
        LinearLayout ll_snzb_home = (LinearLayout) header.findViewById(R.id.ll_snzb_home);
        ll_snzb_home.setOnClickListener(this);//十年质保
        return header;
    }


    /**
     * Inflates the footer. It fills the first pager with hard-coded diary cards and wires three
     * links that open WebActivity with goback set to true.
     */
    private View getFooterView(Bundle savedInstanceState) {
        View footer = getLayoutInflater(savedInstanceState).inflate(R.layout.home_recyclerview_footer, (ViewGroup) mRecyclerView.getParent(), false);
        pager = (ViewPager) footer.findViewById(R.id.view_pager);
        pager2 = (ViewPager) footer.findViewById(R.id.view_pager2);
        pager3 = (ViewPager) footer.findViewById(R.id.view_pager3);
        pager4 = (ViewPager) footer.findViewById(R.id.view_pager4);
        LinearLayout ll_jdal = (LinearLayout) footer.findViewById(R.id.ll_jdal);
        LinearLayout ll_rzxq = (LinearLayout) footer.findViewById(R.id.ll_rzxq);
        LinearLayout ll_zxgl = (LinearLayout) footer.findViewById(R.id.ll_zxgl);
        views = new ArrayList<>();
        HomeLogBean homeLogBean = new HomeLogBean("小家养成记", R.drawable.log_img_3, R.drawable.head_img_1, "保洁做完了，家里顿时敞亮了，恨不得在地板上躺下睡一觉。房子装修到现在已经全部完工了。", "2300", "289", "120㎡  |  三居  |  现代简约  |  14.38万", "http://m.homedecor.example/diary/3");
        views.add(homeLogBean);
        HomeLogBean homeLogBean2 = new HomeLogBean("小家养成记", R.drawable.log_img_1, R.drawable.head_img_2, "“优居赠送了开荒保洁，验收时候整个屋子干干净净的，下面给大家看看我家！……”", "2300", "289", "85㎡  |  两居  |  简约现代  |  10.2万", "http://m.homedecor.example/diary/1");
        views.add(homeLogBean2);
        HomeLogBean homeLogBean3 = new HomeLogBean("小家养成记", R.drawable.log_img_2, R.drawable.head_img_3, "优居赠送了开荒保洁，全屋的木材都是E0级板材很环保，卫生间还有净味系统。", "2300", "289", "90㎡  |  两居  |  简欧风格  |  10.79万", "http://m.homedecor.example/diary/2");
        views.add(homeLogBean3);
        adapters = new footerAdapter1(getActivity(), views, pager);
        pager.setAdapter(adapters);
        // An offscreen limit of 5 keeps up to five pages on each side alive, so all three cards
        // stay created. setCurrentItem(1) opens on the middle card.
        pager.setOffscreenPageLimit(5);
        pager.setCurrentItem(1);
        // Unlike the ll_vr_home tile in onClick, these footer links also pass goback=true to
        // WebActivity.
        ll_jdal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://m.homedecor.example/samples");
                intent.putExtra("title", "经典案例");
                intent.putExtra("goback", true);
                startActivity(intent);
            }
        });
        ll_rzxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://m.homedecor.example/resids/index");
                intent.putExtra("title", "热装小区");
                intent.putExtra("goback", true);
                startActivity(intent);
            }
        });
        ll_zxgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://m.homedecor.example/gonglue");
                intent.putExtra("goback", true);
                intent.putExtra("title", "装修功略");
                startActivity(intent);
            }
        });
        return footer;

    }

    /**
     * Resumes carousel autoplay when the fragment becomes visible. The null check covers
     * visibility callbacks that arrive before the header has been inflated.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (autuBanner != null) {
            autuBanner.start();
        }

    }

    /**
     * Stops autoplay while hidden, mirroring onVisible.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (autuBanner != null) {
            autuBanner.stop();
        }
    }

    /**
     * 加载判断框初始化
     *
     * @param v
     */
    public void init_refresh(View v) {
        // Sets up pull-to-refresh with load-more enabled, and immediately finishes any load-more
        // state.
        materialRefreshLayout = (MaterialRefreshLayout) v.findViewById(R.id.refresh_home);
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            /**
             *  刷新时执行，系统方法
             * @param materialRefreshLayout
             */
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Reissues the same three requests as init. Each callback finishes the refresh, so
                // the spinner stops when the first of the three completes.
                ok_banner_request(Api.URL_M + "/api/banners", 1);
                ok_banner_request(Api.URL_M + "api/samples-resids", 2);
                ok_banner_request(Api.URL_M + "/api/app-combos?site_id=" + site_id, 3);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }

            @Override
            public void onfinish() {
            }
        });
    }

    /**
     * ButterKnife binds this to the top-bar right icon. It opens RenovationOrderActivity in its
     * message-centre mode, using the flag, isshowmessage and titleName extras.
     */
    @OnClick(R.id.iv_topbar_right_home)
    public void onClick() {
        Intent intent2 = new Intent(getActivity(), RenovationOrderActivity.class);
        intent2.putExtra("flag", "messagecenter");
        intent2.putExtra("isshowmessage", true);
        intent2.putExtra("titleName", "消息中心");
        startActivity(intent2);
    }

    /**
     * Shared handler for the city label registered in init and for the header tiles registered in
     * getHeaderView. Most branches log an analytics event before navigating.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selectCity_home://选择城市
                Intent intent = new Intent(getActivity(), CityScreeningActivity.class);
                intent.putExtra("cityname", tv_selectCity_home.getText().toString());
                // Request code 1 is the one onActivityResult checks. The picker must also return
                // result code 1 for the choice to be applied.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_inno_home:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_innobase");
                startActivity(new Intent(getActivity(), NewProductActivity.class));
                break;
            // Opens the samples page in WebActivity, without the goback extra that the footer's
            // identical link sends.
            case R.id.ll_vr_home:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_home_jingdiananli");
                Intent intent6 = new Intent(getActivity(), WebActivity.class);
                intent6.putExtra("url", "http://m.homedecor.example/samples");
                intent6.putExtra("title", "经典案例");
                startActivity(intent6);

                break;
            case R.id.ll_zxxts_home:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_home_zhuangxiuxiaotieshi");
                startActivity(new Intent(getActivity(), DecorationTipsActivity.class));
                break;
            case R.id.ll_tyd_home:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_experience_store");
                startActivity(new Intent(getActivity(), ExperienceStoreActivity.class));
                break;
            case R.id.ll_mfbj_home:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_free_submit");
                Intent intent4 = new Intent(getActivity(), FreeSubmitActivity.class);
                // Passes the current site_id so the quote request is tied to the selected city.
                intent4.putExtra("referer", "App免费报价");
                intent4.putExtra("site_id", site_id);
                startActivity(intent4);
                break;
            case R.id.ll_zxkf_home:
                AppUtils.to_customerservice(getActivity());
                break;
            case R.id.ll_yzsjz_home://一站式家装
                StatisticsManager.getInstance().onEvent(getActivity(), "event_yizhanshi_jiazhuang");
                Intent intent7 = new Intent(getActivity(), WebActivity.class);
                intent7.putExtra("url", "http://m.homedecor.example/activity/topic-d");
                intent7.putExtra("title", "一站式家装");
                startActivity(intent7);
                break;
            case R.id.ll_zxjr_home://装修金融
                StatisticsManager.getInstance().onEvent(getActivity(), "event_zhuangxiu_jinrong");
                Intent intent8 = new Intent(getActivity(), WebActivity.class);
                intent8.putExtra("url", "http://m.homedecor.example/activity/topic-c");
                intent8.putExtra("title", "装修金融");
                startActivity(intent8);
                break;
            case R.id.ll_snzb_home://十年质保
                StatisticsManager.getInstance().onEvent(getActivity(), "event_shinian_zhibao");
                Intent intent9 = new Intent(getActivity(), WebActivity.class);
                // The title follows site_id: "2" gets 十年质保 and any other value gets 精工质保, which
                // matches the home_zb label set in the city switches.
                intent9.putExtra("url", "http://m.homedecor.example/activity-topic-b");
                if (site_id.equals("2")) {
                    intent9.putExtra("title", "十年质保");
                } else {
                    intent9.putExtra("title", "精工质保");
                }
                startActivity(intent9);
                break;
        }
    }

    /**
     * Acts only when data is present and both the request code and result code are 1. A missing or
     * empty cityName falls back to 北京市 in the preference, the label and locCity alike.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        } else if (requestCode == 1 && resultCode == 1) {
            SPUtils.put(getActivity(), "city", TextUtils.isEmpty(data.getStringExtra("cityName")) ? "北京市" : data.getStringExtra("cityName"));
            tv_selectCity_home.setText(TextUtils.isEmpty(data.getStringExtra("cityName")) ? "北京市" : data.getStringExtra("cityName"));
            locCity = TextUtils.isEmpty(data.getStringExtra("cityName")) ? "北京市" : data.getStringExtra("cityName");
            // A city other than the two listed leaves site_id and home_zb as they were, while
            // locCity takes the new name. getcityCode then maps it to "1", so only site-wide
            // banners survive the filter.
            switch (locCity) {
                case "北京市":
                    site_id = "2";
                    home_zb.setText("十年质保");
                    break;
                case "天津市":
                    site_id = "3";
                    home_zb.setText("精工质保");
                    break;
            }
            // Only combos and banners depend on the city, so the samples request is not repeated
            // here.
            ok_banner_request(Api.URL_M + "/api/app-combos?site_id=" + site_id, 3);
            ok_banner_request(Api.URL_M + "/api/banners", 1);
        }
    }

    @Override
    public void onPageClick(int page_positon, Page page) {
        StatisticsManager.getInstance().onEvent(getActivity(), "event_banner_home");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", page.data);
        intent.putExtra("title", page.title);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "http://m.homedecor.example/activity/app/BoutiqueService.html");
            intent.putExtra("title", "服务流程");
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics manager can time visits to this page.
        StatisticsManager.getInstance().onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("首页");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.title_icon:


                break;
            default:
                startActivity(new Intent(getActivity(), ClassicCaseActivity.class));
                break;
        }
    }

    @Override
    protected HomePersenter initPresenter() {
        return new HomePersenter();
    }

    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        switch (tag) {
            case "familyMeal":
                break;
            case "projectList":
                boolean testprogress = false;
                for (RenovationOrderBean renovationOrderBean : (List<RenovationOrderBean>) data) {
                    if (Double.parseDouble(renovationOrderBean.getCount()) > 0) {
                        testprogress = true;
                    }
                }
                if (testprogress) {
                    homefragment_buyview.setVisibility(View.VISIBLE);
                } else {
                    homefragment_buyview.setVisibility(View.GONE);
                }
                break;
        }
        materialRefreshLayout.finishRefresh();
    }

    //请求轮播图
    private void initOnLineBanner() {
        // Builds carousel pages only when the response's meta code is "0". Otherwise it shows the
        // server's message, or a generic failure toast when there is no message.
        bannerList = new ArrayList<>();
        if (homebannerbean != null && homebannerbean.getMeta().getCode().equals("0")) {
            for (HomeDataBean homeDataBean : homebannerbean.getData()) {
                // Keeps the entries for the current city plus site-wide ones. With locCity 天津市,
                // getcityCode returns "3", so entries with site_id "3" or "1" are kept and "2"
                // entries are dropped.
                if (homeDataBean.getSite_id().equals(getcityCode(locCity)) || homeDataBean.getSite_id().equals("1")) {
                    bannerList.add(new Page(homeDataBean.getLink(), homeDataBean.getImage(), homeDataBean.getTitle(), this));
                }
            }
            autuBanner.setImageLoader(new BannerLoader());
            autuBanner.setPosition(InfiniteIndicator.IndicatorPosition.Center_Bottom);
            autuBanner.addPages(bannerList);
            autuBanner.setScrollDurationFactor(0.5);//UI和Data的时间系数(静止滚动时间系数).
            autuBanner.setInterval(3000);//自动轮播的时间间隔.
            autuBanner.setInfinite(true);//是否支持无限循环.
            autuBanner.start();
        } else {
            if (homebannerbean != null && !TextUtils.isEmpty(homebannerbean.getMeta().getMessage())) {
                Toast.makeText(getActivity(), homebannerbean.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void getData(int requestID, String requestData) {

    }

    /**
     * 创建一个handler对象之后，使用post()或者postDelayed()的方法传入一个runnable。
     * 再或者使用sendMessage()方法，传递一个Message，然后在handler的handleMessage()中进行处理。
     */
    Handler mHandler = new Handler() {
        // Runs on the looper of the thread that built the fragment. It acts only on what == 1: it
        // formats the AMapLocation from obj with Utils.getLocationStr and splits the result on
        // commas, reading index 2 as latitude and index 1 as longitude. Any parse or index
        // exception is swallowed, leaving the previous coordinates in place.
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    loc = (AMapLocation) msg.obj;
                    String result = Utils.getLocationStr(loc, 1);
                    strMsg = result.split(",");
                    location_lat = Double.valueOf(strMsg[2]);
                    location_lon = Double.valueOf(strMsg[1]);
                    latLonPoint = new LatLonPoint(Double.valueOf(strMsg[2]), Double.valueOf(strMsg[1]));
                } catch (Exception e) {
                }
            }
        }
    };

    private String[] strMsg;
    AMapLocation loc;
    /**
     * Static, so the last parsed start point is shared by every instance of this fragment.
     */
    private static LatLonPoint latLonPoint;//起点
    private static LatLonPoint endlatlonpoint;
    double location_lat;
    double location_lon;

    /**
     * Configures AMap for a single, battery-saving fix, with this fragment as the listener; the
     * result arrives later in onLocationChanged. Any exception during setup is reported only as a
     * long toast.
     */
    public void Location() {
        try {
            //初始化定位
            locationClient = new AMapLocationClient(getActivity());
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置定位参数：只获取一次定位结果
            locationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
            mHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
        }


    }


    @Override
    public void onLocationChanged(AMapLocation arg0) {
        if (arg0 != null) {
            if (arg0.getCity().equals("北京市") || arg0.getCity().equals("天津市")) {
                SPUtils.put(getActivity(), "city", arg0.getCity());
                tv_selectCity_home.setText(arg0.getCity());
                locCity = arg0.getCity();
            } else {
                SPUtils.put(getActivity(), "city", "北京市");
                tv_selectCity_home.setText("北京市");
                locCity = "北京市";
            }

            switch (locCity) {
                case "北京市":
                    site_id = "2";
                    home_zb.setText("十年质保");
                    break;
                case "天津市":
                    site_id = "3";
                    home_zb.setText("精工质保");
                    break;
                default:
                    site_id = "2";
                    home_zb.setText("十年质保");
                    break;
            }
            // Combos are filtered on the server by site_id and banners on the client in
            // initOnLineBanner by locCity, so both are reloaded for the located city.
            ok_banner_request(Api.URL_M + "/api/app-combos?site_id=" + site_id, 3);
            ok_banner_request(Api.URL_M + "/api/banners", 1);
            // Hands the raw location to mHandler as message 1, where it is parsed into
            // coordinates.
            Message message = mHandler.obtainMessage();
            message.obj = arg0;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Sends an asynchronous GET with a fresh OkHttpClient; what selects the parser. Callbacks
     * arrive on an OkHttp thread, so every UI change goes through runOnUi. For a non-empty body,
     * the finally block always finishes the refresh, even when parsing throws.
     */
    public void ok_banner_request(String url, int what) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //异步请求，回调在非UI线程中执行，所以不能直接刷新UI，需要切回UI线程。
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                        if (materialRefreshLayout != null) {
                            materialRefreshLayout.finishRefresh();
                        }
                    }
                });

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read as a string only once, so this single read feeds both the
                // empty check and Gson.
                String responseData = response.body().string();
                if (TextUtils.isEmpty(responseData)) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                            if (materialRefreshLayout != null) {
                                materialRefreshLayout.finishRefresh();
                            }
                        }
                    });
                } else {
                    //通过json解析返回结果。
                    Gson gson = new Gson();
                    try {
                        if (what == 1) {
                            // Stored in the field before the UI runnable is posted, because
                            // initOnLineBanner reads the field rather than taking a parameter.
                            homebannerbean = gson.fromJson(responseData, HomeBannerBean.class);
                            if (homebannerbean != null) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        initOnLineBanner();
                                    }
                                });
                            }
                        } else if (what == 2) {
                            homesanplesresidbean = gson.fromJson(responseData, HomeSamplesResidsBean.class);
                            //服务器返回的数据
                            if (homesanplesresidbean != null && homesanplesresidbean.getData() != null) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        initfooterData();
                                    }
                                });
                            }

                        } else if (what == 3) {
                            // Declared final so the posted runnables can capture it. The
                            // visibility runnable is posted before the setDatas one, and
                            // runOnUiThread from a background thread queues them in that order.
                            final DataFamilyMealBean datafamilymeal;
                            datafamilymeal = gson.fromJson(responseData, DataFamilyMealBean.class);
                            if (datafamilymeal != null && datafamilymeal.getData() != null && datafamilymeal.getData().size() > 0) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        head_home_taoc_ll.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        head_home_taoc_ll.setVisibility(View.GONE);
                                    }
                                });
                            }
                            runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    head_adapter.setDatas(datafamilymeal.getData());
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Gson syntax errors and any other exception from the parsing branches end
                        // up here, where they are only printed.
                        e.printStackTrace();
                    } finally {
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                if (materialRefreshLayout != null) {
                                    materialRefreshLayout.finishRefresh();
                                }

                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Checks for an activity both when posting and again when the runnable runs, because the
     * fragment can detach in between. If it has, the work is silently dropped.
     */
    private void runOnUi(final Runnable r) {
        Activity a = getActivity();
        if (a != null) {
            a.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        r.run();
                    }
                }
            });
        }
    }

    /**
     * Copies the samples, resids and raiders lists into fresh lists and gives pager2 to pager4 new
     * adapters. Each response therefore fully replaces the earlier pages, opening each pager on
     * its second item.
     */
    public void initfooterData() {
        views2 = new ArrayList<>();
        views3 = new ArrayList<>();
        views4 = new ArrayList<>();
        for (HomeSamplesResidsBean.SamPlesResidBean samPlesResidBean : homesanplesresidbean.getData().getSamples()) {
            views2.add(samPlesResidBean);
        }
        for (HomeSamplesResidsBean.SamPlesResidBean residBean : homesanplesresidbean.getData().getResids()) {
            views3.add(residBean);
        }
        for (HomeSamplesResidsBean.SamPlesResidBean raidersBean : homesanplesresidbean.getData().getRaiders()) {
            views4.add(raidersBean);
        }
        adapters2 = new footerAdapter2(getActivity(), views2, pager2);
        pager2.setAdapter(adapters2);
        pager2.setOffscreenPageLimit(5);
        pager2.setCurrentItem(1);
        adapters3 = new footerAdapter3(getActivity(), views3, pager3);
        pager3.setAdapter(adapters3);
        pager3.setOffscreenPageLimit(5);
        pager3.setCurrentItem(1);
        adapters4 = new footerAdapter4(getActivity(), views4, pager4);
        pager4.setAdapter(adapters4);
        pager4.setOffscreenPageLimit(5);
        pager4.setCurrentItem(1);
    }


    /**
     * Maps 北京市 to "2" and 天津市 to "3". Any other name gives "1", which is the site-wide code that
     * initOnLineBanner always keeps.
     */
    public String getcityCode(String cityname) {
        String cityCode = "";
        switch (cityname) {
            case "北京市":
                cityCode = "2";
                break;
            case "天津市":
                cityCode = "3";
                break;
            default:
                cityCode = "1";
                break;
        }
        return cityCode;
    }

    /**
     * Splits a JSON array by hand. It strips the outer brackets, splits on "},", and re-appends
     * "}" to every piece except the last. For example, [{"a":1},{"a":2}] yields the pieces {"a":1}
     * and {"a":2}, each parsed by getObj. Input that is not bracketed, or that yields no pieces,
     * returns null rather than an empty list.
     */
    public <T> List<T> getObjList(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        if (json.startsWith("[") && json.endsWith("]")) {
            json = json.substring(1, json.length() - 1);
            String[] split = json.split("\\},");
            int length = split.length;
            for (int i = 0; i < length; i++) {

                json = i == length - 1 ? split[i] : split[i] + "}";
                T obj = getObj(json, cls);
                list.add(obj);
            }
        }

        return list.size() == 0 ? null : list;
    }

    /**
     * Parses one JSON object with a new Gson instance into the given class.
     */
    public static <T> T getObj(String json, Class<T> cls) {
        Gson gson = new Gson();
        T t = gson.fromJson(json, cls);
        return t;
    }

    @Override
    protected void fetchData() {

    }


}

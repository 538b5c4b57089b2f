/*
 * Shows the user's profile tab. On init it tints the title bar, fills the phone number and avatar
 * from shared preferences, and registers a receiver that refreshes them after login or
 * profile-update broadcasts. Taps go through one click handler to other screens, and some of those
 * screens are guarded by the stored login flag. Presenter results come back through onSuccess,
 * which toggles the unread marker, opens a signing screen, or, for any other type, clears stored
 * data and returns to login. The receiver lives from init to onDestroy.
 */
package com.beltavia.client.ui.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.Qianyue.AgreeBean;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.presenter.my.MyFragmentPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.my.activity.HelpCenterActivity;
import com.beltavia.client.ui.my.activity.MemberVipActivity;
import com.beltavia.client.ui.my.activity.MyCollectionActivity;
import com.beltavia.client.ui.my.activity.RenovationOrderActivity;
import com.beltavia.client.ui.my.activity.SettingActivity;
import com.beltavia.client.ui.my.activity.UserInfoActivity;
import com.beltavia.client.ui.my.activity.ocr.IdentityAuthenticationActivity;
import com.beltavia.client.ui.qianyue.QianyueBookActivity;
import com.beltavia.client.ui.qianyue.QianyueListActivity;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.CircleTransform;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyFragment extends BaseMvpFragment<ViewImpl, MyFragmentPresenter> implements ViewImpl {


    /**
     * Cached instance handed out by newInstance; nothing in this class resets it, so the same
     * fragment object is reused.
     */
    private static MyFragment sMyHomeFragment;
    @BindView(R.id.iv_head_myfragment)
    ImageView ivHeadMyfragment;
    @BindView(R.id.rl_head_myfragment)
    AutoRelativeLayout rlHeadMyfragment;
    @BindView(R.id.iv_setting_myfragment)
    ImageView ivSettingMyfragment;
    @BindView(R.id.iv_mybg_myfragment)
    ImageView ivMybgMyfragment;
    @BindView(R.id.iv_msg_myfragment)
    ImageView ivMsgMyfragment;
    @BindView(R.id.tv_mobile_myfragment)
    TextView tv_mobile_myfragment;
    @BindView(R.id.my_title_view)
    View my_title_view;
    @BindView(R.id.myfragment_buyview)
    View myfragment_buyview;

    @BindView(R.id.member_vip)
    LinearLayout member_vip;

    /**
     * Registered on the host activity in init and unregistered in onDestroy, so both calls must
     * reach the same activity.
     */
    private MyBroadrcast mMyBroadrcast;

    ContractDetailsBean contractDetailsBean;
    /**
     * Last message list delivered by the presenter under "msgList"; it drives the unread marker.
     */
    MessageCenterBean messageCenterBean;

    //获取单例模式的fragment
    public  static MyFragment newInstance() {
        // Created only on the first call, so every later call returns that same object.
        if (sMyHomeFragment == null) {
            sMyHomeFragment = new MyFragment();
        }
        return sMyHomeFragment;
    }
    @Override
    protected int getLayoutID() {
      return R.layout.fragment_my;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {

        // This is an exact equality test. Only the pair light status bar plus layout fullscreen
        // selects the light tint; any extra or missing flag selects the dark translucent tint.
        if(getActivity().getWindow().getDecorView().getSystemUiVisibility()!= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)){
            my_title_view.setBackgroundColor(Color.parseColor("#33000000"));
        }else{
            my_title_view.setBackgroundColor(Color.parseColor("#AAFFFFFF"));
        }

        // Falls back to empty text when no mobile number is stored, for example before login.
        String mobile = (String) SPUtils.get(getActivity(),"mobile","");
        tv_mobile_myfragment.setText(mobile);

        mMyBroadrcast = new MyBroadrcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltavia.client.addproject");
        intentFilter.addAction("com.beltavia.client.updateinfo");
        getActivity().registerReceiver(mMyBroadrcast, intentFilter);

        //页面加载信息
        finishData();


    }



   /**
    * The listed views all route here, and the switch picks the action by view id. A tap on a view
    * whose id matches no case does nothing.
    */
   @OnClick({2131296961, 2131297500, 2131296886, 2131297126, 2131297499, 2131296802, 2131297496, 2131297495,
           2131296835, 2131296825, 2131297716, 2131297498, 2131297502})
    public void onClick(View view) {
        switch (view.getId()) {
            //帮助中心
            case R.id.ll_bzzx:
                Intent intent = new Intent(getActivity(), HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.member_vip:
                Intent intent1 = new Intent(getActivity(), MemberVipActivity.class);
                startActivity(intent1);
                break;
            case R.id.to_dingdan:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_contract_my");
                // The flag defaults to false, so a missing entry sends the user to login instead
                // of the orders screen.
                boolean is_login = (boolean) SPUtils.get(getActivity(), "is_login", false);
                if (is_login) {
                    jumpPage(RenovationOrderActivity.class);
                } else {
                    jumpPage(LoginActivity.class);
                }
                break;
            case R.id.to_message_center:
                // Reuses the order activity, whose extras switch it to the message-center mode and
                // title.
                Intent intent2 = new Intent(getActivity(), RenovationOrderActivity.class);
                intent2.putExtra("flag","messagecenter");
                intent2.putExtra("isshowmessage",true);
                intent2.putExtra("titleName","消息中心");
                startActivity(intent2);
                break;
            case R.id.iv_head_myfragment:
                boolean isLogin = (boolean) SPUtils.get(getActivity(), "is_login", false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else {
                    jumpPage(LoginActivity.class);
                }
                break;
            case R.id.iv_setting_myfragment:
                jumpPage(SettingActivity.class);
                break;
            case R.id.to_callphone://电话联系我们
                Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                startActivity(intent3);
                break;
            case R.id.online_im://在线客服
                AppUtils.to_customerservice(getActivity());
                break;
            case R.id.to_zaixianqianyue://工程在线签约
                startActivity(new Intent(getActivity(), QianyueListActivity.class));
                break;
            case R.id.to_online_sign://用户在线签约
                // The agreement check decides the way in (onSuccess "userAgreement"); the ID screen
                // needs a contract, so it opens from the contract list.
                mPresenter.userAgreement(getActivity());
                break;
            case R.id.to_my_collection://收藏
                jumpPage(MyCollectionActivity.class);
                break;
        }
    }


    /**
     * Starts the target with no extras, so screens that need data are opened through their own
     * intents above.
     */
    void jumpPage(Class<? extends BaseActivity> targetActivity) {
        Intent intent = new Intent(getActivity(), targetActivity);
        startActivity(intent);
    }


    /**
     * 广播
     */
    class MyBroadrcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored, so neither refresh path runs.
            if(intent == null){
                return ;
            }
            // Only an addproject broadcast with login=login refreshes. The logout broadcast from
            // onSuccess uses the same action with an exitLogin extra, so this branch skips it.
            if ("com.beltavia.client.addproject".equals(intent.getAction()) && "login".equals(intent.getStringExtra("login"))) {
                //登录后刷新
                String mobile = (String) SPUtils.get(getActivity(),"mobile","");
                tv_mobile_myfragment.setText(mobile);
                ((Boolean) SPUtils.get(getActivity(), "is_login", false)).booleanValue();
                initData();

                String photo_url = (String) SPUtils.get(getActivity(),"photo_url","");
                if(!TextUtils.isEmpty(photo_url)){
                    // This is a contains check, not a prefix check. Any path with "http" anywhere
                    // loads as is; otherwise it is treated as relative, so "a/b.png" becomes
                    // Api.IMAGE_URL + "a/b.png".
                    if(photo_url.indexOf("http")>-1){
                        ImageLoader.loadCircle(getActivity(),photo_url,ivHeadMyfragment);
                    }else{
                        ImageLoader.loadCircle(getActivity(), Api.IMAGE_URL+photo_url,ivHeadMyfragment);
                    }
                }else{
                    ImageLoader.load(getActivity(),R.drawable.head_portrait_my,ivHeadMyfragment);
                }
            }

            // A profile update reloads only the avatar; the phone text is left unchanged.
            if("com.beltavia.client.updateinfo".equals(intent.getAction())){
                finishData();
            }



        }
    }

    /**
     * 未登录数据加载
     */
    private void initNoLoginData() {

    }

    /**
     * 登录后数据加载
     */
    private void initData() {

    }

    /**
     * Loads the avatar with the same absolute-or-relative rule as the receiver, falling back to
     * the default head drawable when no photo is stored.
     */
    public void finishData(){
        String photo_url = (String) SPUtils.get(getActivity(),"photo_url","");

        if(!TextUtils.isEmpty(photo_url)){
            if(photo_url.indexOf("http")>-1){

                    // Skips both disk and memory caches, so each call fetches again and a replaced
                    // photo at the same URL shows up. A failed load shows the default drawable.
                    Glide.with(getActivity()).load(photo_url).crossFade()
                            .transform(new BitmapTransformation[]{new CircleTransform(getActivity())})
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.head_portrait_my).skipMemoryCache(true).into(ivHeadMyfragment);
            }else{
                Glide.with(getActivity()).load(Api.IMAGE_URL+photo_url).crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(getActivity())})
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.head_portrait_my).skipMemoryCache(true).into(ivHeadMyfragment);
            }
        }else{
            ImageLoader.load(getActivity(),R.drawable.head_portrait_my,ivHeadMyfragment);
        }

    }

    @Override
    public void onSuccess(String dataType, Object data) {

        // The marker shows if at least one message has a status other than "Y". For statuses Y, N,
        // Y it is visible; for an empty list it stays hidden.
        if ("msgList".equals(dataType)) {
            messageCenterBean=(MessageCenterBean) data;

            boolean b=false;
            for(MessageCenterBean.MessageListBean messageListBean:messageCenterBean.getMessageList()){
                if(!messageListBean.getStatus().equals("Y")){
                    b=true;
                }
            }
            if(b){
                myfragment_buyview.setVisibility(View.VISIBLE);
            }else{
                myfragment_buyview.setVisibility(View.GONE);
            }

        }else if ("userAgreement".equals(dataType)) {//用户在线签约
            AgreeBean agreeBean = (AgreeBean) data;
            Intent intent = null;
            // "Y" opens the agreement page at the returned URL; any other value goes straight to
            // the contract list.
            if (agreeBean.getNeesSign().equals("Y")) {
                intent = new Intent(getActivity(), QianyueBookActivity.class);
                intent.putExtra("webviewUrl",agreeBean.getAgreementUrl());
            } else {
               intent = new Intent(getActivity(), QianyueListActivity.class);
            }
            startActivity(intent);
            return ;
        } else {//退出登录
            initNoLoginData();
            contractDetailsBean = null;
            ToastUtil.makeShortText(getActivity(), (String) data);
            //清空用户缓存信息
            SPUtils.clear(getActivity());
            Intent intent = new Intent();
            intent.setAction("com.beltavia.client.addproject");
            intent.putExtra("exitLogin", "exitLogin");
            // Notifies other listeners on the addproject action; this fragment's own receiver
            // ignores it because the login extra is absent.
            getActivity().sendBroadcast(intent);
            jumpPage(LoginActivity.class);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected MyFragmentPresenter initPresenter() {
        return new MyFragmentPresenter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; without it the activity would keep a receiver pointing
        // at this fragment's views.
        getActivity().unregisterReceiver(mMyBroadrcast);
    }

    @Override
    public void onResume() {
        // Page tracking under "我的" starts here and ends in onPause, so the two calls stay paired.
        super.onResume();
        //统计页面
        StatisticsManager.getInstance().onPageStart("我的");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("我的");
    }

    /**
     * Makes the status bar opaque in the given color and clears any light-bar or fullscreen
     * visibility flags.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Takes the first child of the content frame, which holds the activity's layout.
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);

        View mChildView = mContentView.getChildAt(0);

        // Turning off fitsSystemWindows and requesting insets again makes that layout drop its
        // inset padding; nothing happens if the content frame is empty.
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }


}

/*
 * Shows one child fragment in a container: the no-project view while projectId is 0, otherwise the
 * added-project view. Loading runs through loadData. When offline it hides the container behind a
 * retry panel; when online it asks the presenter for home data. A "myHome" reply in onSuccess then
 * stores projectId and switches the child when that id is nonzero. A receiver registered in init
 * for the addproject action either resets to the no-project view on logout or reloads, and
 * onDestroy unregisters it.
 */
package com.beltavia.client.ui.myHome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.data.myhome.MyHomeBean;
import com.beltavia.client.presenter.myhome.AreadyAddProjectPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseFragment;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.fragment.AlreadyAddedProjectFragmentV1;
import com.beltavia.client.ui.myHome.fragment.NotAddProjectFragment;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.NetUtils;
import com.beltavia.client.view.ViewImpl;
import com.zhy.autolayout.AutoFrameLayout;

public class MyHomeFragment extends BaseMvpFragment<ViewImpl, AreadyAddProjectPresenter> implements ViewImpl {

    /**
     * The single instance handed out by newInstance. Every call after the first returns this same
     * object, along with its current projectId.
     */
    private static MyHomeFragment sMyHomeFragment;
    /**
     * Zero means no project, and isAddProject uses this value to pick the child fragment.
     */
    private int projectId;
    private BroadcastReceiver mReceiver;

    @BindView(R.id.container_myhomefragment)
    AutoFrameLayout containerMyhomefragment;

    FragmentManager mFragmentManager;
    BaseFragment baseFragment = null;
    @BindView(R.id.tv_again_connect_noNetwork)
    TextView noNetwork;
    @BindView(R.id.netWork_myHome)
    LinearLayout netWorkMyHome;

    public static MyHomeFragment newInstance() {
        if (sMyHomeFragment == null) {
            sMyHomeFragment = new MyHomeFragment();
        }
        return (sMyHomeFragment);
    }

    @Override
    protected void init(Bundle savedInstanceState, View layoutView) {

        // Puts a child in place at once, chosen from the current projectId, before any reply
        // arrives.
        isAddProject();

        mReceiver = new MyBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.client.addproject");
        // The receiver is registered on the activity, so onDestroy must unregister it through
        // getActivity() as well.
        getActivity().registerReceiver(mReceiver,filter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void isAddProject() {
        mFragmentManager = getChildFragmentManager();

        if (projectId == 0) {
            baseFragment = new NotAddProjectFragment();
        } else {
            baseFragment = new AlreadyAddedProjectFragmentV1();
        }

        // commitAllowingStateLoss lets the swap go through even after the state has been saved,
        // for example when a reply or broadcast arrives while the fragment is in the background.
        mFragmentManager.beginTransaction().replace(R.id.container_myhomefragment, baseFragment).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        L.e(TAG, tag);
        if ("myHome" .equals(tag)) {

            // The cast relies on the "myHome" tag always carrying a MyHomeBean.
            MyHomeBean myHomeBean = (MyHomeBean) data;

            L.e(TAG, myHomeBean.toString());
            projectId = myHomeBean.getProjectId();
            L.e(TAG, "" + projectId);

            // A zero id leaves the current child in place, so a reply never switches back to the
            // no-project view; only the logout broadcast does that.
            if (projectId != 0) {
                isAddProject();
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected AreadyAddProjectPresenter initPresenter() {
        return new AreadyAddProjectPresenter();
    }

    @Override
    protected void fetchData() {
        // The project id is read from the SignleBean singleton, not from this fragment's projectId
        // field.
        mPresenter.myHome(getActivity(), SignleBean.getInstance().getMy_home_projectid());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my_home;
    }

    public void loadData() {
        // Offline case: the retry panel replaces the container and no request is sent.
        if (!NetUtils.isConnected(getActivity())) {
            netWorkMyHome.setVisibility(View.VISIBLE);
            containerMyhomefragment.setVisibility(View.GONE);

            Snackbar.make(noNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT).show();

        } else {
            netWorkMyHome.setVisibility(View.GONE);
            containerMyhomefragment.setVisibility(View.VISIBLE);
            fetchData();
        }
    }

    @OnClick(R.id.tv_again_connect_noNetwork)
    public void onClick() {
        // Retrying runs the same connectivity check before fetching again.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before init has registered the receiver.
        if (mReceiver != null){
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so each start is paired with an end.
        StatisticsManager.getInstance().onPageStart("我的家");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("我的家");
    }

    class MyBroadcast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent==null) return;
            if (TextUtils.isEmpty(intent.getAction())) return;

            if ("com.beltavia.client.addproject".equals(intent.getAction())){
                String exitLogin = intent.getStringExtra("exitLogin");
                // The "exitLogin" extra marks a logout, which resets to the no-project view
                // without a request; any other broadcast on this action refetches.
                if ("exitLogin".equals(exitLogin)){
                    projectId = 0;
                    isAddProject();
                }else{
                    loadData();
                }
            }

        }
    }
}

/*
 * Shows the home tab's empty state for a user with no renovation project: a background image, a
 * fixed hint and a button that opens the free-submit form. On init it also asks
 * AreadyAddProjectPresenter to bind a project. A successful result is announced with a broadcast
 * for any receiver of the com.beltavia.client.addproject action.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.beltavia.client.R;
import com.beltavia.client.presenter.myhome.AreadyAddProjectPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.home.activity.FreeSubmitActivity;
import com.beltavia.client.view.ViewImpl;

public class NotAddProjectFragment extends BaseMvpFragment<ViewImpl, AreadyAddProjectPresenter> implements ViewImpl<String> {


    @BindView(R.id.iv_bg_notaddproject)
    ImageView ivBgNotaddproject;
    @BindView(R.id.tv_hint_myhome_notAdd)
    TextView tvHintMyhomeNotAdd;

    String content;


    @Override
    protected AreadyAddProjectPresenter initPresenter() {
        return new AreadyAddProjectPresenter();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_not_add_project;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // Glide loads the drawable asynchronously, centre-cropped to fill the image view.
        Glide.with(this).load(R.drawable.homebg_new).centerCrop().into(ivBgNotaddproject);
        tvHintMyhomeNotAdd.setText("您还没有装修信息，请先预约装修");
        // Binds any project registered under the user's phone; a success reloads the tab.
        fetchData();


    }

    @OnClick(R.id.bt_addProject_notAddPrpject)
    public void onClick() {
        // The click is logged to statistics first; the form then receives a fixed referer string
        // as an extra.
        StatisticsManager.getInstance().onEvent(getActivity(), "event_yuuye_decoration");
        Intent intent = new Intent(getActivity(), FreeSubmitActivity.class);
        intent.putExtra("referer","我的家报价");
        startActivity(intent);


    }

    @Override
    protected void fetchData() {
        mPresenter.bindProject(getActivity());
    }

    /**
     * Nothing is done on error, so the empty state stays as it is.
     */
    @Override
    public void onError() {


    }

    @Override
    public void onSuccess(String tag, String bean) {
        // The String result is not read; only the fact of success matters, signalled by an
        // implicit broadcast with no extras.
        Intent intent=new Intent();
        intent.setAction("com.beltavia.client.addproject");
        getActivity().sendBroadcast(intent);
    }
}

/*
 * Shows an integrated power-service list from PowerPresenter in a RecyclerView whose header holds
 * the service date range. onSuccess turns each inner list of the response into a collapsed
 * PowerListBean titled by its first item's remarks, then fills the date header and the appointment
 * button. The button's colour and click behaviour depend on the state string in the response. When
 * enabled, a click opens a dialog offering to dial the booking number. Pull-to-refresh fetches the
 * data again.
 */
package com.beltavia.client.ui.myHome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.myhome.PowerHtBean;
import com.beltavia.client.data.myhome.PowerListBean;
import com.beltavia.client.presenter.myhome.PowerPresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.adapter.PowerAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.costomdialog.CommomDialog;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;

//一体化办电
public class DoEverythingInOnePowerActivity extends BaseMvpActivity<ViewImpl, PowerPresenter> implements ViewImpl, Topbar.TopbarClickListener {
    @BindView(R.id.power_rv)
    RecyclerView power_rv;
    /**
     * Adapter with a header row holding time_tv; created once in initData and refilled by
     * setNewData.
     */
    PowerAdapter pwe;
    List<PowerListBean> title_list = new ArrayList<>();
    /**
     * Lives in the header view rather than the activity layout, so it is found through the
     * inflated header.
     */
    TextView time_tv;
    @BindView(R.id.make_appointment)
    TextView makeAppointment;

    boolean boo = false;
    private MaterialRefreshLayout materialRefreshLayout;
    /**
     * Looked up by the same id as makeAppointment; onSuccess sets text, colours and the listener
     * through this reference.
     */
    TextView make_appointment;
    @BindView(R.id.topbar_doeverythingpower)
    Topbar topbar;

    @Override
    protected void init(Bundle savedInstanceState) {
        // topbar is used before ButterKnife.bind runs here, so it must already be set when init is
        // called.
        topbar.setListener(this);
        ButterKnife.bind(this);
        make_appointment = ((TextView) findViewById(R.id.make_appointment));

        initData();
        // Returning false consumes nothing, so the RecyclerView still scrolls and handles touches
        // normally.
        power_rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_myhome_power);
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down refreshes by fetching again; onSuccess and onError both call
                // finishRefresh.
                fetchData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

    }


    public void initData() {
        // The header is added before setAdapter so it appears from the first layout pass.
        power_rv.setLayoutManager(new LinearLayoutManager(this));
        pwe = new PowerAdapter(this);
        View header = LayoutInflater.from(this).inflate(R.layout.everything_power_headview, null);
        time_tv = (TextView) header.findViewById(R.id.fuwu_riqi);
        pwe.addHeaderView(header);
        power_rv.setAdapter(pwe);

    }


    @Override
    public void leftClick() {
        finishActivities(DoEverythingInOnePowerActivity.class);

    }

    @Override
    public void rightClick() {

    }

    @OnClick(R.id.make_appointment)
    public void onClick(View v) {
        switch (v.getId()) {
            // 立即预约
            case R.id.make_appointment:
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "立即预约请联系:400-555-0100", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100"));
                            startActivity(intent);
                            dialog.dismiss();
                        }

                    }
                }).setPositiveButton("立即拨打").setTitle("预约");
                dialog.show();
                break;
        }
    }

    @Override
    protected PowerPresenter initPresenter() {
        return new PowerPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.getPower(this);
    }


    @Override
    public void onError() {
        // Failure only stops the refresh animation; the list, dates and button keep their earlier
        // state.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String type, final Object data) {
        // Rebuilt on every success; each inner list becomes one row that starts collapsed.
        title_list = new ArrayList<>();
        PowerHtBean mlb = (PowerHtBean) data;

        for (int i = 0; i < mlb.getList().size(); i++) {
            PowerListBean pwlb = new PowerListBean();
            pwlb.setList(mlb.getList().get(i));
            // The title comes from element 0 of each inner list, so every inner list in the
            // response must be non-empty.
            pwlb.setTitle(mlb.getList().get(i).get(0).getRemarks());
            pwlb.setBoo(false);
            title_list.add(pwlb);
        }

        // Replaces the adapter's rows with the new list; the header stays in place.
        pwe.setNewData(title_list);
        // With a begin date, the header shows "start - end" using the part of each date before its
        // first space. Any exception here, such as a null end date, is caught and printed, and the
        // header keeps its earlier text.
        if (mlb != null && !TextUtils.isEmpty(mlb.getBeginDate())) {
            try {
                // Dates keep only the part before the first space, e.g. "2020-01-01 08:00" gives
                // "2020-01-01"; a value without a space is shown whole.
                String start = mlb.getBeginDate().split(" ")[0];
                String end = mlb.getEndDate().split(" ")[0];
                time_tv.setText(start + " - " + end);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            time_tv.setText("暂未开始");
        }
        // Only the exact state "立即预约" enables the button: gold background and clicks forwarded to
        // onClick, which matches the button's id and opens the dialog. Any other state shows that
        // text on grey with a listener that does nothing. Either listener replaces the debouncing
        // one set at bind time.
        if (mlb.getState().equals("立即预约")) {
            make_appointment.setText(mlb.getState());
            make_appointment.setTextColor(Color.parseColor("#FFFFFF"));
            make_appointment.setBackgroundColor(Color.parseColor("#B4A078"));
            make_appointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoEverythingInOnePowerActivity.this.onClick(v);
                }
            });
        } else {
            make_appointment.setText(mlb.getState());
            make_appointment.setTextColor(Color.parseColor("#FFFFFF"));
            make_appointment.setBackgroundColor(Color.parseColor("#DADADA"));
            make_appointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        }
        // The refresh indicator stops only after the list, dates and button have been updated.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_do_everything_power;
    }
}

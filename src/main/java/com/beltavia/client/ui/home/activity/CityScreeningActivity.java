/*
 * Lets the user pick a city and hands it back to the caller as an activity result. The located
 * city arrives in the "cityname" extra and is shown in a label. Each of the three buttons calls
 * forHomeResult, which sets the result and finishes.
 */
package com.beltavia.client.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class CityScreeningActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_city_screen)
    Topbar topbar_city_screen;
    @BindView(R.id.location_city_tv)
    TextView location_city_tv;
    Intent intent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_city_screen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar_city_screen.setListener(this);
        // The incoming extra key is lowercase "cityname", while the returned one is "cityName";
        // callers must use each spelling as written.
        String cityname = getIntent().getStringExtra("cityname");
        if (!TextUtils.isEmpty(cityname)){
            location_city_tv.setText(cityname);
        }else {
            // With no usable city passed in, the label falls back to a fixed city, and that text
            // is what the located-city button returns.
            location_city_tv.setText("北京市");
        }
    }

    @Override
    public void leftClick() {
        finishActivities(CityScreeningActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @OnClick({R.id.bt_location_city, R.id.bt_city_tianjin, R.id.bt_city_beijing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_location_city:
                // Returns whatever text the label currently shows, either the passed city or the
                // fallback.
                forHomeResult(location_city_tv.getText().toString());
                break;
            case R.id.bt_city_tianjin:
                forHomeResult("天津市");
                break;
            case R.id.bt_city_beijing:
                forHomeResult("北京市");
                break;
            default:
                break;
        }
    }

    public void forHomeResult(String cityname){
        intent = new Intent();
        intent.putExtra("cityName",cityname);
        // The result code is the literal 1 rather than RESULT_OK (-1), so the caller must test for
        // 1.
        setResult(1,intent);
        finish();
    }

}

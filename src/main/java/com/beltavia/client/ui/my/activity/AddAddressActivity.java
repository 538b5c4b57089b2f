/*
 * Lets the user create or edit an address. The "type" extra picks the top bar title and decides
 * whether the delete button shows. A tappable row opens a province, city and district wheel
 * picker, and the chosen names are written into the city text view. The picker is a shared
 * instance that wheel() configures, gives a selection listener and then shows, in that order.
 * Saving shows a toast, and deleting first asks for confirmation in a dialog.
 */
package com.beltavia.client.ui.my.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.customview.citywheel.CityConfig;
import com.beltavia.client.customview.citywheel.Interface.OnCityItemClickListener;
import com.beltavia.client.customview.citywheel.bean.CityBean;
import com.beltavia.client.customview.citywheel.bean.DistrictBean;
import com.beltavia.client.customview.citywheel.bean.ProvinceBean;
import com.beltavia.client.customview.citywheel.style.citypickerview.CityPickerView;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.costomdialog.CommomDialog;

public class AddAddressActivity extends BaseActivity implements Topbar.TopbarClickListener {

    /**
     * Wheel type passed to the picker config; the builder's own comment describes the choices, and
     * PRO_CITY_DIS shows province, city and district.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    /**
     * These settings feed the builder in wheel(): five visible rows per wheel, no cyclic scrolling
     * on any of the three wheels, and a translucent background.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = false;
    private boolean isCityCyclic = false;
    private boolean isDistrictCyclic = false;
    private boolean isShowBg = true;

    /**
     * Province and city preselected when the picker opens; the empty district string is passed to
     * district() unchanged.
     */
    private String defaultProvinceName = "北京";
    private String defaultCityName = "北京";
    private String defaultDistrict = "";
    @BindView(R.id.topbar_add_address)
    Topbar topbar;
    @BindView(R.id.address_management_ll_city)
    LinearLayout address_management_ll_city;
    @BindView(R.id.address_city_tv)
    TextView address_city_tv;
    @BindView(R.id.tv_insert_address)
    TextView tv_insert_address;
    @BindView(R.id.tv_del_address)
    TextView tv_del_address;
    String type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);

        // The caller must supply this extra, because init calls equals on it directly.
        // AddressManagementActivity passes "insert" from its add button and "update" from each
        // row's edit button.
        type = getIntent().getStringExtra("type");

        // Any other value leaves the top bar title unchanged.
        if (type.equals("insert")) {
            topbar.setTitleT("新建地址");
        } else if (type.equals("update")) {
            topbar.setTitleT("编辑地址");
        }


        //所在区域
        address_management_ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AddAddressActivity.this, "选择地区", Toast.LENGTH_SHORT).show();
                // Each tap rebuilds the config and shows the picker again.
                wheel();
            }
        });


        // Only the "update" flow shows the delete button; any other type sets it to GONE, so it
        // takes no layout space.
        tv_del_address.setVisibility(type.equals("update") ? View.VISIBLE : View.GONE);

        //保存地址
        tv_insert_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(AddAddressActivity.this, "保存", Toast.LENGTH_SHORT).show();

            }
        });

        //删除地址
        tv_del_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast runs only when the dialog reports confirm as true; a false confirm
                // does nothing here.
                new CommomDialog(AddAddressActivity.this, R.style.dialog, "是否确定删除该地址？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Toast.makeText(AddAddressActivity.this, "删除地址", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setPositiveButton("确定").setTitle("删除地址").show();
            }
        });


    }

    //选择地区
    private void wheel() {

        // The config is built fresh from the activity's fields on every call, so changes to those
        // fields take effect on the next tap. setCityWheelType is called twice with the same
        // value.
        CityConfig cityConfig = new CityConfig.Builder(AddAddressActivity.this)
                .title("所在城区")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#585858")//标题文字颜色
                .titleBackgroundColor("#FFFFFF")//标题栏背景色

                .confirTextColor("#B4A078")//确认按钮文字颜色
                .confirmText("确定")//确认按钮文字
                .confirmTextSize(16)//确认按钮文字大小

                .cancelTextColor("#999999")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小

                .setCityWheelType(mWheelType)//显示类，只显示省份一级，显示省市两级，显示省市区县三级
                .showBackground(isShowBg)//是否显示半透明背景
                .visibleItemsCount(visibleItems)//显示item的数量
                .province(defaultProvinceName)//默认显示的省份

                .city(defaultCityName)//默认显示省份下面的城市

                .district(defaultDistrict)//默认显示省市下面的区县数据

                .provinceCyclic(isProvinceCyclic)//省份滚轮是否循环滚动
                .cityCyclic(isCityCyclic)//城市滚轮是否循环滚动
                .districtCyclic(isDistrictCyclic)//区县滚轮是否循环滚动
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .build();


        // The picker is a shared instance, so the config and listener are set on it before
        // showCityPicker opens it.
        CityPickerView.getInstance().setConfig(cityConfig);

        //监听选择点击事件及返回结果
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                //返回结果
                //ProvinceBean 省份信息
                //CityBean 城市信息
                //DistrictBean 区县信息

                StringBuilder sb = new StringBuilder();
                // This text is only logged, not shown to the user.
                sb.append("选择的结果：\n");
                // Each level is checked for null and skipped if it is missing, both in this log
                // text and in the label below.
                if (province != null) {

                    sb.append(province.getName() + " " + province.getId() + " " + province.getGisBd09Lat() + " " + province.getGisBd09Lng());
                    sb.append("\n");
                }
                if (city != null) {
                    sb.append(city.getName() + " " + city.getId() + " " + city.getGisBd09Lat() + " " + city.getGisBd09Lng());
                    sb.append("\n");
                }
                if (district != null) {
                    sb.append(district.getName() + " " + district.getId() + " " + district.getGisBd09Lat() + " " + district.getGisBd09Lng());
                    sb.append("\n");
                }

                Log.e("AddAddressActivity", "onSelected(AddAddressActivity.java:150)" + "sb.toString()=" + sb.toString());

                // The label joins the non-null names with single spaces and trims the result. For
                // example, a null province with city "B" and district "C" gives "" + " B" + " C",
                // which trims to "B C".
                address_city_tv.setText(((province != null ? province.getName() : "") + (city != null ? " " + city.getName() : "") + (district != null ? " " + district.getName() : "")).trim());

            }



            @Override
            public void onCancel() {

                // Cancelling leaves address_city_tv as it was.
                Toast.makeText(AddAddressActivity.this, "已取消", Toast.LENGTH_SHORT).show();

            }
        });


        //显示
        CityPickerView.getInstance().showCityPicker(AddAddressActivity.this);


    }


    @Override
    public void leftClick() {
        finishActivities(AddAddressActivity.class);
    }

    @Override
    public void rightClick() {

    }


}

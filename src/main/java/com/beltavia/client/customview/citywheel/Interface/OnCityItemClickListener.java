package com.beltavia.client.customview.citywheel.Interface;

import com.beltavia.client.customview.citywheel.bean.CityBean;
import com.beltavia.client.customview.citywheel.bean.DistrictBean;
import com.beltavia.client.customview.citywheel.bean.ProvinceBean;

/**
 * Answer of the city picker.
 */
public interface OnCityItemClickListener {

    /**
     * The user confirmed. A level that the picker's wheel type does not show is null.
     */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /**
     * The picker closed without a confirmation.
     */
    void onCancel();
}

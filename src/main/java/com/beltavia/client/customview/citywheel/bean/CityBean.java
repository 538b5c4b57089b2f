package com.beltavia.client.customview.citywheel.bean;

import java.util.List;

/**
 * A city of a province, with its districts.
 * Read from res/raw/citywheel_china.json: the id is the administrative division code, the
 * coordinates are Baidu (BD-09) latitude and longitude.
 */
public class CityBean {

    /**
     * Gson fills these fields by name from the JSON, so renaming a field stops that key from being
     * read.
     */
    private String id;
    private String name;
    private String gisBd09Lat;
    private String gisBd09Lng;
    /**
     * May be null. The picker treats null like an empty list and shows an empty district wheel.
     */
    private List<DistrictBean> districtList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGisBd09Lat() {
        return gisBd09Lat;
    }

    public String getGisBd09Lng() {
        return gisBd09Lng;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}

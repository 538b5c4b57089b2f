package com.beltavia.client.utils.maputils;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果的文字
 */
public class Utils {

    /**
     * The fix as comma-separated text: "定位成功,longitude,latitude,city,address" on success,
     * "定位失败,errorCode,errorInfo" otherwise; null for no location.
     *
     * @param index 1 for the form above
     */
    public static synchronized String getLocationStr(AMapLocation location, int index) {
        if (location == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Only error code 0 gives the success form. Longitude comes before latitude, and
        // StringBuilder writes a null city or address as "null".
        if (location.getErrorCode() == 0) {
            sb.append("定位成功").append(',')
                    .append(location.getLongitude()).append(',')
                    .append(location.getLatitude()).append(',')
                    .append(location.getCity()).append(',')
                    .append(location.getAddress());
        } else {
            sb.append("定位失败").append(',')
                    .append(location.getErrorCode()).append(',')
                    .append(location.getErrorInfo());
        }
        return sb.toString();
    }
}

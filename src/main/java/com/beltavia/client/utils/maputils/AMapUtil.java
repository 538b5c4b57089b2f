/*
 * Converts a search result's point to a map coordinate, and seconds to readable Chinese text.
 */
package com.beltavia.client.utils.maputils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图的转换工具
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * A duration in seconds as "1小时5分钟", "12分钟" or "30秒".
     */
    public static String getFriendlyTime(int second) {
        // 3900 seconds give 1小时5分钟. Leftover seconds are dropped, so 750 gives 12分钟 below.
        if (second >= 3600) {
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }
}

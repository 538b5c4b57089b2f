/*
 * Starts route planning in one of three map apps. Each method builds a URI in that app's scheme
 * and sends it as ACTION_VIEW to that app's package. The methods pass the caller's values through
 * as query parameters and do not check that the app is present. startActivity throws
 * ActivityNotFoundException when the named package cannot handle the intent, and isInstallByRead
 * is the check this class offers for that.
 */
package com.beltavia.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调起第三方地图导航（高德、百度、腾讯）
 */
public class AmapUtil {

    /**
     * Whether the app with this package is installed (its data folder exists).
     */
    public static boolean isInstallByRead(String packageName) {
        // Tests only whether that folder path exists for this app; it does not ask the package
        // manager.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 高德路线规划. t is the way of travel (e.g. "2" drive, "4" walk as the callers pass it).
     */
    public static void goToGaodeNaviActivity(Context context, String sourceApplication, String slat, String slon,
                                             String sname, String dlat, String dlon, String dname,
                                             String dev, String m, String t, String showType) {
        // Uri.Builder percent-encodes each value, so names with spaces or Chinese characters
        // arrive intact.
        Uri uri = Uri.parse("androidamap://route").buildUpon()
                .appendQueryParameter("sourceApplication", sourceApplication)
                .appendQueryParameter("slat", slat)
                .appendQueryParameter("slon", slon)
                .appendQueryParameter("sname", sname)
                .appendQueryParameter("dlat", dlat)
                .appendQueryParameter("dlon", dlon)
                .appendQueryParameter("dname", dname)
                .appendQueryParameter("dev", dev)
                .appendQueryParameter("m", m)
                .appendQueryParameter("t", t)
                .appendQueryParameter("showType", showType)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage makes the intent explicit. No chooser appears, and no other app registered
        // for the same scheme can receive it.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 百度路线规划. mode is "driving", "walking", "transit" or "riding".
     */
    public static void goToBaiduNaviActivity(Context context, String origin, String destination, String mode,
                                             String region, String originRegion, String destinationRegion,
                                             String coordType, String zoom, String src) {
        // Baidu's parameters differ: origin and destination are single strings, and the coordinate
        // system and zoom are sent as given.
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("origin", origin)
                .appendQueryParameter("destination", destination)
                .appendQueryParameter("mode", mode)
                .appendQueryParameter("region", region)
                .appendQueryParameter("origin_region", originRegion)
                .appendQueryParameter("destination_region", destinationRegion)
                .appendQueryParameter("coord_type", coordType)
                .appendQueryParameter("zoom", zoom)
                .appendQueryParameter("src", src)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    /**
     * 腾讯路线规划. type is "drive", "walk", "bus" or "bike".
     */
    public static void goToTenCentNaviActivity(Context context, String type, String fromName, double fromLat, double fromLon,
                                               String toName, double toLat, double toLon) {
        // Unlike the other two, this method takes coordinates as doubles and builds the coordinate
        // strings itself.
        Uri uri = Uri.parse("qqmap://map/routeplan").buildUpon()
                .appendQueryParameter("type", type)
                .appendQueryParameter("from", fromName)
                .appendQueryParameter("fromcoord", fromLat + "," + fromLon)
                .appendQueryParameter("to", toName)
                .appendQueryParameter("tocoord", toLat + "," + toLon)
                .appendQueryParameter("referer", context.getPackageName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }
}

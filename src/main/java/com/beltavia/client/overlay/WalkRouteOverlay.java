package com.beltavia.client.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

/**
 * Draws a walking route to a store on the map: its line, a marker at each turn, the start and
 * the store.
 */
public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end,
                            String storeName, String storeAddress) {
        super(context, aMap, start, end, storeName, storeAddress);
        this.walkPath = walkPath;
    }

    @Override
    protected void addRoute() {
        if (walkPath == null || walkPath.getSteps() == null) {
            return;
        }
        // Every step gets a node at its first point, titled with its instruction, and a line in
        // DEFAULT_COLOR; a step with fewer than two points gets its node but no line.
        for (WalkStep step : walkPath.getSteps()) {
            List<LatLonPoint> polyline = step.getPolyline();
            if (polyline != null && !polyline.isEmpty()) {
                addNode(polyline.get(0), step.getInstruction());
            }
            addLine(polyline, DEFAULT_COLOR);
        }
    }
}

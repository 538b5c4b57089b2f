package com.beltavia.client.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.List;

/**
 * Draws a driving route to a store on the map: its line, a marker at each turn, the start and
 * the store. With colourful lines on, the line shows the traffic on each stretch.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPoints;
    private boolean colorfulLine;

    /**
     * @param throughPoints points the route passes through, each marked; may be null
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints, String storeName, String storeAddress) {
        super(context, aMap, start, end, storeName, storeAddress);
        this.drivePath = drivePath;
        this.throughPoints = throughPoints;
    }

    /**
     * Read only while addToMap draws the route, so it has effect only when set before that call.
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * true colours each stretch by its traffic: green flowing, yellow slow, red jammed, dark red
     * badly jammed, blue unknown.
     */
    public void setIsColorfulline(boolean colorful) {
        // Like node visibility, read only while addToMap draws, so set it first.
        colorfulLine = colorful;
    }

    @Override
    protected void addRoute() {
        if (drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        // Each step gets a node at its first point, titled with its instruction; a step whose
        // polyline is null or empty gets no node.
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> polyline = step.getPolyline();
            if (polyline != null && !polyline.isEmpty()) {
                addNode(polyline.get(0), step.getInstruction());
            }
            // Steps without traffic data are drawn in the plain colour even with colourful lines
            // on, so the line has no gaps.
            if (colorfulLine && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                for (TMC tmc : step.getTMCs()) {
                    addLine(tmc.getPolyline(), trafficColor(tmc.getStatus()));
                }
            } else {
                addLine(polyline, DEFAULT_COLOR);
            }
        }
        // Through points are marked after all steps, untitled, and don't widen the bounds
        // zoomToSpan fits.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addNode(point, null);
            }
        }
    }

    /**
     * The status must match one of these strings exactly; any other value, null included, gives
     * DEFAULT_COLOR.
     */
    private static int trafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#4CAF50");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFC107");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F44336");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#8B0000");
        }
        return DEFAULT_COLOR;
    }
}

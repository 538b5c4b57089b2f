package com.beltavia.client.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.beltavia.client.R;
import com.beltavia.client.utils.maputils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What the route overlays share: the markers and lines they put on the map, the start and
 * the store at the end, taking them off again and fitting the camera to them.
 */
abstract class RouteOverlay {

    /**
     * The plain route colour, also used for traffic of unknown status.
     */
    static final int DEFAULT_COLOR = Color.parseColor("#537EDC");

    protected final Context context;
    protected final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private final String storeName;
    private final String storeAddress;
    /**
     * markers and polylines hold what was drawn so removeFromMap can take it off; allPoints holds
     * what zoomToSpan fits.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<LatLng> allPoints = new ArrayList<>();
    /**
     * Checked at each addNode, so it must be set before addToMap; the start and end markers ignore
     * it.
     */
    protected boolean nodeIconVisible = true;

    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end, String storeName, String storeAddress) {
        this.context = context;
        this.aMap = aMap;
        this.start = start == null ? null : AMapUtil.convertToLatLng(start);
        this.end = end == null ? null : AMapUtil.convertToLatLng(end);
        this.storeName = storeName;
        this.storeAddress = storeAddress;
    }

    /**
     * Draws the route, its start and its end on the map.
     */
    public void addToMap() {
        // The route goes first, then the start and end markers. Calling this again draws
        // everything a second time unless removeFromMap runs in between.
        addRoute();
        if (start != null) {
            addMarker(new MarkerOptions().position(start).title(context.getString(R.string.route_start))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            allPoints.add(start);
        }
        if (end != null) {
            addMarker(new MarkerOptions().position(end).title(storeName).snippet(storeAddress)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            allPoints.add(end);
        }
    }

    /**
     * Draws the lines (and node markers) of the route itself.
     */
    protected abstract void addRoute();

    /**
     * Takes everything this overlay drew off the map.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
        allPoints.clear();
    }

    /**
     * Moves the camera so that the whole route is in view.
     */
    public void zoomToSpan() {
        // With nothing drawn there is nothing to fit, and no bounds are built from zero points.
        if (allPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : allPoints) {
            builder.include(point);
        }
        // 48dp of padding, e.g. 144px at density 3, keeps the outermost points away from the
        // screen's edges.
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    protected void addLine(List<LatLonPoint> points, int color) {
        // A line needs two points; null or shorter lists draw nothing and add nothing to the span.
        if (points == null || points.size() < 2) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint point : points) {
            line.add(AMapUtil.convertToLatLng(point));
        }
        allPoints.addAll(line);
        // Width is 6dp, e.g. 18px at density 3.
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(line).color(color)
                .width(6 * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * A marker where a step of the route starts, titled with what to do there.
     */
    protected void addNode(LatLonPoint point, String instruction) {
        // Node markers only mark the map; their points are never added to allPoints.
        if (!nodeIconVisible || point == null) {
            return;
        }
        addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point)).title(instruction)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
    }

    private void addMarker(MarkerOptions options) {
        Marker marker = aMap.addMarker(options);
        // Only markers the map returned are kept, so removeFromMap never calls remove on null.
        if (marker != null) {
            markers.add(marker);
        }
    }
}

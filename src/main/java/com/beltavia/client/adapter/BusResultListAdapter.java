/*
 * Turns an AMap bus route result into list rows for one store. The constructor copies the result's
 * plans into its own list. getView fills each row from three builders: title() joins the line
 * names, description() puts time, distance, walking and fare into a string resource, and steps()
 * writes one line per walk and ride, then the arrival line. steps0(), lines() and lineName()
 * absorb the nulls a route result can hold. A tap on any row calls navigate(), which needs the
 * AMap app and hands it the user's and the store's coordinates.
 */
package com.beltavia.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.beltavia.client.R;
import com.beltavia.client.utils.AmapUtil;
import com.beltavia.client.utils.maputils.AMapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bus plans to a store, one row each: the lines taken, time, distance, walking and fare,
 * then the plan step by step. A tap on a row opens bus navigation to the store in the AMap app
 * when it is installed.
 */
public class BusResultListAdapter extends BaseAdapter {

    /**
     * The package that AmapUtil.isInstallByRead looks for before navigation starts.
     */
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    /** The AMap app's way of travel for buses. */
    private static final String AMAP_BUS = "1";

    private final Context context;
    /**
     * Filled once, in the constructor. It stays empty when the result or its path list is null, so
     * getCount() returns 0 and the list shows nothing.
     */
    private final List<BusPath> paths = new ArrayList<>();
    private final String storeAddress;
    private final String storeName;
    private final String lon;
    private final String lat;
    private final String locLon;
    private final String locLat;

    /**
     * @param lon    the store's longitude, lat its latitude
     * @param locLon the user's longitude, locLat the user's latitude
     */
    public BusResultListAdapter(Context context, BusRouteResult busRouteResult, String storeAddress, String storeName,
                                String lon, String lat, String locLon, String locLat) {
        this.context = context;
        if (busRouteResult != null && busRouteResult.getPaths() != null) {
            paths.addAll(busRouteResult.getPaths());
        }
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.lon = lon;
        this.lat = lat;
        this.locLon = locLon;
        this.locLat = locLat;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public BusPath getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The three texts and the click listener are set again on
        // every bind, so nothing from an earlier plan remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_bus_result, parent, false);
        BusPath path = paths.get(position);
        ((TextView) view.findViewById(R.id.bus_result_title)).setText(title(path));
        ((TextView) view.findViewById(R.id.bus_result_desc)).setText(description(path));
        ((TextView) view.findViewById(R.id.bus_result_steps)).setText(steps(path));
        // The tap ignores position, so every row opens navigation to the same store.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate();
            }
        });
        return view;
    }

    private void navigate() {
        // Without the app only a toast shows, and nothing else happens.
        if (!AmapUtil.isInstallByRead(AMAP_PACKAGE)) {
            Toast.makeText(context, R.string.bus_result_no_amap, Toast.LENGTH_SHORT).show();
            return;
        }
        // The start is the user (locLat, locLon), labelled with route_start, and the destination
        // is the store. Latitude comes before longitude here, the reverse of the constructor's
        // order.
        AmapUtil.goToGaodeNaviActivity(context, context.getString(R.string.app_name), locLat, locLon,
                context.getString(R.string.route_start), lat, lon, storeName, "0", "0", AMAP_BUS, "0");
    }

    /**
     * The lines taken, e.g. "1路 > 地铁1号线".
     */
    private static String title(BusPath path) {
        // Steps riding "1路(A--B)" and then "地铁1号线(C--D)" give "1路 > 地铁1号线". Steps without a line
        // add nothing, so an all-walk plan gives "".
        StringBuilder sb = new StringBuilder();
        for (BusStep step : steps0(path)) {
            for (RouteBusLineItem line : lines(step)) {
                if (sb.length() > 0) {
                    sb.append(" > ");
                }
                sb.append(lineName(line));
            }
        }
        return sb.toString();
    }

    private String description(BusPath path) {
        // Distance is shown in thousands with one decimal, so 12345 gives "12.3". Walking is
        // rounded to a whole number, and cost gets no decimals, so 2.5 gives "3" because Formatter
        // rounds half up. Locale.US keeps '.' as the decimal mark whatever the device's locale.
        return context.getString(R.string.bus_result_desc,
                AMapUtil.getFriendlyTime((int) path.getDuration()),
                String.format(Locale.US, "%.1f", path.getDistance() / 1000f),
                Math.round(path.getWalkDistance()),
                String.format(Locale.US, "%.0f", path.getCost()));
    }

    private String steps(BusPath path) {
        StringBuilder sb = new StringBuilder();
        for (BusStep step : steps0(path)) {
            // A missing walk, or one with zero distance, writes no line.
            if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                sb.append(context.getString(R.string.bus_result_walk, Math.round(step.getWalk().getDistance()))).append('\n');
            }
            for (RouteBusLineItem line : lines(step)) {
                // A missing station reads as an empty name, so "null" never appears in the text.
                String from = line.getDepartureBusStation() == null ? "" : line.getDepartureBusStation().getBusStationName();
                String to = line.getArrivalBusStation() == null ? "" : line.getArrivalBusStation().getBusStationName();
                // The count shown is getPassStationNum() + 1, so 3 passed stations show as 4.
                sb.append(context.getString(R.string.bus_result_ride, lineName(line), from, to, line.getPassStationNum() + 1))
                        .append('\n');
            }
        }
        // The arrival line is always last, so even a plan with no steps shows it.
        sb.append(context.getString(R.string.bus_result_arrive, storeName, storeAddress));
        return sb.toString();
    }

    private static List<BusStep> steps0(BusPath path) {
        // Null steps read as an empty list, so the loops in title() and steps() just skip.
        return path.getSteps() == null ? new ArrayList<BusStep>() : path.getSteps();
    }

    /**
     * The line of a step; where several lines serve it, the first is the one shown.
     */
    private static List<RouteBusLineItem> lines(BusStep step) {
        // Returns zero or one item. getBusLines wins over getBusLine when both are set. Returning
        // a list lets callers loop without null checks.
        List<RouteBusLineItem> lines = new ArrayList<>();
        if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
            lines.add(step.getBusLines().get(0));
        } else if (step.getBusLine() != null) {
            lines.add(step.getBusLine());
        }
        return lines;
    }

    /**
     * "1路(A--B)" becomes "1路".
     */
    private static String lineName(RouteBusLineItem line) {
        String name = line.getBusLineName();
        // The match is non-greedy, so each parenthesised part is removed separately:
        // "1路(A--B)夜(C)" gives "1路夜".
        return name == null ? "" : name.replaceAll("\\(.*?\\)", "");
    }
}

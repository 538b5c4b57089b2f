/*
 * Shows a store's location on an AMap map and plans a drive, walk or bus route to it from the
 * device's current position. init(Bundle) reads the destination from the intent, starts a single
 * location fix and prepares the map and route search. The fix comes back through mHandler on the
 * main thread, which stores the start point, adds start and end markers and clicks the drive or
 * walk tab depending on distance. Each tab click starts an asynchronous RouteSearch whose callback
 * clears the map and draws the first path, or fills the bus list. NAVIGATION_TYPE, set by the
 * drive and walk tabs, chooses the mode passed to external navigation apps from the map-choice
 * dialog.
 */
package com.beltavia.client.ui.home.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.beltavia.client.R;
import com.beltavia.client.adapter.BusResultListAdapter;
import com.beltavia.client.overlay.DrivingRouteOverlay;
import com.beltavia.client.overlay.WalkRouteOverlay;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.utils.AmapUtil;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.utils.maputils.AMapUtil;
import com.beltavia.client.utils.maputils.Utils;

/**
 * Implements the map, location and route-search listener interfaces itself, so every callback
 * lands on this instance.
 */
public class TestMapNavigationActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener,
		AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {
	private MapView mapView;//地图的View
	private Context mContext;
	/**
	 * Used as the city for bus queries; the location handler replaces it with the located city
	 * when that is non-empty.
	 */
	private String mCurrentCityName = "北京";//当前城市编码，以公交线路规划默认城市北京
	private AMap aMap = null;
	private final int ROUTE_TYPE_BUS = 1;//表示公交样式
	private final int ROUTE_TYPE_DRIVE = 2;//表示驾车样式
	private final int ROUTE_TYPE_WALK = 3;//表示步行样式
	private GeocodeSearch geocoderSearch;
	/**
	 * Static, so the start and end points outlive this instance and are shared by every instance
	 * of this screen; searchRouteResult reads both.
	 */
	private static LatLonPoint latLonPoint = null;
	private static LatLonPoint endlatlonpoint = null;
	private Marker geoMarker;
	LinearLayout drive_route_ll;
	LinearLayout transit_route_ll;
	LinearLayout walk_route_ll;
	private LinearLayout mBusResultLayout;
	private ListView mBusResultList;
	TextView transit_route_tv;
	TextView walk_route_tv;
	TextView drive_route_tv;
	/**
	 * Destination coordinates parsed from the intent extras "lat" and "lon".
	 */
	double lat;
	double lon;
	/**
	 * Current position taken from the location fix; zero until the handler has run.
	 */
	double location_lat;
	double location_lon;

	String storeName;
	String storeAddress;

	private ImageView vr_map_back;

	/**
	 * 处理定位信息结果
	 */
	AMapLocation loc;
	private RouteSearch mRouteSearch;
	private DriveRouteResult mDriveRouteResult;
	private BusRouteResult mBusRouteResult;
	private WalkRouteResult mWalkRouteResult;

	private RelativeLayout mBottomLayout;
	private TextView mRotueTimeDes;
	private TextView mRouteDetailDes;
	private ImageView mDrive;
	private ImageView mBus;
	private ImageView mWalk;
	/**
	 * Comma-split fields of the location string; index 2 is read as latitude and index 1 as
	 * longitude.
	 */
	private String[] strMsg;
	/**
	 * Location() runs before the views and destination are set, which is allowed because its
	 * result reaches mHandler, whose messages wait until this method returns on the main thread.
	 */
	@Override
	protected void init(Bundle bundle) {
		Location();
		initView();
		// The caller must pass "lat" and "lon" as numeric strings; a missing or malformed extra
		// makes parseDouble throw here.
		lat = Double.parseDouble(getIntent().getStringExtra("lat"));
		lon = Double.parseDouble(getIntent().getStringExtra("lon"));
		storeName = getIntent().getStringExtra("storeName");
		storeAddress = getIntent().getStringExtra("storeAddress");

		mContext = this.getApplicationContext();
		mapView = (MapView) findViewById(R.id.map);
		// MapView needs onCreate before init() calls getMap on it.
		mapView.onCreate(bundle);// 此方法必须重写
		init();
		drive_route_ll.setOnClickListener(this);
		transit_route_ll.setOnClickListener(this);
		walk_route_ll.setOnClickListener(this);
		vr_map_back.setOnClickListener(this);
	}
	public void initView() {
		drive_route_ll = (LinearLayout) findViewById(R.id.drive_route_ll);
		transit_route_ll = (LinearLayout) findViewById(R.id.transit_route_ll);
		walk_route_ll = (LinearLayout) findViewById(R.id.walk_route_ll);
		mBusResultLayout = (LinearLayout) findViewById(R.id.bus_result);
		mBusResultList = (ListView) findViewById(R.id.bus_result_list);
		transit_route_tv = (TextView) findViewById(R.id.transit_route_tv);
		vr_map_back = (ImageView) findViewById(R.id.vr_map_back);
		walk_route_tv = (TextView) findViewById(R.id.walk_route_tv);
		drive_route_tv = (TextView) findViewById(R.id.drive_route_tv);
		mBottomLayout = (RelativeLayout) findViewById(R.id.route_bottom_layout);
		mRotueTimeDes = (TextView) findViewById(R.id.route_time_des);
		mRouteDetailDes = (TextView) findViewById(R.id.route_detail_des);
	}
	/**
	 * Draws the start marker with a fixed icon and the destination marker with the store-name
	 * view, then picks the first route tab by straight-line distance.
	 */
	private void setfromandtoMarker() {
		aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.startlocation)));
		endlatlonpoint = new LatLonPoint(lat, lon);
		LatLng latLng = new LatLng(lat, lon);
		aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(getMyView())));

		LatLng start = new LatLng(location_lat, location_lon);

		// 距离5公里及以上默认驾车，否则默认步行
		double distance = getDistance(start, latLng);
		// Example: two points 0.045 degrees of latitude apart on one meridian give about 0.045 ×
		// π/180 × 6,371,000 ≈ 5004 m, so driving is chosen; anything under 5000 m chooses walking.
		if(distance >= 5000){
			// performClick goes through onClick, so the route search and tab icons update as if
			// tapped.
			drive_route_ll.performClick();
		}else {
			walk_route_ll.performClick();
		}


	}
	/**
	 * 定义位置需要的声明
	 */
	private ProgressDialog progDialog = null;
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;

	/**
	 * Sets up a battery-saving, single-shot location request; any exception during setup only
	 * shows a failure toast and no fix arrives.
	 */
	public void Location() {
		try {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();
			// 设置定位模式为低功耗模式
			locationOption
					.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
			// 设置定位监听
			locationClient.setLocationListener(this);
			// With one fix only, the markers are drawn and a tab auto-clicked once per start.
			locationOption.setOnceLocation(true);
			// 设置定位参数
			locationClient.setLocationOption(locationOption);
			// 启动定位
			locationClient.startLocation();
			mHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			Toast.makeText(this, "定位失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 定位结果回调
	 *
	 * @param amapLocation
	 *            位置信息类
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Forwards the fix to mHandler with what = 1, the only value its switch acts on; null
		// fixes are dropped.
		if (amapLocation != null) {
			Message message = mHandler.obtainMessage();
			message.obj = amapLocation;
			message.what = 1;
			mHandler.sendMessage(message);
		}
	}

	/**
	 * 逆编码
	 * @param point
	 */
	public void getAddress(final LatLonPoint point) {
		RegeocodeQuery query = new RegeocodeQuery(point, 200,
				"autonavi");//200米范围内逆地理编码
		geocoderSearch.getFromLocationAsyn(query);//逆地理编码查询
	}

	/**
	 * 逆编码回调
	 * @param result
	 * @param rCode
	 */
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// The camera moves to the start point at zoom 15 only when the lookup returns 1000 and a
		// formatted address is present.
		if (rCode == 1000) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				aMap.animateCamera(CameraUpdateFactory
						.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 15));
				geoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
			}
		}
	}


	/**
	 * 地理编码回调
	 * @param result
	 * @param rCode
	 */
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

	}

	/**
	 * Inflates the custom marker layout and fills in the store name and address;
	 * BitmapDescriptorFactory.fromView turns it into the destination icon.
	 */
	protected View getMyView() { //自定义标记点View
		View locationView = getLayoutInflater().inflate(R.layout.mymarker,
				null);
		TextView name = (TextView) locationView.findViewById(R.id.map_marker_storename);
		name.setText(storeName);
		TextView address = (TextView) locationView.findViewById(R.id.map_marker_storeaddress);
		address.setText(storeAddress);
		return locationView;
	}

	/**
	 * 初始化AMap对象
	 */
	private void init() {
		// The null check keeps listeners from being registered twice if init() is called again.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.getUiSettings().setLogoBottomMargin(-50);//不显示高德地图logo
			registerListener();
		}
		// A new RouteSearch is built on each call, with this activity receiving all route
		// callbacks.
		mRouteSearch = new RouteSearch(this);
		mRouteSearch.setRouteSearchListener(this);
		mDrive = (ImageView) findViewById(R.id.drive_route_iv);
		mBus = (ImageView) findViewById(R.id.transit_route_iv);
		mWalk = (ImageView) findViewById(R.id.walk_route_iv);
	}

	//注册地图监听，失败时改用外部地图应用导航
	private void registerListener() {
		try{
			aMap.setOnMapClickListener(this);
			aMap.setOnMarkerClickListener(this);
			aMap.setOnInfoWindowClickListener(this);
			aMap.setInfoWindowAdapter(this);
		}catch (Exception e){
			// If the map rejects the listeners, the screen hands navigation to the first installed
			// external map app, passing the destination lat and lon already parsed in
			// init(Bundle), and then closes itself.
			try{
				e.printStackTrace();
				if(AmapUtil.isInstallByRead("com.baidu.BaiduMap")){
					Intent intent = Intent.getIntent("intent://map/direction?" + "destination=" + "latlng:" + lat + "," + lon +"|name:"+storeName+
							"&mode=driving&" + "region="+"北京"+"&src="+"示例应用"+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
					startActivity(intent);
					finishActivities(TestMapNavigationActivity.class);
				}else if(AmapUtil.isInstallByRead("com.autonavi.minimap")) {
					Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=" +"示例应用" + "&lat=" + lat + "&lon=" + lon + "&dev=" + 0));
					intent.setPackage("com.autonavi.minimap");
					startActivity(intent);
					finishActivities(TestMapNavigationActivity.class);
				}else {
					// With neither app installed, the user is told and the screen still closes.
					ToastUtil.toast(TestMapNavigationActivity.this,"应用未检测到百度地图与高德地图,请下载或使用其他方式导航");
					finishActivities(TestMapNavigationActivity.class);
				}
			}catch (Exception e2){
				e2.printStackTrace();
			}
		}
	}

	@Override
	public void onMapClick(LatLng point) {
	}

	@Override
	public boolean onMarkerClick(Marker marker) { //点击marker后显示info窗体
		// Only markers titled 终点 open the external-navigation dialog; every non-null marker then
		// shows its info window.
		if("终点".equals(marker.getTitle())){
			showMapListDialog();
		}
		if( marker != null){
			marker.showInfoWindow();
			// Returning true marks the click as handled by this listener.
			return true;
		}else{
			return false;
		}
	}


	@Override
	public void onInfoWindowClick(Marker marker) {
	}



	/**
	 * 显示进度条对话框
	 */
	private void showProgressDialog() {
		// A single dialog is reused across searches; it is created on first use and reconfigured
		// each time.
		if (progDialog == null)
			progDialog = new ProgressDialog(this);
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false);
		progDialog.setCancelable(true);
		progDialog.setMessage("正在搜索");
		progDialog.show();
	}

	/**
	 * 隐藏进度条对话框
	 */
	private void dissmissProgressDialog() {
		if (progDialog != null) {
			progDialog.dismiss();
		}
	}

	/**
	 * 点击搜索按钮开始Route搜索
	 * @param routeType 公交路线规划 1 驾车路线规划 2 步行路线规划 3
	 * @param mode 路线规划模式
	 */
	public void searchRouteResult(int routeType, int mode) {
		// Without a location fix there is no start point, so the search is abandoned with a toast.
		if (latLonPoint == null) {
			ToastUtil.makeLongText(mContext, "起点未设置");
			return;
		}
		if (endlatlonpoint == null) {
			ToastUtil.makeShortText(mContext, "终点未设置");
		}
		// The dialog stays up until one of the route callbacks dismisses it.
		showProgressDialog();
		final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
				latLonPoint, endlatlonpoint);
		// routeType must be one of the three ROUTE_TYPE constants; any other value shows the
		// dialog but starts no search.
		if (routeType == ROUTE_TYPE_BUS) {// 公交路径规划
			RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(
					fromAndTo, mode, mCurrentCityName, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
			mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
		} else if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
					fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
			mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
		} else if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
					fromAndTo, mode);
			mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
		}

	}

	/**
	 * 驾车规划结果回调
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		dissmissProgressDialog();
		// Clearing removes the start and end markers too; the overlay draws its own.
		aMap.clear();// 清理地图上的所有覆盖物
		if (errorCode == 1000) {
			if (result != null && result.getPaths() != null) {
				// Only the first of the returned paths is drawn.
				if (result.getPaths().size() > 0) {
					mDriveRouteResult = result;
					final DrivePath drivePath = mDriveRouteResult.getPaths()
							.get(0);
					DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
							mContext, aMap, drivePath,
							mDriveRouteResult.getStartPos(),
							mDriveRouteResult.getTargetPos(), null,storeName,storeAddress);
					drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
					drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
					drivingRouteOverlay.removeFromMap();
					drivingRouteOverlay.addToMap();
					drivingRouteOverlay.zoomToSpan();
					drivePath.getDistance();
					int dur = (int) drivePath.getDuration();
					// getDuration is in seconds and is truncated to an int before being formatted
					// as friendly text.
					String des = AMapUtil.getFriendlyTime(dur);
					drive_route_tv.setText(des);
					// Resets the walk tab label, which may still show an earlier walk time.
					walk_route_tv.setText("步行");
					mBottomLayout.setVisibility(View.VISIBLE);
					mRotueTimeDes.setText(des);
					mRouteDetailDes.setVisibility(View.VISIBLE);
					// The taxi estimate is truncated, so 23.8 is shown as 23.
					int taxiCost = (int) mDriveRouteResult.getTaxiCost();
					mRouteDetailDes.setText("打车约" + taxiCost + "元");
				} else if (result != null && result.getPaths() == null) {
					ToastUtil.makeShortText(mContext, "未找到相关结果");
				}
			} else {
				ToastUtil.makeShortText(mContext, "未找到相关结果");
			}
		} else {
			ToastUtil.makeShortText(mContext, "对不起没有搜索到相关信息"+errorCode);
		}
	}

	/**
	 * 公交规划结果回调
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult mBusRouteResult, int errorCode) {
		dissmissProgressDialog();
		aMap.clear();// 清理地图上的所有覆盖物
		// 1000 is the only code treated as success in all three route callbacks; any other code is
		// appended to the toast.
		if (errorCode == 1000) {
			if (mBusRouteResult != null && mBusRouteResult.getPaths() != null) {
				if (mBusRouteResult.getPaths().size() > 0) {
					walk_route_tv.setText("步行");
					drive_route_tv.setText("驾车");
					this.mBusRouteResult = mBusRouteResult;
					Log.e("map_bus",mBusRouteResult.getPaths().size()+"");
					// The adapter gets the destination and current position as strings, longitude
					// before latitude, along with the store details.
					BusResultListAdapter mBusResultListAdapter = new BusResultListAdapter(
							mContext, this.mBusRouteResult,storeAddress,storeName,lon+"",lat+"",location_lon+"",location_lat+"");
					mBusResultList.setAdapter(mBusResultListAdapter);
				} else if (mBusRouteResult != null && mBusRouteResult.getPaths() == null) {
					ToastUtil.makeShortText(mContext,"对不起没有搜索到相关信息");
				}
			} else {
				ToastUtil.makeShortText(mContext, "对不起没有搜索到相关信息");
			}
		} else {
			ToastUtil.makeShortText(mContext, "对不起没有搜索到相关信息"+errorCode);
		}

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		dissmissProgressDialog();
		aMap.clear();// 清理地图上的所有覆盖物
		if (errorCode == 1000) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					// Like the drive callback, only path 0 is drawn and its duration shown on the
					// walk tab.
					mWalkRouteResult = result;
					final WalkPath walkPath = mWalkRouteResult.getPaths()
							.get(0);
					WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
							this, aMap, walkPath,
							mWalkRouteResult.getStartPos(),
							mWalkRouteResult.getTargetPos(),storeName,storeAddress);
					walkRouteOverlay.removeFromMap();
					walkRouteOverlay.addToMap();
					walkRouteOverlay.zoomToSpan();
					walkPath.getDistance();
					int dur = (int) walkPath.getDuration();
					String des = AMapUtil.getFriendlyTime(dur);
					walk_route_tv.setText(des);
					drive_route_tv.setText("驾车");
					mBottomLayout.setVisibility(View.VISIBLE);
					mRotueTimeDes.setText(des);
					// Walking has no taxi estimate, so the detail line is hidden.
					mRouteDetailDes.setVisibility(View.GONE);
				} else if (result != null && result.getPaths() == null) {
					ToastUtil.makeShortText(this, "未找到相关结果");
				}
			} else {
				ToastUtil.makeShortText(this, "未找到相关结果");
			}
		} else {
			ToastUtil.makeShortText(this, "未找到相关结果:"+errorCode);
		}
	}

	@Override
	public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {}


	//生命周期管理函数
	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs each lifecycle event forwarded to it; the statistics page events pair
		// start with end.
		mapView.onResume();
		StatisticsManager.getInstance().onPageStart("地图");
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		StatisticsManager.getInstance().onPageEnd("地图");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Drops any pending location message so the handler does not touch views after
		// destruction.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_vr_map_navigation;
	}

	/**
	 * 1 after the drive tab, 3 after the walk tab; the bus tab leaves it unchanged, and while it
	 * is 0 the dialog's app choices start nothing.
	 */
	private Integer NAVIGATION_TYPE = 0;
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.vr_map_back:
				finishActivities(TestMapNavigationActivity.class);
				break;
			case R.id.drive_route_ll:
				// Mode 0 is passed for every route type.
				searchRouteResult(ROUTE_TYPE_DRIVE, 0);
				mDrive.setImageResource(R.drawable.route_drive_select);
				mBus.setImageResource(R.drawable.route_bus_normal);
				mWalk.setImageResource(R.drawable.route_walk_normal);
				mapView.setVisibility(View.VISIBLE);
				mBusResultLayout.setVisibility(View.GONE);
				NAVIGATION_TYPE = 1;
				break;
			case R.id.walk_route_ll:
				searchRouteResult(ROUTE_TYPE_WALK, 0);
				mDrive.setImageResource(R.drawable.route_drive_normal);
				mBus.setImageResource(R.drawable.route_bus_normal);
				mWalk.setImageResource(R.drawable.route_walk_select);
				mapView.setVisibility(View.VISIBLE);
				mBusResultLayout.setVisibility(View.GONE);
				NAVIGATION_TYPE = 3;
				break;
			case R.id.transit_route_ll:
				searchRouteResult(ROUTE_TYPE_BUS, 0);
				mDrive.setImageResource(R.drawable.route_drive_normal);
				mBus.setImageResource(R.drawable.route_bus_select);
				mWalk.setImageResource(R.drawable.route_walk_normal);
				// Bus results are shown as a list, so the map is hidden in place of the list
				// layout.
				mapView.setVisibility(View.GONE);
				mBusResultLayout.setVisibility(View.VISIBLE);
			default:
				break;
		}
	}

	/**
	 * Created on the main thread, so location fixes are handled there and can safely update views
	 * and the map.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case 1:
					try {
						loc = (AMapLocation) msg.obj;
						// An empty or null city keeps the previous value.
						if (loc.getCity() != null && loc.getCity().length() > 0) {
							mCurrentCityName = loc.getCity();
						}
						String result = Utils.getLocationStr(loc, 1);
						strMsg = result.split(",");
						// Location fields come from the formatted string, not directly from the
						// fix.
						location_lat = Double.valueOf(strMsg[2]);
						location_lon = Double.valueOf(strMsg[1]);
						latLonPoint = new LatLonPoint(Double.valueOf(strMsg[2]),Double.valueOf(strMsg[1]));
						// Any parse or map exception in this block is swallowed, leaving no
						// markers and no route.
						setfromandtoMarker();
					} catch (Exception e) {
					}
					break;
				default:
					break;
			}
		}
	};


	//底部地图弹窗
	public void showMapListDialog(){
		// Offers three external apps; each row checks that its package is installed and otherwise
		// shows a toast.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View dialogView = this.getLayoutInflater().inflate(R.layout.activity_map_customer, null);
		builder.setView(dialogView);
		final AlertDialog alertDialog = builder.create();
		RelativeLayout gaode_rl,baidu_rl,tencent_rl;
		gaode_rl = (RelativeLayout)dialogView.findViewById(R.id.gaode_rl);
		baidu_rl = (RelativeLayout)dialogView.findViewById(R.id.baidu_rl);
		tencent_rl = (RelativeLayout)dialogView.findViewById(R.id.tencent_rl);
		gaode_rl .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				if(AmapUtil.isInstallByRead("com.autonavi.minimap")){
					// The two calls differ only in the mode string, chosen by the last drive or
					// walk tab.
					if(NAVIGATION_TYPE == 1){
						AmapUtil.goToGaodeNaviActivity(TestMapNavigationActivity.this,"示例应用",location_lat+"",location_lon+"","起点",lat+"",lon+"",storeName,"0","0","2","0");
					}else if(NAVIGATION_TYPE == 3){
						AmapUtil.goToGaodeNaviActivity(TestMapNavigationActivity.this,"示例应用",location_lat+"",location_lon+"","起点",lat+"",lon+"",storeName,"0","0","4","0");
					}

				}else{
					ToastUtil.makeLongText(TestMapNavigationActivity.this, "应用未检测到高德地图，请下载或切换其他地图");
				}
			}
		});
		baidu_rl .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AmapUtil.isInstallByRead("com.baidu.BaiduMap")) {
					if(NAVIGATION_TYPE == 1) {
						// The start and end are passed as String.valueOf of the stored points, and
						// loc supplies the city, so a fix must have arrived first.
						AmapUtil.goToBaiduNaviActivity(TestMapNavigationActivity.this, ""+ String.valueOf(latLonPoint) ,
								""+ String.valueOf(endlatlonpoint) , "driving", "", loc.getCity(), "北京", "", "", "appName");
					}else if(NAVIGATION_TYPE == 3) {
						AmapUtil.goToBaiduNaviActivity(TestMapNavigationActivity.this, ""+ String.valueOf(latLonPoint) ,
								""+ String.valueOf(endlatlonpoint) , "walking", "", loc.getCity(), "北京", "", "", "appName");
					}
				} else {
					ToastUtil.makeLongText(TestMapNavigationActivity.this, "应用未检测到百度地图，请下载或切换其他地图");
				}

			}
		});
		tencent_rl .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AmapUtil.isInstallByRead("com.tencent.map")) {
					// Passes start and destination as numeric latitude and longitude with a drive
					// or walk mode.
					if(NAVIGATION_TYPE == 1){
						AmapUtil.goToTenCentNaviActivity(TestMapNavigationActivity.this,"drive","起点",location_lat,location_lon,storeName,lat,lon);
					}else if(NAVIGATION_TYPE == 3){
						AmapUtil.goToTenCentNaviActivity(TestMapNavigationActivity.this,"walk","起点",location_lat,location_lon,storeName,lat,lon);
					}

				} else {
					ToastUtil.makeLongText(TestMapNavigationActivity.this, "应用未检测到腾讯地图，请下载或切换其他地图");
				}

			}
		});
		alertDialog.show();
	}

	/**
	 * 根据经纬度计算两点间的距离
	 * @param point1
	 * @param point2
	 * @return 距离（米）
	 */
	public double getDistance(LatLng point1,LatLng point2) {
		// Mean Earth radius in metres, so the result is in metres.
		double EARTH_RADIUS = 6371 * 1000;
		double radLon1 = point1.longitude * (Math.PI / 180);
		double radLon2 = point2.longitude * (Math.PI / 180);
		double radLat1 = point1.latitude * (Math.PI / 180);
		double radLat2 = point2.latitude * (Math.PI / 180);

		// Spherical law of cosines: the central angle from acos, times the radius, gives the
		// great-circle distance.
		double distance = (Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2)
				* Math.cos(radLon2 - radLon1))) * EARTH_RADIUS;
		return distance;
	}
}

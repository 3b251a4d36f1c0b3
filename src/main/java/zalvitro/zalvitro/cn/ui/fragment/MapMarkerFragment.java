/*
 * Shows trucks as labeled, direction-iconed markers on a Baidu map and reports the selected truck
 * to the hosting activity. Truck data comes from the shared GarageFragment list, when the view is
 * created or refreshTruckList runs, or from TruckListPresenter results for searches. drawMarkers
 * turns each list into overlays that carry their truck in a bundle. A marker tap, selectMarker or
 * moveToLocation goes through onMarkerClick to fillInfoWindow, which caches the selected truck,
 * its id, plate and position; openTruckDetail and the detail and playback buttons read those
 * cached fields, so a marker must be selected first. Map taps, tab-switch events and the list
 * button hide the info window and tell the host to clear its detail view.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import zalvitro.zalvitro.cn.base.BaseFragment;
import zalvitro.zalvitro.cn.f.ViewClickListener;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.event.MainTabSwitchEvent;
import zalvitro.zalvitro.cn.presenter.TruckListPresenter;
import zalvitro.zalvitro.cn.presenter.TruckListView;
import zalvitro.zalvitro.cn.ui.activity.MainActivity;
import zalvitro.zalvitro.cn.ui.activity.MapTrailPlayActivity;
import zalvitro.zalvitro.cn.ui.activity.TruchDetailActivity;
import zalvitro.zalvitro.cn.ui.widget.SearchViewListener;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.CommonUtils;
import zalvitro.zalvitro.cn.g.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapMarkerFragment extends BaseFragment<TruckListPresenter> implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, TruckListView, ViewClickListener, SearchViewListener {

    protected MapView mapView = null;
    protected BaiduMap baiduMap = null;
    private TruckInfoBean defaultTruck = null; //当前默认选中的车辆
    private TruckInfoBean selectedTruck = null; //当前选中的车辆
    /**
     * When true, drawMarkers zooms to 10 and selects the first marker; otherwise zoom depends on
     * the marker count.
     */
    private boolean isDefaultCheck = false;
    private List<TruckInfoBean> truckList = new ArrayList<>();
    /**
     * Index-aligned with the list last passed to drawMarkers: overlays.get(i) carries
     * trucks.get(i).
     */
    private List<Overlay> overlays = null;
    private ArrayList<MarkerOptions> markerOptionsList = null;
    private ArrayList<OverlayOptions> overlayOptionsList;

    private Marker selectedMarker = null;

    private TruckInfoCallback listener;

    private String currentMode = "one"; //默认单个车的模式

    private LatLng selectedPosition = null;//当前详细界面数据车的位置
    /**
     * Set in fillInfoWindow as the VID turned into a string, then passed to the host in
     * openTruckDetail.
     */
    private String vid;
    private String license;
    @Bind(R.id.ll_truck_detail)
    LinearLayout mPopDetail;
    @Bind(R.id.ll_truck_paly)
    LinearLayout mPopPaly;
    @Bind(R.id.ll_bottom)
    LinearLayout mBootom;
    @Bind(R.id.mapview_main_layout)
    FrameLayout mapview_main_layout;
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_marker;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
    }

    private void initTitleBar() {
        titleBar.initTitle("", "", 0, "", R.mipmap.home_icon_list, true);
        // The label given here is the title that onViewClick compares against to switch to the
        // list tab.
        titleBar.setMainClickListener(this, "", getResources().getString(R.string.personal_list));
        titleBar.getSearchView().setSearchListener(this, true);
    }

    @Override
    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        //订阅事件
        EventBus.getDefault().register(this);

        initTitleBar();

        // The presenter reports back through this fragment's TruckListView methods (showTrucks,
        // showFilteredTrucks and the rest).
        presenter = new TruckListPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取地图控件引用
        mapView = (MapView) view.findViewById(R.id.bmapView);

        // The map handle is taken from the newly inflated MapView, so a new view gets its own map.
        if (mapView != null) {
            baiduMap = mapView.getMap();
        }

        // Copies the shared list into this fragment's own list, so refreshTruckList can detect
        // later changes by comparing contents. A new view starts from the shared list alone.
        truckList.clear();
        truckList.addAll(GarageFragment.truckInfoList);

        // Listeners are bound before the first draw, and reloadMarkers draws only when baiduMap
        // was obtained above.
        bindMapListeners();

        reloadMarkers();
    }

    @Subscribe
    public void onMainTabSwitchEvent(MainTabSwitchEvent event) {
        // The same teardown as a map tap: hide the info window and tell the host to clear its
        // detail view.
        baiduMap.hideInfoWindow();
        closeTruckDetail();
    }


    public void refreshTruckList() {
        // List.equals compares element by element, so a shared list with the same trucks in the
        // same order causes no redraw; any difference replaces the local copy and redraws.
        if (GarageFragment.truckInfoList != null && !truckList.equals(GarageFragment.truckInfoList)) {
            truckList.clear();
            truckList.addAll(GarageFragment.truckInfoList);
            reloadMarkers();
        }
    }

    public void moveToLocation(double lat, double lng) {
        if (baiduMap != null) {
            // (0, 0) means no known position: the map neither moves nor selects anything. Only
            // both coordinates being zero returns here, so (0, 116) still moves.
            if (lat == 0 && lng == 0) {
                return;
            }
            LatLng selectedLatLng = new LatLng(lat, lng);
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(selectedLatLng).zoom(17).build());
            baiduMap.animateMapStatus(u);
            // A bounds built from one point matches markers sitting exactly at that coordinate;
            // the first match is selected as if tapped, so onMarkerClick's fast-click and tab
            // checks still apply.
            LatLngBounds bounds = new LatLngBounds.Builder().include(selectedLatLng).build();

            List<Marker> markers = baiduMap.getMarkersInBounds(bounds);
            if (markers != null) {
                if (markers.size() == 0) {
                    return;
                } else {
                    Marker m = markers.get(0);
                    onMarkerClick(m);
                }
            }
        }
    }


    @Override
    public void showIdleTrucks(List<TruckInfoBean> idleTrucks) {

    }

    /**
     * Goes through onMarkerClick, so a programmatic selection is dropped under the same conditions
     * as a tap.
     */
    public void selectMarker(Marker marker) {
        onMarkerClick(marker);
    }


    private void reloadMarkers() {
        if (baiduMap != null) {
            baiduMap.clear();
            drawMarkers(truckList);
        }
    }


    public void drawMarkers(List<TruckInfoBean> trucks) {
        // Clearing comes before the empty check, so an empty or null list leaves a blank map.
        baiduMap.clear();
        if (trucks == null || trucks.size() == 0) {
            return;
        } else {
            LatLng loc = null;

            markerOptionsList = new ArrayList<MarkerOptions>();
            overlayOptionsList = new ArrayList<OverlayOptions>();
            for (int i = 0; i < trucks.size(); i++) {
                TruckInfoBean item = trucks.get(i);
                MarkerOptions markerOption = new MarkerOptions();
                loc = new LatLng(item.getLatitude(), item.getLongitude());
                View markerView = View.inflate(getActivity().getApplicationContext(), R.layout.map_mark_view, null);
                TextView licence = (TextView) markerView.findViewById(R.id.licence);
                ImageView icon = (ImageView) markerView.findViewById(R.id.icon);
                // A zero in either coordinate hides the label and icon; for example (0, 116.4)
                // gets a blank marker. The marker is still added so indices stay aligned with
                // trucks.
                if (loc.latitude != 0 && loc.longitude != 0) {
                    licence.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                    licence.setText(item.getLicense() + "");
                    icon.setImageResource(CommonUtils.getDirectionIcon(item.getDirection()));
                } else {
                    licence.setVisibility(View.INVISIBLE);
                    icon.setVisibility(View.GONE);
                }

                markerOption.position(loc);
                markerOption.title("a");
                markerOption.anchor(0.5f, 0.5f);
                // The inflated view is rendered into the marker's bitmap, which fixes the plate
                // text and icon at draw time.
                markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
                markerOption.draggable(false);
                markerOptionsList.add(markerOption);
                overlayOptionsList.add(markerOption);
            }

            // The loop below pairs overlays.get(i) with trucks.get(i), so it relies on the
            // returned overlays keeping the order of overlayOptionsList.
            overlays = baiduMap.addOverlays(overlayOptionsList);
            for (int i = 0; i < trucks.size(); i++) {
                Overlay marker = overlays.get(i);
                Bundle bundle = new Bundle();
                // fillInfoWindow reads the truck back from this "data" entry when the marker is
                // selected.
                bundle.putSerializable("data", trucks.get(i));
                marker.setExtraInfo(bundle);
            }

            // loc holds the last truck's position after the loop, so the camera centers on the
            // last truck in the list.
            MapStatus s = null;
            if (isDefaultCheck) {
                s = new MapStatus.Builder().target(loc).zoom(10).build();
            } else {
                // More markers zoom further out: 60 gives 8, 20 gives 13, 1 gives 17, and 2 to 10
                // give 15.
                int len = overlays.size();
                if (len > 50) {
                    s = new MapStatus.Builder().target(loc).zoom(8).build();
                } else if (len > 10) {
                    s = new MapStatus.Builder().target(loc).zoom(13).build();
                } else if (len == 1) {
                    //只有一条数据时放大一点
                    s = new MapStatus.Builder().target(loc).zoom(17).build();
                } else {
                    s = new MapStatus.Builder().target(loc).zoom(15).build();
                }
            }

            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(s);
            baiduMap.setMapStatus(u);

            // The cast holds because every option added above is a MarkerOptions.
            selectedMarker = (Marker) overlays.get(0);

            //默认情况下只选第一个车
            if (isDefaultCheck) {
                selectMarker(selectedMarker);
            }
        }
    }

    private void bindMapListeners() {
        // The fragment itself handles both marker taps and taps on empty map.
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
    }


    public void setDetailPanelVisible(Boolean visible) {
        // true opens the detail view with the cached selection and false asks the host to clear
        // it; both are skipped while no host listener is attached.
        if (visible) {
            openTruckDetail();
        } else {
            closeTruckDetail();
        }
    }

    @Override
    public void showTrucks(List<TruckInfoBean> trucks) {
        // Presenter results are drawn directly; truckList is left unchanged, so clearing the
        // search can restore the earlier list.
        drawMarkers(trucks);
    }

    @Override
    public void showStoppedTrucks(List<TruckInfoBean> t) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showFilteredTrucks(List<TruckInfoBean> trucks) {
        // An empty search result clears the map and shows a toast instead of drawing.
        if (!trucks.isEmpty()) {
            drawMarkers(trucks);
        } else {
            //清空地图标记
            baiduMap.clear();
            showToast(getString(R.string.no_sercher));
        }
    }


    //============================地图点击监听==================================

    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.hideInfoWindow();
        setDetailPanelVisible(false);
        // Hiding the keyboard against the map's window token dismisses search input whenever the
        // map is tapped.
        InputMethodManager imm =  (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mapView.getWindowToken(), 0);
    }


    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps unconsumed by this handler.
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // When CommonUtils.checkFastClick reports true, the tap is consumed without opening
        // anything.
        if(CommonUtils.checkFastClick(false)){
            return true;
        }
        // Taps outside the garage tab are consumed with no effect.
        if (!MainActivity.isGarageTab) {
            return true;
        }

        View view = View.inflate(getActivity(), R.layout.map_truck_detail_view, null);
        // This must run before setDetailPanelVisible(true) below, because openTruckDetail reads
        // the position and truck cached here.
        fillInfoWindow(marker, view);
        LatLng position = marker.getPosition();
        // The last argument is the info window's vertical offset relative to the marker position.
        InfoWindow mInfoWindow = new InfoWindow(view, position, -47);
        baiduMap.showInfoWindow(mInfoWindow);
        MapStatus mapStatus = new MapStatus.Builder().target(position).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(u);

        baiduMap.showInfoWindow(mInfoWindow);

        setDetailPanelVisible(true);

        return true;
    }


    @Override
    public void onSearchTextChanged(String filter) {
        // An empty filter restores markers from the local list first, then from the shared list,
        // and only asks the presenter to load when both are empty.
        if (filter.equals("")) {
            baiduMap.clear();
            if (truckList != null && truckList.size() != 0) {
                drawMarkers(truckList);
            } else if (!GarageFragment.truckInfoList.isEmpty()) {
                truckList.addAll(GarageFragment.truckInfoList);
                drawMarkers(truckList);
            } else {
                presenter.loadTrucks(new String[]{"1", "20", null, null, "1"});
            }
        } else {
            // The filter text goes into the fourth slot of the request; results arrive through the
            // presenter's view callbacks.
            presenter.loadTrucks(new String[]{"1", "40", null, filter, "3"});
        }
    }

    public void fillInfoWindow(Marker marker, View v) {
        selectedMarker = marker;
        TextView driver_name = (TextView) v.findViewById(R.id.tv_driver_name);
        TextView mSpeed = (TextView) v.findViewById(R.id.tv_speed);
        TextView mStatus = (TextView) v.findViewById(R.id.tv_status);

        // Only markers drawn by drawMarkers carry this "data" entry.
        selectedTruck = (TruckInfoBean) marker.getExtraInfo().getSerializable("data");
        String driverName = selectedTruck.getDriverName();
        // Names longer than five characters are shown as blank; a six-character name prints only
        // the prefix.
        driver_name.setText("司机:" + (driverName.length() > 5 ? "" : driverName));
        mSpeed.setText("速度:" + selectedTruck.getSpeed() + "公里/小时");
        // A status containing either ACC-off text shows the engine-off label; any other status
        // shows engine-on.
        mStatus.setText("状态:" + (selectedTruck.getStatus().contains("ACC关") || selectedTruck.getStatus().contains("ACC熄火") ? "发动机关" : "发动机开"));

        //设置当前选择的车id
        vid = selectedTruck.getVID() + "";
        license = selectedTruck.getLicense();

        selectedPosition = new LatLng(selectedTruck.getLatitude(), selectedTruck.getLongitude());
    }


    @OnClick({R.id.ll_truck_detail, R.id.ll_truck_paly, R.id.mapview_main_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_truck_detail:
                Intent detailIntent = new Intent(getActivity(), TruchDetailActivity.class);
                // The whole TruckInfoBean is sent under the key "vid".
                detailIntent.putExtra("vid", selectedTruck);
                startActivity(detailIntent);
                break;
            case R.id.ll_truck_paly:
                Intent trailIntent = new Intent(getActivity(), MapTrailPlayActivity.class);
                // The plate goes under "vid" here, and selectedPosition must have been set by an
                // earlier fillInfoWindow.
                trailIntent.putExtra("vid", license);
                trailIntent.putExtra("la", selectedPosition.latitude);
                trailIntent.putExtra("lo", selectedPosition.longitude);
                trailIntent.putExtra("info",selectedTruck);
                startActivity(trailIntent);
                break;
            case R.id.mapview_main_layout:
                Logger.logError("mapview_main_layout", "mapview_main_layout root_LinearLayout");
                InputMethodManager imm =  (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
        }
    }

    @Override
    public void onViewClick(String title, View view) {
        // The title is matched against the label set in initTitleBar; the parent must be a
        // GarageMapFragment, or the cast below throws.
        if (title.equals(getString(R.string.personal_list))) {
            baiduMap.hideInfoWindow();
            closeTruckDetail();

            ((GarageMapFragment) this.getParentFragment()).switchTab(2);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // Unsubscribing here balances the subscription made in initViews, so events stop
        // reaching a destroyed fragment.
        super.onDestroy();
        //事件解绑
        EventBus.getDefault().unregister(this);
    }

    public void openTruckDetail() {
        if (listener != null) {
            // Passes the fields cached by the last fillInfoWindow to the host.
            listener.onMarkerSelected(vid, license, selectedPosition.latitude, selectedPosition.longitude, selectedTruck);
        }
    }

    public void closeTruckDetail() {
        if (listener != null) {
            listener.clearMarkers();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TruckInfoCallback, or attaching fails with this
        // exception.
        if (context instanceof TruckInfoCallback) {
            listener = (TruckInfoCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement TruckInfoCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, openTruckDetail and closeTruckDetail do nothing after detach.
        listener = null;
    }

}

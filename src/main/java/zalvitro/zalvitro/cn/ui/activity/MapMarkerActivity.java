/*
 * Shows trucks as markers on a Baidu map and, when one is tapped, shows its info window and a
 * bottom bar that opens its detail or track-playback screen. readIntent sets the mode, the truck
 * list and any preselected truck from the launching Intent. drawMarkers turns a list into labelled
 * markers, attaches each truck to its overlay as a "data" bundle and picks a zoom. onMarkerClick
 * calls bindInfoWindow, which stores the tapped truck in clickedTruck, license and
 * selectedPosition for onClick to send on. Search text and presenter callbacks redraw the map
 * through drawMarkers.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import zalvitro.zalvitro.cn.base.BaseMapActivity;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.presenter.TruckListPresenter;
import zalvitro.zalvitro.cn.presenter.TruckListView;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragment;
import zalvitro.zalvitro.cn.ui.widget.SearchViewListener;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在百度地图上用Marker标记显示车辆位置，点击标记显示车辆信息
 */

public class MapMarkerActivity extends BaseMapActivity<TruckListPresenter> implements
        BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener,TruckListView,SearchViewListener {

    @Bind(R.id.ll_truck_paly)
    LinearLayout mPopPaly;
    @Bind(R.id.ll_truck_detail)
    LinearLayout mPopDetail;
    /**
     * Rebuilt on every drawMarkers call, in the same order as the trucks list.
     */
    private ArrayList<OverlayOptions> overlayOptions;
    private String truckId;             //选中车辆的VID
    @Bind(R.id.ll_bottom)
    LinearLayout mBootom;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    private TruckInfoBean selectedTruck = null;         //选中的车辆
    private TruckInfoBean clickedTruck = null;          //当前选中的车辆
    private boolean isSingleTruck = false;                  //当前显示的车辆是否为唯一车辆
    private List<TruckInfoBean> truckList = null;       //当前显示的车辆列表
    private List<Overlay> overlays = null;              //百度地图覆盖物集合
    private ArrayList<MarkerOptions> markerOptions = null;  //车辆标记集合
    private Marker selectedMarker = null;                   //选中的标记

    private  String mapType="one";   //进入地图页面类型，one：单独显示一台车，more:显示所有车
    private String license;          //车牌号
    private LatLng selectedPosition=null; //车辆位置
    /**
     * Index of the truck to select, read from the "position" extra. -1 means no selection, and
     * drawMarkers then skips the selection step.
     */
    private int truckIndex=-1;


    /**
     * Sets up the title bar with a list icon and makes this activity receive main-button clicks
     * and search-text changes. The personal_list string passed here is the tag that onViewClick
     * checks before finishing.
     */
    @Override
    protected void initListeners() {
        titleBar.initTitle("", "", 0,"", R.mipmap.home_icon_list,true);
        titleBar.setMainClickListener(this,"",getResources().getString(R.string.personal_list));
        titleBar.getSearchView().setSearchListener(this,true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity is passed twice. It implements TruckListView, whose show callbacks below
        // redraw the markers.
        presenter=new TruckListPresenter(this,this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Binds the map listeners and redraws again, as initViews does, so the map is rebuilt
        // whenever this overload runs.
        super.onPostCreate(savedInstanceState, persistentState);
        bindMapListeners();
        reloadTrucks();
    }

    public void selectMarker(Marker marker){
        // Produces the same info window, recentring and bottom bar as a tap by the user.
        onMarkerClick(marker);
    }

    private void reloadTrucks() {
        // Draws truckList as set by readIntent. With a null list, drawMarkers only clears the map.
        baiduMap.clear();
        drawMarkers(truckList);
    }

    /*********************************************************************************************
     * 以下为地图车辆显示代码部分开始
     **********************************************************************************************/


    public void drawMarkers(List<TruckInfoBean> trucks) {
        // The clear comes before the empty check, so an empty or null list leaves a blank map.
        // markerOptions and overlays then keep their previous contents.
        baiduMap.clear();
        if (trucks == null || trucks.size() == 0) {
            return;
        }
        // After the loop this holds the last truck's position, which becomes the camera target
        // below.
        LatLng position = null;
        markerOptions = new ArrayList<>();
        overlayOptions = new ArrayList<>();

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        for (int i = 0; i < trucks.size(); i++) {
            TruckInfoBean item = trucks.get(i);
            MarkerOptions markerOption = new MarkerOptions();
            position = new LatLng(item.getLatitude(), item.getLongitude());

            // A fresh marker view is inflated for each truck and turned into that marker's bitmap
            // icon further down.
            View view = View.inflate(getApplicationContext(), R.layout.map_mark_view, null);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            TextView licenceText = (TextView) view.findViewById(R.id.licence);
            ImageView iconImg = (ImageView) view.findViewById(R.id.icon);

            // 坐标有效时显示车牌和方向图标
            if (position.latitude != 0 && position.longitude != 0) {
                licenceText.setVisibility(View.VISIBLE);
                iconImg.setVisibility(View.VISIBLE);

                licenceText.setText("" + item.getLicense());
                // The returned int is used directly as a drawable resource for the direction icon.
                int iconResId = CommonUtils.getDirectionIcon(item.getDirection());
                iconImg.setImageResource(iconResId);
            } else {

                // If either coordinate is exactly 0, the label is removed and the icon keeps its
                // space but is hidden. The marker is still placed at that position.
                licenceText.setVisibility(View.GONE);
                iconImg.setVisibility(View.INVISIBLE);

            }
            markerOption.position(position);
            markerOption.title("a");
            // Puts the centre of the icon on the coordinate.
            markerOption.anchor(0.5f, 0.5f);
            //设置覆盖物为View
            markerOption.icon(BitmapDescriptorFactory.fromView(view));
            markerOption.draggable(false);
            markerOptions.add(markerOption);
            /**批量添加覆盖物时使用 **/
            overlayOptions.add(markerOption);



        }

        /*
        * overlayOptions 加入在地图上显示，overlays 集合对应与 overlayOptions 集合中覆盖物
        * 进行一些集合操作，方便集合中对应的地图覆盖物进行删除操作。
        * */
        overlays = baiduMap.addOverlays(overlayOptions);
        // Pairs overlay i with truck i, which assumes addOverlays returns overlays in the order of
        // overlayOptions. bindInfoWindow later reads this "data" bundle back from the tapped
        // marker.
        for (int i = 0; i < trucks.size(); i++) {
            Bundle data = new Bundle();
            data.putSerializable("data", trucks.get(i));
            overlays.get(i).setExtraInfo(data);
        }
        MapStatus mMapStatus;    //地图参数改变对象
        // Single mode always zooms to 10. Otherwise the overlay count decides: 60 gives 8, 30
        // gives 13, 1 gives 17, and 2 to 10 give 15.
        if (isSingleTruck) {
            mMapStatus = new MapStatus.Builder().target(position).zoom(10.0f).build();
        } else {
            // 根据车辆数量调整缩放大小
            int size = overlays.size();
            if (size > 50) {
                mMapStatus = new MapStatus.Builder().target(position).zoom(8.0f).build();
            } else if (size > 10) {
                mMapStatus = new MapStatus.Builder().target(position).zoom(13.0f).build();
            } else if (size == 1) {
                mMapStatus = new MapStatus.Builder().target(position).zoom(17.0f).build();
            } else {
                mMapStatus = new MapStatus.Builder().target(position).zoom(15.0f).build();
            }
        }

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);


        // In multi mode the marker is only recorded. The info window opens only in single mode. A
        // list shorter than the position, such as a search result, has no marker for it.
        if (truckIndex!=-1 &&overlays.size()>truckIndex){
            // The cast holds because every overlay in this list was added from MarkerOptions.
            selectedMarker= (Marker) overlays.get(truckIndex);
            if(isSingleTruck) {
                selectMarker(selectedMarker);
            }
        }
    }

    /*********************************************************************************************
     * 以下为地图车辆显示代码部分结束
     **********************************************************************************************/


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // readIntent has to run first, because setBottomVisible reads isSingleTruck and
        // reloadTrucks reads truckList, and readIntent sets both. As a result, the bottom bar is
        // visible at start only in single mode.
        readIntent();
        setBottomVisible(isSingleTruck);
        bindMapListeners();
        reloadTrucks();
    }

    /**
     * Both modes take the shared GarageFragment.truckInfoList, so single mode still draws every
     * truck. In "one" mode the truck from the "data" extra also fills the fields that onClick
     * uses. Any other typeMap value sets the list but leaves isSingleTruck false. "position" is
     * read whether or not typeMap is present.
     */
    private void readIntent(){
        if (getIntent() != null) {
            if (getIntent().hasExtra("typeMap")) {
                mapType = getIntent().getStringExtra("typeMap");
                truckList= GarageFragment.truckInfoList;
                if (mapType.equals("one")) {    //地图显示一辆车
                    /** 车辆信息 **/
                    selectedTruck= (TruckInfoBean) getIntent().getSerializableExtra("data");
                    isSingleTruck = true;
                    truckId = selectedTruck.getVID() + "";
                    // The bottom bar shows from the start, so it acts on this truck until a marker
                    // is tapped.
                    clickedTruck = selectedTruck;
                    license = selectedTruck.getLicense();
                    selectedPosition = new LatLng(selectedTruck.getLatitude(), selectedTruck.getLongitude());
                } else if (mapType.equals("more")) {      //地图显示多辆车
                    truckList=GarageFragment.truckInfoList;
                    isSingleTruck = false;
                }
            }
            if (getIntent().hasExtra("position")){      //点击列表item条目进入地图标记车辆
                truckIndex=getIntent().getIntExtra("position",-1);
            }
        }
    }

    private void bindMapListeners() {
        // Sends marker taps to onMarkerClick and taps on empty map to onMapClick.
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
    }

    @Override
    public void onViewClick(String viewTag, View view) {
        // Only the tag given to setMainClickListener in initListeners finishes the activity. Any
        // other tag is ignored.
        if (viewTag.equals(getString(R.string.personal_list))){
           MapMarkerActivity.this.finish();
        }
    }

    @Override
    public void showTrucks(List<TruckInfoBean> withinPageDataList) {
        // Replaces all markers with this page of trucks. If truckIndex is set, the selection is
        // applied again against the new list.
        drawMarkers(withinPageDataList);
    }

    @Override
    public void showStoppedTrucks(List<TruckInfoBean> withinPageDataList) {

    }

    @Override
    public void showIdleTrucks(List<TruckInfoBean> withinPageDataList) {

    }

    @Override
    public void showFilteredTrucks(List<TruckInfoBean> filteredVehicles) {
        // An empty result only shows a toast and leaves the current markers in place. Passing it
        // to drawMarkers would have cleared the map.
        if (!filteredVehicles.isEmpty()) {
            drawMarkers(filteredVehicles);

        }else {
           showToast(getString(R.string.no_sercher));
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Hides the info window and the bottom bar. clickedTruck and the other selection fields
        // keep their values, so onClick still targets that truck if the bar is shown again.
        baiduMap.hideInfoWindow();
        setBottomVisible(false);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A new info window view is inflated on each tap. bindInfoWindow fills it from the
        // marker's data bundle.
        View view = View.inflate(this, R.layout.map_truck_detail_view, null);

        bindInfoWindow(marker, view);

        LatLng latLng = marker.getPosition();

        InfoWindow infoWindow = new InfoWindow(view, latLng, -47);
        baiduMap.showInfoWindow(infoWindow);
        // Centres the map on the tapped marker.
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
        baiduMap.showInfoWindow(infoWindow);

        setBottomVisible(true);
        // Returning true marks the marker tap as handled.
        return true;
    }

    public void setBottomVisible(Boolean isVisible){
        if (isVisible){
            mBootom.setVisibility(View.VISIBLE);
        }else {
            mBootom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchTextChanged(String searchKey) {
        // An empty key restores the full set. It first redraws the list already held, then a copy
        // of GarageFragment.truckInfoList, and only asks the presenter for a new load when both
        // are empty. A non-empty key is sent to the presenter inside its argument array.
        if (searchKey.equals("")){
            baiduMap.clear();
            if (truckList != null && truckList.size() != 0) {
                drawMarkers(truckList);
            } else if (!GarageFragment.truckInfoList.isEmpty()) {
                truckList = new ArrayList<>(GarageFragment.truckInfoList);
                drawMarkers(truckList);
            } else {
                // 没有缓存的车辆时从服务端加载
                presenter.loadTrucks(new String[]{"1","20",null,null,"1"});
            }
        }else {
            presenter.loadTrucks(new String[]{"1","40",null,searchKey,"3"});
        }
    }

    public void bindInfoWindow(Marker marker, View view) {
        // Sets the selection state that onClick reads later. The marker must carry a "data" bundle
        // from drawMarkers.
        selectedMarker = marker;

        TextView tv_driver_name = (TextView) view.findViewById(R.id.tv_driver_name);
        TextView tv_speed = (TextView) view.findViewById(R.id.tv_speed);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);

        clickedTruck = (TruckInfoBean) marker.getExtraInfo().getSerializable("data");

        String truckerName = clickedTruck.getDriverName();
        // A name longer than five characters is shown as blank. For example, a six-character name
        // shows only "司机:".
        tv_driver_name.setText("司机:" + (truckerName.length() > 5 ? "" : truckerName));
        tv_speed.setText("速度:" + clickedTruck.getSpeed() + "公里/小时");

        /** 状态 **/
        String status = "";
        // Only the two ACC values are reworded. Any other status is shown as it is.
        if ("ACC开".equals(clickedTruck.getStatus())) {
            status = "发动机开";
        } else if ("ACC关".equals(clickedTruck.getStatus())) {
            status = "发动机关";
        } else {
            status = clickedTruck.getStatus();
        }
        tv_status.setText("状态:" + status);
        // These fields, together with clickedTruck, are what onClick sends to the detail and
        // playback screens.
        truckId=clickedTruck.getVID()+"" ;
        license=clickedTruck.getLicense();
        selectedPosition=new LatLng(clickedTruck.getLatitude(),clickedTruck.getLongitude());
    }


    @OnClick({R.id.ll_truck_paly, R.id.ll_truck_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_truck_detail:

                // The detail screen gets the whole TruckInfoBean under the key "vid".
                Intent intent = new Intent(this, TruchDetailActivity.class);
                intent.putExtra("vid",clickedTruck);
                startActivity(intent);
                break;
            case R.id.ll_truck_paly:

                // Relies on readIntent or bindInfoWindow having set license, selectedPosition and
                // clickedTruck.
                intent=new Intent(this, MapTrailPlayActivity.class);
                // Here the "vid" key carries the licence string, not the vehicle id.
                intent.putExtra("vid", license);
                intent.putExtra("la", selectedPosition.latitude);
                intent.putExtra("lo", selectedPosition.longitude);
                intent.putExtra("info",clickedTruck);
                startActivity(intent);
                break;

            default:
                break;
        }
    }




}

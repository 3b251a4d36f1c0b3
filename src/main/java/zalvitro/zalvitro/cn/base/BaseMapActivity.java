/*
 * Base for map screens. It supplies a fixed map layout, finds the MapView in initViews and takes
 * its BaiduMap once. Save, pause, resume and destroy are forwarded to the MapView, as the Baidu
 * map SDK requires, each before the superclass call.
 */
package zalvitro.zalvitro.cn.base;

import android.os.Bundle;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

public abstract class BaseMapActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected MapView mapView = null;
    public BaiduMap baiduMap = null;

    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    protected void initViews(Bundle savedInstanceState) {
        this.mapView = (MapView) findViewById(R.id.bmapView);
        // The map is only fetched when it is not already set, so a subclass that assigns baiduMap
        // earlier keeps its own.
        if (this.baiduMap == null && this.mapView != null) {
            this.baiduMap = this.mapView.getMap();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);
    }

    protected void onPause() {
        this.mapView.onPause();
        super.onPause();
    }

    protected void onResume() {
        this.mapView.onResume();
        super.onResume();
    }

    protected void onDestroy() {
        this.mapView.onDestroy();
        super.onDestroy();
    }
}

package zalvitro.zalvitro.cn.ui.activity;

import android.os.AsyncTask;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

public class TrailLoadTask extends AsyncTask<String, Integer, String> {
    final MapTrailPlayActivity activity;

    public TrailLoadTask(MapTrailPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchTrail(params);
    }

    @Override
    protected void onPostExecute(String o) {
        onTrailLoaded(o);
    }

    /**
     * Runs on the worker thread. trailList is emptied and handed to loadTrails, and its contents
     * replace trailData once the task finishes, so each query draws and plays its own points.
     */
    protected String fetchTrail(String... params) {
        activity.trailList.clear();
        return activity.trailLoader.loadTrails(activity.trailList, params);
    }

    protected void onTrailLoaded(String result) {
        super.onPostExecute(result);
        activity.trailData.clear();
        activity.trailData.addAll(activity.trailList);
        // At least two points are needed to draw and play a trail. With fewer, a toast is shown
        // and the screen closes.
        if (activity.trailData != null && activity.trailData.size() > 1) {
            // The map is cleared and centred on the first point at zoom 12, and playback rewinds to
            // it. The polyline is then built in a second background task.
            activity.baiduMap.clear();
            activity.playIndex = 0;
            double lat = activity.trailData.get(0).getLat();
            double lng = activity.trailData.get(0).getLng();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(12).build());
            activity.baiduMap.animateMapStatus(mapStatusUpdate);
            new PolylineLoadTask(activity).execute();
        } else {
            activity.showToast(activity.getString(R.string.toast_content_null));
            activity.finish();
        }
    }
}

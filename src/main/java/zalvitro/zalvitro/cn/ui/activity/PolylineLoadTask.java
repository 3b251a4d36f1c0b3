/*
 * Builds the trail polyline from trailData on a worker thread. Then, on the main thread, it hides
 * the loading view, draws the trail, sizes the seek bar and calls controlPlayback.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.os.AsyncTask;

import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import zalvitro.zalvitro.cn.dataEntity.TrailBean;

import java.util.ArrayList;
import java.util.List;

class PolylineLoadTask extends AsyncTask<String, Void, String> {
    final MapTrailPlayActivity activity;

    PolylineLoadTask(MapTrailPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return buildPolyline(params);
    }

    @Override
    protected void onPostExecute(String o) {
        onPolylineReady(o);
    }

    /**
     * Runs on the worker thread. Every entry of trailData becomes a point, the last one included.
     */
    protected String buildPolyline(String... params) {
        activity.trailLineOptions = new PolylineOptions();
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < activity.trailData.size(); i++) {
            TrailBean tmpBean = activity.trailData.get(i);
            points.add(new LatLng(tmpBean.getLat(), tmpBean.getLng()));
        }
        activity.trailLineOptions.points(points);
        // The result string carries nothing; the polyline reaches the activity through
        // trailLineOptions.
        return "";
    }

    protected void onPolylineReady(String result) {
        super.onPostExecute(result);
        activity.dismissLoading();
        activity.drawTrail();
        // The max is the point count minus one so that progress matches playIndex; 5 points give a
        // range of 0 to 4.
        activity.seekBar.setMax(activity.trailLine.getPoints().size() - 1);
        activity.controlPlayback(false, "start");
    }
}

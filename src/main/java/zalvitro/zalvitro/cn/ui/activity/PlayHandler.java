/*
 * Drives trail playback on the main thread: each message 301 moves the marker to the current trail
 * point, turns it toward the next point, updates the seek bar and the text labels, advances
 * playIndex and posts another 301 after 400 ms. The chain stops when playing turns false, or when
 * the last point is reached, which rewinds to the first point. All playback state lives in the
 * activity and is shared with it.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.os.Handler;
import android.os.Message;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.model.LatLng;

import zalvitro.zalvitro.cn.dataEntity.TrailBean;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.lang.ref.WeakReference;

class PlayHandler extends Handler {
    /**
     * All reads and writes go through this reference; activityRef is used only for the null check
     * in handleMessage.
     */
    final MapTrailPlayActivity activity;
    WeakReference<MapTrailPlayActivity> activityRef;

    PlayHandler(MapTrailPlayActivity activity, MapTrailPlayActivity outer) {
        this.activity = activity;
        activityRef = new WeakReference<>(outer);
    }

    @Override
    public void handleMessage(Message msg) {
        // A message that arrives after the weakly held activity is gone is dropped.
        MapTrailPlayActivity outer = activityRef.get();
        if (outer != null) {
            switch (msg.what) {
                case 301:
                    // Reaching the last index ends playback. Example: with 5 points the ticks show
                    // indices 0 to 3, and the tick that finds index 4 rewinds.
                    if (activity.playIndex == activity.trailLine.getPoints().size() - 1) {
                        activity.seekBar.setProgress(activity.playIndex);
                        activity.playing = false;
                        activity.playIndex = 0;
                        LatLng point1 = activity.trailLine.getPoints().get(activity.playIndex);
                        activity.currentMarker.setPosition(point1);
                        activity.seekBar.setProgress(0);
                        activity.playButton.setBackgroundResource(R.mipmap.icon_play);
                        activity.showToast(activity.getString(R.string.play_finish));
                        return;
                    }

                    // Once playing is false, no message is re-posted, so the chain ends with
                    // this one.
                    if (activity.playing) {
                        LatLng thisPoint = activity.trailLine.getPoints().get(activity.playIndex);
                        // Index + 1 exists here because the last index has already returned above.
                        double bearing = activity.computeBearing(thisPoint, activity.trailLine.getPoints().get(activity.playIndex + 1));
                        activity.currentMarker.setRotate((float) bearing);
                        activity.currentMarker.setPosition(thisPoint);
                        activity.seekBar.setProgress(activity.playIndex);
                        activity.playIndex++;
                        // The labels are filled from trailData at the advanced index, not the
                        // index the marker was just placed on.
                        TrailBean tmpBean = activity.trailData.get(activity.playIndex);
                        activity.followMarker();
                        activity.locationView.setText(tmpBean.getLc());
                        activity.timeView.setText(tmpBean.getTime());
                        activity.speedView.setText(tmpBean.getSpd() + "公里/小时");
                        activity.statusView.setText("方向:" + CommonUtils.getDirectionText(tmpBean.getDir()));
                        activity.playHandler.sendMessageDelayed(activity.playHandler.obtainMessage(301), 400);
                    }
                    break;
            }
        }
    }
}

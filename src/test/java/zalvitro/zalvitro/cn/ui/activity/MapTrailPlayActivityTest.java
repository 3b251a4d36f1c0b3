/*
 * Plays vehicle trails on the trail-play screen and checks the drawn line, the markers, play and
 * pause, seeking, the rewind at the end, and the date-range checks. It also checks how the screen
 * handles long, empty and stalled answers. Most tests query the shared test data. The last test
 * starts a local HTTP server of its own and points AppConstants.BASE_URL at it. playIndex is
 * static, so it is reset before each test, and the latch is released after each test so a stalled
 * handler thread can return.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import zalvitro.zalvitro.cn.AppConstants;
import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

public class MapTrailPlayActivityTest extends TrackingHost {
    /** The trail of 京A00000 in the test data. */
    private static final List<String> TRAIL = Arrays.asList(
            "39.900,116.400", "39.903,116.404", "39.906,116.408", "39.909,116.412");
    private MapTrailPlayActivity activity;
    private HttpServer history;
    /**
     * Held at 1 until teardown; a handler serving the stalled answer waits on it.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void rewind() {
        // A position left by an earlier test would otherwise carry into this one, since the field
        // is static.
        MapTrailPlayActivity.playIndex = 0;
    }

    @After
    public void stopHistory() {
        // Counting down first frees a handler thread that may still be waiting, so the server can
        // stop with no delay.
        release.countDown();
        if (history != null) {
            history.stop(0);
        }
    }

    /** A trail service of this test's own: each query gets the Base64 of the gzip of json, or for null no body. */
    private void serveTrail(String json) throws Exception {
        if (history != null) {
            history.stop(0);
        }
        // Port 0 lets the system choose a free port, which is then read back into BASE_URL. A
        // server from an earlier call is stopped first.
        history = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        history.createContext("/", ex -> {
            // For null the reply announces 100 bytes but holds them back until the latch is
            // released or 30 seconds pass, so the screen sees a stalled answer. For any other text
            // the wait is 0 and the encoded body goes out at once.
            byte[] body = new byte[100];
            if (json != null) {
                // Even "" yields a non-empty body: the Base64 of a gzip of nothing.
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                    gz.write(json.getBytes("UTF-8"));
                }
                body = Base64.getEncoder().encode(zipped.toByteArray());
            }
            ex.sendResponseHeaders(200, body.length);
            try {
                release.await(json == null ? 30 : 0, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ex.getResponseBody().write(body);
            ex.close();
        });
        history.start();
        // Set before start() in every round, so the new screen's queries reach this server.
        AppConstants.BASE_URL = "http://127.0.0.1:" + history.getAddress().getPort() + "/WebService/";
    }

    /** Started as the main screen's bottom bar starts it. */
    private void start(String license) {
        // The bean carries a location and direction 90. The intent's position, 39.9 and 116.4, is
        // also the first point of TRAIL.
        TruckInfoBean info = new TruckInfoBean();
        info.setLicense(license);
        info.setLocation("路0号");
        info.setDirection(90);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapTrailPlayActivity.class)
                .putExtra("vid", license).putExtra("la", 39.9).putExtra("lo", 116.4).putExtra("info", info);
        activity = Robolectric.buildActivity(MapTrailPlayActivity.class, intent).setup().get();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static String text(LatLng p) {
        // Three decimals hide float noise, so 39.9 prints as 39.900.
        return String.format("%.3f,%.3f", p.latitude, p.longitude);
    }

    /** The points of the drawn trail line. */
    private List<String> line() {
        List<String> line = new ArrayList<>();
        for (LatLng p : activity.trailLine.getPoints()) {
            line.add(text(p));
        }
        return line;
    }

    private String marker() {
        return text(activity.currentMarker.getPosition());
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int playIcon() {
        // The background records the resource it was created from, which tells the pause icon from
        // the play icon.
        return shadowOf(activity.playButton.getBackground()).getCreatedFromResId();
    }

    private static void advance(int millis) {
        // Moves the main looper's clock forward and runs every task posted for that span, which is
        // what steps the playback in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap on the seek bar at the place of progress. */
    private void seekTo(int progress) {
        SeekBar bar = activity.seekBar;
        // x lands on the track between the paddings. With max 3 and progress 2 it is two thirds of
        // the way along.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * progress / (float) bar.getMax();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same x make a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private void queryYesterday() throws Exception {
        click(R.id.tv_yesterday);
        click(R.id.tv_play_start);
        // Waits for either a drawn line or a closing screen, because a trail with too few points
        // ends by finishing instead of drawing. It then runs what the main thread still has
        // queued.
        waitFor(() -> activity.trailLine != null || activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesterdaysTrailIsDrawnAndPlayed() throws Exception {
        start("京A00000");
        queryYesterday();
        assertEquals(TRAIL, line());
        List<String> markers = new ArrayList<>();
        for (Marker m : activity.baiduMap.getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build())) {
            markers.add(text(m.getPosition()));
        }
        // start, end, and the playing marker
        assertEquals(Arrays.asList(TRAIL.get(0), TRAIL.get(3), TRAIL.get(0)), markers);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_time_set).getVisibility());
        // Playback starts on its own after the query, at point 0 with the label 点1.
        assertTrue(activity.playing);
        assertEquals(R.mipmap.pause, playIcon());
        assertEquals("点1", label(R.id.tv_location));
        // 400 ms is one step: the marker moves from point 0 to point 1, and the label follows.
        advance(400);
        assertEquals(TRAIL.get(1), marker());
        assertEquals("点2", label(R.id.tv_location));

        click(R.id.btn_play);
        assertEquals(R.mipmap.icon_play, playIcon());
        // While paused, 1200 ms, three steps' worth, leaves the marker where it was.
        advance(1200);
        assertEquals(TRAIL.get(1), marker());
        seekTo(2);
        // Seeking moves the marker and the progress to point 2 at once. The bar counts point
        // indexes, as the max of 2 for the three-point trail below shows.
        assertEquals(TRAIL.get(2), marker());
        assertEquals(2, activity.seekBar.getProgress());

        click(R.id.btn_play);
        assertEquals(TRAIL.get(2), marker());
        // From point 2 one step reaches the last point, and reaching it ends playback.
        advance(400);
        assertEquals("轨迹播放完毕", ShadowToast.getTextOfLatestToast());
        // the end of playback rewinds: index, seek bar and marker back to the start, play icon back
        assertEquals(0, MapTrailPlayActivity.playIndex);
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals(TRAIL.get(0), marker());
        assertEquals(R.mipmap.icon_play, playIcon());
        assertFalse(activity.playing);
        click(R.id.btn_play);
        // Play after the rewind starts again from point 0 and needs one 400 ms step to reach point
        // 1.
        assertEquals(TRAIL.get(0), marker());
        advance(400);
        assertEquals(TRAIL.get(1), marker());

        // a second range on the same screen: one tap opens the time panel; the day before's trail alone plays
        click(R.id.ll_choice_time);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_time_set).getVisibility());
        click(R.id.tv_before_day);
        // The old line is kept so the wait can tell when the new query has replaced it.
        Polyline first = activity.trailLine;
        click(R.id.tv_play_start);
        waitFor(() -> activity.trailLine != first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("40.000,116.500", "40.002,116.505", "40.004,116.510"), line());
        // Three points give a seek-bar max of 2, and the marker and label reset to the new trail's
        // first point.
        assertEquals(2, activity.seekBar.getMax());
        assertEquals("40.000,116.500", marker());
        assertEquals("前1", label(R.id.tv_location));
    }

    @Test
    public void fewerThanTwoPointsToastsAndCloses() throws Exception {
        // This license's trail for yesterday has fewer than two points, so queryYesterday returns
        // through the finishing branch.
        start("京A00001");
        queryYesterday();
        assertTrue(activity.isFinishing());
        assertEquals("该时间段内没有轨迹数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeRangeChecksRefuseWithoutRequest() throws Exception {
        start("京A00000");
        Calendar day = Calendar.getInstance();
        // The end goes two days back while the start stays where the screen set it. The start now
        // comes after the end, and the query is refused.
        day.add(Calendar.DATE, -2);
        click(R.id.tv_end_year);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        click(date.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(String.format("%tF", day), label(R.id.tv_end_year));
        click(R.id.tv_play_start);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // -2 and then -4 puts the start six days back. With the end two days back at 23:59 the
        // span is over four days, more than the three allowed.
        day.add(Calendar.DATE, -4);
        click(R.id.tv_start_year);
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        click(date.getButton(Dialog.BUTTON_POSITIVE));
        click(R.id.tv_end_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(23, 59);
        click(time.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("23:59", label(R.id.tv_end_time));
        click(R.id.tv_play_start);
        assertEquals("查询时间范围不能超过三天", ShadowToast.getTextOfLatestToast());

        // There is no progress dialog, the time panel is still open and no line was drawn, so
        // neither refusal sent a request.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_time_set).getVisibility());
        assertNull(activity.trailLine);
    }

    @Test
    public void longTextReadWholeEmptyOrStalledAnswerCloses() throws Exception {
        // A 3000-character place name. The label must show all of it, so the answer has to be read
        // whole.
        String place = new String(new char[3000]).replace('\0', '点');
        JsonArray points = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject point = new JsonObject();
            // Two points, one minute and 0.01 degree of latitude apart, are the fewest that still
            // draw a trail.
            point.addProperty("Time", "2026-01-01 08:0" + i + ":00");
            point.addProperty("Lat", 39.9 + i / 100.0);
            point.addProperty("Lng", 116.4);
            point.addProperty("Lc", place);
            points.add(point);
        }
        JsonObject answer = new JsonObject();
        answer.add("Content", points);
        serveTrail(answer.toString());
        start("京A00000");
        queryYesterday();
        assertEquals(place, label(R.id.tv_location));

        // "" decodes to empty text, and null stalls on the latch. Both must end in the no-data
        // toast and a closed screen.
        for (String json : new String[]{"", null}) {
            serveTrail(json);
            start("京A00000");
            queryYesterday();
            assertTrue(activity.isFinishing());
            assertEquals("该时间段内没有轨迹数据", ShadowToast.getTextOfLatestToast());
        }
    }
}

/*
 * Plays back a vehicle's recorded route on a Baidu map. The screen opens centred on the position
 * from the launch intent, with a panel for choosing a start and end time. Starting playback checks
 * that range (no reversal, at most three days), formats both ends and hands them with the "vid"
 * extra to a TrailLoadTask. Once trailLineOptions holds the points, drawTrail adds the line with
 * start, end and moving markers. The play button and seek bar then share the playing flag and the
 * static playIndex, and notify PlayHandler with message 301; followMarker recentres the map when
 * the moving marker leaves the screen during play.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import zalvitro.zalvitro.cn.base.BaseMapActivity;
import zalvitro.zalvitro.cn.dataEntity.TrailBean;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.network.TrailHistoryLoader;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MapTrailPlayActivity extends BaseMapActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, BaiduMap.OnMapClickListener,
        BaiduMap.OnMarkerClickListener {
    /**
     * Static, so the play position is shared by every instance of this activity and outlives any
     * one of them; onProgressChanged sets it from the seek bar and onDestroy resets it to 0.
     */
    static int playIndex = 0;
    TextView startYearView;
    TextView startTimeView;
    TextView endYearView;
    TextView endTimeView;
    List<TrailBean> trailList;

    private String license;// 用户选择车辆的车牌号
    private TrailLoadTask queryTask;

    TrailHistoryLoader trailLoader;

    // UI views
    TextView locationView;
    TextView statusView;
    TextView speedView;
    TextView timeView;
    private TextView playStartView;
    private TextView yesterdayView;
    private TextView beforeDayView;
    private ImageView timeChoiceIcon;
    private LinearLayout choiceTimeLayout;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Stays null until drawTrail adds the line; controlPlayback and onProgressChanged treat null
     * as meaning no trail is loaded yet.
     */
    Polyline trailLine = null;
    /**
     * drawTrail and addMarkers read its points, so it must be non-null and hold at least one point
     * before drawTrail runs.
     */
    PolylineOptions trailLineOptions = null;
    /**
     * After addMarkers this holds the moving play marker, which the seek bar and followMarker
     * reposition.
     */
    Marker currentMarker = null;
    private MarkerOptions playMarkerOptions = null;
    ImageButton playButton = null;
    SeekBar seekBar = null;
    boolean playing = false;
    PlayHandler playHandler = null;
    /**
     * Records whether a seek-bar drag interrupted playback, so onStopTrackingTouch knows whether
     * to restart it.
     */
    private boolean resumeAfterSeek = false;

    ArrayList<TrailBean> trailData = null;
    Calendar startCalendar = null;
    private Calendar tempCalendar = null;

    Date startDate = null;
    Date endDate = null;

    /**
     * Anchor for the yesterday and day-before shortcuts; initViews sets it once, to the end time
     * of the default range.
     */
    private Date baseDate = null;
    private RelativeLayout timeSetLayout;
    private RelativeLayout playLayout;
    /**
     * Shared by both pickers and reseeded from startDate or endDate each time one opens.
     */
    final Calendar pickerCalendar = Calendar.getInstance();
    int pickHour = 0;
    int pickMinute = 0;
    /**
     * Used only to tell the first opening of the start-time picker from later ones.
     */
    private int timePickCount = 0;
    private LatLng startLatLng = null;
    @Bind(R.id.title_bar)
    TitleBar mTitle = null;
    private TruckInfoBean truckInfo = null;
    /**
     * True while the time-setting panel is shown and the play panel hidden, which is how the
     * screen starts.
     */
    private boolean timeChoiceExpanded = true;

    @Override
    protected void initListeners() {
        // 标题为“轨迹回放”，显示“返回”按钮
        mTitle.initTitle("轨迹回放", "", 1,
                "", 0, false);
        // Registers this activity for title-bar clicks tagged with the back string; onViewClick
        // matches that tag and finishes.
        mTitle.setMainClickListener(this, getString(R.string.public_back), "");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        super.initViews(savedInstanceState);
        // 获取传递的对象
        if (getIntent() != null) {
            // Without extras the license stays null and the start position becomes (0, 0), which
            // the map is then centred on.
            license = getIntent().getStringExtra("vid");
            startLatLng = new LatLng(getIntent().getDoubleExtra("la", 0), getIntent().getDoubleExtra("lo", 0));
            // A null or absent "info" extra leaves truckInfo null, and showTruckInfo then fills
            // nothing.
            truckInfo = (TruckInfoBean) getIntent().getSerializableExtra("info");
        }
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //添加播放UI控件覆盖在地图上
        FrameLayout mapViewLayout = (FrameLayout) findViewById(R.id.mapview_main_layout);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and then added to the map's frame layout, so these controls
        // sit over the map.
        View seekBarView = layoutInflater.inflate(R.layout.seek_bar_view, null);
        mapViewLayout.addView(seekBarView);

        playButton = (ImageButton) seekBarView.findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
        seekBar = (SeekBar) seekBarView.findViewById(R.id.seek_bar);
        locationView = (TextView) seekBarView.findViewById(R.id.tv_location);
        speedView = (TextView) seekBarView.findViewById(R.id.tv_speed);
        statusView = (TextView) seekBarView.findViewById(R.id.tv_status);
        timeView = (TextView) seekBarView.findViewById(R.id.tv_time);

        yesterdayView = (TextView) seekBarView.findViewById(R.id.tv_yesterday);
        beforeDayView = (TextView) seekBarView.findViewById(R.id.tv_before_day);
        playStartView = (TextView) seekBarView.findViewById(R.id.tv_play_start);
        timeChoiceIcon = (ImageView) findViewById(R.id.iv_time_choice);
        choiceTimeLayout = (LinearLayout) findViewById(R.id.ll_choice_time);
        timeSetLayout = (RelativeLayout) findViewById(R.id.rl_time_set);
        playLayout = (RelativeLayout) findViewById(R.id.rl_play);
        startYearView = (TextView) findViewById(R.id.tv_start_year);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endYearView = (TextView) findViewById(R.id.tv_end_year);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        startYearView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        // 今天的轨迹，结束时间为当前系统时间
        startCalendar = CommonUtils.getCalendarNow();
        endDate = startCalendar.getTime();
        // baseDate refers to the same Date object as endDate at this point; setQuickRange measures
        // both shortcut ranges back from it.
        baseDate = endDate;
        // 默认开始时间为结束日期的00:00
        startCalendar.set(Calendar.DATE, startCalendar.get(Calendar.DATE));
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        // Calendar.getTime returns a new Date, so startDate is a separate object from endDate and
        // baseDate, and setQuickRange can change it in place without moving baseDate.
        startDate = startCalendar.getTime();

        /*----------------------设置开始，结束时间---------------------*/
        startYearView.setText(CommonUtils.formatDate(startDate));
        endYearView.setText(CommonUtils.formatDate(endDate));
        startTimeView.setText(CommonUtils.formatTime(startDate));
        endTimeView.setText(CommonUtils.formatTime(endDate));

        seekBar.setOnSeekBarChangeListener(this);
        // Created before any click can reach controlPlayback or onStopTrackingTouch, both of which
        // send it message 301.
        playHandler = new PlayHandler(this, this);

        timeChoiceIcon.setOnClickListener(this);
        choiceTimeLayout.setOnClickListener(this);
        yesterdayView.setOnClickListener(this);
        beforeDayView.setOnClickListener(this);
        playStartView.setOnClickListener(this);
        trailData = new ArrayList<TrailBean>();
        trailList = new ArrayList<TrailBean>();
        // 清除上次所画的轨迹
        baiduMap.clear();
        MapStatus mMapStatus = new MapStatus.Builder().target(startLatLng).zoom(10).build();// 以传入的车辆位置为中心
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
        showTruckInfo();
    }
    /**
     * Does nothing when no vehicle info was passed; speed gets a km/h suffix and the direction is
     * turned into text by CommonUtils.
     */
    public void showTruckInfo() {
        if (truckInfo != null) {
            locationView.setText(truckInfo.getLocation());// 显示车辆位置
            timeView.setText(truckInfo.getGpsTime());
            speedView.setText(truckInfo.getSpeed() + "公里/小时");
            statusView.setText("方向:" + CommonUtils.getDirectionText(truckInfo.getDirection()));// 状态栏显示车辆方向
        }
    }
    @Override
    public void onViewClick(String viewTag, View view) {
        // Only the back tag is handled; any other title-bar tag is ignored.
        if (viewTag.equals(getString(R.string.public_back))) {
            finish();
        }
    }
    @Override
    public void onMapClick(LatLng latLng) {

    }
    /**
     * Map POI clicks are not handled; returning false reports the click as not consumed.
     */
    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }


    /**
     * Marker clicks are likewise not handled and reported as not consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * 请求服务器，获取轨迹回放数据
     */
    public void queryTrail(final String startTime, final String endTime) {

        // A fresh loader is created on every query.
        trailLoader = new TrailHistoryLoader();

        showLoadingWithText("正在请求数据，请稍后...");
        // The loading dialog cannot be dismissed with the back key, so it stays up until code
        // dismisses it.
        loadingDialog.setCancelable(false);

        queryTask = new TrailLoadTask(this);
        // Passes license, startTime and endTime in that order; a null license is passed on as it
        // is.
        queryTask.execute(license, startTime, endTime);
    }

    /**
     * 格式化时间
     *
     * @param date 要格式化的时间
     * @return 格式为yyyy-MM-dd HH:mm:ss的字符串
     */
    private String formatDateTime(Date date) {
        // 时间格式为yyyy-MM-dd HH:mm:ss
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss ", Locale.CHINA);
        // The pattern ends with a space, so every returned string, and thus each time sent by
        // queryTrail, carries a trailing space; a new formatter is built on each call.
        return format.format(date);
    }

    /**
     * 快捷设置查询的日期范围
     *
     * @param dateLong 开始日期距今的毫秒数
     * @param kind     "before" 时结束日期为昨天，否则为今天
     */
    public void setQuickRange(long dateLong, String kind) {
        long temp = baseDate.getTime();
        // With kind "yes" and one day, the end is baseDate's day and the start the day before;
        // with "before" and two days, the end is the day before baseDate and the start two days
        // before. Both ranges run from 00:00 to 00:00, so each covers one calendar day.
        if (kind.equals("before")) {
            startDate.setTime(temp - DateUtils.DAY_IN_MILLIS);
        } else {
            startDate.setTime(temp);
        }
        tempCalendar = CommonUtils.getCalendarNow();
        // tempCalendar only serves to read the year, month and day of whatever startDate holds at
        // that moment.
        tempCalendar.setTime(startDate);
        // 结束日期
        String endQueryDate = tempCalendar.get(Calendar.YEAR) + "-"
                + (tempCalendar.get(Calendar.MONTH) + 1) + "-"
                + tempCalendar.get(Calendar.DATE);
        // startDate is used as scratch space here and replaced by the parsed start date at the end
        // of the method.
        startDate.setTime(temp - dateLong);
        tempCalendar.setTime(startDate);
        // Calendar.MONTH is zero-based, hence the +1; month and day are not zero-padded in these
        // strings.
        String strQueryDate = tempCalendar.get(Calendar.YEAR) + "-"
                + (tempCalendar.get(Calendar.MONTH) + 1) + "-"
                + tempCalendar.get(Calendar.DATE);
        startYearView.setText(strQueryDate);
        startTimeView.setText("00:00");
        endTimeView.setText("00:00");
        endYearView.setText(endQueryDate);
        // These strings are parsed back by CommonUtils.parseDate, so it must accept the
        // year-month-day HH:mm form built above.
        startDate = CommonUtils.parseDate(strQueryDate + " 00:00");
        endDate = CommonUtils.parseDate(endQueryDate + " 00:00");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_time:
            case R.id.iv_time_choice:
                // Expanding the panel shows the time settings, hides the play controls and stops
                // playback through controlPlayback(true, "end"), which does nothing when no trail
                // is loaded.
                timeChoiceExpanded = !timeChoiceExpanded;
                if (timeChoiceExpanded) {
                    timeChoiceIcon.setImageResource(R.mipmap.replay_icon_unfold_down);
                    setTimeSetVisible(true);
                    setPlayLayoutVisible(false);
                    controlPlayback(true, "end");
                } else {
                    timeChoiceIcon.setImageResource(R.mipmap.replay_icon_unfold_up);
                    setTimeSetVisible(false);
                    setPlayLayoutVisible(true);
                }
                break;
            case R.id.btn_play:
                // Passing the current flag makes controlPlayback flip it; with no trail loaded it
                // shows a hint toast instead.
                controlPlayback(playing, "set");

                break;
            case R.id.tv_play_start:
                // A valid range collapses the panel to the play controls before the query starts;
                // an invalid one leaves the screen as it is after the toast.
                if (validateTimeRange()) {
                    // 显示、隐藏控件
                    timeChoiceExpanded = false;
                    timeChoiceIcon.setImageResource(R.mipmap.replay_icon_unfold_up);
                    setTimeSetVisible(false);
                    setPlayLayoutVisible(true);
                    // 请求服务器，获取历史轨迹
                    queryTrail(formatDateTime(startDate), formatDateTime(endDate));
                }
                break;
            case R.id.tv_start_year:
                showDatePicker(true);
                break;
            case R.id.tv_start_time:
                showTimePicker(true);
                break;
            case R.id.tv_end_year:
                showDatePicker(false);
                break;
            case R.id.tv_end_time:
                showTimePicker(false);
                break;
            case R.id.tv_yesterday:
                // Yesterday runs from 00:00 one day before baseDate's day to 00:00 of that day;
                // see setQuickRange.
                setQuickRange(DateUtils.DAY_IN_MILLIS, "yes");
                break;
            case R.id.tv_before_day:
                setQuickRange(DateUtils.DAY_IN_MILLIS * 2, "before");
                break;
        }
    }

    /**
     * 验证选择的时间
     *
     * @return 时间范围有效时返回 true
     */
    private boolean validateTimeRange() {
        // 验证开始时间是否大于结束时间
        // 日期相减获得毫秒数
        long diff = endDate.getTime() - startDate.getTime();

        // Equal start and end give 0 and pass; exactly three days passes; three days plus one
        // millisecond fails with the date_error message.
        if (diff < 0) {
            showToast("开始时间不能大于结束时间");
            return false;
        } else if (diff > 3 * DateUtils.DAY_IN_MILLIS) { // 最长三天
            showToast(getString(R.string.date_error));
            return false;
        }
        return true;
    }

    /**
     * 控制回放过程
     *
     * @param isPlaying 当前是否正在播放
     * @param where 调用来源："start"、"set" 或 "end"
     */
    public void controlPlayback(boolean isPlaying, String where) {
        // Goes ahead only when a trail line exists or the caller is "start"; otherwise "set" shows
        // a hint and "end" does nothing. isPlaying is the state before the call: false switches to
        // playing with the pause icon, true stops and shows the play icon. Message 301 is sent for
        // both changes, after playing has been updated.
        if ((trailLine != null) || where.equals("start")) {

            if (!isPlaying) {
                playButton.setBackgroundResource(R.mipmap.pause);
                playing = true;
            } else {
                playing = false;
                playButton.setBackgroundResource(R.mipmap.icon_play);
            }
            // 通知播放状态变化
            playHandler.sendMessage(playHandler
                    .obtainMessage(301));
        } else if (where.equals("set")) {
            showToast("请设置轨迹时间，获取播放轨迹");
        }
    }

    /**
     * 设置时间设置界面是否显示
     *
     * @param visible true 显示 false 隐藏
     */
    public void setTimeSetVisible(boolean visible) {
        if (visible) {
            timeSetLayout.setVisibility(View.VISIBLE);
        } else {
            timeSetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置播放界面是否显示
     *
     * @param visible true 显示 false 隐藏
     */
    public void setPlayLayoutVisible(boolean visible) {
        if (visible) {
            playLayout.setVisibility(View.VISIBLE);
        } else {
            playLayout.setVisibility(View.GONE);
        }
    }

    // SeekBar回调方法
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Only user drags move the marker; progress is used directly as an index into the line's
        // points, so the bar's range must stay within the point count minus one, and currentMarker
        // must already have been set by addMarkers.
        if (trailLine != null) {
            if (fromUser) {
                playIndex = progress;
                this.seekBar.setProgress(playIndex);
                LatLng indexLatLng = trailLine.getPoints().get(playIndex);
                currentMarker.setPosition(indexLatLng);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // A drag pauses playback and remembers whether it was running.
        if (playing) {
            playing = false;
            resumeAfterSeek = true;
        } else {
            resumeAfterSeek = false;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (resumeAfterSeek) {
            playing = true;
            resumeAfterSeek = false;
            // Restarts with the same 301 message controlPlayback uses; the button keeps the pause
            // icon it already showed.
            playHandler.sendMessage(playHandler
                    .obtainMessage(301));
        }
    }

    /**
     * 计算方向
     *
     * @param from 起始位置
     * @param to   目标位置
     * @return 相对正北方向的角度
     */
    double computeBearing(LatLng from, LatLng to) {
        double slope = computeSlope(from, to);// 计算斜率，用于判断直线的方位
        double degreeFromX = Math.atan(slope) / Math.PI * 180;
        double degreeFromN = 0;
        // Equal longitudes: due north gives 0, and any other case, identical points included,
        // gives 180.
        if (slope == Double.MAX_VALUE) { // 与南北方向共线
            if (to.latitude > from.latitude) {
                degreeFromN = 0;
            } else {
                degreeFromN = 180;
            }
            return degreeFromN;
        } else if ((to.latitude - from.latitude) * slope < 0) { // 纬度差与斜率异号
            degreeFromN = 180;
        }
        // For a step of +1 latitude and +1 longitude, the slope is 1, degreeFromX is 45 and there
        // is no flip, so the result is 45 - 90 = -45. For +1 latitude and -1 longitude, the slope
        // is -1, degreeFromX is -45 and the flip adds 180, so the result is 180 - 45 - 90 = 45.
        return degreeFromN + degreeFromX - 90;
    }

    /**
     * 计算斜率，供计算方位用
     *
     * @param from 起始位置
     * @param to   目标位置
     * @return 斜率，经度相同时返回 Double.MAX_VALUE
     */
    private double computeSlope(LatLng from, LatLng to) {
        // Double.MAX_VALUE marks a north-south line, and computeBearing tests for exactly this
        // value.
        if (to.longitude == from.longitude) {
            return Double.MAX_VALUE;
        }
        // Latitude change over longitude change, so a positive slope means both coordinates move
        // the same way.
        return (to.latitude - from.latitude) / (to.longitude - from.longitude);
    }

    /**
     * 播放中标记移出显示区域时，地图移动到标记位置
     */
    public void followMarker() {

        // The marker's screen position is compared with the size stored by drawTrail; until
        // drawTrail runs, both limits are 0.
        Point point = baiduMap.getProjection().toScreenLocation(currentMarker.getPosition());

        if (point.x > screenWidth || point.y > screenHeight || point.x < 0 || point.y < 0) {

            if (playing) { // 暂停时不跟踪
                MapStatus mMapStatus = new MapStatus.Builder().target(currentMarker.getPosition()).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                baiduMap.animateMapStatus(mMapStatusUpdate);
            }
        }
    }

    /**
     * Stores the full display size for followMarker's bounds and sets the line width from it: 960
     * px wide or more draws 32, otherwise 24. trailLineOptions must already hold the trail points;
     * afterwards trailLine is non-null, which lets controlPlayback and seek-bar drags work.
     */
    final void drawTrail() {
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 根据设备的分辨率设置绘制轨迹的宽度
        if (dm.widthPixels >= 960)
            trailLineOptions.width(32);
        else
            trailLineOptions.width(24);
        trailLineOptions.color(Color.BLUE);
        BitmapDescriptor texture = BitmapDescriptorFactory
                .fromResource(R.drawable.custtexture);
        trailLineOptions.customTexture(texture);
        trailLineOptions.dottedLine(false);
        trailLineOptions.visible(true);

        // 开启地图手势
        UiSettings setting = baiduMap.getUiSettings();
        setting.setZoomGesturesEnabled(true);
        setting.setAllGesturesEnabled(true);
        //绘制轨迹线
        trailLine = (Polyline) baiduMap.addOverlay(trailLineOptions);
        //添加图标
        addMarkers();
    }
    /**
     * Adds fixed start and end markers at the first and last trail points, then the moving play
     * marker. currentMarker is reassigned after each one, so only the play marker stays in it. A
     * one-point trail puts all three markers in the same place, and an empty one fails at get(0).
     */
    private void addMarkers() {
        MarkerOptions startMarker = new MarkerOptions();
        startMarker.position(trailLineOptions.getPoints().get(0));
        startMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_start));
        // 以该图片的中心为基准坐标
        startMarker.anchor(0.5f, 0.5f);
        startMarker.draggable(false);
        currentMarker = (Marker) baiduMap.addOverlay(startMarker);


        MarkerOptions endMarker = new MarkerOptions();
        endMarker.position(trailLineOptions.getPoints().get(trailLineOptions.getPoints().size() - 1));
        endMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_end));
        // 以该图片的中心为基准坐标
        endMarker.anchor(0.5f, 0.5f);
        endMarker.draggable(false);
        currentMarker = (Marker) baiduMap.addOverlay(endMarker);



        // The moving marker's icon is drawn from a layout with its licence view hidden.
        View markview = LayoutInflater.from(this).inflate(R.layout.map_mark_view, null);
        markview.findViewById(R.id.licence).setVisibility(View.GONE);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markview);

        playMarkerOptions = new MarkerOptions();
        // playIndex is 0 here: TrailLoadTask rewinds it for each new trail.
        playMarkerOptions.position(trailLineOptions.getPoints().get(
                playIndex));
        playMarkerOptions.icon(bitmapDescriptor);
        // 以该图片的中心为基准坐标
        playMarkerOptions.anchor(0.5f, 0.5f);
        playMarkerOptions.draggable(false);
        currentMarker = (Marker) baiduMap.addOverlay(playMarkerOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // playIndex is static, so it is reset here to keep the next instance from starting at this
        // one's position.
        playing = false;
        playIndex = 0;
        if (trailData != null && trailData.size() > 0) {
            trailData.clear();
        }
    }


    /**
     * Opens on the current start or end day and tells TrailDateSetListener which end the pick
     * belongs to; the month is passed zero-based, as DatePickerDialog expects.
     */
    public void showDatePicker(boolean isStartTime) {
        if (isStartTime) {
            pickerCalendar.setTime(startDate);
        } else {
            pickerCalendar.setTime(endDate);
        }
        new DatePickerDialog(this, new
                TrailDateSetListener(this, isStartTime),
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The first time the start-time picker opens it shows 00:00 whatever startDate holds; later
     * openings show startDate's hour and minute, and the end picker always shows endDate's.
     */
    public void showTimePicker(boolean isStartTime) {
        if (isStartTime) {
            pickerCalendar.setTime(startDate);
            // 首次选择开始时间时默认为00:00

            if (timePickCount == 0) {
                pickHour = 0;
                pickMinute = 0;
                timePickCount++;
            } else {
                pickHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
                pickMinute = pickerCalendar.get(Calendar.MINUTE);
            }
        } else {
            pickerCalendar.setTime(endDate);
            pickHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
            pickMinute = pickerCalendar.get(Calendar.MINUTE);
        }
        // The final true selects the 24-hour clock.
        new TimePickerDialog(this, new TrailTimeSetListener(this, isStartTime),
                pickHour, pickMinute, true).show();
    }
}

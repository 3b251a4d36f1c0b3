/*
 * Applies a date picked for the start or end of the trail query to the activity's shared
 * pickerCalendar, keeps the result in startDate or endDate, and shows it in the matching label.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import zalvitro.zalvitro.cn.g.CommonUtils;

class TrailDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MapTrailPlayActivity activity;
    final boolean isStartPicker;

    TrailDateSetListener(MapTrailPlayActivity activity, boolean isStartPicker) {
        this.activity = activity;
        this.isStartPicker = isStartPicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker and Calendar both count months from 0, so monthOfYear goes in unchanged; hour
        // and minute stay as they were last set.
        activity.pickerCalendar.set(year, monthOfYear, dayOfMonth);
        if (isStartPicker) {
            activity.startDate = activity.pickerCalendar.getTime();
            // A moment later than now is replaced by startCalendar's time, and pickerCalendar is
            // reset to match so the label shows the replacement. The end branch falls back to
            // startCalendar as well.
            if (activity.startDate.getTime() > System.currentTimeMillis()) {
                activity.startDate = activity.startCalendar.getTime();
                activity.pickerCalendar.setTime(activity.startDate);
            }
            activity.startYearView.setText(CommonUtils.formatDate(activity.pickerCalendar.getTime()));
        } else {
            activity.endDate = activity.pickerCalendar.getTime();
            if (activity.endDate.getTime() > System.currentTimeMillis()) {
                activity.endDate = activity.startCalendar.getTime();
                activity.pickerCalendar.setTime(activity.endDate);
            }
            activity.endYearView.setText(CommonUtils.formatDate(activity.pickerCalendar.getTime()));
        }
    }
}

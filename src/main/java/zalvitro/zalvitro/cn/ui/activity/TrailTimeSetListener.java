/*
 * Applies a time picked for the start or end of the trail query to pickerCalendar while keeping
 * its date, stores the result in startDate or endDate, and shows it in the matching label.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.Calendar;

class TrailTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final MapTrailPlayActivity activity;
    final boolean isStartPicker;

    TrailTimeSetListener(MapTrailPlayActivity activity, boolean isStartPicker) {
        this.activity = activity;
        this.isStartPicker = isStartPicker;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Year, month and day are read back from pickerCalendar, so only hour and minute change
        // and seconds are left as they were. Unlike the date listener, this keeps a time later
        // than now.
        activity.pickerCalendar.set(activity.pickerCalendar.get(Calendar.YEAR),
                activity.pickerCalendar.get(Calendar.MONTH), activity.pickerCalendar.get(Calendar.DAY_OF_MONTH),
                hourOfDay, minute);
        if (isStartPicker) {
            activity.startDate = activity.pickerCalendar.getTime();
            activity.startTimeView.setText(CommonUtils.formatTime(activity.pickerCalendar.getTime()));
        } else {
            activity.endDate = activity.pickerCalendar.getTime();
            activity.endTimeView.setText(CommonUtils.formatTime(activity.pickerCalendar.getTime()));
        }
        activity.pickMinute = minute;
        activity.pickHour = hourOfDay;
    }
}

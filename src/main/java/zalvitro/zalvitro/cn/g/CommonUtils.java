/*
 * Static helpers shared across screens: phone-number and empty-string checks, a time-based
 * double-tap filter, minute-count formatting, compass heading to icon or text, date and time
 * formatting, and app version lookup. The only state is the last accepted click time and the
 * fast-click flag, both static and used only by checkFastClick.
 */
package zalvitro.zalvitro.cn.g;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zalvitro.clgl.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    private static long lastClickTime;
    public static boolean fastClickFlag;

    public static boolean isPhoneNumber(String mobile) {
        // String.matches must match the whole string, so only 11 digits starting with 1 pass; a
        // 12-digit number fails, and mobile must be non-null.
        String regex = "[1]\\d{10}";
        return mobile.matches(regex);
    }

    public static boolean isEmptyString(String str) {
        // The literal text "null" also counts as empty, so a field holding that word shows as
        // missing.
        return (str == null || str.length() == 0 || str.equals("null"));
    }

    /**
     * Returns true for a tap within 500 ms of the last accepted tap. The first call always passes
     * because lastClickTime starts at 0.
     */
    public static boolean checkFastClick(boolean fastClick) {
        fastClickFlag = fastClick;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero gap passes as a new click, since the lower bound is strict.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        // Only accepted clicks move the reference time. With taps at 0, 300 and 600 ms, the tap at
        // 300 is rejected, and the tap at 600 passes because 600 - 0 >= 500.
        lastClickTime = time;
        return false;
    }

    /**
     * aimTime must be a numeric string of minutes. A value parsed as a float is cut to whole
     * minutes.
     */
    public static String formatMinutes(String aimTime) {
        String outputTime = "";
        // The cast truncates toward zero, so "0.5" becomes 0 and takes the else branch, which
        // returns "0.5" unchanged.
        int countTime = (int) Float.parseFloat(aimTime);
        if (countTime > 0) {
            // Worked example: "1530" gives 1530 / 1440 = 1 day, 90 / 60 = 1 hour and 90 % 60 = 30
            // minutes, which is "1天1小时30分钟". Units that are zero are left out.
            int day = (countTime) / (60 * 24);
            int hour = (countTime % (60 * 24)) / 60;
            int minute = (countTime % (60 * 24)) % 60;
            if (day > 0) {
                outputTime += day + "天";
            }
            if (hour > 0) {
                outputTime += String.valueOf(hour) + "小时";
            }
            if (minute > 0) {
                outputTime += String.valueOf(minute) + "分钟";
            }
            if (aimTime.equals("0.0")) {
                outputTime = "0";
            }

        } else {
            // Among non-positive values, only the exact text "0.0" is shortened to "0". Other
            // values such as "0" or "-5" are returned as given.
            if (aimTime.equals("0.0")) {
                outputTime = "0";
            } else outputTime = aimTime;
        }

        return outputTime;
    }

    /**
     * Always returns the fixed tag; context is not read.
     */
    public static String getVersionTag(Context context) {
        return "a_2.0";
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Flag 0 requests no extra package data; only versionName is needed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays empty when the package lookup fails.
        return versionName;
    }

    /**
     * Maps a heading in degrees to a car icon. Below 23, above 338, and negative values give
     * north. 23–67 keeps the north-east default; 293–338 gives north-west, as the direction text
     * does.
     */
    public static int getDirectionIcon(int direction) {
        int iconResId = R.drawable.icon_car_north_east;
        if (direction >= 23 && direction <= 338) {
            if (direction >= 68) {
                if (direction < 113) {
                    iconResId = R.drawable.icon_car_east;
                } else if (direction < 157)
                    iconResId = R.drawable.icon_car_south_east;
                else if (direction < 203) {
                    iconResId = R.drawable.icon_car_south;
                } else if (direction < 248) {
                    iconResId = R.drawable.icon_car_south_west;
                } else if (direction < 293) {
                    iconResId = R.drawable.icon_car_west;
                } else iconResId = R.drawable.icon_car_north_west;
            }
        } else iconResId = R.drawable.icon_car_north;
        return iconResId;
    }

    public static String getDirectionText(int direction) {
        // Each compass point covers a sector of about 45 degrees. For example, 100 falls in 68–112
        // and gives 东 (east).
        String content = "北";
        if (direction >= 23 && direction <= 338) {
            if (direction < 68) {
                content = "东北";
            } else if (direction < 113) {
                content = "东";
            } else if (direction < 157)
                content = "东南";
            else if (direction < 203) {
                content = "南";
            } else if (direction < 248) {
                content = "西南";
            } else if (direction < 293) {
                content = "西";
            } else content = "西北";
        } else content = "北";
        return content;
    }

    public static String formatDate(Date date){
        // A new formatter is built on every call, so no formatter state is shared between callers.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return dateFormat.format(date);
    }
    public static Calendar getCalendarNow(){
        Date nowDate=new Date(System.currentTimeMillis());
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(nowDate);
        return calendar;
    }
    public static Date parseDate(String dateText){
        // Uses the default locale, unlike formatDate. Input must look like yyyy-MM-dd.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        try{
            date=dateFormat.parse(dateText);
        }catch(ParseException pe){
            pe.printStackTrace();
        }

        // Null when the text cannot be parsed, so callers must handle null.
        return date;
    }
    public static String formatTime(Date date){
        // HH is the 24-hour clock, so 3 pm prints as 15:00.
        SimpleDateFormat dateFormat=new SimpleDateFormat("HH:mm",Locale.CHINA);
        return dateFormat.format(date);
    }
}

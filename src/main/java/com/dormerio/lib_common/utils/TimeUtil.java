/*
 * Static time helpers that read the current wall-clock hour, minute and second into bytes, format
 * a millisecond duration as HH:mm:ss text, and report whether the current time is before or after
 * noon.
 */
package com.dormerio.lib_common.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    private static final String TAG = "TimeUtil";

    /**
     * 返回当前时间的时、分、秒（参数仅用于日志）
     *
     * @param millisecond
     */
    public static byte[] getTimeData(long millisecond) {
        // The pattern uses the default time zone, and HH gives 24-hour values, so every field is
        // at most 59 and fits a signed byte.
        SimpleDateFormat sdf0 = new SimpleDateFormat("HH:mm:ss");
        String sdf = sdf0.format(new Date());
        String[] ss = sdf.split(":");
        // For example, "14:05:09" splits into {14, 5, 9}, because parseByte accepts leading zeros.
        byte[] currentTime = {(byte) Byte.parseByte(ss[0]), (byte) Byte.parseByte(ss[1]), (byte) Byte.parseByte(ss[2])};
        // The millisecond argument has no effect on the result and is only logged.
        Log.v(TAG, "getTimeData  millisecond:" + millisecond + ",sdf:" + sdf);
        return currentTime;
    }

    //格式化时长
    public static String formatTime(long millise) {
        // Hours are not wrapped at 24, so 90061000 ms gives 25 h, 1 min and 1 s, formatted as
        // "25:01:01".
        long hours = TimeUnit.MILLISECONDS.toHours(millise);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millise) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millise) % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 获取当前是上午还是下午
     *
     * @return Calendar.AM 或 Calendar.PM
     */
    public static int getTimeAM_PM() {
        Long currentTime = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currentTime);
        mCalendar.setTimeInMillis(currentTime);
        // Calendar.getInstance uses the default time zone, and AM_PM returns Calendar.AM (0) or
        // Calendar.PM (1).
        return mCalendar.get(Calendar.AM_PM);
    }


}

/*
 * Static java.util.Date helpers for rent calculation, all working in the JVM default time zone.
 * They cover formatting, clamping a date to the start or end of its day, moving a time of day onto
 * one fixed date, counting calendar days, and converting units to seconds.
 */
package com.brivitra.domain.applets.util;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * 计租用的日期工具（按本机时区）
 */
public class DateUtil {

    private DateUtil() {
    }

    public static String format(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(Date date, String pattern) {
        // A formatter is created per call, so no SimpleDateFormat state is shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 只留时分秒的时间点（1970-01-01 当天），与按 HH:mm 存的分段起止时间比较
     */
    public static Date transformTimePoint(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the year, month and day change, and the millisecond is zeroed below. So
        // 14:30:15.250 on any day becomes 14:30:15 on the same fixed day.
        calendar.set(1970, Calendar.JANUARY, 1);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 当天 00:00:00.000
     */
    public static Date getThisDayStartTime(Date date) {
        return dayTime(date, 0, 0, 0, 0);
    }

    /**
     * 当天 23:59:59.999
     */
    public static Date getThisDayEndTime(Date date) {
        return dayTime(date, 23, 59, 59, 999);
    }

    private static Date dayTime(Date date, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTime();
    }

    /**
     * 经过的自然日数，首尾两天都算：同一天为 1，跨一次零点为 2
     */
    public static int getNativeDays(Date startTime, Date endTime) {
        ZoneId zone = ZoneId.systemDefault();
        // Counts the day boundaries between the two local dates and adds one. For example, 23:00
        // to 01:00 the next day gives 1 + 1 = 2. An end one day before the start gives -1 + 1 = 0.
        return (int) ChronoUnit.DAYS.between(startTime.toInstant().atZone(zone).toLocalDate(),
                endTime.toInstant().atZone(zone).toLocalDate()) + 1;
    }

    /**
     * nowTime 是否在 [startTime, endTime] 内（含两端）
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // before and after are strict comparisons, so a nowTime equal to startTime or endTime
        // counts as inside.
        return !nowTime.before(startTime) && !nowTime.after(endTime);
    }

    /**
     * 毫秒转秒
     */
    public static int transformTime2Second(long millis) {
        // Integer division truncates: 1999 ms gives 1 s.
        return (int) (millis / 1000);
    }

    /**
     * 分钟转秒
     */
    public static int transformMinute2Second(float minute) {
        // Rounds to the nearest second: 1.51 minutes is 90.6 s, which gives 91.
        return (int) Math.round(minute * 60d);
    }
}

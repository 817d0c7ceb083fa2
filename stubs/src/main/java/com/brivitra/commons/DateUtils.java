package com.brivitra.commons;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in of the maker's commons library: date arithmetic and formatting.
 */
public class DateUtils {

    /**
     * 日期加减：unit 目前只有 "day"
     */
    public static Date dateOperation(int amount, String unit, Date date) {
        if (!"day".equals(unit)) {
            throw new IllegalArgumentException("unsupported unit: " + unit);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return calendar.getTime();
    }

    /**
     * 日期转 yyyy-MM-dd 字符串
     */
    public static String parseDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}

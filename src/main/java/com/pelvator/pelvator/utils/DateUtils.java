/*
 * Converts between yyyy-MM-dd date strings and millisecond epoch timestamps held as strings. Each
 * call builds its own SimpleDateFormat, which uses the default time zone.
 */
package com.pelvator.pelvator.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期
 */
public class DateUtils {
    /**
     * 日期转时间戳
     */
    public static String dateToStamp(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = simpleDateFormat.parse(date);
        long timestamp = date1.getTime();
        return String.valueOf(timestamp);
    }

    /**
     * 时间戳转日期
     */
    public static String stampToDate(String time) {

        // 秒级时间戳补成毫秒
        if (time.length() == 10) {
            // A 10-digit value is read as seconds, and appending three zeros turns it into
            // milliseconds: 1600000000 becomes 1600000000000.
            time = time + "000";
        }
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(time);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}

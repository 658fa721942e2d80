package com.sytetor.core.util.strformat;

import com.sytetor.core.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between dates and their texts.
 */
public class TimeFromatUtil {

    private TimeFromatUtil() {
    }

    /**
     * The year of a server date: "2019-03-08 09:30:00" gives "2019".
     */
    public static String getYear(String date) {
        return DateUtil.format(date, "yyyy");
    }

    /**
     * True when the server date falls on today.
     */
    public static boolean isToday(String date) {
        return DateUtil.getDateTime("yyyy-MM-dd").equals(DateUtil.format(date, "yyyy-MM-dd"));
    }

    public static String getStringByFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The date in the text, read with the pattern; null when the text does not match it.
     */
    public static Date getDateByFormat(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Rewrites a date text from one pattern to another: ("2019-03-08", "yyyy-MM-dd", "M月d日") gives
     * "3月8日". A text that does not match fromPattern comes back unchanged.
     */
    public static String getDateStrAfterChange(String date, String fromPattern, String toPattern) {
        Date parsed = getDateByFormat(date, fromPattern);
        return parsed == null ? date : getStringByFormat(parsed, toPattern);
    }
}

package com.sytetor.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: parsing the server's dates and formatting dates by pattern.
 */
public class DateUtil {

    /** Server date texts, longest first: a shorter pattern would also accept a longer text. */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtil() {
    }

    /**
     * Reformats a server date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch
     * milliseconds) into the pattern: ("2019-03-08 09:30:00", "MM/dd") gives "03/08". Null gives "";
     * a text in none of these forms comes back unchanged.
     */
    public static String format(String date, String pattern) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date);
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /**
     * The current date and time in the pattern.
     */
    public static String getDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The date in the text, read with the pattern; null when the text does not match it.
     */
    public static Date string2Date(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Date parse(String date) {
        String text = date.trim();
        if (text.matches("\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : DATE_PATTERNS) {
            Date parsed = string2Date(text, pattern);
            if (parsed != null) {
                return parsed;
            }
        }
        return null;
    }
}

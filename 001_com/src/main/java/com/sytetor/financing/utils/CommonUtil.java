/*
 * Collects stateless helpers for hashing, dates, money and interest figures, rounding and masking
 * numbers, APK installation and screenshots. The one piece of shared state is the timestamp behind
 * isFastClick. Several helpers swallow parse or hash errors and return a fallback such as null,
 * zero, an empty string, the current time or the input itself, so callers must expect those
 * values.
 */
package com.sytetor.financing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * Returns 32 lower-case hex digits of the MD5 of the text's bytes in the platform default
     * charset; if hashing fails, the input comes back unchanged.
     */
    public static String md5(String password) {
        String md5 = password;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(password.getBytes());
            md5 = bytesToHex(mdInst.digest());
        } catch (Exception e) {
        }
        return md5;
    }

    /**
     * Shared by every caller of isFastClick in the process.
     */
    private static long lastClickTime = 0;

    /**
     * Returns true when less than 1000 ms have passed since the last accepted click, and a
     * rejected click does not move the timestamp: clicks at t, t+500 and t+1200 give false, true,
     * false.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        if (0 < timeDiff && timeDiff < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // The mask maps a negative byte into 0 to 255 before formatting, so -1 gives ff, and a
            // single digit is padded, so 10 gives 0a.
            String hexString = Integer.toHexString(0x00FF & b);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            builder.append(hexString.toLowerCase());
        }
        return builder.toString();
    }

    public static String formatNow(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 把时间类型转换为指定类型的String
     *
     * @param date 原始时间
     * @return 返回yyyy“年” 的String
     */
    public static String formatYear(String date) {
        // Returns -1 for empty input and null when the text does not parse as yyyy-MM-dd.
        String result;
        if (!TextUtils.isEmpty(date)) {
            result = reformatDate(date, "yyyy-MM-dd", "yyyy");
        } else {
            result = "-1";
        }
        return result;
    }

    /**
     * 去掉数字前面的0
     *
     * @param num 数字
     * @return
     */
    public static String stripLeadingZero(String num) {
        String result = num;
        try {
            // When the text is longer than one character and starts with 0, only the second
            // character is kept, so 05 becomes 5; null input hits the catch and comes back as
            // null.
            if (num.length() > 1) {
                String subStr = num.substring(0, 1);
                if ("0".equals(subStr)) {
                    result = num.substring(1, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 把时间类型转换为指定类型的String
     *
     * @param date       原始时间
     * @param sformat    原始时间格式类型
     * @param destFormat 目标时间格式类型
     * @return 返回目标类型的String
     */
    public static String convertDate(String date, String sformat, String destFormat) {
        String result;
        if (!TextUtils.isEmpty(date)) {
            result = reformatDate(date, sformat, destFormat);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Returns null when the source cannot be parsed with sformat; the parse error is only logged.
     */
    public static String reformatDate(String source, String sformat, String destFormat) {
        String dest = null;
        SimpleDateFormat s = new SimpleDateFormat(sformat);
        Date d = null;
        try {
            d = s.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(destFormat);
        if (null != d) {
            dest = sdf.format(d);
        }

        return dest;
    }

    /**
     * 转换时间类型为Date
     * @param dateString 原始时间类型
     * @return
     */
    public static Date parseDateTime(String dateString) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Falls back to the current time when the text does not match yyyy-MM-dd HH:mm:ss.
        Date d = new Date();
        try {
            d = s.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static DecimalFormat decimalFormat(String patten) {
        return new DecimalFormat(patten);
    }

    public static DecimalFormat moneyFormat() {
        // Groups thousands and always shows two decimals: 1234567.891 gives 1,234,567.89 and 0.5
        // gives 0.50.
        return new DecimalFormat("###,##0.00");
    }

    /**
     * 计算利息
     *
     * @param rate 利率
     * @param amt  投资额
     * @param days 年计息天数，为空时按360天
     * @param type 投资天数
     * @return
     */
    public static double calculateInterest(double rate, double amt, String days, int type) {
        days = TextUtils.isEmpty(days) ? "360" : days;
        // Simple interest per day. With rate 6, amount 10000, empty days (so 360) and type 30, the
        // yearly interest is 10000 × 6 / 100 = 600, and 600 / 360 × 30 = 50.0. Non-numeric days
        // throw NumberFormatException.
        return (amt * rate / 100) / Integer.parseInt(days) * type;
    }

    /**
     * 利息保留两位小数
     *
     * @param interest
     * @return
     */
    public static String formatTwoDecimals(double interest) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(interest);
    }

    /**
     * 根据路劲打开sd卡上的apk
     *
     * @param apk
     * @param context
     */
    public static void openApkFile(File apk, Context context) {
        // From API 24 a file URI may not be passed to another app, so the APK is shared through
        // FileProvider with read permission granted; the authority must match a provider the app
        // declares. NEW_TASK lets a non-Activity context start the installer.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, "com.sytetor.financing.udeskfileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);

        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * 当前年份
     * @return
     */
    public static int currentYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    /**
     * 体现是否为空
     * @param dataObj
     * @return
     */
    public static boolean isEmpty(JSONObject dataObj) {
        boolean result = false;
        // An empty JSONObject prints as {}, so this is true for null or for an object with no
        // keys.
        if (null == dataObj || dataObj.toString().equals("{}")) {
            result = true;
        }
        return result;
    }

    /**
     * 体现是否为空
     * @param dataObj
     * @return
     */
    public static boolean isEmpty(JSONArray dataObj) {
        boolean result = false;
        if (null == dataObj || dataObj.length() == 0) {
            result = true;
        }
        return result;
    }

    /**
     * 格式化倒计时的显示
     * @param remainder 剩余秒数
     * @return
     */
    public static String formatDuration(long remainder) {
        StringBuffer sb = new StringBuffer();
        // remainder is in seconds: 90061 splits into 1 day, 1 hour, 1 minute and 1 second and
        // formats as 1天1时1:01. Days and hours are left out when zero, minutes are never padded and
        // seconds always take two digits, so 59 gives 0:59.
        long day = (long)(remainder / (24 * 60 * 60));
        long hour = (long)((remainder - day * 24 * 60 * 60) / (60 * 60));
        long min = (long)((remainder - day * 24 * 60 * 60 - hour * 60 * 60)
                / 60);
        long sec = (long)(remainder - day * 24 * 60 * 60 - hour * 60 * 60 - min
                * 60);

        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("时");
        }

        if (min >= 0) {
            sb.append(min).append(":");
        }

        if (sec >= 0) {
            if (sec < 10) {
                sb.append("0" + sec);
            } else {
                sb.append(sec);
            }
        }
        return sb.toString();
    }


    public static double roundDouble(int newScale, double source) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds half up to 2.68
        // at scale 2.
        BigDecimal decimal = BigDecimal.valueOf(source);
        return decimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Returns 0 for null or non-numeric text; 1.005 at scale 2 gives 1.01.
     */
    public static double roundString(int newScale, String source) {
        double result = 0;
        try {
            BigDecimal decimal = new BigDecimal(source);
            result = decimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 四舍五入到两位小数
     * @param source
     * @return
     */
    public static double roundToTwo(String source) {
        return roundString(2, source);
    }

    /**
     * The number in the text; 0 for empty or non-numeric text.
     */
    public static double toDouble(String source) {
        try {
            return Double.parseDouble(source);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }


    /**
     * 为了网络安全考虑，*号屏蔽清空后，四位一空格（不足除外……）
     *
     * @param noBlankStr 原始带有卡信息
     * @return 格式化后的字符串 abcd xxxx xxxx 1234
     */
    public static String maskNumber(String noBlankStr) {
        String phoneCode = "";
        String result = "";
        StringBuilder sb = new StringBuilder();

        // The first four characters are always shown. When the length is a multiple of four, the
        // last four are also shown; otherwise only the last length mod 4 are shown, and every
        // character in between becomes *.
        for (int i = 0; i < noBlankStr.length(); i++) {
            char c = noBlankStr.charAt(i);
            if (noBlankStr.length() % 4 == 0) {
                if (i > 3 && i < noBlankStr.length() - 4) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            } else {
                if (i > 3 && i < noBlankStr.length() - noBlankStr.length() % 4) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
        }

        phoneCode = sb.toString();
        if (phoneCode.length() % 4 == 0) {
            // Splits the masked text into groups of four separated by spaces, then appends the
            // short tail: the 18 characters 123456789012345678 give 1234 **** **** **** 78.
            for (int i = 0; i + 4 <= phoneCode.length(); i += 4) {
                result += sb.toString().substring(i, i + 4) + " ";
            }
        } else {
            for (int i = 0; i + 4 < phoneCode.length(); i += 4) {
                result += sb.toString().substring(i, i + 4) + " ";
            }
        }

        int remainder = phoneCode.length() % 4;
        result += phoneCode.substring(phoneCode.length() - remainder);
        return result;
    }

    /**
     * 屏幕截图-传递需要截图的view，则返回结果为指定要截图的内容，不传递view，则返回全屏内容
     * @param activity
     * @param view
     */
    public static Bitmap captureView(Activity activity, View view){
        // Reads the whole window through the decor view's drawing cache. When a view is given, the
        // bitmap is cropped to that view's on-screen position and size; with null, the full window
        // is returned.
        View windowView = activity.getWindow().getDecorView();
        windowView.setDrawingCacheEnabled(true);
        windowView.buildDrawingCache();
        Bitmap bmp = windowView.getDrawingCache();

        if(null != bmp && null != view){
            int width = view.getWidth();
            int height = view.getHeight();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            bmp = Bitmap.createBitmap(bmp, location[0], location[1], width, height);
        }
        return bmp;
    }

    /**
     * 屏幕全屏截图
     * @param activity
     * @return
     */
    public static Bitmap captureScreen(Activity activity){
       return captureView(activity, null);
    }

}

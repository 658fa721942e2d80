/*
 * Static helpers with no shared state. They trim a leading zero, compute daily and
 * equal-installment interest rounded by Arith.roundTo, build the APK install intent for old and
 * new Android versions, and format a second count as a duration string.
 */
package com.sytetor.financing.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.sytetor.core.util.Arith;

import java.io.File;

/**
 * 工具类
 */

public class CommonUtil {

    // 去除0开头
    public static String removeLeadingZero(String string) {
        try {
            // Only the second character is kept, so "05" becomes "5" and "012" becomes "1". A null
            // string throws inside the try, is caught, and null is returned.
            if (string.length() > 1 && "0".equals(string.substring(0, 1))) {
                string = string.substring(1, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    // 计算天利息
    public static double calcDailyInterest(double profitRate,
                                           double amount,
                                           String daysInAYear,
                                           int desiredDays) {
        double interest;
        // 获取收益天数，如果为空则默认360天
        if (TextUtils.isEmpty(daysInAYear))
            daysInAYear = "360";

        // profitRate is a percentage. For amount 10000, rate 3.6, year "360" and 30 days:
        // 10000*3.6/360/100*30 = 30. A non-numeric daysInAYear throws NumberFormatException, which
        // is not caught here.
        interest = amount * profitRate / Integer.parseInt(daysInAYear) / 100 * desiredDays;

        return Arith.roundTo(interest);
    }

    // 计算等额本息的总利息
    public static double calcMonthlyInstallment(double annualProfitRate,
                                                double amount,
                                                int totalMonths) {
        double result;

        // The rate is not divided by 12, so the caller must pass the per-month rate as a fraction,
        // for example 0.01 for one percent.
        double monthlyProfitRate = annualProfitRate;

        // Monthly payment amount*r*(1+r)^n/((1+r)^n-1), times n, minus the principal. For 1200,
        // r=0.01 and n=12: (1.01)^12≈1.126825, payment≈106.62, total≈1279.42, so the interest is
        // about 79.42 before rounding. A rate of 0 gives 0/0, which is NaN.
        result = amount * monthlyProfitRate *
                Math.pow(1 + monthlyProfitRate, totalMonths) / (Math.pow(1 + monthlyProfitRate, totalMonths) - 1) *
                totalMonths - amount;

        return Arith.roundTo(result);
    }


    /**
     * 安装apk
     */
    public static void installApk(File file, Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, "com.sytetor.financing.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * For 90061 seconds: 1 day, 3661 left, giving 1 hour, 1 minute and 1 second, so the result is
     * "1天1时1:01". Day and hour are omitted when zero. Minute and second are always written for
     * non-negative input, so 125 gives "2:05" and 0 gives "0:00". Only the seconds are padded to
     * two digits.
     */
    public static String formatDuration(long seconds) {
        StringBuilder format = new StringBuilder();
        long day = seconds / (24 * 3600);
        long hour = (seconds) % (24 * 3600) / 3600;
        long minute = (seconds) % (24 * 3600) % 3600 / 60;
        long second = (seconds) % (24 * 3600) % 3600 % 60;

        if (day > 0) {
            format.append(day);
            format.append("天");
        }
        if (hour > 0) {
            format.append(hour);
            format.append("时");
        }
        if (minute >= 0) {
            format.append(minute);
            format.append(":");
        }
        if (second >= 0) {
            if (second < 10) {
                format.append("0");
                format.append(second);
            } else {
                format.append(second);
            }
        }

        return format.toString();
    }


}

/*
 * Validates 18-character ID numbers and upgrades 15-digit input first by inserting "19" after the
 * sixth digit and appending a computed check character. isValid requires the first 17 characters
 * to be digits and the last to equal the weighted mod-11 check character. It also requires
 * characters 6 to 13 to form a real yyyyMMdd date after the minimum and before now, and it caches
 * the verdict in valid. getBirthDate parses and caches that date and throws on failure, and
 * isValid catches this as invalid.
 */
package com.sytetor.financing.main.account.boundcard;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证验证方法封装工具类
 */
public class CheckIdCard {
    private static final Date minBirthDate = new Date(-2209017600000L); // 1900年1月1日
    // 校验码表
    private static final char[] checkCodes = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    // 加权因子表
    private static final int[] weights = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private String idNumber;
    /**
     * Stays null until isValid first runs, then holds the cached verdict.
     */
    private Boolean valid = null;
    private Date birthDate = null;

    /**
     * 构造函数
     *
     * @param idNumber 15或18位的身份证
     */
    public CheckIdCard(String idNumber) {
        if (idNumber != null) {
            idNumber = idNumber.trim();
            // Only exactly 15 characters after trimming are upgraded; other lengths are kept as
            // given and fail the length test in isValid.
            if (15 == idNumber.length()) // 将15位身份证转成18位处理
                idNumber = toEighteenDigits(idNumber);
        }
        this.idNumber = idNumber;
    }

    /**
     * 是否为有效的身份证号码。
     * 可确保生日日期有效，并且生日为已发生的日期。
     */
    public boolean isValid() {
        if (valid == null) {
            boolean valid = this.idNumber != null && 18 == this.idNumber.length(); // 是否18位
            // 是否为数字
            for (int i = 0; valid && i < 17; i++) {
                char c = this.idNumber.charAt(i);
                // Only the first 17 must be digits because the last may be the check character
                // 'X'; a lowercase 'x' does not equal it and fails.
                valid = c >= '0' && c <= '9';
            }
            // 校验
            try {
                valid = valid && computeCheckCode(this.idNumber) == this.idNumber.charAt(17);
                // Runs even when the number is already invalid; any exception here, including one
                // from a null or short number, ends in false through the catch.
                Date date = getBirthDate();
                valid = valid && date != null && date.before(new Date());
                // 生日不能在1900年前。
                valid = valid && date.after(minBirthDate);
                // 生日部分必须与输入的一致
                String birthDateString = getBirthDateString();
                // The round trip catches dates the lenient default parser rolls over: "19900230"
                // parses to 2 March and formats as "19900302", which no longer matches.
                String dateString = createDateFormat().format(date);
                valid = valid && birthDateString.equals(dateString);
            } catch (Exception e) {
                valid = false;
            }
            this.valid = valid;
        }
        return this.valid;
    }

    /**
     * 获取生日，如果身份证非法则抛出异常。
     *
     */
    public Date getBirthDate() {
        if (this.birthDate == null) {
            try {
                this.birthDate = createDateFormat().parse(getBirthDateString());
            } catch (Exception e) {
                throw new RuntimeException("身份证的出生日期无效");
            }
        }
        return new Date(birthDate.getTime());
    }

    /**
     * @return 生日字符串
     */
    private String getBirthDateString() {
        return this.idNumber.substring(6, 14);
    }

    /**
     * @return 年月日格式化。
     */
    private SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyyMMdd");
    }

    /**
     * 返回指定身份证号码的校验码。前17位必须为有效数字，否则可能发生异常。
     */
    private static char computeCheckCode(CharSequence idNumber17) {
        int sum = 0;
        for (int i = 0; i < 17; i++)
            sum += (idNumber17.charAt(i) - '0') * weights[i];
        // sum % 11 always lies in 0..10, so it indexes the table directly; a remainder of 2 gives
        // 'X'.
        return checkCodes[sum % 11];
    }

    /**
     * 15位转18位身份证。
     *
     * @param idNumber 15位身份证号码
     * @return 18位身份证号码
     */
    private static String toEighteenDigits(String idNumber) {
        StringBuilder builder = new StringBuilder(18);
        builder.append(idNumber.substring(0, 6));
        builder.append("19");
        builder.append(idNumber.substring(6));
        // At this point the builder holds exactly the 17 characters the check code is computed
        // from.
        builder.append(computeCheckCode(builder));
        return builder.toString();
    }
}

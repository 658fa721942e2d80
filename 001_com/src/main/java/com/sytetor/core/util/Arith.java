package com.sytetor.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Exact decimal arithmetic and number formatting for amounts and rates.
 */
public class Arith {

    private Arith() {
    }

    /**
     * a + b without binary floating-point error (0.1 + 0.2 gives 0.3).
     */
    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * Rounds half up to two decimals: 1.005 gives 1.01.
     */
    public static double roundTo(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Cuts to two decimals without rounding: 9.519 gives 9.51.
     */
    public static double noRoundTo(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Two decimals with thousands separators: 1234567.8 gives "1,234,567.80".
     */
    public static String numberFormatTo3Split(double value) {
        return numberFormat(value, "###,##0.00");
    }

    /**
     * A numeric text with two decimals: "12.5" gives "12.50"; empty or non-numeric text gives "0.00".
     */
    public static String numberFormat(String value) {
        double number = 0;
        if (value != null && value.length() > 0) {
            try {
                number = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                number = 0;
            }
        }
        return numberFormat(number, "##0.00");
    }

    /**
     * The value in a DecimalFormat pattern ("," groups, "." decimals), rounding half up.
     */
    public static String numberFormat(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(Double.toString(value)));
    }
}

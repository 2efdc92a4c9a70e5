/*
 * Formats numbers for display. Each *StoS method parses a string, returns a placeholder when the
 * string is null or empty, and otherwise delegates to a DtoS formatter. Text that is not a number
 * makes Double.parseDouble throw NumberFormatException.
 */
package com.taotao.driver.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

//格式化工具类

public class FormatUtils {

    /**
     * A '0' after the point forces that decimal and a '#' drops it when zero, so 3 gives 3.00,
     * 3.0, 3 and 3 through formats 1 to 4. Rounding is half-even, so 3.456 gives 3.46, 3.46, 3.46
     * and 3.5.
     */
    public static final DecimalFormat DFORMAT1 = new DecimalFormat("0.00");
    public static final DecimalFormat DFORMAT2 = new DecimalFormat("0.0#");
    public static final DecimalFormat DFORMAT3 = new DecimalFormat("0.##");
    public static final DecimalFormat DFORMAT4 = new DecimalFormat("0.#");

    /**
     * Gives up to two decimals with trailing zeros dropped: 12.50 gives 12.5 and 12.0 gives 12.
     */
    public static String formatPriceDtoS(double price) {
        return DFORMAT3.format(price);
    }

    public static String formatPriceStrStoS(String price) {
        if (!TextUtils.isEmpty(price)) {
            return formatPriceDtoS(Double.valueOf(Double.parseDouble(price)));
        } else {
            return "--";
        }

    }
    /**
     * Gives at most one decimal: 1.26 gives 1.3.
     */
    public static String formatHourDtoS(double hour) {
        return DFORMAT4.format(hour);
    }

    public static String formatHourStoS(String hour) {
        if (!TextUtils.isEmpty(hour)) {
            return formatHourDtoS(Double.valueOf(Double.parseDouble(hour)));
        } else {
            return "-";
        }

    }
    public static String formatCloseRateDtoS(double hour) {
        return DFORMAT4.format(hour);
    }

    /**
     * Empty input gives "0" rather than a dash.
     */
    public static String formatCloseRateStoS(String hour) {
        if (!TextUtils.isEmpty(hour)) {
            return formatHourDtoS(Double.valueOf(Double.parseDouble(hour)));
        } else {
            return "0";
        }

    }

    public static String formatDistanceDtoS(double distance) {
        return DFORMAT4.format(distance);
    }

    /**
     * Input is in metres. Values above 1000 are divided by 1000 and labelled 公里, and the rest keep
     * 米: "1234" gives 1.2公里, while "1000" gives 1000米.
     */
    public static String formatDistanceStoS(String distance) {
        if (!TextUtils.isEmpty(distance)) {
            if(Double.parseDouble(distance)>1000){
                return formatDistanceDtoS(Double.valueOf(Double.parseDouble(distance)/1000))+"公里";
            }else{
                return formatDistanceDtoS(Double.valueOf(Double.parseDouble(distance)))+"米";
            }
        } else {
            return "--米";
        }

    }
}

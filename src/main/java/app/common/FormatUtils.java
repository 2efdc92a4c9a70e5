/*
 * Turns numbers, given as doubles or strings, into display text for prices, hours, rates and
 * distances, using shared DecimalFormat patterns. The string variants return a placeholder for
 * null or empty input. Otherwise they parse with Double.parseDouble, so non-numeric text throws
 * NumberFormatException to the caller.
 */
package app.common;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class FormatUtils {
    public static final DecimalFormat DFORMAT1 = new DecimalFormat("0.00");
    public static final DecimalFormat DFORMAT2 = new DecimalFormat("0.0#");
    /**
     * Up to two decimals with trailing zeros dropped: 3.10 gives "3.1" and 3.0 gives "3".
     */
    public static final DecimalFormat DFORMAT3 = new DecimalFormat("0.##");
    /**
     * At most one decimal: 1.26 gives "1.3".
     */
    public static final DecimalFormat DFORMAT4 = new DecimalFormat("0.#");

    public static String formatPriceStrStoS(String str){
        if (!TextUtils.isEmpty(str)){
            return formatPriceDtoS(Double.parseDouble(str));
        }else {
            return "--";
        }
    }

    public static String formatPriceDtoS(double d){
       return  DFORMAT3.format(d);
    }

    public static String formatHourDtoS(double d){
       return  DFORMAT4.format(d);
    }

    public static String formatHourStoS(String str){
        if (!TextUtils.isEmpty(str)){
            return formatHourDtoS(Double.parseDouble(str));
        }else {
            return "-";
        }
    }

    public static String formatCloseRateDtoS(double d){
        return DFORMAT4.format(d);
    }

    /**
     * Empty input yields "0" rather than a dash. Other input uses the same one-decimal format as
     * hours.
     */
    public static String formatCloseRateStoS(String str){
        if (!TextUtils.isEmpty(str)){
            return formatHourDtoS(Double.parseDouble(str));
        }else {
            return "0";
        }
    }

    /**
     * Input is in metres. Values above 1000 are divided by 1000 and get the kilometre suffix, e.g.
     * "1500" gives "1.5公里", while exactly "1000" stays "1000米". The string is parsed up to twice.
     */
    public static String formatDistanceStoS(String distance) {
        if (!TextUtils.isEmpty(distance)){
            if (Double.parseDouble(distance)>1000){

                return formatDistanceDtoS(Double.parseDouble(distance)/1000)+"公里";

            }else {

                return formatDistanceDtoS(Double.parseDouble(distance))+"米";
            }

        }else {
            return "--米";
        }
    }

    public static String formatDistanceDtoS(double d){
        return DFORMAT4.format(d);
    }
}

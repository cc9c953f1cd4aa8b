/*
 * Formats counts as short text: magnitudes of 10000 or more are divided by 10000, truncated
 * (FLOOR) to one decimal and suffixed with "w". The formatCount* entry points strip the sign,
 * return smaller magnitudes as plain digits, and pass larger ones with a minus flag to
 * formatIntegerWithUnit, formatLongWithUnit or formatOneDecimal. Those helpers divide with
 * BigDecimal and drop a ".0" except in formatOneDecimal. Other helpers add thousands separators,
 * or move to a "w" scale when the divided value exceeds 10000. Errors give fallback strings
 * instead of exceptions.
 */
package com.prinorex.fansjcc.image;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数据处理工具类：格式转换
 * 将数字换算为以“w”为单位的文本，如 1501000 转换为 “150.1w”
 */

public class NumberFormatter {

    /**
     * 将 Int 类型的数字换算为w，以w为单位
     */
    public static String formatCount(Integer count) {
        // A null count fails when unboxed in the comparison below, is caught, and ends as the text
        // "null".
        try {
            boolean bLgZero=false;
            if(count<0){
                bLgZero=true;
            }
            count=Math.abs(count);
            String strRet = "";
            if(count>=10000){
                // -123456 sets the flag, becomes 123456, divides to 12.3 (12.3456 floored) and
                // returns "-12.3w"; 150000 gives 15.0 and returns "15w".
                return formatIntegerWithUnit(count, 10000, "w", bLgZero);
            }
            else{
                strRet=(bLgZero?"-":"")+count;
            }
            return strRet;
        }catch (Exception e){
            e.printStackTrace();
        }
        return count+"";
    }


    /**
     * 将  Long 类型的数字换算为w，以w为单位
     */
    public static String formatCountLong(Long count) {
        try{
            boolean bLgZero=false;
            if(count<0){
                bLgZero=true;
            }
            count=Math.abs(count);
            String strRet = "";
            if(count>=10000){
                // Same handling as formatCount for long values: 101000 gives "10.1w", 9999 gives
                // "9999".
                return formatLongWithUnit(count, 10000, "w", bLgZero);
            }
            else{
                strRet=(bLgZero?"-":"")+count;
            }
            return strRet;
        }catch (Exception e){
            e.printStackTrace();
        }
        return count+"";
    }

    /**
     * 数字超过10000则保留小数位，如100000->10w，101000->10.1w，值使用向下取整
     */
    public static String formatCountString(String count) {
        try {
            // Text that is not a whole number, such as "1.5", makes Long.valueOf throw; the input
            // is then returned unchanged.
            return formatCountLong(Long.valueOf(count));
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 将  Long 类型的可空数字换算为w，保留一位小数，如150000->15.0w
     */
    public static String formatCountNullable(Long count) {
        try{
            if (count == null) {
                return "0";
            }
            boolean bLgZero=false;
            if(count<0){
                bLgZero=true;
            }
            count=Math.abs(count);
            String strRet = "";
            if(count>=10000){
                // formatOneDecimal keeps the ".0", so 150000 gives "15.0w" here but "15w" from
                // formatCountLong.
                return formatOneDecimal(count, 10000, "w",bLgZero);
            }
            else{
                strRet=(bLgZero?"-":"")+count;
            }
            return strRet;
        }catch (Exception e){
            e.printStackTrace();
        }
        return count+"";
    }

    /**
     * 格式化数字，添加千位分隔符
     */
    public static String formatGroupedNumber(String text) {
        // "1234567.891" splits into "1234567", formatted as "1,234,567", plus ".891". Text with
        // nothing after the dot, such as "12.", throws inside the try and is returned unchanged.
        // The grouping separator follows the default locale.
        try {
            String decimals = "";
            String integerPart = text;
            if (text.contains(".")) {
                String[] split1 = text.split("\\.");
                integerPart = split1[0];
                decimals = "." + split1[1];
            }
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            text = decimalFormat.format(Double.parseDouble(integerPart)) + decimals;
        } catch (Exception e) {
        }
        return text;
    }

    // ========== Int版本函数 ==========

    public static String formatRatio(Integer count, Integer divideRatio, String unit) {
        // Never adds a minus sign; a negative count keeps its own sign through BigDecimal.
        return formatIntegerWithUnit(count, divideRatio, unit, false);
    }

    public static String formatIntegerWithUnit(Integer count, Integer divideRatio, String unit, boolean lgZero) {
        try {
            if (count == null) {
                return "0";
            }

            // The divide below uses scale 1 with FLOOR, so 15500 / 10000 gives 1.5 and 9999 /
            // 10000 gives 0.9.
            BigDecimal countBD = new BigDecimal(count);
            BigDecimal ratioBD = new BigDecimal(divideRatio);

            // 除法保留1位小数
            BigDecimal result = countBD.divide(ratioBD, 1, RoundingMode.FLOOR);

            // 检查是否为整数（小数部分为0）
            if (result.setScale(0, RoundingMode.FLOOR).compareTo(result) == 0) {
                // 是整数，去除小数点直接显示
                return (!lgZero?"":"-") + result.longValue() + unit;
            } else {
                // 不是整数，正常显示
                // 使用stripTrailingZeros()去除可能存在的尾部零
                return (!lgZero?"":"-") + result.stripTrailingZeros().toPlainString() + unit;
            }
        } catch (Exception e) {
            // A null or zero divideRatio throws (unboxing or division by zero) and yields "".
            return "";
        }
    }

    // ========== Long版本函数 ==========

    public static String formatLongWithUnit(Long count, Integer divideRatio, String unit, boolean lgZero) {
        try {
            if (count == null) {
                return "0";
            }

            BigDecimal countBD = new BigDecimal(count);
            BigDecimal ratioBD = new BigDecimal(divideRatio);

            // 除法保留1位小数
            BigDecimal result = countBD.divide(ratioBD, 1, RoundingMode.FLOOR);

            // 检查是否为整数（小数部分为0）
            if (result.setScale(0, RoundingMode.FLOOR).compareTo(result) == 0) {
                // 是整数，去除小数点直接显示
                return (!lgZero ? "" : "-") + result.longValue() + unit;
            } else {
                // 不是整数，正常显示
                return (!lgZero ? "" : "-") + result.stripTrailingZeros().toPlainString() + unit;
            }
        } catch (Exception e) {
            // As in the Integer version, a null or zero divideRatio yields "".
            return "";
        }
    }


    /**
     * Switches to the "w" scale only when count / divisor is strictly above 10000. With divisor
     * 100, 250000000 gives 2500000, so the divisor becomes 1000000 and the result is "250w" +
     * unit. 1000000 gives exactly 10000, so it stays "10000" + unit.
     */
    public static String formatWithWanSuffix(Long count, Integer divisor, String unit, boolean addMinus) {
        try {
            if (count == null) return "0";

            // 判断是否需要加"万"
            String wanSuffix = "";
            // Long divided by Integer is integer division, so the fraction is dropped before the
            // comparison; a zero divisor throws here and yields "".
            if ((count / divisor) > 10000L) {  // 使用long比较
                wanSuffix = "w";
                divisor *= 10000;
            }

            BigDecimal countBig = new BigDecimal(count);  // 使用BigDecimal避免精度丢失
            BigDecimal divisorBig = new BigDecimal(divisor);

            BigDecimal result = countBig.divide(divisorBig, 1, RoundingMode.FLOOR);

            // 检查是否为整数
            BigDecimal floored = result.setScale(0, RoundingMode.FLOOR);
            if (floored.compareTo(result) == 0) {
                return (addMinus ? "-" : "") + result.longValue() + wanSuffix + unit;
            } else {
                return (addMinus ? "-" : "") + result.stripTrailingZeros().toPlainString() + wanSuffix + unit;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives the same result as formatWithWanSuffix for every input, with the BigDecimal division
     * written inline.
     */
    public static String formatWithWanSuffixAlt(Long count, Integer divisor, String unit, boolean addMinus) {
        try {
            if (count == null) return "0";

            String wanSuffix = "";
            if ((count / divisor) > 10000L) {
                wanSuffix = "w";
                divisor *= 10000;
            }

            BigDecimal result = new BigDecimal(count).divide(
                    new BigDecimal(divisor), 1, RoundingMode.FLOOR);

            // 检查是否为整数
            if (result.setScale(0, RoundingMode.FLOOR).compareTo(result) == 0) {
                return (addMinus ? "-" : "") + result.longValue() + wanSuffix + unit;
            } else {
                return (addMinus ? "-" : "") + result.stripTrailingZeros().toPlainString() + wanSuffix + unit;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always keeps one truncated decimal: 150000 / 10000 gives "15.0" + unit and 123456 gives
     * "12.3" + unit; null gives "0.0".
     */
    public static String formatOneDecimal(Long count, Integer divisor, String unit, boolean addMinus) {
        try {
            if (count == null) return "0.0";

            BigDecimal result = new BigDecimal(count).divide(
                    new BigDecimal(divisor), 1, RoundingMode.FLOOR);

            return (addMinus ? "-" : "") + result.setScale(1, RoundingMode.FLOOR).toPlainString() + unit;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Keeps one truncated decimal when it is non-zero and drops it otherwise: 15500 / 1000 gives
     * "15.5" + unit and 15000 / 1000 gives "15" + unit.
     */
    public static String formatLongWithoutDecimal(Long count, Integer divisor, String unit, boolean addMinus) {
        try {
            if (count == null) return "0";

            BigDecimal result = new BigDecimal(count).divide(
                    new BigDecimal(divisor), 1, RoundingMode.FLOOR);

            // 检查是否为整数（小数部分为0）
            if (result.setScale(0, RoundingMode.FLOOR).compareTo(result) == 0) {
                // 是整数，去除小数点直接显示
                return (addMinus ? "-" : "") + result.longValue() + unit;
            } else {
                // 不是整数，正常显示
                return (addMinus ? "-" : "") + result.stripTrailingZeros().toPlainString() + unit;
            }
        } catch (Exception e) {
            return "";
        }
    }
}

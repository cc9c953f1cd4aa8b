package com.prinorex.fansjcc.vip;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 价格格式化工具
 * <p>
 * 计算 a / b 并转为字符串，
 * 规则：
 * - 结果为整数：直接输出；
 * - abs≥0.01：保留 2 位小数，去尾零；
 * - abs<0.01：保留 2 位有效数字，去尾零。
 */
public class PriceFormatter {

    /**
     * Throws when b is zero. Examples: 1990/100 gives "19.9", 2000/100 gives "20", and 1/300 gives
     * "0.0033".
     */
    public static String divideToString(double a, double b) {
        if (b == 0) {
            throw new ArithmeticException("除数不能为零");
        }

        // 1. 构建高精度数值
        BigDecimal x = new BigDecimal(String.valueOf(a));
        BigDecimal y = new BigDecimal(String.valueOf(b));

        // 2. 执行除法（保留 20 位有效数字，先进行适度精度保存）
        BigDecimal result = x.divide(y, new MathContext(20, RoundingMode.HALF_UP));

        // 3. 首先去掉所有尾部冗余的 0（如 12.00 -> 12）
        BigDecimal stripped = result.stripTrailingZeros();

        // 4. 针对纯整数特征进行彻底的快速返回
        if (stripped.scale() <= 0) {
            return stripped.toPlainString();
        }

        // 5. 设定阈值
        BigDecimal threshold = new BigDecimal("0.01");
        // The threshold is checked on the unrounded quotient.
        boolean isSmallAbsolute = result.abs().compareTo(threshold) < 0;

        BigDecimal finalVal;
        if (isSmallAbsolute) {
            // --- 小于 0.01：保留 2 位有效数字 ---
            // 使用 MathContext 的精度来表示有效位数
            finalVal = result.round(new MathContext(2, RoundingMode.HALF_UP));
        } else {
            // --- 大于等于 0.01：保留 2 位小数 ---
            // 使用 setScale 表示小数位数
            finalVal = result.setScale(2, RoundingMode.HALF_UP);
        }

        // 6. 最终输出，再次确保去掉尾部的 0 以及防止科学计数法
        return finalVal.stripTrailingZeros().toPlainString();
    }
}

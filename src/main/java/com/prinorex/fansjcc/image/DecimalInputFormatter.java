/*
 * Restricts an EditText to a non-negative decimal amount, with limits on integer digits, decimal
 * digits, maximum value and length. format computes the text an edit would produce and rejects it
 * through keepData when it fails the amount pattern. Otherwise it hands the text to applyFormat,
 * which normalises leading zeros and dots, clamps to maxValue, reformats, writes the text into the
 * view and places the cursor. The formatting flag is shared across these calls because setText
 * inside applyFormat triggers format again.
 */
package com.prinorex.fansjcc.image;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.dataeye.design.widget.input.formatter.BaseInputFormatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小数输入格式化工具类
 */
public class DecimalInputFormatter extends BaseInputFormatter {
    public final String EMPTY = "";
    public int maxDecimalDigits;
    public String maxValue;
    public boolean padDecimals;
    public boolean formatting = false;
    public int maxIntegerDigits = 19;

    public DecimalInputFormatter(EditText editText, String maxValue, int maxDecimalDigits, boolean padDecimals, int maxIntegerDigits) {
        super(editText);
        this.maxDecimalDigits = Math.max(maxDecimalDigits, EMPTY.length());
        this.maxValue = maxValue;
        this.padDecimals = padDecimals;
        this.maxIntegerDigits = maxIntegerDigits;
    }

    /**
     * Accepts digits with an optional dot followed by at most maxDecimalDigits digits. With 2,
     * "12", "12." and "12.5" pass, while ".5", "-1", null and empty fail. The pattern is compiled
     * on every call from the current maxDecimalDigits.
     */
    public final boolean isValidDecimal(String amount) {
        if (TextUtils.isEmpty(amount)) return false;

        String regex = "^\\d+(\\.(\\d{0," + maxDecimalDigits + "})?)?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(amount);

        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Used on maxValue to get the comparable limit: a trailing dot is removed, extra decimals are
     * cut without rounding, and with padDecimals the decimals are filled with zeros.
     */
    public final String normalizeDecimals(String inputStr) {
        // 去掉小数点
        StringBuilder result = new StringBuilder(inputStr);
        boolean endWithDot = inputStr.endsWith(".");
        if (endWithDot) {
            result = new StringBuilder(result.toString().replace(".", ""));
        }

        // 处理小数点:保留指定长度的小数
        int index = result.indexOf(".");
        // 包含小数点
        if (index != -1) {
            // 处理精度
            int length = result.length() - 1 - index;
            // Truncates rather than rounds: with 2 digits, "1.239" keeps substring(0, 1 + 2 + 1)
            // and becomes "1.23".
            if (length > maxDecimalDigits) {
                // 截取小数点
                result = new StringBuilder(result.substring(0, index + maxDecimalDigits + 1));
            }
        }

        // 是否补全最后缺少的0
        if (padDecimals) {
            boolean isContains = result.toString().contains(".");
            if (isContains) {
                index = result.indexOf(".");
                if (index != -1) {
                    int length = result.length() - 1 - index;
                    if (length < maxDecimalDigits) {
                        // With 2 digits, "1.2" gets one zero appended and becomes "1.20".
                        while (length < maxDecimalDigits) {
                            result.append("0");
                            length++;
                        }
                    }
                }
            } else {
                // 不是小数，自动补全 .00
                result.append(".00");
            }
        }

        return result.toString();
    }

    public String applyFormat(EditText view, String inputText, String oldText, int start, int end, String inPutString, int cursorAt) {
        String endDot = EMPTY;
        boolean isProcessChange = false;
        boolean isChange = false;
        int currentPosition = -1;

        // 去掉整数部分前面多余的0
        String tempStr = inPutString;
        // Strips leading zeros but keeps a lone zero: "007" becomes "7" and "000" becomes "0".
        // "0.5" becomes ".5" and is restored to "0.5" by the next step, which leaves isChange
        // false.
        inPutString = inPutString.replaceAll("^0+(?!$)", EMPTY);

        // 自动添加前缀
        if (inPutString.startsWith(".")) {
            inPutString = "0" + inPutString;
        }
        // isChange records whether normalisation rewrote the text, and a rewritten text sends the
        // cursor to the end instead of after the inserted characters.
        isChange = !inPutString.equals(tempStr);

        //去掉结尾的点
        if (inPutString.endsWith(".")) {
            // The trailing dot is held in endDot so the remaining digits parse and format as a
            // number. "12." is formatted as "12", and the dot is appended again afterwards.
            inPutString = inPutString.substring(0, inPutString.length() - 1);
            endDot = ".";
        }

        // 限制最大金额
        double newInputValue = Double.parseDouble(inPutString);
        // The limit applies only when maxValue passes isValidDecimal; otherwise any amount is
        // allowed. With maxValue "100", typing "150" replaces the text with the normalised limit,
        // and a kept dot is dropped if that limit already has decimals.
        if (isValidDecimal(maxValue)) {
            boolean exceedsMax = newInputValue > Double.parseDouble(normalizeDecimals(maxValue));
            if (exceedsMax) {
                isProcessChange = true;
                inPutString = normalizeDecimals(maxValue);
                if (inPutString.contains(".")) {
                    endDot = EMPTY;
                }
            }
        }

        // 获取默认位置
        if (cursorAt >= 0) {
            currentPosition = cursorAt;
        }

        // 构建格式化模板
        StringBuilder sb = new StringBuilder();
        // The pattern has no grouping separator, so no commas appear. One '#' is added per kept
        // decimal digit, giving "###.##" for "1.50".
        sb.append("###");
        int index = inPutString.indexOf(".");
        int decimalLength = 0;
        if (index != -1) {
            // 获取有效的小数点长度
            decimalLength = inPutString.length() - 1 - index;
            // 限制输入的小数点长度
            decimalLength = Math.min(decimalLength, maxDecimalDigits);
            for (int i = 0; i < decimalLength; i++) {
                if (0 == i) {
                    sb.append(".");
                }
                sb.append("#");
            }
        }

        // Locale.US fixes the decimal separator to a dot whatever the device locale. Formatting a
        // BigDecimal rather than the parsed double keeps the typed digits exact.
        DecimalFormat decimalFormat = new DecimalFormat(sb.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        // Without this minimum, typed trailing zeros would vanish: "1.50" would become "1.5".
        decimalFormat.setMinimumFractionDigits(decimalLength);

        // 格式化并补回结尾的点
        String result = decimalFormat.format(new BigDecimal(inPutString)) + endDot;
        // 限制输入的最大长度
        if (result.length() > lengthFilter.getMax()) {
            result = result.substring(0, lengthFilter.getMax());
        }
        // 设置输入的文本
        view.setText(result);

        // After a backspace the cursor returns to the deleted position. For unchanged text it goes
        // just past the inserted characters, so typing "5" at position 2 of "12" puts it at 3.
        // After any rewrite or clamping it goes to the end.
        if (currentPosition >= 0) {
            view.setSelection(Math.min(view.getText().length(), currentPosition)); // 删除时光标定位到删除位置
        } else if (!isChange && !isProcessChange) {
            int finaStart = Math.min(view.getText().length(), Math.max(0, start + inputText.length())); // 光标定位到插入内容之后
            view.setSelection(finaStart);
        } else {
            view.setSelection(view.getText().length());
        }
        return result;
    }

    /**
     * Returns null while a format is already running or when an empty result is let through with
     * noKeepData. Returns EMPTY after clearing or rejecting, and otherwise the text written by
     * applyFormat. Each return after formatting is set resets it to false.
     */
    @Override
    public CharSequence format(CharSequence source, int start, int end, Spanned dest, int dstart, int dend, boolean noKeepData) {
        // 防止 setText 触发的重入
        if (formatting) {
            return null;
        }
        formatting = true;

        // 原来输入框的数据
        String oldStr = dest.toString();
        // 这里取得变化部分字符串
        String change = source.subSequence(start, end).toString();
        String modifyDest;
        boolean isDeleted = isDelete(source, start, end);
        int cursorAt = -1;
        // A deletion whose replaced range is empty is treated as a backspace removing the
        // character before dstart: "123" with dstart = dend = 2 gives cursorAt 1 and "13". Other
        // edits splice the change into the old text, so inserting "5" at 1 in "12" gives "152".
        if (isDeleted && "".contentEquals(dest.subSequence(dstart, dend))) {
            // 退格删除时，按 dstart-1 计算删除位置 cursorAt
            cursorAt = dstart - 1;
            modifyDest = dest.subSequence(0, cursorAt) + dest.subSequence(dend, dest.length()).toString();
        } else {
            // 模拟得到改变后的整个字符串
            modifyDest = oldStr.substring(0, dstart) + change + oldStr.substring(dend);
        }

        change = change.replace(EMPTY, EMPTY);
        modifyDest = modifyDest.replaceAll(EMPTY, EMPTY);

        EditText view = mView.get();
        // 处理所有为空的情况
        if (TextUtils.isEmpty(modifyDest)) {
            // An empty result is either returned as null when noKeepData is set, or written to the
            // view as an empty field with the cursor at 0.
            if (noKeepData) {
                formatting = false;
                return null;
            } else {
                view.setText(EMPTY);
                view.setSelection(0);
                formatting = false;
                return EMPTY;
            }
        }

        // A non-positive limit is replaced by 19 in the field itself, so the fallback persists for
        // later edits.
        if (maxIntegerDigits <= 0) {
            maxIntegerDigits = 19;
        }
        // 检查是否符合金额格式
        String regex = "^\\d{0," + maxIntegerDigits + "}(\\.(\\d{0," + maxDecimalDigits + "})?)?$";
        // The integer part may be empty and the dot may end the text, so ".5" and "12." pass here
        // and are completed in applyFormat. With limits 19 and 2, "12.345" fails and keepData
        // restores the view.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(modifyDest);
        if (!matcher.matches()) {
            // 不符合格式则自动恢复原来内容
            keepData(view);
            formatting = false;
            return EMPTY;
        }

        // applyFormat has already written the view's text, and the same text is returned here.
        String result = applyFormat(view, change, oldStr, dstart, dend, modifyDest, cursorAt);
        formatting = false;
        return result;
    }
}

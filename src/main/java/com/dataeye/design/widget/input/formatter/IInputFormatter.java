package com.dataeye.design.widget.input.formatter;

import android.text.Spanned;

/**
 * Contract for editing an input field by hand. In BaseInputFormatter, delete and input both route
 * through format with dry false.
 */
public interface IInputFormatter {

    /**
     * 删除光标前的一个字符
     */
    void delete();

    /**
     * 格式化输入
     *
     * @param source the source CharSequence
     * @param start  开始位置
     * @param end    结束位置
     * @param dest   原来的内容
     * @param dstart insert开始位置
     * @param dend   insert结束位置
     * @param dry    为 true 时只返回过滤结果，不更新输入框的内容和光标。
     * @return 格式化后的内容
     */
    CharSequence format(CharSequence source, int start, int end, Spanned dest, int dstart, int dend, boolean dry);

    /**
     * 输入
     *
     * @param value 输入的值
     */
    void input(String value);

    /**
     * 设置最大的输入长度
     *
     * @param maxLength 最大长度
     */
    void setMaxLength(int maxLength);

}

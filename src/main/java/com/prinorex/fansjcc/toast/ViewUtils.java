/*
 * Small view helpers. Three of them map a nullable Boolean to a visibility and treat null as
 * hidden, and one sets text, using an empty string when the text is null.
 * setEllipsizedWithSuffixLink waits for the TextView's first layout pass to learn its width, then
 * cuts the text to fit a line budget and appends a coloured, clickable suffix.
 */
package com.prinorex.fansjcc.toast;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View 通用操作：
 * <ul>
 *   <li>{@link #setGoneWhen(View, Boolean)} / {@link #setVisibleWhen(View, Boolean)}：单纯控制 visibility，避免到处写 if。</li>
 *   <li>{@link #setTextOrEmpty(TextView, String)}：保证展示文本非 null。</li>
 *   <li>{@link #setEllipsizedWithSuffixLink(Context, TextView, int, String, String, int, boolean, View.OnClickListener)}：
 *   文本自动省略并追加“查看更多”等可点击尾缀。</li>
 * </ul>
 */
public class ViewUtils {
    /**
     * null and true both give GONE; only false shows the view.
     */
    public static void setGoneWhen(View view, Boolean gone) {
        if (view == null) return;

        if (gone == null) {
            view.setVisibility(View.GONE);   // null 时按隐藏处理
        } else if (gone) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same mapping as setGoneWhen but hides with INVISIBLE, which keeps the view's space
     * in the layout.
     */
    public static void setInvisibleWhen(View view, Boolean gone) {
        if (view == null) return;

        if (gone == null) {
            view.setVisibility(View.INVISIBLE);   // null 时按隐藏处理
        } else if (gone) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view must be non-null. Null and empty text both end up as "".
     */
    public static void setTextOrEmpty(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText("");
        } else {
            view.setText(text);
        }
    }

    /**
     * The reverse of setGoneWhen for non-null values; null still hides the view with GONE.
     */
    public static void setVisibleWhen(View view, Boolean visible) {
        if (view == null) return;

        if (visible == null) {
            view.setVisibility(View.GONE);   // null 时按隐藏处理
        } else if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * @param needFoldThreshold 允许显示的行数，超出时折叠
     */
    public static void setEllipsizedWithSuffixLink(Context context, TextView tv, int needFoldThreshold, String text, String suffix, int color, boolean expanded, View.OnClickListener onClick) {
        // Null or empty text returns before any listener is added, leaving the TextView's current
        // text unchanged.
        if (TextUtils.isEmpty(text)) return;
        // The width is read inside a global layout callback because it is 0 until the view has
        // been measured and laid out.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (expanded) {
                    // 处于展开状态，直接显示全文
                    tv.setText(text);
                } else {
                    int paddingLeft = tv.getPaddingLeft();
                    int paddingRight = tv.getPaddingRight();
                    TextPaint paint = tv.getPaint(); // 获取TextView的画笔，里面有字体大小详细数据
                    float moreActionWidth = paint.measureText(suffix);  // 尾缀文本宽度
                    float tvWidth = tv.getWidth() - paddingLeft - paddingRight;
                    // The budget is the inner width times the line count, minus the suffix width
                    // and one text size of slack. For example, a width of 600 with 20 px of
                    // padding on each side gives 560, and 2 lines give 1120. A suffix measuring 80
                    // and a text size of 40 then leave 1000.
                    float needWidth = tvWidth * needFoldThreshold - moreActionWidth - tv.getTextSize(); // 正文可用宽度，预留尾缀和一个字的位置
                    // ellipsize ends a cut string with an ellipsis, so a shorter result means the
                    // text did not fit the budget.
                    CharSequence ellipsizeText = TextUtils.ellipsize(text, paint, needWidth, TextUtils.TruncateAt.END); // 按可用宽度省略
                    if (ellipsizeText.length() < text.length()) { // 文本被截断，需要追加尾缀
                        // The concatenation yields a plain String, so the suffix fills the last
                        // suffix.length() characters, which are the range both spans cover.
                        CharSequence sb = ellipsizeText + suffix;
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(sb);
                        // color is a colour resource ID, resolved through the context's resources.
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), sb.length() - suffix.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                if (onClick != null) onClick.onClick(view);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(context.getResources().getColor(color));
                                ds.setUnderlineText(false); // 不显示下划线
                            }
                        };
                        spannableString.setSpan(clickableSpan, sb.length() - suffix.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod, touches on the TextView never reach the
                        // ClickableSpan.
                        tv.setMovementMethod(LinkMovementMethod.getInstance()); // 使 ClickableSpan 可点击
                        tv.setText(spannableString);
                    } else {
                        tv.setText(text);
                    }
                }
                // Removing the listener after the first pass makes the cut run only once. Later
                // layouts, including the one that setText triggers, do not cut the text again.
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}

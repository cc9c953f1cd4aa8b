/*
 * Shows long text in a TextView cut to two lines with a clickable "展开" link, and swaps in the full
 * text with a "收起" link. setCollapsibleText stores fullText and defers the check with post until
 * the view has a layout. If the text needs more than two lines, collapseView measures the second
 * line so the clipped text, "..." and the link fit. The links alternate between expandView and
 * collapseView, and both rebuild their spans from fullText.
 */
package com.prinorex.fansjcc.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.prinorex.fansjcc.R;

public class ExpandableTextView2 {

    private final TextView textView;
    private String fullText;
    private final Context context;
    private int collapseTextId;
    private int expandTextId;
    private int colorId;
    private boolean isExpanded;

    public ExpandableTextView2(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.isExpanded = false;
        // Looked up through the system Resources with this app's package name; the spans below use
        // R.color directly instead.
        this.expandTextId = Resources.getSystem().getIdentifier("common_expand", "string", context.getPackageName());
        this.collapseTextId = Resources.getSystem().getIdentifier("common_collapse", "string", context.getPackageName());
        this.colorId = Resources.getSystem().getIdentifier("color_FC573F", "color", context.getPackageName());
    }

    public void setCollapsibleText(String fullText) {
        // Null or empty input leaves the view's current text and state unchanged.
        if (fullText == null || fullText.isEmpty()) return;
        this.fullText = fullText;
        textView.setMaxLines(2);
        textView.setText(fullText);

        // 监听测量完成
        textView.post(new Runnable() {
            @Override
            public void run() {
                // Runs only once the view has been laid out; with no layout the text simply stays
                // limited to two lines.
                if (textView.getLayout() == null) return;

                if (textView.getLineCount() > 2) {
                    collapseView();
                } else {
                    // 文本未超过2行，不需要可展开
                    textView.setText(ExpandableTextView2.this.fullText);
                    // Short text gets no link and counts as expanded.
                    isExpanded = true;
                }
            }
        });
    }

    private void collapseView() {
        if (textView.getLayout() == null) return;

        // 获取画笔
        Paint paint = textView.getPaint();
        String ellipsis = "...";  // 显示的省略号
        // Width reserved at the end of line two for "..." plus the link text.
        float ellipsisWidth = paint.measureText(ellipsis + "展开" );  // 省略号加“展开”的宽度

        // 调整字符长度的方式，使用字符宽度
        float availableWidth = textView.getLayout().getWidth() - ellipsisWidth;

        float width = 0;
        // Line index 1 is the second line; the first line is always kept whole.
        int lineStart = textView.getLayout().getLineStart(1); // 获取第二行的开始位置
        int lineEnd = textView.getLayout().getLineEnd(1); // 获取第二行的结束位置
        int start = lineStart; // 截断位置

        // 逐字符累加宽度
        for (int i = lineStart; i < lineEnd; i++) {
            // start ends just after the last character that fits; e.g. 260 px available and 20 px
            // characters keep 13 characters of line two.
            width += paint.measureText(fullText, i, i + 1);
            if (width > availableWidth) {
                break; // 超过了可用宽度，停止计算
            }
            start = i + 1; // 更新位置
        }

        String clippedText = fullText.substring(0, start);

        // 构建 SpannableString 以添加点击事件
        String collapsedText = clippedText+ ellipsis ;

        SpannableString spannable = new SpannableString(collapsedText+"展开");
        // 设置“展开”部分的点击事件
        int clickStart = clippedText.length()+3;
        int clickEnd = spannable.length();

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expandView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_FC573F)); // 设置颜色
                ds.setUnderlineText(false);  // 不显示下划线
            }
        }, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(spannable);

        // Without LinkMovementMethod the ClickableSpan would get no clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        isExpanded = false;
    }

    private void expandView() {
        // Lifts the two-line limit so the whole text plus the link can show.
        textView.setMaxLines(Integer.MAX_VALUE);
        SpannableString spannable = new SpannableString(fullText + " 收起");
        // The span starts at the space before "收起", so the space is clickable too.
        int clickStart = fullText.length();
        int clickEnd = spannable.length();

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The two-line limit is restored first, then collapseView re-clips using the
                // view's current layout.
                textView.setMaxLines(2);
                collapseView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_FC573F)); // 设置颜色
                ds.setUnderlineText(false);  // 不显示下划线
            }
        }, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        isExpanded = true;
    }


}

/*
 * Picks the largest pixel text size at which a TextView's content, wrapped to the view's inner
 * width, fits its inner height, and redoes that choice whenever the view is resized.
 * setWrappedText joins the lines, shows the result and keeps it in a view tag. refit and the
 * layout listener read that tag back and post the work to the view's queue. fitTextSize then
 * binary-searches sizes by measuring throw-away StaticLayouts built with a copy of the view's
 * paint.
 */
package com.prinorex.fansjcc.font;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;

import java.util.List;

/**
 * 说明：
 * 用当前 {@link TextView} 的画笔自建 {@link StaticLayout} 按字号二分，
 * 只根据<strong>折行后总高度</strong>是否装进内容区选字号。
 * 测字号时不设 TruncateAt；最终展示沿用 TextView 的 ellipsize 等属性。
 */
public final class ListTextFitter {

    /**
     * Search bounds in sp; fitTextSize multiplies them by scaledDensity to get pixels.
     */
    private static final float MIN_SIZE_SP = 8f;
    private static final float MAX_SIZE_SP = 72f;
    /**
     * Caps the top of the search at 95% of the content height, so the largest size tried stays
     * below the full box height.
     */
    private static final float HEIGHT_FILL = 0.95f;

    /**
     * 把 {@code lines} 拼接后写入，并按可用区域测字号。
     */
    public static void setWrappedText(@NonNull TextView textView, @Nullable List<String> lines) {
        String content = PageFooterConverter.joinNicknames(lines);
        textView.setText(content);
        // The tag is what every later refit reads; refit returns early when it is missing or
        // empty.
        textView.setTag(R.id.tag_list_text, content);
        addLayoutListener(textView);
        refit(textView);
    }

    public static void addLayoutListener(@NonNull TextView textView) {
        // The listener itself is stored in the tag, so calling setWrappedText again does not stack
        // extra listeners on the view.
        if (textView.getTag(R.id.tag_list_layout_listener) != null) {
            return;
        }
        View.OnLayoutChangeListener listener = (v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        textView.addOnLayoutChangeListener(listener);
        textView.setTag(R.id.tag_list_layout_listener, listener);
    }

    public static void onLayoutChanged(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in width or height refits. A move that keeps the size, such as left 0→10
        // with right 100→110, is ignored. This also keeps setTextSize from looping when its
        // relayout leaves the bounds unchanged.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            refit((TextView) view);
        }
    }

    /**
     * Both branches post, so measuring runs after pending layout work. For a view that is unsized
     * now, the size is checked again when the posted task runs.
     */
    public static void refit(@NonNull TextView textView) {
        Object tag = textView.getTag(R.id.tag_list_text);
        if (!(tag instanceof CharSequence) || TextUtils.isEmpty((CharSequence) tag)) {
            return;
        }
        String content = tag.toString();
        if (textView.getWidth() > 0 && textView.getHeight() > 0) {
            textView.post(() -> fitTextSizeNow(textView, content));
        } else {
            textView.post(() -> fitIfSized(textView, content));
        }
    }

    /**
     * Does nothing if the view still has no width or height when the posted task runs; the layout
     * listener starts the next fit once a size appears.
     */
    public static void fitIfSized(TextView textView, String content) {
        if (textView.getWidth() > 0 && textView.getHeight() > 0) {
            fitTextSize(textView, content);
        }
    }

    public static void fitTextSizeNow(TextView textView, String content) {
        fitTextSize(textView, content);
    }

    /**
     * 内部用 {@link StaticLayout} 按 {@link TextView} 自身宽度折行，按高度二分字号。
     */
    public static void fitTextSize(@NonNull TextView textView, @NonNull String content) {
        // Measures against the content box, which is the view size minus padding, the same box the
        // TextView lays text into.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        int height = textView.getHeight() - textView.getPaddingTop() - textView.getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }

        float density = textView.getResources().getDisplayMetrics().scaledDensity;
        float minSize = MIN_SIZE_SP * density;
        // Example: scaledDensity 3 and content height 200 px give minSize 24 and maxSize min(216,
        // 190) = 190. If 95% of the height is below minSize, maxSize is raised to minSize and the
        // loop below does not run, leaving minSize.
        float maxSize = Math.min(MAX_SIZE_SP * density, height * HEIGHT_FILL);
        if (maxSize < minSize) {
            maxSize = minSize;
        }

        float low = minSize;
        float high = maxSize;
        // low is always a size that fit, or the untested minimum; high is a failing size or the
        // ceiling. The loop stops once they are within half a pixel. Because the result is low,
        // the minimum is used even when nothing fits.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            if (fitsHeight(textView, content, mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // COMPLEX_UNIT_PX because low is already in pixels; passing it as sp would scale it by
        // density a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    @NonNull
    public static StaticLayout buildStaticLayout(@NonNull TextView textView, @NonNull String content,
            @NonNull TextPaint paint, int width) {
        // Copies the view's line spacing, font padding and break strategy so the measured height
        // follows what the TextView will lay out. No ellipsize or max lines is set, so the height
        // covers every wrapped line.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                content, 0, content.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setHyphenationFrequency(textView.getHyphenationFrequency());
        }
        return builder.build();
    }

    public static boolean fitsHeight(@NonNull TextView textView, @NonNull String content,
            float sizePx, int width, int height) {
        // The trial size goes on a copy of the paint, so the search never changes the view's own
        // paint.
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setTextSize(sizePx);
        StaticLayout layout = buildStaticLayout(textView, content, paint, width);
        // Only height is compared; width is already enforced by wrapping at the given width.
        return layout.getHeight() <= height;
    }
}

/*
 * Draws its own track for a SeekBar while keeping the platform thumb and touch handling. The
 * constructor sets the track heights and corner radius from display density, reads optional colors
 * from XML and blanks the stock progress drawable. It also sets the horizontal padding to half the
 * thumb width. On each draw the padding is checked again, then drawTracks draws a background bar
 * and a progress bar whose right end grows from 4 dp to 10 dp. Both bars are built by
 * drawRoundedBar into one reused Path, and the superclass then draws the thumb on top.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.prinorex.fansjcc.R;

/**
 * 画笔粗细滑动条：拖拽由系统 SeekBar 实现，本类负责自定义绘制的轨道。
 *
 * <p>绘制特点：背景轨道铺满有效宽度，进度轨道右端高度随进度由细逐渐变粗，最大值时与背景轨道等高。</p>
 */
public class HeartNotePaintSeekBar extends AppCompatSeekBar {

    // 背景灰色轨道画笔（始终铺满 View 的有效宽度）。
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 当前进度颜色画笔（轨道粗细随进度变化，最终达到背景轨道的高度）。
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is shared by both bars and every frame, and drawRoundedBar resets it before each
     * use.
     */
    public final Path path = new Path();
    /**
     * Starting at -1 means the first positive thumb half-width always applies padding.
     */
    public int lastThumbPadding = -1;
    // 进度轨道起始高度（progress=0 时的轨道粗细）。
    public final float minTrackHeight;
    // 进度轨道最大高度（progress=max 时的轨道粗细，等于背景轨道高度）。
    public final float maxTrackHeight;
    /**
     * drawRoundedBar caps this at half the thinner end of a bar.
     */
    public final float cornerRadius;

    /**
     * 构造函数。
     *
     * @param context 上下文对象。
     */
    public HeartNotePaintSeekBar(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造函数。
     *
     * @param context 上下文对象。
     * @param attrs XML 属性集，用于读取背景轨道颜色和进度轨道颜色。
     */
    public HeartNotePaintSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With density 2 the values come to 8 px minimum height, 20 px maximum height and a 4 px
        // radius.
        float density = getResources().getDisplayMetrics().density;
        // 进度轨道起始高度固定 4dp，作为 progress=0 时的细轨道高度。
        minTrackHeight = 4f * density;
        // 进度轨道最大高度固定 10dp，与背景轨道等高，仅颜色不同。
        maxTrackHeight = 10f * density;
        // 圆角固定 2dp。
        cornerRadius = 2f * density;

        int backgroundColor = Color.parseColor("#F7F7F7");
        int progressColor = Color.parseColor("#FC573F");
        // The one-argument constructor passes null, so it keeps the default colors.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartNotePaintSeekBar);
            backgroundColor = typedArray.getColor(R.styleable.HeartNotePaintSeekBar_trackBackgroundColor, backgroundColor);
            progressColor = typedArray.getColor(R.styleable.HeartNotePaintSeekBar_trackProgressColor, progressColor);
            typedArray.recycle();
        }
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);

        // 系统默认轨道透明，自绘轨道覆盖。
        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Turns off the gap the platform can cut into the track around the thumb.
        setSplitTrack(false);
        // If the thumb has no positive width yet, padding is left unchanged and onDraw tries
        // again.
        updatePaddingForThumb();
    }

    /**
     * 当 thumb 宽度更新时重算 padding，避免进度满时圆点贴到边缘。
     */
    public final void updatePaddingForThumb() {
        int thumbHalf = Math.round(getThumbHalfWidth());
        // Only a positive, changed half-width calls setPadding, which requests a new layout; the
        // cache keeps onDraw from doing this on every frame. Any left or right padding from XML is
        // replaced.
        if (thumbHalf > 0 && lastThumbPadding != thumbHalf) {
            lastThumbPadding = thumbHalf;
            setPadding(thumbHalf, getPaddingTop(), thumbHalf, getPaddingBottom());
        }
    }

    /**
     * 绘制背景轨道（铺满）与进度轨道（按比例缩放、高度随进度从细到粗渐进）。
     *
     * <p>几何计算：整条选区宽度 {@code w} 沿用两侧 padding 的有效宽度，保证进度比例与 thumb 中心位置一致；
     * 背景轨道始终完整铺在 {@code [left, right]} 范围；进度轨道宽度 {@code = w * fraction}，右端高度
     * {@code = lerp(minTrackHeight, maxTrackHeight, fraction)}，垂直居中绘制。</p>
     */
    public final void drawTracks(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float left = (float) getPaddingLeft();
        float right = getWidth() - (float) getPaddingRight();
        // Stops when there is no room between the paddings, for example before layout when the
        // width is 0.
        if (right <= left) {
            return;
        }
        drawRoundedBar(canvas, backgroundPaint, left, right, centerY, maxTrackHeight);
        int max = getMax();
        // Nothing is drawn at zero progress, and a max of 0 or less returns before the division
        // below.
        if (max <= 0 || getProgress() <= 0) {
            return;
        }
        // Example: max 100, progress 46 gives fraction 0.46, a right-end height of 4 + 6 × 0.46 =
        // 6.76 dp and a width of 46 % of the track.
        float fraction = Math.min(1f, Math.max(0f, getProgress() * 1f / max));
        float progressHeight = minTrackHeight + (maxTrackHeight - minTrackHeight) * fraction;
        drawRoundedBar(canvas, progressPaint, left, left + (right - left) * fraction, centerY, progressHeight);
    }

    /**
     * 绘制四角圆角的梯形轨道：左端高度为 {@code minTrackHeight}，右端高度由 {@code height} 指定。
     *
     * @param canvas 画布。
     * @param paint  画笔（填充模式）。
     * @param left   起始 X。
     * @param right  结束 X。
     * @param centerY 垂直中心 Y。
     * @param height 右端轨道高度（像素）。
     */
    public final void drawRoundedBar(Canvas canvas, Paint paint, float left, float right, float centerY, float height) {
        if (right <= left) {
            return;
        }
        // Example with density 2: min(4, min(8, 20) / 2) = 4 px, so the corners never exceed half
        // of the thinner end.
        float finalRadius = Math.min(cornerRadius, Math.min(minTrackHeight, height) / 2f);
        // The left end always uses minTrackHeight, so every bar, the background included, is 4 dp
        // tall on the left and slopes to its right-end height.
        float topY = centerY - minTrackHeight / 2f;
        float bottomY = centerY + minTrackHeight / 2f;
        float barTopY = centerY - height / 2f;
        float barBottomY = centerY + height / 2f;
        // The shared Path still holds the previous bar, so it is reset before the new outline is
        // built.
        path.reset();
        // 起点：左上角圆角结束处。
        path.moveTo(left + finalRadius, topY);
        // 上边。
        path.lineTo(right - finalRadius, barTopY);
        // 右上角。
        path.quadTo(right, barTopY, right, barTopY + finalRadius);
        // 右边。
        path.lineTo(right, barBottomY - finalRadius);
        // 右下角。
        path.quadTo(right, barBottomY, right - finalRadius, barBottomY);
        // 下边。
        path.lineTo(left + finalRadius, bottomY);
        // 左下角。
        path.quadTo(left, bottomY, left, bottomY - finalRadius);
        // 左边。
        path.lineTo(left, topY + finalRadius);
        // 左上角。
        path.quadTo(left, topY, left + finalRadius, topY);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 读取 thumb 的半宽，用于确定有效轨道宽度。
    public final float getThumbHalfWidth() {
        Drawable thumb = getThumb();
        // Without a thumb the half-width is 0, and updatePaddingForThumb then leaves the padding
        // alone.
        if (thumb == null) {
            return 0f;
        }
        int thumbWidth = thumb.getIntrinsicWidth();
        return thumbWidth > 0 ? thumbWidth / 2f : 0f;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Checking again here covers a thumb that was set after construction; a padding change
        // requests another layout pass.
        updatePaddingForThumb();
        // 先自绘轨道，再让系统绘制 thumb，保证圆点在轨道之上。
        drawTracks(canvas);
        // The superclass draws the now transparent progress drawable and then the thumb, above the
        // custom tracks.
        super.onDraw(canvas);
    }

}

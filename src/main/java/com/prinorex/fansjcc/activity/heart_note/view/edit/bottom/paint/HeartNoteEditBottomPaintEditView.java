/*
 * Edits the brush stroke width and brush type. A 0–100 seek bar maps linearly to 3–40 dp, two
 * buttons pick the curve or normal type, and a confirm button forwards to the listener. Width
 * changes, type changes and the type applied at the end of initView all pass through
 * notifyListener. notifyListener reports the width in pixels and the type to
 * OnPaintChangeListener, but only when a listener is set. curveEnabled decides whether the curve
 * controls are visible, and which type setCurveEnabled and resetToDefaults select.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomPaintEditBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

// 画笔粗细编辑面板。
public class HeartNoteEditBottomPaintEditView extends BaseActivityFrameLayout<ViewHeartNoteEditBottomPaintEditBinding> {

    // 曲线画笔类型。
    private static final int BRUSH_TYPE_CURVE = 0;
    // 普通画笔类型。
    private static final int BRUSH_TYPE_NORMAL = 1;
    // 画笔宽度最小值，单位 dp。
    private static final float MIN_STROKE_WIDTH_DP = 3f;
    // 画笔宽度最大值，单位 dp。
    private static final float MAX_STROKE_WIDTH_DP = 40f;
    // 当前画笔类型。
    public int brushType = BRUSH_TYPE_CURVE;
    // 是否启用曲线画笔。
    public boolean curveEnabled = false;
    // 画笔变化监听器。
    @Nullable
    public OnPaintChangeListener listener;

    // 根据上下文创建画笔编辑视图。
    public HeartNoteEditBottomPaintEditView(@NonNull Context context) {
        this(context, null);
    }

    // 根据上下文和属性集创建画笔编辑视图。
    public HeartNoteEditBottomPaintEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    // 初始化画笔宽度 Seek 和两个画笔类型入口。
    public void initView(@Nullable Bundle savedInstanceState) {
        // The 0–100 range has to stay in step with the divisor 100f in getStrokeWidthPx and the
        // factor 100f in widthToProgress; changing only this value would skew the width mapping.
        binding.strokeSeekBar.setMax(100);
        // 20 dp gives round((20 - 3) / 37 * 100) = round(45.95) = 46. The seek listener is not
        // attached yet, so this call sends no onPaintChanged.
        binding.strokeSeekBar.setProgress(widthToProgress(20f));
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // 选择曲线画笔。
        binding.curveBrushButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setBrushType(BRUSH_TYPE_CURVE);
            }
        });
        // 选择普通画笔。
        binding.normalBrushButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setBrushType(BRUSH_TYPE_NORMAL);
            }
        });
        // fromUser is ignored, so calls to setProgress from code, such as the one in
        // resetToDefaults, notify just like drags do, but only when the progress value actually
        // changes.
        binding.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                notifyListener();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This reapplies the current type, or the normal type while the curve brush is off, so
        // both button backgrounds match the field. It also
        // sends an initial onPaintChanged, but only if a listener is already set.
        setBrushType(curveEnabled ? brushType : BRUSH_TYPE_NORMAL);
        // setBrushType changes only the backgrounds, so visibility is synced here so that the
        // curve button is hidden when curveEnabled is false.
        updateCurveVisibility();
    }

    // 设置是否启用曲线画笔，并切换到对应画笔类型。
    public void setCurveEnabled(boolean curveEnabled) {
        this.curveEnabled = curveEnabled;
        updateCurveVisibility();
        // Enabling always selects the curve type and disabling always selects normal, which
        // replaces any earlier user choice and sends an onPaintChanged.
        setBrushType(curveEnabled ? BRUSH_TYPE_CURVE : BRUSH_TYPE_NORMAL);
    }

    // 设置画笔变化监听器。
    public void setListener(@Nullable OnPaintChangeListener listener) {
        this.listener = listener;
    }

    // 恢复默认画笔配置：宽度 20 dp，画笔类型随曲线开关。
    public void resetToDefaults() {
        // If the progress differs from 46, the seek listener notifies here and setBrushType
        // notifies again, so a listener can receive two onPaintChanged calls.
        binding.strokeSeekBar.setProgress(widthToProgress(20f));
        setBrushType(curveEnabled ? BRUSH_TYPE_CURVE : BRUSH_TYPE_NORMAL);
        updateCurveVisibility();
    }

    // 设置画笔类型，并更新选中态背景。
    private void setBrushType(int brushType) {
        this.brushType = brushType;
        // Any value other than BRUSH_TYPE_NORMAL highlights the curve button, so exactly one of
        // the two buttons carries the selected background.
        boolean normalSelected = brushType == BRUSH_TYPE_NORMAL;
        // Passing resource id 0 removes the background instead of loading a drawable.
        binding.normalBrushButton.setBackgroundResource(normalSelected ? R.drawable.bg_brush_type_selected : 0);
        binding.curveBrushButton.setBackgroundResource(normalSelected ? 0 : R.drawable.bg_brush_type_selected);
        notifyListener();
    }

    // 根据 curveEnabled 控制曲线相关视图和曲线画笔按钮的显隐。
    public final void updateCurveVisibility() {
        int visibility = curveEnabled ? View.VISIBLE : View.GONE;
        // curveLayout is null-checked before use, while curveBrushButton is used directly.
        if (binding.curveLayout != null) {
            binding.curveLayout.setVisibility(visibility);
        }
        binding.curveBrushButton.setVisibility(visibility);
    }

    // 当画笔配置变化时通知监听器。
    public final void notifyListener() {
        if (listener != null) {
            listener.onPaintChanged(getStrokeWidthPx(), brushType);
        }
    }

    // 当前拖动进度映射到真实画笔宽度，单位 px。
    public float getStrokeWidthPx() {
        // Example: progress 46 gives 3 + 37 * 46 / 100 = 20.02 dp, which is then converted to
        // pixels for the listener.
        float widthDp = MIN_STROKE_WIDTH_DP + (MAX_STROKE_WIDTH_DP - MIN_STROKE_WIDTH_DP) * binding.strokeSeekBar.getProgress() / 100f;
        return SDDisplayHelper.dpToPx(widthDp);
    }

    // 当前画笔类型。
    public int getBrushType() {
        return brushType;
    }

    // 根据画笔宽度计算 Seek 进度：3-40 dp 映射到 0-100。
    public static int widthToProgress(float widthDp) {
        // Widths outside 3–40 dp are clamped, so 50 dp maps to 100 and 0 dp maps to 0.
        float clamped = Math.max(MIN_STROKE_WIDTH_DP, Math.min(MAX_STROKE_WIDTH_DP, widthDp));
        return Math.round((clamped - MIN_STROKE_WIDTH_DP) / (MAX_STROKE_WIDTH_DP - MIN_STROKE_WIDTH_DP) * 100f);
    }
    /**
     * onPaintChanged gets the width in pixels and one of the brush type constants; onConfirm comes
     * only from the confirm button.
     */
    public interface OnPaintChangeListener {
        void onPaintChanged(float strokeWidthPx, int brushType);
        void onConfirm();
    }
}

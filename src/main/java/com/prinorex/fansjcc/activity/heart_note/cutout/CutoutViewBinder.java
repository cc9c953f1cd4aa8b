/*
 * Connects a CutoutCanvasView to its editing bar: three tool tabs, a brush-size SeekBar, undo and
 * redo buttons, and a row of add-handle buttons. bindControls is the entry point. It selects tool
 * 1 on the canvas, syncs the tabs and the slider to the canvas, then installs listeners that call
 * into the canvas and into the static helpers updateToolTabs, updateBrushSize and
 * updateMaskButtons. The canvas holds the editing state. The tabs are refreshed right after each
 * setTool, the brush preview after each slider change, and the undo and redo tints after each mask
 * change the canvas reports.
 */
package com.prinorex.fansjcc.activity.heart_note.cutout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

/**
 * 抠图编辑栏的绑定逻辑：工具切换、画笔大小调节、添加手柄按钮、撤销 / 恢复按钮。
 */
public final class CutoutViewBinder {

    /**
     * 将画笔滑块（0~max）的进度映射为画笔直径（dp 转 px）。
     */
    public static void updateBrushSize(CutoutCanvasView canvas, SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Clamps the divisor to at least 1, so a SeekBar whose max is 0 yields the minimum size
        // instead of dividing by zero.
        int max = Math.max(1, seekBar.getMax());
        float min = CutoutCanvasView.getHandleStrokeWidth();
        float maxValue = CutoutCanvasView.getHandleTouchSlop();
        // Linear interpolation between the two canvas constants. For example, with min 2 dp,
        // maxValue 20 dp and progress 50 of 100, the value is 2 + 18 × 0.5 = 11 dp, which is then
        // converted to pixels.
        float value = min + (maxValue - min) * progress / (float) max;
        canvas.setBrushViewDiameter(SDDisplayHelper.dpToPx(value));
    }

    /**
     * 根据当前工具刷新三个工具按钮的选中态（图标、文字颜色、字重），
     * 并切换画笔栏 / 手柄栏的显隐。
     */
    public static void updateToolTabs(Context context, int tool,
                                      ImageView modeIcon, SDTextView modeText,
                                      ImageView brushIcon, SDTextView brushText,
                                      ImageView handleIcon, SDTextView handleText,
                                      View brushBar, View handleBar) {
        // Tool 1 is the only value that shows the brush bar, and tools 0 and 2 show the handle
        // bar. Any other value hides both bars and leaves all three buttons unselected.
        boolean isMaskTool = tool == 1;
        boolean showHandleBar = tool == 0 || tool == 2;
        brushBar.setVisibility(isMaskTool ? View.VISIBLE : View.GONE);
        handleBar.setVisibility(showHandleBar ? View.VISIBLE : View.GONE);

        // Each button is selected only when the tool equals its own value (0, 1 or 2), so at most
        // one tab looks active at a time.
        updateToolButton(context, modeIcon, modeText,
                tool == 0,
                R.drawable.y5, R.drawable.x5);
        updateToolButton(context, brushIcon, brushText,
                isMaskTool,
                R.drawable.w5, R.drawable.v5);
        updateToolButton(context, handleIcon, handleText,
                tool == 2,
                R.drawable.u5, R.drawable.t5);
    }

    /**
     * Swaps between the two icon resources, the two text colors and the bold flag (1 when
     * selected, 0 otherwise) for one tab button.
     */
    public static void updateToolButton(Context context, ImageView icon, SDTextView text,
                                        boolean selected,
                                        int selectedIconResId,
                                        int normalIconResId) {
        icon.setImageResource(selected ? selectedIconResId : normalIconResId);
        text.setTextColor(ContextCompat.getColor(context, selected ? R.color.n0 : R.color.F));
        text.setTextBold(selected ? 1 : 0);
    }

    /**
     * 绑定画布与编辑栏控件：工具切换、画笔大小、撤销 / 恢复及添加手柄按钮。
     */
    public static void bindControls(CutoutCanvasView canvasView,
                                    ImageView redoButton,
                                    ImageView undoButton,
                                    View brushBar,
                                    View handleBar,
                                    SeekBar seekBar,
                                    View toolMode,
                                    ImageView toolModeIcon,
                                    SDTextView toolModeText,
                                    View toolBrush,
                                    ImageView toolBrushIcon,
                                    SDTextView toolBrushText,
                                    View toolHandle,
                                    ImageView toolHandleIcon,
                                    SDTextView toolHandleText,
                                    ImageView[] addButtons,
                                    int[] addHandleTypes,
                                    Runnable onMaskChanged) {
        // 启动默认选中画笔工具
        canvasView.setTool(1);
        // Reads the tool back from the canvas rather than assuming 1, so the tabs match whatever
        // setTool actually stored.
        updateToolTabs(canvasView.getContext(), canvasView.getTool(),
                toolModeIcon, toolModeText,
                toolBrushIcon, toolBrushText,
                toolHandleIcon, toolHandleText,
                brushBar, handleBar);

        // 根据当前常量初始化 SeekBar 位置（让滑块视觉与实际画笔大小一致）
        float min = CutoutCanvasView.getHandleStrokeWidth();
        float max = CutoutCanvasView.getHandleTouchSlop();
        float current = CutoutCanvasView.getHandleSize();
        // Inverse of the mapping in updateBrushSize. With min 2, max 20, current 11 and a SeekBar
        // max of 100, this gives round(9 / 18 × 100) = 50.
        int progress = Math.round((current - min) / (max - min) * seekBar.getMax());
        // The change listener is installed only further down, so this setProgress does not reach
        // updateBrushSize. That is why the preview size is pushed explicitly right after it.
        seekBar.setProgress(progress);
        // 立即同步一次画笔预览大小
        updateBrushSize(canvasView, seekBar);

        // The canvas calls this after each mask edit. It re-tints undo and redo first, then runs
        // the caller's optional callback, which may be null.
        canvasView.setOnMaskChangedListener(new CutoutCanvasView.OnMaskChangedListener() {
            @Override
            public void onMaskChanged() {
                updateMaskButtons(canvasView, redoButton, undoButton);
                if (onMaskChanged != null) {
                    onMaskChanged.run();
                }
            }
        });
        // Sets the initial tint, because the listener only fires on later changes.
        updateMaskButtons(canvasView, redoButton, undoButton);

        // Undo and redo use a plain click listener, so every tap reaches the canvas. The tool tabs
        // and add buttons go through DebouncedClickListener instead.
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.redo();
            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.undo();
            }
        });

        // ---- 工具切换 ----
        toolMode.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The canvas tool is set before the tabs are refreshed. The same literal is passed
                // to both calls so the UI and the canvas agree.
                canvasView.setTool(0);
                updateToolTabs(v.getContext(), 0,
                        toolModeIcon, toolModeText,
                        toolBrushIcon, toolBrushText,
                        toolHandleIcon, toolHandleText,
                        brushBar, handleBar);
            }
        });
        toolBrush.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                canvasView.setTool(1);
                updateToolTabs(v.getContext(), 1,
                        toolModeIcon, toolModeText,
                        toolBrushIcon, toolBrushText,
                        toolHandleIcon, toolHandleText,
                        brushBar, handleBar);
            }
        });
        toolHandle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                canvasView.setTool(2);
                updateToolTabs(v.getContext(), 2,
                        toolModeIcon, toolModeText,
                        toolBrushIcon, toolBrushText,
                        toolHandleIcon, toolHandleText,
                        brushBar, handleBar);
            }
        });

        // ---- 画笔大小调节 ----
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, whether from the user's drag or from code, and
                // recomputes the diameter from the SeekBar's current progress.
                updateBrushSize(canvasView, seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // ---- 添加手柄 ----
        for (int i = 0; i < addButtons.length; i++) {
            // Pairs buttons and types by index, so addHandleTypes must be at least as long as
            // addButtons. Copying the value into a final local gives each click listener its own
            // type.
            final int handleType = addHandleTypes[i];
            addButtons[i].setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    canvasView.addHandle(handleType);
                }
            });
        }
    }

    public static void updateMaskButtons(CutoutCanvasView canvasView,
                                         ImageView redoButton,
                                         ImageView undoButton) {
        // A button is tinted active only while the canvas reports that its action is available.
        tintIcon(redoButton, canvasView.canRedo());
        tintIcon(undoButton, canvasView.canUndo());
    }

    public static void tintIcon(ImageView icon, boolean active) {
        Context context = icon.getContext();
        int color = ContextCompat.getColor(context, active ? R.color.L0 : R.color.S);
        // Removes any earlier color filter so that only the tint list below decides the icon
        // color.
        icon.clearColorFilter();
        // SRC_IN keeps the icon's alpha shape and fills it with the single tint color.
        icon.setImageTintMode(PorterDuff.Mode.SRC_IN);
        icon.setImageTintList(ColorStateList.valueOf(color));
    }
}

/*
 * Blank view whose height follows the top status-bar and display-cutout inset. Inset callbacks,
 * attaching and configuration changes all go through applyResolvedHeight. It gathers live values
 * and lets StatusBarInsetResolver fall back to cached or platform heights. It saves live results
 * to StatusBarInsetLastGoodStore and requests layout when the height changes. onMeasure uses the
 * stored height and, before any insets arrive, resolves one from caches alone.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dataeye.design.utils.SDStatusBarHelper;

public class StatusBarSpace extends View {
    private static final int INSET_TYPE =
            WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();
    /**
     * Last applied height in pixels; it stays -1 until a positive height is resolved.
     */
    private int insetTop = -1;

    public StatusBarSpace(Context context) {
        super(context);
        init();
    }

    public StatusBarSpace(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarSpace(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Values from the passed insets and from ViewCompat.getRootWindowInsets(this) reach the resolver in the order
     * forced, stable, root. Null insets leave the first two at 0.
     */
    private void applyResolvedHeight(@Nullable WindowInsetsCompat insets) {
        int forced = 0;
        int stable = 0;
        if (insets != null) {
            // forced is the visible top inset and stable ignores visibility, so a hidden status
            // bar can still supply a height through stable.
            androidx.core.graphics.Insets forcedInsets = insets.getInsets(INSET_TYPE);
            androidx.core.graphics.Insets stableInsets = insets.getInsetsIgnoringVisibility(INSET_TYPE);
            forced = forcedInsets.top;
            stable = stableInsets.top;
        }

        int root = 0;
        WindowInsetsCompat appliedInsets = ViewCompat.getRootWindowInsets(this);
        if (appliedInsets != null) {
            androidx.core.graphics.Insets rootInsets = appliedInsets.getInsets(INSET_TYPE);
            root = rootInsets.top;
            // The root window's stable inset is used only when the passed insets gave none.
            if (stable <= 0) {
                stable = appliedInsets.getInsetsIgnoringVisibility(INSET_TYPE).top;
            }
        }

        StatusBarInsetResolver.Result r = resolve(forced, stable, root);
        // Only heights from live insets are saved, so cached or platform fallbacks never overwrite
        // the stored value.
        if (r.shouldPersist) {
            StatusBarInsetLastGoodStore.save(getContext(), r.heightPx, currentConfigKey());
        }

        if (r.heightPx > 0 && r.heightPx != insetTop) {
            insetTop = r.heightPx;
            requestLayout();
        } else if (insetTop <= 0 && r.heightPx > 0) {
            insetTop = r.heightPx;
            requestLayout();
        }
    }

    private int currentConfigKey() {
        return StatusBarInsetLastGoodStore.configKey(
                getResources() != null ? getResources().getConfiguration() : null
        );
    }

    private void init() {
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            applyResolvedHeight(insets);
            // Insets are returned unconsumed, so other views still receive them.
            return insets;
        });
    }

    private StatusBarInsetResolver.Result resolve(int forced, int stable, int root) {
        int cfg = currentConfigKey();
        return StatusBarInsetResolver.resolve(
                forced,
                stable,
                root,
                StatusBarInsetLastGoodStore.getMemory(cfg),
                StatusBarInsetLastGoodStore.getDisk(getContext(), cfg),
                SDStatusBarHelper.getStatusbarHeight(getContext())
        );
    }

    private StatusBarInsetResolver.Result resolveWithoutWindowInsets() {
        return resolve(0, 0, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewCompat.requestApplyInsets(this);
        // Runs after the current message, when the window may have dispatched insets; the attached
        // check skips the work for a view removed before then.
        post(() -> {
            if (!isAttachedToWindow()) {
                return;
            }
            ViewCompat.requestApplyInsets(this);
            WindowInsetsCompat appliedInsets = ViewCompat.getRootWindowInsets(this);
            if (appliedInsets != null) {
                applyResolvedHeight(appliedInsets);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowInsetsCompat appliedInsets = ViewCompat.getRootWindowInsets(this);
        if (appliedInsets != null) {
            applyResolvedHeight(appliedInsets);
        } else {
            // With no insets, forced, stable and root are all 0, so the height comes from caches
            // under the new config key or from the platform height.
            applyResolvedHeight(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored: the view is always as tall as the resolved inset, while its
        // width follows the usual default size.
        int usedHeight = insetTop;
        if (usedHeight <= 0) {
            usedHeight = resolveWithoutWindowInsets().heightPx;
        }
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                usedHeight
        );
    }
}

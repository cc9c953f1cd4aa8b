/*
 * Shows a fixed no-data state for the logged-out posts tab and keeps that placeholder vertically
 * centred in the part of the status view that is on screen. A pre-draw listener added in initView
 * runs centerNoDataStatusView before each frame. onDestroyView removes the listener while the view
 * tree observer is still alive. Centring works by pinning the no-data view to the top and then
 * shifting it down with translationY.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.databinding.FragmentNoLoginMyPostBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;

public class NoLoginMyPostFragment extends BaseVMFragment<FragmentNoLoginMyPostBinding, MainViewModel> {

    /**
     * Reused on every pre-draw pass, so no new rectangle is created per frame.
     */
    public final Rect visibleRect = new Rect();
    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = this::onPreDrawUpdate;

    @Override
    public void initView(View view) {
        binding.statusView.setSupportAppBarScroll(false);
        binding.statusView.changeStatus(Status.NO_DATA);
        binding.statusView.setNoDataClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                
            }
        });
        binding.statusView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    // Keeps the no-data view vertically centred within the visible part of the status view.
    public final void centerNoDataStatusView() {
        if (binding == null || !isAdded()) {
            return;
        }
        View statusRoot = binding.statusView;
        // getGlobalVisibleRect fills visibleRect with the on-screen area. The method stops when
        // the view is off screen or clipped to zero height.
        if (!statusRoot.getGlobalVisibleRect(visibleRect) || visibleRect.height() <= 0) {
            return;
        }
        View noDataView = binding.statusView.getNoDataStatusView();
        if (noDataView == null || noDataView.getVisibility() != View.VISIBLE) {
            return;
        }
        ViewGroup.LayoutParams params = noDataView.getLayoutParams();
        if (params != null) {
            boolean changed = false;
            // With WRAP_CONTENT height and top gravity, translationY is measured from the top
            // edge. setLayoutParams, which requests a new layout, runs only when one of these
            // values changed, so repeated pre-draw passes do not trigger a layout every frame.
            if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                changed = true;
            }
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
                if (lp.gravity != (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    changed = true;
                }
            }
            if (changed) {
                noDataView.setLayoutParams(params);
            }
        }
        int contentHeight = noDataView.getHeight();
        // Before the first layout the height is 0, so the view is measured at the status view's
        // width with unbounded height.
        if (contentHeight <= 0) {
            noDataView.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(statusRoot.getWidth(), 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            contentHeight = noDataView.getMeasuredHeight();
        }
        // For example, a visible height of 800 and content of 300 give an offset of 250. Content
        // taller than the visible area is held at 0.
        float target = Math.max(0f, (visibleRect.height() - contentHeight) / 2f);
        // The half-pixel tolerance stops the translation from being set again on every pass, since
        // each change would invalidate the view and cause another draw.
        if (Math.abs(noDataView.getTranslationY() - target) > 0.5f) {
            noDataView.setTranslationY(target);
        }
    }

    public final boolean onPreDrawUpdate() {
        centerNoDataStatusView();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            ViewTreeObserver observer = binding.statusView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
        }
        super.onDestroyView();
    }

}

/*
 * Abstract vertical LinearLayout holding one or more wheels. The constructor inflates the
 * subclass's layout and calls onInit so the subclass can find its wheels. It then registers this
 * layout as the listener of each non-null wheel from provideWheelViews. The four callbacks do
 * nothing by default, and subclasses override them to make the wheels depend on one another.
 */
package com.dataeye.design.widget.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.picker.wheelview.contract.OnWheelChangedListener;
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView;

import java.util.List;

/**
 * A layout of one or more wheels. Subclasses name their layout and wheels; the wheels' callbacks
 * come back to this layout, which subclasses override to link the wheels.
 */
public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: wheels must already be found in onInit when provideWheelViews is called, or
     * they get no listener. Because this runs inside the superclass constructor, subclass field
     * initializers run afterwards and would overwrite fields set in onInit.
     */
    public BaseWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // inflate attaches the layout's views directly to this layout.
        inflate(context, provideLayoutRes(), this);
        onInit(context);
        for (SDWheelView wheelView : provideWheelViews()) {
            if (wheelView != null) {
                wheelView.setOnWheelChangedListener(this);
            }
        }
    }

    @LayoutRes
    protected abstract int provideLayoutRes();

    /**
     * Called once the layout is inflated: find the wheels here.
     */
    protected abstract void onInit(@NonNull Context context);

    /**
     * May return null entries; every loop here skips them.
     */
    protected abstract List<SDWheelView> provideWheelViews();

    /**
     * Applies the same count to every non-null wheel.
     */
    public void setVisibleItemCount(int count) {
        for (SDWheelView wheelView : provideWheelViews()) {
            if (wheelView != null) {
                wheelView.setVisibleItemCount(count);
            }
        }
    }

    /**
     * Default no-op callbacks.
     */
    @Override
    public void onWheelScrolled(SDWheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(SDWheelView view, int position) {
    }

    @Override
    public void onWheelScrollStateChanged(SDWheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(SDWheelView view) {
    }
}

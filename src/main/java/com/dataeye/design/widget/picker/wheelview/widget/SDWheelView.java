/*
 * Draws a list of items as centred text rows and scrolls them vertically, with offsetY as the
 * state everything shares: touch moves change it directly, a Scroller drives it during snaps and
 * flings through computeScroll, and onDraw renders from it. When an animation ends,
 * onScrollFinished rounds offsetY to a whole row, stores that as currentPosition and calls
 * onWheelSelected only if the row changed. setData, setDefaultPosition and setDefaultValue jump to
 * a row without animation and without onWheelSelected. Scroll-state changes go through
 * setScrollState, which reports only real transitions.
 */
package com.dataeye.design.widget.picker.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.dataeye.design.widget.picker.wheelview.contract.OnWheelChangedListener;
import com.dataeye.design.widget.picker.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items. Dragging or flinging scrolls it; it then settles on the item nearest
 * the centre line, which becomes the current item and is reported to the OnWheelChangedListener.
 * A tap above or below the centre scrolls the tapped item to the centre.
 */
public class SDWheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Length in milliseconds of the snap animation given to Scroller.startScroll.
     */
    private static final int SNAP_DURATION = 250;

    /**
     * Never null: setData swaps a null list for an empty one, so the size checks elsewhere need no
     * null test.
     */
    protected List<?> data = new ArrayList<>();
    protected WheelFormatter formatter;
    protected OnWheelChangedListener onWheelChangedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * Kept odd by setVisibleItemCount so one row sits exactly on the centre line.
     */
    private int visibleItemCount = 5;
    private final float textSize;
    private final float selectedTextSize;
    /**
     * Fixed at construction and at least 1, so the many divisions by it cannot divide by zero.
     */
    private final int itemHeight;
    private final float indicatorSize;
    private final int textColor = Color.parseColor("#999999");
    private final int selectedTextColor = Color.parseColor("#222222");
    private final int indicatorColor = Color.parseColor("#EEEEEE");

    /** Scroll offset in pixels: item i is at the centre when offsetY == i * itemHeight. */
    private float offsetY;
    /**
     * Changes only when a scroll ends or a position is set directly, so during a drag it still
     * names the last settled row, not the one under the centre.
     */
    private int currentPosition;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downY;
    private float lastTouchY;
    /**
     * True once the finger moved past the touch slop, or from the start when the touch stopped a
     * running animation; on ACTION_UP it decides between drag and tap.
     */
    private boolean dragging;

    public SDWheelView(Context context) {
        this(context, null);
    }

    public SDWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        indicatorSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        float itemSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The row height uses the larger text size plus 20dp of space so a selected row fits the
        // same slot; e.g. text 20px tall plus 50px of space gives 70px.
        itemHeight = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent + itemSpace));
    }

    // ---------------------------------------------------------------- data

    public void setData(List<?> data) {
        setData(data, 0);
    }

    public void setData(List<?> data, int defaultPosition) {
        // requestLayout is needed because the measured width depends on the widest item text.
        this.data = data == null ? new ArrayList<>() : data;
        requestLayout();
        // Moves to the given row, clamped into range, so the one-argument form always lands on row
        // 0.
        setDefaultPosition(defaultPosition);
    }

    /**
     * Shows the item at the position as the current one, without scrolling and without a callback.
     */
    public void setDefaultPosition(int position) {
        // Stopping a running animation keeps computeScroll from moving offsetY afterwards; with
        // the state set back to idle below, it also never reaches onScrollFinished, so no
        // onWheelSelected follows.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        currentPosition = clampPosition(position);
        offsetY = currentPosition * itemHeight;
        // This can still report a state change to the listener, just not a selection.
        if (scrollState != SCROLL_STATE_IDLE) {
            setScrollState(SCROLL_STATE_IDLE);
        }
        invalidate();
    }

    /**
     * Shows the item equal to the value (by equals, or by its shown text) as the current one; a
     * value that is not among the items changes nothing.
     */
    public void setDefaultValue(Object value) {
        int position = findPosition(value);
        if (position >= 0) {
            setDefaultPosition(position);
        }
    }

    /**
     * The first match wins; null items are skipped and a null value gives -1. Comparing with
     * value.toString() lets an Integer 5 find a String item "5", or a formatted label find its
     * item.
     */
    private int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        String text = value.toString();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item == null) {
                continue;
            }
            if (item.equals(value) || item.toString().equals(text) || formatItem(item).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The current item, null when the wheel has no items.
     */
    public Object getCurrentItem() {
        // With no items currentPosition is 0 and the size is 0, so this returns null.
        if (currentPosition < 0 || currentPosition >= data.size()) {
            return null;
        }
        return data.get(currentPosition);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        // Formatted text changes item widths, so the view is measured again.
        requestLayout();
        invalidate();
    }

    private String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (formatter != null) {
            return formatter.formatItem(item);
        }
        return item.toString();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    /**
     * Number of rows shown; an even count is raised to the next odd one so one row is centred.
     */
    public void setVisibleItemCount(int count) {
        // Examples: 4 becomes 5; 0 or a negative count becomes 1.
        count = Math.max(1, count);
        if (count % 2 == 0) {
            count++;
        }
        visibleItemCount = count;
        requestLayout();
        invalidate();
    }

    /**
     * Scrolls the item at the position to the centre; onWheelSelected follows when it settles.
     */
    private void smoothScrollTo(int position) {
        // The target is clamped into the item range, so a tap beyond the last row scrolls only to
        // the last row.
        int target = clampPosition(position) * itemHeight;
        int start = Math.round(offsetY);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        // Already on the target: finishing at once still runs onScrollFinished, so the position is
        // stored and the state returns to idle without an animation.
        if (target == start) {
            offsetY = target;
            onScrollFinished();
            return;
        }
        // computeScroll then moves offsetY frame by frame until the scroller ends.
        scroller.startScroll(0, start, 0, target - start, SNAP_DURATION);
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    // ---------------------------------------------------------------- layout and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onDraw leaves the paint at the last row's size, so the larger size is set again before
        // measuring.
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float maxWidth = 0;
        for (int i = 0; i < data.size(); i++) {
            maxWidth = Math.max(maxWidth, paint.measureText(formatItem(data.get(i))));
        }
        // One itemHeight is added to the widest text as horizontal room; resolveSize fits both
        // sizes to the parent's measure specs.
        int width = (int) Math.ceil(maxWidth) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // Lines above and below the selected row.
        paint.setColor(indicatorColor);
        paint.setAlpha(255);
        paint.setStrokeWidth(indicatorSize);
        // The two lines mark a slot one row high around the centre; they are drawn even when there
        // are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);

        if (data.isEmpty()) {
            return;
        }
        // Only rows near the centre are drawn, and half reaches one row past the visible half so
        // rows sliding in at the edges appear; e.g. 5 visible rows and middle row 10 give half 3
        // and rows 7 to 13, cut to the list's bounds.
        int middle = Math.round(offsetY / itemHeight);
        int half = visibleItemCount / 2 + 1;
        int first = Math.max(0, middle - half);
        int last = Math.min(data.size() - 1, middle + half);
        float halfHeight = Math.max(1f, contentHeight / 2f);
        for (int i = first; i <= last; i++) {
            // Row i sits on the centre line when offsetY equals i * itemHeight, and moves up as
            // offsetY grows.
            float itemCenter = centerY + i * itemHeight - offsetY;
            float distance = Math.abs(itemCenter - centerY);
            // The highlight passes to a row as soon as it is within half a row of the centre, even
            // mid-scroll.
            boolean selected = distance < itemHeight / 2f;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setFakeBoldText(selected);
            paint.setColor(selected ? selectedTextColor : textColor);
            // Rows fade towards the edges.
            float ratio = 1f - Math.min(1f, distance / halfHeight);
            // Alpha drops linearly from 255 at the centre to 76 (0.3 of 255) at the content edge
            // and beyond.
            paint.setAlpha((int) (255 * (0.3f + 0.7f * ratio)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so this puts the text's vertical middle on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(formatItem(data.get(i)), centerX, baseline, paint);
        }
        // Bold is switched off so the paint is not left bold for its next use.
        paint.setFakeBoldText(false);
    }

    // ---------------------------------------------------------------- touch and scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel ignore the whole gesture.
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            // One tracker serves the whole gesture and is recycled in endTouch.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture until endTouch
                    // releases it.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Touching a running animation halts it and treats the touch as a drag, so lifting
                // the finger snaps to a row instead of counting as a tap.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    dragging = false;
                }
                downY = event.getY();
                lastTouchY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    // The wheel follows the finger from the point where the drag began.
                    lastTouchY = y > downY ? downY + touchSlop : downY - touchSlop;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    // Moving the finger down lowers offsetY and brings earlier rows to the centre;
                    // the clamp stops at the first and last rows.
                    offsetY = clampOffset(offsetY - (y - lastTouchY));
                    notifyScrolled();
                    invalidate();
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the system's maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    // A slow release only snaps to the nearest row.
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    } else {
                        smoothScrollTo(Math.round(offsetY / itemHeight));
                    }
                } else {
                    // A tap: bring the tapped row to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Rows between the tap and the centre; e.g. itemHeight 60 and a tap 130px
                    // below the centre give round(2.17) = 2 rows forward.
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    smoothScrollTo(Math.round(offsetY / itemHeight) + steps);
                    performClick();
                }
                endTouch(parent);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps, so the wheel settles on a row.
                smoothScrollTo(Math.round(offsetY / itemHeight));
                endTouch(parent);
                break;
            default:
                break;
        }
        // Consuming every event keeps the later MOVE and UP events of this gesture coming here.
        return true;
    }

    private void endTouch(ViewParent parent) {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    private void fling(float velocityY) {
        int start = Math.round(offsetY);
        // Velocity is negated because an upward swipe (negative velocity) moves to later rows,
        // that is a larger offset; the bounds are 0 and maxOffset.
        scroller.fling(0, start, 0, (int) -velocityY, 0, 0, 0, maxOffset());
        // End the fling on a row.
        int snapped = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
        scroller.setFinalY((int) clampOffset(snapped));
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // The state check below means only animations still marked as scrolling end in
        // onScrollFinished, not ones stopped by setDefaultPosition or by a touch.
        if (scroller.computeScrollOffset()) {
            offsetY = clampOffset(scroller.getCurrY());
            notifyScrolled();
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SCROLLING) {
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        // Rounding picks the row nearest the current offset and puts offsetY exactly on it.
        int position = clampPosition(Math.round(offsetY / itemHeight));
        offsetY = position * itemHeight;
        boolean changed = position != currentPosition;
        currentPosition = position;
        invalidate();
        // The listener hears onWheelSelected before the state turns idle, and only when the row
        // differs from the previous one.
        if (changed && onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, position);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void notifyScrolled() {
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrolled(this, Math.round(offsetY));
        }
    }

    private void setScrollState(int state) {
        // Repeated states are dropped so the listener hears each transition once.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrollStateChanged(this, state);
        }
    }

    private int maxOffset() {
        // 0 for an empty or one-item list, so the offset can only be 0 then.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private float clampOffset(float offset) {
        return Math.max(0, Math.min(maxOffset(), offset));
    }

    private int clampPosition(int position) {
        // An empty list yields 0, the same value getCurrentPosition then returns.
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pending animation ends at once on the row nearest where it stopped, not at its target,
        // and the listener is told as for a normal end.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            onScrollFinished();
        }
    }
}

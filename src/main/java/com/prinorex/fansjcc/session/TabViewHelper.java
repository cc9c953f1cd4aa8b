/*
 * Builds custom TabLayout tab views. Each view is a single-line label with an optional 8dp dot
 * placed just after the label's end, inside a TabItemLayout that measures and positions both
 * children itself instead of using RelativeLayout rules. setTabView takes its label from a string
 * resource, and setTabCustomView installs the view with wrap-content size. Colour and bold weight
 * are fixed at build time from tab.isSelected(), so a change of selection shows only after
 * setTabCustomView runs again. createTabSelectedListener sends all three tab events to one
 * callback.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dataeye.design.utils.SDDisplayHelper;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;

public final class TabViewHelper {

    public interface TabSelectedCallback {
        void onTabEvent(TabLayout.Tab tab);
    }

    public static void setTabView(Context context, TabLayout.Tab tab, boolean highlight) {
        // A null context gives a null label, but setTabCustomView then returns before using it.
        CharSequence label = (context != null) ? context.getString(R.string.B8) : null;
        setTabCustomView(context, tab, highlight, label);
    }

    public static void setTabCustomView(Context context, TabLayout.Tab tab, boolean highlight, CharSequence text) {
        // With a null context or tab, nothing is built and the tab is left unchanged.
        if (context == null || tab == null) return;
        tab.setCustomView(createTabView(context, text, highlight, tab.isSelected()));
        View customView = tab.getCustomView();
        // If the tab holds no custom view after setting, the size step is skipped.
        if (customView == null) return;
        ViewGroup.LayoutParams lp = customView.getLayoutParams();
        // If the view has no layout params yet, its size is not touched here.
        if (lp != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, applied to both width and height.
            lp.width = -2;
            lp.height = -2;
            customView.setLayoutParams(lp);
        }
    }

    public static View createTabView(Context context, CharSequence text, boolean highlight, boolean selected) {
        TabItemLayout container = new TabItemLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Clipping is turned off because the measured width covers only the label, and the dot is
        // drawn beyond it.
        container.setClipChildren(false);
        container.setClipToPadding(false);

        TextView label = new TextView(context);
        // The generated id lets the dot's ALIGN_TOP and END_OF rules refer to the label.
        int labelId = View.generateViewId();
        label.setId(labelId);
        label.setText(text);
        label.setTextSize(16.0f);
        label.setIncludeFontPadding(false);
        label.setSingleLine(true);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextColor(ContextCompat.getColor(context, selected ? R.color.F : R.color.R));
        label.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The label is 24dp tall and as wide as its text.
        RelativeLayout.LayoutParams labelLp = new RelativeLayout.LayoutParams(-2, dpToPx(24));
        labelLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        labelLp.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(label, labelLp);

        View badge = null;
        if (highlight) {
            badge = new View(context);
            badge.setBackgroundResource(R.drawable.z1);
            RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(dpToPx(8), dpToPx(8));
            badgeLp.addRule(RelativeLayout.ALIGN_TOP, labelId);
            badgeLp.addRule(RelativeLayout.END_OF, labelId);
            badgeLp.setMarginStart(dpToPx(2));
            container.addView(badge, badgeLp);
        }

        // This call switches TabItemLayout to its own measure and layout path. Until titleView is
        // set, plain RelativeLayout handling runs.
        container.setViews(label, badge);
        return container;
    }

    /**
     * All three events call the same callback, which must be non-null and must use
     * tab.isSelected() to tell them apart.
     */
    public static TabLayout.OnTabSelectedListener createTabSelectedListener(TabSelectedCallback callback) {
        return new TabLayout.OnTabSelectedListener() {
            @Override public void onTabReselected(TabLayout.Tab tab) { callback.onTabEvent(tab); }
            @Override public void onTabSelected(TabLayout.Tab tab) { callback.onTabEvent(tab); }
            @Override public void onTabUnselected(TabLayout.Tab tab) { callback.onTabEvent(tab); }
        };
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    /**
     * Every pixel size in this class comes through this one conversion.
     */
    public static int dpToPx(int dp) {
        return SDDisplayHelper.dpToPx(dp);
    }

    public static final class TabItemLayout extends RelativeLayout {

        public TextView titleView;
        public View badgeView;

        public TabItemLayout(Context ctx) { super(ctx); }

        public void setViews(TextView title, View badge) {
            this.titleView = title;
            this.badgeView = badge;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            // Without a title the normal RelativeLayout layout is used.
            if (titleView == null) {
                super.onLayout(changed, l, t, r, b);
                return;
            }
            int titleW = titleView.getMeasuredWidth();
            int titleH = titleView.getMeasuredHeight();
            // The label is vertically centred: a 30px-high container with a 24px label gives (30 -
            // 24) / 2 = 3px from the top.
            int topOffset = (getMeasuredHeight() - titleH) / 2;
            titleView.layout(0, topOffset, titleW, topOffset + titleH);
            if (badgeView != null) {
                int dotW = badgeView.getMeasuredWidth();
                int dotH = badgeView.getMeasuredHeight();
                // The dot sits 2dp right of the label's end, level with its top: at 3x density a
                // 100px label puts the dot at 100 + 6 = 106px.
                int dotLeft = titleW + toPx(2);
                badgeView.layout(dotLeft, topOffset, dotLeft + dotW, topOffset + dotH);
            }
        }

        @Override
        public void onMeasure(int wSpec, int hSpec) {
            if (titleView == null) {
                super.onMeasure(wSpec, hSpec);
                return;
            }
            // The child layout params decide the sizes, so the label measures 24dp high and the
            // dot 8dp square.
            measureChild(titleView, wSpec, hSpec);
            int maxHeight = titleView.getMeasuredHeight();
            if (badgeView != null) {
                measureChild(badgeView, wSpec, hSpec);
                maxHeight = Math.max(maxHeight, badgeView.getMeasuredHeight());
            }
            // The width is the label width alone, so the dot lies outside these bounds; the height
            // is the taller of the two children.
            setMeasuredDimension(titleView.getMeasuredWidth(), maxHeight);
        }
    }
}

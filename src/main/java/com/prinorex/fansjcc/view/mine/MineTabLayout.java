/*
 * A tab strip that restyles each tab's custom view whenever the selection changes, then passes the
 * event on to the caller's listener. addOnTabSelectedListener wraps every listener it is given, so
 * the restyling runs once for each registered listener. Every tab must have a custom view that
 * contains both R.id.KH and R.id.JH.
 */
package com.prinorex.fansjcc.view.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;

import java.util.ArrayList;

public class MineTabLayout extends TabLayout {
    public ArrayList<String> tabTitles=new ArrayList<>();

    public MineTabLayout(@NonNull Context context) {
        super(context, null);
    }

    public MineTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(new OnTabSelectedListener() {

            @Override
            public void onTabReselected(Tab tab) {
                // A reselect is passed straight through, because the tab already has its selected
                // look.
                listener.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(Tab tab) {
                // The custom view and both child views are used without null checks, so any tab
                // built without this layout throws here.
                View view=tab.getCustomView();
                TextView titleView=view.findViewById(R.id.KH);
                View indicatorView=view.findViewById(R.id.JH);
                // The size is 16 in both states, so selection changes only the colour, the weight
                // and the indicator. setTextSize(float) takes scaled pixels.
                titleView.setTextSize(16);
                titleView.setTextColor(getContext().getColor(R.color.F));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                indicatorView.setVisibility(VISIBLE);
                // The tab is restyled before the caller's listener runs, so the listener already
                // sees the new look.
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                View view=tab.getCustomView();
                TextView titleView=view.findViewById(R.id.KH);
                View indicatorView=view.findViewById(R.id.JH);
                titleView.setTextSize(16);
                titleView.setTextColor(getContext().getColor(R.color.R));
                titleView.setTypeface(Typeface.DEFAULT);
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not
                // change size when it toggles.
                indicatorView.setVisibility(INVISIBLE);
                listener.onTabUnselected(tab);
            }
        });
    }
}

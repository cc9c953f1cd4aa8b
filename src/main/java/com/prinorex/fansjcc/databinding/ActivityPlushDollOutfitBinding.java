/*
 * Gives typed access to the outfit layout from R.layout.O0, including two nested bindings for
 * included tab layouts. inflate creates the tree and passes its root to bind. bind checks eight
 * ids in order and wraps each tab view in its own binding class as soon as it is found. It
 * constructs the instance only when all eight produced a view; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityPlushDollOutfitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Holds a child binding rather than a view; callers reach the tab views through it, and
     * recentTabs works the same way.
     */
    @NonNull
    public final IncludePlushOutfitTabsObtainedBinding obtainedTabs;

    @NonNull
    public final IncludePlushOutfitTabsRecentBinding recentTabs;

    @NonNull
    public final RecyclerView outfitList;

    @NonNull
    public final RecyclerView obtainedList;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final SDTextView submitText;

    /**
     * Private, so only bind creates instances, and only after all lookups succeeded.
     */
    private ActivityPlushDollOutfitBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull IncludePlushOutfitTabsObtainedBinding obtainedTabs,
            @NonNull IncludePlushOutfitTabsRecentBinding recentTabs,
            @NonNull RecyclerView outfitList,
            @NonNull RecyclerView obtainedList,
            @NonNull RecyclerView recentList,
            @NonNull TitleBarView titleBar,
            @NonNull SDTextView submitText) {
        this.root = rootView;
        this.titleText = titleText;
        this.obtainedTabs = obtainedTabs;
        this.recentTabs = recentTabs;
        this.outfitList = outfitList;
        this.obtainedList = obtainedList;
        this.recentList = recentList;
        this.titleBar = titleBar;
        this.submitText = submitText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityPlushDollOutfitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlushDollOutfitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it; false keeps the returned
        // view the new root, and attaching happens below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.O0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlushDollOutfitBinding bind(@NonNull View view) {
        // id always holds the latest looked-up id, the one the final exception reports; lookups
        // stop at the first null, so later gaps go unreported.
        int id = R.id.q5;
        TextView titleText = (TextView) ViewFinder.find(view, id);
        if (titleText != null) {
            id = R.id.Se;
            View obtainedTabsView = ViewFinder.find(view, id);
            if (obtainedTabsView != null) {
                // The nested binding is built right after its view is found and before the next
                // lookup, so anything its bind throws surfaces before later ids are checked.
                IncludePlushOutfitTabsObtainedBinding obtainedTabs = IncludePlushOutfitTabsObtainedBinding.bind(obtainedTabsView);
                id = R.id.Te;
                View recentTabsView = ViewFinder.find(view, id);
                if (recentTabsView != null) {
                    IncludePlushOutfitTabsRecentBinding recentTabs = IncludePlushOutfitTabsRecentBinding.bind(recentTabsView);
                    id = R.id.kD;
                    RecyclerView outfitList = (RecyclerView) ViewFinder.find(view, id);
                    if (outfitList != null) {
                        id = R.id.nD;
                        RecyclerView obtainedList = (RecyclerView) ViewFinder.find(view, id);
                        if (obtainedList != null) {
                            id = R.id.tD;
                            RecyclerView recentList = (RecyclerView) ViewFinder.find(view, id);
                            if (recentList != null) {
                                id = R.id.XI;
                                TitleBarView titleBar = (TitleBarView) ViewFinder.find(view, id);
                                if (titleBar != null) {
                                    id = R.id.cZ;
                                    SDTextView submitText = (SDTextView) ViewFinder.find(view, id);
                                    if (submitText != null) {
                                        // The root must be a LinearLayout; this cast runs after
                                        // all lookups, so a root of another type throws
                                        // ClassCastException only here.
                                        return new ActivityPlushDollOutfitBinding((LinearLayout) view, titleText, obtainedTabs, recentTabs, outfitList, obtainedList, recentList, titleBar, submitText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName makes the failing id readable in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

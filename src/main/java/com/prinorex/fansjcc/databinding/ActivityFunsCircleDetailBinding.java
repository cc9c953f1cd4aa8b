/*
 * Binds a layout whose LinearLayout root holds an AppBarLayout, an AppBarScrollFrameLayout and a
 * title bar. An included header section gets its own nested ItemFunsCirHeaderBinding. bind looks
 * up the children in order and throws with the resource name of the first id not found. inflate
 * builds the layout and then delegates to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.AppBarScrollFrameLayout;

public final class ActivityFunsCircleDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppBarScrollFrameLayout scrollFrame;

    /**
     * Nested binding for the included header; the header's views are reached through this object,
     * not as fields of this class.
     */
    @NonNull
    public final ItemFunsCirHeaderBinding headerBinding;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityFunsCircleDetailBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBar, @NonNull AppBarScrollFrameLayout scrollFrame, @NonNull ItemFunsCirHeaderBinding headerBinding, @NonNull TitleBarView titleBar) {
        this.root = root;
        this.appBar = appBar;
        this.scrollFrame = scrollFrame;
        this.headerBinding = headerBinding;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFunsCircleDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.i0;
            AppBarLayout appBar = ViewFinder.findView(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.vc;
            AppBarScrollFrameLayout scrollFrame = ViewFinder.findView(rootView, id);
            if (scrollFrame == null) {
                break missingId;
            }

            id = R.id.gd;
            // The header container is fetched as a plain View and only null-checked here. Its own
            // child lookups are left to ItemFunsCirHeaderBinding.bind.
            View headerView = ViewFinder.findView(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs before the title bar lookup. Any exception it raises propagates directly,
            // because it sits outside the null-check and break path that produces this method's
            // own message.
            ItemFunsCirHeaderBinding headerBinding = ItemFunsCirHeaderBinding.bind(headerView);

            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed in is a LinearLayout.
            return new ActivityFunsCircleDetailBinding((LinearLayout) rootView, appBar, scrollFrame,
                    headerBinding, titleBar);
        }
        // id still holds whichever of the three checked ids returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFunsCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFunsCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.a0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

/*
 * Wraps the include_plush_outfit_tabs_obtained layout but exposes only its LinearLayout root; no
 * child views are looked up. inflate inflates the layout without attaching it, adds the view to
 * the parent when attachToParent is true, and passes it to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.include_plush_outfit_tabs_obtained: the tab strip over the obtained outfits.
 */
public final class IncludePlushOutfitTabsObtainedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private IncludePlushOutfitTabsObtainedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePlushOutfitTabsObtainedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePlushOutfitTabsObtainedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_plush_outfit_tabs_obtained, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePlushOutfitTabsObtainedBinding bind(@NonNull View rootView) {
        // bind never fails on a missing child. Its only requirement is that the view be a
        // LinearLayout, or the cast throws ClassCastException.
        return new IncludePlushOutfitTabsObtainedBinding((LinearLayout) rootView);
    }
}

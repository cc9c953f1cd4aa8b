/*
 * Binds a header with a ConstraintLayout root, two SDTextViews and a plain View. inflate builds
 * the tree from one layout resource and passes it to bind. bind looks up the three children in
 * order and creates the instance only when all are present; otherwise it throws, naming the first
 * absent ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderShortDramaRecommendAllPlayletBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SDTextView titleView;

    @NonNull
    public final SDTextView moreView;

    @NonNull
    public final View dividerView;

    private HeaderShortDramaRecommendAllPlayletBinding(@NonNull ConstraintLayout root, @NonNull SDTextView titleView, @NonNull SDTextView moreView, @NonNull View dividerView) {
        this.root = root;
        this.titleView = titleView;
        this.moreView = moreView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderShortDramaRecommendAllPlayletBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderShortDramaRecommendAllPlayletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToParent true relies on addView, so the
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.h7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderShortDramaRecommendAllPlayletBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If Y and Za resolve but Yn does not, the message names Yn.
        int id;
        id = R.id.Y;
        SDTextView titleView = (SDTextView) ViewFinder.findView(rootView, id);
        if (titleView != null) {
            id = R.id.Za;
            SDTextView moreView = (SDTextView) ViewFinder.findView(rootView, id);
            if (moreView != null) {
                id = R.id.Yn;
                // No cast here, so any View subclass with ID Yn satisfies the check; only its
                // presence matters.
                View dividerView = ViewFinder.findView(rootView, id);
                if (dividerView != null) {
                    // The root must be a ConstraintLayout, and Y and Za must be SDTextViews, or
                    // the casts throw ClassCastException.
                    return new HeaderShortDramaRecommendAllPlayletBinding((ConstraintLayout) rootView, titleView, moreView, dividerView);
                }
            }
        }
        // getResourceName converts the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

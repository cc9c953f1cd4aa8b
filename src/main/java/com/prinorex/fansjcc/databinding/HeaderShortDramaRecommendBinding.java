/*
 * Binds a header whose SDLinearLayout root holds three custom views. inflate builds the tree from
 * one layout resource and passes it to bind. bind finds each view by ID and casts it to its exact
 * class. Unlike HeaderScrapbookTabContentBinding, it binds no nested children of these views. Any
 * lookup that returns null stops the sequence and throws, naming that ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.shortdrama.ShortDramaMyRecommendView;
import com.prinorex.fansjcc.view.shortdrama.ShortDramaRecommendAllPlayletView;
import com.prinorex.fansjcc.view.shortdrama.ShortDramaRecommendPlayletView;

public final class HeaderShortDramaRecommendBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout root;

    @NonNull
    public final ShortDramaMyRecommendView myRecommendView;

    @NonNull
    public final ShortDramaRecommendAllPlayletView allPlayletView;

    @NonNull
    public final ShortDramaRecommendPlayletView playletView;

    private HeaderShortDramaRecommendBinding(@NonNull SDLinearLayout root, @NonNull ShortDramaMyRecommendView myRecommendView, @NonNull ShortDramaRecommendAllPlayletView allPlayletView, @NonNull ShortDramaRecommendPlayletView playletView) {
        this.root = root;
        this.myRecommendView = myRecommendView;
        this.allPlayletView = allPlayletView;
        this.playletView = playletView;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderShortDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderShortDramaRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params. With attachToParent true, the addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.g7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderShortDramaRecommendBinding bind(@NonNull View rootView) {
        // id holds the last ID looked up. If Rt resolves but rA does not, the message names rA and
        // tA is never checked.
        int id;
        id = R.id.Rt;
        // The view with ID Rt must be a ShortDramaMyRecommendView or a subclass of it, or the cast
        // throws ClassCastException.
        ShortDramaMyRecommendView myRecommendView = (ShortDramaMyRecommendView) ViewFinder.findView(rootView, id);
        if (myRecommendView != null) {
            id = R.id.rA;
            // The same cast rule applies for rA and, below, for tA with their respective view
            // classes.
            ShortDramaRecommendAllPlayletView allPlayletView = (ShortDramaRecommendAllPlayletView) ViewFinder.findView(rootView, id);
            if (allPlayletView != null) {
                id = R.id.tA;
                ShortDramaRecommendPlayletView playletView = (ShortDramaRecommendPlayletView) ViewFinder.findView(rootView, id);
                if (playletView != null) {
                    // The root must be an SDLinearLayout; a plain LinearLayout root would fail
                    // this cast.
                    return new HeaderShortDramaRecommendBinding((SDLinearLayout) rootView, myRecommendView, allPlayletView, playletView);
                }
            }
        }
        // The int ID is turned into its resource name so the thrown message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

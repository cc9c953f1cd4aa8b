/*
 * Binds an SDConstraintLayout-rooted layout to a RoundImageView and two SDLinearLayouts. bind
 * searches for each child by ID, builds the binding when all three exist and otherwise throws a
 * NullPointerException naming the first one missing; both inflate overloads pass their inflated
 * root into bind, so every instance comes through those checks.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditBottomBgBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootLayout;

    @NonNull
    public final RoundImageView backgroundImage;

    @NonNull
    public final SDLinearLayout topBar;

    @NonNull
    public final SDLinearLayout bottomBar;

    /**
     * Private, so instances come only from bind, which has already verified that none of these
     * references is null.
     */
    private ItemHeartNoteEditBottomBgBinding(@NonNull SDConstraintLayout rootLayout, @NonNull RoundImageView backgroundImage, @NonNull SDLinearLayout topBar, @NonNull SDLinearLayout bottomBar) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemHeartNoteEditBottomBgBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception below names the first view that is
        // absent. The order is backgroundImage, topBar, bottomBar.
        int id = R.id.Ie;
        RoundImageView backgroundImage = (RoundImageView) ViewFinder.findChildViewById(view, id);
        if (backgroundImage != null) {
            id = R.id.Hp;
            SDLinearLayout topBar = (SDLinearLayout) ViewFinder.findChildViewById(view, id);
            if (topBar != null) {
                id = R.id.kF;
                SDLinearLayout bottomBar = (SDLinearLayout) ViewFinder.findChildViewById(view, id);
                if (bottomBar != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not an SDConstraintLayout raises ClassCastException rather than the
                    // missing-view message.
                    SDConstraintLayout rootLayout = (SDConstraintLayout) view;
                    return new ItemHeartNoteEditBottomBgBinding(rootLayout, backgroundImage, topBar, bottomBar);
                }
            }
        }
        // Example: with backgroundImage present but R.id.Hp absent, id equals R.id.Hp here and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHeartNoteEditBottomBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeartNoteEditBottomBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, is returned because attachToRoot is false; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

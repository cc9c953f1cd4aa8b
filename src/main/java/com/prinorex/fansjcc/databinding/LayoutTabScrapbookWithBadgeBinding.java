/*
 * Binds R.layout.ie, a ConstraintLayout root holding one ImageView and one SDTextView. inflate
 * creates the hierarchy and passes its root to bind, which looks up both children and throws,
 * naming the id, if either is missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutTabScrapbookWithBadgeBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind obtains it by casting rootView.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final SDTextView badgeText;

    private LayoutTabScrapbookWithBadgeBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView badgeImage, @NonNull SDTextView badgeText) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutTabScrapbookWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabScrapbookWithBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind; when attachToParent is
        // true, parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.ie, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutTabScrapbookWithBadgeBinding bind(@NonNull View rootView) {
        // Holds whichever of the two ids was tried last, so the error names the missing one.
        int id;
        missingId: {
            // Looked up first, so if both views are absent the error names R.id.Lh.
            id = R.id.Lh;
            ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.GH;
            SDTextView badgeText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a wrong root type raises
            // ClassCastException here rather than the missing-id error.
            return new LayoutTabScrapbookWithBadgeBinding((ConstraintLayout) rootView, badgeImage,
                    badgeText);
        }
        // Reached only through a break; getResourceName turns the failed id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the R.layout.I5 layout as a ConstraintLayout root plus five typed children. bind looks
 * the children up in a fixed order and constructs the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first absent id. Both inflate overloads
 * finish by calling bind on the freshly inflated root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.info.StarInfoTabLayout;

/**
 * Field declaration order differs from the constructor's; values are assigned by name, so only the
 * parameter order matters to bind.
 */
public final class FragmentMainInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * An ImageView found under R.id.fi, the second lookup in bind.
     */
    @NonNull
    public final ImageView paletteImageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StatusBarSpace statusBarSpace;
    /**
     * A StarInfoTabLayout found under R.id.LH, the id FragmentMainFindBinding casts to
     * MainFindTabLayout.
     */
    @NonNull
    public final StarInfoTabLayout tabLayout;
    /**
     * Looked up under R.id.KD, after the palette image and before the status bar space.
     */
    @NonNull
    public final TextView tipsTextView;

    /**
     * bind passes arguments in this parameter order; tipsTextView comes before statusBarSpace here
     * but after it in the field list.
     */
    private FragmentMainInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout, @NonNull ImageView paletteImageView, @NonNull TextView tipsTextView, @NonNull StatusBarSpace statusBarSpace, @NonNull StarInfoTabLayout tabLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.paletteImageView = paletteImageView;
        this.tipsTextView = tipsTextView;
        this.statusBarSpace = statusBarSpace;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentMainInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and no attach, so the root comes back detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMainInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false; viewGroup, when given, only shapes the layout params.
        View root = layoutInflater.inflate(R.layout.I5, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainInfoBinding bind(@NonNull View view) {
        // id holds the id under lookup so the exception reports the first absent view.
        int id = R.id.L5;
        FrameLayout containerLayout = (FrameLayout) ViewFinder.ViewFinder(view, id);
        if (containerLayout != null) {
            id = R.id.fi;
            ImageView paletteImageView = (ImageView) ViewFinder.ViewFinder(view, id);
            if (paletteImageView != null) {
                id = R.id.KD;
                TextView tipsTextView = (TextView) ViewFinder.ViewFinder(view, id);
                if (tipsTextView != null) {
                    // R.id.mF is the same id that FragmentHeartNoteEditTextBinding and
                    // FragmentHeartNoteWatchBinding use for their StatusBarSpace.
                    id = R.id.mF;
                    StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
                    if (statusBarSpace != null) {
                        id = R.id.LH;
                        StarInfoTabLayout tabLayout = (StarInfoTabLayout) ViewFinder.ViewFinder(view, id);
                        if (tabLayout != null) {
                            // Requires the root to be a ConstraintLayout; otherwise the cast
                            // throws ClassCastException.
                            return new FragmentMainInfoBinding((ConstraintLayout) view, containerLayout, paletteImageView, tipsTextView, statusBarSpace, tabLayout);
                        }
                    }
                }
            }
        }
        // Thrown instead of returning null, so callers never see a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root stored at construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

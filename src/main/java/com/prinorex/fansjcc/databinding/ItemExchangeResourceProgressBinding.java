/*
 * Binds a progress-style layout rooted at a ConstraintLayout to nine fields: two plain Views, an
 * ImageView, four SDTextViews and an SDConstraintLayout. inflate creates the view from R.layout.p9
 * and passes it to bind. bind checks each child in a fixed chain, and a single id variable records
 * the current step. The constructor is reached only when every lookup succeeded, so no field is
 * ever null.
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

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemExchangeResourceProgressBinding implements ViewBinding {

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final SDConstraintLayout infoLayout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final SDTextView percentText;

    /**
     * Typed as plain View, so any view class under R.id.R7 is accepted.
     */
    @NonNull
    public final View progressFill;

    /**
     * Also a plain View, looked up first under R.id.P7.
     */
    @NonNull
    public final View progressTrack;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SDTextView statusText;

    @NonNull
    public final SDTextView titleText;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order. Swapping
     * two same-typed arguments, such as the four SDTextViews, would still compile but would bind
     * the wrong views.
     */
    private ItemExchangeResourceProgressBinding(@NonNull ConstraintLayout root, @NonNull View progressTrack, @NonNull View progressFill, @NonNull ImageView imageView, @NonNull SDTextView titleText, @NonNull SDConstraintLayout infoLayout, @NonNull SDTextView countText, @NonNull SDTextView percentText, @NonNull SDTextView statusText) {
        this.root = root;
        this.progressTrack = progressTrack;
        this.progressFill = progressFill;
        this.iv = imageView;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.percentText = percentText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemExchangeResourceProgressBinding bind(@NonNull View view) {
        // Lookups run in a fixed order: P7, R7, Le, Xv, Yv, Zv, aw, sz. Each step updates id, so on
        // failure id names the first id not found, and later ids are never checked.
        int id = R.id.P7;
        // No cast runs on the track or fill lookups, so only a missing view can fail these two
        // steps.
        View trackView = ViewFinder.findChildViewById(view, id);
        if (trackView != null) {
            id = R.id.R7;
            View fillView = ViewFinder.findChildViewById(view, id);
            if (fillView != null) {
                id = R.id.Le;
                // From here on, each lookup is cast to its declared type. A view of a different
                // class under the id throws ClassCastException instead of reaching the exception
                // below.
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.Xv;
                    SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.Yv;
                        // The info container is bound as SDConstraintLayout, separately from the
                        // root ConstraintLayout.
                        SDConstraintLayout infoLayout = (SDConstraintLayout) ViewFinder.findChildViewById(view, id);
                        if (infoLayout != null) {
                            id = R.id.Zv;
                            SDTextView countText = (SDTextView) ViewFinder.findChildViewById(view, id);
                            if (countText != null) {
                                id = R.id.aw;
                                SDTextView percentText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                if (percentText != null) {
                                    id = R.id.sz;
                                    SDTextView statusText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                    if (statusText != null) {
                                        // The root cast runs only after all eight children were
                                        // found. A root that is not a ConstraintLayout therefore
                                        // fails here, not at the first lookup.
                                        return new ItemExchangeResourceProgressBinding((ConstraintLayout) view, trackView, fillView, imageView, titleText, infoLayout, countText, percentText, statusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if P7 through Yv exist but Zv does not, id is R.id.Zv when this runs, and
        // R.id.aw and R.id.sz are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemExchangeResourceProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemExchangeResourceProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false here, so the inflater returns the inflated root itself, which
        // bind then binds.
        View root = layoutInflater.inflate(R.layout.p9, viewGroup, false);
        if (attachToParent) {
            // addView runs only when the flag is set, and it requires a non-null viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

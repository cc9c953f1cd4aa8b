/*
 * Binds a LinearLayout root to nine fields: eight children found by id, including a Guideline, an
 * SDInput and several images and layouts, plus actionLayout, which is the root itself. inflate
 * creates the tree and passes its root to bind. bind looks up each child in field order and
 * returns the binding only when all eight are present. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.input.SDInput;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class IncludeAggregatedSearchHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout tabContainer;

    /**
     * Typed as the ConstraintLayout Guideline class, so the view under R.id.RD must be that class
     * or a subclass, or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View dividerView;

    /**
     * The same object as rootView, not a separate child; changes made through either field act on
     * the same layout.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final SDInput searchInput;

    @NonNull
    public final LinearLayout rightLayout;

    private IncludeAggregatedSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull LinearLayout tabContainer, @NonNull Guideline guideline, @NonNull View dividerView, @NonNull LinearLayout actionLayout, @NonNull ImageView searchIcon, @NonNull SDInput searchInput, @NonNull LinearLayout rightLayout) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.guideline = guideline;
        this.dividerView = dividerView;
        this.actionLayout = actionLayout;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.rightLayout = rightLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAggregatedSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAggregatedSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand when asked, so bind always sees the root;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.v7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAggregatedSearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup so the throw below reports the step that failed;
        // if backIcon, titleText and tabContainer are found but the guideline is not, the message
        // names R.id.RD and no later id is read.
        missingId: {
            id = R.id.F0;
            ImageView backIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.KD;
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.PD;
            LinearLayout tabContainer = (LinearLayout) ViewFinder.findView(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }
            id = R.id.RD;
            Guideline guideline = (Guideline) ViewFinder.findView(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.TD;
            View dividerView = ViewFinder.findView(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // No lookup and no null check here: actionLayout is the root cast to LinearLayout, and
            // id is left unchanged, so this step can never be the one the error names.
            LinearLayout actionLayout = (LinearLayout) rootView;
            id = R.id.VD;
            ImageView searchIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.WD;
            SDInput searchInput = (SDInput) ViewFinder.findView(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.YD;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // rootView appears twice in this call, once as the root and once as actionLayout.
            return new IncludeAggregatedSearchHeaderBinding((LinearLayout) rootView, backIcon, titleText, tabContainer, guideline, dividerView, actionLayout, searchIcon, searchInput, rightLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the header layout R.layout.S6: a LinearLayout root containing a ConstraintLayout, two
 * SDTextView children, a RecyclerView, a TextView and an SDSearch field. inflate always hands its
 * view to bind. bind looks up the six children in a fixed order and builds the object only if all
 * of them are found; otherwise it throws, naming the first id it could not resolve.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.input.SDSearch;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderFansListSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SDSearch searchBar;

    /**
     * Arguments are taken by position from bind. firstText and secondText share a type, so
     * exchanging their order would compile but cross the two views.
     */
    private HeaderFansListSearchBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull SDTextView firstText, @NonNull SDTextView secondText,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull SDSearch searchBar) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderFansListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFansListSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, the view is added
        // with addView and then passed to bind.
        View root = inflater.inflate(R.layout.S6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFansListSearchBinding bind(@NonNull View rootView) {
        // id records the id of the current lookup, so after a null result it names that view in
        // the exception. For example, if R.id.Na, R.id.Oa and R.id.Pa resolve but R.id.PA does
        // not, the message names R.id.PA.
        int id;
        id = R.id.Na;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.Oa;
            SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (firstText != null) {
                id = R.id.Pa;
                SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                if (secondText != null) {
                    id = R.id.PA;
                    // The RecyclerView is only located here; no adapter or layout manager is set,
                    // so callers must configure it before it shows any items.
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.KD;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.WD;
                            SDSearch searchBar = (SDSearch) ViewFinder.findChildViewById(rootView, id);
                            if (searchBar != null) {
                                // Reached only after all six lookups succeed. The root is cast to
                                // LinearLayout, so a root of another class throws
                                // ClassCastException.
                                return new HeaderFansListSearchBinding((LinearLayout) rootView, headerLayout, firstText, secondText, recyclerView, titleText, searchBar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the entry name of the first id that failed, and the
        // NullPointerException carries it so the absent view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

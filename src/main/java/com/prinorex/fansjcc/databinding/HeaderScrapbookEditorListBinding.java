/*
 * Binds a header layout made of a ConstraintLayout root and three SDTextView children, and holds
 * them as final fields so callers skip repeated lookups. Both inflate overloads build the view
 * tree from one layout resource and pass it to bind. bind is the single place where the children
 * are looked up and the instance is created.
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

public final class HeaderScrapbookEditorListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SDTextView firstView;

    @NonNull
    public final SDTextView secondView;

    @NonNull
    public final SDTextView thirdView;

    private HeaderScrapbookEditorListBinding(@NonNull ConstraintLayout root, @NonNull SDTextView firstView, @NonNull SDTextView secondView, @NonNull SDTextView thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderScrapbookEditorListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScrapbookEditorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are resolved against it.
        // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.b7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScrapbookEditorListBinding bind(@NonNull View rootView) {
        // id always holds the ID of the last lookup, so the exception names the first view that is
        // absent. For example, if zM and AM resolve but lN does not, the message names lN.
        int id;
        id = R.id.zM;
        SDTextView firstView = (SDTextView) ViewFinder.findView(rootView, id);
        if (firstView != null) {
            id = R.id.AM;
            SDTextView secondView = (SDTextView) ViewFinder.findView(rootView, id);
            if (secondView != null) {
                id = R.id.lN;
                SDTextView thirdView = (SDTextView) ViewFinder.findView(rootView, id);
                if (thirdView != null) {
                    // The root passed in must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new HeaderScrapbookEditorListBinding((ConstraintLayout) rootView, firstView, secondView, thirdView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

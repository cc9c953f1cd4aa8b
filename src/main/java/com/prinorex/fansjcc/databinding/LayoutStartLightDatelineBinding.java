/*
 * Gives typed access to fourteen TextViews inside the R.layout.he hierarchy, whose root is a
 * ConstraintLayout. bind looks them up in field order, i7 through v7, stopping at the first one
 * not found and throwing with that id's resource name. Only when all fourteen are present does it
 * call the private constructor. The inflate overloads just inflate the layout and delegate to
 * bind, so bind is the single place that guarantees every field is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutStartLightDatelineBinding implements ViewBinding {
    /**
     * The inflated root itself, obtained in bind by a cast rather than an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * textView1 through textView14 are numbered in the order bind looks them up: R.id.i7 fills
     * textView1, and so on up to R.id.v7 for textView14.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;

    /**
     * Reached only from bind once all fourteen lookups have succeeded; each argument is stored in
     * the field of the same name.
     */
    private LayoutStartLightDatelineBinding(@NonNull ConstraintLayout root, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView14) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    /**
     * Returns the narrowed ConstraintLayout type while still meeting the ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutStartLightDatelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStartLightDatelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater hands back the layout root, not parent; a non-null
        // parent still shapes the root's layout params.
        View view = inflater.inflate(R.layout.he, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutStartLightDatelineBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup so that the throw after the block can name it.
        int id;
        // Every break jumps past the return to the throw that follows the block.
        missingId: {
            id = R.id.i7;
            // A null from ViewFinder ends the block. A view of the wrong class under this id fails
            // at the cast with ClassCastException instead.
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.j7;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.k7;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.l7;
            TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.m7;
            TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.n7;
            TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.o7;
            TextView textView7 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.p7;
            TextView textView8 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.q7;
            TextView textView9 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.r7;
            TextView textView10 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.s7;
            TextView textView11 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.t7;
            TextView textView12 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.u7;
            TextView textView13 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.v7;
            TextView textView14 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout surfaces only once all fourteen ids have been found.
            return new LayoutStartLightDatelineBinding((ConstraintLayout) rootView, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
                    textView10, textView11, textView12, textView13, textView14);
        }
        // For example, if the first thirteen lookups succeed and R.id.v7 is absent, id equals
        // R.id.v7 and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

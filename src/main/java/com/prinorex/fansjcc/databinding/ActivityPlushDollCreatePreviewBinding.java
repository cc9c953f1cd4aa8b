/*
 * Binds the eight children of R.layout.L0, beneath a FrameLayout root, to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each id in sequence
 * and returns an instance only when none is null. Otherwise it throws with the name of the first
 * id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityPlushDollCreatePreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A ConstraintLayout helper used to position other views. It is still required here, so
     * removing it from the layout makes bind fail.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SDTextView descriptionText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final SDTextView titleText;

    /**
     * Bound as a plain reference with no adapter set here; whatever pages it shows must be
     * supplied by the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The argument order matches the lookup order in bind, and both must change together when a
     * view is added.
     */
    private ActivityPlushDollCreatePreviewBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier, @NonNull SDTextView titleText, @NonNull LinearLayout contentLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull SDTextView descriptionText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.descriptionText = descriptionText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlushDollCreatePreviewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the
        // failed id for the message.
        int id;
        missingId: {
        // The first null ends the search. For example, with both K0 and Sk missing, the message
        // names K0.
        id = R.id.K0;
        Barrier barrier = (Barrier) ViewFinder.ViewFinder(rootView, id);
        if (barrier == null) {
            break missingId;
        }
        id = R.id.j3;
        SDTextView titleText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (titleText == null) {
            break missingId;
        }
        id = R.id.Ue;
        LinearLayout contentLayout = (LinearLayout) ViewFinder.ViewFinder(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }
        id = R.id.Sk;
        ImageView imageView = (ImageView) ViewFinder.ViewFinder(rootView, id);
        if (imageView == null) {
            break missingId;
        }
        id = R.id.Sm;
        ConstraintLayout leftLayout = (ConstraintLayout) ViewFinder.ViewFinder(rootView, id);
        if (leftLayout == null) {
            break missingId;
        }
        id = R.id.kn;
        ConstraintLayout rightLayout = (ConstraintLayout) ViewFinder.ViewFinder(rootView, id);
        if (rightLayout == null) {
            break missingId;
        }
        id = R.id.m00;
        SDTextView descriptionText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (descriptionText == null) {
            break missingId;
        }
        id = R.id.s20;
        ViewPager2 viewPager = (ViewPager2) ViewFinder.ViewFinder(rootView, id);
        if (viewPager == null) {
            break missingId;
        }
        // The cast requires the bound root to be a FrameLayout and throws ClassCastException
        // otherwise.
        return new ActivityPlushDollCreatePreviewBinding((FrameLayout) rootView, barrier, titleText, contentLayout, imageView, leftLayout, rightLayout, descriptionText, viewPager);
        }
        // Reached only through a break. The numeric id is converted into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPlushDollCreatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlushDollCreatePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand afterwards, so bind always receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.L0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds layout R.layout.Qe, a ConstraintLayout root with five ImageViews, into one object whose
 * fields are final and set by a private constructor. Both inflate overloads end in bind. bind
 * resolves the five images from ob to sb and returns a binding only when every one is found. The
 * first null lookup stops the search and throws an exception naming that ID.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewFireWorkBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The image found under ob, which is the first ID bind looks up.
     */
    @NonNull
    public final ImageView firstFirework;

    @NonNull
    public final ImageView secondFirework;

    @NonNull
    public final ImageView thirdFirework;

    @NonNull
    public final ImageView fourthFirework;

    @NonNull
    public final ImageView fifthFirework;

    private ViewFireWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstFirework,
            @NonNull ImageView secondFirework, @NonNull ImageView thirdFirework, @NonNull ImageView fourthFirework,
            @NonNull ImageView fifthFirework) {
        this.rootView = rootView;
        this.firstFirework = firstFirework;
        this.secondFirework = secondFirework;
        this.thirdFirework = thirdFirework;
        this.fourthFirework = fourthFirework;
        this.fifthFirework = fifthFirework;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFireWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFireWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params because attach is false; attaching is the
        // separate addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.Qe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFireWorkBinding bind(@NonNull View rootView) {
        // Records the ID of the first lookup that returned null, for the exception message.
        int id;
        // IDs are resolved in the order ob, pb, qb, rb, sb: if ob and pb resolve but qb is null,
        // rb and sb are skipped and qb is reported.
        ImageView firstFirework = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ob);
        if (firstFirework != null) {
            ImageView secondFirework = (ImageView) ViewFinder.findChildViewById(rootView, R.id.pb);
            if (secondFirework != null) {
                ImageView thirdFirework = (ImageView) ViewFinder.findChildViewById(rootView, R.id.qb);
                if (thirdFirework != null) {
                    ImageView fourthFirework = (ImageView) ViewFinder.findChildViewById(rootView, R.id.rb);
                    if (fourthFirework != null) {
                        ImageView fifthFirework = (ImageView) ViewFinder.findChildViewById(rootView, R.id.sb);
                        if (fifthFirework != null) {
                            // All five images were found; a root that is not a ConstraintLayout
                            // fails the cast with ClassCastException.
                            return new ViewFireWorkBinding((ConstraintLayout) rootView, firstFirework,
                                    secondFirework, thirdFirework, fourthFirework, fifthFirework);
                        }
                        id = R.id.sb;
                    } else {
                        id = R.id.rb;
                    }
                } else {
                    id = R.id.qb;
                }
            } else {
                id = R.id.pb;
            }
        } else {
            id = R.id.ob;
        }
        // getResourceName renders the recorded ID as its full resource name, so the message names
        // the missing image view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

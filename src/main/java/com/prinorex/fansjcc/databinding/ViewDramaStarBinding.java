/*
 * Binds layout R.layout.Ke, a LinearLayout root with five ImageView stars, into an object whose
 * fields are final and fixed at construction. Inflation always passes through bind. bind resolves
 * the stars in a set order and throws as soon as one is missing. It looks up the same star IDs as
 * ViewDramaStarBigBinding, so code written against either binding sees the same field names.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewDramaStarBinding implements ViewBinding {
    /**
     * The root handed to bind, kept as a LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView firstStar;

    @NonNull
    public final ImageView secondStar;

    @NonNull
    public final ImageView thirdStar;

    @NonNull
    public final ImageView fourthStar;

    @NonNull
    public final ImageView fifthStar;

    private ViewDramaStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstStar,
            @NonNull ImageView secondStar, @NonNull ImageView thirdStar, @NonNull ImageView fourthStar,
            @NonNull ImageView fifthStar) {
        this.rootView = rootView;
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.fourthStar = fourthStar;
        this.fifthStar = fifthStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDramaStarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's layout params are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDramaStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach forced false gives correct layout params; attaching
        // is a separate addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.Ke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDramaStarBinding bind(@NonNull View rootView) {
        // Records the first ID whose lookup returned null, so the message can name it.
        int id;
        // The checks are nested so that the first missing star ends the search: if Mg and Sg
        // resolve but Th is null, Ti and bj are skipped and Th is reported.
        ImageView firstStar = (ImageView) ViewFinder.findChildViewById(rootView, R.id.Mg);
        if (firstStar != null) {
            ImageView secondStar = (ImageView) ViewFinder.findChildViewById(rootView, R.id.Sg);
            if (secondStar != null) {
                ImageView thirdStar = (ImageView) ViewFinder.findChildViewById(rootView, R.id.Th);
                if (thirdStar != null) {
                    ImageView fourthStar = (ImageView) ViewFinder.findChildViewById(rootView, R.id.Ti);
                    if (fourthStar != null) {
                        ImageView fifthStar = (ImageView) ViewFinder.findChildViewById(rootView, R.id.bj);
                        if (fifthStar != null) {
                            // Built only after all five stars resolved; the cast fails with
                            // ClassCastException if the root is not a LinearLayout.
                            return new ViewDramaStarBinding((LinearLayout) rootView, firstStar, secondStar,
                                    thirdStar, fourthStar, fifthStar);
                        }
                        id = R.id.bj;
                    } else {
                        id = R.id.Ti;
                    }
                } else {
                    id = R.id.Th;
                }
            } else {
                id = R.id.Sg;
            }
        } else {
            id = R.id.Mg;
        }
        // Converting the ID with getResourceName makes the message show the resource entry instead
        // of an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

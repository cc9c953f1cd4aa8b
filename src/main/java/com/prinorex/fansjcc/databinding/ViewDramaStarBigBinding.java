/*
 * Binds layout R.layout.Le, a LinearLayout root with five ImageView stars, into one object of
 * final fields. The inflate overloads create the tree and hand it to bind. bind resolves the stars
 * one by one under the root and either builds the binding or throws an exception naming the first
 * star that was not found. It searches the same five IDs as ViewDramaStarBinding, but the layout
 * it inflates is a different one.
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

public final class ViewDramaStarBigBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this exact object.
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

    private ViewDramaStarBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstStar,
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
    public static ViewDramaStarBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that neither supplies a parent for layout params nor attaches the root
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDramaStarBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the inflater only uses parent to size the root's layout
        // params; the manual addView that follows needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.Le, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDramaStarBigBinding bind(@NonNull View rootView) {
        // Receives the ID of whichever lookup failed first, for the exception message.
        int id;
        // Order is Mg, Sg, Th, Ti, bj, and each lookup runs only if the previous one succeeded:
        // with Th missing, the exception names Th and Ti and bj are never searched.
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
                            // All five stars were found; a root of any type other than
                            // LinearLayout fails here with ClassCastException.
                            return new ViewDramaStarBigBinding((LinearLayout) rootView, firstStar, secondStar,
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
        // The ID is converted to its full resource name so the error identifies which star view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

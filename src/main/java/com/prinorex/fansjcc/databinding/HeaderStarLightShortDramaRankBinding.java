/*
 * Holds the views of a ConstraintLayout-rooted tree: two images, two SDTextView texts, an inner
 * ConstraintLayout and a StatusBarSpace. Both inflate overloads funnel into bind, which finds the
 * six children one at a time and stores each under its own field. The binding is built only when
 * all six exist; otherwise bind throws NullPointerException naming the missing id.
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

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderStarLightShortDramaRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final ImageView rankImage;

    @NonNull
    public final SDTextView rankText;

    /**
     * A ConstraintLayout distinct from rootView; bind fetches it by its own id rather than reusing
     * the root.
     */
    @NonNull
    public final ConstraintLayout rankLayout;

    @NonNull
    public final StatusBarSpace statusBarSpace;

    private HeaderStarLightShortDramaRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage, @NonNull SDTextView titleText, @NonNull ImageView rankImage, @NonNull SDTextView rankText, @NonNull ConstraintLayout rankLayout, @NonNull StatusBarSpace statusBarSpace) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.rankImage = rankImage;
        this.rankText = rankText;
        this.rankLayout = rankLayout;
        this.statusBarSpace = statusBarSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStarLightShortDramaRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, the only combination that is valid
        // without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStarLightShortDramaRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is passed to the inflater only for the root's layout params; the
        // step below decides attachment, and attaching with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.r7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStarLightShortDramaRankBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null decides which id the error names; if
        // coverImage and titleText exist but rankImage does not, the message names the resource of
        // R.id.GB and later ids are never checked.
        missingId: {
            id = R.id.Kn;
            ImageView coverImage = (ImageView) ViewFinder.findView(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.gw;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.GB;
            ImageView rankImage = (ImageView) ViewFinder.findView(rootView, id);
            if (rankImage == null) {
                break missingId;
            }
            id = R.id.WI;
            SDTextView rankText = (SDTextView) ViewFinder.findView(rootView, id);
            if (rankText == null) {
                break missingId;
            }
            id = R.id.vJ;
            ConstraintLayout rankLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (rankLayout == null) {
                break missingId;
            }
            id = R.id.LJ;
            StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findView(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the root is cast here, so a
            // root of another type throws ClassCastException.
            return new HeaderStarLightShortDramaRankBinding((ConstraintLayout) rootView, coverImage, titleText, rankImage, rankText, rankLayout, statusBarSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a list item rooted at an SDConstraintLayout with five SDTextViews, an ImageView, a
 * RoundImageView and a LinearLayout. The two inflate overloads inflate the layout and pass its
 * root to bind, which checks all eight children in a fixed order and builds the binding only when
 * each one is found. Views are stored in final fields, so a binding is tied for life to the tree
 * it was created from. A missing child surfaces as a NullPointerException naming its resource.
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

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorScrapbookListBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootView;

    @NonNull
    public final SDTextView authorText;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final SDTextView dateText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final SDTextView summaryText;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final SDTextView titleText;

    /**
     * Five parameters are SDTextViews, so the order here and in the call from bind must agree.
     * Exchanging, say, authorText and dateText compiles and binds each field to the other's view.
     */
    private ItemActorScrapbookListBinding(@NonNull SDConstraintLayout rootView,
            @NonNull SDTextView titleText, @NonNull ImageView imageView,
            @NonNull RoundImageView roundImage, @NonNull LinearLayout tagLayout,
            @NonNull SDTextView authorText, @NonNull SDTextView dateText,
            @NonNull SDTextView countText, @NonNull SDTextView summaryText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.roundImage = roundImage;
        this.tagLayout = tagLayout;
        this.authorText = authorText;
        this.dateText = dateText;
        this.countText = countText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorScrapbookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorScrapbookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root without being attached by the inflater.
        // Attachment happens only through the explicit addView, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.U7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorScrapbookListBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search so that a break leaves it holding the missing child's
        // id. With roundImage and countText both absent, the search stops at R.id.Zg and the later
        // ones are never tried.
        missingId: {
            id = R.id.R2;
            final SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mg;
            final ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Zg;
            // A view with this id but of another type fails here with ClassCastException rather
            // than being reported as missing.
            final RoundImageView roundImage = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
            if (roundImage == null) {
                break missingId;
            }

            id = R.id.Vl;
            final LinearLayout tagLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.lP;
            final SDTextView authorText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.LP;
            final SDTextView dateText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.qS;
            final SDTextView countText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.RU;
            final SDTextView summaryText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The root itself is not looked up, so this cast throws ClassCastException if it is
            // not an SDConstraintLayout.
            return new ItemActorScrapbookListBinding((SDConstraintLayout) rootView, titleText,
                    imageView, roundImage, tagLayout, authorText, dateText, countText, summaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

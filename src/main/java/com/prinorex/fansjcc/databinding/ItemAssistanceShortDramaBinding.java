/*
 * Wraps an inflated short-drama row so callers reach its child views through fields instead of
 * repeated lookups. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, then pass the root to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The private
 * constructor is reached only from bind, so every field refers to a view found under that root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.c8: a short drama choice of an assistance: cover, name, tag and the switch button.
 */
public final class ItemAssistanceShortDramaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds the same ConstraintLayout as contentLayout, because the constructor assigns one
     * argument to both fields.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView nameText;

    /**
     * Holds the same TextView as nameText, set from the one nameText argument.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View tagView;

    @NonNull
    public final View switchPlayletView;

    private ItemAssistanceShortDramaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage, @NonNull TextView nameText, @NonNull View tagView, @NonNull View switchPlayletView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.itemContainer = contentLayout;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.titleText = nameText;
        this.tagView = tagView;
        this.switchPlayletView = switchPlayletView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The FrameLayout that bind received, so the row root is what gets added to a list or
        // container.
        return rootView;
    }

    @NonNull
    public static ItemAssistanceShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistanceShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. LayoutInflater returns the parent when it attaches, so attaching
        // separately keeps root as the row itself for bind.
        View root = inflater.inflate(R.layout.c8, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistanceShortDramaBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the id that was not
        // found, and the code after the block turns that id into the error message.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tagView;
            View tagView = ViewFinder.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.switchPlayletView;
            View switchPlayletView = ViewFinder.findChildViewById(rootView, id);
            if (switchPlayletView == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemAssistanceShortDramaBinding((FrameLayout) rootView, contentLayout, coverImage, nameText, tagView, switchPlayletView);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

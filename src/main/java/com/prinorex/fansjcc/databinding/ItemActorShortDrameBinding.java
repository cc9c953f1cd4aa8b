/*
 * Binds a LinearLayout-rooted item with an ImageView and four SDTextViews, and exposes the root a
 * second time as infoLayout. bind looks up five children in a fixed order, throws naming the first
 * one absent, and otherwise builds the binding. The inflate overloads inflate the layout and pass
 * the root to bind.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorShortDrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView coverImage;

    /**
     * Same object as rootView, because bind assigns the root to it instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final SDTextView tagText;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView durationText;

    /**
     * Four parameters are SDTextViews, so the argument order in bind decides which view each field
     * holds. Swapping two of them compiles without error.
     */
    private ItemActorShortDrameBinding(@NonNull LinearLayout rootView, @NonNull SDTextView titleText,
            @NonNull ImageView coverImage, @NonNull SDTextView subtitleText,
            @NonNull LinearLayout infoLayout, @NonNull SDTextView tagText,
            @NonNull SDTextView durationText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.tagText = tagText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorShortDrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorShortDrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but never attached by the inflater. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.W7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorShortDrameBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves the missing view's id for the message.
        // For example, with tagText absent the first three lookups succeed and R.id.QH is
        // reported.
        missingId: {
            id = R.id.E6;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.I6;
            ImageView coverImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.nf;
            SDTextView subtitleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // No lookup is made, so this step cannot report a missing view. It throws
            // ClassCastException if the root is not a LinearLayout, before the remaining lookups
            // run.
            LinearLayout infoLayout = (LinearLayout) rootView;

            id = R.id.QH;
            SDTextView tagText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.WI;
            SDTextView durationText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            return new ItemActorShortDrameBinding((LinearLayout) rootView, titleText, coverImage,
                    subtitleText, infoLayout, tagText, durationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a list item rooted at an SDConstraintLayout carrying six SDTextViews and two ImageViews,
 * and exposes them, plus a second reference to the root, as final fields. bind looks up eight
 * children in a fixed order, stopping at the first absent one and throwing with its resource name.
 * Otherwise it passes all ten views to the private constructor. The inflate overloads only inflate
 * the layout and forward the root to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorResListBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SDTextView countText;

    /**
     * Holds the same object as rootView, because bind assigns it the root itself rather than
     * looking up a child.
     */
    @NonNull
    public final SDConstraintLayout itemLayout;

    @NonNull
    public final SDTextView infoText;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView statusText;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Most parameters share a type with others: six SDTextViews, two ImageViews and two
     * SDConstraintLayouts. The argument order in bind must therefore match this list, since a swap
     * compiles and silently puts a view in the wrong field.
     */
    private ItemActorResListBinding(@NonNull SDConstraintLayout rootView,
            @NonNull SDTextView titleText, @NonNull SDTextView subtitleText,
            @NonNull ImageView coverImage, @NonNull SDTextView countText,
            @NonNull SDConstraintLayout itemLayout, @NonNull ImageView thumbImage,
            @NonNull SDTextView nameText, @NonNull SDTextView infoText,
            @NonNull SDTextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.countText = countText;
        this.itemLayout = itemLayout;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.infoText = infoText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorResListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorResListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while requesting no attachment lets the parent supply the root's layout
        // params. The addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.S7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorResListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, so breaking out leaves id naming the child
        // that was absent. For example, if only nameText is missing, the five earlier lookups
        // succeed and the message reports R.id.xB.
        missingId: {
            id = R.id.A1;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.M6;
            SDTextView subtitleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.N6;
            ImageView coverImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.P6;
            SDTextView countText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // No lookup is made here, so this step cannot report a missing view. The cast throws
            // ClassCastException if the root is not an SDConstraintLayout.
            SDConstraintLayout itemLayout = (SDConstraintLayout) rootView;

            id = R.id.wB;
            ImageView thumbImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.xB;
            SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.yB;
            SDTextView infoText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.PI;
            SDTextView statusText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ItemActorResListBinding((SDConstraintLayout) rootView, titleText,
                    subtitleText, coverImage, countText, itemLayout, thumbImage, nameText, infoText,
                    statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

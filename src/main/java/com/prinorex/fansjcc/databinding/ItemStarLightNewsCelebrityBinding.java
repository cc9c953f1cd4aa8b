/*
 * Binds R.layout.Ad, a LinearLayout-rooted layout, to three required children: two ImageViews and
 * a TextView. inflate creates the tree and passes it to bind, which looks up each child by id in
 * order. It either builds an immutable instance or throws for the first id whose lookup returns
 * null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarLightNewsCelebrityBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so that view must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    private ItemStarLightNewsCelebrityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarLightNewsCelebrityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightNewsCelebrityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is this layout's root; a true attachToParent
        // then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.Ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightNewsCelebrityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        missingId: {
            id = R.id.yf;
            ImageView avatarImage = (ImageView) ViewFinder.findView(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.Pg;
            ImageView badgeImage = (ImageView) ViewFinder.findView(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // Last check: reaching the return below means all three views were found.
            id = R.id.lR;
            TextView nameText = (TextView) ViewFinder.findView(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemStarLightNewsCelebrityBinding((LinearLayout) rootView, avatarImage, badgeImage, nameText);
        }
        // Reached only by a break, with id holding the failed lookup, for example R.id.Pg when the
        // view under R.id.yf exists but the one under R.id.Pg does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

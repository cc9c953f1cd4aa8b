/*
 * Binds the avatar image and the name and role texts of an item_short_drama_big_recommend_child
 * view under a LinearLayout root. inflate builds the tree and calls bind. bind looks up the three
 * children by id through ViewFinder.ViewFinder and throws a NullPointerException naming the id at
 * the first one missing. It then constructs the binding, so every field is non-null.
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

/**
 * Binding of a maker (director or actor) card in the short-drama detail header: avatar, name and role.
 */
public final class ItemShortDramaBigRecommendChildBinding implements ViewBinding {
    /**
     * Public, so callers can use the root without going through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView roleText;

    private ItemShortDramaBigRecommendChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView roleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
    }

    @NonNull
    public static ItemShortDramaBigRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaBigRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching happens only through the explicit
        // addView below. A null parent with attachToParent true throws there.
        View view = inflater.inflate(R.layout.item_short_drama_big_recommend_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemShortDramaBigRecommendChildBinding bind(@NonNull View view) {
        // Each check throws on the spot rather than breaking out of a labeled block. The order
        // avatarImage, nameText, roleText decides which id a layout with several missing views
        // reports.
        int id;
        id = R.id.avatarImage;
        ImageView avatarImage = (ImageView) ViewFinder.ViewFinder(view, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.nameText;
        TextView nameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.roleText;
        TextView roleText = (TextView) ViewFinder.ViewFinder(view, id);
        if (roleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemShortDramaBigRecommendChildBinding((LinearLayout) view, avatarImage, nameText, roleText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

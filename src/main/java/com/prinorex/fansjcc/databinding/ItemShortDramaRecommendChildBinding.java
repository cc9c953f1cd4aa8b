/*
 * Binds the actor row layout: it finds an avatar image and two text views and exposes each one
 * under three field names. The inflate overloads create the row and pass it to bind, which checks
 * the three ids in order and throws on the first one that is missing. The root must be a
 * LinearLayout for the final cast to work.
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
 * Binding of a short drama's actor row: avatar, real name and role name.
 */
public final class ItemShortDramaRecommendChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * avatarImage and b are the same ImageView as ivAvatar, so loading an image through any of the
     * three shows on the one avatar.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView tvRealName;

    /**
     * c and nameText hold the tvRealName view, while d and roleText below hold the tvRoleName
     * view.
     */
    @NonNull
    public final TextView c;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView roleText;

    /**
     * Only bind calls this; three views fill nine public fields, three names for each.
     */
    private ItemShortDramaRecommendChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvRealName, @NonNull TextView tvRoleName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.avatarImage = ivAvatar;
        this.b = ivAvatar;
        this.tvRealName = tvRealName;
        this.c = tvRealName;
        this.nameText = tvRealName;
        this.tvRoleName = tvRoleName;
        this.d = tvRoleName;
        this.roleText = tvRoleName;
    }

    @NonNull
    public static ItemShortDramaRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params; attaching happens
        // through addView when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.item_short_drama_recommend_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up ivAvatar, tvRealName and tvRoleName in that order; a missing tvRealName, for
     * instance, throws before tvRoleName is looked up, and its resource name goes into the
     * message.
     */
    @NonNull
    public static ItemShortDramaRecommendChildBinding bind(@NonNull View view) {
        int id;
        id = R.id.ivAvatar;
        ImageView ivAvatar = (ImageView) ViewFinder.ViewFinder(view, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvRealName;
        TextView tvRealName = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvRealName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvRoleName;
        TextView tvRoleName = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvRoleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemShortDramaRecommendChildBinding((LinearLayout) view, ivAvatar, tvRealName, tvRoleName);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

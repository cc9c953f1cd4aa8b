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

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvRoleName;

    private ItemShortDramaRecommendChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvRealName, @NonNull TextView tvRoleName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvRealName = tvRealName;
        this.tvRoleName = tvRoleName;
    }

    @NonNull
    public static ItemShortDramaRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_short_drama_recommend_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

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
        return new ItemShortDramaRecommendChildBinding((LinearLayout) view, ivAvatar, tvRealName, tvRoleName);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the R.layout.Rb item and exposes its SDLinearLayout root, an avatar image and two
 * SDTextView children. inflate creates the tree and bind looks up the three children in order,
 * returning a binding only when all three exist and throwing otherwise.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemRecommendFollowActorBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView followText;

    private ItemRecommendFollowActorBinding(@NonNull SDLinearLayout root, @NonNull ImageView avatar, @NonNull SDTextView nameText, @NonNull SDTextView followText) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.followText = followText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecommendFollowActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendFollowActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only shapes the root's layout
        // params. Attaching happens through addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.Rb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemRecommendFollowActorBinding bind(@NonNull View rootView) {
        int id;

        // Before each lookup, id is set to the ID being searched, which lets the throw below
        // report the right one. For example, if R.id.cc is absent, the message names R.id.cc and
        // R.id.pv is skipped.
        missingId: {
            id = R.id.A0;
            ImageView avatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.cc;
            SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.pv;
            SDTextView followText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            // Three children plus the root fill the constructor. The root is cast to
            // SDLinearLayout and fails with ClassCastException if it has another type.
            return new ItemRecommendFollowActorBinding((SDLinearLayout) rootView, avatar, nameText, followText);
        }
        // Control reaches this line only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

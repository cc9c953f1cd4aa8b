/*
 * Binds a self-side fans-group chat message row with the same shape as the peer-side binding. It
 * has a LinearLayout root, a nested card binding found at U3, an avatar at yf and a name TextView
 * at XU. The two inflate overloads inflate layout Eb and pass it to bind. bind resolves the
 * children in that order and throws a NullPointerException that names the first ID not found.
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
 * Only bind constructs instances, and all four fields are final.
 */
public final class ItemPrivateChatMsgFansGroupSelfBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final IncludePrivateChatFansGroupCardBinding cardBinding;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rootView;

    private ItemPrivateChatMsgFansGroupSelfBinding(@NonNull LinearLayout rootView, @NonNull IncludePrivateChatFansGroupCardBinding cardBinding, @NonNull ImageView avatar, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.cardBinding = cardBinding;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemPrivateChatMsgFansGroupSelfBinding bind(@NonNull View view) {
        int id = R.id.U3;
        View cardView = ViewFinder.findChildViewById(view, id);
        if (cardView != null) {
            // The card binding is built as soon as the card view is found, before the avatar and
            // name lookups, so it is created even if one of those fails.
            IncludePrivateChatFansGroupCardBinding cardBinding = IncludePrivateChatFansGroupCardBinding.bind(cardView);
            id = R.id.yf;
            ImageView avatar = (ImageView) ViewFinder.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.XU;
                TextView nameText = (TextView) ViewFinder.findChildViewById(view, id);
                if (nameText != null) {
                    // The root is cast to LinearLayout only after every lookup succeeds.
                    return new ItemPrivateChatMsgFansGroupSelfBinding((LinearLayout) view, cardBinding, avatar, nameText);
                }
            }
        }
        // For example, a layout that lacks only XU gets past U3 and yf and throws here with XU in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPrivateChatMsgFansGroupSelfBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root stays detached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgFansGroupSelfBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The returned view is always the inflated item, never viewGroup, even when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.Eb, viewGroup, false);
        if (attachToParent) {
            // attachToParent true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached.
        return bind(root);
    }
}

/*
 * Binds a peer-side fans-group chat message row: a LinearLayout root holding an included card, an
 * avatar ImageView and a name TextView. bind first finds the card's root at U3 and wraps it with
 * IncludePrivateChatFansGroupCardBinding.bind. It then resolves yf and XU and throws a
 * NullPointerException that names the first ID not found. Both inflate overloads end in bind.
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

public final class ItemPrivateChatMsgFansGroupPeerBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;
    /**
     * This field is a nested binding for the included card rather than a single view, and the
     * card's own children are reached through it.
     */
    @NonNull
    public final IncludePrivateChatFansGroupCardBinding cardBinding;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rootView;

    private ItemPrivateChatMsgFansGroupPeerBinding(@NonNull LinearLayout rootView, @NonNull IncludePrivateChatFansGroupCardBinding cardBinding, @NonNull ImageView avatar, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.cardBinding = cardBinding;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemPrivateChatMsgFansGroupPeerBinding bind(@NonNull View view) {
        int id = R.id.U3;
        View cardView = ViewFinder.findChildViewById(view, id);
        if (cardView != null) {
            // The nested binding is built before avatar and nameText are checked, so its bind runs
            // even when a later lookup in this method fails.
            IncludePrivateChatFansGroupCardBinding cardBinding = IncludePrivateChatFansGroupCardBinding.bind(cardView);
            id = R.id.yf;
            ImageView avatar = (ImageView) ViewFinder.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.XU;
                TextView nameText = (TextView) ViewFinder.findChildViewById(view, id);
                if (nameText != null) {
                    // The root is cast to LinearLayout only after all three pieces are found.
                    return new ItemPrivateChatMsgFansGroupPeerBinding((LinearLayout) view, cardBinding, avatar, nameText);
                }
            }
        }
        // id holds U3, yf or XU, whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPrivateChatMsgFansGroupPeerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgFansGroupPeerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.Db, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Runs after any addView, so a failed bind leaves the root attached to viewGroup.
        return bind(root);
    }
}

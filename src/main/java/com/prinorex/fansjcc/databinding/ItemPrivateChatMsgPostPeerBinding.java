/*
 * Holds typed references to the views of layout R.layout.Hb: a nested post card, an ImageView and
 * a TextView under a LinearLayout root. inflate inflates the layout and passes its root to bind.
 * bind resolves the children by id in order and throws a NullPointerException naming the first one
 * it cannot find. The card is wrapped in its own IncludePrivateChatPostCardBinding, so its inner
 * views are reached through postCard.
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

public final class ItemPrivateChatMsgPostPeerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * A nested binding rather than a plain view, built from the view found under R.id.U3.
     */
    @NonNull
    public final IncludePrivateChatPostCardBinding postCard;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    private ItemPrivateChatMsgPostPeerBinding(@NonNull LinearLayout rootView,
                                              @NonNull IncludePrivateChatPostCardBinding postCard, @NonNull ImageView imageView,
                                              @NonNull TextView textView) {
        this.rootView = rootView;
        this.postCard = postCard;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgPostPeerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller has to place getRoot() in a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgPostPeerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. The optional attach happens in the next step, so
        // bind still gets the layout root.
        View root = inflater.inflate(R.layout.Hb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgPostPeerBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the id last tried. For example, a null for R.id.XU leaves
        // id equal to R.id.XU for the message below.
        missingId:
        {
            id = R.id.U3;
            View postCard = ViewFinder.findChildViewById(rootView, id);
            if (postCard == null) {
                break missingId;
            }
            // The card is bound before R.id.yf and R.id.XU are looked up, so an exception thrown
            // by this call propagates before those lookups run.
            IncludePrivateChatPostCardBinding binding_postCard = IncludePrivateChatPostCardBinding.bind(postCard);

            id = R.id.yf;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.XU;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casting the root requires R.id.Hb's top view to be a LinearLayout; otherwise a
            // ClassCastException is thrown here.
            return new ItemPrivateChatMsgPostPeerBinding((LinearLayout) rootView, binding_postCard, imageView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

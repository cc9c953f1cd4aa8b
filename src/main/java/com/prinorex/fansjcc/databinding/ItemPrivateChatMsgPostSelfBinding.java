/*
 * Holds typed references to the views of layout R.layout.Ib: a post card wrapped in
 * IncludePrivateChatPostCardBinding, an ImageView and a TextView under a LinearLayout root.
 * inflate produces the root and always passes it to bind. bind checks R.id.U3, R.id.yf and R.id.XU
 * in that order and builds the holder only if all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPrivateChatMsgPostSelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Exposes the card as a binding, so callers reach its child views without looking them up
     * again.
     */
    @NonNull
    public final IncludePrivateChatPostCardBinding postCard;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    private ItemPrivateChatMsgPostSelfBinding(@NonNull LinearLayout rootView,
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
    public static ItemPrivateChatMsgPostSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no container LayoutParams until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgPostSelfBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root. parent, when given, only
        // shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.Ib, parent, false);
        if (attachToParent) {
            // Adding to parent requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgPostSelfBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block, and the code after it reports the id that was
        // being tried. A missing R.id.U3 therefore stops the search before the card binding is
        // built.
        missingId:
        {
            id = R.id.U3;
            View postCard = ViewFinder.findChildViewById(rootView, id);
            if (postCard == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything thrown while binding the card
            // surfaces ahead of the R.id.yf and R.id.XU checks.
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

            return new ItemPrivateChatMsgPostSelfBinding((LinearLayout) rootView, binding_postCard, imageView,
                    textView);
        }
        // Runs only on the failure path and converts the remembered numeric id to its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

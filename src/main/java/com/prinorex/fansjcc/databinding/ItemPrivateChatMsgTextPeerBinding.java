/*
 * Holds typed references to the views of layout R.layout.Lb: an ImageView and two TextViews under
 * a LinearLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * R.id.yf, R.id.aN and R.id.XU in that order and builds the holder only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemPrivateChatMsgTextPeerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private, so every instance comes through bind with all three child views already checked for
     * null.
     */
    private ItemPrivateChatMsgTextPeerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                              @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgTextPeerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root starts without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgTextPeerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, reaches bind. Attaching, if
        // requested, happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.Lb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgTextPeerBinding bind(@NonNull View rootView) {
        int id;
        // id records the last id tried, so a break identifies the missing view. For example, if
        // R.id.aN returns null, R.id.XU is never looked up and R.id.aN is reported.
        missingId:
        {
            id = R.id.yf;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.aN;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.XU;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a LinearLayout for
            // the cast.
            return new ItemPrivateChatMsgTextPeerBinding((LinearLayout) rootView, imageView, textView1, textView2);
        }
        // Failure path only: converts the remembered id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

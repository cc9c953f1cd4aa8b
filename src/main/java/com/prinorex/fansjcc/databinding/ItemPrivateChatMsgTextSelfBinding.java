/*
 * Holds typed references to the views of layout R.layout.Mb: two ImageViews and three TextViews
 * under a LinearLayout root. inflate inflates the layout and always hands the root to bind. bind
 * resolves R.id.yf, R.id.Ig, R.id.aN, R.id.sO and R.id.XU in that order and returns the holder
 * only when each one is found. The first null ends the search with a NullPointerException carrying
 * that id's resource name.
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

public final class ItemPrivateChatMsgTextSelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * Private; only bind constructs instances, after every child view has passed its null check.
     */
    private ItemPrivateChatMsgTextSelfBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
                                              @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull TextView textView2,
                                              @NonNull TextView textView3) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgTextSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgTextSelfBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams because attachToRoot is false. This keeps the returned
        // view equal to the layout root that bind expects.
        View root = inflater.inflate(R.layout.Mb, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgTextSelfBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, control leaves this block with id still holding the failing id. If
        // R.id.Ig is missing, for example, the R.id.aN, R.id.sO and R.id.XU lookups are skipped
        // and the message names R.id.Ig.
        missingId:
        {
            id = R.id.yf;
            ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.Ig;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.aN;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.sO;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.XU;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // All five children were found. The cast requires the root to be a LinearLayout and
            // throws ClassCastException if it is not.
            return new ItemPrivateChatMsgTextSelfBinding((LinearLayout) rootView, imageView1, imageView2, textView1,
                    textView2, textView3);
        }
        // Runs only after a break and turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

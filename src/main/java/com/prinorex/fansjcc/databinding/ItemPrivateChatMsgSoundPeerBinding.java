/*
 * Holds typed references to the views of layout R.layout.Jb: a LinearLayout, an ImageView, a
 * Lottie LottieAnimationView and two TextViews, under a LinearLayout root. inflate inflates the
 * layout and hands its root to bind. bind resolves the five children by id in the order R.id.H3,
 * R.id.yf, R.id.Vp, R.id.UN, R.id.XU. It returns the holder only if none is null, and otherwise
 * throws a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPrivateChatMsgSoundPeerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * A LinearLayout found under R.id.H3 inside the root; it is distinct from rootView.
     */
    @NonNull
    public final LinearLayout soundLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * The LottieAnimationView found under R.id.Vp. The cast in bind throws ClassCastException if
     * that id belongs to a different view class.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    private ItemPrivateChatMsgSoundPeerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout soundLayout,
                                               @NonNull ImageView imageView, @NonNull LottieAnimationView animationView, @NonNull TextView textView1,
                                               @NonNull TextView textView2) {
        this.rootView = rootView;
        this.soundLayout = soundLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgSoundPeerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgSoundPeerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is the layout's own top view. parent only
        // contributes LayoutParams.
        View root = inflater.inflate(R.layout.Jb, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgSoundPeerBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break carries the missing id out of the block. For
        // example, if R.id.Vp is absent, the R.id.UN and R.id.XU lookups are skipped and the
        // message names R.id.Vp.
        missingId:
        {
            id = R.id.H3;
            LinearLayout soundLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (soundLayout == null) {
                break missingId;
            }

            id = R.id.yf;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Vp;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.UN;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.XU;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only after all five lookups returned views. The root must itself be a
            // LinearLayout for this cast to succeed.
            return new ItemPrivateChatMsgSoundPeerBinding((LinearLayout) rootView, soundLayout, imageView,
                    animationView, textView1, textView2);
        }
        // Failure path only: resolves the remembered numeric id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

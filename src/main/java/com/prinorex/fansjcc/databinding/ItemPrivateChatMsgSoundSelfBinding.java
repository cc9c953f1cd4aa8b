/*
 * Holds typed references to the views of layout R.layout.Kb: a LinearLayout, an ImageView, a
 * LottieAnimationView and two TextViews, with a LinearLayout root. inflate always ends in bind,
 * which looks up R.id.H3, R.id.yf, R.id.Vp, R.id.UN and R.id.XU in that order. A holder is built
 * only when every lookup returns a view. The first null stops the search with a
 * NullPointerException carrying that id's resource name.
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

public final class ItemPrivateChatMsgSoundSelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * A LinearLayout child found under R.id.H3. It is separate from the root, which is also a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout soundLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private ItemPrivateChatMsgSoundSelfBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout soundLayout, @NonNull ImageView imageView,
                                               @NonNull LottieAnimationView animationView, @NonNull TextView textView1,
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
    public static ItemPrivateChatMsgSoundSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgSoundSelfBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root container-appropriate LayoutParams
        // while keeping the layout root as the returned view. That root is what bind expects.
        View root = inflater.inflate(R.layout.Kb, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgSoundSelfBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks here with id set to the id just tried. A missing R.id.UN, for
        // example, skips only the R.id.XU lookup and is the id reported.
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

            // All five views exist at this point. The root cast throws ClassCastException if the
            // top view of R.layout.Kb is not a LinearLayout.
            return new ItemPrivateChatMsgSoundSelfBinding((LinearLayout) rootView, soundLayout, imageView,
                    animationView, textView1, textView2);
        }
        // Only reached through a break. getResourceName turns the int id into a readable name for
        // the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of layout R.layout.Gb, whose root must be a LinearLayout.
 * Callers either use inflate, which inflates that layout and hands its root to bind, or call bind
 * on a root they already have. bind looks up seven child views by id in a fixed order and builds
 * the holder only when all of them are found. The first lookup that returns null ends the search
 * with a NullPointerException naming that id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.loading.SDSpinnerLoadingView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPrivateChatMsgImageSelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final SDSpinnerLoadingView loadingView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private, so instances come only from bind, which has already checked each view for null
     * before passing it in.
     */
    private ItemPrivateChatMsgImageSelfBinding(@NonNull LinearLayout rootView,
                                               @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1,
                                               @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                                               @NonNull SDSpinnerLoadingView loadingView, @NonNull TextView textView1,
                                               @NonNull TextView textView2) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.loadingView = loadingView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Returns the LinearLayout that bind cast from the view it was given, which is the top-level
     * view of the inflated layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgImageSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatMsgImageSelfBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. parent is passed only so the
        // root gets LayoutParams that suit that container. Attaching separately below means bind
        // always receives the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.Gb, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatMsgImageSelfBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried. For example, if the lookup for R.id.Ig returns null, the R.id.mh, R.id.Dp,
        // R.id.sO and R.id.XU lookups are skipped and the message below names R.id.Ig.
        missingId:
        {
            id = R.id.Je;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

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

            id = R.id.mh;
            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.Dp;
            SDSpinnerLoadingView loadingView = (SDSpinnerLoadingView) ViewFinder.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.sO;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.XU;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the bound root to
            // be a LinearLayout and throws ClassCastException otherwise.
            return new ItemPrivateChatMsgImageSelfBinding((LinearLayout) rootView, frameLayout, imageView1,
                    imageView2, imageView3, loadingView, textView1, textView2);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full resource
        // name so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the FrameLayout-rooted layout R.layout.R4 and exposes each of its eight image, layout and
 * text children under two field names, a generic one and a shot-prefixed one that hold the same
 * object. bind looks up nine ids in a fixed order and passes the found views to the private
 * constructor, which assigns each non-frame view to both of its fields. A null lookup aborts with
 * a NullPointerException naming the first missing id; both inflate overloads go through bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FlashDownloadShotBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Resolved from R.id.Fc; unlike the other children it has no shot-prefixed alias.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Same object as imageView (R.id.Rf); the constructor fills both from one argument, so changes
     * through either name affect one view.
     */
    @NonNull
    public final ImageView shotImageOne;

    @NonNull
    public final ImageView imageView2;

    /**
     * Same object as imageView2 (R.id.Xi).
     */
    @NonNull
    public final ImageView shotImageTwo;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Same object as relativeLayout (R.id.KB).
     */
    @NonNull
    public final RelativeLayout shotLayoutOne;

    @NonNull
    public final RelativeLayout relativeLayout2;

    /**
     * Same object as relativeLayout2 (R.id.VB).
     */
    @NonNull
    public final RelativeLayout shotLayoutTwo;

    @NonNull
    public final TextView textView;

    /**
     * Same object as textView (R.id.ZL).
     */
    @NonNull
    public final TextView shotInfoText;

    @NonNull
    public final TextView textView2;

    /**
     * Same object as textView2 (R.id.bM).
     */
    @NonNull
    public final TextView shotTitleText;

    @NonNull
    public final TextView textView3;

    /**
     * Same object as textView3 (R.id.eM).
     */
    @NonNull
    public final TextView shotActionText;

    @NonNull
    public final TextView textView4;

    /**
     * Same object as textView4 (R.id.gM).
     */
    @NonNull
    public final TextView shotSubtitleText;

    /**
     * Takes ten arguments for eighteen fields: each of the eight non-frame children fills two
     * fields, so the two names in a pair can never refer to different views.
     */
    private FlashDownloadShotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.shotImageOne = imageView;
        this.imageView2 = imageView2;
        this.shotImageTwo = imageView2;
        this.relativeLayout = relativeLayout;
        this.shotLayoutOne = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.shotLayoutTwo = relativeLayout2;
        this.textView = textView;
        this.shotInfoText = textView;
        this.textView2 = textView2;
        this.shotTitleText = textView2;
        this.textView3 = textView3;
        this.shotActionText = textView3;
        this.textView4 = textView4;
        this.shotSubtitleText = textView4;
    }

    @NonNull
    public static FlashDownloadShotBinding bind(@NonNull View rootView) {
        // viewId is set before every lookup; on the first null it is left at that id, e.g. R.id.VB
        // if the second RelativeLayout is absent, after four successful lookups.
        int viewId = R.id.Fc;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, viewId);
        if (frameLayout != null) {
            viewId = R.id.Rf;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (imageView != null) {
                viewId = R.id.Xi;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                if (imageView2 != null) {
                    viewId = R.id.KB;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
                    if (relativeLayout != null) {
                        viewId = R.id.VB;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
                        if (relativeLayout2 != null) {
                            viewId = R.id.ZL;
                            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                            if (textView != null) {
                                viewId = R.id.bM;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                if (textView2 != null) {
                                    viewId = R.id.eM;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                    if (textView3 != null) {
                                        viewId = R.id.gM;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                        if (textView4 != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // cast requires the root to be a FrameLayout.
                                            return new FlashDownloadShotBinding((FrameLayout) rootView, frameLayout, imageView, imageView2, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the failure path resolves the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FlashDownloadShotBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashDownloadShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than the parent; it is
        // attached by addView only when asked, which then needs a non-null parent.
        View rootView = inflater.inflate(R.layout.R4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

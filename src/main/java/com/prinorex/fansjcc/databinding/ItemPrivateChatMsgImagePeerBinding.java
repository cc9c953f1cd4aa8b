/*
 * Binds a peer-side image message row in private chat: a LinearLayout root holding a FrameLayout
 * container, two ImageViews, an SDSpinnerLoadingView and a caption TextView. Either inflate
 * overload passes the inflated root to bind. bind looks up all five children and constructs the
 * binding only when every one is present. Otherwise it throws a NullPointerException that names
 * the missing ID, so no instance holds a null child.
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

/**
 * Instances come only from bind, through the private constructor.
 */
public final class ItemPrivateChatMsgImagePeerBinding implements ViewBinding {
    @NonNull
    public final TextView captionText;
    @NonNull
    public final FrameLayout imageContainer;
    /**
     * Resolved from yf, the same ID that the chat conversation and fans-group bindings use for
     * their avatar ImageView.
     */
    @NonNull
    public final ImageView image;
    /**
     * Resolved from Dp and cast to SDSpinnerLoadingView, so the layout must use that type or a
     * subclass at Dp.
     */
    @NonNull
    public final SDSpinnerLoadingView loadingView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView thumbnail;

    /**
     * The argument order is container, image, thumbnail, loading view, caption, which matches the
     * lookup order in bind.
     */
    private ItemPrivateChatMsgImagePeerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageContainer, @NonNull ImageView image, @NonNull ImageView thumbnail, @NonNull SDSpinnerLoadingView loadingView, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.image = image;
        this.thumbnail = thumbnail;
        this.loadingView = loadingView;
        this.captionText = captionText;
    }

    @NonNull
    public static ItemPrivateChatMsgImagePeerBinding bind(@NonNull View view) {
        // Lookup order is Je, yf, mh, Dp, XU. id tracks the ID being tried, so the thrown message
        // names the first absent one.
        int id = R.id.Je;
        FrameLayout imageContainer = (FrameLayout) ViewFinder.findChildViewById(view, id);
        if (imageContainer != null) {
            id = R.id.yf;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
            if (image != null) {
                id = R.id.mh;
                ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, id);
                if (thumbnail != null) {
                    id = R.id.Dp;
                    SDSpinnerLoadingView loadingView = (SDSpinnerLoadingView) ViewFinder.findChildViewById(view, id);
                    if (loadingView != null) {
                        id = R.id.XU;
                        TextView captionText = (TextView) ViewFinder.findChildViewById(view, id);
                        if (captionText != null) {
                            // Reached only after all five lookups succeed, and the root is cast to
                            // LinearLayout here.
                            return new ItemPrivateChatMsgImagePeerBinding((LinearLayout) view, imageContainer, image, thumbnail, loadingView, captionText);
                        }
                    }
                }
            }
        }
        // For example, if mh is absent, Je and yf succeed, Dp and XU are never tried, and the
        // message names mh.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPrivateChatMsgImagePeerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent, so nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivateChatMsgImagePeerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.Fb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root is already in
        // viewGroup.
        return bind(root);
    }
}

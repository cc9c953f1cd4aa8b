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

/**
 * Binds the root FrameLayout of layout R4 and nine required children. It checks the same id set as
 * FlashPostSingleShotBinding, but against its own layout.
 */
public final class FlashDownloadShotBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView shotImageOne;

    @NonNull
    public final ImageView shotImageTwo;

    @NonNull
    public final RelativeLayout shotLayoutOne;

    @NonNull
    public final RelativeLayout shotLayoutTwo;

    @NonNull
    public final TextView shotInfoText;

    @NonNull
    public final TextView shotTitleText;

    @NonNull
    public final TextView shotActionText;

    @NonNull
    public final TextView shotSubtitleText;

    /**
     * Three TextView, two ImageView and two RelativeLayout parameters share types, so their order
     * must match the field assignments exactly.
     */
    private FlashDownloadShotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView shotImageOne, @NonNull ImageView shotImageTwo, @NonNull RelativeLayout shotLayoutOne, @NonNull RelativeLayout shotLayoutTwo, @NonNull TextView shotInfoText, @NonNull TextView shotTitleText, @NonNull TextView shotActionText, @NonNull TextView shotSubtitleText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.shotImageOne = shotImageOne;
        this.shotImageTwo = shotImageTwo;
        this.shotLayoutOne = shotLayoutOne;
        this.shotLayoutTwo = shotLayoutTwo;
        this.shotInfoText = shotInfoText;
        this.shotTitleText = shotTitleText;
        this.shotActionText = shotActionText;
        this.shotSubtitleText = shotSubtitleText;
    }

    @NonNull
    public static FlashDownloadShotBinding bind(@NonNull View rootView) {
        // viewId is set before each lookup, so on failure it names the first child not found.
        // Later children are not checked in that case.
        int viewId = R.id.Fc;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, viewId);
        if (frameLayout != null) {
            viewId = R.id.Rf;
            ImageView shotImageOne = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (shotImageOne != null) {
                viewId = R.id.Xi;
                ImageView shotImageTwo = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                if (shotImageTwo != null) {
                    viewId = R.id.KB;
                    RelativeLayout shotLayoutOne = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
                    if (shotLayoutOne != null) {
                        viewId = R.id.VB;
                        RelativeLayout shotLayoutTwo = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
                        if (shotLayoutTwo != null) {
                            viewId = R.id.ZL;
                            TextView shotInfoText = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                            if (shotInfoText != null) {
                                viewId = R.id.bM;
                                TextView shotTitleText = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                if (shotTitleText != null) {
                                    viewId = R.id.eM;
                                    TextView shotActionText = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                    if (shotActionText != null) {
                                        viewId = R.id.gM;
                                        TextView shotSubtitleText = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                        if (shotSubtitleText != null) {
                                            // The root is cast unchecked, so a layout whose root
                                            // is not a FrameLayout fails here with
                                            // ClassCastException.
                                            return new FlashDownloadShotBinding((FrameLayout) rootView, frameLayout, shotImageOne, shotImageTwo, shotLayoutOne, shotLayoutTwo, shotInfoText, shotTitleText, shotActionText, shotSubtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing id for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FlashDownloadShotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashDownloadShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done explicitly below,
        // and only when attachToParent is true.
        View rootView = inflater.inflate(R.layout.R4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

/*
 * Binds a media-pager item layout: a FrameLayout root holding a PlayerView, a SeekBar, two
 * SDTextView time labels, four ImageView buttons and an SDLinearLayout. The inflate overloads
 * inflate R.layout.Ca and pass the root to bind. bind resolves the nine children in a fixed order
 * and only then calls the private constructor. The binding keeps no state beyond these final
 * references.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMediaPagerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SDLinearLayout controlsLayout;
    @NonNull
    public final SDTextView currentTimeView;
    @NonNull
    public final SDTextView durationView;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView rewindButton;
    @NonNull
    public final ImageView fullscreenButton;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final SeekBar seekBar;

    /**
     * Private so instances only come from bind, which passes ten non-null views taken from the
     * same root.
     */
    private ItemMediaPagerBinding(
            @NonNull FrameLayout rootView,
            @NonNull SDLinearLayout controlsLayout,
            @NonNull SDTextView currentTimeView,
            @NonNull SDTextView durationView,
            @NonNull ImageView playButton,
            @NonNull ImageView nextButton,
            @NonNull ImageView rewindButton,
            @NonNull ImageView fullscreenButton,
            @NonNull PlayerView playerView,
            @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.currentTimeView = currentTimeView;
        this.durationView = durationView;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.fullscreenButton = fullscreenButton;
        this.playerView = playerView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and no layout params are generated for it from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the inflater build the root's
        // layout params without adding it. The addView below does the attaching, and it fails on a
        // null parent.
        View root = inflater.inflate(R.layout.Ca, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaPagerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, each one only after the previous view was found. id is
        // set before every search, so when the block ends without a return it names the first
        // missing child. For example, if the first four children resolve but nextButton does not,
        // id is left at the fifth id.
        missingId:
        {
            id = R.id.A6;
            SDLinearLayout controlsLayout = (SDLinearLayout) ViewFinder.findView(rootView, id);
            if (controlsLayout != null) {
                id = R.id.S6;
                SDTextView currentTimeView = (SDTextView) ViewFinder.findView(rootView, id);
                if (currentTimeView != null) {
                    id = R.id.A8;
                    SDTextView durationView = (SDTextView) ViewFinder.findView(rootView, id);
                    if (durationView != null) {
                        id = R.id.ha;
                        ImageView playButton = (ImageView) ViewFinder.findView(rootView, id);
                        if (playButton != null) {
                            id = R.id.Bh;
                            ImageView nextButton = (ImageView) ViewFinder.findView(rootView, id);
                            if (nextButton != null) {
                                id = R.id.ei;
                                ImageView rewindButton = (ImageView) ViewFinder.findView(rootView, id);
                                if (rewindButton != null) {
                                    id = R.id.Yx;
                                    ImageView fullscreenButton = (ImageView) ViewFinder.findView(rootView, id);
                                    if (fullscreenButton != null) {
                                        id = R.id.Zx;
                                        // The casts take the found views at their declared types.
                                        // A view of another type under one of these ids raises
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        PlayerView playerView = (PlayerView) ViewFinder.findView(rootView, id);
                                        if (playerView != null) {
                                            id = R.id.sz;
                                            SeekBar seekBar = (SeekBar) ViewFinder.findView(rootView, id);
                                            if (seekBar != null) {
                                                // Reached only after all nine lookups succeed; the
                                                // root cast requires the layout's root to be a
                                                // FrameLayout.
                                                return new ItemMediaPagerBinding((FrameLayout) rootView, controlsLayout, currentTimeView, durationView, playButton, nextButton, rewindButton, fullscreenButton, playerView, seekBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        // A null from the first lookup and a null deeper in the chain both end here.
        // getResourceName converts id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

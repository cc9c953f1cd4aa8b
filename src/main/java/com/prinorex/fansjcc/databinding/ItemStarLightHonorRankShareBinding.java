/*
 * Binds the five children of the layout R.layout.ud, including a RoundImageView and a
 * StarLightValueTextView2, to typed final fields. inflate inflates the layout, attaches it on
 * request and passes the root to bind. bind checks each id in order and either builds an instance
 * with every field set or throws for the first missing view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarLightValueTextView2;

/**
 * The root is a LinearLayout here, unlike the SDConstraintLayout roots of the other item bindings,
 * so getRoot and the cast in bind use LinearLayout.
 */
public final class ItemStarLightHonorRankShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView scoreText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StarLightValueTextView2 valueText;

    private ItemStarLightHonorRankShareBinding(@NonNull LinearLayout rootLayout,
            @NonNull RoundImageView avatarImage, @NonNull SDTextView nameText, @NonNull SDTextView scoreText,
            @NonNull ImageView iconImage, @NonNull StarLightValueTextView2 valueText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemStarLightHonorRankShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightHonorRankShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the inflated root rather than parent. Attachment
        // then happens below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups in fixed order; a null result stops the chain and leaves id naming that view.
     * For example, if R.id.Nz is missing, the R.id.uG and R.id.GG lookups never run.
     */
    @NonNull
    public static ItemStarLightHonorRankShareBinding bind(@NonNull View rootView) {
        int id = R.id.A0;
        RoundImageView avatarImage = (RoundImageView) ViewFinder.findView(rootView, id);
        if (avatarImage != null) {
            id = R.id.ev;
            SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
            if (nameText != null) {
                id = R.id.Nz;
                SDTextView scoreText = (SDTextView) ViewFinder.findView(rootView, id);
                if (scoreText != null) {
                    id = R.id.uG;
                    ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
                    if (iconImage != null) {
                        id = R.id.GG;
                        // The view at R.id.GG must be a StarLightValueTextView2 or a subclass of
                        // it, or this cast throws ClassCastException.
                        StarLightValueTextView2 valueText = (StarLightValueTextView2) ViewFinder.findView(rootView, id);
                        if (valueText != null) {
                            // rootView is cast to LinearLayout without any lookup, so a layout
                            // whose root is not a LinearLayout fails here.
                            return new ItemStarLightHonorRankShareBinding((LinearLayout) rootView, avatarImage, nameText, scoreText, iconImage, valueText);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. id names the first missing view, and getResourceName
        // throws Resources.NotFoundException if that id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

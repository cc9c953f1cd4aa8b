/*
 * Binds an SDLinearLayout-rooted layout to four children: titleText, iconImage, countText and
 * valueText. bind looks them up in that order, stops at the first absent one with a
 * NullPointerException naming its resource, and otherwise casts the root and builds the binding;
 * both inflate overloads feed their inflated root into bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemGatheringMyStarLightBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout rootLayout;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final SDTextView valueText;

    private ItemGatheringMyStarLightBinding(@NonNull SDLinearLayout rootLayout, @NonNull SDTextView titleText,
            @NonNull ImageView iconImage, @NonNull SDTextView countText, @NonNull SDTextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemGatheringMyStarLightBinding bind(@NonNull View view) {
        // id tracks the lookup in progress; because it is reassigned before each search, the final
        // throw reports the view that was missing, for example R.id.JG when titleText and
        // iconImage are found but countText is not.
        int id = R.id.kE;
        SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.tF;
            ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, id);
            if (iconImage != null) {
                id = R.id.JG;
                SDTextView countText = (SDTextView) ViewFinder.findChildViewById(view, id);
                if (countText != null) {
                    id = R.id.LG;
                    SDTextView valueText = (SDTextView) ViewFinder.findChildViewById(view, id);
                    if (valueText != null) {
                        // The root is cast last, so a root that is not an SDLinearLayout raises
                        // ClassCastException only after all four children are found.
                        SDLinearLayout rootLayout = (SDLinearLayout) view;
                        return new ItemGatheringMyStarLightBinding(rootLayout, titleText, iconImage, countText, valueText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGatheringMyStarLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGatheringMyStarLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is given parent for layout params but not attached, so the returned view is this
        // layout's root; addView attaches it only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.ba, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the views inflated from R.layout.ne, exposing the FrameLayout root, an ImageView and two
 * TextViews as final fields. Each inflate overload ends in bind. bind resolves the three children
 * by id one after another and returns a binding only when all three are found. A missing child
 * stops the chain and raises a NullPointerException.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * com.prinorex.fansjcc.R.layout#ne 的 ViewBinding
 */
public final class SnackBarLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Private so that instances only come from bind, after every child has been resolved.
     */
    private SnackBarLayoutBinding(@NonNull FrameLayout rootLayout,
                                  @NonNull ImageView iconView,
                                  @NonNull TextView firstText,
                                  @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.ne, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnackBarLayoutBinding bind(@NonNull View root) {
        // Lookups run in the order R.id.bF, R.id.cF, R.id.dF, and id keeps the last one tried. So
        // if R.id.cF is absent, R.id.dF is never checked and the error names R.id.cF.
        int id;
        id = R.id.bF;
        ImageView iconView = (ImageView) ViewFinder.findView(root, id);
        if (iconView != null) {
            id = R.id.cF;
            TextView firstText = (TextView) ViewFinder.findView(root, id);
            if (firstText != null) {
                id = R.id.dF;
                TextView secondText = (TextView) ViewFinder.findView(root, id);
                if (secondText != null) {
                    return new SnackBarLayoutBinding((FrameLayout) root, iconView, firstText, secondText);
                }
            }
        }
        String missingResourceId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}

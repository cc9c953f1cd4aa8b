/*
 * Binds a message-list row layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout, four TextViews and an SDTextView. The inflate overloads inflate R.layout.Fa and
 * pass the root to bind. bind searches for the seven children one by one in field order and builds
 * the binding through the private constructor only when all are present. A missing child makes
 * bind throw a NullPointerException naming its id, so a returned binding has every field set.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMessageLikeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final SDTextView actionView;

    /**
     * Private so every instance is built by bind, with views already resolved from the same root.
     */
    private ItemMessageLikeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView countView,
            @NonNull TextView timeView,
            @NonNull SDTextView actionView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.timeView = timeView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageLikeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The explicit addView below attaches the root when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.Fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageLikeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when the block ends without returning, id
        // names the first child not found. For example, if the first four children resolve but
        // countView is null, the exception names the fifth id.
        missingId:
        {
            id = R.id.yf;
            ImageView iconView = (ImageView) ViewFinder.findView(rootView, id);
            if (iconView != null) {
                id = R.id.iB;
                LinearLayout containerLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                if (containerLayout != null) {
                    id = R.id.aN;
                    TextView titleView = (TextView) ViewFinder.findView(rootView, id);
                    if (titleView != null) {
                        id = R.id.nN;
                        TextView subtitleView = (TextView) ViewFinder.findView(rootView, id);
                        if (subtitleView != null) {
                            id = R.id.lR;
                            TextView countView = (TextView) ViewFinder.findView(rootView, id);
                            if (countView != null) {
                                id = R.id.lT;
                                TextView timeView = (TextView) ViewFinder.findView(rootView, id);
                                if (timeView != null) {
                                    id = R.id.yV;
                                    SDTextView actionView = (SDTextView) ViewFinder.findView(rootView, id);
                                    if (actionView != null) {
                                        // The casts assume each id's view has the declared type
                                        // and that the root is a LinearLayout. A different type
                                        // throws ClassCastException instead.
                                        return new ItemMessageLikeBinding((LinearLayout) rootView, iconView, containerLayout, titleView, subtitleView, countView, timeView, actionView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // A null at any depth of the chain ends here; getResourceName converts the numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

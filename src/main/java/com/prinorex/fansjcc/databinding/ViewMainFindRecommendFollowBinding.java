/*
 * Binds the views of one inflated layout, whose root must be an SDLinearLayout, to typed final
 * fields so callers avoid repeated lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up four required children by id in a fixed order and builds the
 * binding. A missing child ends in a NullPointerException naming its resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewMainFindRecommendFollowBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * This is the same object as rootView, because bind fills both from the one root view.
     */
    @NonNull
    public final SDLinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SDTextView textView;

    private ViewMainFindRecommendFollowBinding(@NonNull SDLinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull SDLinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull SDTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainFindRecommendFollowBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id just tried, so
        // the exception below names the first missing child. For example, if the lookup for
        // R.id.wA yields null, the message carries that resource name and the later lookups never
        // run.
        missingId: {
            id = R.id.yk;
            ImageView imageView = (ImageView) ViewFinder.findView(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.wA;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other class fails here with
            // ClassCastException.
            SDLinearLayout rootLayout = (SDLinearLayout) view;

            id = R.id.BA;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.CA;
            SDTextView textView = (SDTextView) ViewFinder.findView(view, id);
            if (textView == null) {
                break missingId;
            }

            return new ViewMainFindRecommendFollowBinding((SDLinearLayout) view, imageView, linearLayout, rootLayout, recyclerView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMainFindRecommendFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainFindRecommendFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from the parent, while
        // false keeps the root detached until the explicit addView below.
        View root = inflater.inflate(R.layout.Pf, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

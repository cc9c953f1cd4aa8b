/*
 * Exposes the three children of R.layout.je, whose root is a LinearLayout: an ImageView, a
 * TextView and a plain View held as divider. inflate always goes through bind, and bind returns an
 * instance only when all three ids resolve, so none of the fields is ever null. The first id that
 * does not resolve is named in the thrown exception.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutUserDynamicExpandRepliesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    /**
     * Typed only as View, so bind does no cast for it and accepts any view class placed under
     * R.id.O10.
     */
    @NonNull
    public final View divider;

    private LayoutUserDynamicExpandRepliesBinding(@NonNull LinearLayout root,
            @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View divider) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutUserDynamicExpandRepliesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserDynamicExpandRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the LinearLayout root; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.je, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutUserDynamicExpandRepliesBinding bind(@NonNull View rootView) {
        // The labeled block below sets id before each lookup; its last value is what the error
        // reports.
        int id;
        missingId: {
            id = R.id.Gg;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.TM;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.O10;
            // No cast is applied, so this lookup can fail only by returning null.
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast with ClassCastException, after
            // all three lookups have succeeded.
            return new LayoutUserDynamicExpandRepliesBinding((LinearLayout) rootView, imageView,
                    textView, divider);
        }
        // For example, if the ImageView and TextView are found but R.id.O10 is not, id is R.id.O10
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of layout R.layout.Nb under a LinearLayout root. There are
 * ten children: three SDTextViews, three TextViews, two ImageViews, a LinearLayout and an untyped
 * divider View. inflate inflates the layout and passes its root to bind. bind resolves the
 * children one by one in a fixed order and constructs the holder only after all ten are found. The
 * first lookup that returns null ends the search with a NullPointerException naming that id, so
 * later ids are never checked.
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

public final class ItemPrivateChatPickFansGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SDTextView sdTextView1;
    /**
     * Kept as a plain View, so bind accepts whatever view class sits under R.id.L7 without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    /**
     * A LinearLayout child found under R.id.us; it is distinct from rootView.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final SDTextView sdTextView2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final SDTextView sdTextView3;
    @NonNull
    public final TextView textView3;

    /**
     * Private; bind is the only caller and passes eleven views, each of which bind has already
     * null-checked except the root.
     */
    private ItemPrivateChatPickFansGroupBinding(@NonNull LinearLayout rootView, @NonNull SDTextView sdTextView1,
                                                @NonNull View divider, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
                                                @NonNull LinearLayout layout, @NonNull TextView textView1, @NonNull SDTextView sdTextView2,
                                                @NonNull TextView textView2, @NonNull SDTextView sdTextView3, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.sdTextView1 = sdTextView1;
        this.divider = divider;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.layout = layout;
        this.textView1 = textView1;
        this.sdTextView2 = sdTextView2;
        this.textView2 = textView2;
        this.sdTextView3 = sdTextView3;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivateChatPickFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatPickFansGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view returned is the layout root that bind needs. parent,
        // if given, only sets its LayoutParams.
        View root = inflater.inflate(R.layout.Nb, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatPickFansGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id left at the id being tried. For example, a missing
        // R.id.eQ means R.id.HQ, R.id.lR and R.id.hU are skipped and R.id.eQ is reported.
        missingId:
        {
            id = R.id.M2;
            // Every typed lookup here casts the result. A view of another class under that id
            // raises ClassCastException rather than the missing-view error.
            SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (sdTextView1 == null) {
                break missingId;
            }

            id = R.id.L7;
            // No cast, unlike the other nine lookups; only a null result fails this step.
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.xh;
            ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.Eh;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.us;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.jM;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.eQ;
            SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (sdTextView2 == null) {
                break missingId;
            }

            id = R.id.HQ;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.lR;
            SDTextView sdTextView3 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (sdTextView3 == null) {
                break missingId;
            }

            id = R.id.hU;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new ItemPrivateChatPickFansGroupBinding((LinearLayout) rootView, sdTextView1, divider,
                    imageView1, imageView2, layout, textView1, sdTextView2, textView2, sdTextView3, textView3);
        }
        // Failure path only: resolves the remembered numeric id to its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

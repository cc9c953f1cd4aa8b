/*
 * Binds an SDConstraintLayout-rooted card layout to four children: an ImageView, an SDTextView and
 * two plain TextViews. Lookups run in a fixed order inside bind, and the binding is built only
 * when every one returns non-null; otherwise bind throws with the name of the first absent
 * resource. Both inflate overloads hand their inflated root to bind, so the cast and lookups there
 * apply to every binding created.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemGeneralActivityCardBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView seriesText;

    private ItemGeneralActivityCardBinding(@NonNull SDConstraintLayout rootLayout, @NonNull ImageView coverImage,
            @NonNull SDTextView titleText, @NonNull TextView labelText, @NonNull TextView seriesText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.labelText = labelText;
        this.seriesText = seriesText;
    }

    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemGeneralActivityCardBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception names the first view that came back
        // null. The order is coverImage, titleText, labelText, seriesText.
        int id = R.id.I6;
        ImageView coverImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (coverImage != null) {
            id = R.id.VG;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.PI;
                // labelText and seriesText are cast to plain TextView, so any TextView subclass
                // passes for them, whereas titleText must be an SDTextView or the cast above
                // throws.
                TextView labelText = (TextView) ViewFinder.findChildViewById(view, id);
                if (labelText != null) {
                    id = R.id.WI;
                    TextView seriesText = (TextView) ViewFinder.findChildViewById(view, id);
                    if (seriesText != null) {
                        // The root cast comes after all four lookups, so a root that is not an
                        // SDConstraintLayout fails with ClassCastException, not the missing-view
                        // exception.
                        SDConstraintLayout rootLayout = (SDConstraintLayout) view;
                        return new ItemGeneralActivityCardBinding(rootLayout, coverImage, titleText, labelText, seriesText);
                    }
                }
            }
        }
        // Example: if coverImage and titleText are found and R.id.PI returns null, id is R.id.PI
        // here, so the message names labelText's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGeneralActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGeneralActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.da, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}

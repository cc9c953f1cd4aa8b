/*
 * Wraps a LinearLayout-rooted item layout with two SDTextViews and an ImageView, exposing each as
 * a final field. Both inflate overloads end in bind, which looks the children up in a fixed order
 * and either builds the binding or throws for the first one it cannot find.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorMedalWallDetailMedalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SDTextView descText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SDTextView nameText;

    private ItemActorMedalWallDetailMedalBinding(@NonNull LinearLayout rootView, @NonNull SDTextView nameText,
            @NonNull ImageView iconImage, @NonNull SDTextView descText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorMedalWallDetailMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorMedalWallDetailMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so it can supply the root's layout params. Attaching is done by
        // hand afterwards, so a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.P7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorMedalWallDetailMedalBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so a break leaves it naming the missing view. If
        // nameText and descText are both absent, lookup stops at R.id.be and that name is
        // reported.
        missingId: {
            id = R.id.be;
            SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.de;
            ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.he;
            SDTextView descText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new ItemActorMedalWallDetailMedalBinding((LinearLayout) rootView, nameText, iconImage, descText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

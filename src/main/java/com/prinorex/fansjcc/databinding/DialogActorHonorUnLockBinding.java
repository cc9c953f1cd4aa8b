/*
 * Binds the views of layout R.layout.X1 to final fields: an icon, a title, a close image and a
 * RecyclerView, all under a ConstraintLayout root. The inflate overloads create the view and pass
 * it to bind, and bind can also be called on a view inflated elsewhere. bind looks up four
 * children by id in turn and throws a NullPointerException naming the first missing id, so a
 * returned binding has every field set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogActorHonorUnLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final RecyclerView listView;

    /**
     * bind passes iconImage before closeImage. Both are ImageView, so swapping them compiles but
     * binds the wrong views.
     */
    private DialogActorHonorUnLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView, @NonNull SDTextView titleText, @NonNull ImageView closeImage) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogActorHonorUnLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActorHonorUnLockBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // parent only supplies layout params here. The view is attached below when attachToParent
        // is true, and that case needs a non-null parent.
        View view = inflater.inflate(R.layout.X1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogActorHonorUnLockBinding bind(@NonNull View rootView) {
        int id = R.id.w5;
        // A missing view leaves this block and is reported by its id
        missingId: {
            ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // contentLayout is the root view itself, not a child, so it is the same object as
            // rootLayout. The cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout)rootView;

            id=R.id.PA;
            RecyclerView listView = (RecyclerView) ViewFinder.findView(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.WI;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Unlike DialogActorHonorExplainBinding, which finds its close image under R.id.de,
            // this layout's close image is found under R.id.FK. A failed lookup leaves id at
            // R.id.FK for the message.
            id = R.id.FK;
            ImageView closeImage = (ImageView) ViewFinder.findView(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            return new DialogActorHonorUnLockBinding((ConstraintLayout)rootView, iconImage, contentLayout, listView, titleText, closeImage);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

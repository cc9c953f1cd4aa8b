/*
 * Binds the views of layout R.layout.c2, an SDLinearLayout with a title, close image, version text
 * and confirm text, to final fields. inflate creates the view and passes it to bind. bind checks
 * four child ids in order and either returns the binding or throws a NullPointerException naming
 * the first missing one.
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

public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SDTextView confirmText;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView versionText;

    /**
     * Three parameters are SDTextView, and bind passes them as title, version, confirm. A swap
     * would compile but wire the wrong views.
     */
    private DialogAppUpdateBinding(@NonNull SDLinearLayout rootView, @NonNull SDTextView titleText,
                                   @NonNull ImageView closeImage, @NonNull SDTextView versionText,
                                   @NonNull SDTextView confirmText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. When attachToParent is true the view is added
        // afterwards, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        // Tracking id before each lookup lets the exception report the view that failed. For
        // example, it reports R.id.wM when the title and close image exist but the version text
        // does not.
        int id = R.id.N5;
        // A missing view leaves this block and is reported by its id
        missingId: {
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Ee;
            ImageView closeImage = (ImageView) ViewFinder.findView(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.wM;
            SDTextView versionText = (SDTextView) ViewFinder.findView(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.YM;
            SDTextView confirmText = (SDTextView) ViewFinder.findView(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The root must be an SDLinearLayout, or the cast throws ClassCastException.
            return new DialogAppUpdateBinding((SDLinearLayout)rootView, titleText,  closeImage, versionText,   confirmText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

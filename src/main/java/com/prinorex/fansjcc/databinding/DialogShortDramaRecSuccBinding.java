/*
 * Binds the short-drama recommendation success dialog, a title, cover image, message and confirm
 * text inside a LinearLayout root, to typed fields. inflate creates the view tree and bind
 * resolves four required children by ID. The root is reused as the content layout, and the first
 * absent ID ends binding with a NullPointerException naming it.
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

public final class DialogShortDramaRecSuccBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final ImageView coverImage;

    /**
     * Always the same object as rootLayout, because bind assigns the cast root view here.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    private DialogShortDramaRecSuccBinding(@NonNull LinearLayout rootView, @NonNull SDTextView titleText,
            @NonNull ImageView coverImage, @NonNull LinearLayout contentLayout,
            @NonNull TextView messageText, @NonNull TextView confirmText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogShortDramaRecSuccBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShortDramaRecSuccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done manually below.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.a4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShortDramaRecSuccBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here, skipping construction. The order is title, cover,
        // message, confirm.
        main:
        {
            id = R.id.K5;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break main;
            }

            id = R.id.bh;
            ImageView coverImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break main;
            }

            // No ID lookup here. The cast throws ClassCastException if the inflated root is not a
            // LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.aN;
            TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (messageText == null) {
                break main;
            }

            id = R.id.dV;
            TextView confirmText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (confirmText == null) {
                break main;
            }

            return new DialogShortDramaRecSuccBinding((LinearLayout) rootView, titleText, coverImage, contentLayout,
                    messageText, confirmText);
        }
        // getResourceName converts the last tried ID into a readable name, so the message
        // identifies which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

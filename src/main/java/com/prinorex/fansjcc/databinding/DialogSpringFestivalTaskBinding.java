/*
 * Binds the spring festival task dialog to typed fields: close and background images, a title, a
 * time text and a RecyclerView for the task list, under an SDConstraintLayout root. inflate builds
 * the view tree and passes it to bind. bind looks up five required children by ID and reuses the
 * root as the bottom layout. A missing child ends binding with a NullPointerException naming its
 * ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSpringFestivalTaskBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final TextView timeText;

    /**
     * Same object as rootLayout, because bind assigns the cast root view rather than a child.
     */
    @NonNull
    public final SDConstraintLayout bottomLayout;

    /**
     * Only the RecyclerView is bound here. Its adapter and layout manager are not set by this
     * class.
     */
    @NonNull
    public final RecyclerView taskList;

    private DialogSpringFestivalTaskBinding(@NonNull SDConstraintLayout rootView, @NonNull ImageView closeImage,
            @NonNull ImageView backgroundImage, @NonNull SDTextView titleText, @NonNull TextView timeText,
            @NonNull SDConstraintLayout bottomLayout, @NonNull RecyclerView taskList) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.bottomLayout = bottomLayout;
        this.taskList = taskList;
    }

    @NonNull
    @Override
    public SDConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSpringFestivalTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpringFestivalTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below instead of by the inflater. The parent is passed for
        // layout params only and must be non-null when attaching.
        View root = inflater.inflate(R.layout.d4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpringFestivalTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each of the five lookups breaks out on null. Passing all of them reaches the constructor
        // call.
        main:
        {
            id = R.id.P0;
            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeImage == null) {
                break main;
            }

            // The same ID constant as the share dialog's share image. R.id values are app-wide,
            // and this lookup runs under this dialog's own root.
            id = R.id.w5;
            ImageView backgroundImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break main;
            }

            id = R.id.vb;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break main;
            }

            id = R.id.Vu;
            TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (timeText == null) {
                break main;
            }

            // Not a lookup. The cast throws ClassCastException if the root is not an
            // SDConstraintLayout.
            SDConstraintLayout bottomLayout = (SDConstraintLayout) rootView;

            id = R.id.oI;
            RecyclerView taskList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (taskList == null) {
                break main;
            }

            return new DialogSpringFestivalTaskBinding((SDConstraintLayout) rootView, closeImage, backgroundImage,
                    titleText, timeText, bottomLayout, taskList);
        }
        // id holds the last attempted lookup, for example the time text's ID if the first three
        // succeeded and it did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

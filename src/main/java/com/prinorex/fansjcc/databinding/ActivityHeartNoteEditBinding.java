/*
 * Turns the note-editing layout into a holder of typed view references. Either inflate overload
 * builds the tree from R.layout.d0 and hands its root to bind. bind looks up each required child
 * by id and returns a binding whose public final fields point at the frame container, the content
 * layout and the HeartNoteEditTextView. If a required child is missing, bind throws instead of
 * returning a partial binding, so callers never see a null field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.HeartNoteEditTextView;

public final class ActivityHeartNoteEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HeartNoteEditTextView textEditor;

    /**
     * Only bind calls this. contentLayout and rootView receive the same ConstraintLayout object,
     * so the two fields are aliases of one view.
     */
    private ActivityHeartNoteEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout contentLayout, @NonNull HeartNoteEditTextView textEditor) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.textEditor = textEditor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied at this step.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can turn the root's XML layout attributes into matching
        // layout params. Attaching is left false so the addView below is the single place that
        // attaches. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.d0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartNoteEditBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup last attempted, so after a break it names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.L5;
            FrameLayout frameContainer = ViewFinder.findChildView(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            // The root itself serves as contentLayout, so no lookup is needed. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.LI;
            HeartNoteEditTextView textEditor = ViewFinder.findChildView(rootView, id);
            if (textEditor == null) {
                break missingId;
            }
            return new ActivityHeartNoteEditBinding((ConstraintLayout) rootView, frameContainer, contentLayout, textEditor);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds layout R.layout.pe, whose root is itself a HeartNoteEditTextView, so the binding holds
 * only that view. The inflate overloads inflate the layout and hand the root to bind, which checks
 * it for null and casts it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.HeartNoteEditTextView;

/**
 * com.prinorex.fansjcc.R.layout#pe 的 ViewBinding
 */
public final class StubHeartNoteBottomEditTextBinding implements ViewBinding {

    @NonNull
    public final HeartNoteEditTextView rootView;

    private StubHeartNoteBottomEditTextBinding(@NonNull HeartNoteEditTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HeartNoteEditTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StubHeartNoteBottomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubHeartNoteBottomEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.pe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubHeartNoteBottomEditTextBinding bind(@NonNull View root) {
        // A null root fails here with the message rootView. A non-null root of another type fails
        // the cast with ClassCastException instead.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new StubHeartNoteBottomEditTextBinding((HeartNoteEditTextView) root);
    }
}

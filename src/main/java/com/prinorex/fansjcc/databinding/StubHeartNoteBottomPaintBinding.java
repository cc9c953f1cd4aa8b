/*
 * Binds layout R.layout.te, whose root is itself a HeartNoteEditBottomPaintView, and keeps that
 * view as the binding's single field. Both inflate overloads inflate the layout and pass the root
 * to bind. bind rejects null and casts the root without looking up any child ids.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint.HeartNoteEditBottomPaintView;

/**
 * com.prinorex.fansjcc.R.layout#te 的 ViewBinding
 */
public final class StubHeartNoteBottomPaintBinding implements ViewBinding {

    @NonNull
    public final HeartNoteEditBottomPaintView rootView;

    private StubHeartNoteBottomPaintBinding(@NonNull HeartNoteEditBottomPaintView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HeartNoteEditBottomPaintView getRoot() {
        return rootView;
    }

    @NonNull
    public static StubHeartNoteBottomPaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubHeartNoteBottomPaintBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent supplies layout params only. Because attachToRoot is false, parent.addView
        // runs below just when attachToParent is true.
        View root = inflater.inflate(R.layout.te, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubHeartNoteBottomPaintBinding bind(@NonNull View root) {
        // Null is rejected with the message rootView before the cast is attempted.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new StubHeartNoteBottomPaintBinding((HeartNoteEditBottomPaintView) root);
    }
}

/*
 * Binds layout R.layout.oe, whose root is itself a HeartNoteEditBottomBgView, so the binding keeps
 * that single view and looks up no children. Both inflate overloads inflate the layout and pass
 * the root to bind, which rejects null before wrapping it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditBottomBgView;

/**
 * com.prinorex.fansjcc.R.layout#oe 的 ViewBinding
 */
public final class StubHeartNoteBottomBgBinding implements ViewBinding {

    @NonNull
    public final HeartNoteEditBottomBgView rootView;

    private StubHeartNoteBottomBgBinding(@NonNull HeartNoteEditBottomBgView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HeartNoteEditBottomBgView getRoot() {
        return rootView;
    }

    @NonNull
    public static StubHeartNoteBottomBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubHeartNoteBottomBgBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The view joins parent
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.oe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubHeartNoteBottomBgBinding bind(@NonNull View root) {
        // A null root fails here with the message rootView, before the cast and the constructor
        // are reached.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // 这里 bind 的 root 直接就是目标控件本身，因此直接进行类型转换即可
        return new StubHeartNoteBottomBgBinding((HeartNoteEditBottomBgView) root);
    }
}

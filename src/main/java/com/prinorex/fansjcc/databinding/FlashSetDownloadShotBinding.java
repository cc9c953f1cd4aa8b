/*
 * Wraps the layout R.layout.T4, whose root is a FrameLayout with no child views to look up, so the
 * binding holds only the root. bind checks the view for null and casts it; inflate inflates
 * R.layout.T4 detached, optionally adds it to the parent, then calls bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class FlashSetDownloadShotBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    private FlashSetDownloadShotBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FlashSetDownloadShotBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time and casting null succeeds, so without this check a
        // binding with a null root would be built; instead it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FlashSetDownloadShotBinding((FrameLayout) rootView);
    }

    @NonNull
    public static FlashSetDownloadShotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashSetDownloadShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.T4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

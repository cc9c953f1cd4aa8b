/*
 * Binds a layout whose root is a FrameLayout containing one required MultiStatusView. inflate
 * inflates the layout without attaching it and passes the root to bind. bind looks up the status
 * view by id, throws a NullPointerException naming the id if it is absent, and otherwise returns a
 * binding that holds the root and the status view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentNoLoginMyPostBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final MultiStatusView statusView;

    private FragmentNoLoginMyPostBinding(
            @NonNull FrameLayout root,
            @NonNull MultiStatusView statusView
    ) {
        this.root = root;
        this.statusView = statusView;
    }

    @NonNull
    public static FragmentNoLoginMyPostBinding bind(@NonNull View rootView) {
        int id = R.id.Jt;
        // A view under this id that is not a MultiStatusView fails at this cast with
        // ClassCastException rather than at the null check.
        MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
        if (statusView == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Unlike the other bindings here, the root is cast to FrameLayout, so a layout with a
        // different root class throws ClassCastException.
        return new FragmentNoLoginMyPostBinding((FrameLayout) rootView, statusView);
    }

    @NonNull
    public static FragmentNoLoginMyPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoLoginMyPostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Because attachToRoot is false, bind receives the inflated FrameLayout itself. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.d6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

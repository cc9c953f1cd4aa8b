/*
 * View binding for the bind-phone layout. It holds a ConstraintLayout root plus a frame, a scroll
 * view and a title bar, and instances are built only through bind, including the inflate path.
 * Three children are looked up in order, and the first null result ends the lookup with a
 * NullPointerException naming that id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityBindPhoneBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleBarView titleBar;

    /**
     * constraintLayout receives the root itself in bind, so it and rootView refer to the same
     * object.
     */
    private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout1, @NonNull ConstraintLayout constraintLayout1, @NonNull ScrollView scrollView1, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout1;
        this.constraintLayout = constraintLayout1;
        this.scrollView = scrollView1;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false takes layout parameters from parent without adding the view; it is
        // added below only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.bind_phone_frame;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it can never trigger the missing-view
            // error and leaves id unchanged.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.bind_phone_scroll;
            ScrollView scrollView = (ScrollView) ViewFinder.findView(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The rootView and constraintLayout arguments are the same root, cast twice.
            return new ActivityBindPhoneBinding((ConstraintLayout) rootView, frameLayout, constraintLayout,
                    scrollView, titleBar);
        }
        // Here id names the view whose lookup returned null, for example bind_phone_scroll when
        // the frame was found but the scroll view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

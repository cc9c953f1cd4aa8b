/*
 * Binds the R.layout.E5 layout to a root ConstraintLayout and four typed children. inflate
 * produces the view tree and bind resolves the children in order. bind returns a binding only when
 * all four exist and otherwise throws a NullPointerException naming the first absent one.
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

import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.MainFindTabLayout;

/**
 * Fields are declared in a different order from the constructor parameters; assignment follows
 * parameter names, not declaration order.
 */
public final class FragmentMainFindBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StatusBarSpace statusBarSpace;
    /**
     * A MainFindTabLayout found under R.id.LH, the same id FragmentMainInfoBinding casts to
     * StarInfoTabLayout.
     */
    @NonNull
    public final MainFindTabLayout tabLayout;
    /**
     * Found under R.id.XI and cast to ConstraintLayout, the same class as the root.
     */
    @NonNull
    public final ConstraintLayout titleBarLayout;

    private FragmentMainFindBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout, @NonNull StatusBarSpace statusBarSpace, @NonNull MainFindTabLayout tabLayout, @NonNull ConstraintLayout titleBarLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.statusBarSpace = statusBarSpace;
        this.tabLayout = tabLayout;
        this.titleBarLayout = titleBarLayout;
    }

    @NonNull
    public static FragmentMainFindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the returned root is detached and has no parent-derived
        // layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMainFindBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent only sets layout params. attachToParent controls a separate
        // addView, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.E5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainFindBinding bind(@NonNull View view) {
        // id tracks the id under lookup so the exception reports the first missing one.
        int id = R.id.L5;
        // R.id.L5 is the same id FragmentMainInfoBinding uses for its container, which it also
        // casts to FrameLayout.
        FrameLayout containerLayout = (FrameLayout) ViewFinder.ViewFinder(view, id);
        if (containerLayout != null) {
            id = R.id.zD;
            StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
            if (statusBarSpace != null) {
                id = R.id.LH;
                MainFindTabLayout tabLayout = (MainFindTabLayout) ViewFinder.ViewFinder(view, id);
                if (tabLayout != null) {
                    id = R.id.XI;
                    ConstraintLayout titleBarLayout = (ConstraintLayout) ViewFinder.ViewFinder(view, id);
                    if (titleBarLayout != null) {
                        // The root must itself be a ConstraintLayout for this cast to succeed.
                        return new FragmentMainFindBinding((ConstraintLayout) view, containerLayout, statusBarSpace, tabLayout, titleBarLayout);
                    }
                }
            }
        }
        // getResourceName converts the int id to its resource name, and the exception is thrown
        // rather than null returned, so callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root stored by the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the R.layout.G5 layout: a ConstraintLayout root, ten plain child views and
 * one nested binding for a sub-layout. bind walks the children in a fixed order, and each lookup
 * runs only if the one before it succeeded. The nested part is built by passing the found child
 * view to LayoutMainFindCoordinatorBinding.bind. The private constructor runs only after all
 * eleven lookups succeed, so a caller never receives a partly filled binding. Both inflate
 * overloads inflate the layout and end in the same bind call.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.PassthroughFloatFrameLayout;

public final class FragmentMainFindInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * A nested binding rather than a View; its own children are reached through this object.
     */
    @NonNull
    public final LayoutMainFindCoordinatorBinding coordinatorLayout;
    /**
     * Cast to PassthroughFloatFrameLayout from the view at R.id.D6.
     */
    @NonNull
    public final PassthroughFloatFrameLayout floatLayout;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final ImageView leftImageButton;
    @NonNull
    public final SDTextView leftTextView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView rightImageButton;
    @NonNull
    public final SDTextView rightTextView;
    @NonNull
    public final StatusBarSpace statusBarSpace;
    /**
     * Found under R.id.SE; the next lookup, R.id.TE, yields rightTextView.
     */
    @NonNull
    public final ImageView titleImageView;
    /**
     * Looked up last, under R.id.XI, and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Parameter order differs from field order, and bind must pass arguments in exactly this
     * order; the two SDTextViews share a type, as do the three ImageViews, so a misordered call
     * still compiles.
     */
    private FragmentMainFindInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout, @NonNull LayoutMainFindCoordinatorBinding coordinatorLayout, @NonNull PassthroughFloatFrameLayout floatLayout, @NonNull ImageView leftImageButton, @NonNull SDTextView leftTextView, @NonNull TextView labelTextView, @NonNull ImageView rightImageButton, @NonNull StatusBarSpace statusBarSpace, @NonNull ImageView titleImageView, @NonNull SDTextView rightTextView, @NonNull ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.floatLayout = floatLayout;
        this.leftImageButton = leftImageButton;
        this.leftTextView = leftTextView;
        this.labelTextView = labelTextView;
        this.rightImageButton = rightImageButton;
        this.statusBarSpace = statusBarSpace;
        this.titleImageView = titleImageView;
        this.rightTextView = rightTextView;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static FragmentMainFindInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and no attach, so the root is detached and gets no layout params from a
        // parent.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMainFindInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.G5, viewGroup, false);
        if (attachToParent) {
            // With a null viewGroup and attachToParent true, this call throws before bind runs.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainFindInfoBinding bind(@NonNull View view) {
        // id is updated before each lookup so the error below names the first missing id.
        int id = R.id.T5;
        FrameLayout containerLayout = (FrameLayout) ViewFinder.ViewFinder(view, id);
        if (containerLayout != null) {
            id = R.id.C6;
            // Fetched as an untyped View because it is bound next as a whole sub-layout, not cast
            // to one widget class.
            View coordinatorView = ViewFinder.ViewFinder(view, id);
            if (coordinatorView != null) {
                // If this nested bind throws, the exception goes straight to the caller instead of
                // reaching the missing-view message at the end of this method.
                LayoutMainFindCoordinatorBinding coordinatorLayout = LayoutMainFindCoordinatorBinding.bind(coordinatorView);
                // The nested binding already exists when floatLayout is checked, so a later
                // missing view discards it along with the other references.
                id = R.id.D6;
                PassthroughFloatFrameLayout floatLayout = (PassthroughFloatFrameLayout) ViewFinder.ViewFinder(view, id);
                if (floatLayout != null) {
                    id = R.id.Tr;
                    ImageView leftImageButton = (ImageView) ViewFinder.ViewFinder(view, id);
                    if (leftImageButton != null) {
                        id = R.id.St;
                        SDTextView leftTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                        if (leftTextView != null) {
                            id = R.id.Tt;
                            TextView labelTextView = (TextView) ViewFinder.ViewFinder(view, id);
                            if (labelTextView != null) {
                                id = R.id.kw;
                                ImageView rightImageButton = (ImageView) ViewFinder.ViewFinder(view, id);
                                if (rightImageButton != null) {
                                    id = R.id.zD;
                                    StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
                                    if (statusBarSpace != null) {
                                        id = R.id.SE;
                                        // Cast to ImageView; a view of another class at R.id.SE
                                        // throws ClassCastException instead of the missing-view
                                        // error.
                                        ImageView titleImageView = (ImageView) ViewFinder.ViewFinder(view, id);
                                        if (titleImageView != null) {
                                            id = R.id.TE;
                                            SDTextView rightTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                                            if (rightTextView != null) {
                                                id = R.id.XI;
                                                ConstraintLayout titleLayout = (ConstraintLayout) ViewFinder.ViewFinder(view, id);
                                                if (titleLayout != null) {
                                                    // The root view passed to bind must be a
                                                    // ConstraintLayout for this cast.
                                                    return new FragmentMainFindInfoBinding((ConstraintLayout) view, containerLayout, coordinatorLayout, floatLayout, leftImageButton, leftTextView, labelTextView, rightImageButton, statusBarSpace, titleImageView, rightTextView, titleLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName maps id to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the ConstraintLayout root that was given to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

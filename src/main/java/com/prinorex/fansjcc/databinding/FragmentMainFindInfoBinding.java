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

/**
 * Binding for the layout inflated below. coordinatorLayout holds a nested binding, not a view, and
 * rootView is the view given to bind.
 */
public final class FragmentMainFindInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LayoutMainFindCoordinatorBinding coordinatorLayout;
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
    @NonNull
    public final ImageView titleImageView;
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Parameter order differs from field declaration order. Three ImageViews and two SDTextViews
     * share types, so a swap compiles silently; bind must pass arguments in exactly this order.
     */
    private FragmentMainFindInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull LayoutMainFindCoordinatorBinding layoutMainFindCoordinatorBinding, @NonNull PassthroughFloatFrameLayout passthroughFloatFrameLayout, @NonNull ImageView imageView, @NonNull SDTextView sDTextView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull StatusBarSpace statusBarSpace2, @NonNull ImageView imageView3, @NonNull SDTextView sDTextView2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.containerLayout = frameLayout;
        this.coordinatorLayout = layoutMainFindCoordinatorBinding;
        this.floatLayout = passthroughFloatFrameLayout;
        this.leftImageButton = imageView;
        this.leftTextView = sDTextView;
        this.labelTextView = textView;
        this.rightImageButton = imageView2;
        this.statusBarSpace = statusBarSpace2;
        this.titleImageView = imageView3;
        this.rightTextView = sDTextView2;
        this.titleLayout = constraintLayout2;
    }

    @NonNull
    public static FragmentMainFindInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMainFindInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.G5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainFindInfoBinding bind(@NonNull View view) {
        // id is updated before each lookup so the error below names the first missing id.
        int id = R.id.T5;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.ViewFinder(view, id);
        if (frameLayout != null) {
            id = R.id.C6;
            // The view found here is wrapped by LayoutMainFindCoordinatorBinding.bind. The field
            // stores that binding, not the raw view.
            View find = ViewFinder.ViewFinder(view, id);
            if (find != null) {
                LayoutMainFindCoordinatorBinding bind = LayoutMainFindCoordinatorBinding.bind(find);
                // An exception from the nested bind propagates directly and never reaches the
                // throw at the end of this method.
                id = R.id.D6;
                PassthroughFloatFrameLayout passthroughFloatFrameLayout = (PassthroughFloatFrameLayout) ViewFinder.ViewFinder(view, id);
                if (passthroughFloatFrameLayout != null) {
                    id = R.id.Tr;
                    ImageView imageView = (ImageView) ViewFinder.ViewFinder(view, id);
                    if (imageView != null) {
                        id = R.id.St;
                        SDTextView sDTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                        if (sDTextView != null) {
                            id = R.id.Tt;
                            TextView textView = (TextView) ViewFinder.ViewFinder(view, id);
                            if (textView != null) {
                                id = R.id.kw;
                                ImageView imageView2 = (ImageView) ViewFinder.ViewFinder(view, id);
                                if (imageView2 != null) {
                                    id = R.id.zD;
                                    StatusBarSpace statusBarSpace2 = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
                                    if (statusBarSpace2 != null) {
                                        id = R.id.SE;
                                        ImageView imageView3 = (ImageView) ViewFinder.ViewFinder(view, id);
                                        if (imageView3 != null) {
                                            id = R.id.TE;
                                            SDTextView sDTextView2 = (SDTextView) ViewFinder.ViewFinder(view, id);
                                            if (sDTextView2 != null) {
                                                // XI is a ConstraintLayout here, but other bindings
                                                // cast it to LinearLayout or a title bar view. Each
                                                // cast depends on its own layout.
                                                id = R.id.XI;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.ViewFinder(view, id);
                                                if (constraintLayout != null) {
                                                    // Casts the root, which must be a ConstraintLayout.
                                                    return new FragmentMainFindInfoBinding((ConstraintLayout) view, frameLayout, bind, passthroughFloatFrameLayout, imageView, sDTextView, textView, imageView2, statusBarSpace2, imageView3, sDTextView2, constraintLayout);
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
        // Reached only when one of this method's lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

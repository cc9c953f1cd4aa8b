package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds typed references to the 33 views of layout R$layout.y0, the root included. bind sets every
 * final field once and throws rather than leave one null.
 */
public final class ActivityMyFlashSetWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout flDecorationContainer;

    @NonNull
    public final FrameLayout inlineTabContainer;

    @NonNull
    public final FrameLayout operationBar;

    @NonNull
    public final HorizontalScrollView hsvInlineTabs;

    @NonNull
    public final HorizontalScrollView hsvStickyTabs;

    @NonNull
    public final FrameLayout operationShadow;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout llCardGroups;

    @NonNull
    public final LinearLayout llInlineTabs;

    @NonNull
    public final LinearLayout llStickyTabs;

    @NonNull
    public final LinearLayout stickyTabContainer;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout linearLayout8;

    /**
     * Bound as a plain View with no cast, so any view type under this ID is accepted; the same
     * holds for view2 and view3.
     */
    @NonNull
    public final View progressFill;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final StatusBarSpace statusBarSpace;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * The ID used for this field (R$id.XI) is bound as a TitleBarView in the other bindings in
     * this package and as a FrameLayout here. The expected type depends on which layout was
     * inflated, so a lookup written for one layout cannot be reused for the other.
     */
    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvDrawNow;

    @NonNull
    public final TextView tvRest;

    @NonNull
    public final View progressTrack;

    @NonNull
    public final View view3;

    /**
     * 33 parameters, many of the same type: nine LinearLayouts, six FrameLayouts, five ImageViews,
     * four TextViews, three Views, two HorizontalScrollViews and two ConstraintLayouts (root and
     * constraintLayout). The call in bind must follow this exact order, because swapping two
     * same-typed arguments compiles and silently binds the wrong view.
     */
    private ActivityMyFlashSetWallBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout contentContainer,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull FrameLayout flDecorationContainer,
            @NonNull FrameLayout inlineTabContainer,
            @NonNull FrameLayout operationBar,
            @NonNull HorizontalScrollView hsvInlineTabs,
            @NonNull HorizontalScrollView hsvStickyTabs,
            @NonNull FrameLayout operationShadow,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBanner,
            @NonNull ImageView imageView4,
            @NonNull LinearLayout llCardGroups,
            @NonNull LinearLayout llInlineTabs,
            @NonNull LinearLayout llStickyTabs,
            @NonNull LinearLayout stickyTabContainer,
            @NonNull LinearLayout linearLayout6,
            @NonNull LinearLayout linearLayout7,
            @NonNull LinearLayout linearLayout8,
            @NonNull View progressFill,
            @NonNull NestedScrollView nsvContent,
            @NonNull StatusBarSpace statusBarSpace,
            @NonNull FrameLayout progressContainer,
            @NonNull FrameLayout titleBar,
            @NonNull LinearLayout linearLayout9,
            @NonNull ImageView imageView5,
            @NonNull TextView tvProgress,
            @NonNull TextView tvUserName,
            @NonNull TextView tvDrawNow,
            @NonNull TextView tvRest,
            @NonNull View progressTrack,
            @NonNull View view3
    ) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.constraintLayout = constraintLayout;
        this.flDecorationContainer = flDecorationContainer;
        this.inlineTabContainer = inlineTabContainer;
        this.operationBar = operationBar;
        this.hsvInlineTabs = hsvInlineTabs;
        this.hsvStickyTabs = hsvStickyTabs;
        this.operationShadow = operationShadow;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.imageView4 = imageView4;
        this.llCardGroups = llCardGroups;
        this.llInlineTabs = llInlineTabs;
        this.llStickyTabs = llStickyTabs;
        this.stickyTabContainer = stickyTabContainer;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.progressFill = progressFill;
        this.nsvContent = nsvContent;
        this.statusBarSpace = statusBarSpace;
        this.progressContainer = progressContainer;
        this.titleBar = titleBar;
        this.linearLayout9 = linearLayout9;
        this.imageView5 = imageView5;
        this.tvProgress = tvProgress;
        this.tvUserName = tvUserName;
        this.tvDrawNow = tvDrawNow;
        this.tvRest = tvRest;
        this.progressTrack = progressTrack;
        this.view3 = view3;
    }

    /**
     * Resolves the 32 child views in a fixed order, nesting one null check inside the next. A
     * complete bind performs all 32 lookups; a missing view at position k stops after k lookups,
     * and the remaining fields are never looked up.
     */
    @NonNull
    public static ActivityMyFlashSetWallBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the ID of the first view
        // that was not found. The error message below depends on that.
        int id = R.id.m1;
        LinearLayout contentContainer = (LinearLayout) ViewFinder.findView(rootView, id);
        if (contentContainer != null) {
            id = R.id.s5;
            // This ConstraintLayout is a separate child found by ID, not the root view, even
            // though both share the type.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (constraintLayout != null) {
                id = R.id.Gb;
                FrameLayout flDecorationContainer = (FrameLayout) ViewFinder.findView(rootView, id);
                if (flDecorationContainer != null) {
                    id = R.id.Mb;
                    FrameLayout inlineTabContainer = (FrameLayout) ViewFinder.findView(rootView, id);
                    if (inlineTabContainer != null) {
                        id = R.id.Sb;
                        FrameLayout operationBar = (FrameLayout) ViewFinder.findView(rootView, id);
                        if (operationBar != null) {
                            id = R.id.xe;
                            HorizontalScrollView hsvInlineTabs = (HorizontalScrollView) ViewFinder.findView(rootView, id);
                            if (hsvInlineTabs != null) {
                                id = R.id.ze;
                                HorizontalScrollView hsvStickyTabs = (HorizontalScrollView) ViewFinder.findView(rootView, id);
                                if (hsvStickyTabs != null) {
                                    id = R.id.ff;
                                    FrameLayout operationShadow = (FrameLayout) ViewFinder.findView(rootView, id);
                                    if (operationShadow != null) {
                                        id = R.id.tf;
                                        ImageView ivAvatar = (ImageView) ViewFinder.findView(rootView, id);
                                        if (ivAvatar != null) {
                                            id = R.id.Bf;
                                            ImageView ivBack = (ImageView) ViewFinder.findView(rootView, id);
                                            if (ivBack != null) {
                                                id = R.id.Di;
                                                ImageView ivBanner = (ImageView) ViewFinder.findView(rootView, id);
                                                if (ivBanner != null) {
                                                    id = R.id.fj;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findView(rootView, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.no;
                                                        LinearLayout llCardGroups = (LinearLayout) ViewFinder.findView(rootView, id);
                                                        if (llCardGroups != null) {
                                                            id = R.id.qo;
                                                            LinearLayout llInlineTabs = (LinearLayout) ViewFinder.findView(rootView, id);
                                                            if (llInlineTabs != null) {
                                                                id = R.id.zo;
                                                                LinearLayout llStickyTabs = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                if (llStickyTabs != null) {
                                                                    id = R.id.Lo;
                                                                    LinearLayout stickyTabContainer = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                    if (stickyTabContainer != null) {
                                                                        id = R.id.Oo;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                        if (linearLayout6 != null) {
                                                                            id = R.id.Qo;
                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                            if (linearLayout7 != null) {
                                                                                id = R.id.aq;
                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                                if (linearLayout8 != null) {
                                                                                    id = R.id.uq;
                                                                                    // No cast here, so any view type satisfies this
                                                                                    // lookup; only a null result counts as missing.
                                                                                    View progressFill = ViewFinder.findView(rootView, id);
                                                                                    if (progressFill != null) {
                                                                                        id = R.id.GD;
                                                                                        NestedScrollView nsvContent = (NestedScrollView) ViewFinder.findView(rootView, id);
                                                                                        if (nsvContent != null) {
                                                                                            id = R.id.mF;
                                                                                            StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findView(rootView, id);
                                                                                            if (statusBarSpace != null) {
                                                                                                id = R.id.YG;
                                                                                                FrameLayout progressContainer = (FrameLayout) ViewFinder.findView(rootView, id);
                                                                                                if (progressContainer != null) {
                                                                                                    id = R.id.XI;
                                                                                                    // Cast to FrameLayout; if the view found under this
                                                                                                    // ID has another type, the cast throws
                                                                                                    // ClassCastException rather than reaching the
                                                                                                    // missing-view error.
                                                                                                    FrameLayout titleBar = (FrameLayout) ViewFinder.findView(rootView, id);
                                                                                                    if (titleBar != null) {
                                                                                                        id = R.id.YI;
                                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                                                        if (linearLayout9 != null) {
                                                                                                            id = R.id.QN;
                                                                                                            ImageView imageView5 = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                            if (imageView5 != null) {
                                                                                                                id = R.id.lS;
                                                                                                                TextView tvProgress = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                if (tvProgress != null) {
                                                                                                                    id = R.id.nS;
                                                                                                                    TextView tvUserName = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                    if (tvUserName != null) {
                                                                                                                        id = R.id.eV;
                                                                                                                        TextView tvDrawNow = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                        if (tvDrawNow != null) {
                                                                                                                            id = R.id.IV;
                                                                                                                            TextView tvRest = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                            if (tvRest != null) {
                                                                                                                                id = R.id.t10;
                                                                                                                                View progressTrack = ViewFinder.findView(rootView, id);
                                                                                                                                if (progressTrack != null) {
                                                                                                                                    id = R.id.u10;
                                                                                                                                    View view3 = ViewFinder.findView(rootView, id);
                                                                                                                                    if (view3 != null) {
                                                                                                                                        // The argument order mirrors the constructor
                                                                                                                                        // parameter list, not the order of the field
                                                                                                                                        // declarations. The root is cast to
                                                                                                                                        // ConstraintLayout, so a tree whose top view is any
                                                                                                                                        // other type throws ClassCastException.
                                                                                                                                        return new ActivityMyFlashSetWallBinding(
                                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                                            contentContainer,
                                                                                                                                            constraintLayout,
                                                                                                                                            flDecorationContainer,
                                                                                                                                            inlineTabContainer,
                                                                                                                                            operationBar,
                                                                                                                                            hsvInlineTabs,
                                                                                                                                            hsvStickyTabs,
                                                                                                                                            operationShadow,
                                                                                                                                            ivAvatar,
                                                                                                                                            ivBack,
                                                                                                                                            ivBanner,
                                                                                                                                            imageView4,
                                                                                                                                            llCardGroups,
                                                                                                                                            llInlineTabs,
                                                                                                                                            llStickyTabs,
                                                                                                                                            stickyTabContainer,
                                                                                                                                            linearLayout6,
                                                                                                                                            linearLayout7,
                                                                                                                                            linearLayout8,
                                                                                                                                            progressFill,
                                                                                                                                            nsvContent,
                                                                                                                                            statusBarSpace,
                                                                                                                                            progressContainer,
                                                                                                                                            titleBar,
                                                                                                                                            linearLayout9,
                                                                                                                                            imageView5,
                                                                                                                                            tvProgress,
                                                                                                                                            tvUserName,
                                                                                                                                            tvDrawNow,
                                                                                                                                            tvRest,
                                                                                                                                            progressTrack,
                                                                                                                                            view3
                                                                                                                                        );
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
        // Reached only when a lookup returned null. The message uses getResourceName, so the
        // reported ID is readable text rather than a raw integer.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Failures surface as NullPointerException, so callers that catch another exception type
        // will not see a missing view.
        throw new NullPointerException(message);
    }

    @NonNull
    public static ActivityMyFlashSetWallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the root element that need a parent's LayoutParams
        // are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root as ConstraintLayout rather than View, so callers can use it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMyFlashSetWallBinding inflate(@NonNull LayoutInflater parent, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with the parent but without attaching still yields parent-specific
        // LayoutParams, and returns the inflated view rather than the parent, which is what bind
        // expects.
        View root2 = parent.inflate(R.layout.y0, root, false);
        // A true attachToRoot requires a non-null root, because the view is added to it directly
        // here.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }
}

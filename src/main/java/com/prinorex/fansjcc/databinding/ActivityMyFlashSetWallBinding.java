/*
 * Gives typed access to the views of R.layout.y0, whose root is a ConstraintLayout. inflate
 * creates the view tree and hands its root to bind. bind checks thirty-two child ids one after
 * another through ViewFinder and throws a NullPointerException naming the first id that yields
 * null; it calls the private constructor only when every lookup succeeds. The constructor stores
 * many views under two field names that refer to the same object, so code using tvTitle and
 * tvProgress touches one TextView. Fields are final and set once, so an instance keeps the views
 * found at bind time.
 */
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
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMyFlashSetWallBinding implements ViewBinding {
    /**
     * This is the rootView given to bind, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the LinearLayout found under R.id.m1, the first lookup in bind. contentContainer below
     * is the same object.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * A child ConstraintLayout from R.id.s5. It is a different view from root and is held under
     * one name only.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The FrameLayout from R.id.Gb. flDecorationContainer refers to the same object.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout flDecorationContainer;

    /**
     * The FrameLayout from R.id.Mb. inlineTabContainer refers to the same object.
     */
    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout inlineTabContainer;

    /**
     * overlayFrame and operationBar both hold the FrameLayout found under R.id.Sb. In bind the
     * local is already called overlayFrame, so the alias is introduced only in the constructor.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout operationBar;

    /**
     * This field and hsvInlineTabs hold the view from R.id.xe. horizontalScrollView2 and
     * hsvStickyTabs hold the separate view from R.id.ze.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final HorizontalScrollView hsvInlineTabs;

    @NonNull
    public final HorizontalScrollView horizontalScrollView2;

    @NonNull
    public final HorizontalScrollView hsvStickyTabs;

    /**
     * shadowFrame and operationShadow are the FrameLayout from R.id.ff.
     */
    @NonNull
    public final FrameLayout shadowFrame;

    @NonNull
    public final FrameLayout operationShadow;

    /**
     * Four ImageViews come from R.id.tf, Bf, Di and fj, in that order. The first three each get a
     * second name (ivAvatar, ivBack, ivBanner); imageView4 has only one.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView imageView4;

    /**
     * linearLayout2 to linearLayout5 come from R.id.no, qo, zo and Lo, and each has an alias.
     * linearLayout6 to linearLayout8, from R.id.Oo, Qo and aq, have none.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout llCardGroups;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout llInlineTabs;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout llStickyTabs;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout stickyTabContainer;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout linearLayout8;

    /**
     * A plain View from R.id.uq, stored without a narrowing cast. progressFill is the same object.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View progressFill;

    /**
     * The scroll view from R.id.GD. nsvContent refers to it too.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Found under R.id.mF and held under this single name.
     */
    @NonNull
    public final StatusBarSpace statusBarSpace;

    /**
     * frameLayout3 and progressContainer both hold the FrameLayout found under R.id.YG.
     */
    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * topScroll and titleBar share the view under R.id.XI, cast to FrameLayout here. The other
     * bindings in this package cast R.id.XI to TitleBarView, because each cast has to match the
     * view type in its own layout.
     */
    @NonNull
    public final FrameLayout topScroll;

    @NonNull
    public final FrameLayout titleBar;

    /**
     * linearLayout9 (R.id.YI) and imageView5 (R.id.QN) have no alias.
     */
    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final ImageView imageView5;

    /**
     * tvTitle and tvProgress are one TextView from R.id.lS, so setting text through either name
     * changes the same view.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvProgress;

    /**
     * tvSubTitle and tvUserName are one TextView from R.id.nS.
     */
    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvUserName;

    /**
     * tvNumber1 and tvDrawNow are one TextView from R.id.eV.
     */
    @NonNull
    public final TextView tvNumber1;

    @NonNull
    public final TextView tvDrawNow;

    /**
     * The TextView from R.id.IV, held under one name.
     */
    @NonNull
    public final TextView tvRest;

    /**
     * view2 and progressTrack are the View under R.id.t10. view3 is the separate View under
     * R.id.u10.
     */
    @NonNull
    public final View view2;

    @NonNull
    public final View progressTrack;

    @NonNull
    public final View view3;

    /**
     * Takes thirty-three views, root first, in exactly the order bind passes them. Neighbours
     * often share a type (six FrameLayouts, nine LinearLayouts, five ImageViews, four TextViews,
     * three Views), so swapping two arguments still compiles and binds the wrong view without any
     * error.
     */
    private ActivityMyFlashSetWallBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout overlayFrame,
            @NonNull HorizontalScrollView horizontalScrollView,
            @NonNull HorizontalScrollView horizontalScrollView2,
            @NonNull FrameLayout shadowFrame,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5,
            @NonNull LinearLayout linearLayout6,
            @NonNull LinearLayout linearLayout7,
            @NonNull LinearLayout linearLayout8,
            @NonNull View view,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull StatusBarSpace statusBarSpace,
            @NonNull FrameLayout frameLayout3,
            @NonNull FrameLayout topScroll,
            @NonNull LinearLayout linearLayout9,
            @NonNull ImageView imageView5,
            @NonNull TextView tvTitle,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvNumber1,
            @NonNull TextView tvRest,
            @NonNull View view2,
            @NonNull View view3
    ) {
        // In each pair of assignments below, one view reference is stored in two fields. Both
        // names therefore always point at the same view for the life of the binding.
        this.root = root;
        this.linearLayout = linearLayout;
        this.contentContainer = linearLayout;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.flDecorationContainer = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.inlineTabContainer = frameLayout2;
        this.overlayFrame = overlayFrame;
        this.operationBar = overlayFrame;
        this.horizontalScrollView = horizontalScrollView;
        this.hsvInlineTabs = horizontalScrollView;
        this.horizontalScrollView2 = horizontalScrollView2;
        this.hsvStickyTabs = horizontalScrollView2;
        this.shadowFrame = shadowFrame;
        this.operationShadow = shadowFrame;
        this.imageView = imageView;
        this.ivAvatar = imageView;
        this.imageView2 = imageView2;
        this.ivBack = imageView2;
        this.imageView3 = imageView3;
        this.ivBanner = imageView3;
        this.imageView4 = imageView4;
        // imageView4 gets no second name, unlike the three ImageViews before it.
        this.linearLayout2 = linearLayout2;
        this.llCardGroups = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.llInlineTabs = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.llStickyTabs = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.stickyTabContainer = linearLayout5;
        // linearLayout6, linearLayout7 and linearLayout8 keep single names.
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.view = view;
        this.progressFill = view;
        this.nestedScrollView = nestedScrollView;
        this.nsvContent = nestedScrollView;
        // statusBarSpace is stored under one name only.
        this.statusBarSpace = statusBarSpace;
        this.frameLayout3 = frameLayout3;
        this.progressContainer = frameLayout3;
        this.topScroll = topScroll;
        this.titleBar = topScroll;
        this.linearLayout9 = linearLayout9;
        this.imageView5 = imageView5;
        // The constructor parameter tvTitle feeds both tvTitle and tvProgress; tvSubTitle and
        // tvNumber1 below are doubled the same way.
        this.tvTitle = tvTitle;
        this.tvProgress = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvUserName = tvSubTitle;
        this.tvNumber1 = tvNumber1;
        this.tvDrawNow = tvNumber1;
        this.tvRest = tvRest;
        this.view2 = view2;
        this.progressTrack = view2;
        this.view3 = view3;
    }

    /**
     * Requires rootView to be the ConstraintLayout at the top of R.layout.y0 and all thirty-two
     * ids to be present beneath it.
     */
    @NonNull
    public static ActivityMyFlashSetWallBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed check it still holds the id that
        // returned null. For example, if R.id.Mb is absent, the lookups from R.id.Sb onward never
        // run and the message names R.id.Mb.
        int id = R.id.m1;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(rootView, id);
        if (linearLayout != null) {
            // Each nested check runs only if every earlier lookup succeeded, so the order of these
            // ids decides which missing view gets reported first.
            id = R.id.s5;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (constraintLayout != null) {
                id = R.id.Gb;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(rootView, id);
                if (frameLayout != null) {
                    id = R.id.Mb;
                    FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(rootView, id);
                    if (frameLayout2 != null) {
                        id = R.id.Sb;
                        // The cast is chosen per id; if the view under R.id.Sb were not a
                        // FrameLayout, a ClassCastException would be thrown instead of the
                        // missing-view message.
                        FrameLayout overlayFrame = (FrameLayout) ViewFinder.findView(rootView, id);
                        if (overlayFrame != null) {
                            id = R.id.xe;
                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findView(rootView, id);
                            if (horizontalScrollView != null) {
                                id = R.id.ze;
                                HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) ViewFinder.findView(rootView, id);
                                if (horizontalScrollView2 != null) {
                                    id = R.id.ff;
                                    FrameLayout shadowFrame = (FrameLayout) ViewFinder.findView(rootView, id);
                                    if (shadowFrame != null) {
                                        id = R.id.tf;
                                        ImageView imageView = (ImageView) ViewFinder.findView(rootView, id);
                                        if (imageView != null) {
                                            id = R.id.Bf;
                                            ImageView imageView2 = (ImageView) ViewFinder.findView(rootView, id);
                                            if (imageView2 != null) {
                                                id = R.id.Di;
                                                ImageView imageView3 = (ImageView) ViewFinder.findView(rootView, id);
                                                if (imageView3 != null) {
                                                    id = R.id.fj;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findView(rootView, id);
                                                    if (imageView4 != null) {
                                                        // The seven LinearLayout lookups from R.id.no
                                                        // through R.id.aq run back to back.
                                                        id = R.id.no;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                        if (linearLayout2 != null) {
                                                            id = R.id.qo;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                            if (linearLayout3 != null) {
                                                                id = R.id.zo;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                if (linearLayout4 != null) {
                                                                    id = R.id.Lo;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                    if (linearLayout5 != null) {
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
                                                                                    // Looked up as a plain View, so no cast can fail
                                                                                    // here and any view type under R.id.uq is accepted.
                                                                                    View view = ViewFinder.findView(rootView, id);
                                                                                    if (view != null) {
                                                                                        id = R.id.GD;
                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(rootView, id);
                                                                                        if (nestedScrollView != null) {
                                                                                            id = R.id.mF;
                                                                                            StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findView(rootView, id);
                                                                                            if (statusBarSpace != null) {
                                                                                                id = R.id.YG;
                                                                                                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findView(rootView, id);
                                                                                                if (frameLayout3 != null) {
                                                                                                    id = R.id.XI;
                                                                                                    // The same R.id.XI the other bindings use for a
                                                                                                    // TitleBarView, but cast to FrameLayout for this
                                                                                                    // layout.
                                                                                                    FrameLayout topScroll = (FrameLayout) ViewFinder.findView(rootView, id);
                                                                                                    if (topScroll != null) {
                                                                                                        id = R.id.YI;
                                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                                                        if (linearLayout9 != null) {
                                                                                                            id = R.id.QN;
                                                                                                            ImageView imageView5 = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                            if (imageView5 != null) {
                                                                                                                id = R.id.lS;
                                                                                                                TextView tvTitle = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                if (tvTitle != null) {
                                                                                                                    id = R.id.nS;
                                                                                                                    TextView tvSubTitle = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                    if (tvSubTitle != null) {
                                                                                                                        id = R.id.eV;
                                                                                                                        TextView tvNumber1 = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                        if (tvNumber1 != null) {
                                                                                                                            id = R.id.IV;
                                                                                                                            TextView tvRest = (TextView) ViewFinder.findView(rootView, id);
                                                                                                                            if (tvRest != null) {
                                                                                                                                id = R.id.t10;
                                                                                                                                // R.id.t10 and R.id.u10 are looked up last, so a
                                                                                                                                // missing u10 is reported only after all thirty-one
                                                                                                                                // earlier lookups have succeeded.
                                                                                                                                View view2 = ViewFinder.findView(rootView, id);
                                                                                                                                if (view2 != null) {
                                                                                                                                    id = R.id.u10;
                                                                                                                                    View view3 = ViewFinder.findView(rootView, id);
                                                                                                                                    if (view3 != null) {
                                                                                                                                        // Reached only when all thirty-two lookups returned
                                                                                                                                        // non-null. rootView must be a ConstraintLayout or
                                                                                                                                        // this cast throws ClassCastException.
                                                                                                                                        return new ActivityMyFlashSetWallBinding(
                                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                                            linearLayout,
                                                                                                                                            constraintLayout,
                                                                                                                                            frameLayout,
                                                                                                                                            frameLayout2,
                                                                                                                                            overlayFrame,
                                                                                                                                            horizontalScrollView,
                                                                                                                                            horizontalScrollView2,
                                                                                                                                            shadowFrame,
                                                                                                                                            imageView,
                                                                                                                                            imageView2,
                                                                                                                                            imageView3,
                                                                                                                                            imageView4,
                                                                                                                                            linearLayout2,
                                                                                                                                            linearLayout3,
                                                                                                                                            linearLayout4,
                                                                                                                                            linearLayout5,
                                                                                                                                            linearLayout6,
                                                                                                                                            linearLayout7,
                                                                                                                                            linearLayout8,
                                                                                                                                            view,
                                                                                                                                            nestedScrollView,
                                                                                                                                            statusBarSpace,
                                                                                                                                            frameLayout3,
                                                                                                                                            topScroll,
                                                                                                                                            linearLayout9,
                                                                                                                                            imageView5,
                                                                                                                                            tvTitle,
                                                                                                                                            tvSubTitle,
                                                                                                                                            tvNumber1,
                                                                                                                                            tvRest,
                                                                                                                                            view2,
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
        // Reached when any check fails. getResourceName turns the stored id into its resource name
        // for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Callers that want to handle a missing view must catch this NullPointerException.
        throw new NullPointerException(message);
    }

    @NonNull
    public static ActivityMyFlashSetWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to bind.
        return this.root;
    }

    @NonNull
    public static ActivityMyFlashSetWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only so layout params can be built for the new view. With attach set to
        // false, inflate returns the new view itself, which bind must receive, rather than the
        // parent.
        View view = inflater.inflate(R.layout.y0, root, false);
        // attachToRoot set to true requires a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        // Every inflate path ends in bind, so a missing id fails at inflation time rather than
        // later, when a field is read.
        return bind(view);
    }
}

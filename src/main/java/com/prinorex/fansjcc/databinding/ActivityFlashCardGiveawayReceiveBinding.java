/*
 * Binds the views of the R.layout.V layout, whose root must be a LinearLayout. bind makes 11
 * lookups in fixed order and builds a nested ItemFlashGiveawayReceiveHeroBinding from the child at
 * R.id.Rl partway through. It casts the root itself once the scroll view is found. The first null
 * lookup stops the chain and throws with that ID's resource name. Otherwise the private
 * constructor stores the views, with the root held in two fields and three other views also under
 * a second name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind; fields are final, so a binding describes one view tree for its
 * lifetime.
 */
public final class ActivityFlashCardGiveawayReceiveBinding implements ViewBinding {
    /**
     * Same object as linearLayout2; both come from the cast of rootView in bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Same object as imageView, the view at R.id.oj.
     */
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final SDLinearLayout sdLinearLayout;
    /**
     * Built from the child at R.id.Rl by the nested binding's own bind, before the lookups that
     * follow it.
     */
    @NonNull
    public final ItemFlashGiveawayReceiveHeroBinding heroBinding;

    /**
     * Same object as heroBinding.
     */
    @NonNull
    public final ItemFlashGiveawayReceiveHeroBinding layoutGiveawayReceiveHero;
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Same object as constraintLayout, the view at R.id.Bn.
     */
    @NonNull
    public final ConstraintLayout layoutClaimedPanel;
    @NonNull
    public final MultiStatusView statusView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The root view itself, not a child; getRoot returns the same object through rootLayout.
     */
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * Found at R.id.XA as a SmartRefreshLayout; bind only resolves it and sets nothing on it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SDTextView sdTextView;
    @NonNull
    public final TextView textView;

    /**
     * The first and ninth arguments receive the same root view. Arguments follow the order bind
     * passes them, and same-typed ones such as the two LinearLayouts would still compile if
     * swapped.
     */
    private ActivityFlashCardGiveawayReceiveBinding(@NonNull LinearLayout rootLayout,
                                                    @NonNull AppCompatImageView imageView,
                                                    @NonNull LinearLayout linearLayout1,
                                                    @NonNull SDLinearLayout sdLinearLayout,
                                                    @NonNull ItemFlashGiveawayReceiveHeroBinding heroBinding,
                                                    @NonNull ConstraintLayout constraintLayout,
                                                    @NonNull MultiStatusView statusView,
                                                    @NonNull NestedScrollView scrollView,
                                                    @NonNull LinearLayout linearLayout2,
                                                    @NonNull SmartRefreshLayout refreshLayout,
                                                    @NonNull RecyclerView recyclerView,
                                                    @NonNull SDTextView sdTextView,
                                                    @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.ivBack = imageView;
        this.linearLayout1 = linearLayout1;
        this.sdLinearLayout = sdLinearLayout;
        this.heroBinding = heroBinding;
        this.layoutGiveawayReceiveHero = heroBinding;
        this.constraintLayout = constraintLayout;
        this.layoutClaimedPanel = constraintLayout;
        this.statusView = statusView;
        this.scrollView = scrollView;
        this.linearLayout2 = linearLayout2;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.sdTextView = sdTextView;
        this.textView = textView;
    }

    /**
     * Returns the LinearLayout root, the same object as linearLayout2.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFlashCardGiveawayReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityFlashCardGiveawayReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root rather than parent, which
        // bind needs; a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.V, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout with every required child; checks run one at a time
     * and stop at the first missing ID.
     */
    @NonNull
    public static ActivityFlashCardGiveawayReceiveBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried so the thrown message names the missing view.
        int id;
        missingId: {
            id = R.id.oj;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
            if (imageView != null) {
                id = R.id.sl;
                LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                if (linearLayout1 != null) {
                    id = R.id.tl;
                    SDLinearLayout sdLinearLayout = (SDLinearLayout) ViewFinder.findChildView(rootView, id);
                    if (sdLinearLayout != null) {
                        id = R.id.Rl;
                        // Fetched as a plain View and handed to
                        // ItemFlashGiveawayReceiveHeroBinding.bind instead of being cast here.
                        View heroView = ViewFinder.findChildView(rootView, id);
                        if (heroView != null) {
                            // Any exception from the nested bind propagates before R.id.Bn is
                            // checked, so a failure inside the hero section leaves the later views
                            // unchecked.
                            ItemFlashGiveawayReceiveHeroBinding heroBinding = ItemFlashGiveawayReceiveHeroBinding.bind(heroView);
                            id = R.id.Bn;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
                            if (constraintLayout != null) {
                                id = R.id.It;
                                MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildView(rootView, id);
                                if (statusView != null) {
                                    id = R.id.jv;
                                    NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(rootView, id);
                                    // Once the scroll view is found, the root itself is cast to
                                    // LinearLayout, so a root of another type throws
                                    // ClassCastException only after the seven lookups before it
                                    // have passed.
                                    if (scrollView != null) {
                                        // the root view is also exposed as its own field
                                        LinearLayout linearLayout2 = (LinearLayout) rootView;
                                        id = R.id.XA;
                                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildView(rootView, id);
                                        if (refreshLayout != null) {
                                            id = R.id.yC;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
                                            if (recyclerView != null) {
                                                // Example: if every view up to R.id.yC is found but
                                                // R.id.vM is missing, id is R.id.vM as control
                                                // leaves the block and the message names it; R.id.eV
                                                // is never looked up.
                                                id = R.id.vM;
                                                SDTextView sdTextView = (SDTextView) ViewFinder.findChildView(rootView, id);
                                                if (sdTextView != null) {
                                                    id = R.id.eV;
                                                    TextView textView = (TextView) ViewFinder.findChildView(rootView, id);
                                                    if (textView != null) {
                                                        // linearLayout2 is passed twice, first as rootLayout
                                                        // and again as the ninth argument.
                                                        return new ActivityFlashCardGiveawayReceiveBinding(linearLayout2,
                                                                imageView, linearLayout1, sdLinearLayout, heroBinding,
                                                                constraintLayout, statusView, scrollView, linearLayout2,
                                                                refreshLayout, recyclerView, sdTextView, textView);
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
        // Reached only after a null lookup; getResourceName converts id to the resource's full
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the views of layout R.layout.t1 to typed, final fields so callers reach them without
 * repeated lookups. A caller either passes a LayoutInflater to inflate, which inflates the layout
 * and may attach it to a parent, or hands an existing root view straight to bind; both paths end
 * in bind. bind looks up twenty-three child views by id in a fixed order and reuses the root
 * itself as a twenty-fourth view. It builds the binding only when every lookup returns a view. The
 * first lookup that yields null stops the chain, and bind throws an exception naming that view's
 * resource, so each field of a returned binding holds a found view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dataeye.design.widget.CountDownTextView;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.gathering.GatheringActorInfoNoStartView;
import com.prinorex.fansjcc.view.gathering.GatheringActorInfoView;
import com.prinorex.fansjcc.view.gathering.GatheringBottomView;
import com.prinorex.fansjcc.view.gathering.GatheringDeliveryRankingNoStartView;
import com.prinorex.fansjcc.view.gathering.GatheringDeliveryRankingView;
import com.prinorex.fansjcc.view.gathering.GatheringNextActivityTipView;
import com.prinorex.fansjcc.view.gathering.GatheringStarLightChatView;
import com.prinorex.fansjcc.view.gathering.GatheringStarLightRecordView;
import com.prinorex.fansjcc.view.gathering.GatheringSystemMsgView;

public final class ActivityStarlightGatheringBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a
     * layout with any other root type fails with ClassCastException once the lookups reach the
     * content layout step.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Required together with actorInfoNoStartView. bind throws unless the layout holds both, so
     * removing either from the layout also means removing it here, from the constructor and from
     * bind.
     */
    @NonNull
    public final GatheringActorInfoView actorInfoView;

    @NonNull
    public final GatheringActorInfoNoStartView actorInfoNoStartView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final GatheringBottomView bottomView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout chatLayout;

    /**
     * Not looked up by id: bind assigns the root view itself, so this field and rootView are the
     * same object, and any change made through one is seen through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CountDownTextView countDownText;

    /**
     * Like the actor info pair, this view and deliveryRankingNoStartView are both mandatory
     * lookups, checked at different points in bind's chain.
     */
    @NonNull
    public final GatheringDeliveryRankingView deliveryRankingView;

    @NonNull
    public final GatheringDeliveryRankingNoStartView deliveryRankingNoStartView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Last id checked by bind (R.id.vJ), so it is reached only after every other lookup succeeded;
     * its absence is reported only when nothing earlier is absent.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView headerImage;

    /**
     * Shares its type with lottieEffect. The two are told apart only by the id each is looked up
     * with and by their argument positions, so swapping them in bind or the constructor still
     * compiles but binds the wrong views.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final LottieAnimationView lottieEffect;

    @NonNull
    public final GatheringNextActivityTipView nextActivityTipView;

    @NonNull
    public final SDTextView ruleText;

    @NonNull
    public final GatheringStarLightChatView starLightChatView;

    @NonNull
    public final GatheringStarLightRecordView starLightRecordView;

    @NonNull
    public final StatusBarSpace statusBarSpace;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final SDTextView titleText;

    /**
     * First id checked (R.id.o). If it is absent, the exception names it whatever else is missing.
     */
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final GatheringSystemMsgView systemMsgView;

    /**
     * Private, so instances only come from bind, which checks every argument before the call. The
     * parameter order differs from the field declaration order, and several parameters share a
     * type: four LinearLayouts, three SDTextViews, two ImageViews, two LottieAnimationViews and
     * two ConstraintLayouts. The call in bind must therefore match this list position by position,
     * because a swap between same-typed arguments compiles and silently crosses fields.
     */
    private ActivityStarlightGatheringBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout topLayout, @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout bottomLayout,
            @NonNull GatheringNextActivityTipView nextActivityTipView,
            @NonNull GatheringActorInfoView actorInfoView,
            @NonNull ImageView headerImage, @NonNull GatheringBottomView bottomView,
            @NonNull GatheringStarLightChatView starLightChatView,
            @NonNull LinearLayout chatLayout, @NonNull CountDownTextView countDownText,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull LottieAnimationView lottieEffect,
            @NonNull ConstraintLayout contentLayout,
            @NonNull GatheringActorInfoNoStartView actorInfoNoStartView,
            @NonNull GatheringDeliveryRankingNoStartView deliveryRankingNoStartView,
            @NonNull SDTextView ruleText,
            @NonNull GatheringDeliveryRankingView deliveryRankingView,
            @NonNull GatheringStarLightRecordView starLightRecordView,
            @NonNull ImageView backImage,
            @NonNull StatusBarSpace statusBarSpace, @NonNull SDTextView titleText,
            @NonNull SDTextView timeText,
            @NonNull GatheringSystemMsgView systemMsgView, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.actorInfoView = actorInfoView;
        this.actorInfoNoStartView = actorInfoNoStartView;
        this.backImage = backImage;
        this.bottomView = bottomView;
        this.bottomLayout = bottomLayout;
        this.chatLayout = chatLayout;
        // bind passes the root for both rootView and contentLayout, so this assignment stores the
        // same reference as the first one.
        this.contentLayout = contentLayout;
        this.countDownText = countDownText;
        this.deliveryRankingView = deliveryRankingView;
        this.deliveryRankingNoStartView = deliveryRankingNoStartView;
        this.frameContainer = frameContainer;
        this.footerLayout = footerLayout;
        this.headerImage = headerImage;
        this.lottieAnimation = lottieAnimation;
        this.lottieEffect = lottieEffect;
        this.nextActivityTipView = nextActivityTipView;
        this.ruleText = ruleText;
        this.starLightChatView = starLightChatView;
        this.starLightRecordView = starLightRecordView;
        this.statusBarSpace = statusBarSpace;
        this.timeText = timeText;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.systemMsgView = systemMsgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStarlightGatheringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStarlightGatheringBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams of the
        // parent's kind without adding the view. Attaching is done explicitly below, so the
        // returned binding always wraps the layout's own root rather than the parent, which is
        // what inflate would return with attachToRoot true.
        View root = inflater.inflate(R.layout.t1, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a freshly inflated tree gets the same id checks as
        // one passed in directly.
        return bind(root);
    }

    @NonNull
    public static ActivityStarlightGatheringBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Because it is assigned before each lookup, it
        // still names the view that was not found after a failed check.
        int id;
        // No statement breaks out of this labeled block. Control leaves it by falling through only
        // when one of the nested null checks fails, because the innermost success path returns.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. Example: if topLayout
            // and frameContainer are found but the R.id.q lookup returns null, id is left as
            // R.id.q, no later id is tried, and the exception names that resource.
            id = R.id.o;
            LinearLayout topLayout = ViewFinder.findView(rootView, id);
            if (topLayout != null) {
                id = R.id.p;
                FrameLayout frameContainer = ViewFinder.findView(rootView, id);
                if (frameContainer != null) {
                    id = R.id.q;
                    LinearLayout bottomLayout = ViewFinder.findView(rootView, id);
                    if (bottomLayout != null) {
                        id = R.id.s;
                        GatheringNextActivityTipView nextActivityTipView = ViewFinder.findView(rootView, id);
                        if (nextActivityTipView != null) {
                            id = R.id.w;
                            GatheringActorInfoView actorInfoView = ViewFinder.findView(rootView, id);
                            if (actorInfoView != null) {
                                id = R.id.F0;
                                ImageView headerImage = ViewFinder.findView(rootView, id);
                                if (headerImage != null) {
                                    id = R.id.e1;
                                    GatheringBottomView bottomView = ViewFinder.findView(rootView, id);
                                    if (bottomView != null) {
                                        id = R.id.r4;
                                        GatheringStarLightChatView starLightChatView = ViewFinder.findView(rootView, id);
                                        if (starLightChatView != null) {
                                            id = R.id.s4;
                                            LinearLayout chatLayout = ViewFinder.findView(rootView, id);
                                            if (chatLayout != null) {
                                                id = R.id.F6;
                                                CountDownTextView countDownText = ViewFinder.findView(rootView, id);
                                                if (countDownText != null) {
                                                    id = R.id.Oc;
                                                    LottieAnimationView lottieAnimation = ViewFinder.findView(rootView, id);
                                                    if (lottieAnimation != null) {
                                                        id = R.id.Pc;
                                                        LottieAnimationView lottieEffect = ViewFinder.findView(rootView, id);
                                                        if (lottieEffect != null) {
                                                            // The root itself serves as contentLayout, and id is
                                                            // not changed for this step. The cast throws
                                                            // ClassCastException here if the layout root is not
                                                            // a ConstraintLayout, after the first twelve lookups
                                                            // have already succeeded.
                                                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                                            id = R.id.uv;
                                                            GatheringActorInfoNoStartView actorInfoNoStartView = ViewFinder.findView(rootView, id);
                                                            if (actorInfoNoStartView != null) {
                                                                id = R.id.vv;
                                                                GatheringDeliveryRankingNoStartView deliveryRankingNoStartView = ViewFinder.findView(rootView, id);
                                                                if (deliveryRankingNoStartView != null) {
                                                                    id = R.id.wv;
                                                                    SDTextView ruleText = ViewFinder.findView(rootView, id);
                                                                    if (ruleText != null) {
                                                                        id = R.id.Wz;
                                                                        GatheringDeliveryRankingView deliveryRankingView = ViewFinder.findView(rootView, id);
                                                                        if (deliveryRankingView != null) {
                                                                            id = R.id.IA;
                                                                            GatheringStarLightRecordView starLightRecordView = ViewFinder.findView(rootView, id);
                                                                            if (starLightRecordView != null) {
                                                                                id = R.id.BE;
                                                                                ImageView backImage = ViewFinder.findView(rootView, id);
                                                                                if (backImage != null) {
                                                                                    id = R.id.UG;
                                                                                    StatusBarSpace statusBarSpace = ViewFinder.findView(rootView, id);
                                                                                    if (statusBarSpace != null) {
                                                                                        id = R.id.TG;
                                                                                        SDTextView titleText = ViewFinder.findView(rootView, id);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.mH;
                                                                                            SDTextView timeText = ViewFinder.findView(rootView, id);
                                                                                            if (timeText != null) {
                                                                                                id = R.id.oH;
                                                                                                GatheringSystemMsgView systemMsgView = ViewFinder.findView(rootView, id);
                                                                                                if (systemMsgView != null) {
                                                                                                    id = R.id.vJ;
                                                                                                    LinearLayout footerLayout = ViewFinder.findView(rootView, id);
                                                                                                    if (footerLayout != null) {
                                                                                                        // Passes the root twice, once as rootView and once
                                                                                                        // as contentLayout, and the other views in
                                                                                                        // constructor parameter order.
                                                                                                        return new ActivityStarlightGatheringBinding((ConstraintLayout) rootView, topLayout, frameContainer, bottomLayout, nextActivityTipView, actorInfoView, headerImage, bottomView, starLightChatView, chatLayout, countDownText, lottieAnimation, lottieEffect, contentLayout, actorInfoNoStartView, deliveryRankingNoStartView, ruleText, deliveryRankingView, starLightRecordView, backImage, statusBarSpace, titleText, timeText, systemMsgView, footerLayout);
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
        // Reached only when a lookup returned null. getResourceName turns the remembered id into
        // its package:type/entry name for the message; if the id is unknown to the resources, this
        // call itself throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because the later lookups were never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

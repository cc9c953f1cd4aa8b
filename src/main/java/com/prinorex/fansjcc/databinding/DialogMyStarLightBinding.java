/*
 * Inflates R.layout.u3 and binds 43 child views, each found by id, plus the LinearLayout root into
 * public final fields. Callers then get typed text, image, progress, list and layout views without
 * lookups of their own. Both inflate overloads feed the new root into bind, which walks the ids in
 * one fixed order with a null check around each lookup. It calls the private constructor only when
 * every view is found, and on the first null control drops to a single throw at the end. The root
 * is stored twice, as rootView and dialogTop, and instances carry no other state.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDHorizontalProgress;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogMyStarLightBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to LinearLayout. It is the same object as dialogTop,
     * never a child found by id, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled by the first lookup, R.id.fu, so when several views are missing this one is reported
     * ahead of the rest.
     */
    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Found by R.id.gu and cast to ImageView. bind only checks that it exists and sets no drawable
     * on it, so any image change is up to the caller.
     */
    @NonNull
    public final ImageView badgeIcon;

    /**
     * bind registers no click listener on this or any other field, so all interaction with the
     * dialog's views has to be wired by the caller after binding.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * bind writes no text to any SDTextView or TextView field, so each shows the layout's own text
     * until a caller sets it.
     */
    @NonNull
    public final SDTextView headerText;

    /**
     * Typed as plain TextView, while neighbouring text fields are SDTextView. The cast in bind
     * must match the class the layout declares under R.id.ju, or binding fails with
     * ClassCastException.
     */
    @NonNull
    public final TextView headerTip;

    @NonNull
    public final SDTextView statusText;

    /**
     * Found by R.id.lu, directly before the progress bar. Despite the similar name it is a
     * separate view from conditionText, which comes from R.id.wu.
     */
    @NonNull
    public final TextView condition;

    /**
     * Found by R.id.mu and cast to SDHorizontalProgress. bind sets no progress on it, so it shows
     * whatever the layout defines until a caller updates it.
     */
    @NonNull
    public final SDHorizontalProgress dialogSdfprogressBar;

    @NonNull
    public final ImageView configIcon;

    /**
     * One of five ConstraintLayout fields. Like the others, it is looked up, type-checked by its
     * cast in bind and stored without any change to its layout.
     */
    @NonNull
    public final ConstraintLayout configLayout;

    @NonNull
    public final TextView configText;

    @NonNull
    public final ImageView contentIcon;

    /**
     * content (R.id.ru) and contentLayout (R.id.uu) come from two separate lookups, and bind sets
     * up no link between them.
     */
    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Kept as a plain View because bind applies no cast to it, so any view class under R.id.vu
     * satisfies the lookup. bottomDivider and footerDivider work the same way.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final SDTextView conditionText;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final ImageView countIcon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView descIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * Found by R.id.Cu, the twenty-second lookup, well before footerDivider at R.id.Zu.
     */
    @NonNull
    public final SDTextView footerText;

    /**
     * giftLabel and giftBadge are both TextView and sit next to each other in the constructor, so
     * swapping them by mistake gives no compile error.
     */
    @NonNull
    public final TextView giftLabel;

    @NonNull
    public final TextView giftBadge;

    @NonNull
    public final SDTextView giftText;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView giftArrow;

    @NonNull
    public final SDTextView levelText;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView subtitleText;

    /**
     * A TextView, separate from the ConstraintLayout starLightTitle that bind finds later under
     * R.id.Wu.
     */
    @NonNull
    public final TextView starLightTitleTip;

    @NonNull
    public final ImageView practicalImg;

    /**
     * Despite its name this is cast as a ConstraintLayout from R.id.Pu, so code using it must
     * treat it as a container, not as text.
     */
    @NonNull
    public final ConstraintLayout practicalTitleTip;

    /**
     * Found by R.id.Ru and cast to RecyclerView. bind attaches no adapter or layout manager, and a
     * RecyclerView lacking either shows no items, so callers must set both.
     */
    @NonNull
    public final RecyclerView practicalList;

    @NonNull
    public final TextView providerReward;

    @NonNull
    public final ConstraintLayout starLightTitle;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ImageView ruleIcon;

    @NonNull
    public final ConstraintLayout toolsTipWrapper;

    /**
     * Filled by the last lookup, R.id.Sv, so it is named in the exception only when all 42 earlier
     * lookups succeeded.
     */
    @NonNull
    public final SDTextView ruleText;

    /**
     * Receives the root only after every lookup has passed. Because its cast to LinearLayout runs
     * last, a root of another class is caught only after the full walk.
     */
    @NonNull
    public final LinearLayout dialogTop;

    /**
     * Takes 45 arguments in field order, all supplied by the single call at the end of bind.
     * Twelve are ImageView, ten TextView and nine SDTextView, so swapping two of the same type
     * still compiles and binds the wrong view. Adding a view means a field, a parameter, an
     * assignment here, a lookup in bind and an argument in that call.
     */
    private DialogMyStarLightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
            @NonNull ImageView badgeIcon, @NonNull ImageView closeIcon, @NonNull SDTextView headerText,
            @NonNull TextView headerTip, @NonNull SDTextView statusText, @NonNull TextView condition,
            @NonNull SDHorizontalProgress dialogSdfprogressBar, @NonNull ImageView configIcon,
            @NonNull ConstraintLayout configLayout, @NonNull TextView configText, @NonNull ImageView contentIcon,
            @NonNull TextView content, @NonNull LinearLayout contentLayout, @NonNull View topDivider,
            @NonNull SDTextView conditionText, @NonNull TextView countLabel, @NonNull ImageView countIcon,
            @NonNull TextView descText, @NonNull ImageView descIcon, @NonNull ConstraintLayout infoLayout,
            @NonNull SDTextView footerText, @NonNull TextView giftLabel, @NonNull TextView giftBadge,
            @NonNull SDTextView giftText, @NonNull ImageView giftIcon, @NonNull ImageView giftArrow,
            @NonNull SDTextView levelText, @NonNull ImageView levelIcon, @NonNull ImageView lightIcon,
            @NonNull SDTextView nameText, @NonNull SDTextView subtitleText, @NonNull TextView starLightTitleTip,
            @NonNull ImageView practicalImg, @NonNull ConstraintLayout practicalTitleTip,
            @NonNull RecyclerView practicalList, @NonNull TextView providerReward,
            @NonNull ConstraintLayout starLightTitle, @NonNull View bottomDivider, @NonNull View footerDivider,
            @NonNull ImageView ruleIcon, @NonNull ConstraintLayout toolsTipWrapper, @NonNull SDTextView ruleText,
            @NonNull LinearLayout dialogTop) {
        // Each final field is written exactly once, here. Later code can change the views'
        // contents but not which view a field refers to.
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.badgeIcon = badgeIcon;
        this.closeIcon = closeIcon;
        this.headerText = headerText;
        this.headerTip = headerTip;
        this.statusText = statusText;
        this.condition = condition;
        this.dialogSdfprogressBar = dialogSdfprogressBar;
        this.configIcon = configIcon;
        this.configLayout = configLayout;
        this.configText = configText;
        this.contentIcon = contentIcon;
        this.content = content;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.conditionText = conditionText;
        this.countLabel = countLabel;
        this.countIcon = countIcon;
        this.descText = descText;
        this.descIcon = descIcon;
        this.infoLayout = infoLayout;
        this.footerText = footerText;
        this.giftLabel = giftLabel;
        this.giftBadge = giftBadge;
        this.giftText = giftText;
        this.giftIcon = giftIcon;
        this.giftArrow = giftArrow;
        this.levelText = levelText;
        this.levelIcon = levelIcon;
        this.lightIcon = lightIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.starLightTitleTip = starLightTitleTip;
        this.practicalImg = practicalImg;
        this.practicalTitleTip = practicalTitleTip;
        this.practicalList = practicalList;
        this.providerReward = providerReward;
        this.starLightTitle = starLightTitle;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.ruleIcon = ruleIcon;
        this.toolsTipWrapper = toolsTipWrapper;
        this.ruleText = ruleText;
        this.dialogTop = dialogTop;
    }

    /**
     * Resolves the children one per level of nesting, with each null check guarding the next
     * lookup, so the first null ends the walk. For example, if R.id.ju is absent, four lookups
     * succeed and the fifth sets id to R.id.ju and gets null. Every inner block is then skipped,
     * the throw reports R.id.ju, and the 38 later ids are never tried.
     */
    @NonNull
    public static DialogMyStarLightBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and never after a success, so at the throw it holds
        // the id of the view that came back null.
        int id = R.id.fu;
        // Each cast runs before its null check. A view with the right id but another class throws
        // ClassCastException instead of the missing-view exception, while a null result casts
        // without error.
        LinearLayout actionLayout = (LinearLayout) ViewFinder.find(view, id);
        if (actionLayout != null) {
            id = R.id.gu;
            ImageView badgeIcon = (ImageView) ViewFinder.find(view, id);
            if (badgeIcon != null) {
                id = R.id.hu;
                ImageView closeIcon = (ImageView) ViewFinder.find(view, id);
                if (closeIcon != null) {
                    id = R.id.iu;
                    SDTextView headerText = (SDTextView) ViewFinder.find(view, id);
                    if (headerText != null) {
                        id = R.id.ju;
                        TextView headerTip = (TextView) ViewFinder.find(view, id);
                        if (headerTip != null) {
                            id = R.id.ku;
                            SDTextView statusText = (SDTextView) ViewFinder.find(view, id);
                            if (statusText != null) {
                                id = R.id.lu;
                                TextView condition = (TextView) ViewFinder.find(view, id);
                                if (condition != null) {
                                    id = R.id.mu;
                                    SDHorizontalProgress dialogSdfprogressBar = (SDHorizontalProgress) ViewFinder.find(view, id);
                                    if (dialogSdfprogressBar != null) {
                                        id = R.id.nu;
                                        ImageView configIcon = (ImageView) ViewFinder.find(view, id);
                                        if (configIcon != null) {
                                            id = R.id.ou;
                                            ConstraintLayout configLayout = (ConstraintLayout) ViewFinder.find(view, id);
                                            if (configLayout != null) {
                                                id = R.id.pu;
                                                TextView configText = (TextView) ViewFinder.find(view, id);
                                                if (configText != null) {
                                                    id = R.id.qu;
                                                    ImageView contentIcon = (ImageView) ViewFinder.find(view, id);
                                                    if (contentIcon != null) {
                                                        id = R.id.ru;
                                                        TextView content = (TextView) ViewFinder.find(view, id);
                                                        if (content != null) {
                                                            id = R.id.uu;
                                                            // This sequence of steps alone fixes the lookup
                                                            // order. Moving a step changes which id the
                                                            // exception names when more than one view is
                                                            // missing.
                                                            LinearLayout contentLayout = (LinearLayout) ViewFinder.find(view, id);
                                                            if (contentLayout != null) {
                                                                id = R.id.vu;
                                                                View topDivider = ViewFinder.find(view, id);
                                                                if (topDivider != null) {
                                                                    id = R.id.wu;
                                                                    SDTextView conditionText = (SDTextView) ViewFinder.find(view, id);
                                                                    if (conditionText != null) {
                                                                        id = R.id.xu;
                                                                        TextView countLabel = (TextView) ViewFinder.find(view, id);
                                                                        if (countLabel != null) {
                                                                            id = R.id.yu;
                                                                            ImageView countIcon = (ImageView) ViewFinder.find(view, id);
                                                                            if (countIcon != null) {
                                                                                id = R.id.zu;
                                                                                TextView descText = (TextView) ViewFinder.find(view, id);
                                                                                if (descText != null) {
                                                                                    id = R.id.Au;
                                                                                    ImageView descIcon = (ImageView) ViewFinder.find(view, id);
                                                                                    if (descIcon != null) {
                                                                                        id = R.id.Bu;
                                                                                        // Worked case: a layout missing both R.id.Bu and
                                                                                        // R.id.Sv fails here at the twenty-first lookup and
                                                                                        // the message names R.id.Bu, because R.id.Sv is
                                                                                        // never reached.
                                                                                        ConstraintLayout infoLayout = (ConstraintLayout) ViewFinder.find(view, id);
                                                                                        if (infoLayout != null) {
                                                                                            id = R.id.Cu;
                                                                                            SDTextView footerText = (SDTextView) ViewFinder.find(view, id);
                                                                                            if (footerText != null) {
                                                                                                id = R.id.Du;
                                                                                                TextView giftLabel = (TextView) ViewFinder.find(view, id);
                                                                                                if (giftLabel != null) {
                                                                                                    id = R.id.Eu;
                                                                                                    TextView giftBadge = (TextView) ViewFinder.find(view, id);
                                                                                                    if (giftBadge != null) {
                                                                                                        id = R.id.Fu;
                                                                                                        SDTextView giftText = (SDTextView) ViewFinder.find(view, id);
                                                                                                        if (giftText != null) {
                                                                                                            id = R.id.Gu;
                                                                                                            ImageView giftIcon = (ImageView) ViewFinder.find(view, id);
                                                                                                            if (giftIcon != null) {
                                                                                                                id = R.id.Hu;
                                                                                                                ImageView giftArrow = (ImageView) ViewFinder.find(view, id);
                                                                                                                if (giftArrow != null) {
                                                                                                                    id = R.id.Iu;
                                                                                                                    SDTextView levelText = (SDTextView) ViewFinder.find(view, id);
                                                                                                                    if (levelText != null) {
                                                                                                                        id = R.id.Ju;
                                                                                                                        ImageView levelIcon = (ImageView) ViewFinder.find(view, id);
                                                                                                                        if (levelIcon != null) {
                                                                                                                            id = R.id.Ku;
                                                                                                                            ImageView lightIcon = (ImageView) ViewFinder.find(view, id);
                                                                                                                            if (lightIcon != null) {
                                                                                                                                id = R.id.Lu;
                                                                                                                                SDTextView nameText = (SDTextView) ViewFinder.find(view, id);
                                                                                                                                if (nameText != null) {
                                                                                                                                    id = R.id.Mu;
                                                                                                                                    SDTextView subtitleText = (SDTextView) ViewFinder.find(view, id);
                                                                                                                                    if (subtitleText != null) {
                                                                                                                                        id = R.id.Nu;
                                                                                                                                        TextView starLightTitleTip = (TextView) ViewFinder.find(view, id);
                                                                                                                                        if (starLightTitleTip != null) {
                                                                                                                                            id = R.id.Ou;
                                                                                                                                            ImageView practicalImg = (ImageView) ViewFinder.find(view, id);
                                                                                                                                            if (practicalImg != null) {
                                                                                                                                                id = R.id.Pu;
                                                                                                                                                ConstraintLayout practicalTitleTip = (ConstraintLayout) ViewFinder.find(view, id);
                                                                                                                                                if (practicalTitleTip != null) {
                                                                                                                                                    id = R.id.Ru;
                                                                                                                                                    RecyclerView practicalList = (RecyclerView) ViewFinder.find(view, id);
                                                                                                                                                    if (practicalList != null) {
                                                                                                                                                        // Near the end the ids do not follow name order
                                                                                                                                                        // (R.id.Sv is tried after R.id.bv), so trace a
                                                                                                                                                        // failed lookup by following the code, not the
                                                                                                                                                        // names.
                                                                                                                                                        id = R.id.Vu;
                                                                                                                                                        TextView providerReward = (TextView) ViewFinder.find(view, id);
                                                                                                                                                        if (providerReward != null) {
                                                                                                                                                            id = R.id.Wu;
                                                                                                                                                            ConstraintLayout starLightTitle = (ConstraintLayout) ViewFinder.find(view, id);
                                                                                                                                                            if (starLightTitle != null) {
                                                                                                                                                                id = R.id.Yu;
                                                                                                                                                                View bottomDivider = ViewFinder.find(view, id);
                                                                                                                                                                if (bottomDivider != null) {
                                                                                                                                                                    id = R.id.Zu;
                                                                                                                                                                    View footerDivider = ViewFinder.find(view, id);
                                                                                                                                                                    if (footerDivider != null) {
                                                                                                                                                                        id = R.id.av;
                                                                                                                                                                        ImageView ruleIcon = (ImageView) ViewFinder.find(view, id);
                                                                                                                                                                        if (ruleIcon != null) {
                                                                                                                                                                            id = R.id.bv;
                                                                                                                                                                            // toolsTipWrapper is one of five ConstraintLayout
                                                                                                                                                                            // fields. A layout using another container class
                                                                                                                                                                            // under R.id.bv fails here with ClassCastException.
                                                                                                                                                                            ConstraintLayout toolsTipWrapper = (ConstraintLayout) ViewFinder.find(view, id);
                                                                                                                                                                            if (toolsTipWrapper != null) {
                                                                                                                                                                                id = R.id.Sv;
                                                                                                                                                                                SDTextView ruleText = (SDTextView) ViewFinder.find(view, id);
                                                                                                                                                                                // This innermost branch is the only path that
                                                                                                                                                                                // returns. Every other exit leaves the nest and
                                                                                                                                                                                // reaches the throw below.
                                                                                                                                                                                if (ruleText != null) {
                                                                                                                                                                                    // the root view is also bound as its own child field
                                                                                                                                                                                    LinearLayout dialogTop = (LinearLayout) view;
                                                                                                                                                                                    // dialogTop is passed first for rootView and last
                                                                                                                                                                                    // for dialogTop, so both fields hold the same view.
                                                                                                                                                                                    // The argument list must track the constructor's
                                                                                                                                                                                    // parameter order exactly.
                                                                                                                                                                                    return new DialogMyStarLightBinding(dialogTop, actionLayout,
                                                                                                                                                                                            badgeIcon, closeIcon, headerText, headerTip, statusText,
                                                                                                                                                                                            condition, dialogSdfprogressBar, configIcon, configLayout,
                                                                                                                                                                                            configText, contentIcon, content, contentLayout, topDivider,
                                                                                                                                                                                            conditionText, countLabel, countIcon, descText, descIcon,
                                                                                                                                                                                            infoLayout, footerText, giftLabel, giftBadge, giftText,
                                                                                                                                                                                            giftIcon, giftArrow, levelText, levelIcon, lightIcon,
                                                                                                                                                                                            nameText, subtitleText, starLightTitleTip, practicalImg,
                                                                                                                                                                                            practicalTitleTip, practicalList, providerReward,
                                                                                                                                                                                            starLightTitle, bottomDivider, footerDivider, ruleIcon,
                                                                                                                                                                                            toolsTipWrapper, ruleText, dialogTop);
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
        // Reached from any failed null check. getResourceName turns the int in id into the full
        // resource name for the message, so a failure names the missing view rather than a raw
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root takes no layout parameters from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static DialogMyStarLightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the root, the same object as dialogTop. The LinearLayout return type narrows
     * ViewBinding's View-typed getRoot, so callers need no cast.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup is passed to inflate with attachToRoot false, so it only supplies layout
     * parameters. The view is attached below when attachToParent is true, which then requires a
     * non-null viewGroup.
     */
    @NonNull
    public static DialogMyStarLightBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.u3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already inside
        // viewGroup.
        return bind(root);
    }
}

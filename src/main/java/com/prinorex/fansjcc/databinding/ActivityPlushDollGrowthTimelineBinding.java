/*
 * Binds one inflated screen layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the view tree from R.layout.N0 and hands its root to bind. bind checks
 * twenty-three ids in a fixed order and calls the private constructor only when every one produced
 * a view; otherwise it throws a NullPointerException that names the first missing resource. The
 * constructor only stores the references, so a built instance never changes and every field it
 * holds is non-null. The root passed to bind must be a LinearLayout, because it is cast to one
 * when the instance is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the tree through
 * getRoot. All fields are public and final and are assigned once, in the constructor.
 */
public final class ActivityPlushDollGrowthTimelineBinding implements ViewBinding {
    /**
     * The view given to bind itself, not found by id; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * statusView, the two lists and titleBar are library or androidx widgets, and bind casts to
     * each exact class, so the layout must hold an instance of that class at the matching id.
     */
    @NonNull
    public final MultiStatusView statusView;

    @NonNull
    public final RecyclerView timelineList;

    @NonNull
    public final RecyclerView outfitList;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    /**
     * Typed as plain View, and bind stores the lookup result without a cast, so any view class at
     * this id is accepted; bottomDivider is handled the same way.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    private ActivityPlushDollGrowthTimelineBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText,
            @NonNull ImageView backImage, @NonNull ImageView moreImage, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout,
            @NonNull MultiStatusView statusView, @NonNull RecyclerView timelineList,
            @NonNull RecyclerView outfitList, @NonNull TitleBarView titleBar, @NonNull TextView dateText,
            @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView countText,
            @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView valueText,
            @NonNull TextView tagText, @NonNull TextView statusText, @NonNull TextView hintText,
            @NonNull TextView actionText, @NonNull View divider, @NonNull View bottomDivider) {
        // Plain assignments only; nothing is checked here, because bind has already verified each
        // argument.
        this.root = rootView;
        this.timeText = timeText;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.statusView = statusView;
        this.timelineList = timelineList;
        this.outfitList = outfitList;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.countText = countText;
        this.titleText = titleText;
        this.descText = descText;
        this.valueText = valueText;
        this.tagText = tagText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityPlushDollGrowthTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlushDollGrowthTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root from that container,
        // while false keeps the call returning the new root rather than the parent; attaching is
        // then done by hand below.
        View root = inflater.inflate(R.layout.N0, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view was added, so if a required view is missing, the exception is
        // thrown with the root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPlushDollGrowthTimelineBinding bind(@NonNull View view) {
        // id always holds the id looked up most recently. When a lookup returns null, the exception
        // at the end names that id. Lookups run in this fixed order and stop at the first gap, so
        // if several views are missing, only the first one in this order is reported.
        int id = R.id.k3;
        // A view found at this id but of another class fails the cast with a ClassCastException,
        // not the missing-view exception below; every cast lookup in this chain behaves alike.
        TextView timeText = (TextView) ViewFinder.find(view, id);
        // Each successful check opens the next lookup, so nesting depth matches position in the
        // order; adding a view means one more level plus a matching field and constructor
        // argument.
        if (timeText != null) {
            id = R.id.fk;
            ImageView backImage = (ImageView) ViewFinder.find(view, id);
            if (backImage != null) {
                id = R.id.Tk;
                ImageView moreImage = (ImageView) ViewFinder.find(view, id);
                if (moreImage != null) {
                    id = R.id.wm;
                    LinearLayout headerLayout = (LinearLayout) ViewFinder.find(view, id);
                    if (headerLayout != null) {
                        id = R.id.ln;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.find(view, id);
                        if (contentLayout != null) {
                            id = R.id.An;
                            LinearLayout emptyLayout = (LinearLayout) ViewFinder.find(view, id);
                            if (emptyLayout != null) {
                                id = R.id.Jt;
                                MultiStatusView statusView = (MultiStatusView) ViewFinder.find(view, id);
                                if (statusView != null) {
                                    id = R.id.YC;
                                    RecyclerView timelineList = (RecyclerView) ViewFinder.find(view, id);
                                    if (timelineList != null) {
                                        id = R.id.lD;
                                        RecyclerView outfitList = (RecyclerView) ViewFinder.find(view, id);
                                        if (outfitList != null) {
                                            id = R.id.XI;
                                            // R.id.XI is also the title bar id used by the other
                                            // bindings in this package.
                                            TitleBarView titleBar = (TitleBarView) ViewFinder.find(view, id);
                                            if (titleBar != null) {
                                                id = R.id.bW;
                                                TextView dateText = (TextView) ViewFinder.find(view, id);
                                                if (dateText != null) {
                                                    id = R.id.cW;
                                                    TextView nameText = (TextView) ViewFinder.find(view, id);
                                                    if (nameText != null) {
                                                        id = R.id.lX;
                                                        TextView levelText = (TextView) ViewFinder.find(view, id);
                                                        if (levelText != null) {
                                                            id = R.id.IX;
                                                            TextView countText = (TextView) ViewFinder.find(view, id);
                                                            if (countText != null) {
                                                                id = R.id.MX;
                                                                TextView titleText = (TextView) ViewFinder.find(view, id);
                                                                if (titleText != null) {
                                                                    id = R.id.HY;
                                                                    TextView descText = (TextView) ViewFinder.find(view, id);
                                                                    if (descText != null) {
                                                                        id = R.id.yZ;
                                                                        TextView valueText = (TextView) ViewFinder.find(view, id);
                                                                        if (valueText != null) {
                                                                            id = R.id.zZ;
                                                                            TextView tagText = (TextView) ViewFinder.find(view, id);
                                                                            if (tagText != null) {
                                                                                id = R.id.AZ;
                                                                                TextView statusText = (TextView) ViewFinder.find(view, id);
                                                                                if (statusText != null) {
                                                                                    id = R.id.BZ;
                                                                                    TextView hintText = (TextView) ViewFinder.find(view, id);
                                                                                    if (hintText != null) {
                                                                                        id = R.id.q00;
                                                                                        TextView actionText = (TextView) ViewFinder.find(view, id);
                                                                                        if (actionText != null) {
                                                                                            id = R.id.Z10;
                                                                                            View divider = ViewFinder.find(view, id);
                                                                                            if (divider != null) {
                                                                                                id = R.id.a20;
                                                                                                // bottomDivider is the final lookup; once it is
                                                                                                // found, id is never read again.
                                                                                                View bottomDivider = ViewFinder.find(view, id);
                                                                                                if (bottomDivider != null) {
                                                                                                    // Every local reaching this call passed a null
                                                                                                    // check. The cast of view to LinearLayout is the
                                                                                                    // last step that can fail, so a root of another type
                                                                                                    // passes every lookup and only then throws
                                                                                                    // ClassCastException.
                                                                                                    return new ActivityPlushDollGrowthTimelineBinding((LinearLayout) view, timeText, backImage, moreImage, headerLayout, contentLayout, emptyLayout, statusView, timelineList, outfitList, titleBar, dateText, nameText, levelText, countText, titleText, descText, valueText, tagText, statusText, hintText, actionText, divider, bottomDivider);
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
        // Reached only after some lookup returned null. The resource name of id makes the failing
        // id readable in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

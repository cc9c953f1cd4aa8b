/*
 * Binds the views of layout R.layout.v1 to typed, final fields. inflate inflates the layout and
 * may attach it to a parent before calling bind, and bind can also be called on an existing tree.
 * bind checks thirteen ids in a fixed order and throws on the first one with no view. The
 * fourteenth id, R.id.O00, is not kept as a plain view: its view is handed to
 * ViewStarlightSendUserInfoBinding.bind, so the children of that section are reached through a
 * nested binding held in userInfoBinding.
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

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityStarlightSendCalendarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SDLinearLayout dateLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final RecyclerView calendarList;

    @NonNull
    public final SDTextView headerText;

    @NonNull
    public final SDTextView sendText;

    @NonNull
    public final LinearLayout userLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout weekLayout;

    /**
     * Nested binding over the sub-tree found at R.id.O00. Its views are reached as fields of
     * userInfoBinding rather than as fields of this class.
     */
    @NonNull
    public final ViewStarlightSendUserInfoBinding userInfoBinding;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Private; only bind calls it. Three ImageView and three TextView parameters, plus two
     * SDTextView and two LinearLayout ones, sit among the positional arguments. bind's call must
     * keep this exact order, or same-typed views would be crossed without a compile error.
     */
    private ActivityStarlightSendCalendarBinding(@NonNull ConstraintLayout rootView,
            @NonNull SDTextView headerText, @NonNull ImageView closeImage,
            @NonNull ImageView avatarImage, @NonNull ImageView iconImage,
            @NonNull SDLinearLayout dateLayout, @NonNull LinearLayout weekLayout,
            @NonNull RecyclerView calendarList, @NonNull TitleBarView titleBar,
            @NonNull TextView monthText, @NonNull SDTextView sendText,
            @NonNull TextView dayText, @NonNull TextView hintText,
            @NonNull LinearLayout userLayout,
            @NonNull ViewStarlightSendUserInfoBinding userInfoBinding) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.dateLayout = dateLayout;
        this.weekLayout = weekLayout;
        this.calendarList = calendarList;
        this.titleBar = titleBar;
        this.monthText = monthText;
        this.sendText = sendText;
        this.dayText = dayText;
        this.hintText = hintText;
        this.userLayout = userLayout;
        this.userInfoBinding = userInfoBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root already typed as ConstraintLayout, matching the cast bind performs.
        return rootView;
    }

    @NonNull
    public static ActivityStarlightSendCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStarlightSendCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done explicitly below, so the
        // binding always wraps the layout's own root.
        View root = inflater.inflate(R.layout.v1, parent, false);
        // Precondition: a true attachToParent with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStarlightSendCalendarBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a failed check it still names the view that was
        // absent.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. Example: with the header,
            // close and avatar views present but nothing under R.id.uk, id stays R.id.uk, the
            // remaining ten lookups are skipped, and the exception names that id.
            id = R.id.A3;
            SDTextView headerText = ViewFinder.findView(rootView, id);
            if (headerText != null) {
                id = R.id.kj;
                ImageView closeImage = ViewFinder.findView(rootView, id);
                if (closeImage != null) {
                    id = R.id.mk;
                    ImageView avatarImage = ViewFinder.findView(rootView, id);
                    if (avatarImage != null) {
                        id = R.id.uk;
                        ImageView iconImage = ViewFinder.findView(rootView, id);
                        if (iconImage != null) {
                            id = R.id.un;
                            SDLinearLayout dateLayout = ViewFinder.findView(rootView, id);
                            if (dateLayout != null) {
                                id = R.id.vn;
                                LinearLayout weekLayout = ViewFinder.findView(rootView, id);
                                if (weekLayout != null) {
                                    id = R.id.ZC;
                                    RecyclerView calendarList = ViewFinder.findView(rootView, id);
                                    if (calendarList != null) {
                                        // Same id as the title bar in
                                        // ActivityStarlightHonorBinding and
                                        // ActivityTeamApplyListBinding; each lookup is given this
                                        // binding's own root.
                                        id = R.id.XI;
                                        TitleBarView titleBar = ViewFinder.findView(rootView, id);
                                        if (titleBar != null) {
                                            id = R.id.bN;
                                            TextView monthText = ViewFinder.findView(rootView, id);
                                            if (monthText != null) {
                                                id = R.id.RW;
                                                SDTextView sendText = ViewFinder.findView(rootView, id);
                                                if (sendText != null) {
                                                    id = R.id.fZ;
                                                    TextView dayText = ViewFinder.findView(rootView, id);
                                                    if (dayText != null) {
                                                        id = R.id.nZ;
                                                        TextView hintText = ViewFinder.findView(rootView, id);
                                                        if (hintText != null) {
                                                            id = R.id.xZ;
                                                            LinearLayout userLayout = ViewFinder.findView(rootView, id);
                                                            if (userLayout != null) {
                                                                id = R.id.O00;
                                                                // Fetched as a plain View because only the nested
                                                                // binding needs its concrete type. A null result
                                                                // still counts as missing and is reported under
                                                                // R.id.O00.
                                                                View userInfoBindingView = ViewFinder.findView(rootView, id);
                                                                if (userInfoBindingView != null) {
                                                                    // Any checks of the nested section happen inside
                                                                    // ViewStarlightSendUserInfoBinding.bind, after all
                                                                    // of this layout's own ids have been found.
                                                                    ViewStarlightSendUserInfoBinding userInfoBinding = ViewStarlightSendUserInfoBinding.bind(userInfoBindingView);
                                                                    // The root is cast to ConstraintLayout only here,
                                                                    // after all fourteen lookups; a different root type
                                                                    // throws ClassCastException at this point.
                                                                    return new ActivityStarlightSendCalendarBinding((ConstraintLayout) rootView, headerText, closeImage, avatarImage, iconImage, dateLayout, weekLayout, calendarList, titleBar, monthText, sendText, dayText, hintText, userLayout, userInfoBinding);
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
        // Reached only by falling out of the labeled block after a failed null check.
        // getResourceName turns the remembered id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

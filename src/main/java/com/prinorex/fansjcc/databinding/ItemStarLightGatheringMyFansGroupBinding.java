/*
 * Gives card code typed, final references to the twenty-one views of the layout nd, root included,
 * so images, texts and the status view can be set without lookups. Both inflate overloads end in
 * bind, which can also wrap a root inflated elsewhere. bind looks up the twenty children one after
 * another and throws at once, naming that child's resource, on the first one absent. Only when all
 * are present does it cast the root to FrameLayout and build the instance through the private
 * constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of a my-fans-group card (R.layout.nd): the group's background image with its four gradient layers, the content (logo, name, level, celebrity, member count, DKP, leader and MVP), the activity button and a status view for an empty card.
 */
public final class ItemStarLightGatheringMyFansGroupBinding implements ViewBinding {
    /**
     * Public and final, so callers may read the root directly as well as through getRoot; both
     * give the view passed to bind.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed ImageView, so the layout's view with id backgroundImage must be an ImageView or a
     * subclass for bind's cast to pass.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Declared as plain View, so for this and the other three gradient views bind demands only
     * that a view with the id exists, whatever its class.
     */
    @NonNull
    public final View gradientLeftView;

    @NonNull
    public final View gradientRightView;

    @NonNull
    public final View gradientBottomView;

    @NonNull
    public final View gradientBottomFadeView;

    /**
     * A FrameLayout found by id under the root; it is a different view from rootView, which is the
     * object passed to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout cardView;

    /**
     * Typed LinearLayout, so bind requires the view with id contentLayout to be a LinearLayout or
     * a subclass.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView groupLogoView;

    @NonNull
    public final TextView groupNameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView celebrityNameText;

    @NonNull
    public final TextView memberCountText;

    @NonNull
    public final TextView dkpText;

    @NonNull
    public final ImageView leaderAvatarView;

    @NonNull
    public final TextView leaderNameText;

    /**
     * Typed TextView, so the view with id mvpLabelView must be a TextView or a subclass for bind's
     * cast to pass.
     */
    @NonNull
    public final TextView mvpLabelView;

    @NonNull
    public final ImageView mvpAvatarView;

    @NonNull
    public final TextView mvpNameText;

    /**
     * Typed TextView, not a Button class, so any TextView subclass under this id passes bind's
     * cast.
     */
    @NonNull
    public final TextView activityButton;

    /**
     * MultiStatusView from the design widget library; the layout must declare that class or a
     * subclass under id statusView, or bind throws ClassCastException.
     */
    @NonNull
    public final MultiStatusView statusView;

    /**
     * Private; bind is the only caller, and it calls this only after every lookup has returned
     * non-null.
     */
    private ItemStarLightGatheringMyFansGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull View gradientLeftView, @NonNull View gradientRightView, @NonNull View gradientBottomView, @NonNull View gradientBottomFadeView, @NonNull FrameLayout cardView, @NonNull LinearLayout contentLayout, @NonNull ImageView groupLogoView, @NonNull TextView groupNameText, @NonNull TextView levelText, @NonNull TextView celebrityNameText, @NonNull TextView memberCountText, @NonNull TextView dkpText, @NonNull ImageView leaderAvatarView, @NonNull TextView leaderNameText, @NonNull TextView mvpLabelView, @NonNull ImageView mvpAvatarView, @NonNull TextView mvpNameText, @NonNull TextView activityButton, @NonNull MultiStatusView statusView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.gradientLeftView = gradientLeftView;
        this.gradientRightView = gradientRightView;
        this.gradientBottomView = gradientBottomView;
        this.gradientBottomFadeView = gradientBottomFadeView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.groupLogoView = groupLogoView;
        this.groupNameText = groupNameText;
        this.levelText = levelText;
        this.celebrityNameText = celebrityNameText;
        this.memberCountText = memberCountText;
        this.dkpText = dkpText;
        this.leaderAvatarView = leaderAvatarView;
        this.leaderNameText = leaderNameText;
        this.mvpLabelView = mvpLabelView;
        this.mvpAvatarView = mvpAvatarView;
        this.mvpNameText = mvpNameText;
        this.activityButton = activityButton;
        this.statusView = statusView;
    }

    /**
     * With no parent, the root's layout_ attributes get no layout params from a container; use the
     * three-argument form when a parent exists.
     */
    @NonNull
    public static ItemStarLightGatheringMyFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightGatheringMyFansGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the root's layout params while false defers attachment to the check
        // below; attachToParent true needs a non-null parent, because addView is called on it.
        View view = inflater.inflate(R.layout.nd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Attaching first leaves the view's own subtree unchanged, so bind finds the same children
        // either way.
        return bind(view);
    }

    @NonNull
    public static ItemStarLightGatheringMyFansGroupBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so each throw names the id that was just searched.
        int id;
        // Lookups follow the order of the field declarations; if several views are missing, the
        // exception names the first, so backgroundImage is reported before any gradient view.
        id = R.id.backgroundImage;
        ImageView backgroundImage = (ImageView) ViewFinder.ViewFinder(view, id);
        if (backgroundImage == null) {
            // getResourceName turns the int id into a name of the form package:id/backgroundImage;
            // the message string is built only on this failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.gradientLeftView;
        // Only the presence of a view with this id is checked; no class beyond View is required.
        View gradientLeftView = (View) ViewFinder.ViewFinder(view, id);
        if (gradientLeftView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.gradientRightView;
        View gradientRightView = (View) ViewFinder.ViewFinder(view, id);
        if (gradientRightView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.gradientBottomView;
        View gradientBottomView = (View) ViewFinder.ViewFinder(view, id);
        if (gradientBottomView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.gradientBottomFadeView;
        View gradientBottomFadeView = (View) ViewFinder.ViewFinder(view, id);
        if (gradientBottomFadeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.cardView;
        // Looked up by id inside the root; the root itself is not searched for as a child but cast
        // at the end.
        FrameLayout cardView = (FrameLayout) ViewFinder.ViewFinder(view, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.groupLogoView;
        ImageView groupLogoView = (ImageView) ViewFinder.ViewFinder(view, id);
        if (groupLogoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.groupNameText;
        TextView groupNameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (groupNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.levelText;
        TextView levelText = (TextView) ViewFinder.ViewFinder(view, id);
        if (levelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.celebrityNameText;
        TextView celebrityNameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (celebrityNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.memberCountText;
        TextView memberCountText = (TextView) ViewFinder.ViewFinder(view, id);
        if (memberCountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.dkpText;
        // Checked like every other child: a layout without dkpText throws here, even if all later
        // views exist.
        TextView dkpText = (TextView) ViewFinder.ViewFinder(view, id);
        if (dkpText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.leaderAvatarView;
        ImageView leaderAvatarView = (ImageView) ViewFinder.ViewFinder(view, id);
        if (leaderAvatarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.leaderNameText;
        TextView leaderNameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (leaderNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mvpLabelView;
        TextView mvpLabelView = (TextView) ViewFinder.ViewFinder(view, id);
        if (mvpLabelView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mvpAvatarView;
        ImageView mvpAvatarView = (ImageView) ViewFinder.ViewFinder(view, id);
        if (mvpAvatarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mvpNameText;
        TextView mvpNameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (mvpNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.activityButton;
        TextView activityButton = (TextView) ViewFinder.ViewFinder(view, id);
        if (activityButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.statusView;
        // The last lookup; reaching the return below means all twenty children were found.
        MultiStatusView statusView = (MultiStatusView) ViewFinder.ViewFinder(view, id);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Casting the root requires the layout's top view to be a FrameLayout; any other type
        // throws ClassCastException, even after all twenty lookups succeeded.
        return new ItemStarLightGatheringMyFansGroupBinding((FrameLayout) view, backgroundImage, gradientLeftView, gradientRightView, gradientBottomView, gradientBottomFadeView, cardView, contentLayout, groupLogoView, groupNameText, levelText, celebrityNameText, memberCountText, dkpText, leaderAvatarView, leaderNameText, mvpLabelView, mvpAvatarView, mvpNameText, activityButton, statusView);
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout and returns the same object as the public
     * rootView field.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

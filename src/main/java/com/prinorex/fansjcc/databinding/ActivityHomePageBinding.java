/*
 * Binds the home page layout, R.layout.e0, to typed view fields in one pass. inflate builds the
 * tree and passes its root to bind. bind walks a fixed list of ids, storing each id before its
 * lookup, and returns a fully populated ActivityHomePageBinding only if every lookup succeeds. The
 * first id that finds nothing ends the labeled block, and its resource name goes into a
 * NullPointerException. Callers then read the public final fields, such as the app bar, tab
 * layout, pager and header pieces, and attach getRoot to the window or a parent.
 */
package com.prinorex.fansjcc.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.ActorInfoView;
import com.prinorex.fansjcc.view.OtherUserInfoView;

/**
 * Every field is set once in the private constructor and never reassigned, so a binding stays tied
 * to the view tree it was bound from. Binding a fresh tree means calling bind or inflate again.
 */
public final class ActivityHomePageBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. It is typed ConstraintLayout because bind casts the
     * root view to that class before constructing the binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActorInfoView actorInfo;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView shareImage;

    /**
     * Typed as plain View, so whatever view class the layout places under this id is accepted and
     * only View methods are reachable without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final SDTextView infoText;

    @NonNull
    public final MultiStatusView statusView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final StatusBarSpace statusBarSpace;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The appcompat Toolbar, not android.widget.Toolbar; a layout that uses the framework class
     * under this id would fail the typed assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final ConstraintLayout navLayout;

    /**
     * Also a plain View, looked up under its own id, separate from divider.
     */
    @NonNull
    public final View secondDivider;

    /**
     * Looked up with a different id from titleBar, so the two TitleBarView fields refer to two
     * separate views.
     */
    @NonNull
    public final TitleBarView secondTitleBar;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final OtherUserInfoView otherUserInfo;

    @NonNull
    public final ViewPager2 pager;

    /**
     * headerBackground, rankOverlay and collapsedBackground are likewise plain View fields, so
     * their layout entries may be any view class.
     */
    @NonNull
    public final View collapsedBackground;

    @NonNull
    public final ImageView tipButton;

    @NonNull
    public final ConstraintLayout fandomPostLayout;

    @NonNull
    public final SDTextView levelBadge;

    @NonNull
    public final SDTextView followButton;

    @NonNull
    public final SDTextView postButton;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView fabLeaveMessage;

    @NonNull
    public final FrameLayout rankBar;

    @NonNull
    public final FrameLayout rankContainer;

    @NonNull
    public final View headerBackground;

    @NonNull
    public final View rankOverlay;

    /**
     * The only LinearLayout field here; a layout that changes this container's class must change
     * this type and the matching local in bind.
     */
    @NonNull
    public final LinearLayout collapsedHeader;

    @NonNull
    public final SDTextView tvName;

    @NonNull
    public final ImageView ivAuth;

    @NonNull
    public final ImageView ivMember;

    /**
     * Parameter order must match the argument order in bind exactly. Many neighbours share a type
     * (ImageView, SDTextView, ConstraintLayout, FrameLayout, View), so swapping two of them would
     * still compile and silently store the wrong views in the fields.
     */
    private ActivityHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull ActorInfoView actorInfo, @NonNull AppBarLayout appBar, @NonNull ImageView coverImage, @NonNull ConstraintLayout headerLayout, @NonNull SDTextView titleText, @NonNull SDTextView subtitleText, @NonNull SDTextView nameText, @NonNull ImageView bannerImage, @NonNull FrameLayout frameContainer, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView shareImage, @NonNull View divider, @NonNull SDTextView infoText, @NonNull MultiStatusView statusView, @NonNull ImageView backImage, @NonNull StatusBarSpace statusBarSpace, @NonNull ImageView moreImage, @NonNull FrameLayout overlayFrame, @NonNull ImageView closeImage, @NonNull SDTextView countText, @NonNull ConstraintLayout footerLayout, @NonNull ImageView settingsImage, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TitleBarView titleBar, @NonNull ConstraintLayout navLayout, @NonNull View secondDivider, @NonNull TitleBarView secondTitleBar, @NonNull ImageView avatarImage, @NonNull OtherUserInfoView otherUserInfo, @NonNull ViewPager2 pager, @NonNull View collapsedBackground, @NonNull ImageView tipButton, @NonNull ConstraintLayout fandomPostLayout, @NonNull SDTextView levelBadge, @NonNull SDTextView followButton, @NonNull SDTextView postButton, @NonNull ConstraintLayout contentContainer, @NonNull ImageView fabLeaveMessage, @NonNull FrameLayout rankBar, @NonNull FrameLayout rankContainer, @NonNull View headerBackground, @NonNull View rankOverlay, @NonNull LinearLayout collapsedHeader, @NonNull SDTextView tvName, @NonNull ImageView ivAuth, @NonNull ImageView ivMember) {
        // Fields are assigned in a different order from the parameters. This has no effect, since
        // nothing reads a field before the constructor returns.
        this.collapsedBackground = collapsedBackground;
        this.tipButton = tipButton;
        this.fandomPostLayout = fandomPostLayout;
        this.levelBadge = levelBadge;
        this.followButton = followButton;
        this.postButton = postButton;
        this.contentContainer = contentContainer;
        this.fabLeaveMessage = fabLeaveMessage;
        this.rankBar = rankBar;
        this.rankContainer = rankContainer;
        this.headerBackground = headerBackground;
        this.rankOverlay = rankOverlay;
        this.collapsedHeader = collapsedHeader;
        this.tvName = tvName;
        this.ivAuth = ivAuth;
        this.ivMember = ivMember;
        this.rootView = rootView;
        this.actorInfo = actorInfo;
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.bannerImage = bannerImage;
        this.frameContainer = frameContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.shareImage = shareImage;
        this.divider = divider;
        this.infoText = infoText;
        this.statusView = statusView;
        this.backImage = backImage;
        this.statusBarSpace = statusBarSpace;
        this.moreImage = moreImage;
        this.overlayFrame = overlayFrame;
        this.closeImage = closeImage;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.settingsImage = settingsImage;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.navLayout = navLayout;
        this.secondDivider = secondDivider;
        this.secondTitleBar = secondTitleBar;
        this.avatarImage = avatarImage;
        this.otherUserInfo = otherUserInfo;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind cast from its argument, so the binding's root is the view
        // that was inflated or passed in.
        return rootView;
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root's layout_ attributes are not turned into layout
        // params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only so it can build layout params for the root from its
        // XML. Attaching stays false so that the addView below does the attaching, and only when
        // asked.
        View root = inflater.inflate(R.layout.e0, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on every inflate, so a layout lacking any required id fails here at
        // creation rather than later when a field is read.
        return bind(root);
    }

    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View rootView) {
        // Written before every lookup, so after a break it holds exactly the id whose view was not
        // found.
        int id;
        // Each step stores its id, looks the view up and breaks out on null. The first missing
        // view in this order is the one reported, even if later ids are missing too. Reordering
        // the steps changes which id the error names, but not whether binding succeeds.
        missingId: {
            id = R.id.w;
            // The result is assigned straight to a typed local, which makes Java check the type at
            // this call site. A view of another class under this id throws ClassCastException
            // instead of reaching the break.
            ActorInfoView actorInfo = ViewFinder.findChildView(rootView, id);
            if (actorInfo == null) {
                break missingId;
            }

            id = R.id.f0;
            AppBarLayout appBar = ViewFinder.findChildView(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.G0;
            ImageView coverImage = ViewFinder.findChildView(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ya;
            ConstraintLayout headerLayout = ViewFinder.findChildView(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.za;
            SDTextView titleText = ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Qa;
            SDTextView subtitleText = ViewFinder.findChildView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Vd;
            SDTextView nameText = ViewFinder.findChildView(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.Wd;
            ImageView bannerImage = ViewFinder.findChildView(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.Xd;
            FrameLayout frameContainer = ViewFinder.findChildView(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.Gr;
            CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildView(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.Dt;
            ImageView shareImage = ViewFinder.findChildView(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.Av;
            View divider = ViewFinder.findChildView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.zy;
            SDTextView infoText = ViewFinder.findChildView(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.pz;
            MultiStatusView statusView = ViewFinder.findChildView(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.BE;
            ImageView backImage = ViewFinder.findChildView(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.mF;
            StatusBarSpace statusBarSpace = ViewFinder.findChildView(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }

            id = R.id.ZG;
            ImageView moreImage = ViewFinder.findChildView(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.aH;
            FrameLayout overlayFrame = ViewFinder.findChildView(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.bH;
            ImageView closeImage = ViewFinder.findChildView(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.cH;
            SDTextView countText = ViewFinder.findChildView(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.dH;
            ConstraintLayout footerLayout = ViewFinder.findChildView(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.eH;
            ImageView settingsImage = ViewFinder.findChildView(rootView, id);
            if (settingsImage == null) {
                break missingId;
            }

            id = R.id.pH;
            TabLayout tabLayout = ViewFinder.findChildView(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.HH;
            Toolbar toolbar = ViewFinder.findChildView(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The same R.id.XI constant is used for the TitleBarView in the hybrid, image viewer,
            // jcc hybrid and login bindings, so each layout carries its title bar under a shared
            // id.
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findChildView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.vJ;
            ConstraintLayout navLayout = ViewFinder.findChildView(rootView, id);
            if (navLayout == null) {
                break missingId;
            }

            id = R.id.EK;
            View secondDivider = ViewFinder.findChildView(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.JJ;
            TitleBarView secondTitleBar = ViewFinder.findChildView(rootView, id);
            if (secondTitleBar == null) {
                break missingId;
            }

            id = R.id.ZT;
            ImageView avatarImage = ViewFinder.findChildView(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.M00;
            OtherUserInfoView otherUserInfo = ViewFinder.findChildView(rootView, id);
            if (otherUserInfo == null) {
                break missingId;
            }

            // R.id.R10 also names the ViewPager2 in ActivityImageViewerBinding, so the home page
            // and image viewer layouts share this pager id.
            id = R.id.R10;
            ViewPager2 pager = ViewFinder.findChildView(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The remaining lookups follow the same store-id, look-up, break-on-null pattern.
            // Their position at the end of the list means they are reported only if every earlier
            // view was found.
            id = R.id.home_collapsed_background;
            View collapsedBackground = ViewFinder.findChildView(rootView, id);
            if (collapsedBackground == null) {
                break missingId;
            }

            id = R.id.home_tip_button;
            ImageView tipButton = ViewFinder.findChildView(rootView, id);
            if (tipButton == null) {
                break missingId;
            }

            id = R.id.home_fandom_post_layout;
            ConstraintLayout fandomPostLayout = ViewFinder.findChildView(rootView, id);
            if (fandomPostLayout == null) {
                break missingId;
            }

            id = R.id.home_level_badge;
            SDTextView levelBadge = ViewFinder.findChildView(rootView, id);
            if (levelBadge == null) {
                break missingId;
            }

            id = R.id.home_follow_button;
            SDTextView followButton = ViewFinder.findChildView(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.home_post_button;
            SDTextView postButton = ViewFinder.findChildView(rootView, id);
            if (postButton == null) {
                break missingId;
            }

            id = R.id.home_content_container;
            ConstraintLayout contentContainer = ViewFinder.findChildView(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.home_fab_leave_message;
            ImageView fabLeaveMessage = ViewFinder.findChildView(rootView, id);
            if (fabLeaveMessage == null) {
                break missingId;
            }

            id = R.id.home_rank_bar;
            FrameLayout rankBar = ViewFinder.findChildView(rootView, id);
            if (rankBar == null) {
                break missingId;
            }

            id = R.id.home_rank_container;
            FrameLayout rankContainer = ViewFinder.findChildView(rootView, id);
            if (rankContainer == null) {
                break missingId;
            }

            id = R.id.home_header_background;
            View headerBackground = ViewFinder.findChildView(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.home_rank_overlay;
            View rankOverlay = ViewFinder.findChildView(rootView, id);
            if (rankOverlay == null) {
                break missingId;
            }

            id = R.id.home_collapsed_header;
            LinearLayout collapsedHeader = ViewFinder.findChildView(rootView, id);
            if (collapsedHeader == null) {
                break missingId;
            }

            id = R.id.home_name_text;
            SDTextView tvName = ViewFinder.findChildView(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.home_auth_icon;
            ImageView ivAuth = ViewFinder.findChildView(rootView, id);
            if (ivAuth == null) {
                break missingId;
            }

            id = R.id.home_member_icon;
            ImageView ivMember = ViewFinder.findChildView(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed. A wrong root
            // class therefore shows up as ClassCastException, never as the missing-id error, and
            // only when every child is present.
            return new ActivityHomePageBinding((ConstraintLayout) rootView, actorInfo, appBar, coverImage, headerLayout, titleText, subtitleText, nameText, bannerImage, frameContainer, collapsingToolbar, shareImage, divider, infoText, statusView, backImage, statusBarSpace, moreImage, overlayFrame, closeImage, countText, footerLayout, settingsImage, tabLayout, toolbar, titleBar, navLayout, secondDivider, secondTitleBar, avatarImage, otherUserInfo, pager, collapsedBackground, tipButton, fandomPostLayout, levelBadge, followButton, postButton, contentContainer, fabLeaveMessage, rankBar, rankContainer, headerBackground, rankOverlay, collapsedHeader, tvName, ivAuth, ivMember);
        }
        // Reached only by a break. If the id has no entry in the resources, getResourceName throws
        // Resources.NotFoundException before the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers receive either a complete binding or an
        // exception, never one with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

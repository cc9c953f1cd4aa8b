/*
 * Binds layout R.layout.Ae to one typed field per view so callers reach each child directly. Both
 * inflate overloads end in bind, which fetches every child by id under the given root and stops at
 * the first id that finds nothing. When every lookup succeeds, bind hands all the views, with the
 * root cast to ConstraintLayout, to the private constructor. Fields, lookups and constructor
 * arguments follow one shared order: first a group with short ids such as R.id.B and R.id.u20,
 * then a group with ids prefixed actor_info_. The object holds only final references and keeps no
 * other state.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
public final class ViewActorInfoBinding implements ViewBinding {
  /**
   * The same object bind received, so getRoot() returns the top of the inflated tree and its type
   * must match the layout's root element.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Each field's id appears only in bind; basicInfoLayout comes from R.id.B, birthInfoLayout from
   * R.id.D and detailLayout from R.id.I.
   */
  @NonNull
  public final LinearLayout basicInfoLayout;

  @NonNull
  public final LinearLayout birthInfoLayout;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Found under R.id.J; dataScrollView, further down, is a second HorizontalScrollView from a
   * separate id, so the two are not interchangeable.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Found under R.id.r6; nicknameText is a separate SDTextView from R.id.actor_info_nickname_text,
   * and neither field is derived from the other.
   */
  @NonNull
  public final SDTextView nameText;

  /**
   * Found under R.id.va; tagFlowLayout is a second SDTagFlowLayout, from
   * R.id.actor_info_tag_flow_layout.
   */
  @NonNull
  public final SDTagFlowLayout tagLayout;

  @NonNull
  public final SDTextView descText;

  /**
   * coverImage is an ImageView under R.id.dc and coverLayout an SDLinearLayout under R.id.fc;
   * their types differ, so swapping them in the constructor call would not compile, unlike the
   * same-typed neighbours elsewhere.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SDLinearLayout coverLayout;

  /**
   * A ConstraintLayout Barrier found under R.id.kd; although it is a layout helper rather than a
   * content view, bind still treats its absence as a missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout filmographyLayout;

  /**
   * One of two RecyclerView fields, found under R.id.ee; this class sets no adapter or layout
   * manager on it or on medalRecyclerView.
   */
  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final SDLinearLayout roleListLayout;

  /**
   * Found under R.id.of; moreButton is a different ImageView, from R.id.actor_info_more_button.
   */
  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final SDTextView actionText;

  /**
   * actionText (R.id.Un), actionImage (R.id.Wn) and actionLayout (R.id.Xn) have three different
   * types and are found in that order.
   */
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final SDLinearLayout actionLayout;

  /**
   * The three icon images come from consecutive ids R.id.Kw, R.id.Lw and R.id.Mw and share the
   * ImageView type, so their constructor positions must not drift.
   */
  @NonNull
  public final ImageView firstIconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final ImageView thirdIconImage;

  /**
   * summaryTitleText and summaryText are adjacent SDTextView fields from R.id.Vw and R.id.Ww; only
   * their constructor positions decide which is which.
   */
  @NonNull
  public final SDTextView summaryTitleText;

  @NonNull
  public final SDTextView summaryText;

  /**
   * Row fields are grouped by name: the first row comes from R.id.Xw, Yw and Zw, the second from
   * R.id.ax, bx, dx and ex, and the third from R.id.fx, ix, jx and kx.
   */
  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final SDTextView firstRowTitleText;

  @NonNull
  public final SDTextView firstRowValueText;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final SDTextView secondRowTitleText;

  @NonNull
  public final SDTextView secondRowValueText;

  @NonNull
  public final SDTextView secondRowExtraText;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final SDTextView thirdRowTitleText;

  @NonNull
  public final SDTextView thirdRowValueText;

  @NonNull
  public final SDTextView thirdRowExtraText;

  /**
   * Found under R.id.lx; unlike the three rows above, no title or value text fields named for this
   * row follow it.
   */
  @NonNull
  public final LinearLayout fourthRowLayout;

  @NonNull
  public final ImageView rowArrowImage;

  /**
   * footerLayout comes from R.id.Pz, footerText from R.id.lB and bottomText from R.id.KG.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SDTextView footerText;

  @NonNull
  public final SDTextView bottomText;

  /**
   * The four divider fields are typed only as View, so nothing more specific is assumed of the
   * views under R.id.NG, R.id.OG, R.id.PG and R.id.QG.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final View fourthDividerView;

  /**
   * Found under R.id.u20; it is the last field of the short-id group and the last argument before
   * avatarImage in the constructor.
   */
  @NonNull
  public final ImageView cornerImage;

  /**
   * Fields from here to starlightRankText are found under ids prefixed actor_info_, such as
   * R.id.actor_info_avatar_image for this one.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView rankFrameImage;

  @NonNull
  public final SDTextView nicknameText;

  /**
   * Found under R.id.actor_info_member_level_icon; it is one of several ImageView fields in this
   * group, alongside avatarImage, rankFrameImage and authIcon.
   */
  @NonNull
  public final ImageView memberLevelIcon;

  @NonNull
  public final SDTextView introText;

  @NonNull
  public final SDTextView tagText;

  @NonNull
  public final ImageView authIcon;

  /**
   * Typed as LinearLayout despite its name, so only container and view methods apply; followIcon
   * and followText are separate fields found under their own ids.
   */
  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final SDTextView followText;

  /**
   * likeButton, likeIcon and likeText repeat the follow trio's types in the same order:
   * LinearLayout, ImageView, SDTextView.
   */
  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final SDTextView likeText;

  /**
   * An ImageView under R.id.actor_info_more_button, distinct from moreImage under R.id.of.
   */
  @NonNull
  public final ImageView moreButton;

  /**
   * medalSection and medalWallEntry are both LinearLayout and adjacent, so only their order in the
   * constructor call keeps them apart.
   */
  @NonNull
  public final LinearLayout medalSection;

  @NonNull
  public final LinearLayout medalWallEntry;

  /**
   * The second RecyclerView, under R.id.actor_info_medal_recycler_view; bind finds it and does
   * nothing more with it.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final SDTagFlowLayout tagFlowLayout;

  /**
   * The count blocks repeat one pattern, a LinearLayout, an SDTextView count and a divider View,
   * for post, follow and fans; the like block has likeLayout and likeCountText, followed by
   * fansDataDivider.
   */
  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final SDTextView postCountText;

  @NonNull
  public final View postDivider;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final SDTextView followCountText;

  @NonNull
  public final View followDivider;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final SDTextView fansCountText;

  @NonNull
  public final View fansDivider;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final SDTextView likeCountText;

  @NonNull
  public final View fansDataDivider;

  /**
   * Found under R.id.actor_info_data_scroll_view; it is separate from horizontalScrollView at
   * R.id.J.
   */
  @NonNull
  public final HorizontalScrollView dataScrollView;

  @NonNull
  public final LinearLayout fansDataContainer;

  /**
   * rankLayout and fansRankEntry are adjacent LinearLayout fields under
   * R.id.actor_info_rank_layout and R.id.actor_info_fans_rank_entry.
   */
  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LinearLayout fansRankEntry;

  /**
   * This is the last field, the last lookup in bind and the last constructor argument; adding a
   * view to this binding means extending all three places in step.
   */
  @NonNull
  public final SDTextView starlightRankText;

  /**
   * Takes every view already found by bind and stores it unchanged. Many neighbouring parameters
   * share a type, such as runs of SDTextView and ImageView, so swapping two arguments in bind
   * would still compile but put the wrong view in a field. The parameter list and the call in bind
   * must stay in the same order.
   */
  private ViewActorInfoBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout basicInfoLayout,
      @NonNull LinearLayout birthInfoLayout, @NonNull LinearLayout detailLayout,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull SDTextView nameText,
      @NonNull SDTagFlowLayout tagLayout, @NonNull SDTextView descText,
      @NonNull ImageView coverImage, @NonNull SDLinearLayout coverLayout,
      @NonNull Barrier barrier, @NonNull LinearLayout filmographyLayout,
      @NonNull RecyclerView roleList, @NonNull SDLinearLayout roleListLayout,
      @NonNull ImageView moreImage, @NonNull SDTextView actionText,
      @NonNull ImageView actionImage, @NonNull SDLinearLayout actionLayout,
      @NonNull ImageView firstIconImage, @NonNull ImageView secondIconImage,
      @NonNull ImageView thirdIconImage, @NonNull SDTextView summaryTitleText,
      @NonNull SDTextView summaryText, @NonNull LinearLayout firstRowLayout,
      @NonNull SDTextView firstRowTitleText, @NonNull SDTextView firstRowValueText,
      @NonNull LinearLayout secondRowLayout, @NonNull SDTextView secondRowTitleText,
      @NonNull SDTextView secondRowValueText, @NonNull SDTextView secondRowExtraText,
      @NonNull LinearLayout thirdRowLayout, @NonNull SDTextView thirdRowTitleText,
      @NonNull SDTextView thirdRowValueText, @NonNull SDTextView thirdRowExtraText,
      @NonNull LinearLayout fourthRowLayout, @NonNull ImageView rowArrowImage,
      @NonNull LinearLayout footerLayout, @NonNull SDTextView footerText,
      @NonNull SDTextView bottomText, @NonNull View firstDividerView,
      @NonNull View secondDividerView, @NonNull View thirdDividerView,
      @NonNull View fourthDividerView, @NonNull ImageView cornerImage, @NonNull ImageView avatarImage, @NonNull ImageView rankFrameImage, @NonNull SDTextView nicknameText, @NonNull ImageView memberLevelIcon, @NonNull SDTextView introText, @NonNull SDTextView tagText, @NonNull ImageView authIcon, @NonNull LinearLayout followButton, @NonNull ImageView followIcon, @NonNull SDTextView followText, @NonNull LinearLayout likeButton, @NonNull ImageView likeIcon, @NonNull SDTextView likeText, @NonNull ImageView moreButton, @NonNull LinearLayout medalSection, @NonNull LinearLayout medalWallEntry, @NonNull RecyclerView medalRecyclerView, @NonNull SDTagFlowLayout tagFlowLayout, @NonNull LinearLayout postLayout, @NonNull SDTextView postCountText, @NonNull View postDivider, @NonNull LinearLayout followLayout, @NonNull SDTextView followCountText, @NonNull View followDivider, @NonNull LinearLayout fansLayout, @NonNull SDTextView fansCountText, @NonNull View fansDivider, @NonNull LinearLayout likeLayout, @NonNull SDTextView likeCountText, @NonNull View fansDataDivider, @NonNull HorizontalScrollView dataScrollView, @NonNull LinearLayout fansDataContainer, @NonNull LinearLayout rankLayout, @NonNull LinearLayout fansRankEntry, @NonNull SDTextView starlightRankText) {
      // The actor_info_ group is assigned before root and the short-id group; the order has no
      // effect because each statement writes a distinct final field independently.
      this.avatarImage = avatarImage;
      this.rankFrameImage = rankFrameImage;
      this.nicknameText = nicknameText;
      this.memberLevelIcon = memberLevelIcon;
      this.introText = introText;
      this.tagText = tagText;
      this.authIcon = authIcon;
      this.followButton = followButton;
      this.followIcon = followIcon;
      this.followText = followText;
      this.likeButton = likeButton;
      this.likeIcon = likeIcon;
      this.likeText = likeText;
      this.moreButton = moreButton;
      this.medalSection = medalSection;
      this.medalWallEntry = medalWallEntry;
      this.medalRecyclerView = medalRecyclerView;
      this.tagFlowLayout = tagFlowLayout;
      this.postLayout = postLayout;
      this.postCountText = postCountText;
      this.postDivider = postDivider;
      this.followLayout = followLayout;
      this.followCountText = followCountText;
      this.followDivider = followDivider;
      this.fansLayout = fansLayout;
      this.fansCountText = fansCountText;
      this.fansDivider = fansDivider;
      this.likeLayout = likeLayout;
      this.likeCountText = likeCountText;
      this.fansDataDivider = fansDataDivider;
      this.dataScrollView = dataScrollView;
      this.fansDataContainer = fansDataContainer;
      this.rankLayout = rankLayout;
      this.fansRankEntry = fansRankEntry;
      this.starlightRankText = starlightRankText;
    // Java requires every final field to be assigned exactly once before the constructor returns,
    // so adding a field without an assignment here fails to compile.
    this.root = root;
    this.basicInfoLayout = basicInfoLayout;
    this.birthInfoLayout = birthInfoLayout;
    this.detailLayout = detailLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.nameText = nameText;
    this.tagLayout = tagLayout;
    this.descText = descText;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.barrier = barrier;
    this.filmographyLayout = filmographyLayout;
    this.roleList = roleList;
    this.roleListLayout = roleListLayout;
    this.moreImage = moreImage;
    this.actionText = actionText;
    this.actionImage = actionImage;
    this.actionLayout = actionLayout;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.thirdIconImage = thirdIconImage;
    this.summaryTitleText = summaryTitleText;
    this.summaryText = summaryText;
    this.firstRowLayout = firstRowLayout;
    this.firstRowTitleText = firstRowTitleText;
    this.firstRowValueText = firstRowValueText;
    this.secondRowLayout = secondRowLayout;
    this.secondRowTitleText = secondRowTitleText;
    this.secondRowValueText = secondRowValueText;
    this.secondRowExtraText = secondRowExtraText;
    this.thirdRowLayout = thirdRowLayout;
    this.thirdRowTitleText = thirdRowTitleText;
    this.thirdRowValueText = thirdRowValueText;
    this.thirdRowExtraText = thirdRowExtraText;
    this.fourthRowLayout = fourthRowLayout;
    this.rowArrowImage = rowArrowImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.bottomText = bottomText;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.thirdDividerView = thirdDividerView;
    this.fourthDividerView = fourthDividerView;
    this.cornerImage = cornerImage;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and nothing is
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewActorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the three-argument overload never reaches addView
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies
    // LayoutParams here and addView is done explicitly; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.Ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads finish in bind, so a layout missing a required id fails right after inflation
    // rather than at the first use of a field.
    return bind(root);
  }

  /**
   * Usable on its own with a view inflated elsewhere. rootView must be the root of R.layout.Ae,
   * since the final cast to ConstraintLayout otherwise throws ClassCastException, and only after
   * every lookup has passed.
   */
  @NonNull
  public static ViewActorInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup and left unchanged on failure, so after a break it names
      // exactly the view that was not found; all lookups after it are skipped.
      id = R.id.B;
      LinearLayout basicInfoLayout = ViewFinder.findView(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.D;
      LinearLayout birthInfoLayout = ViewFinder.findView(rootView, id);
      if (birthInfoLayout == null) {
        break missingId;
      }

      id = R.id.I;
      LinearLayout detailLayout = ViewFinder.findView(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.J;
      HorizontalScrollView horizontalScrollView = ViewFinder.findView(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.r6;
      SDTextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.va;
      SDTagFlowLayout tagLayout = ViewFinder.findView(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.cc;
      SDTextView descText = ViewFinder.findView(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dc;
      ImageView coverImage = ViewFinder.findView(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fc;
      SDLinearLayout coverLayout = ViewFinder.findView(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.kd;
      Barrier barrier = ViewFinder.findView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ld;
      LinearLayout filmographyLayout = ViewFinder.findView(rootView, id);
      if (filmographyLayout == null) {
        break missingId;
      }

      id = R.id.ee;
      RecyclerView roleList = ViewFinder.findView(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.fe;
      SDLinearLayout roleListLayout = ViewFinder.findView(rootView, id);
      if (roleListLayout == null) {
        break missingId;
      }

      id = R.id.of;
      ImageView moreImage = ViewFinder.findView(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.Un;
      SDTextView actionText = ViewFinder.findView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.Wn;
      ImageView actionImage = ViewFinder.findView(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.Xn;
      SDLinearLayout actionLayout = ViewFinder.findView(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.Kw;
      ImageView firstIconImage = ViewFinder.findView(rootView, id);
      if (firstIconImage == null) {
        break missingId;
      }

      id = R.id.Lw;
      ImageView secondIconImage = ViewFinder.findView(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.Mw;
      ImageView thirdIconImage = ViewFinder.findView(rootView, id);
      if (thirdIconImage == null) {
        break missingId;
      }

      id = R.id.Vw;
      SDTextView summaryTitleText = ViewFinder.findView(rootView, id);
      if (summaryTitleText == null) {
        break missingId;
      }

      id = R.id.Ww;
      SDTextView summaryText = ViewFinder.findView(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.Xw;
      LinearLayout firstRowLayout = ViewFinder.findView(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.Yw;
      SDTextView firstRowTitleText = ViewFinder.findView(rootView, id);
      if (firstRowTitleText == null) {
        break missingId;
      }

      id = R.id.Zw;
      SDTextView firstRowValueText = ViewFinder.findView(rootView, id);
      if (firstRowValueText == null) {
        break missingId;
      }

      id = R.id.ax;
      LinearLayout secondRowLayout = ViewFinder.findView(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.bx;
      SDTextView secondRowTitleText = ViewFinder.findView(rootView, id);
      if (secondRowTitleText == null) {
        break missingId;
      }

      id = R.id.dx;
      SDTextView secondRowValueText = ViewFinder.findView(rootView, id);
      if (secondRowValueText == null) {
        break missingId;
      }

      id = R.id.ex;
      SDTextView secondRowExtraText = ViewFinder.findView(rootView, id);
      if (secondRowExtraText == null) {
        break missingId;
      }

      id = R.id.fx;
      LinearLayout thirdRowLayout = ViewFinder.findView(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.ix;
      SDTextView thirdRowTitleText = ViewFinder.findView(rootView, id);
      if (thirdRowTitleText == null) {
        break missingId;
      }

      id = R.id.jx;
      SDTextView thirdRowValueText = ViewFinder.findView(rootView, id);
      if (thirdRowValueText == null) {
        break missingId;
      }

      id = R.id.kx;
      SDTextView thirdRowExtraText = ViewFinder.findView(rootView, id);
      if (thirdRowExtraText == null) {
        break missingId;
      }

      id = R.id.lx;
      LinearLayout fourthRowLayout = ViewFinder.findView(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = R.id.sx;
      ImageView rowArrowImage = ViewFinder.findView(rootView, id);
      if (rowArrowImage == null) {
        break missingId;
      }

      id = R.id.Pz;
      LinearLayout footerLayout = ViewFinder.findView(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.lB;
      SDTextView footerText = ViewFinder.findView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // bottomText is checked before the four dividers, so a layout missing both it and R.id.NG
      // reports R.id.KG.
      id = R.id.KG;
      SDTextView bottomText = ViewFinder.findView(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.NG;
      View firstDividerView = ViewFinder.findView(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.OG;
      View secondDividerView = ViewFinder.findView(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.PG;
      View thirdDividerView = ViewFinder.findView(rootView, id);
      if (thirdDividerView == null) {
        break missingId;
      }

      id = R.id.QG;
      View fourthDividerView = ViewFinder.findView(rootView, id);
      if (fourthDividerView == null) {
        break missingId;
      }

      id = R.id.u20;
      ImageView cornerImage = ViewFinder.findView(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      // All short ids are checked first, so if R.id.B and R.id.actor_info_avatar_image were both
      // absent, the message would name R.id.B.
      id = R.id.actor_info_avatar_image;
      ImageView avatarImage = ViewFinder.findView(rootView, id);
      if (avatarImage == null) {
          break missingId;
      }

      id = R.id.actor_info_rank_frame_image;
      ImageView rankFrameImage = ViewFinder.findView(rootView, id);
      if (rankFrameImage == null) {
          break missingId;
      }

      id = R.id.actor_info_nickname_text;
      SDTextView nicknameText = ViewFinder.findView(rootView, id);
      if (nicknameText == null) {
          break missingId;
      }

      id = R.id.actor_info_member_level_icon;
      ImageView memberLevelIcon = ViewFinder.findView(rootView, id);
      if (memberLevelIcon == null) {
          break missingId;
      }

      id = R.id.actor_info_intro_text;
      SDTextView introText = ViewFinder.findView(rootView, id);
      if (introText == null) {
          break missingId;
      }

      id = R.id.actor_info_tag_text;
      SDTextView tagText = ViewFinder.findView(rootView, id);
      if (tagText == null) {
          break missingId;
      }

      id = R.id.actor_info_auth_icon;
      ImageView authIcon = ViewFinder.findView(rootView, id);
      if (authIcon == null) {
          break missingId;
      }

      id = R.id.actor_info_follow_button;
      LinearLayout followButton = ViewFinder.findView(rootView, id);
      if (followButton == null) {
          break missingId;
      }

      id = R.id.actor_info_follow_icon;
      ImageView followIcon = ViewFinder.findView(rootView, id);
      if (followIcon == null) {
          break missingId;
      }

      id = R.id.actor_info_follow_text;
      SDTextView followText = ViewFinder.findView(rootView, id);
      if (followText == null) {
          break missingId;
      }

      id = R.id.actor_info_like_button;
      LinearLayout likeButton = ViewFinder.findView(rootView, id);
      if (likeButton == null) {
          break missingId;
      }

      id = R.id.actor_info_like_icon;
      ImageView likeIcon = ViewFinder.findView(rootView, id);
      if (likeIcon == null) {
          break missingId;
      }

      id = R.id.actor_info_like_text;
      SDTextView likeText = ViewFinder.findView(rootView, id);
      if (likeText == null) {
          break missingId;
      }

      id = R.id.actor_info_more_button;
      ImageView moreButton = ViewFinder.findView(rootView, id);
      if (moreButton == null) {
          break missingId;
      }

      id = R.id.actor_info_medal_section;
      LinearLayout medalSection = ViewFinder.findView(rootView, id);
      if (medalSection == null) {
          break missingId;
      }

      id = R.id.actor_info_medal_wall_entry;
      LinearLayout medalWallEntry = ViewFinder.findView(rootView, id);
      if (medalWallEntry == null) {
          break missingId;
      }

      id = R.id.actor_info_medal_recycler_view;
      RecyclerView medalRecyclerView = ViewFinder.findView(rootView, id);
      if (medalRecyclerView == null) {
          break missingId;
      }

      id = R.id.actor_info_tag_flow_layout;
      SDTagFlowLayout tagFlowLayout = ViewFinder.findView(rootView, id);
      if (tagFlowLayout == null) {
          break missingId;
      }

      id = R.id.actor_info_post_layout;
      LinearLayout postLayout = ViewFinder.findView(rootView, id);
      if (postLayout == null) {
          break missingId;
      }

      id = R.id.actor_info_post_count_text;
      SDTextView postCountText = ViewFinder.findView(rootView, id);
      if (postCountText == null) {
          break missingId;
      }

      id = R.id.actor_info_post_divider;
      View postDivider = ViewFinder.findView(rootView, id);
      if (postDivider == null) {
          break missingId;
      }

      id = R.id.actor_info_follow_layout;
      LinearLayout followLayout = ViewFinder.findView(rootView, id);
      if (followLayout == null) {
          break missingId;
      }

      id = R.id.actor_info_follow_count_text;
      SDTextView followCountText = ViewFinder.findView(rootView, id);
      if (followCountText == null) {
          break missingId;
      }

      id = R.id.actor_info_follow_divider;
      View followDivider = ViewFinder.findView(rootView, id);
      if (followDivider == null) {
          break missingId;
      }

      id = R.id.actor_info_fans_layout;
      LinearLayout fansLayout = ViewFinder.findView(rootView, id);
      if (fansLayout == null) {
          break missingId;
      }

      id = R.id.actor_info_fans_count_text;
      SDTextView fansCountText = ViewFinder.findView(rootView, id);
      if (fansCountText == null) {
          break missingId;
      }

      id = R.id.actor_info_fans_divider;
      View fansDivider = ViewFinder.findView(rootView, id);
      if (fansDivider == null) {
          break missingId;
      }

      id = R.id.actor_info_like_layout;
      LinearLayout likeLayout = ViewFinder.findView(rootView, id);
      if (likeLayout == null) {
          break missingId;
      }

      id = R.id.actor_info_like_count_text;
      SDTextView likeCountText = ViewFinder.findView(rootView, id);
      if (likeCountText == null) {
          break missingId;
      }

      id = R.id.actor_info_fans_data_divider;
      View fansDataDivider = ViewFinder.findView(rootView, id);
      if (fansDataDivider == null) {
          break missingId;
      }

      id = R.id.actor_info_data_scroll_view;
      HorizontalScrollView dataScrollView = ViewFinder.findView(rootView, id);
      if (dataScrollView == null) {
          break missingId;
      }

      id = R.id.actor_info_fans_data_container;
      LinearLayout fansDataContainer = ViewFinder.findView(rootView, id);
      if (fansDataContainer == null) {
          break missingId;
      }

      id = R.id.actor_info_rank_layout;
      LinearLayout rankLayout = ViewFinder.findView(rootView, id);
      if (rankLayout == null) {
          break missingId;
      }

      id = R.id.actor_info_fans_rank_entry;
      LinearLayout fansRankEntry = ViewFinder.findView(rootView, id);
      if (fansRankEntry == null) {
          break missingId;
      }

      // This is the final lookup; once it passes, every required view exists and only the root
      // cast can still fail.
      id = R.id.actor_info_starlight_rank_text;
      SDTextView starlightRankText = ViewFinder.findView(rootView, id);
      if (starlightRankText == null) {
          break missingId;
      }

      // Arguments are listed in constructor order, which here is also the lookup order; the root
      // is cast only now, after all lookups.
      return new ViewActorInfoBinding((ConstraintLayout) rootView, basicInfoLayout, birthInfoLayout,
          detailLayout, horizontalScrollView, nameText, tagLayout, descText, coverImage, coverLayout,
          barrier, filmographyLayout, roleList, roleListLayout, moreImage, actionText, actionImage,
          actionLayout, firstIconImage, secondIconImage, thirdIconImage, summaryTitleText, summaryText,
          firstRowLayout, firstRowTitleText, firstRowValueText, secondRowLayout, secondRowTitleText,
          secondRowValueText, secondRowExtraText, thirdRowLayout, thirdRowTitleText, thirdRowValueText,
          thirdRowExtraText, fourthRowLayout, rowArrowImage, footerLayout, footerText, bottomText,
          firstDividerView, secondDividerView, thirdDividerView, fourthDividerView, cornerImage, avatarImage, rankFrameImage, nicknameText, memberLevelIcon, introText, tagText, authIcon, followButton, followIcon, followText, likeButton, likeIcon, likeText, moreButton, medalSection, medalWallEntry, medalRecyclerView, tagFlowLayout, postLayout, postCountText, postDivider, followLayout, followCountText, followDivider, fansLayout, fansCountText, fansDivider, likeLayout, likeCountText, fansDataDivider, dataScrollView, fansDataContainer, rankLayout, fansRankEntry, starlightRankText);
    }
    // Trace: if R.id.actor_info_fans_layout finds nothing, the break leaves id equal to it, and
    // getResourceName turns it into the resource's package:type/entry name for the message. The
    // String local reuses the label name missingId, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is thrown as a NullPointerException carrying the name rather than returned as
    // null, so callers of bind and inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

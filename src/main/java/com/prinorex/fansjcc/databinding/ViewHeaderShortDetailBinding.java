/*
 * Gives typed, non-null access to the views of one header layout. inflate builds the view tree
 * from R.layout.if__2, optionally adds it to a parent, and hands the root to bind. bind looks up
 * 53 descendants by id in a fixed order through ViewFinder.findChildViewById. It stops at the
 * first lookup that comes back null and throws an exception naming that id; otherwise it passes
 * every found view, together with the cast root, to the private constructor. The resulting object
 * holds only final references, so it shows the tree as it was when bind ran, and callers reach the
 * top view through getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.ColorSpanTextView;
import com.dataeye.design.layout.ExpandableTextView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.short_drama.view.DramaStarsView;

/**
 * Every field is public and final and is assigned exactly once, in the private constructor. Views
 * added, removed or replaced in the tree after bind are therefore not reflected here, and a fresh
 * bind is needed to pick them up.
 */
public final class ViewHeaderShortDetailBinding implements ViewBinding {
  /**
   * Typed as SDLinearLayout because bind casts the root it is given to that class. Any layout
   * whose top element is another class fails in bind with a ClassCastException, and that happens
   * only after all 53 child lookups have succeeded.
   */
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout leftInfoLayout;

  @NonNull
  public final LinearLayout rightInfoLayout;

  @NonNull
  public final HorizontalScrollView tagScrollView;

  @NonNull
  public final HorizontalScrollView castScrollView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout synopsisLayout;

  @NonNull
  public final SDLinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final SDLinearLayout statsLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final SDLinearLayout followLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SDLinearLayout bottomBarLayout;

  /**
   * The five score bars, like the eight star views below, are separate fields with separate ids.
   * Code that walks them in sequence has to list each one itself, because no array or list ties
   * them together.
   */
  @NonNull
  public final ProgressBar scoreBar1;

  @NonNull
  public final ProgressBar scoreBar2;

  @NonNull
  public final ProgressBar scoreBar3;

  @NonNull
  public final ProgressBar scoreBar4;

  @NonNull
  public final ProgressBar scoreBar5;

  @NonNull
  public final SDLinearLayout panelLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final DramaStarsView ratingStarsView1;

  @NonNull
  public final DramaStarsView ratingStarsView2;

  @NonNull
  public final DramaStarsView ratingStarsView3;

  @NonNull
  public final DramaStarsView ratingStarsView4;

  @NonNull
  public final DramaStarsView ratingStarsView5;

  @NonNull
  public final DramaStarsView ratingStarsView6;

  @NonNull
  public final DramaStarsView ratingStarsView7;

  @NonNull
  public final DramaStarsView ratingStarsView8;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final ColorSpanTextView descriptionSpanText;

  @NonNull
  public final SDTextView summaryText;

  @NonNull
  public final ExpandableTextView expandableDescription;

  @NonNull
  public final SDTextView tipText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final SDTextView bodyText;

  @NonNull
  public final TextView metaText1;

  @NonNull
  public final TextView metaText2;

  @NonNull
  public final TextView metaText3;

  @NonNull
  public final TextView metaText4;

  @NonNull
  public final TextView metaText5;

  @NonNull
  public final TextView metaText6;

  @NonNull
  public final SDTextView badgeText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (ten
   * LinearLayouts, eight DramaStarsViews, six plain meta TextViews), so swapping two of them at
   * the call in bind would still compile and would silently wire a field to the wrong view. The
   * argument order there must match this list exactly.
   */
  private ViewHeaderShortDetailBinding(@NonNull SDLinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout leftInfoLayout,
      @NonNull LinearLayout rightInfoLayout, @NonNull HorizontalScrollView tagScrollView,
      @NonNull HorizontalScrollView castScrollView, @NonNull ImageView shareIcon,
      @NonNull ImageView favoriteIcon, @NonNull ImageView playIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView moreIcon, @NonNull LinearLayout ratingLayout,
      @NonNull LinearLayout synopsisLayout, @NonNull SDLinearLayout actionLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout progressLayout,
      @NonNull SDLinearLayout statsLayout, @NonNull LinearLayout extraLayout,
      @NonNull SDLinearLayout followLayout, @NonNull LinearLayout tagLayout,
      @NonNull SDLinearLayout bottomBarLayout, @NonNull ProgressBar scoreBar1,
      @NonNull ProgressBar scoreBar2, @NonNull ProgressBar scoreBar3,
      @NonNull ProgressBar scoreBar4, @NonNull ProgressBar scoreBar5,
      @NonNull SDLinearLayout panelLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull DramaStarsView ratingStarsView1, @NonNull DramaStarsView ratingStarsView2,
      @NonNull DramaStarsView ratingStarsView3, @NonNull DramaStarsView ratingStarsView4,
      @NonNull DramaStarsView ratingStarsView5, @NonNull DramaStarsView ratingStarsView6,
      @NonNull DramaStarsView ratingStarsView7, @NonNull DramaStarsView ratingStarsView8,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText,
      @NonNull ColorSpanTextView descriptionSpanText, @NonNull SDTextView summaryText,
      @NonNull ExpandableTextView expandableDescription, @NonNull SDTextView tipText,
      @NonNull LinearLayout footerLayout, @NonNull TextView headlineText,
      @NonNull TextView captionText, @NonNull SDTextView bodyText, @NonNull TextView metaText1,
      @NonNull TextView metaText2, @NonNull TextView metaText3, @NonNull TextView metaText4,
      @NonNull TextView metaText5, @NonNull TextView metaText6, @NonNull SDTextView badgeText,
      @NonNull TextView footnoteText) {
    // Plain reference copies with no checks. Non-null values are guaranteed only because bind
    // refuses to call this constructor when any lookup returned null.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.leftInfoLayout = leftInfoLayout;
    this.rightInfoLayout = rightInfoLayout;
    this.tagScrollView = tagScrollView;
    this.castScrollView = castScrollView;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.playIcon = playIcon;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.ratingLayout = ratingLayout;
    this.synopsisLayout = synopsisLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.progressLayout = progressLayout;
    this.statsLayout = statsLayout;
    this.extraLayout = extraLayout;
    this.followLayout = followLayout;
    this.tagLayout = tagLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.scoreBar1 = scoreBar1;
    this.scoreBar2 = scoreBar2;
    this.scoreBar3 = scoreBar3;
    this.scoreBar4 = scoreBar4;
    this.scoreBar5 = scoreBar5;
    this.panelLayout = panelLayout;
    this.overlayLayout = overlayLayout;
    this.ratingStarsView1 = ratingStarsView1;
    this.ratingStarsView2 = ratingStarsView2;
    this.ratingStarsView3 = ratingStarsView3;
    this.ratingStarsView4 = ratingStarsView4;
    this.ratingStarsView5 = ratingStarsView5;
    this.ratingStarsView6 = ratingStarsView6;
    this.ratingStarsView7 = ratingStarsView7;
    this.ratingStarsView8 = ratingStarsView8;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionSpanText = descriptionSpanText;
    this.summaryText = summaryText;
    this.expandableDescription = expandableDescription;
    this.tipText = tipText;
    this.footerLayout = footerLayout;
    this.headlineText = headlineText;
    this.captionText = captionText;
    this.bodyText = bodyText;
    this.metaText1 = metaText1;
    this.metaText2 = metaText2;
    this.metaText3 = metaText3;
    this.metaText4 = metaText4;
    this.metaText5 = metaText5;
    this.metaText6 = metaText6;
    this.badgeText = badgeText;
    this.footnoteText = footnoteText;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get SDLinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root's layout_ attributes from the XML
   * are therefore not turned into LayoutParams, and the caller must supply params when adding the
   * view elsewhere.
   */
  @NonNull
  public static ViewHeaderShortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ViewHeaderShortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to LayoutInflater only so it can generate matching LayoutParams; the
    // hard-coded false keeps it from attaching. Attachment happens explicitly below, so the value
    // returned here is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.if__2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Validates and wraps an already inflated tree. rootView must be the layout's own root: it is
   * cast to SDLinearLayout, and each id is searched for beneath it.
   */
  @NonNull
  public static ViewHeaderShortDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read which id was being
    // tried when the block was left.
    int id;
    // A labeled block used as a single exit for failure. Each break skips straight past the return
    // to the exception code, so the 53 lookups need no nesting.
    missingId: {
      // Lookups run in this order and stop at the first miss. If the first nine views are found
      // but R.id.pi returns null, id holds R.id.pi when the break happens, the later lookups never
      // run, and the message names that entry.
      id = R.id.a7;
      ConstraintLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      // A null from ViewFinder.findChildViewById is the only failure signal checked. No type check
      // is made here beyond the generic assignment, which relies on the returned view matching the
      // declared local type.
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.me;
      LinearLayout leftInfoLayout = ViewFinder.findChildViewById(rootView, id);
      if (leftInfoLayout == null) {
        break missingId;
      }

      id = R.id.le;
      LinearLayout rightInfoLayout = ViewFinder.findChildViewById(rootView, id);
      if (rightInfoLayout == null) {
        break missingId;
      }

      id = R.id.ve;
      HorizontalScrollView tagScrollView = ViewFinder.findChildViewById(rootView, id);
      if (tagScrollView == null) {
        break missingId;
      }

      id = R.id.Ae;
      HorizontalScrollView castScrollView = ViewFinder.findChildViewById(rootView, id);
      if (castScrollView == null) {
        break missingId;
      }

      id = R.id.wf;
      ImageView shareIcon = ViewFinder.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.xf;
      ImageView favoriteIcon = ViewFinder.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.bh;
      ImageView playIcon = ViewFinder.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.wh;
      ImageView closeIcon = ViewFinder.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.pi;
      ImageView moreIcon = ViewFinder.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.oq;
      LinearLayout ratingLayout = ViewFinder.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.sq;
      LinearLayout synopsisLayout = ViewFinder.findChildViewById(rootView, id);
      if (synopsisLayout == null) {
        break missingId;
      }

      id = R.id.zq;
      SDLinearLayout actionLayout = ViewFinder.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.Dq;
      LinearLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Pq;
      LinearLayout progressLayout = ViewFinder.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.Qq;
      SDLinearLayout statsLayout = ViewFinder.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.dr;
      LinearLayout extraLayout = ViewFinder.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.fr;
      SDLinearLayout followLayout = ViewFinder.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.gr;
      LinearLayout tagLayout = ViewFinder.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.hr;
      SDLinearLayout bottomBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // The score bars are fetched one by one with their own ids, vz through zz. Adding a sixth
      // bar means another lookup here, a new field, a constructor parameter and a new argument in
      // the call below.
      id = R.id.vz;
      ProgressBar scoreBar1 = ViewFinder.findChildViewById(rootView, id);
      if (scoreBar1 == null) {
        break missingId;
      }

      id = R.id.wz;
      ProgressBar scoreBar2 = ViewFinder.findChildViewById(rootView, id);
      if (scoreBar2 == null) {
        break missingId;
      }

      id = R.id.xz;
      ProgressBar scoreBar3 = ViewFinder.findChildViewById(rootView, id);
      if (scoreBar3 == null) {
        break missingId;
      }

      id = R.id.yz;
      ProgressBar scoreBar4 = ViewFinder.findChildViewById(rootView, id);
      if (scoreBar4 == null) {
        break missingId;
      }

      id = R.id.zz;
      ProgressBar scoreBar5 = ViewFinder.findChildViewById(rootView, id);
      if (scoreBar5 == null) {
        break missingId;
      }

      id = R.id.PB;
      SDLinearLayout panelLayout = ViewFinder.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.RB;
      RelativeLayout overlayLayout = ViewFinder.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The eight star views follow the same pattern. Each is required, so a layout variant
      // without one of them makes bind throw rather than leaving that field unset.
      id = R.id.wF;
      DramaStarsView ratingStarsView1 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView1 == null) {
        break missingId;
      }

      id = R.id.AF;
      DramaStarsView ratingStarsView2 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView2 == null) {
        break missingId;
      }

      id = R.id.aG;
      DramaStarsView ratingStarsView3 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView3 == null) {
        break missingId;
      }

      id = R.id.bG;
      DramaStarsView ratingStarsView4 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView4 == null) {
        break missingId;
      }

      id = R.id.cG;
      DramaStarsView ratingStarsView5 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView5 == null) {
        break missingId;
      }

      id = R.id.dG;
      DramaStarsView ratingStarsView6 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView6 == null) {
        break missingId;
      }

      id = R.id.eG;
      DramaStarsView ratingStarsView7 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView7 == null) {
        break missingId;
      }

      id = R.id.fG;
      DramaStarsView ratingStarsView8 = ViewFinder.findChildViewById(rootView, id);
      if (ratingStarsView8 == null) {
        break missingId;
      }

      id = R.id.iL;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jL;
      SDTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.FM;
      ColorSpanTextView descriptionSpanText = ViewFinder.findChildViewById(rootView, id);
      if (descriptionSpanText == null) {
        break missingId;
      }

      id = R.id.PN;
      SDTextView summaryText = ViewFinder.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // ExpandableTextView is a custom class, so the element at R.id.NP in the layout must
      // actually be that class or a subclass. This line's assignment depends on it.
      id = R.id.NP;
      ExpandableTextView expandableDescription = ViewFinder.findChildViewById(rootView, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.kQ;
      SDTextView tipText = ViewFinder.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.lQ;
      LinearLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.vQ;
      TextView headlineText = ViewFinder.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.wQ;
      TextView captionText = ViewFinder.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView bodyText = ViewFinder.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.uR;
      TextView metaText1 = ViewFinder.findChildViewById(rootView, id);
      if (metaText1 == null) {
        break missingId;
      }

      id = R.id.wS;
      TextView metaText2 = ViewFinder.findChildViewById(rootView, id);
      if (metaText2 == null) {
        break missingId;
      }

      id = R.id.zS;
      TextView metaText3 = ViewFinder.findChildViewById(rootView, id);
      if (metaText3 == null) {
        break missingId;
      }

      id = R.id.OT;
      TextView metaText4 = ViewFinder.findChildViewById(rootView, id);
      if (metaText4 == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView metaText5 = ViewFinder.findChildViewById(rootView, id);
      if (metaText5 == null) {
        break missingId;
      }

      id = R.id.wV;
      TextView metaText6 = ViewFinder.findChildViewById(rootView, id);
      if (metaText6 == null) {
        break missingId;
      }

      id = R.id.OV;
      SDTextView badgeText = ViewFinder.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The last required lookup; once it succeeds, every local passed to the constructor is known
      // to be non-null.
      id = R.id.WV;
      TextView footnoteText = ViewFinder.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Reached only when all 53 checks passed. The cast of rootView is the one step here that can
      // still fail, with a ClassCastException instead of the NullPointerException below.
      return new ViewHeaderShortDetailBinding((SDLinearLayout) rootView, headerLayout,
          leftInfoLayout, rightInfoLayout, tagScrollView, castScrollView, shareIcon, favoriteIcon,
          playIcon, closeIcon, moreIcon, ratingLayout, synopsisLayout, actionLayout, bottomLayout,
          progressLayout, statsLayout, extraLayout, followLayout, tagLayout, bottomBarLayout,
          scoreBar1, scoreBar2, scoreBar3, scoreBar4, scoreBar5, panelLayout, overlayLayout,
          ratingStarsView1, ratingStarsView2, ratingStarsView3, ratingStarsView4, ratingStarsView5,
          ratingStarsView6, ratingStarsView7, ratingStarsView8, titleText, subtitleText,
          descriptionSpanText, summaryText, expandableDescription, tipText, footerLayout,
          headlineText, captionText, bodyText, metaText1, metaText2, metaText3, metaText4,
          metaText5, metaText6, badgeText, footnoteText);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message identifies which view is absent. This needs the failed id to exist in the resources
    // of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers catching a
    // more specific exception type will not intercept a missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

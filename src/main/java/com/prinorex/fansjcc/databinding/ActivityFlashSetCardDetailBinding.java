/*
 * Turns the flash-set-card-detail layout into typed references to its thirty-four required views.
 * Either inflate() overload builds the view tree from the layout resource and passes its root to
 * bind(). bind() looks up every child by id through ViewFinder.findChildViewById, in the same
 * order the fields are declared. The first lookup that returns null aborts the whole binding with
 * an exception naming that id. Only when all thirty-four succeed does bind() cast the root to
 * ConstraintLayout and call the private constructor, so no binding object is created with a
 * missing view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of activity_flash_set_card_detail that its callers use, written from those callers.
 */
public final class ActivityFlashSetCardDetailBinding implements ViewBinding {
  /**
   * Kept private, so callers get the root only through getRoot(), already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is public and final: callers read and configure the views directly but cannot
   * replace them after binding.
   */
  @NonNull
  public final FrameLayout flSrProgressTrack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevelArrow;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final FrameLayout layoutBottomBar;

  @NonNull
  public final FrameLayout layoutCollectRank;

  @NonNull
  public final FrameLayout layoutExchangeEnded;

  @NonNull
  public final FrameLayout layoutPageBg;

  @NonNull
  public final FrameLayout layoutSetCard;

  @NonNull
  public final LinearLayout llyCenterDraw;

  @NonNull
  public final LinearLayout llyCollectRankPager;

  @NonNull
  public final LinearLayout llyCollectRankSearch;

  @NonNull
  public final LinearLayout llyDrawOne;

  @NonNull
  public final LinearLayout llyDrawTen;

  @NonNull
  public final LinearLayout llyLeftFocus;

  @NonNull
  public final LinearLayout llyRightGetDkp;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final RecyclerView rvSetCard;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvDkpValue;

  @NonNull
  public final TextView tvDrawOnePrice;

  @NonNull
  public final TextView tvDrawTenPrice;

  @NonNull
  public final TextView tvFlashSquare;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvMyFlashCard;

  @NonNull
  public final TextView tvSetCardProgress;

  @NonNull
  public final TextView tvSetCardSeeAll;

  @NonNull
  public final TextView tvSrTip;

  /**
   * viewOperationShadow and viewSrProgress are typed only as View, so callers get the base View
   * API unless they cast.
   */
  @NonNull
  public final View viewOperationShadow;

  @NonNull
  public final View viewSrProgress;

  /**
   * Reached only from bind(); its thirty-four view parameters follow the field declaration order,
   * and each is stored unchanged.
   */
  private ActivityFlashSetCardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSrProgressTrack, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivLevelArrow, @NonNull ImageView ivStory, @NonNull ImageView ivTopBg, @NonNull FrameLayout layoutBottomBar, @NonNull FrameLayout layoutCollectRank, @NonNull FrameLayout layoutExchangeEnded, @NonNull FrameLayout layoutPageBg, @NonNull FrameLayout layoutSetCard, @NonNull LinearLayout llyCenterDraw, @NonNull LinearLayout llyCollectRankPager, @NonNull LinearLayout llyCollectRankSearch, @NonNull LinearLayout llyDrawOne, @NonNull LinearLayout llyDrawTen, @NonNull LinearLayout llyLeftFocus, @NonNull LinearLayout llyRightGetDkp, @NonNull RecyclerView rvRank, @NonNull RecyclerView rvSetCard, @NonNull TextView tvActivityRule, @NonNull TextView tvDkpValue, @NonNull TextView tvDrawOnePrice, @NonNull TextView tvDrawTenPrice, @NonNull TextView tvFlashSquare, @NonNull TextView tvFollow, @NonNull TextView tvLevelDesc, @NonNull TextView tvLoadMore, @NonNull TextView tvMyFlashCard, @NonNull TextView tvSetCardProgress, @NonNull TextView tvSetCardSeeAll, @NonNull TextView tvSrTip, @NonNull View viewOperationShadow, @NonNull View viewSrProgress) {
    this.rootView = rootView;
    this.flSrProgressTrack = flSrProgressTrack;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLevelArrow = ivLevelArrow;
    this.ivStory = ivStory;
    this.ivTopBg = ivTopBg;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCollectRank = layoutCollectRank;
    this.layoutExchangeEnded = layoutExchangeEnded;
    this.layoutPageBg = layoutPageBg;
    this.layoutSetCard = layoutSetCard;
    this.llyCenterDraw = llyCenterDraw;
    this.llyCollectRankPager = llyCollectRankPager;
    this.llyCollectRankSearch = llyCollectRankSearch;
    this.llyDrawOne = llyDrawOne;
    this.llyDrawTen = llyDrawTen;
    this.llyLeftFocus = llyLeftFocus;
    this.llyRightGetDkp = llyRightGetDkp;
    this.rvRank = rvRank;
    this.rvSetCard = rvSetCard;
    this.tvActivityRule = tvActivityRule;
    this.tvDkpValue = tvDkpValue;
    this.tvDrawOnePrice = tvDrawOnePrice;
    this.tvDrawTenPrice = tvDrawTenPrice;
    this.tvFlashSquare = tvFlashSquare;
    this.tvFollow = tvFollow;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLoadMore = tvLoadMore;
    this.tvMyFlashCard = tvMyFlashCard;
    this.tvSetCardProgress = tvSetCardProgress;
    this.tvSetCardSeeAll = tvSetCardSeeAll;
    this.tvSrTip = tvSrTip;
    this.viewOperationShadow = viewOperationShadow;
    this.viewSrProgress = viewSrProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind() received it, after the ConstraintLayout cast there.
    return rootView;
  }

  @NonNull
  public static ActivityFlashSetCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSetCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent for layout params, and
    // the addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_flash_set_card_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException before bind() runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a tree a caller passes straight to bind().
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSetCardDetailBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the block, so the throw below can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks to the code after this block; since the block ends in a return,
    // the throw runs only after such a break.
    missingId: {
      id = R.id.flSrProgressTrack;
      // Lookup order decides what is reported: if flSrProgressTrack and tvSrTip are both absent,
      // the message names flSrProgressTrack, because it is checked first and the remaining lookups
      // never run.
      FrameLayout flSrProgressTrack = ViewFinder.findChildViewById(rootView, id);
      if (flSrProgressTrack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLevelArrow;
      ImageView ivLevelArrow = ViewFinder.findChildViewById(rootView, id);
      if (ivLevelArrow == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = ViewFinder.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewFinder.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      FrameLayout layoutBottomBar = ViewFinder.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutCollectRank;
      FrameLayout layoutCollectRank = ViewFinder.findChildViewById(rootView, id);
      if (layoutCollectRank == null) {
        break missingId;
      }

      id = R.id.layoutExchangeEnded;
      FrameLayout layoutExchangeEnded = ViewFinder.findChildViewById(rootView, id);
      if (layoutExchangeEnded == null) {
        break missingId;
      }

      id = R.id.layoutPageBg;
      FrameLayout layoutPageBg = ViewFinder.findChildViewById(rootView, id);
      if (layoutPageBg == null) {
        break missingId;
      }

      id = R.id.layoutSetCard;
      FrameLayout layoutSetCard = ViewFinder.findChildViewById(rootView, id);
      if (layoutSetCard == null) {
        break missingId;
      }

      id = R.id.llyCenterDraw;
      LinearLayout llyCenterDraw = ViewFinder.findChildViewById(rootView, id);
      if (llyCenterDraw == null) {
        break missingId;
      }

      id = R.id.llyCollectRankPager;
      LinearLayout llyCollectRankPager = ViewFinder.findChildViewById(rootView, id);
      if (llyCollectRankPager == null) {
        break missingId;
      }

      id = R.id.llyCollectRankSearch;
      LinearLayout llyCollectRankSearch = ViewFinder.findChildViewById(rootView, id);
      if (llyCollectRankSearch == null) {
        break missingId;
      }

      // llyDrawOne and llyDrawTen are separate required views; both ids must exist in the layout
      // for the binding to succeed.
      id = R.id.llyDrawOne;
      LinearLayout llyDrawOne = ViewFinder.findChildViewById(rootView, id);
      if (llyDrawOne == null) {
        break missingId;
      }

      id = R.id.llyDrawTen;
      LinearLayout llyDrawTen = ViewFinder.findChildViewById(rootView, id);
      if (llyDrawTen == null) {
        break missingId;
      }

      id = R.id.llyLeftFocus;
      LinearLayout llyLeftFocus = ViewFinder.findChildViewById(rootView, id);
      if (llyLeftFocus == null) {
        break missingId;
      }

      id = R.id.llyRightGetDkp;
      LinearLayout llyRightGetDkp = ViewFinder.findChildViewById(rootView, id);
      if (llyRightGetDkp == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewFinder.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rvSetCard;
      RecyclerView rvSetCard = ViewFinder.findChildViewById(rootView, id);
      if (rvSetCard == null) {
        break missingId;
      }

      // The twelve TextView lookups that follow share one type, so the pairing of each id with its
      // variable is the only thing keeping each field bound to the right view.
      id = R.id.tvActivityRule;
      TextView tvActivityRule = ViewFinder.findChildViewById(rootView, id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tvDkpValue;
      TextView tvDkpValue = ViewFinder.findChildViewById(rootView, id);
      if (tvDkpValue == null) {
        break missingId;
      }

      id = R.id.tvDrawOnePrice;
      TextView tvDrawOnePrice = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawOnePrice == null) {
        break missingId;
      }

      id = R.id.tvDrawTenPrice;
      TextView tvDrawTenPrice = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawTenPrice == null) {
        break missingId;
      }

      id = R.id.tvFlashSquare;
      TextView tvFlashSquare = ViewFinder.findChildViewById(rootView, id);
      if (tvFlashSquare == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewFinder.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc;
      TextView tvLevelDesc = ViewFinder.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewFinder.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvMyFlashCard;
      TextView tvMyFlashCard = ViewFinder.findChildViewById(rootView, id);
      if (tvMyFlashCard == null) {
        break missingId;
      }

      id = R.id.tvSetCardProgress;
      TextView tvSetCardProgress = ViewFinder.findChildViewById(rootView, id);
      if (tvSetCardProgress == null) {
        break missingId;
      }

      id = R.id.tvSetCardSeeAll;
      TextView tvSetCardSeeAll = ViewFinder.findChildViewById(rootView, id);
      if (tvSetCardSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSrTip;
      TextView tvSrTip = ViewFinder.findChildViewById(rootView, id);
      if (tvSrTip == null) {
        break missingId;
      }

      // Declared as View, so a view of any class that carries this id passes the lookup.
      id = R.id.viewOperationShadow;
      View viewOperationShadow = ViewFinder.findChildViewById(rootView, id);
      if (viewOperationShadow == null) {
        break missingId;
      }

      // Last lookup; passing its null check means all thirty-four required views were found.
      id = R.id.viewSrProgress;
      View viewSrProgress = ViewFinder.findChildViewById(rootView, id);
      if (viewSrProgress == null) {
        break missingId;
      }

      // Arguments must stay in constructor order: twelve are TextViews, seven LinearLayouts, six
      // FrameLayouts and five ImageViews, so swapping two of one type still compiles but binds the
      // wrong views. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityFlashSetCardDetailBinding((ConstraintLayout) rootView, flSrProgressTrack, ivAvatar, ivBack, ivLevelArrow, ivStory, ivTopBg, layoutBottomBar, layoutCollectRank, layoutExchangeEnded, layoutPageBg, layoutSetCard, llyCenterDraw, llyCollectRankPager, llyCollectRankSearch, llyDrawOne, llyDrawTen, llyLeftFocus, llyRightGetDkp, rvRank, rvSetCard, tvActivityRule, tvDkpValue, tvDrawOnePrice, tvDrawTenPrice, tvFlashSquare, tvFollow, tvLevelDesc, tvLoadMore, tvMyFlashCard, tvSetCardProgress, tvSetCardSeeAll, tvSrTip, viewOperationShadow, viewSrProgress);
    }
    // getResourceName resolves the numeric id to its full resource name so the message identifies
    // the view; the local reuses the label's name without conflict, since labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException, so code that catches a binding error must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

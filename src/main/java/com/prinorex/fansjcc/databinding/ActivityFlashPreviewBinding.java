/*
 * Turns the flash-preview layout into typed references to its nineteen required views. The
 * inflate() overloads build the view tree from the layout resource and pass its root to bind().
 * bind() looks up each child through ViewFinder.findChildViewById in a fixed order, stops at the
 * first null, and otherwise hands all nineteen to the private constructor. Callers then reach the
 * views through the public final fields and the root through getRoot(), which requires that root
 * to be a ConstraintLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of activity_flash_preview that its callers use, written from those callers.
 */
public final class ActivityFlashPreviewBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is reachable only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and assigned once in the constructor, so a binding keeps pointing at
   * the same views for its whole life.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseUnDone;

  @NonNull
  public final ImageView ivNormalCard;

  @NonNull
  public final ImageView ivSpecialCard;

  @NonNull
  public final RecyclerView layoutCardList;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutNormalCard;

  @NonNull
  public final FrameLayout layoutSingleCard;

  @NonNull
  public final FrameLayout layoutSpecialCard;

  @NonNull
  public final TextView tvGoTakeOut;

  @NonNull
  public final TextView tvNormalCardCode;

  @NonNull
  public final TextView tvNormalOwnerName;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpecialCardCode;

  @NonNull
  public final TextView tvSpecialOwnerName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind() creates instances; the parameters follow the field order, and bind()
   * passes them in that same order.
   */
  private ActivityFlashPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivCloseUnDone, @NonNull ImageView ivNormalCard, @NonNull ImageView ivSpecialCard, @NonNull RecyclerView layoutCardList, @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutNormalCard, @NonNull FrameLayout layoutSingleCard, @NonNull FrameLayout layoutSpecialCard, @NonNull TextView tvGoTakeOut, @NonNull TextView tvNormalCardCode, @NonNull TextView tvNormalOwnerName, @NonNull TextView tvPageIndicator, @NonNull TextView tvPost, @NonNull TextView tvProductName, @NonNull TextView tvShare, @NonNull TextView tvSpecialCardCode, @NonNull TextView tvSpecialOwnerName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCloseUnDone = ivCloseUnDone;
    this.ivNormalCard = ivNormalCard;
    this.ivSpecialCard = ivSpecialCard;
    this.layoutCardList = layoutCardList;
    this.layoutContent = layoutContent;
    this.layoutNormalCard = layoutNormalCard;
    this.layoutSingleCard = layoutSingleCard;
    this.layoutSpecialCard = layoutSpecialCard;
    this.tvGoTakeOut = tvGoTakeOut;
    this.tvNormalCardCode = tvNormalCardCode;
    this.tvNormalOwnerName = tvNormalOwnerName;
    this.tvPageIndicator = tvPageIndicator;
    this.tvPost = tvPost;
    this.tvProductName = tvProductName;
    this.tvShare = tvShare;
    this.tvSpecialCardCode = tvSpecialCardCode;
    this.tvSpecialOwnerName = tvSpecialOwnerName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater receives false, so it only uses parent to
    // build layout params, and the attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_flash_preview, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after a break reports that exact view.
    int id;
    // Lookups run in the order below and the first null breaks to the throw; for example, if both
    // tvPost and viewPager are absent, the message names tvPost because it is checked earlier.
    missingId: {
      id = R.id.ivClose;
      // A null return from ViewFinder is the only condition that aborts the binding.
      ImageView ivClose = ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseUnDone;
      ImageView ivCloseUnDone = ViewFinder.findChildViewById(rootView, id);
      if (ivCloseUnDone == null) {
        break missingId;
      }

      id = R.id.ivNormalCard;
      ImageView ivNormalCard = ViewFinder.findChildViewById(rootView, id);
      if (ivNormalCard == null) {
        break missingId;
      }

      id = R.id.ivSpecialCard;
      ImageView ivSpecialCard = ViewFinder.findChildViewById(rootView, id);
      if (ivSpecialCard == null) {
        break missingId;
      }

      id = R.id.layoutCardList;
      RecyclerView layoutCardList = ViewFinder.findChildViewById(rootView, id);
      if (layoutCardList == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewFinder.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNormalCard;
      FrameLayout layoutNormalCard = ViewFinder.findChildViewById(rootView, id);
      if (layoutNormalCard == null) {
        break missingId;
      }

      id = R.id.layoutSingleCard;
      FrameLayout layoutSingleCard = ViewFinder.findChildViewById(rootView, id);
      if (layoutSingleCard == null) {
        break missingId;
      }

      id = R.id.layoutSpecialCard;
      FrameLayout layoutSpecialCard = ViewFinder.findChildViewById(rootView, id);
      if (layoutSpecialCard == null) {
        break missingId;
      }

      id = R.id.tvGoTakeOut;
      TextView tvGoTakeOut = ViewFinder.findChildViewById(rootView, id);
      if (tvGoTakeOut == null) {
        break missingId;
      }

      id = R.id.tvNormalCardCode;
      TextView tvNormalCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvNormalCardCode == null) {
        break missingId;
      }

      id = R.id.tvNormalOwnerName;
      TextView tvNormalOwnerName = ViewFinder.findChildViewById(rootView, id);
      if (tvNormalOwnerName == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = ViewFinder.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewFinder.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewFinder.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewFinder.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpecialCardCode;
      TextView tvSpecialCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvSpecialCardCode == null) {
        break missingId;
      }

      id = R.id.tvSpecialOwnerName;
      TextView tvSpecialOwnerName = ViewFinder.findChildViewById(rootView, id);
      if (tvSpecialOwnerName == null) {
        break missingId;
      }

      // Final lookup; getting past it means all nineteen required views were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must stay in constructor order: nine of them are TextViews and four are
      // FrameLayouts, so swapping two of the same type still compiles but binds the wrong views.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFlashPreviewBinding((ConstraintLayout) rootView, ivClose, ivCloseUnDone, ivNormalCard, ivSpecialCard, layoutCardList, layoutContent, layoutNormalCard, layoutSingleCard, layoutSpecialCard, tvGoTakeOut, tvNormalCardCode, tvNormalOwnerName, tvPageIndicator, tvPost, tvProductName, tvShare, tvSpecialCardCode, tvSpecialOwnerName, viewPager);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; for an
    // id unknown to the resources it would throw instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

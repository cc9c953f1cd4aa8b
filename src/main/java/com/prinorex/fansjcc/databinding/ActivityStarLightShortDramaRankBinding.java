/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds typed references to its
 * children: a title bar, a status bar spacer, a status view, a scroll view, a list, a content
 * container, three images and two text views. Both inflate overloads inflate R.layout.s1 and pass
 * the root to bind, which resolves the eleven children by ID in a fixed order. The instance is
 * built only when all are found; otherwise bind throws, naming the first ID whose lookup returned
 * null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityStarLightShortDramaRankBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by casting bind's argument, so the bound view must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final SDTextView firstTitle;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SDTextView secondTitle;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusBarSpace statusSpace;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind constructs this class, and only after each of the eleven lookups has succeeded, so
   * every field is non-null for the binding's lifetime.
   */
  private ActivityStarLightShortDramaRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull SDTextView firstTitle, @NonNull ImageView secondImage,
      @NonNull SDTextView secondTitle, @NonNull ImageView thirdImage,
      @NonNull RecyclerView rankList, @NonNull NestedScrollView scrollView,
      @NonNull StatusBarSpace statusSpace, @NonNull MultiStatusView statusView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.firstTitle = firstTitle;
    this.secondImage = secondImage;
    this.secondTitle = secondTitle;
    this.thirdImage = thirdImage;
    this.rankList = rankList;
    this.scrollView = scrollView;
    this.statusSpace = statusSpace;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLightShortDramaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLightShortDramaRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the call returns the inflated root itself; a true value would make
    // LayoutInflater return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLightShortDramaRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks here with id left at the ID being looked up; reaching the return
    // inside the block means every lookup passed.
    missingId: {
      // The order of these lookups fixes which ID is reported: if R.id.Kn and R.id.fo are both
      // absent, the message names R.id.Kn.
      id = R.id.Kn;
      ImageView firstImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.fo;
      RecyclerView rankList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.gw;
      SDTextView firstTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.GB;
      ImageView secondImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.GD;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView secondTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vJ;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast to ImageView: a view of some other type under this ID fails with ClassCastException
      // rather than with the missing-view error below.
      id = R.id.CJ;
      ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.LJ;
      StatusBarSpace statusSpace = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (statusSpace == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityStarLightShortDramaRankBinding((ConstraintLayout) rootView, contentLayout,
          firstImage, firstTitle, secondImage, secondTitle, thirdImage, rankList, scrollView,
          statusSpace, statusView, titleBar);
    }
    // Reached only by a break. For instance, if the first ten lookups succeed and R.id.LJ is
    // absent, id is R.id.LJ and its package:type/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

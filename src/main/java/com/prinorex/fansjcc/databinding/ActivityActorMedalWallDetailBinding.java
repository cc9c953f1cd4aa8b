/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds six SDTextViews, a
 * RecyclerView, a SmartRefreshLayout, a LinearLayout and a TitleBarView. The inflate overloads
 * funnel into bind, which checks the ten children in declaration order and stops at the first one
 * absent, reporting its resource name in a NullPointerException. Instances are immutable once
 * built and do nothing beyond holding the references.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityActorMedalWallDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDTextView sixthText;

  /**
   * Ten child arguments plus the root; SDTextView appears six times, so bind must pass them
   * positionally in the same order as declared here.
   */
  private ActivityActorMedalWallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull SDTextView fourthText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout linearLayout,
      @NonNull TitleBarView titleBar, @NonNull SDTextView fifthText,
      @NonNull SDTextView sixthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActorMedalWallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActorMedalWallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root and can be handed to
    // bind, which casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and performs no inflation itself.
   */
  @NonNull
  public static ActivityActorMedalWallDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left either by return, when all ten views exist, or by break, after which id
    // identifies the failing lookup.
    missingId: {
      id = R.id.Sc;
      SDTextView firstText = ViewFinder.findView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.xs;
      SDTextView secondText = ViewFinder.findView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.lt;
      SDTextView thirdText = ViewFinder.findView(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.yt;
      SDTextView fourthText = ViewFinder.findView(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A missing refresh layout aborts the bind just like a missing text view; no child is
      // optional.
      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.pH;
      LinearLayout linearLayout = ViewFinder.findView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.MK;
      SDTextView fifthText = ViewFinder.findView(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.t20;
      SDTextView sixthText = ViewFinder.findView(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Reached only with ten non-null children; the root itself is cast, not looked up, so it is
      // never checked by id.
      return new ActivityActorMedalWallDetailBinding((ConstraintLayout) rootView, firstText,
          secondText, thirdText, fourthText, recyclerView, refreshLayout, linearLayout, titleBar,
          fifthText, sixthText);
    }
    // getResourceName would throw Resources.NotFoundException for an unknown id, but id here only
    // ever holds one of the R.id constants just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the spring short rank layout R.layout.o1, with a FrameLayout root, to eight typed
 * children: a refresh container, a RecyclerView, a MultiStatusView, a status bar space, an image
 * and three text views. inflate creates the tree and hands the root to bind. bind resolves each
 * child by id in order and throws a NullPointerException naming the first id not found. Otherwise
 * it casts the root and builds the binding through the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySpringShortRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The ids for this field and some others are constants that also appear in other bindings' bind
   * methods. Each binding resolves them only within its own root.
   */
  @NonNull
  public final ImageView ivShortWinnersBack;

  @NonNull
  public final MultiStatusView mMultiStatusView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTvAutoTitle;

  @NonNull
  public final StatusBarSpace mshortWinnersStatusBar;

  @NonNull
  public final SDTextView mshortWinnersUpNumber;

  @NonNull
  public final TextView textView;

  private ActivitySpringShortRankBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShortWinnersBack, @NonNull MultiStatusView mMultiStatusView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView mTvAutoTitle, @NonNull StatusBarSpace mshortWinnersStatusBar,
      @NonNull SDTextView mshortWinnersUpNumber, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivShortWinnersBack = ivShortWinnersBack;
    this.mMultiStatusView = mMultiStatusView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTvAutoTitle = mTvAutoTitle;
    this.mshortWinnersStatusBar = mshortWinnersStatusBar;
    this.mshortWinnersUpNumber = mshortWinnersUpNumber;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpringShortRankBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpringShortRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root. This is needed
    // because bind searches that root for the children.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      // This runs only when attaching was requested, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpringShortRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Bf;
      // A null from the lookup means the id is absent under rootView. A view of another class
      // makes the cast throw ClassCastException.
      ImageView ivShortWinnersBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivShortWinnersBack == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView mMultiStatusView =
          (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (mMultiStatusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView mRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      // This is looked up after the RecyclerView, so if both are absent the message names the
      // RecyclerView's id.
      SmartRefreshLayout mRefreshLayout =
          (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.KD;
      TextView mTvAutoTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvAutoTitle == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace mshortWinnersStatusBar =
          (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (mshortWinnersStatusBar == null) {
        break missingId;
      }

      id = R.id.GO;
      SDTextView mshortWinnersUpNumber = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (mshortWinnersUpNumber == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView textView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only at this point. A non-FrameLayout root that has all eight children
      // fails here with ClassCastException.
      return new ActivitySpringShortRankBinding((FrameLayout) rootView, ivShortWinnersBack,
          mMultiStatusView, mRecyclerView, mRefreshLayout, mTvAutoTitle, mshortWinnersStatusBar,
          mshortWinnersUpNumber, textView);
    }
    // id holds the constant set just before the failing lookup. For example, if seven children
    // were found but the last TextView was not, id is R.id.XU.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

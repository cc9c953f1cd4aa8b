/*
 * Binds layout F0's ConstraintLayout root and eleven children to final fields, in the same way as
 * the other news-detail binding. inflate produces the tree, bind looks up each child by ID in
 * order, and the constructor runs only once all of them are non-null. Ten of its IDs are constants
 * that ActivityNewsDetailBinding also looks up; only Y2 is unique here. This layout has no
 * refresh, status or frame views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * 文章阅读优化版 Binding。
 */
public final class ActivityNewsDetailOptimizedBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it for attaching to a window or
   * container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final LinearLayout actionRowOne;

  @NonNull
  public final LinearLayout actionRowTwo;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  /**
   * Reachable only from bind, so every argument has passed its null check.
   */
  private ActivityNewsDetailOptimizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull EditText commentInput, @NonNull ImageView iconShare,
      @NonNull ImageView iconMore, @NonNull ImageView iconFavorite,
      @NonNull LinearLayout actionRowOne, @NonNull LinearLayout actionRowTwo,
      @NonNull RecyclerView listView, @NonNull StatusBarSpace statusBarSpace,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.commentInput = commentInput;
    this.iconShare = iconShare;
    this.iconMore = iconMore;
    this.iconFavorite = iconFavorite;
    this.actionRowOne = actionRowOne;
    this.actionRowTwo = actionRowTwo;
    this.listView = listView;
    this.statusBarSpace = statusBarSpace;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailOptimizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailOptimizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout
    // root that bind must cast, not the parent.
    View root = inflater.inflate(R.layout.F0, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailOptimizedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // A null lookup breaks out of this block to the throw; id then still holds the failing ID
    // because it is set right before each lookup.
    missingId: {
      id = R.id.Y2;
      ImageView iconBack = ViewFinder.findView(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.B9;
      EditText commentInput = ViewFinder.findView(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // Bf is stored as iconShare here but as iconFirst in ActivityNewsDetailBinding. Code shared
      // between the two screens must map views by ID, since the names do not line up.
      id = R.id.Bf;
      ImageView iconShare = ViewFinder.findView(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.Zh;
      ImageView iconMore = ViewFinder.findView(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ij;
      ImageView iconFavorite = ViewFinder.findView(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout actionRowOne = ViewFinder.findView(rootView, id);
      if (actionRowOne == null) {
        break missingId;
      }

      // er is requested as a LinearLayout here, while the other news-detail binding requests the
      // same ID as a ConstraintLayout.
      id = R.id.er;
      LinearLayout actionRowTwo = ViewFinder.findView(rootView, id);
      if (actionRowTwo == null) {
        break missingId;
      }

      id = R.id.RA;
      RecyclerView listView = ViewFinder.findView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = ViewFinder.findView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.yL;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.BL;
      SDTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if F0's root is not a ConstraintLayout, even though all the
      // children were found.
      return new ActivityNewsDetailOptimizedBinding((ConstraintLayout) rootView, iconBack,
          commentInput, iconShare, iconMore, iconFavorite, actionRowOne, actionRowTwo, listView,
          statusBarSpace, titleText, subtitleText);
    }
    // getResourceName converts the ID to its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

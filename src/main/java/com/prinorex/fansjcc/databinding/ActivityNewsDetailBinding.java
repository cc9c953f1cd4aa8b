/*
 * Gives typed, final references to the twenty-two child views of layout E0 plus its
 * ConstraintLayout root, so screen code can reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by resource ID
 * in a fixed order and calls the private constructor only after all of them are found. If any
 * lookup returns null, bind throws with that ID's resource name, so no instance ever holds a null
 * field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * The exact view handed to bind, narrowed to ConstraintLayout; getRoot returns it, and it is
   * what a caller attaches to a window or container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionRowOne;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final LinearLayout actionRowThree;

  @NonNull
  public final LinearLayout actionRowTwo;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check.
   */
  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionRowOne, @NonNull EditText commentInput,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull ImageView iconFifth,
      @NonNull LinearLayout actionRowThree, @NonNull LinearLayout actionRowTwo,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusBarSpace statusBarSpace,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.actionRowOne = actionRowOne;
    this.commentInput = commentInput;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.actionRowThree = actionRowThree;
    this.actionRowTwo = actionRowTwo;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.statusBarSpace = statusBarSpace;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets LayoutInflater build layout params from the parent while
    // returning the layout's own root. With true it would return the parent instead, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.E0, parent, false);
    // When attachToParent is true the parent is dereferenced, so callers must then pass a non-null
    // parent; the root is added with the params computed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor call and
    // landing on the throw below. Because id is reassigned just before every lookup, it still
    // holds the ID whose lookup returned null.
    missingId: {
      // Lookup order decides which ID is reported: if both q2 and B9 are absent, only q2 appears
      // in the message, and B9 surfaces on the next run once q2 is present.
      id = R.id.q2;
      LinearLayout actionRowOne = ViewFinder.findView(rootView, id);
      if (actionRowOne == null) {
        break missingId;
      }

      id = R.id.B9;
      EditText commentInput = ViewFinder.findView(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.zb;
      FrameLayout leftFrame = ViewFinder.findView(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.Ab;
      FrameLayout rightFrame = ViewFinder.findView(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.Bf;
      ImageView iconFirst = ViewFinder.findView(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.Sh;
      ImageView iconSecond = ViewFinder.findView(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.Zh;
      ImageView iconThird = ViewFinder.findView(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView iconFourth = ViewFinder.findView(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.ij;
      ImageView iconFifth = ViewFinder.findView(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout actionRowThree = ViewFinder.findView(rootView, id);
      if (actionRowThree == null) {
        break missingId;
      }

      id = R.id.cq;
      LinearLayout actionRowTwo = ViewFinder.findView(rootView, id);
      if (actionRowTwo == null) {
        break missingId;
      }

      id = R.id.Xq;
      LinearLayout headerLayout = ViewFinder.findView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.er;
      // R.id.er is requested as a ConstraintLayout here but as a LinearLayout in
      // ActivityNewsDetailOptimizedBinding, so each binding's field type follows its own layout,
      // not the ID.
      ConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.RA;
      RecyclerView listView = ViewFinder.findView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.LM;
      TextView labelOne = ViewFinder.findView(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.jQ;
      TextView labelTwo = ViewFinder.findView(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.QT;
      TextView labelThree = ViewFinder.findView(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The cast assumes layout E0's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, actionRowOne, commentInput,
          leftFrame, rightFrame, iconFirst, iconSecond, iconThird, iconFourth, iconFifth,
          actionRowThree, actionRowTwo, headerLayout, contentLayout, statusView, listView,
          refreshLayout, statusBarSpace, titleText, subtitleText, labelOne, labelTwo, labelThree);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract on bind and on both
    // inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes eighteen children as typed
 * final fields: text views, an edit field, a divider, image and block containers, a list, a
 * refresh layout and a content container. Both inflate overloads inflate R.layout.r1 and hand the
 * root to bind. bind checks the children one by one in a fixed order and builds the instance only
 * when none is null. The first null lookup ends the checks and raises an exception naming that ID,
 * so no partly filled binding is ever returned.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStarLightNewsDetailBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind obtains it by casting its argument to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView bodyText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView commentList;

  /**
   * Declared as plain View, so bind stores whatever view carries this ID without a cast; only its
   * absence fails the check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout firstBlock;

  @NonNull
  public final LinearLayout secondBlock;

  @NonNull
  public final LinearLayout thirdBlock;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SDTextView titleText;

  /**
   * Reachable only from bind, which calls it once all eighteen lookups have returned non-null
   * views.
   */
  private ActivityStarLightNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView bodyText, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView commentList, @NonNull View divider, @NonNull TextView footerLabel,
      @NonNull LinearLayout firstBlock, @NonNull LinearLayout secondBlock,
      @NonNull LinearLayout thirdBlock, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull LinearLayout headerLayout, @NonNull EditText inputEdit, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.contentLayout = contentLayout;
    this.commentList = commentList;
    this.divider = divider;
    this.footerLabel = footerLabel;
    this.firstBlock = firstBlock;
    this.secondBlock = secondBlock;
    this.thirdBlock = thirdBlock;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.headerLayout = headerLayout;
    this.inputEdit = inputEdit;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLightNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLightNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value equal to the layout's root; if true were passed,
    // LayoutInflater would return the parent, and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.r1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLightNewsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break from any check below skips to the code after this block with id set to the ID that
    // failed; the return at the end of the block is the only successful exit.
    missingId: {
      id = R.id.g2;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.q2;
      LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.O7;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.B9;
      EditText inputEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.Bf;
      ImageView firstImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.vh;
      ImageView secondImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.li;
      ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.gj;
      ImageView fourthImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout firstBlock = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstBlock == null) {
        break missingId;
      }

      id = R.id.cq;
      LinearLayout secondBlock = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondBlock == null) {
        break missingId;
      }

      id = R.id.Xq;
      LinearLayout thirdBlock = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdBlock == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView commentList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The refresh layout is checked thirteenth; if it and any later view are both missing, only
      // this ID is named.
      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.BJ;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.LM;
      TextView firstLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.jQ;
      TextView secondLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.rS;
      SDTextView bodyText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.QT;
      TextView footerLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is given a view of
      // another root type.
      return new ActivityStarLightNewsDetailBinding((LinearLayout) rootView, bodyText,
          contentLayout, commentList, divider, footerLabel, firstBlock, secondBlock, thirdBlock,
          firstImage, secondImage, thirdImage, fourthImage, headerLayout, inputEdit, firstLabel,
          secondLabel, refreshLayout, titleText);
    }
    // Example: if the first three lookups succeed and R.id.B9 returns null, id equals R.id.B9 and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets every view or an exception, never
    // a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

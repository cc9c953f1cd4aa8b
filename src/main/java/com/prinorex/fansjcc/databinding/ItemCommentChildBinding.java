/*
 * Holds references to the views of the item layout R.layout.u8 so that callers can update them
 * without looking them up again. A binding is built in one of two ways. inflate creates the view
 * tree and hands its root to bind, or a caller passes an existing tree to bind directly. bind
 * looks up twenty-three children by id in a fixed order, casts each to its declared type, and
 * passes them with the FrameLayout root to the private constructor. If any lookup returns null, no
 * binding is built and a NullPointerException naming that id's resource name is thrown.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the constructor, so a binding keeps the references found at bind time and never
 * looks them up again.
 */
public final class ItemCommentChildBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout only when the constructor call is made. A layout
   * with a different root type therefore fails with ClassCastException after all the child lookups
   * have passed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A ConstraintLayout Barrier draws no content, yet bind requires it like any other child, so
   * removing it from the layout makes every bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RoundImageView roundAvatar;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final SDTextView extraText;

  /**
   * Private, so every instance comes out of bind and holds only references that passed its null
   * checks. The constructor itself stores its arguments without checking them.
   */
  private ItemCommentChildBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull Barrier barrier, @NonNull FrameLayout imageContainer, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull RoundImageView roundAvatar, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout photoContainer, @NonNull ConstraintLayout replyLayout,
      @NonNull LinearLayout actionLayout, @NonNull SDTextView nameText,
      @NonNull TextView timeText, @NonNull TextView contentText, @NonNull TextView likeText,
      @NonNull TextView replyText, @NonNull TextView moreText, @NonNull SDTextView extraText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.barrier = barrier;
    this.imageContainer = imageContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.roundAvatar = roundAvatar;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.bottomLayout = bottomLayout;
    this.photoContainer = photoContainer;
    this.replyLayout = replyLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeText = likeText;
    this.replyText = replyText;
    this.moreText = moreText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while still returning the layout's own root rather than parent. That root is what
    // bind needs; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.u8, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that contains every required id. The views found are
   * referenced in place, so later changes made through the binding show up in that tree.
   */
  @NonNull
  public static ItemCommentChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the error path. Because id is assigned before each lookup, it still holds the id
    // that failed. Example: if R.id.Q5 is absent, id equals R.id.Q5 on exit, and the already-found
    // contentLayout and avatarImage are dropped.
    missingId: {
      id = R.id.a;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.N1;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Q5;
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.Bc;
      FrameLayout imageContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.gg;
      ImageView image1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.hg;
      ImageView image2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ig;
      // The cast runs before the null check, so a view of another type under this id throws
      // ClassCastException rather than the missing-view NullPointerException.
      RoundImageView roundAvatar = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (roundAvatar == null) {
        break missingId;
      }

      id = R.id.jg;
      ImageView image3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.lg;
      ImageView image4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.Ah;
      ImageView image5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.Hh;
      ImageView image6 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView image7 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.Vn;
      LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Ao;
      FrameLayout photoContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.fv;
      ConstraintLayout replyLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.QI;
      LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.JM;
      SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.KM;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.NM;
      TextView contentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.RM;
      TextView likeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.SM;
      TextView replyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.TM;
      TextView moreText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.BQ;
      SDTextView extraText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null views, in the order the
      // constructor expects them.
      return new ItemCommentChildBinding((FrameLayout) rootView, contentLayout, avatarImage,
          barrier, imageContainer, image1, image2, roundAvatar, image3, image4, image5, image6,
          image7, bottomLayout, photoContainer, replyLayout, actionLayout, nameText, timeText,
          contentText, likeText, replyText, moreText, extraText);
    }
    // getResourceName turns the failing numeric id into its qualified resource name for the
    // message. If the id is not known to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the ids after it are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

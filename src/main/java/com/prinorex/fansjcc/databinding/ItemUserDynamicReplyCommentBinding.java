/*
 * Binds a LinearLayout-rooted layout to final fields in one step. The layout holds eleven child
 * views: two ImageViews, a Barrier, a RoundImageView, two nested LinearLayouts, an SDTextView and
 * four TextViews. Both inflate overloads always end in bind, which resolves the ids in a fixed
 * order. An instance exists only once all eleven are found, so no field needs a null check by
 * callers.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemUserDynamicReplyCommentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  /**
   * A ConstraintLayout Barrier helper, bound like any other required view, so bind fails if it is
   * absent even though it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView likeText;

  private ItemUserDynamicReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarView, @NonNull Barrier barrier, @NonNull ImageView iconView,
      @NonNull RoundImageView roundImage, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull SDTextView nameText, @NonNull TextView timeText,
      @NonNull TextView contentText, @NonNull TextView replyText, @NonNull TextView likeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.barrier = barrier;
    this.iconView = iconView;
    this.roundImage = roundImage;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.replyText = replyText;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached; the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while the parent still supplies layout params. Attaching happens afterwards via
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.Qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicReplyCommentBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Example: if the nameText view (R.id.JM) is absent, id still equals R.id.JM when the break
    // runs, so the exception names that resource. timeText, contentText, replyText and likeText
    // are then never looked up.
    missingId: {
      id = R.id.N1;
      ImageView avatarView = (ImageView) ViewFinder.findView(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.Q5;
      Barrier barrier = (Barrier) ViewFinder.findView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.gg;
      ImageView iconView = (ImageView) ViewFinder.findView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ig;
      RoundImageView roundImage = (RoundImageView) ViewFinder.findView(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.Vn;
      LinearLayout layoutOne = (LinearLayout) ViewFinder.findView(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.QI;
      LinearLayout layoutTwo = (LinearLayout) ViewFinder.findView(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.JM;
      SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.KM;
      TextView timeText = (TextView) ViewFinder.findView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.NM;
      TextView contentText = (TextView) ViewFinder.findView(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.RM;
      TextView replyText = (TextView) ViewFinder.findView(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.SM;
      TextView likeText = (TextView) ViewFinder.findView(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new ItemUserDynamicReplyCommentBinding((LinearLayout) rootView, avatarView, barrier,
          iconView, roundImage, layoutOne, layoutTwo, nameText, timeText, contentText, replyText,
          likeText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

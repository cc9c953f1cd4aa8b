/*
 * Binds the R.layout.gd item, rooted at a LinearLayout, to ten typed child references: three
 * ImageViews, two SDTextViews and five TextViews. inflate creates the tree, adds it to a parent if
 * asked, then calls bind; bind also works on a tree created elsewhere. Each child is resolved once
 * by id, and the final fields are then read directly with no further searches. Construction either
 * yields all ten views or throws with the first id that was absent.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarFootPrintReplyCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  /**
   * The parameter order matches the call in bind, which passes each found view straight through.
   * Reordering one side without the other would silently swap fields of the same type, such as the
   * three ImageViews.
   */
  private ItemStarFootPrintReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyImage, @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
      @NonNull SDTextView titleText, @NonNull TextView contentText, @NonNull SDTextView nameText,
      @NonNull TextView replyText, @NonNull TextView timeText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.replyImage = replyImage;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.replyText = replyText;
    this.timeText = timeText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is wanted. The inflater only uses parent for
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.gd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    // All the lookups share the single variable id. It is assigned before each search so that a
    // break leaves the missing view's id for the error message.
    missingId: {
      // replyImage is checked first. If both fg and a later id such as IV are missing, only fg is
      // reported.
      id = R.id.fg;
      ImageView replyImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.bh;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.TK;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.IM;
      TextView contentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.kT;
      TextView replyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.IV;
      TextView actionText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ItemStarFootPrintReplyCommentBinding((LinearLayout) rootView, replyImage,
          iconImage, arrowImage, titleText, contentText, nameText, replyText, timeText, actionText);
    }
    // getResourceName maps the numeric id to its resource name for a readable message, while the
    // exception type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

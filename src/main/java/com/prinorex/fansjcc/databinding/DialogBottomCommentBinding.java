/*
 * Binds R.layout.i2, whose root is a FrameLayout, to eight child views: an EditText, its
 * FrameLayout and LinearLayout containers, three images, a divider and a TextView. inflate creates
 * the tree detached, optionally adds it to a parent, then hands it to bind. bind resolves the
 * eight IDs in a fixed order, casting each to its field type, and returns a binding only if none
 * is missing. Otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBottomCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageEmoji;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout layoutInput;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView imageAvatar;

  @NonNull
  public final ImageView imageAt;

  @NonNull
  public final TextView textSend;

  /**
   * Private and fed only by bind, so every field is set from a resolved view and, being final, is
   * never reassigned.
   */
  private DialogBottomCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageEmoji, @NonNull EditText editComment,
      @NonNull FrameLayout layoutInput, @NonNull LinearLayout layoutToolbar, @NonNull View divider,
      @NonNull RoundImageView imageAvatar, @NonNull ImageView imageAt, @NonNull TextView textSend) {
    this.rootView = rootView;
    this.imageEmoji = imageEmoji;
    this.editComment = editComment;
    this.layoutInput = layoutInput;
    this.layoutToolbar = layoutToolbar;
    this.divider = divider;
    this.imageAvatar = imageAvatar;
    this.imageAt = imageAt;
    this.textSend = textSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; because attaching is done explicitly,
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.i2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.I1;
      ImageView imageEmoji = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.o9;
      // The view at o9 must be an EditText or a subclass; anything else gives ClassCastException
      // rather than the missing-view message.
      EditText editComment = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.Ec;
      FrameLayout layoutInput = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.if__2;
      LinearLayout layoutToolbar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.jw;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sy;
      // The view at sy must be a RoundImageView or a subclass for this cast to succeed.
      RoundImageView imageAvatar = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.ty;
      ImageView imageAt = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageAt == null) {
        break missingId;
      }

      id = R.id.pS;
      TextView textSend = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, matching the @NonNull fields.
      return new DialogBottomCommentBinding((FrameLayout) rootView, imageEmoji, editComment,
          layoutInput, layoutToolbar, divider, imageAvatar, imageAt, textSend);
    }
    // The break sends control here with id still set to the failed lookup; e.g. if if__2 is
    // missing, the message names if__2's resource and jw, sy, ty and pS are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

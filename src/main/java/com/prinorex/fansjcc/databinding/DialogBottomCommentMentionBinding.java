/*
 * Binds R.layout.j2, a FrameLayout root, to fifteen child views: images, nested Frame, Linear and
 * Constraint layouts, a MentionEditText, a divider, a ProgressBar, a RoundImageView, a TextView
 * and a RecyclerView. inflate creates the tree without attaching it, attaches it when asked, and
 * calls bind. bind performs fifteen ID lookups in a fixed order, breaking out of a labeled block
 * at the first null so the thrown NullPointerException can name that ID. Only a complete pass
 * reaches the private constructor, so every field of a returned binding refers to a real view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.mention.MentionEditText;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBottomCommentMentionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageEmoji;

  @NonNull
  public final ImageView imageAt;

  @NonNull
  public final FrameLayout layoutTools;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Declared as MentionEditText rather than EditText, so the view at o9 in this layout must be
   * that class or a subclass.
   */
  @NonNull
  public final MentionEditText editMention;

  /**
   * A ConstraintLayout here, though DialogBottomCommentBinding binds the same ID Ec as a
   * FrameLayout; the cast follows whichever layout is inflated.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RoundImageView imageAvatar;

  @NonNull
  public final ImageView imageSend;

  /**
   * Looked up under LC like the other children; bind does not set an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerMentions;

  @NonNull
  public final TextView textSend;

  /**
   * Sixteen parameters, many of identical type such as ImageView, LinearLayout and FrameLayout;
   * bind must pass them in declaration order, since a swapped pair would still compile.
   */
  private DialogBottomCommentMentionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageEmoji, @NonNull ImageView imageAt,
      @NonNull FrameLayout layoutTools, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull MentionEditText editMention,
      @NonNull ConstraintLayout layoutInput, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutContainer, @NonNull View divider,
      @NonNull ProgressBar progressLoading, @NonNull RoundImageView imageAvatar,
      @NonNull ImageView imageSend, @NonNull RecyclerView recyclerMentions,
      @NonNull TextView textSend) {
    this.rootView = rootView;
    this.imageEmoji = imageEmoji;
    this.imageAt = imageAt;
    this.layoutTools = layoutTools;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.editMention = editMention;
    this.layoutInput = layoutInput;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.divider = divider;
    this.progressLoading = progressLoading;
    this.imageAvatar = imageAvatar;
    this.imageSend = imageSend;
    this.recyclerMentions = recyclerMentions;
    this.textSend = textSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommentMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done below only when asked, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentMentionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run I1, t2, A5, B5, C5, o9, Ec, if__2, ms, jw, Dw, sy, ty, LC, pS; the first null
    // ends the block and later IDs are never checked.
    missingId: {
      id = R.id.I1;
      ImageView imageEmoji = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.t2;
      ImageView imageAt = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageAt == null) {
        break missingId;
      }

      id = R.id.A5;
      FrameLayout layoutTools = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }

      id = R.id.B5;
      LinearLayout layoutLeft = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.C5;
      LinearLayout layoutRight = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.o9;
      // A view at o9 of another type throws ClassCastException, which escapes bind instead of the
      // missing-ID NullPointerException.
      MentionEditText editMention = (MentionEditText) ViewFinder.findChildViewById(rootView, id);
      if (editMention == null) {
        break missingId;
      }

      id = R.id.Ec;
      ConstraintLayout layoutInput = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.if__2;
      LinearLayout layoutBottom = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ms;
      FrameLayout layoutContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.jw;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Dw;
      ProgressBar progressLoading = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sy;
      RoundImageView imageAvatar = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.ty;
      // The ID ty fills imageAt in DialogBottomCommentBinding but imageSend here; the field a view
      // lands in is fixed by this method, not by the ID.
      ImageView imageSend = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.LC;
      RecyclerView recyclerMentions = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerMentions == null) {
        break missingId;
      }

      id = R.id.pS;
      TextView textSend = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout fails here with
      // ClassCastException after every child has resolved.
      return new DialogBottomCommentMentionBinding((FrameLayout) rootView, imageEmoji, imageAt,
          layoutTools, layoutLeft, layoutRight, editMention, layoutInput, layoutBottom,
          layoutContainer, divider, progressLoading, imageAvatar, imageSend, recyclerMentions,
          textSend);
    }
    // e.g. with Dw missing, id still equals R.id.Dw after the break, so the message names that
    // resource even if sy or LC are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

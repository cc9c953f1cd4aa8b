/*
 * Gives typed access to layout R.layout.V1: a FrameLayout root and seven children, among them a
 * SignPatternBoardView, each looked up by id and kept in a final field. Callers create it through
 * inflate, which builds the tree and calls bind, or they call bind on an existing root. bind
 * returns only when every lookup finds a view, and otherwise throws naming the first id that
 * failed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.SignPatternBoardView;

public final class DialogActorHandwritePatternBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final FrameLayout boardContainer;

  @NonNull
  public final SDTextView clearButton;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final SignPatternBoardView patternBoard;

  @NonNull
  public final SDTextView confirmButton;

  @NonNull
  public final View dividerView;

  /**
   * Only bind calls this, passing views it has checked for null. titleText, clearButton and
   * confirmButton share the SDTextView type, so their order here and in the call must agree.
   */
  private DialogActorHandwritePatternBinding(@NonNull FrameLayout rootView,
      @NonNull SDTextView titleText, @NonNull FrameLayout boardContainer,
      @NonNull SDTextView clearButton, @NonNull LinearLayout actionBar,
      @NonNull SignPatternBoardView patternBoard, @NonNull SDTextView confirmButton,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.boardContainer = boardContainer;
    this.clearButton = clearButton;
    this.actionBar = actionBar;
    this.patternBoard = patternBoard;
    this.confirmButton = confirmButton;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // A covariant override: ViewBinding declares View, and this narrows it to FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogActorHandwritePatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActorHandwritePatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that container while
    // still returning the layout root itself; the addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.V1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActorHandwritePatternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id set to the lookup that returned null, and the code
    // after the block turns that id into the exception message.
    missingId: {
      id = R.id.K1;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.L1;
      FrameLayout boardContainer = (FrameLayout) ViewFinder.findView(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.P1;
      SDTextView clearButton = (SDTextView) ViewFinder.findView(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.qw;
      LinearLayout actionBar = (LinearLayout) ViewFinder.findView(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The view under R.id.RE must be a SignPatternBoardView or a subclass, otherwise this cast
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.RE;
      SignPatternBoardView patternBoard = (SignPatternBoardView) ViewFinder.findView(rootView, id);
      if (patternBoard == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView confirmButton = (SDTextView) ViewFinder.findView(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.l10;
      View dividerView = ViewFinder.findView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DialogActorHandwritePatternBinding((FrameLayout) rootView, titleText, boardContainer,
          clearButton, actionBar, patternBoard, confirmButton, dividerView);
    }
    // For example, if only R.id.eV is absent, titleText through patternBoard are found first, then
    // the break leaves id as R.id.eV and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

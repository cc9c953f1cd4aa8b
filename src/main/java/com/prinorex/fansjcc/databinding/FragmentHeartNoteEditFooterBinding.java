/*
 * Binds layout R.layout.B5, a ConstraintLayout root with a footer bottom view, a FrameLayout, two
 * SDTextViews, a status-bar spacer and a title bar. inflate builds the tree and hands the root to
 * bind. bind resolves the six children in field order and throws at the first one missing. Because
 * every child must be found before the private constructor runs, each field of a returned binding
 * is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.titlebar.HeartNoteEditTitleBarView;
import com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom.HeartNoteEditFooterBottomView;

public final class FragmentHeartNoteEditFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.r1 and cast to HeartNoteEditFooterBottomView, so the view under that id in this
   * layout must be of that class or the cast throws.
   */
  @NonNull
  public final HeartNoteEditFooterBottomView footerBottomView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * firstText comes from R.id.kl and secondText from R.id.nv. Both are SDTextView, so a swap of
   * their constructor arguments would compile and bind each field to the other view.
   */
  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  /**
   * Taken from R.id.XI and cast to HeartNoteEditTitleBarView. A view of another class under that
   * id fails the cast instead of being reported as missing.
   */
  @NonNull
  public final HeartNoteEditTitleBarView titleBarView;

  /**
   * The parameter order matches the lookup order in bind. Keeping the two SDTextView arguments in
   * that order is what keeps firstText and secondText on the right views.
   */
  private FragmentHeartNoteEditFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeartNoteEditFooterBottomView footerBottomView,
      @NonNull FrameLayout frameLayout, @NonNull SDTextView firstText,
      @NonNull SDTextView secondText, @NonNull StatusBarSpace statusBarSpace,
      @NonNull HeartNoteEditTitleBarView titleBarView) {
    this.rootView = rootView;
    this.footerBottomView = footerBottomView;
    this.frameLayout = frameLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.statusBarSpace = statusBarSpace;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartNoteEditFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartNoteEditFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. addView below runs only for a
    // true attachToParent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.B5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartNoteEditFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order r1, il, kl, nv, mF, XI, and each one overwrites id before its
    // search. For example, if kl and nv are both absent, the break at kl leaves id at R.id.kl, so
    // the message names kl and nv is never checked.
    missingId: {
      id = R.id.r1;
      HeartNoteEditFooterBottomView footerBottomView =
          (HeartNoteEditFooterBottomView) ViewFinder.findChildView(rootView, id);
      if (footerBottomView == null) {
        break missingId;
      }

      id = R.id.il;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.kl;
      SDTextView firstText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.nv;
      SDTextView secondText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.XI;
      HeartNoteEditTitleBarView titleBarView =
          (HeartNoteEditTitleBarView) ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children resolve, so a root of
      // another class fails here with ClassCastException.
      return new FragmentHeartNoteEditFooterBinding((ConstraintLayout) rootView, footerBottomView,
          frameLayout, firstText, secondText, statusBarSpace, titleBarView);
    }
    // getResourceName turns the id left by the break into a readable name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

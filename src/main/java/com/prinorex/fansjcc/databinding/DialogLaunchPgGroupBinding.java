/*
 * Builds a binding over layout dialog_launch_pg_group, whose SDConstraintLayout root holds a tip
 * text, an offline message, a launch TextView, a close ImageView and a bottom spacing view.
 * inflate creates the tree and bind gathers the five views by id, casting each except the spacer.
 * bind fails with a NullPointerException naming any id it cannot resolve.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout dialog_launch_pg_group (LaunchPgGroupDialog): tip, offline message, launch and close buttons, bottom inset space.
 */
public final class DialogLaunchPgGroupBinding implements ViewBinding {
  @NonNull
  private final SDConstraintLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView offlineMsgText;

  @NonNull
  public final TextView launchButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View bottomSpace;

  private DialogLaunchPgGroupBinding(@NonNull SDConstraintLayout rootView, @NonNull TextView tipText, @NonNull TextView offlineMsgText, @NonNull TextView launchButton, @NonNull ImageView closeButton, @NonNull View bottomSpace) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.offlineMsgText = offlineMsgText;
    this.launchButton = launchButton;
    this.closeButton = closeButton;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaunchPgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaunchPgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below; parent, if given, still decides root's
    // layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_launch_pg_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaunchPgGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.launch_pg_tip;
      // The cast leaves null untouched, so the check below handles a missing view; a found view
      // that is not a TextView throws ClassCastException instead.
      TextView tipText = (TextView) ViewFinder.findChildView(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.launch_pg_offline_msg;
      TextView offlineMsgText = (TextView) ViewFinder.findChildView(rootView, id);
      if (offlineMsgText == null) {
        break missingId;
      }

      id = R.id.launch_pg_launch;
      TextView launchButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      id = R.id.launch_pg_close;
      ImageView closeButton = (ImageView) ViewFinder.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.launch_pg_bottom_space;
      // No cast is applied, so any view type with this id is accepted; only its absence stops the
      // bind.
      View bottomSpace = ViewFinder.findChildView(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Reached once all five lookups returned views; the root must be an SDConstraintLayout for
      // this cast to succeed.
      return new DialogLaunchPgGroupBinding((SDConstraintLayout) rootView, tipText, offlineMsgText, launchButton, closeButton, bottomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

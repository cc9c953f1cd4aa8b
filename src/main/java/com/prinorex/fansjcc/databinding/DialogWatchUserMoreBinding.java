/*
 * Wraps the dialog_watch_user_more layout: a LinearLayout root and four SDTextView labels, each
 * held in a final field. inflate builds the view tree and passes its root to bind, or callers call
 * bind on a tree they already hold. bind looks the four ids up with ViewFinder.findChildView in a
 * fixed order and throws on the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout dialog_watch_user_more, the more-actions sheet on another user's page (WatchUserMoreDialogFragment): follow toggle, two option rows and close.
 */
public final class DialogWatchUserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDTextView followLabel;

  @NonNull
  public final SDTextView optionLabel;

  @NonNull
  public final SDTextView extraOptionLabel;

  @NonNull
  public final SDTextView closeLabel;

  private DialogWatchUserMoreBinding(@NonNull LinearLayout rootView, @NonNull SDTextView followLabel, @NonNull SDTextView optionLabel, @NonNull SDTextView extraOptionLabel, @NonNull SDTextView closeLabel) {
    this.rootView = rootView;
    this.followLabel = followLabel;
    this.optionLabel = optionLabel;
    this.extraOptionLabel = extraOptionLabel;
    this.closeLabel = closeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), so the root comes back detached and without
   * container layout params.
   */
  @NonNull
  public static DialogWatchUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root instead of the
    // parent; addView attaches it afterwards, and bind still receives the LinearLayout it casts
    // to.
    View root = inflater.inflate(R.layout.dialog_watch_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchUserMoreBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed; if only the close
    // label is absent, the message is "Missing required view with ID: " plus the name of
    // watch_user_more_close_label in package:type/entry form.
    int id;
    missingId: {
      id = R.id.watch_user_more_follow_label;
      SDTextView followLabel = ViewFinder.findChildView(rootView, id);
      if (followLabel == null) {
        break missingId;
      }

      id = R.id.watch_user_more_option_label;
      SDTextView optionLabel = ViewFinder.findChildView(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = R.id.watch_user_more_extra_option_label;
      SDTextView extraOptionLabel = ViewFinder.findChildView(rootView, id);
      if (extraOptionLabel == null) {
        break missingId;
      }

      id = R.id.watch_user_more_close_label;
      SDTextView closeLabel = ViewFinder.findChildView(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogWatchUserMoreBinding((LinearLayout) rootView, followLabel, optionLabel, extraOptionLabel, closeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a dialog layout rooted in a ConstraintLayout, with a check image, a title
 * SDTextView and a status TextView. bind looks the three children up by id and returns the
 * binding, or throws naming the first missing id. inflate just builds the tree and calls bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogVipTeamCheckedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so contentLayout and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final SDTextView titleTextView;

  @NonNull
  public final TextView statusTextView;

  private DialogVipTeamCheckedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView checkImage,
      @NonNull SDTextView titleTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkImage = checkImage;
    this.titleTextView = titleTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTeamCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. Attaching is a separate addView call
   * and requires a non-null parent.
   */
  @NonNull
  public static DialogVipTeamCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTeamCheckedBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, which the code after the labeled block turns into the error
    // message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that isn't a ConstraintLayout fails here with
      // ClassCastException before the id checks run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.wM;
      ImageView checkImage = (ImageView) ViewFinder.findView(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.YM;
      SDTextView titleTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.aN;
      TextView statusTextView = (TextView) ViewFinder.findView(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new DialogVipTeamCheckedBinding((ConstraintLayout) rootView, contentLayout, checkImage,
          titleTextView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

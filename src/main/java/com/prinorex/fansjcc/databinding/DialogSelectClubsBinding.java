/*
 * Wraps the dialog_select_clubs layout in a binding. inflate creates the views, then bind fetches
 * the FlexboxLayout of tags and the confirm and cancel TextViews by id, in that order. If any
 * lookup comes back null, bind throws with the resource name of the first missing id.
 * FlexboxLayout comes from the Google flexbox library, so that dependency must be present for both
 * the layout and this class.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout dialog_select_clubs: the bottom sheet for picking fans clubs: the club tags, confirm and cancel.
 */
public final class DialogSelectClubsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxTags;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  private DialogSelectClubsBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexboxTags, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flexboxTags = flexboxTags;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectClubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectClubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own LinearLayout root is returned for bind. The
    // parent, if given, only supplies layout params, unless attachToParent asks for addView, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClubsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so breaking out leaves it naming the view that was not
    // found. The order is tags, confirm, cancel.
    missingId: {
      id = R.id.flexbox_tags;
      FlexboxLayout flexboxTags = ViewFinder.findView(rootView, id);
      if (flexboxTags == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewFinder.findView(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewFinder.findView(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectClubsBinding((LinearLayout) rootView, flexboxTags, tvConfirm, tvCancel);
    }
    // For a missing tv_cancel the text is Missing required view with ID: <package>:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

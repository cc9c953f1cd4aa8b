/*
 * Binds the solid-colour background drawer: a close image, an SDConstraintLayout content area and
 * a HeartNoteEditCommonSolidBgView, under a ConstraintLayout root. bind looks up the three in that
 * order. If all are found it builds the binding; otherwise it throws with the resource name of the
 * first one missing. The colour view is a typed field, so callers reach its own methods without
 * casting.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditCommonSolidBgView;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the solid-colour background drawer: close button, content area and the colour grid.
 */
public final class ViewHeartNoteEditBottomSolidBgBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final HeartNoteEditCommonSolidBgView solidBgView;

  private ViewHeartNoteEditBottomSolidBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView, @NonNull SDConstraintLayout contentLayout, @NonNull HeartNoteEditCommonSolidBgView solidBgView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.solidBgView = solidBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomSolidBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomSolidBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false, then manual addView; a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.view_heart_note_edit_bottom_solid_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomSolidBgBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here; id then holds the failing ID used for the error message.
    missingId: {
      id = R.id.bottom_solid_bg_close_view;
      ImageView closeView = ViewFinder.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.bottom_solid_bg_content_layout;
      SDConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_solid_bg_solid_bg_view;
      HeartNoteEditCommonSolidBgView solidBgView = ViewFinder.findChildViewById(rootView, id);
      if (solidBgView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another type throws a ClassCastException.
      return new ViewHeartNoteEditBottomSolidBgBinding((ConstraintLayout) rootView, closeView, contentLayout, solidBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

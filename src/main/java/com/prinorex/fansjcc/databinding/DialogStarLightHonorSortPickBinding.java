/*
 * Binds layout dialog_star_light_honor_sort_pick. inflate builds the tree, and bind finds the
 * cancel button, the confirm button and the SDWheelView picker by id, in that order. It constructs
 * the binding once all three exist and otherwise throws with the first missing id. The wheel type
 * comes from an imported widget library, which the layout and this class both depend on.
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
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout dialog_star_light_honor_sort_pick: the honor rank sort picker sheet (wheel, cancel and confirm).
 */
public final class DialogStarLightHonorSortPickBinding implements ViewBinding {
  /**
   * Public, so callers may use it directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final SDWheelView sortPicker;

  private DialogStarLightHonorSortPickBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull SDWheelView sortPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.sortPicker = sortPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarLightHonorSortPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarLightHonorSortPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root instead of the parent. When
    // attachToParent is true, addView is called and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_star_light_honor_sort_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarLightHonorSortPickBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.sort_pick_cancel_button;
      TextView cancelButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.sort_pick_confirm_button;
      TextView confirmButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.sort_pick_sort_picker;
      // Cast to SDWheelView; a different view type under this id throws ClassCastException.
      SDWheelView sortPicker = (SDWheelView) ViewFinder.findChildViewById(rootView, id);
      if (sortPicker == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so any other root type fails here.
      return new DialogStarLightHonorSortPickBinding((LinearLayout) rootView, cancelButton, confirmButton, sortPicker);
    }
    // A missing picker yields <package>:id/sort_pick_sort_picker in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_diy_doll_guard_station_cell, a LinearLayout root holding an ImageView and a TextView.
 * bind finds imageView and then nameText through ViewFinder.findChildViewById, and throws a
 * NullPointerException naming the first one missing. When both are found, it builds the binding
 * from the cast root and the two views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout item_diy_doll_guard_station_cell.
 */
public final class ItemDiyDollGuardStationCellBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  private ItemDiyDollGuardStationCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollGuardStationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollGuardStationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation; addView below attaches the root, so a null parent
    // works only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_diy_doll_guard_station_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollGuardStationCellBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is missing, the block exits at once with id equal to R.id.imageView, and
    // nameText is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDiyDollGuardStationCellBinding((LinearLayout) rootView, imageView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

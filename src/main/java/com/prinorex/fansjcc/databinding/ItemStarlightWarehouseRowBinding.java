/*
 * Holds the views of the item_starlight_warehouse_row layout: a LinearLayout root with a divider
 * View and two TextViews for a name and a count. bind finds the divider, name and count in that
 * order and fails on the first one missing, and both inflate overloads end in bind. It looks up
 * the same warehouse_name and warehouse_count ids as the preview binding, each under the root it
 * is given.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** Binding for {@code item_starlight_warehouse_row.xml}. */
public final class ItemStarlightWarehouseRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as plain View; its lookup has no cast, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  private ItemStarlightWarehouseRowBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull TextView countText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarlightWarehouseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlightWarehouseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_starlight_warehouse_row, parent, false);
    // Attaches only when asked; a true flag with a null parent throws here, since addView is
    // called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarlightWarehouseRowBinding bind(@NonNull View rootView) {
    int id = R.id.warehouse_divider;
    View dividerView = ViewFinder.findChildView(rootView, id);
    if (dividerView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.warehouse_name;
    TextView nameText = (TextView) ViewFinder.findChildView(rootView, id);
    if (nameText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.warehouse_count;
    TextView countText = (TextView) ViewFinder.findChildView(rootView, id);
    if (countText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // countText comes before nameText in this constructor, the reverse of the lookup order; both
    // are TextViews, so the compiler would not flag a swap.
    return new ItemStarlightWarehouseRowBinding((LinearLayout) rootView, dividerView, countText,
        nameText);
  }
}

/*
 * Holds the views of the item_starlight_warehouse_preview layout: a LinearLayout root with an
 * ImageView and two TextViews for a name and a count. inflate creates the tree and hands it to
 * bind. bind looks up the image first, then the name, then the count, and throws on the first one
 * absent before building the binding.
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

/** Binding for {@code item_starlight_warehouse_preview.xml}. */
public final class ItemStarlightWarehousePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  /**
   * nameText comes before countText here, and bind passes them in that order; the compiler cannot
   * check this because both are TextViews.
   */
  private ItemStarlightWarehousePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.countText = countText;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarlightWarehousePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlightWarehousePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the inflated root rather than the
    // parent, and bind needs that root as its starting point.
    final View root = inflater.inflate(R.layout.item_starlight_warehouse_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarlightWarehousePreviewBinding bind(@NonNull View rootView) {
    int id = R.id.warehouse_image;
    ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, id);
    // A missing child stops binding with a message carrying the id's full resource name, here one
    // ending in id/warehouse_image.
    if (imageView == null) {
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

    return new ItemStarlightWarehousePreviewBinding((LinearLayout) rootView, imageView, nameText,
        countText);
  }
}

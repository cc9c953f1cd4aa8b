/*
 * Holds the views of the R.layout.Ec item: a LinearLayout root with two ImageViews, an
 * SDLinearLayout, two LinearLayout containers, a RecyclerView and an SDTextView. inflate builds
 * the tree and passes it to bind. bind resolves the seven children one by one and creates the
 * holder only after each is found. A failed lookup leaves the block and throws with that child's
 * resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicCheckinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDTextView textView;

  @NonNull
  public final SDLinearLayout sdLayout;

  /**
   * The parameter order (imageSecond, imageView, textView, sdLayout, layoutFirst, layoutSecond,
   * recyclerView) matches neither the field order nor the lookup order; pairs of the same type,
   * such as the two ImageViews and the two LinearLayouts, would compile if swapped.
   */
  private ItemStarDynamicCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSecond, @NonNull ImageView imageView, @NonNull SDTextView textView,
      @NonNull SDLinearLayout sdLayout, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.imageSecond = imageSecond;
    this.imageView = imageView;
    this.textView = textView;
    this.sdLayout = sdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; adding to parent is done by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Ec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicCheckinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.Bj;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // imageView comes from R.id.Bj and imageSecond from R.id.Cj; both are ImageView, so mixing
      // up these IDs would not be caught by the casts.
      id = R.id.Cj;
      ImageView imageSecond = (ImageView) ViewFinder.find(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.Cm;
      SDLinearLayout sdLayout = (SDLinearLayout) ViewFinder.find(rootView, id);
      if (sdLayout == null) {
        break missingId;
      }

      id = R.id.eC;
      LinearLayout layoutFirst = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.aD;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.gG is also the layoutSecond ID in ItemStarDynamicCharityBinding and
      // ItemStarDynamicCreatePowerGroupBinding, so renaming that resource affects all three
      // bindings.
      id = R.id.gG;
      LinearLayout layoutSecond = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.nW;
      SDTextView textView = (SDTextView) ViewFinder.find(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // imageSecond comes before imageView here to match the constructor, even though it was
      // looked up second.
      return new ItemStarDynamicCheckinBinding((LinearLayout) rootView, imageSecond, imageView,
          textView, sdLayout, layoutFirst, layoutSecond, recyclerView);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

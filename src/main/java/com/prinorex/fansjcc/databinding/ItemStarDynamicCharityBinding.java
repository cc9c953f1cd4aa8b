/*
 * Holds the views of the R.layout.Dc item: a LinearLayout root, an ImageView, two nested
 * LinearLayout containers, a RecyclerView and an SDTextView. inflate builds the tree and calls
 * bind. bind finds the five children in a fixed order and constructs the holder only when all of
 * them are present, throwing with the first missing ID otherwise.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicCharityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView textView;

  private ItemStarDynamicCharityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull RecyclerView recyclerView,
      @NonNull SDTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicCharityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is controlled by attachToParent alone; parent
    // must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.Dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicCharityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.Zf;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // layoutFirst and layoutSecond are both LinearLayout, so R.id.bC and R.id.gG must stay
      // paired with the right variable; a swap compiles and binds the wrong container.
      id = R.id.bC;
      LinearLayout layoutFirst = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.vC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gG;
      LinearLayout layoutSecond = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.nM;
      SDTextView textView = (SDTextView) ViewFinder.find(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new ItemStarDynamicCharityBinding((LinearLayout) rootView, imageView, layoutFirst,
          layoutSecond, recyclerView, textView);
    }
    // getResourceName expands the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

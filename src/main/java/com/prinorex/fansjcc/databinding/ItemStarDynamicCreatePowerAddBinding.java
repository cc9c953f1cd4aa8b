/*
 * Binds the R.layout.Fc item, a FrameLayout root that holds one ImageView. The frameLayout field
 * is not looked up but is the root view itself, so rootView and frameLayout refer to the same
 * object. inflate builds the tree and calls bind, which needs only the single image lookup to
 * succeed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicCreatePowerAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  private ItemStarDynamicCreatePowerAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicCreatePowerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicCreatePowerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true it is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.Fc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicCreatePowerAddBinding bind(@NonNull View rootView) {
    // The root itself doubles as the frame layout; only the image child is looked up.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view exception.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.Kj;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayout.
      return new ItemStarDynamicCreatePowerAddBinding((FrameLayout) rootView, frameLayout,
          imageView);
    }
    // R.id.Kj is the only lookup, so it is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

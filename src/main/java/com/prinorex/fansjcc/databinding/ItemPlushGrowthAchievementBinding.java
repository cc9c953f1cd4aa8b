/*
 * Binds the view tree from R.layout.nb to the ImageView under R.id.pj and the TextView under
 * R.id.iY, under a LinearLayout root. bind throws a NullPointerException with the resource name of
 * the first of these two ids not found.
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

public final class ItemPlushGrowthAchievementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  private ItemPlushGrowthAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlushGrowthAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlushGrowthAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; addView attaches it when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlushGrowthAchievementBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // If R.id.pj is missing, id stays at R.id.pj, R.id.iY is never looked up, and the break skips
    // to the throw.
    missingId: {
      id = R.id.pj;
      ImageView badgeImage = ViewFinder.findView(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.iY;
      TextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemPlushGrowthAchievementBinding((LinearLayout) rootView, badgeImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

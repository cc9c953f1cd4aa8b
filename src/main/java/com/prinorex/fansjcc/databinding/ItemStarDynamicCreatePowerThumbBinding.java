/*
 * Holds the views of the R.layout.Hc item: a LinearLayout root, two RoundImageView children, one
 * ImageView and one SDTextView. inflate builds the tree and delegates to bind. bind checks the
 * four children in order and constructs the holder only when all are found, otherwise throwing
 * with the missing resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicCreatePowerThumbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from R.id.Lj, while secondRoundImage comes from R.id.Oj; both have the same type, so
   * only the IDs tell them apart.
   */
  @NonNull
  public final RoundImageView firstRoundImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundImageView secondRoundImage;

  @NonNull
  public final SDTextView textView;

  private ItemStarDynamicCreatePowerThumbBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView firstRoundImage, @NonNull ImageView imageView,
      @NonNull RoundImageView secondRoundImage, @NonNull SDTextView textView) {
    this.rootView = rootView;
    this.firstRoundImage = firstRoundImage;
    this.imageView = imageView;
    this.secondRoundImage = secondRoundImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicCreatePowerThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicCreatePowerThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching follows attachToParent alone; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.Hc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicCreatePowerThumbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.Lj;
      RoundImageView firstRoundImage = (RoundImageView) ViewFinder.find(rootView, id);
      if (firstRoundImage == null) {
        break missingId;
      }

      id = R.id.Nj;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // If both R.id.Nj and R.id.Oj were missing, the exception would name R.id.Nj, because
      // lookups stop at the first null.
      id = R.id.Oj;
      RoundImageView secondRoundImage = (RoundImageView) ViewFinder.find(rootView, id);
      if (secondRoundImage == null) {
        break missingId;
      }

      id = R.id.CW;
      SDTextView textView = (SDTextView) ViewFinder.find(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The two RoundImageView arguments are positional and would compile if swapped, so their
      // order must match the constructor.
      return new ItemStarDynamicCreatePowerThumbBinding((LinearLayout) rootView, firstRoundImage,
          imageView, secondRoundImage, textView);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

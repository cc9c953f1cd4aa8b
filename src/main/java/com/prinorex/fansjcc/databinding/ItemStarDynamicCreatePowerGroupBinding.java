/*
 * Holds the views of the R.layout.Gc item: a LinearLayout root with an ImageView, two LinearLayout
 * containers, a RecyclerView and three SDTextView children. inflate builds the tree and hands it
 * to bind. bind resolves the seven children in a fixed order and constructs the holder only after
 * every lookup has succeeded; the first null result ends the block with an exception naming that
 * ID.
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

public final class ItemStarDynamicCreatePowerGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  /**
   * Parameter order is imageView, layoutFirst, layoutSecond, recyclerView, then the three texts;
   * the three SDTextView and the two LinearLayout parameters could each be swapped without a
   * compile error.
   */
  private ItemStarDynamicCreatePowerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull RecyclerView recyclerView,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull SDTextView thirdText) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.imageView = imageView;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicCreatePowerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicCreatePowerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by hand when attachToParent is
    // true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.Gc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicCreatePowerGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.Mj;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fC;
      LinearLayout layoutFirst = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      // recyclerView is looked up between the two containers, so if both R.id.bD and R.id.gG were
      // absent, the exception would name R.id.bD.
      id = R.id.bD;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gG;
      LinearLayout layoutSecond = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // The three texts come from R.id.DW, R.id.EW and R.id.FW in that order; all are SDTextView,
      // so each ID must stay paired with its variable.
      id = R.id.DW;
      SDTextView firstText = (SDTextView) ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.EW;
      SDTextView secondText = (SDTextView) ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.FW;
      SDTextView thirdText = (SDTextView) ViewFinder.find(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The argument order follows the constructor, which in this case also matches the lookup
      // order.
      return new ItemStarDynamicCreatePowerGroupBinding((LinearLayout) rootView, imageView,
          layoutFirst, layoutSecond, recyclerView, firstText, secondText, thirdText);
    }
    // Only a break reaches this line, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

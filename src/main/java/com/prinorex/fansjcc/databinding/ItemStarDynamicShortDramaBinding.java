/*
 * Binds the seven views of the R.layout.Uc row: a LinearLayout root, two ImageViews, an
 * SDLinearLayout, a RecyclerView, a LinearLayout and one SDTextView. inflate builds the tree and
 * delegates to bind. bind resolves the six children in order and either builds an instance with
 * final fields or throws an exception naming the first id it could not find.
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

public final class ItemStarDynamicShortDramaBinding implements ViewBinding {
  /**
   * The bound tree's root, the same object given to bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final SDLinearLayout sdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SDTextView text;

  /**
   * Private, so the only way in is bind, which has already rejected any null child.
   */
  private ItemStarDynamicShortDramaBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull SDLinearLayout sdLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout layoutBottom, @NonNull SDTextView text) {
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.sdLayout = sdLayout;
    this.recyclerView = recyclerView;
    this.layoutBottom = layoutBottom;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStarDynamicShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicShortDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies the root's layout params without attaching it; attachToParent
    // true then calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.Uc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicShortDramaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // For example, if R.id.Hk resolves but R.id.Ik does not, id is left at R.id.Ik and R.id.sn
    // through R.id.sZ are never looked up.
    missingId: {
      id = R.id.Hk;
      ImageView imageFirst = ViewFinder.findView(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Ik;
      ImageView imageSecond = ViewFinder.findView(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.sn;
      SDLinearLayout sdLayout = ViewFinder.findView(rootView, id);
      if (sdLayout == null) {
        break missingId;
      }

      id = R.id.rD;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Same R.id.gG used for a LinearLayout in several other bindings in this package.
      id = R.id.gG;
      LinearLayout layoutBottom = ViewFinder.findView(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.sZ;
      SDTextView text = ViewFinder.findView(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemStarDynamicShortDramaBinding((LinearLayout) rootView, imageFirst, imageSecond,
          sdLayout, recyclerView, layoutBottom, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

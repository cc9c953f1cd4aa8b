/*
 * Binds the nine views of the R.layout.Rc row: a LinearLayout root, two ImageViews, two
 * LinearLayouts, a RecyclerView and three SDTextViews. inflate builds the tree and passes its root
 * to bind. bind resolves the eight children in a fixed order, stops at the first one that is
 * absent, and either builds an instance or throws an exception naming that id. Fields are final,
 * so each instance stays bound to a single tree.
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

public final class ItemStarDynamicScrapbookBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by R.id.gG, the same id other bindings in this package use for their bottom
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final SDTextView textFirst;

  @NonNull
  public final SDTextView textSecond;

  @NonNull
  public final SDTextView textThird;

  /**
   * Private, so instances come only from bind after every child lookup has returned non-null.
   */
  private ItemStarDynamicScrapbookBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout layoutFirst, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout layoutSecond, @NonNull SDTextView textFirst,
      @NonNull SDTextView textSecond, @NonNull SDTextView textThird) {
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.recyclerView = recyclerView;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStarDynamicScrapbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicScrapbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params from it without
    // attaching; the addView below attaches only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.Rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicScrapbookBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The order matters for the error message: if R.id.zk and R.id.Ak resolve but R.id.jC does
    // not, id is left at R.id.jC and the five later lookups are skipped.
    missingId: {
      id = R.id.zk;
      ImageView imageFirst = ViewFinder.findView(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Ak;
      ImageView imageSecond = ViewFinder.findView(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.jC;
      LinearLayout layoutFirst = ViewFinder.findView(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.pD;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gG;
      LinearLayout layoutSecond = ViewFinder.findView(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.gZ;
      SDTextView textFirst = ViewFinder.findView(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.hZ;
      SDTextView textSecond = ViewFinder.findView(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.iZ;
      SDTextView textThird = ViewFinder.findView(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException unless
      // the layout's root is a LinearLayout.
      return new ItemStarDynamicScrapbookBinding((LinearLayout) rootView, imageFirst, imageSecond,
          layoutFirst, recyclerView, layoutSecond, textFirst, textSecond, textThird);
    }
    // The resource name, rather than the raw integer, goes into the exception, which is thrown to
    // whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

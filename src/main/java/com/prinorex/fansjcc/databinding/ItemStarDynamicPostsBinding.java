/*
 * Holds direct references to the twelve views of one inflated row so callers read fields instead
 * of searching by id: a LinearLayout root, two ImageViews, an SDLinearLayout, two more
 * LinearLayouts, a RecyclerView and five SDTextViews. Both inflate overloads build the tree from
 * R.layout.Pc and pass its root to bind. bind looks up each child by its R.id value in a fixed
 * order and hands them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. All fields are final and set once, so an instance stays tied to the tree it
 * was bound from.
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

public final class ItemStarDynamicPostsBinding implements ViewBinding {
  /**
   * The root of the tree, the same object given to bind; getRoot returns it typed as LinearLayout,
   * so callers need no cast.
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
  public final LinearLayout layoutMiddle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SDTextView textFirst;

  @NonNull
  public final SDTextView textSecond;

  @NonNull
  public final SDTextView textThird;

  @NonNull
  public final SDTextView textFourth;

  @NonNull
  public final SDTextView textFifth;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ItemStarDynamicPostsBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull SDLinearLayout sdLayout, @NonNull LinearLayout layoutMiddle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutBottom,
      @NonNull SDTextView textFirst, @NonNull SDTextView textSecond, @NonNull SDTextView textThird,
      @NonNull SDTextView textFourth, @NonNull SDTextView textFifth) {
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.sdLayout = sdLayout;
    this.layoutMiddle = layoutMiddle;
    this.recyclerView = recyclerView;
    this.layoutBottom = layoutBottom;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStarDynamicPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has no container from which to build layout params for the
    // root, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent without attaching it, so bind sees the same detached root either way.
    View root = inflater.inflate(R.layout.Pc, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicPostsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first null, so id holds exactly that view's id; for example, if R.id.qk
    // is found but R.id.rk is not, the break leaves id at R.id.rk and the nine later ids are never
    // looked up.
    missingId: {
      id = R.id.qk;
      ImageView imageFirst = ViewFinder.findView(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.rk;
      ImageView imageSecond = ViewFinder.findView(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.jn;
      SDLinearLayout sdLayout = ViewFinder.findView(rootView, id);
      if (sdLayout == null) {
        break missingId;
      }

      id = R.id.iC;
      LinearLayout layoutMiddle = ViewFinder.findView(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.mD;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.gG is also the id looked up for a LinearLayout in three other bindings in this
      // package.
      id = R.id.gG;
      LinearLayout layoutBottom = ViewFinder.findView(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.BY;
      SDTextView textFirst = ViewFinder.findView(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.CY;
      SDTextView textSecond = ViewFinder.findView(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.DY;
      SDTextView textThird = ViewFinder.findView(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.EY;
      SDTextView textFourth = ViewFinder.findView(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.FY;
      SDTextView textFifth = ViewFinder.findView(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ItemStarDynamicPostsBinding((LinearLayout) rootView, imageFirst, imageSecond,
          sdLayout, layoutMiddle, recyclerView, layoutBottom, textFirst, textSecond, textThird,
          textFourth, textFifth);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // entry rather than a bare number; the exception then propagates out of bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

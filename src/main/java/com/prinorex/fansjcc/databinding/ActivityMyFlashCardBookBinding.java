/*
 * Binds the views of one layout to typed, final fields, so an activity can reach them without
 * looking them up again. A caller gets an instance in one of two ways: through inflate, which
 * builds the tree from R.layout.t0 and hands its root to bind, or by calling bind on a tree it
 * already holds. bind resolves fifteen child views by id in a fixed order. It calls the private
 * constructor only after every lookup has returned a view, so every field of a returned binding is
 * non-null. A missing view ends binding with a NullPointerException rather than a partly filled
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor means instances come only from bind. The final fields mean a binding
 * keeps pointing at the same views for as long as it lives.
 */
public final class ActivityMyFlashCardBookBinding implements ViewBinding {
  /**
   * Top of the tree, stored as the LinearLayout that bind casts the passed view to, and the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final SDTextView sdTextView2;

  @NonNull
  public final SDTextView sdTextView3;

  @NonNull
  public final SDTextView sdTextView4;

  @NonNull
  public final SDTextView sdTextView5;

  @NonNull
  public final SDTextView sdTextView6;

  /**
   * Only stores views that bind has already checked; it does no lookup or null check itself.
   */
  private ActivityMyFlashCardBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull TextView titleText, @NonNull SDTextView sdTextView1, @NonNull SDTextView sdTextView2,
      @NonNull SDTextView sdTextView3, @NonNull SDTextView sdTextView4,
      @NonNull SDTextView sdTextView5, @NonNull SDTextView sdTextView6) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.sdTextView1 = sdTextView1;
    this.sdTextView2 = sdTextView2;
    this.sdTextView3 = sdTextView3;
    this.sdTextView4 = sdTextView4;
    this.sdTextView5 = sdTextView5;
    this.sdTextView6 = sdTextView6;
  }

  /**
   * Returns the root with its concrete LinearLayout type rather than plain View, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater builds no layout
   * params for the root.
   */
  @NonNull
  public static ActivityMyFlashCardBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFlashCardBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent, while leaving the actual attaching to the check below.
    View root = inflater.inflate(R.layout.t0, parent, false);
    // When attachToParent is true, parent must be non-null because it is used here. The root is
    // added before bind runs, so a missing view still throws after the root has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id local always holds the id of the most recent lookup. The error path after the block
   * reads it to name the view that was not found.
   */
  @NonNull
  public static ActivityMyFlashCardBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup skip the return and fall through to the throw
    // below. Control can leave the block only through a break or the return.
    missingId: {
      id = R.id.Zj;
      // Each result is cast to its field's type. A view of another type under this id would raise
      // ClassCastException, not the missing-view error.
      ImageView imageView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Vm;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.lm;
      LinearLayout firstLinearLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.cp;
      LinearLayout secondLinearLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.sX;
      TextView titleText = (TextView) ViewFinder.findViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yY;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.XY;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.eZ;
      SDTextView sdTextView3 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      id = R.id.EU;
      SDTextView sdTextView4 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView4 == null) {
        break missingId;
      }

      id = R.id.GU;
      SDTextView sdTextView5 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView5 == null) {
        break missingId;
      }

      id = R.id.JU;
      SDTextView sdTextView6 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView6 == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind accepts only a tree whose top view is a
      // LinearLayout.
      return new ActivityMyFlashCardBookBinding((LinearLayout) rootView, imageView, constraintLayout,
          firstLinearLayout, secondLinearLayout, statusView, recyclerView, refreshLayout, titleBar,
          titleText, sdTextView1, sdTextView2, sdTextView3, sdTextView4, sdTextView5, sdTextView6);
    }
    // Example: if the first thirteen lookups succeed and the one for R.id.GU returns null, id
    // still equals R.id.GU here. The message then carries that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout that holds two lists to typed fields. The first
 * RecyclerView sits with a status view and a refresh layout under the same ids the Image and
 * EmjioTabItem bindings use. The second RecyclerView uses the id the Emojio binding gives its
 * list. bind looks up all seven children in order and keeps the current id, so a failure reports
 * exactly one missing view. Both inflate overloads end there.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewHeartNoteEditBottomFlowTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDConstraintLayout constraintLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found through R.id.oC, the list id the Image and EmjioTabItem bindings also use. The name only
   * records that it is looked up before the other list.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Found through R.id.DH, the id the Emojio binding uses for its only RecyclerView.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  private ViewHeartNoteEditBottomFlowTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SDConstraintLayout constraintLayout,
      @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView firstRecyclerView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.linearLayout = linearLayout;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation guarantees bind receives the layout root, because LayoutInflater would
    // return the parent instead if attachToRoot were true.
    View root = inflater.inflate(R.layout.rf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomFlowTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the throw below, with id still set to that
    // lookup. If only the second list is absent, all six earlier lookups succeed and the message
    // names R.id.DH.
    missingId: {
      id = R.id.F0;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.e1;
      SDConstraintLayout constraintLayout =
          (SDConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The status view, refresh layout and first list follow the two header views. Moving these
      // lookups changes which id is reported when several views are missing at once.
      id = R.id.Et;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.oC;
      RecyclerView firstRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.CH;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.DH;
      RecyclerView secondRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list exactly. firstRecyclerView
      // and secondRecyclerView share a type, so swapping them would compile without error.
      return new ViewHeartNoteEditBottomFlowTextBinding((ConstraintLayout) rootView, imageView,
          constraintLayout, statusView, refreshLayout, firstRecyclerView, linearLayout,
          secondRecyclerView);
    }
    // The numeric id is turned into its resource name so the message identifies the view. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

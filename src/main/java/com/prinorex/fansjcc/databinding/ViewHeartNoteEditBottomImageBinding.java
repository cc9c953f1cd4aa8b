/*
 * Binds a ConstraintLayout-rooted layout to typed fields for an SDConstraintLayout, three
 * SDTextViews, a status view, a refresh layout and a RecyclerView. The two inflate overloads
 * create the hierarchy and hand its root to bind. bind resolves the seven children in a fixed
 * order and throws with the first missing id. The last three ids are the same ones the
 * EmjioTabItem binding uses for its status view, refresh layout and list.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final, non-null references that bind checks before construction. The three text fields are
 * named only by position, matching the lookup order of R.id.j1, k1 and l1.
 */
public final class ViewHeartNoteEditBottomImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDConstraintLayout constraintLayout;

  @NonNull
  public final SDTextView textOne;

  @NonNull
  public final SDTextView textTwo;

  @NonNull
  public final SDTextView textThree;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHeartNoteEditBottomImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDConstraintLayout constraintLayout, @NonNull SDTextView textOne,
      @NonNull SDTextView textTwo, @NonNull SDTextView textThree,
      @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout root, and addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.sf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, when R.id.j1 and R.id.k1
    // are both absent, only j1 is reported because k1 is never reached.
    missingId: {
      // Unlike the Emojio, FlowText and Paint bindings, this layout's constraint container is
      // looked up by R.id.i1, not e1.
      id = R.id.i1;
      SDConstraintLayout constraintLayout =
          (SDConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.j1;
      SDTextView textOne = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.k1;
      SDTextView textTwo = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.l1;
      SDTextView textThree = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The following three ids match the EmjioTabItem binding, so its lookup order and failure
      // reporting for these views are the same here.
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
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing view.
      return new ViewHeartNoteEditBottomImageBinding((ConstraintLayout) rootView, constraintLayout,
          textOne, textTwo, textThree, statusView, refreshLayout, recyclerView);
    }
    // id holds whichever lookup broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.Hf layout, rooted at a FrameLayout, to a MultiStatusView, a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads build the tree and hand its root to
 * bind. bind resolves the three children in order and throws, naming the first one not found. The
 * fields are set once by the private constructor and getRoot returns the bound root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewHeartNoteEditTextTabFontBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MultiStatusView layoutMultiStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  private ViewHeartNoteEditTextTabFontBinding(@NonNull FrameLayout rootView,
      @NonNull MultiStatusView layoutMultiStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.layoutMultiStatus = layoutMultiStatus;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.Hf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go status view, refresh layout, then list. A missing R.id.YA, for example, reports
    // that id and leaves R.id.oC unsearched.
    missingId: {
      id = R.id.Et;
      MultiStatusView layoutMultiStatus = ViewFinder.findChildViewById(rootView, id);
      if (layoutMultiStatus == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Same id that ViewHeartNoteEditSolidBgBinding uses for rvColor.
      id = R.id.oC;
      RecyclerView rvData = ViewFinder.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ViewHeartNoteEditTextTabFontBinding((FrameLayout) rootView, layoutMultiStatus,
          refreshLayout, rvData);
    }
    // Converts the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

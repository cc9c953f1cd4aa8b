/*
 * Binds the tree of R.layout.p0, whose root is a LinearLayout, and exposes a RecyclerView, a
 * TitleBarView and an SDTextView found by id. inflate creates the tree and delegates to bind,
 * which looks the three views up in turn and throws a NullPointerException naming the first absent
 * id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView sdTextView;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Parameter order differs from field order; bind passes recyclerView, titleBarView and
   * sdTextView in exactly this sequence.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBarView,
      @NonNull SDTextView sdTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
    this.sdTextView = sdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the inflater returns the root itself. If attaching is requested,
    // it happens through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first view found
    // missing. The code after the block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.uN;
      SDTextView sdTextView = ViewFinder.findChildView(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new ActivityMyAccountBinding((LinearLayout) rootView, recyclerView, titleBarView,
          sdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

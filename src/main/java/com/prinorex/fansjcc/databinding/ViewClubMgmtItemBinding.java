/*
 * Binds a list-item layout with a ConstraintLayout root and one required SDTextView child. inflate
 * builds the tree and passes it to bind, which resolves that child or throws a
 * NullPointerException naming the missing ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewClubMgmtItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView tvName;

  private ViewClubMgmtItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubMgmtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubMgmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.Ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubMgmtItemBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single null check takes the place of the labeled-block
    // pattern.
    int id = R.id.zs;
    SDTextView ok = (SDTextView) ViewFinder.findChildViewById(rootView, id);
    if (ok == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ViewClubMgmtItemBinding((ConstraintLayout) rootView, ok);
  }
}

/*
 * Binds the LinearLayout root of R.layout.B6 and its single BaseListView child. Both inflate
 * overloads create the tree and pass it to bind. bind looks up the list under R.id.QE and throws
 * with that id's resource name if it is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentTeamRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from R.id.QE, and is non-null in every instance because bind refuses to construct the
   * binding without it.
   */
  @NonNull
  public final BaseListView rankList;

  private FragmentTeamRankBinding(@NonNull LinearLayout rootView, @NonNull BaseListView rankList) {
    this.rootView = rootView;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout attributes go unapplied until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.QE;
      BaseListView rankList = (BaseListView) ViewFinder.findView(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentTeamRankBinding((LinearLayout) rootView, rankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

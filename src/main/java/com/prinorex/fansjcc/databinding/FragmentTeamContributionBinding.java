/*
 * Wraps the root ConstraintLayout of R.layout.A6 and exposes no child views. The inflate overloads
 * build the tree and pass it to bind, which only checks the root for null and casts it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class FragmentTeamContributionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentTeamContributionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params fit that parent. The add
    // below happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.A6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamContributionBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind reports itself; a root of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTeamContributionBinding((ConstraintLayout) rootView);
  }
}

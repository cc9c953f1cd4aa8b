/*
 * Holds references to the three children of a ConstraintLayout-rooted layout: a FrameLayout
 * container, a StatusBarSpace and a StarLightTabLayout. The inflate overloads build the layout
 * from R.layout.L5 and pass its root to bind. bind looks the children up in that order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarLightTabLayout;

public final class FragmentMainStarLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final StarLightTabLayout starLightTabLayout;

  /**
   * Private and reached only from bind, after every lookup has returned a view.
   */
  private FragmentMainStarLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull StatusBarSpace statusBarSpace,
      @NonNull StarLightTabLayout starLightTabLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.statusBarSpace = statusBarSpace;
    this.starLightTabLayout = starLightTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStarLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit the parent's type; attaching
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.L5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStarLightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.L5;
      FrameLayout frameContainer = ViewFinder.findView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = ViewFinder.findView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.LH;
      StarLightTabLayout starLightTabLayout = ViewFinder.findView(rootView, id);
      if (starLightTabLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; all three children were found
      // non-null before this point.
      return new FragmentMainStarLightBinding((ConstraintLayout) rootView, frameContainer,
          statusBarSpace, starLightTabLayout);
    }
    // Reached only by a break, with id set to the lookup that failed, for example R.id.mF when the
    // StatusBarSpace is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout R.layout.cf in a holder with a LinearLayout root and a single SDProgressBar
 * child. The inflate overloads inflate without attaching, attach on request and then call bind.
 * bind finds the progress bar under R.id.Az, and without it bind throws a NullPointerException
 * naming that id.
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
import com.prinorex.fansjcc.view.SDProgressBar;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDProgressBar progressBar;

  private ViewGatheringLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull SDProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is separate, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.Az;
      SDProgressBar progressBar = (SDProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with ClassCastException.
      return new ViewGatheringLoadingBinding((LinearLayout) rootView, progressBar);
    }
    // With a single lookup, the id reported here can only be R.id.Az.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

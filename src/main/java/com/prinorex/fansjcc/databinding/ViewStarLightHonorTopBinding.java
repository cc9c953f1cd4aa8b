/*
 * Binds the inflated layout lg to its one required child, the image under honor_top_info_button,
 * as a typed field. Both inflate overloads build the view tree, optionally add its root to the
 * parent, then pass it to bind, which looks the child up and throws at once if it is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout lg: the honor rank page top block (rules button).
 */
public final class ViewStarLightHonorTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView infoButton;

  private ViewStarLightHonorTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarLightHonorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarLightHonorTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root layout params from that parent;
    // the add is done separately so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.lg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarLightHonorTopBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path below, with id holding the ID that was
    // not found.
    missingId: {
      id = R.id.honor_top_info_button;
      ImageView infoButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      // The layout's root must itself be a LinearLayout, or this cast fails.
      return new ViewStarLightHonorTopBinding((LinearLayout) rootView, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

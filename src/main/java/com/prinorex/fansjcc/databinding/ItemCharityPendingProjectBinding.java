/*
 * Binds a pending charity project card with three text views under a LinearLayout root. inflate
 * creates the layout and passes it to bind. bind resolves tv_title, tv_activity_tag and tv_status
 * in that order. It either returns a fully populated instance or throws, naming the first absent
 * id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout item_charity_pending_project: a pending charity project card: title, activity tag, status.
 */
public final class ItemCharityPendingProjectBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvStatus;

  private ItemCharityPendingProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvActivityTag, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvActivityTag = tvActivityTag;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharityPendingProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams and adds the view only when asked. Passing
   * attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static ItemCharityPendingProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charity_pending_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires a LinearLayout root. A root of another type, for example a
   * ConstraintLayout, would pass every lookup and then fail with ClassCastException.
   */
  @NonNull
  public static ItemCharityPendingProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag;
      TextView tvActivityTag = ViewFinder.findView(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewFinder.findView(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemCharityPendingProjectBinding((LinearLayout) rootView, tvTitle, tvActivityTag, tvStatus);
    }
    // Reached only by a break. id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

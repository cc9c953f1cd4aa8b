/*
 * Binds a header layout with a ConstraintLayout root and one SDTextView for the day label. inflate
 * creates the tree and delegates to bind. bind fails with the resource name of the ID if the label
 * is not found.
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

public final class HeaderExchangeDateDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SDTextView dayText;

  private HeaderExchangeDateDayBinding(@NonNull ConstraintLayout root,
      @NonNull SDTextView dayText) {
    this.root = root;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderExchangeDateDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderExchangeDateDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below does so, only when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.N6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExchangeDateDayBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so id can only hold the day label's ID when the block is left by
    // break.
    missingId: {
      id = R.id.gt;
      SDTextView dayText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HeaderExchangeDateDayBinding((ConstraintLayout) rootView, dayText);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

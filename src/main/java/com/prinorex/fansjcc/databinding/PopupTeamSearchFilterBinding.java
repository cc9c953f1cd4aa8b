/*
 * Holds typed references to a popup layout: a root LinearLayout and two TextViews. inflate
 * inflates the layout detached, optionally adds it to the given parent, then calls bind. bind
 * finds each TextView by id and throws a NullPointerException naming the first id that is absent.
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

import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;

public final class PopupTeamSearchFilterBinding implements ViewBinding {
  /**
   * Root view of the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private PopupTeamSearchFilterBinding(@NonNull LinearLayout root, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.root = root;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupTeamSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, giving a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTeamSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.od, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTeamSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // The first lookup to fail breaks out with id set to its value, so only that id is reported.
    missingId: {
      id = R.id.VG;
      TextView textFirst = (TextView) ViewFinder.findChildView(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.jQ;
      TextView textSecond = (TextView) ViewFinder.findChildView(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the given view is of
      // another type.
      return new PopupTeamSearchFilterBinding((LinearLayout) rootView, textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a three-text item layout with a ConstraintLayout root to typed SDTextView fields. inflate
 * creates the view, optionally attaches it to a parent, and then calls bind. Callers with an
 * existing root call bind directly. bind resolves the children by id in order and throws a
 * NullPointerException naming the first missing one, so an instance always holds three non-null
 * views.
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

public final class ItemFireWorkDetailBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleView;

  @NonNull
  public final SDTextView timeView;

  @NonNull
  public final SDTextView contentView;

  /**
   * Private; bind is the only caller, after each view has passed its null check.
   */
  private ItemFireWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleView, @NonNull SDTextView timeView, @NonNull SDTextView contentView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFireWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent to take layout params from, and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFireWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching happens below when asked.
    View root = inflater.inflate(R.layout.B9, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFireWorkDetailBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Lookups run wb, xb, yb in that order. If wb and xb resolve but yb does not, the block breaks
    // with id set to R.id.yb, and that name goes into the error message.
    missingId: {
      id = R.id.wb;
      SDTextView titleView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.xb;
      SDTextView timeView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.yb;
      SDTextView contentView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemFireWorkDetailBinding((ConstraintLayout) rootView, titleView, timeView,
          contentView);
    }
    // getResourceName supplies the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

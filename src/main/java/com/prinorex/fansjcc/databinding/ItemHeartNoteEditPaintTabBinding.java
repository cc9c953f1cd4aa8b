/*
 * Binds a tab item layout rooted at a LinearLayout with a single SDTextView child. Either inflate
 * overload ends in bind, which resolves the text view by id or throws, naming it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditPaintTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView text;

  private ItemHeartNoteEditPaintTabBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditPaintTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditPaintTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView below runs only when attachToParent is true,
    // and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditPaintTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.GH;
      SDTextView text = (SDTextView) ViewFinder.find(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, not a constraint layout, for the cast to succeed.
      return new ItemHeartNoteEditPaintTabBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

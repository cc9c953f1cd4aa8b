/*
 * Binds a page item layout whose one required child is an SDTextView under a constraint-layout
 * root. inflate produces the tree, and bind checks for the text view, throwing with its resource
 * name if it is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditPageBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final SDTextView text;

  private ItemHeartNoteEditPageBinding(@NonNull SDConstraintLayout rootView,
      @NonNull SDTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the explicit addView below, and passing true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.pa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lw;
      SDTextView text = (SDTextView) ViewFinder.find(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root element to be an SDConstraintLayout.
      return new ItemHeartNoteEditPageBinding((SDConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

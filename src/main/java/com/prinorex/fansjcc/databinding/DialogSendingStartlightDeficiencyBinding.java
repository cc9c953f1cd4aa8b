/*
 * Binds layout X3 to a single TextView field. inflate builds the tree, and bind looks up one view
 * by id, returning the binding when that view exists and otherwise throwing with the id's resource
 * name.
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
 * Binding for layout X3, the star-light deficiency dialog of StarLightDialogs: its action button.
 */
public final class DialogSendingStartlightDeficiencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView that bind finds under starlight_deficiency_action.
   */
  @NonNull
  public final TextView c;

  private DialogSendingStartlightDeficiencyBinding(@NonNull LinearLayout rootView, @NonNull TextView c) {
    this.rootView = rootView;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendingStartlightDeficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendingStartlightDeficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's LinearLayout root is returned for bind. A requested
    // attach is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.X3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendingStartlightDeficiencyBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id at starlight_deficiency_action.
    missingId: {
      id = R.id.starlight_deficiency_action;
      TextView c = (TextView) ViewFinder.findChildView(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new DialogSendingStartlightDeficiencyBinding((LinearLayout) rootView, c);
    }
    // Resolves to <package>:id/starlight_deficiency_action for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one item_diy_doll_public_id_card_field row: the LinearLayout root plus three
 * TextViews kept in public final fields. Both inflate overloads lead into bind. bind looks up
 * labelText, subLabelText and valueText by id in that order, and either builds the binding or
 * throws, naming the first id it could not find. A binding object exists only when all three views
 * were found.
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
 * Binds layout item_diy_doll_public_id_card_field.
 */
public final class ItemDiyDollPublicIdCardFieldBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can use either one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;

  @NonNull
  public final TextView valueText;

  private ItemDiyDollPublicIdCardFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull TextView subLabelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollPublicIdCardFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollPublicIdCardFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params and the inflated view
    // itself is returned; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_diy_doll_public_id_card_field, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollPublicIdCardFieldBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the id whose view came back
    // null.
    int id;
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subLabelText;
      TextView subLabelText = ViewFinder.findChildViewById(rootView, id);
      if (subLabelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ItemDiyDollPublicIdCardFieldBinding((LinearLayout) rootView, labelText, subLabelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

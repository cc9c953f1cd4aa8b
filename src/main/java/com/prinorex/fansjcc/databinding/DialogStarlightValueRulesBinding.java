/*
 * Binds layout s4 to three typed fields. inflate creates the view tree, and bind looks up an
 * ImageView and two TextViews by id, in the order close, text, action. It builds the binding only
 * when all three are found, and otherwise throws with the resource name of the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout s4, the star-light value rules dialog of StarLightDialogs: close image, rules text and action button.
 */
public final class DialogStarlightValueRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned the ImageView that bind finds under starlight_rules_close.
   */
  @NonNull
  public final ImageView b;

  /**
   * Assigned the TextView found under starlight_rules_text.
   */
  @NonNull
  public final TextView d;

  /**
   * Assigned the TextView found under starlight_rules_action.
   */
  @NonNull
  public final TextView f;

  private DialogStarlightValueRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView d, @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarlightValueRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarlightValueRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned for bind. The manual attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarlightValueRulesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.starlight_rules_close;
      ImageView b = (ImageView) ViewFinder.findChildView(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.starlight_rules_text;
      TextView d = (TextView) ViewFinder.findChildView(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.starlight_rules_action;
      TextView f = (TextView) ViewFinder.findChildView(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new DialogStarlightValueRulesBinding((LinearLayout) rootView, b, d, f);
    }
    // For example, <package>:id/starlight_rules_action when only the action view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small dialog layout from R.layout.M3 to typed fields: three child views found by id,
 * plus the root, which is exposed twice, as rootView and as rootLayout. inflate builds the view
 * tree and bind fills the fields. bind throws NullPointerException naming the first id it cannot
 * find.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogRemindEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final SDTextView confirmText;

  private DialogRemindEndBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull LinearLayout rootLayout, @NonNull TextView messageText,
      @NonNull SDTextView confirmText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.M3, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.K5;
      TextView cancelText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a lookup, so this step cannot find nothing, and
      // id stays K5. rootView and rootLayout end up as the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.aN;
      TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView confirmText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown, not the missing-view exception.
      return new DialogRemindEndBinding((LinearLayout) rootView, cancelText, rootLayout,
          messageText, confirmText);
    }
    // Reached only by a break, and at that point id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

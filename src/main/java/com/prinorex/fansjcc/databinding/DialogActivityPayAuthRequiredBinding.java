/*
 * Looks up four SDTextView children of layout R.layout.S1, whose root is an SDLinearLayout, and
 * holds them with the root in final fields. inflate creates the view tree and passes it to bind,
 * which returns a complete binding or throws an exception naming the first id without a view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogActivityPayAuthRequiredBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView messageText;

  @NonNull
  public final SDTextView confirmButton;

  @NonNull
  public final SDTextView cancelButton;

  /**
   * All four child parameters are SDTextView, so the compiler cannot catch a reordering between
   * this signature and the call in bind.
   */
  private DialogActivityPayAuthRequiredBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView messageText,
      @NonNull SDTextView confirmButton, @NonNull SDTextView cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityPayAuthRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityPayAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the value handed to bind is the layout
    // root; attaching happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityPayAuthRequiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.UL;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.YM;
      SDTextView messageText = (SDTextView) ViewFinder.findView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // R.id.aN and R.id.eV are also used by DialogActivityPayMinorBlockedBinding, for different
      // fields; each binding resolves them against its own rootView argument.
      id = R.id.aN;
      SDTextView confirmButton = (SDTextView) ViewFinder.findView(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView cancelButton = (SDTextView) ViewFinder.findView(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogActivityPayAuthRequiredBinding((SDLinearLayout) rootView, titleText,
          messageText, confirmButton, cancelButton);
    }
    // Reached only by a break, with id left at the failed lookup; for example, a missing R.id.YM
    // gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the photo dialog and binds a cancel text and two option texts into one holder whose
 * fields are final. inflate creates the tree, optionally adds it to a parent, then calls bind.
 * bind looks up the three required texts in order and throws for the first ID not found; otherwise
 * it casts the root to LinearLayout and builds the binding.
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

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  private DialogPhotoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancelText,
      @NonNull TextView firstOption, @NonNull TextView secondOption) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is not attached and no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the next step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so if the first two texts are found but secondOption is
    // not, the message names secondOption.
    int id;
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.firstOption;
      TextView firstOption = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      TextView secondOption = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The root cast happens only after all three texts are found, so a non-LinearLayout root
      // throws ClassCastException instead of the missing-view error.
      return new DialogPhotoBinding((LinearLayout) rootView, cancelText, firstOption, secondOption);
    }
    // Turns the failed numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is an SDLinearLayout with two required SDTextView children. inflate
 * builds the tree from one layout and passes it to bind. bind checks both children in order and
 * either throws with the first missing view's resource name or returns an immutable holder.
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

public final class ItemConfirmAssistanceDkpBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  private ItemConfirmAssistanceDkpBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmAssistanceDkpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmAssistanceDkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.E8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmAssistanceDkpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.S7;
      SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // This point is reached only after firstText was found, so a failure here reports this
      // second id.
      id = R.id.G00;
      SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be an SDLinearLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new ItemConfirmAssistanceDkpBinding((SDLinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

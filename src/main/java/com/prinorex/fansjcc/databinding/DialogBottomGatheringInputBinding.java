/*
 * Holds typed references to the views of one inflated layout: an EditText, a TextView and the
 * LinearLayout root. Both inflate overloads build the tree from R.layout.k2 and pass it to bind.
 * bind looks up each required child by id and either returns a binding or throws an exception
 * naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBottomGatheringInputBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final EditText inputField;

/**
 * Refers to the same object as root, because bind casts the root view itself instead of looking up
 * a child.
 */
@NonNull
public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  private DialogBottomGatheringInputBinding(@NonNull LinearLayout root, @NonNull EditText inputField,
      @NonNull LinearLayout container, @NonNull TextView titleText) {
    this.root = root;
    this.inputField = inputField;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomGatheringInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGatheringInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can take layout parameters
    // from it without adding the view. The view is added below only on request, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGatheringInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, so the exception names the first missing view.
    missingId: {
      id = R.id.o9;
      EditText inputField = (EditText) ViewFinder.findView(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pS;
      TextView titleText = (TextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBottomGatheringInputBinding((LinearLayout) rootView, inputField, container,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

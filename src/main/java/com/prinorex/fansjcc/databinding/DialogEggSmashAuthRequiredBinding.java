/*
 * Gives typed access to the four SDTextView children of the R.layout.L2 dialog, whose root is an
 * SDLinearLayout. bind resolves btnCancel, btnConfirm, desc and title in that order and stops at
 * the first missing one, throwing a NullPointerException that carries its resource name. Both
 * inflate overloads create the view tree and then go through bind, so every instance holds all
 * four children plus the root.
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

public final class DialogEggSmashAuthRequiredBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView btnCancel;

  @NonNull
  public final SDTextView btnConfirm;

  @NonNull
  public final SDTextView desc;

  @NonNull
  public final SDTextView title;

  private DialogEggSmashAuthRequiredBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView btnCancel, @NonNull SDTextView btnConfirm, @NonNull SDTextView desc,
      @NonNull SDTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggSmashAuthRequiredBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides what is reported: if both btnConfirm and title are absent, the
    // message names only the btnConfirm id, because the block is left at that step.
    missingId: {
      id = R.id.UL;
      SDTextView btnCancel = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.YM;
      SDTextView btnConfirm = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.aN;
      SDTextView desc = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView title = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root of the wrong type
      // shows up as ClassCastException rather than as a missing view.
      return new DialogEggSmashAuthRequiredBinding((SDLinearLayout) rootView, btnCancel, btnConfirm, desc, title);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogEggSmashAuthRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggSmashAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted when attachToParent is false; then the root gets no layout params
    // from a container and is left unattached.
    View root = inflater.inflate(R.layout.L2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

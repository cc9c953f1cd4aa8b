/*
 * Gives typed access to the R.layout.R2 dialog, whose root is an SDConstraintLayout, holding a
 * close ImageView, an OK SDTextView, a title SDTextView and a RecyclerView. bind looks up btnOk,
 * ivClose and rvList, casts the root, and then looks up dialogTitle. It throws a
 * NullPointerException naming the first id not found. inflate creates the tree and always returns
 * it through bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogFirstOpenBabyBoxListBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final SDTextView btnOk;

  @NonNull
  public final SDTextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the same instance as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Parameters arrive in lookup order (btnOk, ivClose, rvList, contentLayout, dialogTitle), which
   * differs from the field order, so each is assigned to its field by name.
   */
  private DialogFirstOpenBabyBoxListBinding(@NonNull SDConstraintLayout rootView,
      @NonNull SDTextView btnOk, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull SDConstraintLayout contentLayout, @NonNull SDTextView dialogTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.contentLayout = contentLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstOpenBabyBoxListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if R.id.fo is missing, btnOk and ivClose are found, the block exits at rvList,
    // and the message names R.id.fo, even if CB is missing too.
    missingId: {
      id = R.id.A1;
      SDTextView btnOk = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.w5;
      ImageView ivClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.fo;
      // The RecyclerView is only stored here; setting its adapter and layout manager is left to
      // the caller.
      RecyclerView rvList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this step, so dialogTitle is never
      // looked up in that case.
      SDConstraintLayout contentLayout = (SDConstraintLayout) rootView;

      id = R.id.CB;
      SDTextView dialogTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogFirstOpenBabyBoxListBinding(contentLayout, btnOk, ivClose,
          rvList, contentLayout, dialogTitle);
    }
    // The message carries the name that getResourceName returns for the id stored at the failing
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFirstOpenBabyBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstOpenBabyBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater but receives the view only through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.R2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

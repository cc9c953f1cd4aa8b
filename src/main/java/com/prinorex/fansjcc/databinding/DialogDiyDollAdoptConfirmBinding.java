/*
 * Binds dialog_diy_doll_adopt_confirm, exposing its LinearLayout root and two text views. inflate
 * builds the tree and delegates to bind, which fetches btnThinkAgain then btnConfirm by ID. It
 * builds the binding only if both exist, and otherwise throws a NullPointerException naming the
 * first one not found.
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
 * Binds layout dialog_diy_doll_adopt_confirm.
 */
public final class DialogDiyDollAdoptConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnThinkAgain;

  @NonNull
  public final TextView btnConfirm;

  private DialogDiyDollAdoptConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnThinkAgain, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnThinkAgain = btnThinkAgain;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyDollAdoptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollAdoptConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. With attach true it
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_diy_doll_adopt_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyDollAdoptConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnThinkAgain;
      TextView btnThinkAgain = ViewFinder.findChildViewById(rootView, id);
      if (btnThinkAgain == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewFinder.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogDiyDollAdoptConfirmBinding((LinearLayout) rootView, btnThinkAgain, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

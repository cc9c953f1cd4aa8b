/*
 * Binds dialog_diy_doll_guard_success, exposing its LinearLayout root and the tvContent, btnBack
 * and btnGoStation text views. inflate delegates to bind. bind returns a binding only once all
 * three children are found by ID through ViewFinder, and throws a NullPointerException naming the
 * first one missing otherwise.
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
 * Binds layout dialog_diy_doll_guard_success.
 */
public final class DialogDiyDollGuardSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnGoStation;

  private DialogDiyDollGuardSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView btnBack, @NonNull TextView btnGoStation) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnBack = btnBack;
    this.btnGoStation = btnGoStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyDollGuardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollGuardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diy_doll_guard_success, parent, false);
    // Attaching after inflation, not inside the inflater, keeps root pointing at this layout's top
    // view; passing true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyDollGuardSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first missing view; only when tvContent, btnBack and
    // btnGoStation all resolve does control reach the constructor call.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewFinder.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoStation;
      TextView btnGoStation = ViewFinder.findChildViewById(rootView, id);
      if (btnGoStation == null) {
        break missingId;
      }

      return new DialogDiyDollGuardSuccessBinding((LinearLayout) rootView, tvContent, btnBack, btnGoStation);
    }
    // For example, if btnGoStation alone is missing, the two earlier lookups succeed, id ends at
    // R.id.btnGoStation, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

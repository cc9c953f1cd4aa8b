/*
 * Holds the LinearLayout root of fargment_bind_alter_phone plus seven views, all as public final
 * fields, so callers may read the root directly as well as through getRoot. inflate builds the
 * tree and hands its root to bind. bind resolves seven ids in a fixed order with
 * ViewFinder.findView, casts each result to its field's widget type, and stops at the first id
 * that yields null, reporting it by resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for fargment_bind_alter_phone: the LinearLayout root and the views the code binds.
 */
public final class FargmentBindAlterPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final EditText g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final TextView j;

  @NonNull
  public final LinearLayout k;

  private FargmentBindAlterPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView d, @NonNull ImageView e, @NonNull TextView f, @NonNull EditText g, @NonNull ImageView h, @NonNull TextView j, @NonNull LinearLayout k) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FargmentBindAlterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentBindAlterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; parent still
    // supplies layout params, and the separate addView does any attaching.
    View root = inflater.inflate(R.layout.fargment_bind_alter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargmentBindAlterPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_alter_agreement;
      // If the view with this id is another widget type, this cast throws ClassCastException
      // before the null check; a null result passes the cast and then breaks out.
      TextView d = (TextView) ViewFinder.findView(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.bind_alter_agree_check;
      ImageView e = (ImageView) ViewFinder.findView(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.bind_alter_next;
      TextView f = (TextView) ViewFinder.findView(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.bind_alter_input;
      EditText g = (EditText) ViewFinder.findView(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.bind_alter_clear;
      ImageView h = (ImageView) ViewFinder.findView(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.bind_alter_area_code;
      TextView j = (TextView) ViewFinder.findView(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.bind_alter_area_code_layout;
      LinearLayout k = (LinearLayout) ViewFinder.findView(rootView, id);
      if (k == null) {
        break missingId;
      }

      return new FargmentBindAlterPhoneBinding((LinearLayout) rootView, d, e, f, g, h, j, k);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing bind_alter_area_code_layout gives "Missing required view with ID: " plus that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

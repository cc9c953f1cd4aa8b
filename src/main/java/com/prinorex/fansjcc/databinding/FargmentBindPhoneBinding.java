/*
 * Exposes the LinearLayout root of fargment_bind_phone and seven child views as public final
 * fields, typed as TextView, ImageView, EditText and LinearLayout. inflate creates the tree and
 * passes its root to bind. bind looks up the bind_phone ids with ViewFinder.findView in a set
 * order and casts each one; the first lookup that returns null ends the search and raises a
 * NullPointerException naming that id.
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
 * Binding for fargment_bind_phone: the LinearLayout root and the views the code binds.
 */
public final class FargmentBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final EditText h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final TextView l;

  @NonNull
  public final LinearLayout m;

  /**
   * Unreachable from outside; bind only gets here with all seven views non-null.
   */
  private FargmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView e, @NonNull ImageView f, @NonNull TextView g, @NonNull EditText h, @NonNull ImageView i, @NonNull TextView l, @NonNull LinearLayout m) {
    this.rootView = rootView;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.l = l;
    this.m = m;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), leaving the returned root detached and without
   * container layout params.
   */
  @NonNull
  public static FargmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root even when parent is given,
    // which the cast in bind relies on; addView does the attaching.
    View root = inflater.inflate(R.layout.fargment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargmentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both bind_phone_agreement and
    // bind_phone_clear are absent, only bind_phone_agreement is named, because the block is left
    // at the first null.
    missingId: {
      id = R.id.bind_phone_agreement;
      TextView e = (TextView) ViewFinder.findView(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.bind_phone_agree_check;
      ImageView f = (ImageView) ViewFinder.findView(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.bind_phone_next;
      TextView g = (TextView) ViewFinder.findView(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.bind_phone_input;
      EditText h = (EditText) ViewFinder.findView(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.bind_phone_clear;
      ImageView i = (ImageView) ViewFinder.findView(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.bind_phone_area_code;
      TextView l = (TextView) ViewFinder.findView(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.bind_phone_area_code_layout;
      LinearLayout m = (LinearLayout) ViewFinder.findView(rootView, id);
      if (m == null) {
        break missingId;
      }

      return new FargmentBindPhoneBinding((LinearLayout) rootView, e, f, g, h, i, l, m);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

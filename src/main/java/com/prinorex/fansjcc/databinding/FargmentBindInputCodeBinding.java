/*
 * Binds the fargment_bind_input_code layout: a LinearLayout root, two TextViews and an
 * SDPasswordEditText, found by id in bind and cast to their types. inflate produces the tree and
 * passes its root to bind, which throws on the first id it cannot find.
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
import com.dataeye.design.widget.SDPasswordEditText;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for fargment_bind_input_code: the LinearLayout root and the views the code binds.
 */
public final class FargmentBindInputCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final SDPasswordEditText c;

  @NonNull
  public final TextView d;

  /**
   * Only bind constructs this, after all three lookups succeed.
   */
  private FargmentBindInputCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull SDPasswordEditText c, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FargmentBindInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentBindInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, so bind
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.fargment_bind_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargmentBindInputCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_code_title;
      TextView b = (TextView) ViewFinder.findView(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.bind_code_input;
      // Cast to SDPasswordEditText; a view of another type under this id would throw
      // ClassCastException here.
      SDPasswordEditText c = (SDPasswordEditText) ViewFinder.findView(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.bind_code_resend;
      TextView d = (TextView) ViewFinder.findView(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The layout's top-level view must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new FargmentBindInputCodeBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

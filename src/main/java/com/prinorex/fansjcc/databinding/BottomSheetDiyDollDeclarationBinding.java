/*
 * Binds the bottom sheet layout R.layout.N1 to typed fields: an SDTextView found by R.id.H2 and an
 * EditText found by R.id.q9. bind looks them up in that order and throws a NullPointerException
 * naming the first id that returns null. Otherwise it builds the binding with the root
 * LinearLayout passed twice, once as rootView and once as rootLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** DIY 娃娃申报底部弹窗 ViewBinding。 */
public final class BottomSheetDiyDollDeclarationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView textView;

  /**
   * Holds the editable input field; the binding only exposes it and reads or sets no text itself.
   */
  @NonNull
  public final EditText editText;

  /**
   * Same object as rootView, not a separate child, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private BottomSheetDiyDollDeclarationBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView textView, @NonNull EditText editText,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.editText = editText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDiyDollDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDiyDollDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDiyDollDeclarationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.H2;
      SDTextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.q9;
      EditText editText = ViewFinder.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root layout is bound both as the root and as its own field.
      LinearLayout rootLayout = (LinearLayout) rootView;
      // The cast happens only after both lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new BottomSheetDiyDollDeclarationBinding(rootLayout, textView, editText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an update dialog layout whose ConstraintLayout root holds an SDTextView and two TextViews
 * found by id. inflate builds the view tree and passes it to bind, which checks the three children
 * in order and throws on the first one missing. The constraintLayout field is the root itself, so
 * it always equals rootView.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogUpdateNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SDTextView sdTextView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private; bind passes the root twice, once for each ConstraintLayout field.
   */
  private DialogUpdateNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SDTextView sdTextView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.sdTextView = sdTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.z4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // If eV is missing, id holds R.id.eV when the break runs, and EV and VV are never looked up.
      id = R.id.eV;
      SDTextView sdTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      id = R.id.EV;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.VV;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new DialogUpdateNormalBinding((ConstraintLayout) rootView, constraintLayout, sdTextView,
          textView1, textView2);
    }
    // The id still held from the failed lookup becomes its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root and two SDTextView tips. inflate creates it from
 * R.layout.Zf, and bind checks both children in order. If one is missing, bind throws with its
 * resource name; otherwise it builds the binding through the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewRealNameOptionTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SDTextView firstTip;

  @NonNull
  public final SDTextView secondTip;

  private ViewRealNameOptionTipsBinding(@NonNull LinearLayout rootLayout,
      @NonNull SDTextView firstTip, @NonNull SDTextView secondTip) {
    this.rootLayout = rootLayout;
    this.firstTip = firstTip;
    this.secondTip = secondTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewRealNameOptionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealNameOptionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation. Any attachment happens only through the explicit
    // addView, so the returned root is the LinearLayout.
    View root = inflater.inflate(R.layout.Zf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealNameOptionTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // R.id.QH is also looked up by ViewPowerGenerationDkpBinding. Each bind searches from the
      // rootView it is given, so the two bindings do not interfere.
      id = R.id.QH;
      SDTextView firstTip = ViewFinder.findChildViewById(rootView, id);
      if (firstTip == null) {
        break missingId;
      }

      id = R.id.JI;
      SDTextView secondTip = ViewFinder.findChildViewById(rootView, id);
      if (secondTip == null) {
        break missingId;
      }

      // Runs only when both tips were found. The cast requires the layout's top view to be a
      // LinearLayout.
      return new ViewRealNameOptionTipsBinding((LinearLayout) rootView, firstTip, secondTip);
    }
    // The resource name of the id that failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

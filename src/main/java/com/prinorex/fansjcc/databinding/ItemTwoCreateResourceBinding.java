/*
 * Wraps an inflated layout with an SDConstraintLayout root and exposes its image, progress bar and
 * six SDTextView children as final fields. Both inflate overloads end in bind, which looks up
 * eight children by id in a fixed order and builds the object only once every lookup succeeds. The
 * id variable is reassigned before each lookup, so when one returns null the shared exit reads
 * that id's resource name and throws a NullPointerException with it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.power_generation.PowerGenerationProgressBar;

public final class ItemTwoCreateResourceBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PowerGenerationProgressBar progressBar;

  @NonNull
  public final SDTextView subtitle;

  @NonNull
  public final SDTextView title;

  @NonNull
  public final SDTextView label1;

  @NonNull
  public final SDTextView label2;

  @NonNull
  public final SDTextView label3;

  @NonNull
  public final SDTextView label4;

  /**
   * Title comes before subtitle here, the reverse of the field order, and six parameters share the
   * SDTextView type, so a misordered call still compiles; the call in bind must keep this
   * sequence.
   */
  private ItemTwoCreateResourceBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull SDTextView title, @NonNull SDTextView subtitle,
      @NonNull PowerGenerationProgressBar progressBar, @NonNull SDTextView label1,
      @NonNull SDTextView label2, @NonNull SDTextView label3, @NonNull SDTextView label4) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.progressBar = progressBar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoCreateResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoCreateResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root picks up that parent's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.Md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoCreateResourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.A0;
      ImageView icon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.A1;
      SDTextView title = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Gd;
      SDTextView subtitle = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast targets PowerGenerationProgressBar, so a view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      id = R.id.yx;
      PowerGenerationProgressBar progressBar = (PowerGenerationProgressBar) ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Kz;
      SDTextView label1 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.QH;
      SDTextView label2 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.PI;
      SDTextView label3 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView label4 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the root cast requires an
      // SDConstraintLayout.
      return new ItemTwoCreateResourceBinding((SDConstraintLayout) rootView, icon, title, subtitle,
          progressBar, label1, label2, label3, label4);
    }
    // Example: if label3 is absent, id was last set to R.id.PI before the break, so that resource
    // name is the one in the message, even if label4 is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

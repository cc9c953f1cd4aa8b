/*
 * Binds a small layout with a ConstraintLayout root that holds an icon, an SDProgressBar and two
 * text views. inflate builds the tree from R.layout.Xf and passes it to bind. bind looks up the
 * four children in order and throws with the name of the first missing id, so every field of a
 * returned binding is set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.SDProgressBar;

public final class ViewPowerGenerationProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDProgressBar progressBar;

  @NonNull
  public final SDTextView labelText;

  @NonNull
  public final SDTextView valueText;

  /**
   * Only bind calls this constructor, and only after all four lookups have succeeded.
   */
  private ViewPowerGenerationProgressBarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull SDProgressBar progressBar,
      @NonNull SDTextView labelText, @NonNull SDTextView valueText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewPowerGenerationProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPowerGenerationProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that attachment happens only through the addView below.
    // The returned root is therefore the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.Xf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPowerGenerationProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // If both R.id.l8 and R.id.Cw are missing, the error names R.id.l8, because it is checked
      // first.
      id = R.id.l8;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Cw;
      SDProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Dz;
      SDTextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.IB;
      SDTextView valueText = ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. SDProgressBar here is a
      // different class from the PowerGenerationProgressBar in the DKP binding.
      return new ViewPowerGenerationProgressBarBinding((ConstraintLayout) rootView, iconImage,
          progressBar, labelText, valueText);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

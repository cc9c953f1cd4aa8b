/*
 * Binds the R.layout.eg view tree, a LinearLayout root with an icon, an info container, title and
 * subtitle texts, and three plain TextView labels. inflate always delegates to bind, which looks
 * up each child by ID in the same order as the constructor's parameters. bind throws on the first
 * ID it cannot find, so a fully built binding always has every field set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewShortDramaHeaderPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDLinearLayout infoLayout;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Parameter order tracks bind. firstLabel, secondLabel and thirdLabel are adjacent TextView
   * parameters, so reordering them compiles but swaps the labels, and the same risk holds for
   * titleText and subtitleText.
   */
  private ViewShortDramaHeaderPinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull SDLinearLayout infoLayout,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortDramaHeaderPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater never attaches, so the value
   * passed to bind is the new root, not parent.
   */
  @NonNull
  public static ViewShortDramaHeaderPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortDramaHeaderPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          // A null lookup breaks out of this block to the throw below. id keeps whichever ID was
          // assigned last, so the message names the missing view.
          missingId: {
            id = R.id.wf;
            ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.xo;
            SDLinearLayout infoLayout = ViewFinder.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.FO;
            SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.BT;
            SDTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The three label lookups run in the same order as the constructor's TextView
            // parameters. For example, if R.id.TT is absent, firstLabel has already been found and
            // the error names R.id.TT.
            id = R.id.ST;
            TextView firstLabel = ViewFinder.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.TT;
            TextView secondLabel = ViewFinder.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.ZV;
            TextView thirdLabel = ViewFinder.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ViewShortDramaHeaderPinBinding((LinearLayout) rootView, iconImage, infoLayout,
                titleText, subtitleText, firstLabel, secondLabel, thirdLabel);
          }
          // The numeric ID is converted to its resource name so the exception message is readable.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

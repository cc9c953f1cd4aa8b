/*
 * Binds the R.layout.jd item, rooted at a ConstraintLayout, to four text views: three SDTextViews
 * and one TextView. inflate builds the tree and passes it to bind. bind looks up lG, mG, nG and oG
 * in that order and builds the binding only if all four exist. The first absent id ends the method
 * with an exception carrying its resource name.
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

public final class ItemStarLightDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final SDTextView descText;

  /**
   * Three SDTextView parameters are adjacent, so this order must match the call in bind. Otherwise
   * titleText, subtitleText and descText would be swapped without a compile error.
   */
  private ItemStarLightDetailBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText, @NonNull TextView valueText, @NonNull SDTextView descText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd, parent, false);
    // Attachment is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lG;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mG;
      SDTextView subtitleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nG;
      // This is a plain TextView cast, so any TextView subclass found under nG is accepted.
      TextView valueText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.oG;
      SDTextView descText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ItemStarLightDetailBinding((ConstraintLayout) rootView, titleText, subtitleText,
          valueText, descText);
    }
    // Reached only through a break, so id always names the lookup that failed, never one that
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the LinearLayout root of R.layout.H6 to seven children: a RoundImageView, four text views
 * (one of them an SDTextView) and two plain Views. Both inflate overloads build the tree and
 * forward its root to bind, which checks R.id.Zg, NN, lP, VR, CS, S10 and T10 in that order. A
 * binding is created only when all seven are found. The first missing view stops the search and
 * becomes the id named in the thrown NullPointerException.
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

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderCharityProjectDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * From R.id.lP, and the only text field typed SDTextView, so the view with that id must be an
   * SDTextView or the cast in bind fails.
   */
  @NonNull
  public final SDTextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  /**
   * Typed only as View, so the lookups under R.id.S10 and T10 are not cast, and any view type with
   * those ids is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Private, so bind is the only caller and all seven fields hold views already checked for null.
   */
  private HeaderCharityProjectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView titleText,
      @NonNull SDTextView priceText, @NonNull TextView descriptionText,
      @NonNull TextView statusText, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCharityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCharityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields fitting layout params; the add happens
    // only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.H6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCharityProjectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cover image is checked first: if Zg and T10 are both missing, only Zg is reported.
      id = R.id.Zg;
      RoundImageView coverImage = (RoundImageView) ViewFinder.findView(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.NN;
      TextView titleText = (TextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lP;
      SDTextView priceText = (SDTextView) ViewFinder.findView(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.VR;
      TextView descriptionText = (TextView) ViewFinder.findView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.CS;
      TextView statusText = (TextView) ViewFinder.findView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.S10;
      View topDivider = ViewFinder.findView(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.T10;
      View bottomDivider = ViewFinder.findView(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all seven
      // lookups have already succeeded.
      return new HeaderCharityProjectDetailBinding((LinearLayout) rootView, coverImage, titleText,
          priceText, descriptionText, statusText, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

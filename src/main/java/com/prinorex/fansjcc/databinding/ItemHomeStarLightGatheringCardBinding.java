/*
 * Wraps one inflated card layout and hands out typed references to its six required child views:
 * three round images, a linear layout, a RecyclerView and a title text. Callers either use one of
 * the two inflate overloads, which both end in bind, or pass a root that was inflated elsewhere
 * straight to bind. bind resolves every child once, in a fixed order, and builds the instance only
 * after all six are non-null. The first missing view ends binding with a NullPointerException that
 * names its resource, so no partly bound instance is returned.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHomeStarLightGatheringCardBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to FrameLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView firstRoundImage;

  @NonNull
  public final SDLinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundImageView secondRoundImage;

  @NonNull
  public final RoundImageView thirdRoundImage;

  @NonNull
  public final SDTextView titleText;

  private ItemHomeStarLightGatheringCardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView firstRoundImage, @NonNull SDLinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull RoundImageView secondRoundImage,
      @NonNull RoundImageView thirdRoundImage, @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.firstRoundImage = firstRoundImage;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.secondRoundImage = secondRoundImage;
    this.thirdRoundImage = thirdRoundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStarLightGatheringCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated root gets no layout params from a
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStarLightGatheringCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the card's own root rather than parent, while a
    // non-null parent still supplies layout params; bind needs that root to cast and search it.
    View root = inflater.inflate(R.layout.sa, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStarLightGatheringCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below, skipping
    // the return; id is reassigned before every lookup so it always holds the ID that failed.
    missingId: {
      id = R.id.P0;
      RoundImageView firstRoundImage = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (firstRoundImage == null) {
        break missingId;
      }

      id = R.id.U3;
      SDLinearLayout linearLayout = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.IE;
      RoundImageView secondRoundImage = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (secondRoundImage == null) {
        break missingId;
      }

      id = R.id.JE;
      RoundImageView thirdRoundImage = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (thirdRoundImage == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView titleText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemHomeStarLightGatheringCardBinding((FrameLayout) rootView, firstRoundImage,
          linearLayout, recyclerView, secondRoundImage, thirdRoundImage, titleText);
    }
    // Example: if R.id.P0 and R.id.U3 resolve but R.id.PA does not, id still holds R.id.PA here,
    // its full resource name goes into the message, and R.id.IE, R.id.JE and R.id.WI are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the poster layout R.layout.O1, which nests an included card layout. bind finds the card's
 * root by R.id.Pe and wraps it with IncludeCharityCertificateCardBinding.bind, so the card's own
 * views come through that nested binding. It stores the poster's FrameLayout root twice, as
 * rootView and as rootLayout. A missing card root becomes a NullPointerException naming R.id.Pe.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** 公益证书海报 ViewBinding。 */
public final class CharityCertificatePosterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a view; the card's child views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final IncludeCharityCertificateCardBinding certificateCard;

  @NonNull
  public final FrameLayout rootLayout;

  private CharityCertificatePosterBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeCharityCertificateCardBinding certificateCard,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.certificateCard = certificateCard;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityCertificatePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityCertificatePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityCertificatePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Pe;
      View certificateCardView = ViewFinder.findChildViewById(rootView, id);
      if (certificateCardView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind passes straight out of this method, since only
      // the null check above leads to this method's own error path.
      IncludeCharityCertificateCardBinding certificateCard =
          IncludeCharityCertificateCardBinding.bind(certificateCardView);

      // The root layout is bound both as the root and as its own field.
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new CharityCertificatePosterBinding(rootLayout, certificateCard, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

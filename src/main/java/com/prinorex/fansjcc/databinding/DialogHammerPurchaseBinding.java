/*
 * Binds layout R.layout.g3: a LinearLayout root with a background view, close ImageView, title,
 * loading and error views, a content LinearLayout, a tier and a benefit RecyclerView, a benefit
 * title, an SDProtocolView and a pay button. bind looks up these eleven views by id in a fixed
 * order and passes them to the private constructor, which stores each in a descriptive field and,
 * for ten of them, also in a single-letter field. inflate only produces the tree and delegates to
 * bind, so any binding it returns has all eleven views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDProtocolView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of g3, the purchase sheet of the H5 activity purchases (egg-smash hammers, purchase centre).
 */
public final class DialogHammerPurchaseBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * Not a separate view: the constructor assigns it the same object as backgroundView.
   */
  @NonNull
  public final View d;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View k;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView j;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final RecyclerView tierRecycler;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final TextView i;

  @NonNull
  public final RecyclerView benefitRecycler;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final SDProtocolView protocolView;

  @NonNull
  public final SDProtocolView f;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView b;

  /**
   * Takes eleven views but fills twenty-one view fields; each single-letter field gets the same
   * reference as the named field assigned just before it (b with btnPay, c with contentView and so
   * on), while titleView has no second name. All are final, so each pair stays identical for the
   * binding's lifetime and code can use either name.
   */
  private DialogHammerPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull View backgroundView,
      @NonNull ImageView ivClose,
      @NonNull TextView titleView,
      @NonNull View loadingView,
      @NonNull TextView errorView,
      @NonNull LinearLayout contentView,
      @NonNull RecyclerView tierRecycler,
      @NonNull TextView benefitTitle,
      @NonNull RecyclerView benefitRecycler,
      @NonNull SDProtocolView protocolView,
      @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.d = backgroundView;
    this.ivClose = ivClose;
    this.e = ivClose;
    this.titleView = titleView;
    this.loadingView = loadingView;
    this.k = loadingView;
    this.errorView = errorView;
    this.j = errorView;
    this.contentView = contentView;
    this.c = contentView;
    this.tierRecycler = tierRecycler;
    this.h = tierRecycler;
    this.benefitTitle = benefitTitle;
    this.i = benefitTitle;
    this.benefitRecycler = benefitRecycler;
    this.g = benefitRecycler;
    this.protocolView = protocolView;
    this.f = protocolView;
    this.btnPay = btnPay;
    this.b = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHammerPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHammerPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater gets false so parent only provides layout
    // params, and addView attaches root when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHammerPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor argument order; the first null breaks out with id still set to
    // that view's id. For example, a layout without R.id.tierRecycler stops after contentView and
    // never queries benefitTitle, benefitRecycler, protocolView or btnPay.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewFinder.findViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewFinder.findViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewFinder.findViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewFinder.findViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewFinder.findViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewFinder.findViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tierRecycler;
      RecyclerView tierRecycler = ViewFinder.findViewById(rootView, id);
      if (tierRecycler == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      TextView benefitTitle = ViewFinder.findViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.benefitRecycler;
      RecyclerView benefitRecycler = ViewFinder.findViewById(rootView, id);
      if (benefitRecycler == null) {
        break missingId;
      }

      id = R.id.protocolView;
      SDProtocolView protocolView = ViewFinder.findViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewFinder.findViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; rootView has to be a LinearLayout or the
      // cast throws.
      return new DialogHammerPurchaseBinding((LinearLayout) rootView, backgroundView, ivClose, titleView, loadingView, errorView, contentView, tierRecycler, benefitTitle, benefitRecycler, protocolView, btnPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

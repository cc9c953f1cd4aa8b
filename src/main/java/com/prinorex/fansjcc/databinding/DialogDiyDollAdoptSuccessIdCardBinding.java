/*
 * Binds dialog_diy_doll_adopt_success_id_card, whose FrameLayout root holds a LinearLayout, an
 * image, an SDTextView and an included card body that gets its own nested binding. inflate creates
 * the tree and defers to bind. bind checks four IDs in a fixed order and builds the binding only
 * when every one resolves. A missing view ends binding with a NullPointerException carrying that
 * view's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout dialog_diy_doll_adopt_success_id_card.
 */
public final class DialogDiyDollAdoptSuccessIdCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout adoptCardLayout;

  @NonNull
  public final ImageView adoptIconImage;

  /**
   * Nested binding for the included card body; the body's own child views are reached through this
   * field, not through fields of this class.
   */
  @NonNull
  public final LayoutDiyDollPublicIdCardBodyBinding adoptCardBody;

  @NonNull
  public final SDTextView adoptText;

  private DialogDiyDollAdoptSuccessIdCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adoptCardLayout, @NonNull ImageView adoptIconImage, @NonNull LayoutDiyDollPublicIdCardBodyBinding adoptCardBody, @NonNull SDTextView adoptText) {
    this.rootView = rootView;
    this.adoptCardLayout = adoptCardLayout;
    this.adoptIconImage = adoptIconImage;
    this.adoptCardBody = adoptCardBody;
    this.adoptText = adoptText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyDollAdoptSuccessIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollAdoptSuccessIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diy_doll_adopt_success_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyDollAdoptSuccessIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adoptCardLayout;
      LinearLayout adoptCardLayout = ViewFinder.findChildViewById(rootView, id);
      if (adoptCardLayout == null) {
        break missingId;
      }

      id = R.id.adoptIconImage;
      ImageView adoptIconImage = ViewFinder.findChildViewById(rootView, id);
      if (adoptIconImage == null) {
        break missingId;
      }

      id = R.id.adoptCardBody;
      // Looked up as a plain View because only its subtree matters here: the found view is passed
      // to the nested binding's bind before adoptText is searched.
      View adoptCardBodyView = ViewFinder.findChildViewById(rootView, id);
      if (adoptCardBodyView == null) {
        break missingId;
      }
      // Runs before adoptText is searched, so an exception thrown from this nested bind would
      // surface ahead of any missing-adoptText report.
      LayoutDiyDollPublicIdCardBodyBinding adoptCardBody = LayoutDiyDollPublicIdCardBodyBinding.bind(adoptCardBodyView);

      id = R.id.adoptText;
      SDTextView adoptText = ViewFinder.findChildViewById(rootView, id);
      if (adoptText == null) {
        break missingId;
      }

      return new DialogDiyDollAdoptSuccessIdCardBinding((FrameLayout) rootView, adoptCardLayout, adoptIconImage, adoptCardBody, adoptText);
    }
    // id still holds the ID whose lookup failed. For example, if adoptCardBody is absent, the
    // message names adoptCardBody and the nested bind never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

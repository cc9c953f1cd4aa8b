/*
 * Holds typed references into one inflated view tree whose root is a ConstraintLayout: thirteen
 * descendant views plus a nested binding for an included sub-layout. Both inflate overloads create
 * the tree and end in bind, and bind can also be called on a tree the caller already has. bind
 * resolves each id in a fixed order and throws on the first one it cannot find. Because the
 * constructor is private and only bind calls it after its checks, every instance has every field
 * set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogDiyDollPublicIdCardBinding implements ViewBinding {
  /**
   * The same view object passed to bind, cast to ConstraintLayout there; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final SDLinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final SDLinearLayout fifthLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  /**
   * Not a view but a second binding, built from the view found under the body id, so its own
   * fields reach into that sub-tree.
   */
  @NonNull
  public final LayoutDiyDollPublicIdCardBodyBinding bodyBinding;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  /**
   * Only bind calls this, and only with non-null values. Several parameters share a type, so a
   * swapped argument in bind would still compile but wire the wrong view; the order here must
   * match the call in bind exactly.
   */
  private DialogDiyDollPublicIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull SDLinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull SDLinearLayout fifthLayout, @NonNull LinearLayout sixthLayout,
      @NonNull LayoutDiyDollPublicIdCardBodyBinding bodyBinding,
      @NonNull LinearLayout seventhLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout eighthLayout, @NonNull SDTextView firstText,
      @NonNull SDTextView secondText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.bodyBinding = bodyBinding;
    this.seventhLayout = seventhLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.eighthLayout = eighthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogDiyDollPublicIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollPublicIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root, and attaching is then done by hand with
    // addView. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.F2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside a labeled block. Any null result breaks
   * out of the block, skipping the return and falling through to the throw, where id still holds
   * the id that failed. For example, if the first three lookups succeed and the fourth returns
   * null, id holds the fourth id, the message names that resource, and the later lookups never
   * run.
   */
  @NonNull
  public static DialogDiyDollPublicIdCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.f2;
      LinearLayout firstLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.h2;
      SDLinearLayout secondLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout thirdLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.I2;
      LinearLayout fourthLayout = ViewFinder.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.U2;
      SDLinearLayout fifthLayout = ViewFinder.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.X2;
      LinearLayout sixthLayout = ViewFinder.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.V3;
      // The included view is checked for null before its own binding is made, so a missing include
      // is reported under this id rather than inside the nested bind.
      View bodyView = ViewFinder.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }
      // Views missing inside the included sub-tree are left to the nested bind to detect.
      LayoutDiyDollPublicIdCardBodyBinding bodyBinding = LayoutDiyDollPublicIdCardBodyBinding.bind(bodyView);

      id = R.id.ad;
      LinearLayout seventhLayout = ViewFinder.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = R.id.cg;
      ImageView firstImage = ViewFinder.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Wg;
      ImageView secondImage = ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.jj;
      ImageView thirdImage = ViewFinder.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout eighthLayout = ViewFinder.findChildViewById(rootView, id);
      if (eighthLayout == null) {
        break missingId;
      }

      id = R.id.aP;
      SDTextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.TV;
      SDTextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogDiyDollPublicIdCardBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, bodyBinding,
          seventhLayout, firstImage, secondImage, thirdImage, eighthLayout, firstText, secondText);
    }
    // Reached only through a break, since the block ends in a return; getResourceName turns the
    // stored numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes eleven descendant views of an inflated tree rooted at an SDLinearLayout, as public final
 * fields typed as SDTextView, SDLinearLayout, ImageView or TextView. The inflate overloads create
 * the tree and hand it to bind. bind resolves every id in order and then either builds the
 * instance or throws, naming the first missing id. The fields are set once in the private
 * constructor and never reassigned.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogDiyDollSetExchangeBinding implements ViewBinding {
  /**
   * Root as handed to bind; because bind casts it, a tree whose root is not an SDLinearLayout
   * cannot be bound with this class.
   */
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDLinearLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SDTextView thirdText;

  /**
   * Typed as a plain TextView, unlike the SDTextView fields, and bind's local variable for it has
   * the same type.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final SDTextView seventhText;

  /**
   * Only bind calls this, after confirming every view. Seven arguments share the SDTextView type,
   * so the order here must stay in step with the call in bind.
   */
  private DialogDiyDollSetExchangeBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText,
      @NonNull SDLinearLayout layout, @NonNull ImageView image, @NonNull SDTextView thirdText,
      @NonNull TextView firstLabel, @NonNull SDTextView fourthText, @NonNull SDTextView fifthText,
      @NonNull TextView secondLabel, @NonNull SDTextView sixthText,
      @NonNull SDTextView seventhText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.layout = layout;
    this.image = image;
    this.thirdText = thirdText;
    this.firstLabel = firstLabel;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.secondLabel = secondLabel;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static DialogDiyDollSetExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollSetExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A given parent is used for the root's layout
    // params, and the root is attached afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.G2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup. When a lookup returns null and breaks out of the
   * labeled block, the throw below reports exactly that id, and the lookups after the first
   * failure are never run.
   */
  @NonNull
  public static DialogDiyDollSetExchangeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.B1;
      SDTextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.e2;
      SDTextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.T5;
      SDLinearLayout layout = ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.hi;
      ImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fO;
      SDTextView thirdText = ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.RO;
      TextView firstLabel = ViewFinder.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.qQ;
      SDTextView fourthText = ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.AU;
      SDTextView fifthText = ViewFinder.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.BU;
      TextView secondLabel = ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView sixthText = ViewFinder.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.zV;
      SDTextView seventhText = ViewFinder.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast is the last
      // step that can fail.
      return new DialogDiyDollSetExchangeBinding((SDLinearLayout) rootView, firstText, secondText,
          layout, image, thirdText, firstLabel, fourthText, fifthText, secondLabel, sixthText,
          seventhText);
    }
    // Only the break statements lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

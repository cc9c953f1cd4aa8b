/*
 * Binds a list-item layout rooted in an SDLinearLayout to one ImageView and two SDTextView
 * children. inflate builds the tree and delegates to bind. bind resolves the children in the order
 * image, firstText, secondText before building the instance, so a layout lacking any of them never
 * yields a binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemSearchAddActorItemBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  private ItemSearchAddActorItemBinding(@NonNull SDLinearLayout rootView,
      @NonNull ImageView image, @NonNull SDTextView firstText, @NonNull SDTextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddActorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddActorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root rather than the parent; with
    // attachToParent true that root is then added to parent as its last child.
    View root = inflater.inflate(R.layout.Xb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddActorItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is written before each lookup so that, after a break, it still names the view that was
    // not found; for example, if the lookup under R.id.A1 returns null, the message names that id
    // and secondText is never searched.
    missingId: {
      id = R.id.A0;
      ImageView image = (ImageView) ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.A1;
      SDTextView firstText = (SDTextView) ViewFinder.findView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ev;
      SDTextView secondText = (SDTextView) ViewFinder.findView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemSearchAddActorItemBinding((SDLinearLayout) rootView, image, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

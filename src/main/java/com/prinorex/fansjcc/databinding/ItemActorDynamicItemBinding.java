/*
 * Binds a ConstraintLayout-rooted layout that holds an image, two SDTextView texts and a
 * RecyclerView. bind casts the root first, then resolves the four children by id in order and
 * throws a NullPointerException naming the first missing id. contentLayout is not a separate
 * child: it is the root view itself, so the root is exposed through two fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorDynamicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final SDTextView contentText;

  private ItemActorDynamicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull SDTextView titleText, @NonNull RecyclerView imageList,
      @NonNull SDTextView contentText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.imageList = imageList;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins it solely when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.J7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorDynamicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as contentLayout, so no lookup is done for it. This cast runs before any
      // lookup, so a root of another type fails with a ClassCastException rather than the
      // missing-id exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.Ee;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.At;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.PA;
      // The RecyclerView is only bound here; nothing in this class sets its adapter or layout
      // manager.
      RecyclerView imageList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView contentText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemActorDynamicItemBinding((ConstraintLayout) rootView, rootLayout, imageView,
          titleText, imageList, contentText);
    }
    // Reached only through a break. id is the id of the lookup that returned null, for example
    // R.id.PA when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

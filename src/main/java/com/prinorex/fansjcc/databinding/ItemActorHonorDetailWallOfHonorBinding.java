/*
 * Binds four children of a LinearLayout-rooted layout: three SDTextView texts and one ImageView.
 * inflate produces the view tree and delegates to bind. bind looks the children up by id in a
 * fixed order and throws at the first missing one, naming it, so a returned binding holds four
 * non-null views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorHonorDetailWallOfHonorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView descText;

  private ItemActorHonorDetailWallOfHonorBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView titleText,
      @NonNull ImageView iconImage, @NonNull SDTextView nameText,
      @NonNull SDTextView descText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorHonorDetailWallOfHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorHonorDetailWallOfHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. Attaching happens below
    // only on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.M7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorHonorDetailWallOfHonorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the throw after the block can name it. For example, a
    // missing R.id.he leaves id at R.id.he, because the later lookup for R.id.je is never reached.
    missingId: {
      id = R.id.be;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.de;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.he;
      SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.je;
      SDTextView descText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemActorHonorDetailWallOfHonorBinding((LinearLayout) rootView,
          titleText, iconImage, nameText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

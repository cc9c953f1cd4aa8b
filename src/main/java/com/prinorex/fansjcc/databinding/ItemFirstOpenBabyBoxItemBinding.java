/*
 * Binds an item layout with a LinearLayout root to four typed children: one ImageView and three
 * SDTextViews. The inflate overloads inflate the layout, attach it when requested, and hand the
 * root to bind. bind resolves each child by id in a fixed order and stops at the first null,
 * reporting it in a NullPointerException. An instance is built only when all four are present.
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

public final class ItemFirstOpenBabyBoxItemBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SDTextView titleView;

  @NonNull
  public final SDTextView subtitleView;

  @NonNull
  public final SDTextView priceView;

  /**
   * Private; bind calls it only once every child has been found.
   */
  private ItemFirstOpenBabyBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull SDTextView titleView,
      @NonNull SDTextView subtitleView, @NonNull SDTextView priceView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstOpenBabyBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstOpenBabyBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.C9, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstOpenBabyBoxItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Children are tried as v1, h7, es, ev. Because id is reassigned before each lookup, a failure
    // at the third step leaves id at R.id.es, and the error names that resource.
    missingId: {
      id = R.id.v1;
      ImageView iconView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.h7;
      // The cast comes before the null check, so a view with this id but a different class throws
      // ClassCastException instead.
      SDTextView titleView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.es;
      SDTextView subtitleView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.ev;
      SDTextView priceView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast is not checked.
      return new ItemFirstOpenBabyBoxItemBinding((LinearLayout) rootView, iconView, titleView,
          subtitleView, priceView);
    }
    // Resolves the failing id's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates R.layout.l7 and holds typed references to its ConstraintLayout root and eight
 * descendants: seven SDTextView instances and one HorizontalScrollView. The inflate overloads pass
 * the inflated root to bind. bind resolves each id in a fixed order and calls the private
 * constructor only after every lookup has returned a view. A null lookup stops the sequence at
 * once and becomes a NullPointerException carrying that id's resource name, so a partly bound
 * object is never built.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderStarLightDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView tabOneText;

  @NonNull
  public final SDTextView tabTwoText;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView fansText;

  @NonNull
  public final SDTextView groupText;

  @NonNull
  public final SDTextView infoText;

  private HeaderStarLightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView tabOneText, @NonNull SDTextView tabTwoText,
      @NonNull HorizontalScrollView tabScroll, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText, @NonNull SDTextView fansText, @NonNull SDTextView groupText,
      @NonNull SDTextView infoText) {
    this.rootView = rootView;
    this.tabOneText = tabOneText;
    this.tabTwoText = tabTwoText;
    this.tabScroll = tabScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fansText = fansText;
    this.groupText = groupText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStarLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStarLightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the result is this layout's own root, with layout params
    // still computed for parent when one is given. addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.l7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStarLightDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves this block with id still set to the
    // failing id. For example, if R.id.eb is missing, the lookups for R.id.fb onward never run,
    // and R.id.eb's name goes into the message.
    missingId: {
      id = R.id.cb;
      SDTextView tabOneText = (SDTextView) ViewFinder.find(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.db;
      SDTextView tabTwoText = (SDTextView) ViewFinder.find(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = R.id.eb;
      // The cast follows the lookup, so a view with this id but of another type throws
      // ClassCastException rather than being reported as missing.
      HorizontalScrollView tabScroll = (HorizontalScrollView) ViewFinder.find(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.fb;
      SDTextView titleText = (SDTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hb;
      SDTextView subtitleText = (SDTextView) ViewFinder.find(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ib;
      SDTextView fansText = (SDTextView) ViewFinder.find(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.mC;
      SDTextView groupText = (SDTextView) ViewFinder.find(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.VI;
      SDTextView infoText = (SDTextView) ViewFinder.find(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views, and rootView must be a
      // ConstraintLayout for this cast.
      return new HeaderStarLightDetailBinding((ConstraintLayout) rootView, tabOneText, tabTwoText,
          tabScroll, titleText, subtitleText, fansText, groupText, infoText);
    }
    // getResourceName turns the numeric id into its package:type/name form, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.cg view tree, whose LinearLayout root holds an included sub-layout plus
 * poster, share, title and summary views. Both inflate overloads finish in bind, which finds each
 * child by ID, wraps the included view in its own ViewHeaderShortDetailBinding, and throws on the
 * first absent ID. The constructor then stores everything in final fields read directly by
 * callers.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewShortDramaDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a single view. The included layout's children are reached through
   * it, and its root is the view found at R.id.w8.
   */
  @NonNull
  public final ViewHeaderShortDetailBinding headerInclude;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final SDTextView summaryText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleView;

  /**
   * Argument order must match the call in bind. posterImage and shareIcon are both ImageView, so
   * exchanging them would compile and bind the wrong views.
   */
  private ViewShortDramaDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHeaderShortDetailBinding headerInclude, @NonNull ImageView posterImage,
      @NonNull ImageView shareIcon, @NonNull TextView titleView, @NonNull SDTextView summaryText) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.posterImage = posterImage;
    this.shareIcon = shareIcon;
    this.titleView = titleView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortDramaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation never attaches, so bind
   * receives the new root rather than parent, and addView below does the attaching.
   */
  @NonNull
  public static ViewShortDramaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortDramaDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          missingId: {
            id = R.id.w8;
            View headerInclude = ViewFinder.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // The include is bound before the remaining lookups. Any exception from the nested
            // bind propagates straight out of this method without reaching the labeled block's
            // exit below.
            ViewHeaderShortDetailBinding binding_headerInclude = ViewHeaderShortDetailBinding.bind(headerInclude);

            id = R.id.mi;
            ImageView posterImage = ViewFinder.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.vi;
            ImageView shareIcon = ViewFinder.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.HM;
            TextView titleView = ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.MM;
            SDTextView summaryText = ViewFinder.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // Runs only after all lookups succeed. The cast requires the layout's root to be a
            // LinearLayout.
            return new ViewShortDramaDetailHeaderBinding((LinearLayout) rootView,
                binding_headerInclude, posterImage, shareIcon, titleView, summaryText);
          }
          // Here id holds the last ID assigned before the break, which is the one whose lookup
          // returned null.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

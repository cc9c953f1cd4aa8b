/*
 * Binds the R.layout.dg view tree, a LinearLayout root holding a banner, a TriangleView indicator
 * and two SDTextViews. inflate creates the tree detached, optionally adds it to a parent, and
 * passes it to bind. bind resolves the children in a fixed order and throws on the first missing
 * ID. The private constructor keeps the results in final fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.banner.SDBanner;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.TriangleView;

public final class ViewShortDramaHeaderCollapsingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDBanner banner;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final TriangleView triangleIndicator;

  @NonNull
  public final SDTextView titleText;

  /**
   * Parameters follow bind's lookup order. titleText and subtitleText share a type, so passing
   * them the other way round compiles but swaps the two fields.
   */
  private ViewShortDramaHeaderCollapsingBinding(@NonNull LinearLayout rootView,
      @NonNull SDBanner banner, @NonNull TriangleView triangleIndicator,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.subtitleText = subtitleText;
    this.triangleIndicator = triangleIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortDramaHeaderCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent. Inflating with attachToRoot false keeps bind
   * working on the new root while still taking layout params from parent.
   */
  @NonNull
  public static ViewShortDramaHeaderCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortDramaHeaderCollapsingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          // Every null lookup breaks to the throw after this block, with id holding the ID that
          // failed.
          missingId: {
            id = R.id.H0;
            SDBanner banner = ViewFinder.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.PK;
            TriangleView triangleIndicator = ViewFinder.findChildViewById(rootView, id);
            if (triangleIndicator == null) {
                break missingId;
            }

            id = R.id.jR;
            SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.US;
            SDTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
            return new ViewShortDramaHeaderCollapsingBinding((LinearLayout) rootView, banner,
                triangleIndicator, titleText, subtitleText);
          }
          // getResourceName gives the ID's full resource name for the exception message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

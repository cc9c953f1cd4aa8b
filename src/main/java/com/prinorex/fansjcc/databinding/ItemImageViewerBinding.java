/*
 * Binds a single-item layout whose FrameLayout root must contain one PhotoView; both inflate
 * overloads end in bind, which throws a NullPointerException naming the ID when that view is
 * absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemImageViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Private, so instances come only from bind, which has already checked photoView for null.
   */
  private ItemImageViewerBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent, and bind can
    // cast it; the addView below does the attaching when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.ta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a failed lookup leaves id at R.id.mh, so the message always
      // names that resource.
      id = R.id.mh;
      PhotoView photoView = (PhotoView) ViewFinder.findViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a wrong root type surfaces as a
      // ClassCastException, not as the missing-ID message.
      return new ItemImageViewerBinding((FrameLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

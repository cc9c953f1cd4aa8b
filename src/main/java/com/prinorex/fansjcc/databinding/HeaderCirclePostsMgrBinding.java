/*
 * Binds a header layout with a title, a subtitle, a post count, a sort label and two divider
 * views, exposing each as a final field. The inflate overloads create the tree and delegate to
 * bind. bind resolves the children in a fixed order and builds the object only when all six are
 * found. Otherwise it throws, naming the first ID that came back null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderCirclePostsMgrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private HeaderCirclePostsMgrBinding(@NonNull LinearLayout root, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText, @NonNull TextView postCountText,
      @NonNull TextView sortText, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.postCountText = postCountText;
    this.sortText = sortText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderCirclePostsMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCirclePostsMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The addView below performs the attach, and only when requested; a null parent with
    // true fails there.
    View root = inflater.inflate(R.layout.J6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCirclePostsMgrBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // The id variable is overwritten before every lookup, so after a break it names exactly the
    // view that returned null. Earlier views that were found are simply discarded.
    missingId: {
      id = R.id.LL;
      SDTextView titleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xO;
      SDTextView subtitleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pR;
      TextView postCountText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      id = R.id.qR;
      TextView sortText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.Z00;
      // The two dividers are kept as plain View with no cast, so any view class at these IDs is
      // accepted.
      View topDivider = ViewFinder.findRequiredView(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.d10;
      View bottomDivider = ViewFinder.findRequiredView(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all six lookups have succeeded.
      // A root of another type therefore throws ClassCastException only once every child has been
      // found.
      return new HeaderCirclePostsMgrBinding((LinearLayout) rootView, titleText, subtitleText,
          postCountText, sortText, topDivider, bottomDivider);
    }
    // The resource name, in package:type/entry form, is appended to a fixed prefix and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

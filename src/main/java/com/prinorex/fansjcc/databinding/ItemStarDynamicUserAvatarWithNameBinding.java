/*
 * Binds an item layout with a FrameLayout root to three required children: a RoundImageView and
 * two SDTextViews. inflate inflates R.layout.Yc and hands the root to bind, which looks the
 * children up in order and throws on the first one that is null. The getRoot result here is the
 * FrameLayout, not a LinearLayout as in the other bindings in this document.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicUserAvatarWithNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final SDTextView sdTextView2;

  /**
   * Private; the only caller is bind, once all three views are non-null.
   */
  private ItemStarDynamicUserAvatarWithNameBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView roundImageView, @NonNull SDTextView sdTextView1,
      @NonNull SDTextView sdTextView2) {
    this.rootView = rootView;
    this.roundImageView = roundImageView;
    this.sdTextView1 = sdTextView1;
    this.sdTextView2 = sdTextView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicUserAvatarWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicUserAvatarWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself when asked, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.Yc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicUserAvatarWithNameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block while id still names that lookup, so only
    // the first missing view is reported; for example, if Tk resolves but q00 does not, the
    // message names q00.
    missingId: {
      id = R.id.Tk;
      RoundImageView roundImageView = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.q00;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.s00;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemStarDynamicUserAvatarWithNameBinding((FrameLayout) rootView, roundImageView,
          sdTextView1, sdTextView2);
    }
    // Only reached through a break; converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

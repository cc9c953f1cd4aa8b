/*
 * Holds typed references to the required child views of one item layout whose root is a
 * LinearLayout, so callers use fields instead of looking views up again. Callers either use
 * inflate, which inflates R.layout.Wc and hands the root to bind, or call bind directly on an
 * existing view. bind resolves all eight children in a fixed order and builds an instance only
 * when every one is found; otherwise it throws naming the first ID that came back null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicSupportPowerGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDLinearLayout sdLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final SDTextView sdTextView2;

  @NonNull
  public final SDTextView sdTextView3;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check; each
   * field is final and set once here.
   */
  private ItemStarDynamicSupportPowerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull SDLinearLayout sdLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout thirdLinearLayout, @NonNull SDTextView sdTextView1,
      @NonNull SDTextView sdTextView2, @NonNull SDTextView sdTextView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sdLinearLayout = sdLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.recyclerView = recyclerView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.sdTextView1 = sdTextView1;
    this.sdTextView2 = sdTextView2;
    this.sdTextView3 = sdTextView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicSupportPowerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicSupportPowerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout params
    // here; attaching is done by the addView below, and when attachToParent is true parent must be
    // non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.Wc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicSupportPowerGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, and a null result breaks out of this
    // labelled block past the return to the throw; for example, if Ok and wn resolve but lC does
    // not, id still holds R.id.lC and the message names that view.
    missingId: {
      id = R.id.Ok;
      // This cast runs before the null check, so a non-ImageView found under this ID throws
      // ClassCastException instead of reporting a missing view.
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.wn;
      SDLinearLayout sdLinearLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (sdLinearLayout == null) {
        break missingId;
      }

      id = R.id.lC;
      LinearLayout secondLinearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.sD;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gG;
      LinearLayout thirdLinearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.RZ;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.SZ;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.TZ;
      SDTextView sdTextView3 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ItemStarDynamicSupportPowerGroupBinding((LinearLayout) rootView, imageView,
          sdLinearLayout, secondLinearLayout, recyclerView, thirdLinearLayout, sdTextView1,
          sdTextView2, sdTextView3);
    }
    // Runs only after a break and turns the numeric id of the first missing view into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

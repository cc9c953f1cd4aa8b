/*
 * Binds a ConstraintLayout-rooted layout, exposing two SDTextViews, an SDConstraintLayout, an
 * ImageView and two RecyclerViews, plus the root again as constraintLayout. inflate builds the
 * tree and calls bind. bind resolves the six children by id in order, reuses the root for
 * constraintLayout and creates the binding only when every lookup succeeds. Nothing here sets
 * adapters or layout managers on the RecyclerViews. On a missing child it throws a
 * NullPointerException naming the first id not found.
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

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogDailyCheckInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDTextView textView2;

  /**
   * Typed as the SDConstraintLayout class, unlike the root, which bind casts only to
   * ConstraintLayout.
   */
  @NonNull
  public final SDConstraintLayout sdConstraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as root, taken from rootView without any lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  private DialogDailyCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView textView1, @NonNull SDTextView textView2,
      @NonNull SDConstraintLayout sdConstraintLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2) {
    this.root = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.sdConstraintLayout = sdConstraintLayout;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so that the inflater returns the layout root; when attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.r;
      SDTextView textView1 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.A1;
      SDTextView textView2 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.U3;
      // Each cast requires the id to sit on a view of the named class; a mismatch throws
      // ClassCastException rather than taking the missing-view path.
      SDConstraintLayout sdConstraintLayout =
          (SDConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (sdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.w5;
      ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.w5. If the root is not a ConstraintLayout,
      // ClassCastException is thrown after four children have been found and before BC and CC are
      // checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.BC;
      RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.CC;
      RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // root and constraintLayout receive the same reference.
      return new DialogDailyCheckInBinding((ConstraintLayout) rootView, textView1, textView2,
          sdConstraintLayout, imageView, constraintLayout, recyclerView1, recyclerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

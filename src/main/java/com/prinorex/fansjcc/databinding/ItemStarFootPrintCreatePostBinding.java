/*
 * Binds an item layout with a LinearLayout root to eleven required children: four ImageViews, a
 * RecyclerView, two SDTextViews and four TextViews. inflate inflates R.layout.ad and passes the
 * root to bind, or bind can be called on an existing view. The lookups use the same IDs in the
 * same order as the comment post binding above, except that there is no cq LinearLayout, so there
 * is one field fewer. bind returns an instance only when all eleven views are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarFootPrintCreatePostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final SDTextView sdTextView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private; the one call in bind passes the eleven views by position, so their order here must
   * stay the same as in that call.
   */
  private ItemStarFootPrintCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull RecyclerView recyclerView,
      @NonNull SDTextView sdTextView1, @NonNull TextView textView1, @NonNull SDTextView sdTextView2,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.recyclerView = recyclerView;
    this.sdTextView1 = sdTextView1;
    this.textView1 = textView1;
    this.sdTextView2 = sdTextView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below and never by the inflater; parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintCreatePostBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup; the first null breaks out of this
    // labelled block, so the exception names only that view, for example bi when bh, jh and ai
    // resolve but bi does not.
    missingId: {
      id = R.id.bh;
      // The ImageView cast happens before the null check, so a wrong view type throws
      // ClassCastException instead of the missing-view error.
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.jh;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.bi;
      ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Follows bi directly because this layout has no cq lookup.
      id = R.id.Lx;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.TK;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.IM;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.cS;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.IV;
      TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires a LinearLayout.
      return new ItemStarFootPrintCreatePostBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, recyclerView, sdTextView1, textView1, sdTextView2, textView2,
          textView3, textView4);
    }
    // Runs only after a break; getResourceName gives the readable name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

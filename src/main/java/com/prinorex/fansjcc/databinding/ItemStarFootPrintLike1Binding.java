/*
 * Binds an item layout with a LinearLayout root to eight required children: three ImageViews, two
 * SDTextViews and three TextViews. inflate inflates R.layout.bd and passes the root to bind, which
 * resolves the children in order and either returns a filled instance or throws naming the first
 * ID it could not find. The images are looked up under fg, bh and ai, and the texts reuse the TK,
 * IM, lR, XU and IV IDs also used by the other footprint bindings above.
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

public final class ItemStarFootPrintLike1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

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

  /**
   * Private; the only caller is bind, which passes the views by position once all eight are
   * non-null.
   */
  private ItemStarFootPrintLike1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull SDTextView sdTextView1, @NonNull TextView textView1, @NonNull SDTextView sdTextView2,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.sdTextView1 = sdTextView1;
    this.textView1 = textView1;
    this.sdTextView2 = sdTextView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintLike1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintLike1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, and that call throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintLike1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view; for
    // example, if fg resolves but bh does not, the message names bh and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.fg;
      // A view of another type under this ID makes the cast throw ClassCastException before the
      // null check runs.
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.bh;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.XU;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.IV;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView must be a LinearLayout for
      // this cast to succeed.
      return new ItemStarFootPrintLike1Binding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, sdTextView1, textView1, sdTextView2, textView2, textView3);
    }
    // Only reached through a break; converts the failing ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout vc: a LinearLayout root with two ImageViews, a nested LinearLayout and four
 * SDTextViews. bind resolves the seven children in a fixed order and builds the binding only when
 * every lookup returns a view. The first one that returns null stops the search, and a
 * NullPointerException names its id. inflate creates the layout, optionally adds it to parent, and
 * reuses bind, so both entry points share the same checks and the same failure.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#vc
 */
public final class ItemSignWallInnerMainBinding implements ViewBinding {
/**
 * The view passed to bind; its cast comes only after all seven children are found.
 */
@NonNull
public final LinearLayout root;

@NonNull
public final ImageView imageView1;

@NonNull
public final ImageView imageView2;

/**
 * A child LinearLayout, separate from root, found by R.id.qm.
 */
@NonNull
public final LinearLayout layout;

@NonNull
public final SDTextView textView1;

@NonNull
public final SDTextView textView2;

@NonNull
public final SDTextView textView3;

@NonNull
public final SDTextView textView4;

private ItemSignWallInnerMainBinding(@NonNull LinearLayout root, @NonNull ImageView imageView1,
    @NonNull ImageView imageView2, @NonNull LinearLayout layout, @NonNull SDTextView textView1,
    @NonNull SDTextView textView2, @NonNull SDTextView textView3, @NonNull SDTextView textView4) {
  this.root = root;
  this.imageView1 = imageView1;
  this.imageView2 = imageView2;
  this.layout = layout;
  this.textView1 = textView1;
  this.textView2 = textView2;
  this.textView3 = textView3;
  this.textView4 = textView4;
}

public static @NonNull ItemSignWallInnerMainBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // A break leaves id at the failing lookup; e.g. a null at R.id.kT means R.id.XU and R.id.IV are
  // not tried, and the message names kT.
  missingId: {
    id = R.id.yf;
    ImageView imageView1 = (ImageView) ViewFinder.find(root, id);
    if (imageView1 == null) {
      break missingId;
    }

    id = R.id.Xf;
    ImageView imageView2 = (ImageView) ViewFinder.find(root, id);
    if (imageView2 == null) {
      break missingId;
    }

    id = R.id.qm;
    // The cast throws a ClassCastException if the view with R.id.qm is not a LinearLayout, which
    // bypasses the missing-view message.
    LinearLayout layout = (LinearLayout) ViewFinder.find(root, id);
    if (layout == null) {
      break missingId;
    }

    id = R.id.aN;
    // Each SDTextView cast fails the same way if its view is of a different type.
    SDTextView textView1 = (SDTextView) ViewFinder.find(root, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.kT;
    SDTextView textView2 = (SDTextView) ViewFinder.find(root, id);
    if (textView2 == null) {
      break missingId;
    }

    id = R.id.XU;
    SDTextView textView3 = (SDTextView) ViewFinder.find(root, id);
    if (textView3 == null) {
      break missingId;
    }

    id = R.id.IV;
    SDTextView textView4 = (SDTextView) ViewFinder.find(root, id);
    if (textView4 == null) {
      break missingId;
    }

    return new ItemSignWallInnerMainBinding((LinearLayout) root, imageView1, imageView2, layout,
        textView1, textView2, textView3, textView4);
  }
  // Reached only through a break, since the labeled block otherwise returns.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSignWallInnerMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSignWallInnerMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so that the add can depend on attachToParent below.
  View root = inflater.inflate(R.layout.vc, parent, false);
  // A true value needs a non-null parent for addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
public @NonNull LinearLayout getRoot() {
  return root;
}
}

/*
 * Binds layout sc, whose root is an SDLinearLayout, to one ImageView, one LinearLayout, two
 * TextViews and two plain Views. bind checks the six children in order and throws a
 * NullPointerException naming the first id whose lookup returns null. inflate creates the layout,
 * adds it to parent only when asked, and then goes through the same bind.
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

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#sc
 */
public final class ItemSignCalendarDayBinding implements ViewBinding {
/**
 * Cast from the view given to bind; a root of any other type fails with a ClassCastException once
 * all six lookups have succeeded.
 */
@NonNull
public final SDLinearLayout root;

@NonNull
public final ImageView imageView;

@NonNull
public final LinearLayout layout;

@NonNull
public final TextView textView1;

@NonNull
public final TextView textView2;

@NonNull
public final View view1;

@NonNull
public final View view2;

private ItemSignCalendarDayBinding(@NonNull SDLinearLayout root, @NonNull ImageView imageView,
    @NonNull LinearLayout layout, @NonNull TextView textView1, @NonNull TextView textView2,
    @NonNull View view1, @NonNull View view2) {
  this.root = root;
  this.imageView = imageView;
  this.layout = layout;
  this.textView1 = textView1;
  this.textView2 = textView2;
  this.view1 = view1;
  this.view2 = view2;
}

public static @NonNull ItemSignCalendarDayBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // A break skips the return below, so id names the lookup that came back null; e.g. a null for
  // R.id.SW stops before R.id.CZ is ever tried.
  missingId: {
    id = R.id.Lk;
    ImageView imageView = (ImageView) ViewFinder.find(root, id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.Uo;
    LinearLayout layout = (LinearLayout) ViewFinder.find(root, id);
    if (layout == null) {
      break missingId;
    }

    id = R.id.SW;
    TextView textView1 = (TextView) ViewFinder.find(root, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.CZ;
    TextView textView2 = (TextView) ViewFinder.find(root, id);
    if (textView2 == null) {
      break missingId;
    }

    id = R.id.b20;
    // view1 and view2 are plain View, so no cast applies and a view of any type with this id is
    // accepted.
    View view1 = ViewFinder.find(root, id);
    if (view1 == null) {
      break missingId;
    }

    id = R.id.c20;
    View view2 = ViewFinder.find(root, id);
    if (view2 == null) {
      break missingId;
    }

    return new ItemSignCalendarDayBinding((SDLinearLayout) root, imageView, layout, textView1,
        textView2, view1, view2);
  }
  // Reached only through a break, since the labeled block otherwise returns.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSignCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSignCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is passed only so its layout params are used; the add happens below, and only if
  // attachToParent is set.
  View root = inflater.inflate(R.layout.sc, parent, false);
  // A true value with a null parent fails here, before bind runs.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
public @NonNull SDLinearLayout getRoot() {
  return root;
}
}

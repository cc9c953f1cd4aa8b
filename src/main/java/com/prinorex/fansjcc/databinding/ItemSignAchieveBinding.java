/*
 * Binds the views of layout rc: a LinearLayout root holding five ImageViews and five TextViews.
 * Every instance comes from bind, either on a view that already exists or through inflate, which
 * creates the layout and then calls bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding that is returned therefore
 * has all ten children set, and its final fields never change afterwards.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#rc
 */
public final class ItemSignAchieveBinding implements ViewBinding {
/**
 * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
 */
@NonNull
public final LinearLayout root;

@NonNull
public final ImageView imageView1;

@NonNull
public final ImageView imageView2;

@NonNull
public final ImageView imageView3;

@NonNull
public final ImageView imageView4;

@NonNull
public final ImageView imageView5;

@NonNull
public final TextView textView1;

@NonNull
public final TextView textView2;

@NonNull
public final TextView textView3;

@NonNull
public final TextView textView4;

@NonNull
public final TextView textView5;

/**
 * Only bind calls this, after every lookup has returned a view, so no argument reaches here as
 * null.
 */
private ItemSignAchieveBinding(@NonNull LinearLayout root, @NonNull ImageView imageView1,
    @NonNull ImageView imageView2, @NonNull ImageView imageView3,
    @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView1,
    @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
    @NonNull TextView textView5) {
  this.root = root;
  this.imageView1 = imageView1;
  this.imageView2 = imageView2;
  this.imageView3 = imageView3;
  this.imageView4 = imageView4;
  this.imageView5 = imageView5;
  this.textView1 = textView1;
  this.textView2 = textView2;
  this.textView3 = textView3;
  this.textView4 = textView4;
  this.textView5 = textView5;
}

/**
 * A root that is not a LinearLayout passes all ten lookups and then fails at the cast with a
 * ClassCastException.
 */
public static @NonNull ItemSignAchieveBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // The block ends in a return, so the code after it runs only through a break, and id still holds
  // the id that failed; e.g. if the view for R.id.Tg is null, the message names R.id.Tg, not
  // R.id.Kg or R.id.Lg.
  missingId: {
    id = R.id.Kg;
    ImageView imageView1 = (ImageView) ViewFinder.find(root, id);
    if (imageView1 == null) {
      break missingId;
    }

    id = R.id.Lg;
    ImageView imageView2 = (ImageView) ViewFinder.find(root, id);
    if (imageView2 == null) {
      break missingId;
    }

    id = R.id.Tg;
    ImageView imageView3 = (ImageView) ViewFinder.find(root, id);
    if (imageView3 == null) {
      break missingId;
    }

    id = R.id.zi;
    ImageView imageView4 = (ImageView) ViewFinder.find(root, id);
    if (imageView4 == null) {
      break missingId;
    }

    id = R.id.Si;
    ImageView imageView5 = (ImageView) ViewFinder.find(root, id);
    if (imageView5 == null) {
      break missingId;
    }

    id = R.id.zO;
    TextView textView1 = (TextView) ViewFinder.find(root, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.HO;
    TextView textView2 = (TextView) ViewFinder.find(root, id);
    if (textView2 == null) {
      break missingId;
    }

    id = R.id.QO;
    TextView textView3 = (TextView) ViewFinder.find(root, id);
    if (textView3 == null) {
      break missingId;
    }

    id = R.id.CT;
    TextView textView4 = (TextView) ViewFinder.find(root, id);
    if (textView4 == null) {
      break missingId;
    }

    id = R.id.SU;
    TextView textView5 = (TextView) ViewFinder.find(root, id);
    if (textView5 == null) {
      break missingId;
    }

    return new ItemSignAchieveBinding((LinearLayout) root, imageView1, imageView2, imageView3,
        imageView4, imageView5, textView1, textView2, textView3, textView4, textView5);
  }
  // getResourceName turns the numeric id into its resource name, so the message shows a name
  // rather than a number.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

/**
 * No parent and no attaching, so the root gets no layout params built for a parent.
 */
public static @NonNull ItemSignAchieveBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSignAchieveBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets the inflater build layout params for that parent
  // while leaving the adding to the next step.
  View root = inflater.inflate(R.layout.rc, parent, false);
  // When this is true, parent must be non-null, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  // Both paths end in bind, so a layout that lacks a required view throws here, after any add to
  // parent.
  return bind(root);
}

@Override
public @NonNull LinearLayout getRoot() {
  return root;
}
}

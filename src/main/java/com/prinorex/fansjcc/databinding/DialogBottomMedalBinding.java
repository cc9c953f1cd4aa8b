/*
 * Gives typed access to a layout rooted in a FrameLayout with seventeen required children:
 * layouts, a horizontal scroll view, an image, a bare View and a set of text views, one of them an
 * SDTextView. Either inflate overload builds the tree from R.layout.l2 and passes it to bind. bind
 * fetches the children one by one in a fixed order and returns a binding only when every lookup
 * yields a view. Callers then read the public final fields, which the private constructor sets
 * once.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBottomMedalBinding implements ViewBinding {

@NonNull
public final FrameLayout root;

@NonNull
public final LinearLayout headerLayout;

@NonNull
public final HorizontalScrollView tabScrollView;

@NonNull
public final LinearLayout tabLayout;

@NonNull
public final ImageView medalImage;

@NonNull
public final LinearLayout ownedLayout;

@NonNull
public final LinearLayout progressLayout;

@NonNull
public final LinearLayout footerLayout;

/**
 * Typed as plain View because bind does no cast on it, so any view class under that id is
 * accepted.
 */
@NonNull
public final View divider;

@NonNull
public final TextView titleText;

/**
 * The only field of the SDTextView type. The cast in bind throws ClassCastException if the view
 * found under that id is of another class.
 */
@NonNull
public final SDTextView subtitleText;

@NonNull
public final TextView statusText;

@NonNull
public final TextView nameText;

@NonNull
public final TextView descText;

@NonNull
public final TextView countText;

@NonNull
public final TextView timeText;

@NonNull
public final TextView hintText;

@NonNull
public final TextView actionText;

/**
 * Only bind calls this constructor, and only after every lookup returned a non-null view.
 */
private DialogBottomMedalBinding(@NonNull FrameLayout root, @NonNull LinearLayout headerLayout,
    @NonNull HorizontalScrollView tabScrollView, @NonNull LinearLayout tabLayout,
    @NonNull ImageView medalImage, @NonNull LinearLayout ownedLayout,
    @NonNull LinearLayout progressLayout, @NonNull LinearLayout footerLayout,
    @NonNull View divider, @NonNull TextView titleText, @NonNull SDTextView subtitleText,
    @NonNull TextView statusText, @NonNull TextView nameText, @NonNull TextView descText,
    @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView hintText,
    @NonNull TextView actionText) {
  this.root = root;
  this.headerLayout = headerLayout;
  this.tabScrollView = tabScrollView;
  this.tabLayout = tabLayout;
  this.medalImage = medalImage;
  this.ownedLayout = ownedLayout;
  this.progressLayout = progressLayout;
  this.footerLayout = footerLayout;
  this.divider = divider;
  this.titleText = titleText;
  this.subtitleText = subtitleText;
  this.statusText = statusText;
  this.nameText = nameText;
  this.descText = descText;
  this.countText = countText;
  this.timeText = timeText;
  this.hintText = hintText;
  this.actionText = actionText;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return root;
}

@NonNull
public static DialogBottomMedalBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so nothing is attached and the root's layout parameters are not
  // resolved against any container.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogBottomMedalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout parameters only. It is attached below when attachToParent is true,
  // and that case needs a non-null parent.
  View root = inflater.inflate(R.layout.l2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogBottomMedalBinding bind(@NonNull View rootView) {
  int id;
  // Every null lookup breaks out of this block while id still holds the failing id. The error path
  // therefore reports the first missing view in lookup order.
  missingId: {
    id = R.id.me;
    LinearLayout headerLayout = (LinearLayout) ViewFinder.findView(rootView, id);
    if (headerLayout == null) {
      break missingId;
    }

    id = R.id.ve;
    // Each cast assumes the layout declares that id with a matching class. A mismatch throws
    // ClassCastException rather than the NullPointerException below.
    HorizontalScrollView tabScrollView = (HorizontalScrollView) ViewFinder.findView(rootView, id);
    if (tabScrollView == null) {
      break missingId;
    }

    id = R.id.if__2;
    LinearLayout tabLayout = (LinearLayout) ViewFinder.findView(rootView, id);
    if (tabLayout == null) {
      break missingId;
    }

    id = R.id.mh;
    ImageView medalImage = (ImageView) ViewFinder.findView(rootView, id);
    if (medalImage == null) {
      break missingId;
    }

    id = R.id.wo;
    LinearLayout ownedLayout = (LinearLayout) ViewFinder.findView(rootView, id);
    if (ownedLayout == null) {
      break missingId;
    }

    id = R.id.Bo;
    LinearLayout progressLayout = (LinearLayout) ViewFinder.findView(rootView, id);
    if (progressLayout == null) {
      break missingId;
    }

    id = R.id.Co;
    LinearLayout footerLayout = (LinearLayout) ViewFinder.findView(rootView, id);
    if (footerLayout == null) {
      break missingId;
    }

    id = R.id.jw;
    // With no cast, this check catches only a missing id, never a wrong class.
    View divider = ViewFinder.findView(rootView, id);
    if (divider == null) {
      break missingId;
    }

    id = R.id.WM;
    TextView titleText = (TextView) ViewFinder.findView(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.TN;
    SDTextView subtitleText = (SDTextView) ViewFinder.findView(rootView, id);
    if (subtitleText == null) {
      break missingId;
    }

    id = R.id.rO;
    TextView statusText = (TextView) ViewFinder.findView(rootView, id);
    if (statusText == null) {
      break missingId;
    }

    id = R.id.vO;
    TextView nameText = (TextView) ViewFinder.findView(rootView, id);
    if (nameText == null) {
      break missingId;
    }

    id = R.id.QP;
    TextView descText = (TextView) ViewFinder.findView(rootView, id);
    if (descText == null) {
      break missingId;
    }

    id = R.id.lR;
    TextView countText = (TextView) ViewFinder.findView(rootView, id);
    if (countText == null) {
      break missingId;
    }

    id = R.id.dT;
    TextView timeText = (TextView) ViewFinder.findView(rootView, id);
    if (timeText == null) {
      break missingId;
    }

    id = R.id.vV;
    TextView hintText = (TextView) ViewFinder.findView(rootView, id);
    if (hintText == null) {
      break missingId;
    }

    id = R.id.w00;
    TextView actionText = (TextView) ViewFinder.findView(rootView, id);
    if (actionText == null) {
      break missingId;
    }

    // The root is cast to FrameLayout only after all seventeen lookups succeed. A layout with a
    // different root class therefore fails here, not earlier.
    return new DialogBottomMedalBinding((FrameLayout) rootView, headerLayout, tabScrollView,
        tabLayout, medalImage, ownedLayout, progressLayout, footerLayout, divider, titleText,
        subtitleText, statusText, nameText, descText, countText, timeText, hintText, actionText);
  }
  // Reached only by a break, with id set to the first id that returned null. getResourceName turns
  // it into the package:type/entry form, and it throws Resources.NotFoundException itself for an
  // id with no resource.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

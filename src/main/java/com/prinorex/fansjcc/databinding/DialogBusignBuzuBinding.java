/*
 * Binds a LinearLayout-rooted layout holding an image, two SDTextViews and a TextView. Both
 * inflate overloads build R.layout.m2 and call bind. bind checks four ids in order and throws with
 * the first missing one. The root view fills two fields, root and actionLayout.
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

public final class DialogBusignBuzuBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final ImageView iconImage;

@NonNull
public final SDTextView titleText;

/**
 * Same instance as root: bind casts rootView here rather than searching for a child.
 */
@NonNull
public final LinearLayout actionLayout;

@NonNull
public final TextView messageText;

@NonNull
public final SDTextView confirmText;

private DialogBusignBuzuBinding(@NonNull LinearLayout root, @NonNull ImageView iconImage,
    @NonNull SDTextView titleText, @NonNull LinearLayout actionLayout,
    @NonNull TextView messageText, @NonNull SDTextView confirmText) {
  this.root = root;
  this.iconImage = iconImage;
  this.titleText = titleText;
  this.actionLayout = actionLayout;
  this.messageText = messageText;
  this.confirmText = confirmText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static DialogBusignBuzuBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogBusignBuzuBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only for layout parameters during inflation. Adding the view happens below,
  // and when attachToParent is true it needs a non-null parent.
  View root = inflater.inflate(R.layout.m2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogBusignBuzuBinding bind(@NonNull View rootView) {
  int id;
  // A null lookup breaks out with id still set to the id that failed, so the exception message
  // names exactly that view.
  missingId: {
    id = R.id.A0;
    ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
    if (iconImage == null) {
      break missingId;
    }

    id = R.id.K5;
    SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    // Taken without a lookup, so no null check applies. The cast throws ClassCastException for a
    // non-LinearLayout root before the last two ids are checked.
    LinearLayout actionLayout = (LinearLayout) rootView;

    id = R.id.aN;
    TextView messageText = (TextView) ViewFinder.findView(rootView, id);
    if (messageText == null) {
      break missingId;
    }

    id = R.id.lR;
    SDTextView confirmText = (SDTextView) ViewFinder.findView(rootView, id);
    if (confirmText == null) {
      break missingId;
    }

    return new DialogBusignBuzuBinding((LinearLayout) rootView, iconImage, titleText, actionLayout,
        messageText, confirmText);
  }
  // Runs only after a break. getResourceName converts the failing id into its readable resource
  // name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Binds an SDLinearLayout-rooted layout holding four SDTextViews. Both inflate overloads build
 * R.layout.p2 and call bind. bind looks up the four ids in order and throws a NullPointerException
 * naming the first id with no matching view. The root is stored only as root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogClubBlackListRemoveConfirmBinding implements ViewBinding {

@NonNull
public final SDLinearLayout root;

@NonNull
public final SDTextView titleText;

@NonNull
public final SDTextView messageText;

@NonNull
public final SDTextView cancelText;

@NonNull
public final SDTextView confirmText;

/**
 * Only bind calls this constructor, once all four lookups have returned views, so no argument is
 * null.
 */
private DialogClubBlackListRemoveConfirmBinding(@NonNull SDLinearLayout root,
    @NonNull SDTextView titleText, @NonNull SDTextView messageText,
    @NonNull SDTextView cancelText, @NonNull SDTextView confirmText) {
  this.root = root;
  this.titleText = titleText;
  this.messageText = messageText;
  this.cancelText = cancelText;
  this.confirmText = confirmText;
}

@Override
@NonNull
public SDLinearLayout getRoot() {
  return root;
}

@NonNull
public static DialogClubBlackListRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogClubBlackListRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is given only for layout parameters. The view is attached below on request, and
  // that path needs a non-null parent.
  View root = inflater.inflate(R.layout.p2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogClubBlackListRemoveConfirmBinding bind(@NonNull View rootView) {
  int id;
  // Each null lookup breaks here with id unchanged, so the message reports the first missing view.
  missingId: {
    id = R.id.UL;
    SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.YM;
    SDTextView messageText = (SDTextView) ViewFinder.findView(rootView, id);
    if (messageText == null) {
      break missingId;
    }

    id = R.id.aN;
    SDTextView cancelText = (SDTextView) ViewFinder.findView(rootView, id);
    if (cancelText == null) {
      break missingId;
    }

    id = R.id.eV;
    SDTextView confirmText = (SDTextView) ViewFinder.findView(rootView, id);
    if (confirmText == null) {
      break missingId;
    }

    // The root cast throws ClassCastException if the layout's root is not an SDLinearLayout. It
    // runs only after every child was found.
    return new DialogClubBlackListRemoveConfirmBinding((SDLinearLayout) rootView, titleText,
        messageText, cancelText, confirmText);
  }
  // Reached only by a break. It builds the message from the resource name of the id that failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

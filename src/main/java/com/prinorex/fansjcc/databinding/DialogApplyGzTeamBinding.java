/*
 * Wraps the inflated R.layout.d2 tree in final, typed references so callers reach its views
 * without repeated lookups. Both inflate overloads end in bind, which resolves five children by ID
 * in a fixed order and then uses the root itself for the remaining field. Binding either yields an
 * object with every field set or throws a NullPointerException naming the first ID that could not
 * be found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogApplyGzTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final SDTextView textHeader;

  /**
   * Same object as rootView: bind assigns the cast root to both fields rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final SDTextView textFooter;

  private DialogApplyGzTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull SDTextView textHeader,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView textBody,
      @NonNull SDTextView textFooter) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textHeader = textHeader;
    this.layoutContent = layoutContent;
    this.textBody = textBody;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyGzTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyGzTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent, if given, only supplies layout params; attaching
    // happens below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyGzTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it on the ID that failed; e.g. if A0
    // and L1 resolve but K5 does not, the message names K5's resource.
    missingId: {
      id = R.id.A0;
      ImageView imageLeft = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.L1;
      ImageView imageRight = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.K5;
      SDTextView textHeader = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.aN;
      TextView textBody = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView textFooter = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      return new DialogApplyGzTeamBinding((ConstraintLayout) rootView, imageLeft, imageRight,
          textHeader, layoutContent, textBody, textFooter);
    }
    // Only reached by a break, so just the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a header layout with a title, a subtitle, rank, name, score, share, total and count lines,
 * all SDTextView, under an SDLinearLayout root. The inflate overloads create the tree and pass it
 * to bind. bind fetches the eight text views by ID in a fixed order and reuses the root as
 * contentLayout. It builds the binding only when every lookup succeeds and otherwise throws,
 * naming the first missing ID.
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

public final class HeaderFanGroupDkpListBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout root;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView rankText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDLinearLayout contentLayout;

  @NonNull
  public final SDTextView scoreText;

  @NonNull
  public final SDTextView shareText;

  @NonNull
  public final SDTextView totalText;

  @NonNull
  public final SDTextView countText;

  private HeaderFanGroupDkpListBinding(@NonNull SDLinearLayout root,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText,
      @NonNull SDTextView rankText, @NonNull SDTextView nameText,
      @NonNull SDLinearLayout contentLayout, @NonNull SDTextView scoreText,
      @NonNull SDTextView shareText, @NonNull SDTextView totalText,
      @NonNull SDTextView countText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rankText = rankText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.scoreText = scoreText;
    this.shareText = shareText;
    this.totalText = totalText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderFanGroupDkpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFanGroupDkpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens solely through
    // addView, so a null parent together with true fails there.
    View root = inflater.inflate(R.layout.O6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFanGroupDkpListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the ID that returned
      // null. For example, if the title and subtitle are found but the rank is not, the error
      // names the rank's ID and the remaining five lookups never run.
      id = R.id.h7;
      SDTextView titleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.S7;
      SDTextView subtitleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hs;
      SDTextView rankText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.gt;
      SDTextView nameText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      SDLinearLayout contentLayout = (SDLinearLayout) rootView;

      // The root was already cast to SDLinearLayout just above. A root of another type therefore
      // throws ClassCastException here, before the last four IDs are checked.
      id = R.id.Kz;
      SDTextView scoreText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.KD;
      SDTextView shareText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.z00;
      SDTextView totalText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.I20;
      SDTextView countText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // root and contentLayout reference the same object, so a change made through either field
      // affects the same view.
      return new HeaderFanGroupDkpListBinding((SDLinearLayout) rootView, titleText, subtitleText,
          rankText, nameText, contentLayout, scoreText, shareText, totalText, countText);
    }
    // The failing numeric ID is turned into its package:type/entry name before it is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

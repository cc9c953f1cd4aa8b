/*
 * Binds a media player layout: a media3 PlayerView, a SeekBar, two ImageViews, two SDTextViews and
 * an SDLinearLayout, all under a ConstraintLayout root. inflate builds the tree and passes the
 * root to bind. bind resolves the seven children in a fixed order and stores them in public final
 * fields. The first child that is not found stops binding with a NullPointerException naming its
 * ID, so a returned binding never holds a null view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewCustomPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDLinearLayout flController;

  @NonNull
  public final SDTextView nowText;

  @NonNull
  public final SDTextView totalText;

  @NonNull
  public final ImageView playPauseImage;

  @NonNull
  public final ImageView fullScreenImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  private ViewCustomPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDLinearLayout flController, @NonNull SDTextView nowText,
      @NonNull SDTextView totalText, @NonNull ImageView playPauseImage,
      @NonNull ImageView fullScreenImage, @NonNull PlayerView playerView,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.flController = flController;
    this.nowText = nowText;
    this.totalText = totalText;
    this.playPauseImage = playPauseImage;
    this.fullScreenImage = fullScreenImage;
    this.playerView = playerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the root;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.He, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves id holding the ID
    // of the missing child. For example, if the SeekBar is absent, the six earlier lookups succeed
    // and the SeekBar's ID is reported.
    missingId: {
      id = R.id.A6;
      SDLinearLayout flController = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (flController == null) {
        break missingId;
      }

      id = R.id.S6;
      SDTextView nowText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.A8;
      SDTextView totalText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.ha;
      ImageView playPauseImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (playPauseImage == null) {
        break missingId;
      }

      id = R.id.Yx;
      ImageView fullScreenImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.ay;
      PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sz;
      SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewCustomPlayerBinding((ConstraintLayout) rootView, flController, nowText,
          totalText, playPauseImage, fullScreenImage, playerView, seekBar);
    }
    // Only reached through a break. getResourceName converts the ID held in id into a readable
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

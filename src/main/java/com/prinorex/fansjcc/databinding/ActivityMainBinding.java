package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for activity_main: the FrameLayout root and the views the code binds.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LottieAnimationView middleAnimation;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final LottieAnimationView startAnimation;

  @NonNull
  public final TextView startText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LottieAnimationView topAnimation;

  @NonNull
  public final TextView topText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LottieAnimationView footerAnimation;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView fab;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout middleLayout,
      @NonNull LottieAnimationView middleAnimation,
      @NonNull TextView middleText,
      @NonNull LinearLayout startLayout,
      @NonNull LottieAnimationView startAnimation,
      @NonNull TextView startText,
      @NonNull ImageView iconImage,
      @NonNull LinearLayout topLayout,
      @NonNull LottieAnimationView topAnimation,
      @NonNull TextView topText,
      @NonNull View separatorView,
      @NonNull LinearLayout footerLayout,
      @NonNull LottieAnimationView footerAnimation,
      @NonNull TextView footerText,
      @NonNull TextView titleView,
      @NonNull LinearLayout bottomLayout,
      @NonNull LottieAnimationView bottomAnimation,
      @NonNull TextView bottomText,
      @NonNull ImageView fab) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.middleLayout = middleLayout;
    this.middleAnimation = middleAnimation;
    this.middleText = middleText;
    this.startLayout = startLayout;
    this.startAnimation = startAnimation;
    this.startText = startText;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.topAnimation = topAnimation;
    this.topText = topText;
    this.separatorView = separatorView;
    this.footerLayout = footerLayout;
    this.footerAnimation = footerAnimation;
    this.footerText = footerText;
    this.titleView = titleView;
    this.bottomLayout = bottomLayout;
    this.bottomAnimation = bottomAnimation;
    this.bottomText = bottomText;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewFinder.find(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewFinder.find(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middle_animation;
      LottieAnimationView middleAnimation = ViewFinder.find(rootView, id);
      if (middleAnimation == null) {
        break missingId;
      }

      id = R.id.middle_text;
      TextView middleText = ViewFinder.find(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewFinder.find(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_animation;
      LottieAnimationView startAnimation = ViewFinder.find(rootView, id);
      if (startAnimation == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = ViewFinder.find(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewFinder.find(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewFinder.find(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_animation;
      LottieAnimationView topAnimation = ViewFinder.find(rootView, id);
      if (topAnimation == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewFinder.find(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewFinder.find(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewFinder.find(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_animation;
      LottieAnimationView footerAnimation = ViewFinder.find(rootView, id);
      if (footerAnimation == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewFinder.find(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewFinder.find(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewFinder.find(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_animation;
      LottieAnimationView bottomAnimation = ViewFinder.find(rootView, id);
      if (bottomAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewFinder.find(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewFinder.find(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, contentFrame, middleLayout, middleAnimation, middleText, startLayout, startAnimation, startText, iconImage, topLayout, topAnimation, topText, separatorView, footerLayout, footerAnimation, footerText, titleView, bottomLayout, bottomAnimation, bottomText, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

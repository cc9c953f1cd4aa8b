/*
 * Binds the layout R.layout.A1, rooted in a LinearLayout, to nine required children: five nested
 * LinearLayouts, a title bar, two TextViews and an SDTextView. Callers inflate through either
 * overload or call bind on a tree they already have; both paths share the same nine-step lookup.
 * The binding holds only these final references.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTeamMgrBinding implements ViewBinding {
  /**
   * The root itself, not looked up by id; bind receives it and casts it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final SDTextView actionText;

  private ActivityTeamMgrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull LinearLayout fifthLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matched to parent's
    // class; with a null parent, the XML's root layout attributes are not applied.
    View root = inflater.inflate(R.layout.A1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMgrBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order. On the first null, the break skips every later lookup
    // and the constructor, leaving id set for the error message.
    missingId: {
      id = R.id.Xp;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.dq;
      LinearLayout secondLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.hq;
      LinearLayout thirdLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.lq;
      LinearLayout fourthLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.Wq;
      LinearLayout fifthLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      // R.id.XI is the title bar id in every binding shown alongside this one, so these layouts
      // share that id.
      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.XM;
      TextView firstText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.EN;
      TextView secondText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.cO;
      SDTextView actionText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root narrowed to
      // LinearLayout.
      return new ActivityTeamMgrBinding((LinearLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, fifthLayout, titleBar, firstText, secondText, actionText);
    }
    // Example: if the fourth layout (R.id.lq) is absent, three lookups succeed, id is left at
    // R.id.lq, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

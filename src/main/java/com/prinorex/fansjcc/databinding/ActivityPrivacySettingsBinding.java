/*
 * Gives typed access to the views of R.layout.S0, a layout rooted at a LinearLayout. Its children
 * include a RecyclerView, two LinearLayout sections, a TitleBarView and three SDTextView views. An
 * instance comes from inflate, which calls bind on the freshly inflated root, or from bind
 * directly on a root built elsewhere. bind resolves every child by id and returns a binding only
 * if none is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final SDTextView updateTextView;

  /**
   * Private, and bind is its only caller, passing views already checked for null. Arguments are
   * positional and several share a type (three LinearLayout including the root, three SDTextView),
   * so reordering them in the call compiles but binds the wrong views.
   */
  private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull SDTextView firstTextView,
      @NonNull LinearLayout secondLayout, @NonNull SDTextView secondTextView,
      @NonNull RecyclerView settingList, @NonNull TitleBarView titleBarView,
      @NonNull SDTextView updateTextView) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
    this.settingList = settingList;
    this.titleBarView = titleBarView;
    this.updateTextView = updateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent while
    // the returned view is the layout root. The explicit addView then does the attaching when it
    // is requested.
    View root = inflater.inflate(R.layout.S0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit. A null lookup breaks out with id set to that
    // lookup's id, and the code after the block turns it into an exception.
    missingId: {
      id = R.id.PA;
      // The RecyclerView is looked up first. If both R.id.PA and R.id.XI were absent, the message
      // would name R.id.PA, because the search stops at the first miss.
      RecyclerView settingList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.aC;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.dC;
      LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.nL;
      // A view found under this id but not of class SDTextView fails at the cast with
      // ClassCastException before the null check runs.
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.EL;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.XV;
      SDTextView updateTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (updateTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, firstLayout, firstTextView,
          secondLayout, secondTextView, settingList, titleBarView, updateTextView);
    }
    // getResourceName gives the id's package:type/name string, so the exception reports a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the root SDLinearLayout and three SDTextView children of the R.layout.M2 dialog into
 * one holder. bind checks desc, title and subtitle in that order, and the first lookup that
 * returns null ends the search with a NullPointerException naming that id. inflate creates the
 * tree, optionally attaches it, and always finishes by calling bind.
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

public final class DialogEggSmashMinorBlockedBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView desc;

  @NonNull
  public final SDTextView title;

  @NonNull
  public final SDTextView subtitle;

  private DialogEggSmashMinorBlockedBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView desc, @NonNull SDTextView title, @NonNull SDTextView subtitle) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggSmashMinorBlockedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the child that was
    // missing. For example, if R.id.UP is absent, desc is found, the block exits at title, and the
    // message carries R.id.UP's name.
    missingId: {
      id = R.id.aN;
      SDTextView desc = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.UP;
      SDTextView title = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView subtitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast of rootView is the last step, so it is reached only if every child exists, and a
      // non-SDLinearLayout root then throws ClassCastException.
      return new DialogEggSmashMinorBlockedBinding((SDLinearLayout) rootView, desc, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogEggSmashMinorBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggSmashMinorBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.M2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

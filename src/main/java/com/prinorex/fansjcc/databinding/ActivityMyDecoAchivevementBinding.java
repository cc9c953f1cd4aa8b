/*
 * Binds the tree of R.layout.s0, a LinearLayout root with a RecyclerView, a TitleBarView and two
 * TextViews. inflate builds the tree and passes its root to bind, which looks the four views up by
 * id in order and throws a NullPointerException naming the first one it cannot find. The resulting
 * holder has five view fields plus the root, because one TextView is exposed under two names.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMyDecoAchivevementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewFirst;

  /**
   * Not a separate view: the constructor assigns it the same TextView as textViewFirst, so changes
   * through either field affect one widget.
   */
  @NonNull
  public final TextView tvAchieveExplain;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Takes four child views but fills five fields, because textViewFirst is stored twice.
   */
  private ActivityMyDecoAchivevementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBarView,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
    this.textViewFirst = textViewFirst;
    this.tvAchieveExplain = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDecoAchivevementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDecoAchivevementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the inflater returns the root, which bind requires. Attaching is
    // done separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.s0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDecoAchivevementBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that lookup's id; for example, id is R.id.RK
    // when the first TextView is absent.
    missingId: {
      id = R.id.JA;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.RK;
      TextView textViewFirst = ViewFinder.findChildView(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.dN;
      TextView textViewSecond = ViewFinder.findChildView(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMyDecoAchivevementBinding((LinearLayout) rootView, recyclerView,
          titleBarView, textViewFirst, textViewSecond);
    }
    // Reached only through a break. The failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

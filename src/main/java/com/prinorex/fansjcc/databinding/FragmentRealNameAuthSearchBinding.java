/*
 * Binds a ConstraintLayout-rooted layout holding a title SDTextView, a MultiStatusView, an
 * EditText and a RecyclerView. inflate creates the root and passes it to bind, which looks the
 * four children up by id in a fixed order. bind returns the binding, or throws naming the first
 * missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentRealNameAuthSearchBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SDTextView titleText;

  @NonNull public final RecyclerView resultList;

  @NonNull public final EditText searchInput;

  @NonNull public final MultiStatusView statusView;

  /**
   * Parameters arrive in lookup order, with statusView before searchInput and resultList, which
   * differs from the field order. The three distinct types mean a swap would not compile.
   */
  private FragmentRealNameAuthSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleText, @NonNull MultiStatusView statusView,
      @NonNull EditText searchInput, @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameAuthSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameAuthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater uses parent only for layout params. With attachToParent
    // true the view is added next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.l6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameAuthSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.K5;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.QD;
      EditText searchInput = ViewFinder.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.XD;
      RecyclerView resultList = ViewFinder.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRealNameAuthSearchBinding((ConstraintLayout) rootView, titleText,
          statusView, searchInput, resultList);
    }
    // For example, if the status view at R.id.Jt is missing, id is R.id.Jt here and the search
    // input and result list lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

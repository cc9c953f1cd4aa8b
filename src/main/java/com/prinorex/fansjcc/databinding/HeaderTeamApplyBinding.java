/*
 * Binds a LinearLayout root to an SDSearch widget and two TextViews, which bind finds by id after
 * inflate has built the tree.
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

import com.dataeye.design.widget.input.SDSearch;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderTeamApplyBinding implements ViewBinding { @NonNull
 public final LinearLayout rootView; @NonNull
 public final SDSearch searchView; @NonNull
 public final TextView cancelText; @NonNull
 public final TextView confirmText;
 private HeaderTeamApplyBinding(@NonNull LinearLayout rootView,
 @NonNull SDSearch searchView,
 @NonNull TextView cancelText,
 @NonNull TextView confirmText) {
 this.rootView = rootView;
 this.searchView = searchView;
 this.cancelText = cancelText;
 this.confirmText = confirmText; }
 @Override
 @NonNull
 public LinearLayout getRoot() {
 return rootView; }
 @NonNull
 public static HeaderTeamApplyBinding inflate(@NonNull LayoutInflater inflater) {
 return inflate(inflater, null, false); }
 @NonNull
 public static HeaderTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
 @Nullable ViewGroup parent, boolean attachToParent) {
 // Attaching is deferred to addView so that bind always receives the root; passing attachToParent
 // true with a null parent throws NullPointerException.
 View root = inflater.inflate(R.layout.s7, parent, false);
 if (attachToParent) {
 parent.addView(root); }
 return bind(root);
  }
 @NonNull
 public static HeaderTeamApplyBinding bind(@NonNull View rootView) { int id; missingId: {
 id = R.id.OD;
 SDSearch searchView = (SDSearch) ViewFinder.findView(rootView, id);
 if (searchView == null) { break missingId; }
 id = R.id.JR;
 TextView cancelText = (TextView) ViewFinder.findView(rootView, id);
 if (cancelText == null) { break missingId; }
 id = R.id.bS;
 TextView confirmText = (TextView) ViewFinder.findView(rootView, id);
 if (confirmText == null) { break missingId; }
 // Builds the binding only after all three children are non-null; casting the root to LinearLayout
 // throws ClassCastException for any other root type.
 return new HeaderTeamApplyBinding((LinearLayout) rootView, searchView, cancelText, confirmText); }
 String missingId = rootView.getResources().getResourceName(id);
 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  } }

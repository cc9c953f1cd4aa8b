/*
 * Binds the phone-code picker layout R.layout.l1 to typed view fields. inflate builds the view
 * tree and hands its root to bind. bind looks up seven required child views by id in a fixed
 * order, casts each one to its widget type, and passes them with the root to the private
 * constructor. bind throws on the first lookup that returns null, so every binding it returns has
 * all fields set. getRoot returns the ConstraintLayout that was inflated or passed in.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivitySmsPhoneCodePickBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. The cast runs only after all seven
   * lookups succeed, so a missing child is reported before a root of the wrong type would cause a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rvPhoneCode;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ImageView searchLeftIcon;

  @NonNull
  public final SDTextView searchText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TitleBarView toolbar;

  /**
   * The constructor is private, so a binding can only come from bind, which has already checked
   * every view for null.
   */
  private ActivitySmsPhoneCodePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fl, @NonNull RecyclerView rvPhoneCode,
      @NonNull FrameLayout searchLayout, @NonNull ImageView searchLeftIcon,
      @NonNull SDTextView searchText, @NonNull LinearLayout titleLayout,
      @NonNull TitleBarView toolbar) {
    this.rootView = rootView;
    this.fl = fl;
    this.rvPhoneCode = rvPhoneCode;
    this.searchLayout = searchLayout;
    this.searchLeftIcon = searchLeftIcon;
    this.searchText = searchText;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsPhoneCodePickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsPhoneCodePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params, but false for attaching. That
    // way it returns the layout's own root rather than the parent, and bind gets the view it
    // expects.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      // This path dereferences parent directly, so passing true for attachToParent requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsPhoneCodePickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.e6;
      // A null result means the id was not found under rootView. If the found view has a different
      // class, the cast throws ClassCastException instead.
      FrameLayout fl = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.G6;
      RecyclerView rvPhoneCode = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvPhoneCode == null) {
        break missingId;
      }

      id = R.id.Pn;
      FrameLayout searchLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.Qn;
      ImageView searchLeftIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      id = R.id.Rn;
      SDTextView searchText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.Sn;
      LinearLayout titleLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView toolbar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySmsPhoneCodePickBinding((ConstraintLayout) rootView, fl, rvPhoneCode,
          searchLayout, searchLeftIcon, searchText, titleLayout, toolbar);
    }
    // id still holds the constant assigned just before the failing lookup. For example, if the
    // RecyclerView is absent, id is R.id.G6 and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

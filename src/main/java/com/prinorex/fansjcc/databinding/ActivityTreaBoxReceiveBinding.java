/*
 * Binds R.layout.E1, a LinearLayout-rooted layout, to eleven required children: a MultiStatusView,
 * a RecyclerView, a SmartRefreshLayout, a title bar and seven SDTextViews. Both inflate overloads
 * end in bind, which checks the children one at a time in that order and throws on the first null.
 * Callers either get a binding with every field set or an exception naming the missing id.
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
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTreaBoxReceiveBinding implements ViewBinding {
  /**
   * The tree's root, narrowed to LinearLayout; it is the object passed into bind, not a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The seven SDTextView fields map to ids EU, FU, HU, KU, sV, tV and uV, looked up in that order.
   */
  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final SDTextView seventhText;

  /**
   * Private, reachable only from bind after all eleven lookups succeed.
   */
  private ActivityTreaBoxReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull SDTextView fourthText, @NonNull SDTextView fifthText, @NonNull SDTextView sixthText,
      @NonNull SDTextView seventhText) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreaBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreaBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when parent is given, it only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.E1, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreaBoxReceiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one exit: break jumps straight to the throw
    // with id on the failed lookup.
    missingId: {
      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findRequiredView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findRequiredView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findRequiredView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // From here the seven text views are checked; a gap anywhere stops the remaining checks.
      id = R.id.EU;
      SDTextView firstText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.FU;
      SDTextView secondText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.HU;
      SDTextView thirdText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.KU;
      SDTextView fourthText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.sV;
      SDTextView fifthText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tV;
      SDTextView sixthText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.uV;
      SDTextView seventhText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, status view, recycler, refresh layout,
      // title bar, then the seven texts in lookup order.
      return new ActivityTreaBoxReceiveBinding((LinearLayout) rootView, statusView, recyclerView,
          refreshLayout, titleBar, firstText, secondText, thirdText, fourthText, fifthText,
          sixthText, seventhText);
    }
    // Example: if R.id.HU is missing, the first six lookups pass, the seventh breaks with id =
    // R.id.HU, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

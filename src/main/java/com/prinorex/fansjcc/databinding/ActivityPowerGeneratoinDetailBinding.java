/*
 * Binds the views of one inflated layout to typed final fields so callers can reach them without
 * repeated lookups. A caller either calls inflate, which inflates R.layout.Q0 and hands the root
 * to bind, or calls bind on a root it has already inflated. bind looks up each required child by
 * id in a fixed order and builds the object only when every lookup succeeds. The first failed
 * lookup ends the call with a NullPointerException that names that id's resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.power_generation.PowerGenerationDKPView;
import com.prinorex.fansjcc.view.power_generation.PowerGenerationTopView;
import com.prinorex.fansjcc.view.voucher.PGExchangeVoucherView;

public final class ActivityPowerGeneratoinDetailBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final SDLinearLayout bottomLayout;

  @NonNull
  public final PowerGenerationDKPView dkpView;

  @NonNull
  public final SDLinearLayout firstLayout;

  @NonNull
  public final SDLinearLayout topLayout;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final PGExchangeVoucherView lstVoucherLayout;

  @NonNull
  public final PGExchangeVoucherView exchangeVoucherView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final SDTextView tvDecollect;

  @NonNull
  public final SDTextView footerTextView;

  @NonNull
  public final SDTextView tvShared;

  @NonNull
  public final SDTextView fourthTextView;

  @NonNull
  public final SDTextView tvUse;

  @NonNull
  public final TitleBarView vTitleBar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final PowerGenerationTopView vTopLayout;

  @NonNull
  public final PowerGenerationTopView topView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters are positional and several share a type (five SDTextView, two SDLinearLayout), so
   * swapping two of them in the bind call still compiles but wires the wrong views to the fields.
   */
  private ActivityPowerGeneratoinDetailBinding(@NonNull SDConstraintLayout rootView,
      @NonNull SDLinearLayout bottomLayout, @NonNull PowerGenerationDKPView dkpView,
      @NonNull SDLinearLayout firstLayout, @NonNull SDTextView firstTextView,
      @NonNull PGExchangeVoucherView lstVoucherLayout, @NonNull SDTextView secondTextView,
      @NonNull NestedScrollView svContent, @NonNull SDTextView tvDecollect,
      @NonNull SDTextView tvShared, @NonNull SDTextView tvUse, @NonNull TitleBarView vTitleBar,
      @NonNull PowerGenerationTopView vTopLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dkpView = dkpView;
    this.firstLayout = firstLayout;
    // topLayout gets the same reference as firstLayout, so both fields name one view and a change
    // made through either is seen through the other. The same holds for exchangeVoucherView,
    // footerTextView, fourthTextView, titleBar and topView, each assigned from the field set just
    // before it.
    this.topLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.lstVoucherLayout = lstVoucherLayout;
    this.exchangeVoucherView = lstVoucherLayout;
    this.secondTextView = secondTextView;
    this.svContent = svContent;
    this.tvDecollect = tvDecollect;
    this.footerTextView = tvDecollect;
    this.tvShared = tvShared;
    this.fourthTextView = tvShared;
    this.tvUse = tvUse;
    this.vTitleBar = vTitleBar;
    this.titleBar = vTitleBar;
    this.vTopLayout = vTopLayout;
    this.topView = vTopLayout;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerGeneratoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerGeneratoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attach set to false, so the parent still supplies layout params but
    // inflate returns the layout's own root rather than the parent. Attaching is then done by
    // hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerGeneratoinDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break on a null result leaves the
    // block with id still naming the view that was not found. Lookups run in the order written: if
    // R.id.e1 and R.id.u1 are both absent, only R.id.e1 is reported.
    missingId: {
      id = R.id.e1;
      // The cast runs before the null check, so a view that exists under this id but is of another
      // class raises ClassCastException instead of the missing-view exception.
      SDLinearLayout firstLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.u1;
      SDLinearLayout bottomLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.S7;
      PowerGenerationDKPView dkpView =
          (PowerGenerationDKPView) ViewFinder.findChildViewById(rootView, id);
      if (dkpView == null) {
        break missingId;
      }

      id = R.id.Ip;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Tp;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Vt;
      SDTextView tvDecollect = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDecollect == null) {
        break missingId;
      }

      id = R.id.Wt;
      SDTextView tvShared = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      id = R.id.Hv;
      NestedScrollView svContent = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.Ty;
      SDTextView tvUse = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView vTitleBar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.vJ;
      PowerGenerationTopView vTopLayout =
          (PowerGenerationTopView) ViewFinder.findChildViewById(rootView, id);
      if (vTopLayout == null) {
        break missingId;
      }

      id = R.id.h20;
      PGExchangeVoucherView lstVoucherLayout =
          (PGExchangeVoucherView) ViewFinder.findChildViewById(rootView, id);
      if (lstVoucherLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView itself must be an
      // SDConstraintLayout, or this cast throws even though all children were found.
      return new ActivityPowerGeneratoinDetailBinding((SDConstraintLayout) rootView, bottomLayout,
          dkpView, firstLayout, firstTextView, lstVoucherLayout, secondTextView, svContent,
          tvDecollect, tvShared, tvUse, vTitleBar, vTopLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

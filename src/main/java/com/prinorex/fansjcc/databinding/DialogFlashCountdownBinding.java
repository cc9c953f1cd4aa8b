/*
 * Exposes eleven child views of R.layout.U2, plus its LinearLayout root, as final fields. inflate
 * inflates the layout detached, adds it to parent only on request, and delegates to bind. bind
 * resolves each child id in a fixed order. It either builds the binding with all of them or
 * throws, naming the first id it could not find. Callers read the fields after construction;
 * nothing here changes them.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogFlashCountdownBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is the inflated root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  /**
   * Eight parameters are TextView and three are LinearLayout, so a swapped argument in the bind
   * call compiles silently; keep the call in parameter order.
   */
  private DialogFlashCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull SDTextView titleText, @NonNull TextView hourText, @NonNull TextView minuteText,
      @NonNull TextView secondText, @NonNull TextView dayText, @NonNull TextView titleLabel,
      @NonNull TextView subtitleLabel, @NonNull TextView statusText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.dayText = dayText;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.statusText = statusText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent and false, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the new root instead of parent, which bind needs.
    // Attaching is done by addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.U2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashCountdownBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id holding the
    // absent view's id. For example, if so and to resolve but YM does not, id is R.id.YM when the
    // block exits.
    missingId: {
      id = R.id.so;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.to;
      LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.YM;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.oN;
      TextView hourText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.GP;
      TextView minuteText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.HP;
      TextView secondText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.NQ;
      TextView dayText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.OQ;
      TextView titleLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.DT;
      TextView subtitleLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.ET;
      TextView statusText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.eV;
      TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed, so an absent child is
      // reported before a wrong root type would be.
      return new DialogFlashCountdownBinding((LinearLayout) rootView, firstLayout, secondLayout,
          titleText, hourText, minuteText, secondText, dayText, titleLabel, subtitleLabel,
          statusText, priceText);
    }
    // Reached only by break; getResourceName gives the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

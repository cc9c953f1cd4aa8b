/*
 * Wires up a picker layout made of three number wheels for day, hour and minute, each paired with
 * a text label, under a LinearLayout root. inflate creates the layout and bind resolves the six
 * children in label-then-wheel order: first day, then hour, then minute. The binding sets no
 * values on the wheels; it only exposes the views it found.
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

import com.dataeye.design.widget.picker.wheelview.widget.SDNumberWheelView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class WheelPickerDayHourMinuteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final SDNumberWheelView dayWheel;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final SDNumberWheelView hourWheel;

  @NonNull
  public final TextView minuteLabel;

  @NonNull
  public final SDNumberWheelView minuteWheel;

  private WheelPickerDayHourMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayLabel, @NonNull SDNumberWheelView dayWheel,
      @NonNull TextView hourLabel, @NonNull SDNumberWheelView hourWheel,
      @NonNull TextView minuteLabel, @NonNull SDNumberWheelView minuteWheel) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.dayWheel = dayWheel;
    this.hourLabel = hourLabel;
    this.hourWheel = hourWheel;
    this.minuteLabel = minuteLabel;
    this.minuteWheel = minuteWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerDayHourMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerDayHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's top view itself. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerDayHourMinuteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so on a break id names the missing view. For
    // example, if only the hour wheel is absent, both day views pass, the hour label passes, and
    // the error names the hour wheel's ID.
    missingId: {
      id = R.id.K20;
      TextView dayLabel = ViewFinder.findView(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.L20;
      SDNumberWheelView dayWheel = ViewFinder.findView(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.M20;
      TextView hourLabel = ViewFinder.findView(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.N20;
      SDNumberWheelView hourWheel = ViewFinder.findView(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.O20;
      TextView minuteLabel = ViewFinder.findView(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.P20;
      SDNumberWheelView minuteWheel = ViewFinder.findView(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      // The unchecked cast makes a root of another type fail with a ClassCastException instead of
      // the missing-view error.
      return new WheelPickerDayHourMinuteBinding((LinearLayout) rootView, dayLabel, dayWheel,
          hourLabel, hourWheel, minuteLabel, minuteWheel);
    }
    // Resolves the integer ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

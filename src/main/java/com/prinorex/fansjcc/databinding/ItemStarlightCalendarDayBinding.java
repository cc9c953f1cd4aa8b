/*
 * Holds the views of the item_starlight_calendar_day layout under an SDLinearLayout root: an
 * ImageView, a LinearLayout, day and lunar TextViews, and two plain Views named as dots. Both
 * inflate overloads produce a view tree and pass it to bind. bind finds the six children in a
 * fixed order, throws on the first one missing, then casts the root and builds the binding. Every
 * field is final and set once in the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** Binding for {@code item_starlight_calendar_day.xml}. */
public final class ItemStarlightCalendarDayBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final TextView dayText;

  /**
   * Typed as plain View, so whatever view type the layout uses for this id is accepted without a
   * cast.
   */
  @NonNull
  public final View dotFirst;

  @NonNull
  public final View dotSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView lunarText;

  /**
   * Parameter order here (image, content, day, lunar, dots) differs from both field order and
   * lookup order. bind's last call passes dayText before lunarText to match it, and because both
   * are TextViews a swap would compile unnoticed.
   */
  private ItemStarlightCalendarDayBinding(@NonNull SDLinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutContent,
      @NonNull TextView dayText, @NonNull TextView lunarText, @NonNull View dotFirst,
      @NonNull View dotSecond) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.lunarText = lunarText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarlightCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from the XML root's layout_ attributes; the
    // three-argument form takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlightCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_starlight_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarlightCalendarDayBinding bind(@NonNull View rootView) {
    int id = R.id.calendar_image;
    ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, id);
    if (imageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.calendar_content;
    LinearLayout layoutContent = (LinearLayout) ViewFinder.findChildView(rootView, id);
    if (layoutContent == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The lunar text is looked up before the day text, so if both are missing the exception names
    // calendar_lunar.
    id = R.id.calendar_lunar;
    TextView lunarText = (TextView) ViewFinder.findChildView(rootView, id);
    if (lunarText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.calendar_day;
    TextView dayText = (TextView) ViewFinder.findChildView(rootView, id);
    if (dayText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.calendar_dot_first;
    // No cast is applied here, so this lookup fails only on a null result, never on a type
    // mismatch.
    View dotFirst = ViewFinder.findChildView(rootView, id);
    if (dotFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.calendar_dot_second;
    View dotSecond = ViewFinder.findChildView(rootView, id);
    if (dotSecond == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStarlightCalendarDayBinding((SDLinearLayout) rootView, imageView, layoutContent,
        dayText, lunarText, dotFirst, dotSecond);
  }
}

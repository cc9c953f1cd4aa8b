/*
 * Holds the views of the item_team_fire_work layout under a LinearLayout root: two ImageViews, two
 * SDLinearLayouts and eight SDTextViews for a title, subtitle, time, one text and four values.
 * inflate builds the tree from the layout and passes it to bind. bind checks the children one by
 * one in a fixed order, from fire_work_title to fire_work_value_fourth, and throws on the first
 * absent one. Only when all are found is the root cast and the binding built, so each final field
 * holds a located view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** Binding for {@code item_team_fire_work.xml}. */
public final class ItemTeamFireWorkBinding implements ViewBinding {
  /**
   * The cast in bind requires the root element to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final SDLinearLayout layoutFirst;

  @NonNull
  public final SDLinearLayout layoutSecond;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView textFirst;

  @NonNull
  public final SDTextView timeText;

  @NonNull
  public final SDTextView titleText;

  /**
   * The four values are looked up first to fourth but declared and passed alphabetically, so
   * valueFourth sits before valueSecond in the constructor.
   */
  @NonNull
  public final SDTextView valueFirst;

  @NonNull
  public final SDTextView valueFourth;

  @NonNull
  public final SDTextView valueSecond;

  @NonNull
  public final SDTextView valueThird;

  /**
   * Parameter order is alphabetical by name and has nothing to do with lookup order; with eight
   * SDTextView parameters, swapping two in bind's last call would still compile and bind the wrong
   * views.
   */
  private ItemTeamFireWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull SDLinearLayout layoutFirst,
      @NonNull SDLinearLayout layoutSecond, @NonNull SDTextView subtitleText,
      @NonNull SDTextView textFirst, @NonNull SDTextView timeText, @NonNull SDTextView titleText,
      @NonNull SDTextView valueFirst, @NonNull SDTextView valueFourth,
      @NonNull SDTextView valueSecond, @NonNull SDTextView valueThird) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.subtitleText = subtitleText;
    this.textFirst = textFirst;
    this.timeText = timeText;
    this.titleText = titleText;
    this.valueFirst = valueFirst;
    this.valueFourth = valueFourth;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamFireWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the XML root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamFireWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root, which bind then casts; attaching
    // to the parent happens separately just below.
    final View root = inflater.inflate(R.layout.item_team_fire_work, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamFireWorkBinding bind(@NonNull View rootView) {
    // The title is checked first, so a tree that lacks every child reports fire_work_title in its
    // exception.
    int id = R.id.fire_work_title;
    SDTextView titleText = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (titleText == null) {
      // getResourceName turns the numeric id into package:type/entry form, giving a message ending
      // in id/fire_work_title for this lookup.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_subtitle;
    SDTextView subtitleText = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (subtitleText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Icon and time lookups alternate: the first icon, then the time, then the second icon, so a
    // missing second icon is reported only once the time text was found.
    id = R.id.fire_work_icon_first;
    ImageView iconFirst = (ImageView) ViewFinder.findChildView(rootView, id);
    if (iconFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_time;
    SDTextView timeText = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (timeText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_icon_second;
    ImageView iconSecond = (ImageView) ViewFinder.findChildView(rootView, id);
    if (iconSecond == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both layouts are cast to SDLinearLayout, so a view of another type under this id throws
    // ClassCastException instead of the missing-view exception.
    id = R.id.fire_work_layout_first;
    SDLinearLayout layoutFirst = (SDLinearLayout) ViewFinder.findChildView(rootView, id);
    if (layoutFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_text_first;
    SDTextView textFirst = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_layout_second;
    SDLinearLayout layoutSecond = (SDLinearLayout) ViewFinder.findChildView(rootView, id);
    if (layoutSecond == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_value_first;
    SDTextView valueFirst = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (valueFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_value_second;
    SDTextView valueSecond = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (valueSecond == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.fire_work_value_third;
    SDTextView valueThird = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (valueThird == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // fire_work_value_fourth is the last lookup, so its absence is reported only after every other
    // child was found.
    id = R.id.fire_work_value_fourth;
    SDTextView valueFourth = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (valueFourth == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs last, after all child lookups, so a root of the wrong type is reported
    // only when the children are all present.
    return new ItemTeamFireWorkBinding((LinearLayout) rootView, iconFirst, iconSecond, layoutFirst,
        layoutSecond, subtitleText, textFirst, timeText, titleText, valueFirst, valueFourth,
        valueSecond, valueThird);
  }
}

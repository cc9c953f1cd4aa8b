/*
 * Binds layout M8, a FrameLayout root holding a LinearLayout container, a day TextView, an
 * ImageView and a description TextView. inflate builds the tree and passes it to bind. bind
 * resolves four ids through ViewFinder.findChildView, casts each result to its widget type, and
 * throws naming the first id that came back null. ItemDailySignInType2Binding reads the same four
 * ids from N8, so each layout must define all four or its bind throws.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout M8, a regular day of the daily sign-in reward row (RewardProgressAdapter): container, day, icon and reward text.
 */
public final class ItemDailySignInType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descText;

  private ItemDailySignInType1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView dayText, @NonNull ImageView iconImage, @NonNull TextView descText) {
    this.rootView = rootView;
    this.container = container;
    this.dayText = dayText;
    this.iconImage = iconImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignInType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignInType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs before bind. If bind then throws, the root has already been added to the
    // parent.
    View root = inflater.inflate(R.layout.M8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignInType1Binding bind(@NonNull View rootView) {
    int id;
    // The order is container, day, icon, description. If only the icon is missing, id ends as
    // R.id.daily_sign_in_icon and the description is never looked up.
    missingId: {
      id = R.id.daily_sign_in_container;
      // The cast applies to whatever findChildView returns. A view with this id but of another
      // type fails here with ClassCastException, before the null check.
      LinearLayout container = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.daily_sign_in_day;
      TextView dayText = (TextView) ViewFinder.findChildView(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.daily_sign_in_icon;
      ImageView iconImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.daily_sign_in_desc;
      TextView descText = (TextView) ViewFinder.findChildView(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemDailySignInType1Binding((FrameLayout) rootView, container, dayText, iconImage, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sixteen child views of a ScrollView-rooted layout. These include three
 * RealNameOptionTipsViews, an option LinearLayout, an SDLinearLayout, a plain divider View, two
 * images and several text views. inflate creates the root and hands it to bind, which resolves
 * each child by id in a fixed order. bind either constructs the binding, whose fields the private
 * constructor sets once, or throws with the resource name of the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.RealNameOptionTipsView;

public final class FragmentRealNameAuthInternationalBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView captionText;

  @NonNull public final SDTextView sdTextView;

  @NonNull public final SDTextView sdTextView2;

  @NonNull public final SDTextView sdTextView3;

  @NonNull public final SDTextView subtitleText;

  @NonNull public final SDTextView titleText;

  /**
   * Held as a plain View, so bind checks only that something exists at R.id.i4, not its class.
   */
  @NonNull public final View dividerView;

  @NonNull public final LinearLayout optionLayout;

  @NonNull public final RealNameOptionTipsView firstTipsView;

  @NonNull public final RealNameOptionTipsView secondTipsView;

  @NonNull public final RealNameOptionTipsView thirdTipsView;

  @NonNull public final ImageView secondImage;

  @NonNull public final SDLinearLayout sdLayout;

  @NonNull public final TextView textView;

  @NonNull public final TextView textView2;

  /**
   * Parameters follow the lookup order in bind, with dividerView between subtitleText and
   * optionLayout. Five SDTextViews, three RealNameOptionTipsViews and three TextViews share types,
   * so a swapped argument compiles but misbinds a field.
   */
  private FragmentRealNameAuthInternationalBinding(@NonNull ScrollView rootView,
      @NonNull ImageView iconImage, @NonNull TextView captionText,
      @NonNull SDTextView titleText, @NonNull RealNameOptionTipsView firstTipsView,
      @NonNull SDTextView subtitleText, @NonNull View dividerView,
      @NonNull LinearLayout optionLayout, @NonNull RealNameOptionTipsView secondTipsView,
      @NonNull SDLinearLayout sdLayout, @NonNull ImageView secondImage,
      @NonNull SDTextView sdTextView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull RealNameOptionTipsView thirdTipsView,
      @NonNull SDTextView sdTextView2, @NonNull SDTextView sdTextView3) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.sdTextView = sdTextView;
    this.sdTextView2 = sdTextView2;
    this.sdTextView3 = sdTextView3;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.optionLayout = optionLayout;
    this.firstTipsView = firstTipsView;
    this.secondTipsView = secondTipsView;
    this.thirdTipsView = thirdTipsView;
    this.secondImage = secondImage;
    this.sdLayout = sdLayout;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameAuthInternationalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameAuthInternationalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater only borrows parent for layout params. When
    // attachToParent is true the view is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameAuthInternationalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labeled block sends any null lookup to the error path after it. id must be assigned
    // before each lookup, or the reported name would belong to the previous view.
    missingId: {
      id = R.id.b;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.e;
      TextView captionText = ViewFinder.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.e4;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.g4;
      RealNameOptionTipsView firstTipsView = ViewFinder.findChildViewById(rootView, id);
      if (firstTipsView == null) {
        break missingId;
      }

      id = R.id.h4;
      SDTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The divider lookup sits between the subtitle id and the option container id. Because the
      // variable is typed View, any view type found at this id passes.
      id = R.id.i4;
      View dividerView = ViewFinder.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.j4;
      LinearLayout optionLayout = ViewFinder.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.Ge;
      RealNameOptionTipsView secondTipsView = ViewFinder.findChildViewById(rootView, id);
      if (secondTipsView == null) {
        break missingId;
      }

      id = R.id.He;
      SDLinearLayout sdLayout = ViewFinder.findChildViewById(rootView, id);
      if (sdLayout == null) {
        break missingId;
      }

      id = R.id.Sx;
      ImageView secondImage = ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Xz;
      SDTextView sdTextView = ViewFinder.findChildViewById(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      id = R.id.gT;
      TextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.hT;
      TextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.J00;
      RealNameOptionTipsView thirdTipsView = ViewFinder.findChildViewById(rootView, id);
      if (thirdTipsView == null) {
        break missingId;
      }

      id = R.id.K00;
      SDTextView sdTextView2 = ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.P00;
      SDTextView sdTextView3 = ViewFinder.findChildViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentRealNameAuthInternationalBinding((ScrollView) rootView, iconImage,
          captionText, titleText, firstTipsView, subtitleText, dividerView, optionLayout,
          secondTipsView, sdLayout, secondImage, sdTextView, textView, textView2, thirdTipsView,
          sdTextView2, sdTextView3);
    }
    // If everything up to the subtitle is found but R.id.i4 is absent, id is R.id.i4 here. The
    // option container and all later views are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

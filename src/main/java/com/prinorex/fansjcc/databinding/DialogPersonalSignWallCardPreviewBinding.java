/*
 * Inflates the sign-wall card preview dialog and binds its views into one holder whose fields are
 * final. These are a container, a frame, eight images, six linear layouts, six texts and a
 * divider. inflate builds the tree from the layout resource, optionally adds it to a parent and
 * hands the root to bind. bind performs 23 required lookups in a fixed order and stops at the
 * first ID that is not found, throwing with that ID's resource name. Only when all lookups succeed
 * does it cast the root to FrameLayout and pass every view to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The numbered fields map one-to-one onto IDs of the same name, for example image5 comes from
 * R.id.image5. The exception is divider, which comes from R.id.view.
 */
public final class DialogPersonalSignWallCardPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final SDTextView text1;

  @NonNull
  public final SDTextView text2;

  @NonNull
  public final SDTextView text3;

  @NonNull
  public final SDTextView text4;

  @NonNull
  public final SDTextView text5;

  @NonNull
  public final SDTextView text6;

  /**
   * Typed as plain View, so any kind of view carrying the ID view is accepted without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The parameter order matches the field order: root, container, frame, images 1 to 8, layouts 1
   * to 6, texts 1 to 6, divider. Several parameters share a type, so swapping two of them in the
   * call below would compile and silently bind the wrong view.
   */
  private DialogPersonalSignWallCardPreviewBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull ImageView image8, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull SDTextView text1,
      @NonNull SDTextView text2, @NonNull SDTextView text3, @NonNull SDTextView text4,
      @NonNull SDTextView text5, @NonNull SDTextView text6, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPersonalSignWallCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalSignWallCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards. This keeps
    // the returned root the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_personal_sign_wall_card_preview, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalSignWallCardPreviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup. For example, if image3 and text2 are both absent, the break
    // happens at image3, so id still holds R.id.image3 when the message is built.
    int id;
    missingId: {
      // The lookups run containers first, then images, layouts and texts in numeric order, then
      // the divider. The exception therefore names the earliest missing view in that sequence, not
      // every missing view.
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewFinder.findRequiredView(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findRequiredView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Each numbered lookup repeats the same pattern: set id, find the view, cast it to the
      // field's type, and break out on null. A view of the wrong type throws ClassCastException
      // rather than the missing-view error.
      id = R.id.image1;
      ImageView image1 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      // The six layouts follow the same rule as the images; a layout with a seventh numbered ID
      // would be ignored unless a field and a lookup are added for it.
      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.text1;
      SDTextView text1 = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      SDTextView text2 = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      SDTextView text3 = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      SDTextView text4 = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      SDTextView text5 = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      SDTextView text6 = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The layout ID here is view, while the field is called divider, so renaming either side
      // means updating this lookup.
      id = R.id.view;
      View divider = ViewFinder.findRequiredView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all 23 lookups. A non-FrameLayout root
      // therefore throws ClassCastException only once every child has been found.
      return new DialogPersonalSignWallCardPreviewBinding((FrameLayout) rootView, containerLayout,
          frameLayout, image1, image2, image3, image4, image5, image6, image7, image8, layout1,
          layout2, layout3, layout4, layout5, layout6, text1, text2, text3, text4, text5, text6,
          divider);
    }
    // Names the failed ID in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

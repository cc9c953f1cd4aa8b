/*
 * Binds a post card layout with a FrameLayout root, exposing eleven required children: five
 * ImageViews, five SDTextViews and one SDConstraintLayout. Both inflate overloads inflate the
 * layout without attaching, optionally add it to parent, then call bind. bind looks the children
 * up one by one and constructs the instance only after all eleven are found. The first failed
 * lookup ends binding with a NullPointerException carrying that view's resource name, so later
 * lookups are not attempted and a returned instance has no null fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMainFindPostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null; each
   * argument is stored unchanged in the field of the same name.
   */
  private ItemMainFindPostBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull SDTextView firstText,
      @NonNull ImageView thirdImage, @NonNull SDTextView secondText,
      @NonNull SDTextView thirdText, @NonNull ImageView fourthImage,
      @NonNull SDConstraintLayout contentLayout, @NonNull SDTextView fourthText,
      @NonNull SDTextView fifthText, @NonNull ImageView fifthImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.thirdImage = thirdImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.fifthImage = fifthImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFindPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the card's own view rather than parent, while parent's layout params
    // still apply; when attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.va, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindPostBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the resource-name lookup after it, and id is
    // overwritten before each lookup so it names the one that failed.
    missingId: {
      id = R.id.A0;
      ImageView firstImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.B0;
      ImageView secondImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Ra;
      SDTextView firstText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Ie;
      ImageView thirdImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.Un;
      SDTextView secondText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.ov;
      SDTextView thirdText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.Wx;
      ImageView fourthImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.WB;
      // The container is cast to SDConstraintLayout; a view of another type under this ID throws
      // ClassCastException instead of the missing-ID exception.
      SDConstraintLayout contentLayout = (SDConstraintLayout) ViewFinder.findViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jE;
      SDTextView fourthText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView fifthText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven views were found.
      id = R.id.E10;
      ImageView fifthImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child has been found.
      return new ItemMainFindPostBinding((FrameLayout) rootView, firstImage, secondImage, firstText,
          thirdImage, secondText, thirdText, fourthImage, contentLayout, fourthText, fifthText,
          fifthImage);
    }
    // Example: if R.id.A0 through R.id.Un resolve but R.id.ov does not, id is R.id.ov here and the
    // exception message ends with its resource name, while R.id.Wx and the later IDs are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

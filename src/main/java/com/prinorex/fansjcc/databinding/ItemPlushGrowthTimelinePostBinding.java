/*
 * Holds direct references to the views of one list-item layout so callers reach them without
 * repeated lookups. A binding is built either through inflate, which inflates R.layout.ob and
 * passes the new root to bind, or through bind on a view tree that already exists. bind looks up
 * eight children by id in a fixed order and calls the private constructor only after all of them
 * are found. A missing child or a root that is not a FrameLayout makes bind throw, so a partly
 * filled binding is never returned. The fields are final and set once, which ties the binding to
 * the tree it was built from.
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

/**
 * The ids used in bind also appear in ItemPostBinding, where several of them fill differently
 * named fields, so match views by their ids rather than by field names.
 */
public final class ItemPlushGrowthTimelinePostBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final SDTextView titleText;
   @NonNull
   public final ImageView coverImage;
   @NonNull
   public final SDTextView nameText;
   @NonNull
   public final SDTextView timeText;
   @NonNull
   public final SDConstraintLayout contentLayout;
   @NonNull
   public final SDTextView contentText;
   @NonNull
   public final ImageView moreImage;

   private ItemPlushGrowthTimelinePostBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull SDTextView titleText,
      @NonNull ImageView coverImage,
      @NonNull SDTextView nameText,
      @NonNull SDTextView timeText,
      @NonNull SDConstraintLayout contentLayout,
      @NonNull SDTextView contentText,
      @NonNull ImageView moreImage
   ) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.coverImage = coverImage;
      this.nameText = nameText;
      this.timeText = timeText;
      this.contentLayout = contentLayout;
      this.contentText = contentText;
      this.moreImage = moreImage;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      // Returns the same FrameLayout that bind was given, which is the inflated layout's root.
      return this.rootView;
   }

   @NonNull
   public static ItemPlushGrowthTimelinePostBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is not
      // attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPlushGrowthTimelinePostBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent is passed while attachToRoot is false, so the inflater can take layout params
      // from it without attaching the view; attaching happens below only on request, and parent
      // must then be non-null or addView throws.
      View root = inflater.inflate(R.layout.ob, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPlushGrowthTimelinePostBinding bind(@NonNull View rootView) {
      int id;
      // id holds the id of the lookup in progress, so a break out of this block leaves it naming
      // the first child that was not found, and no later child is searched.
      missingId: {
         id = R.id.A0;
         ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
         if (avatarImage == null) {
            break missingId;
         }

         id = R.id.Ra;
         SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.Ie;
         ImageView coverImage = ViewFinder.findChildViewById(rootView, id);
         if (coverImage == null) {
            break missingId;
         }

         id = R.id.Un;
         SDTextView nameText = ViewFinder.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.ov;
         SDTextView timeText = ViewFinder.findChildViewById(rootView, id);
         if (timeText == null) {
            break missingId;
         }

         id = R.id.wy;
         SDConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.WI;
         SDTextView contentText = ViewFinder.findChildViewById(rootView, id);
         if (contentText == null) {
            break missingId;
         }

         id = R.id.E10;
         ImageView moreImage = ViewFinder.findChildViewById(rootView, id);
         if (moreImage == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the layout's root is not a FrameLayout.
         return new ItemPlushGrowthTimelinePostBinding(
            (FrameLayout)rootView, avatarImage, titleText, coverImage, nameText, timeText, contentLayout, contentText, moreImage
         );
      }

      // getResourceName turns the numeric id into its readable package:type/entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

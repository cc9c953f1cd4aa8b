/*
 * Binds an item layout with a ConstraintLayout root, a child of any view type and an ImageView.
 * inflate creates the view from R.layout.zb and passes it to bind, and bind can also be called on
 * an existing view. bind looks up Jy and then Ky, and builds the binding only when both are found.
 * If either is missing, bind throws with the resource name of the first id that failed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPostPhotoAddBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * Typed as plain View, so the child found under Jy can be any view class and only View methods
    * are available through this field.
    */
   @NonNull
   public final View overlayView;
   @NonNull
   public final ImageView photoImage;

   private ItemPostPhotoAddBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View overlayView,
      @NonNull ImageView photoImage
   ) {
      this.rootView = rootView;
      this.overlayView = overlayView;
      this.photoImage = photoImage;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is unattached and has no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostPhotoAddBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent is used only for layout params; the view is attached below when asked, and
      // parent must then be non-null.
      View root = inflater.inflate(R.layout.zb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostPhotoAddBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so after a break it names the failing child; if both are
      // missing, Jy is the one reported.
      missingId: {
         id = R.id.Jy;
         View overlayView = ViewFinder.findChildViewById(rootView, id);
         if (overlayView == null) {
            break missingId;
         }

         id = R.id.Ky;
         ImageView photoImage = ViewFinder.findChildViewById(rootView, id);
         if (photoImage == null) {
            break missingId;
         }

         // The cast throws if the layout's root is not an androidx ConstraintLayout or a subclass
         // of it.
         return new ItemPostPhotoAddBinding((ConstraintLayout)rootView, overlayView, photoImage);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

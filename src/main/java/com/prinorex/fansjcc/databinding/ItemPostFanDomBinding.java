/*
 * Binds an item layout with a LinearLayout root, a TextView and an ImageView. inflate creates it
 * from R.layout.sb and passes it to bind, and bind can also be called on an existing view. Both
 * children must be found, first M and then D7, before the private constructor runs; otherwise bind
 * throws with the resource name of the first id that is missing.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPostFanDomBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ImageView avatarImage;

   private ItemPostFanDomBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull ImageView avatarImage
   ) {
      this.rootView = rootView;
      this.nameText = nameText;
      this.avatarImage = avatarImage;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostFanDomBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is unattached and has no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostFanDomBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot is false here, and the view is added manually only when attachToParent is
      // true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.sb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostFanDomBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so after a break it still holds the failing id; if both
      // children are missing, M is the one reported.
      missingId: {
         id = R.id.M;
         TextView nameText = ViewFinder.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.D7;
         ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
         if (avatarImage == null) {
            break missingId;
         }

         // The cast throws if the layout's root is not a LinearLayout.
         return new ItemPostFanDomBinding((LinearLayout)rootView, nameText, avatarImage);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

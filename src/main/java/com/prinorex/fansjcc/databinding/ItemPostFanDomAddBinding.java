/*
 * Binds an item layout that has a LinearLayout root and one TextView child. inflate creates it
 * from R.layout.tb and hands it to bind, which finds the child under id M and builds the binding.
 * If the child is missing, bind throws with the id's resource name instead of returning a binding.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPostFanDomAddBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView addText;

   private ItemPostFanDomAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addText) {
      this.rootView = rootView;
      this.addText = addText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostFanDomAddBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root is unattached and has no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostFanDomAddBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent only provides layout params; attaching happens in the next step when requested,
      // and parent must then be non-null.
      View root = inflater.inflate(R.layout.tb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostFanDomAddBinding bind(@NonNull View rootView) {
      // id is kept in a local so that the same value feeds both the lookup and the error message.
      int id = R.id.M;
      TextView addText = ViewFinder.findChildViewById(rootView, id);
      if (addText == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root is cast to LinearLayout, which throws if the layout's root is some other type.
         return new ItemPostFanDomAddBinding((LinearLayout)rootView, addText);
      }
   }
}

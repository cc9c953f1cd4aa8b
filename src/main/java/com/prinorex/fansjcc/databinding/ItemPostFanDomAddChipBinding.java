/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views. inflate creates the view
 * from R.layout.ub and passes it to bind, which only checks the root and casts it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class ItemPostFanDomAddChipBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   private ItemPostFanDomAddChipBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostFanDomAddChipBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent, so the root ends up unattached and without container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostFanDomAddChipBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent only supplies layout params; attaching is done below when requested, and parent
      // must then be non-null.
      View root = inflater.inflate(R.layout.ub, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostFanDomAddChipBinding bind(@NonNull View rootView) {
      // No child lookups run here, so this check is the only guard against a null root; a root
      // that is not a LinearLayout fails at the cast instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemPostFanDomAddChipBinding((LinearLayout)rootView);
      }
   }
}

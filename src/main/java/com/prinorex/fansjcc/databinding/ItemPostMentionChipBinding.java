/*
 * Wraps a layout with a LinearLayout root and no bound children. inflate creates it from
 * R.layout.wb and passes it to bind, which checks that the root is not null and casts it.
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

public final class ItemPostMentionChipBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   private ItemPostMentionChipBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostMentionChipBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is unattached and has no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostMentionChipBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot is false, so the view is attached only by the addView below, which requires a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.wb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostMentionChipBinding bind(@NonNull View rootView) {
      // There are no child lookups to fail, so this check is the only guard against a null root; a
      // root of the wrong type fails at the cast.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemPostMentionChipBinding((LinearLayout)rootView);
      }
   }
}

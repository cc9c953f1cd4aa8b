/*
 * Wraps the layout R.layout.ff in a holder with a ConstraintLayout root, an SDTextView and a
 * ChatMessageRecyclerView. The inflate overloads inflate without attaching, attach only on request
 * and then call bind. bind finds the two children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.view.ChatMessageRecyclerView;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringStarLightChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView textView;

  @NonNull
  public final ChatMessageRecyclerView chatRecyclerView;

  private ViewGatheringStarLightChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView textView, @NonNull ChatMessageRecyclerView chatRecyclerView) {
    this.rootView = rootView;
    this.textView = textView;
    this.chatRecyclerView = chatRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringStarLightChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringStarLightChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine only while attachToParent is false, since addView below uses it
    // directly.
    View root = inflater.inflate(R.layout.ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringStarLightChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.Bt;
      SDTextView textView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.oC;
      // R.id.oC must be a ChatMessageRecyclerView here; a plain RecyclerView under that id fails
      // this cast with ClassCastException.
      ChatMessageRecyclerView chatRecyclerView =
          (ChatMessageRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Both children were checked for null before this
      // point.
      return new ViewGatheringStarLightChatBinding((ConstraintLayout) rootView, textView,
          chatRecyclerView);
    }
    // id holds R.id.Bt or R.id.oC, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

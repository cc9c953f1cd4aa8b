/*
 * Binds the R.layout.Cc item, whose LinearLayout root contains one ImageView and two plain
 * TextView children rather than SDTextView. inflate builds the tree and calls bind. bind checks
 * the three children in a fixed order and returns the holder only when none of them is null.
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

public final class ItemSpringInviteDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemSpringInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching happens on the next
    // lines, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.Cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringInviteDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.yf;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nN;
      TextView firstText = (TextView) ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.lR;
      TextView secondText = (TextView) ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Arguments are positional; firstText and secondText are both TextView, so their order here
      // must match the constructor, or the two fields silently swap.
      return new ItemSpringInviteDetailBinding((LinearLayout) rootView, imageView, firstText,
          secondText);
    }
    // This point is reached only through a break, so id is the ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

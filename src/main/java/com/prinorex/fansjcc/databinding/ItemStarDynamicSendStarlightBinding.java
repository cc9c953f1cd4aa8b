/*
 * Binds the eight views of the R.layout.Tc row: a LinearLayout root, two ImageViews, an
 * SDLinearLayout, two more LinearLayouts, a RecyclerView and one SDTextView. inflate builds the
 * tree and hands its root to bind. bind resolves the seven children in a fixed order and either
 * constructs an instance with final fields or throws an exception naming the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicSendStarlightBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final SDLinearLayout sdLayout;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SDTextView text;

  /**
   * Private, so instances come only from bind once all seven lookups are non-null.
   */
  private ItemStarDynamicSendStarlightBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull SDLinearLayout sdLayout, @NonNull LinearLayout layoutMiddle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutBottom,
      @NonNull SDTextView text) {
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.sdLayout = sdLayout;
    this.layoutMiddle = layoutMiddle;
    this.recyclerView = recyclerView;
    this.layoutBottom = layoutBottom;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStarDynamicSendStarlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicSendStarlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false attaches nothing yet, while still letting the parent
    // supply the root's layout params; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.Tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicSendStarlightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each failed lookup leaves its own id in id; for example, if R.id.Dk, R.id.Ek and R.id.qn
    // resolve but R.id.kC does not, the error names R.id.kC and the three remaining ids are
    // skipped.
    missingId: {
      id = R.id.Dk;
      ImageView imageFirst = ViewFinder.findView(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Ek;
      ImageView imageSecond = ViewFinder.findView(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.qn;
      SDLinearLayout sdLayout = ViewFinder.findView(rootView, id);
      if (sdLayout == null) {
        break missingId;
      }

      id = R.id.kC;
      LinearLayout layoutMiddle = ViewFinder.findView(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.qD;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Same id as the bottom LinearLayout in the posts and short-drama bindings.
      id = R.id.gG;
      LinearLayout layoutBottom = ViewFinder.findView(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.pZ;
      SDTextView text = ViewFinder.findView(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemStarDynamicSendStarlightBinding((LinearLayout) rootView, imageFirst,
          imageSecond, sdLayout, layoutMiddle, recyclerView, layoutBottom, text);
    }
    // Converts the id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a header layout rooted in a LinearLayout to twelve children: a title, an icon, four
 * LinearLayout sections, four text labels and two SDTagFlowLayout tag containers. bind resolves
 * them in a fixed order and constructs the binding only after every lookup succeeds, so callers
 * can read any field without null checks. inflate produces the tree and defers to bind, which
 * keeps a single construction path.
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

import com.dataeye.design.widget.SDTagFlowLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemSearchStarInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final SDTagFlowLayout tagLayout1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final SDTagFlowLayout tagLayout2;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout section4;

  /**
   * Parameters follow the same order as the lookups in bind, which is also the order of the
   * arguments at the end of bind; adding a view means changing the field, this signature and that
   * call together.
   */
  private ItemSearchStarInfoHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull LinearLayout section1, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull LinearLayout section2,
      @NonNull SDTagFlowLayout tagLayout1, @NonNull TextView label3,
      @NonNull LinearLayout section3, @NonNull SDTagFlowLayout tagLayout2,
      @NonNull TextView label4, @NonNull LinearLayout section4) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.section1 = section1;
    this.label1 = label1;
    this.label2 = label2;
    this.section2 = section2;
    this.tagLayout1 = tagLayout1;
    this.label3 = label3;
    this.section3 = section3;
    this.tagLayout2 = tagLayout2;
    this.label4 = label4;
    this.section4 = section4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStarInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStarInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header root, which bind casts to LinearLayout;
    // with attachToParent true that root is then appended to parent.
    View root = inflater.inflate(R.layout.bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStarInfoHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the id of the lookup being attempted, so the message after the block reports
    // the first gap; for example, a tree that has the title and icon but no view under R.id.Md
    // breaks with id set to R.id.Md and skips the other nine lookups.
    missingId: {
      id = R.id.Kd;
      TextView title = (TextView) ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Ld;
      ImageView icon = (ImageView) ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Md;
      LinearLayout section1 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.Nd;
      TextView label1 = (TextView) ViewFinder.findView(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.Od;
      TextView label2 = (TextView) ViewFinder.findView(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.Sd;
      LinearLayout section2 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.Td;
      // The tag container is cast to SDTagFlowLayout; a view of another type under this id throws
      // ClassCastException before the null check.
      SDTagFlowLayout tagLayout1 = (SDTagFlowLayout) ViewFinder.findView(rootView, id);
      if (tagLayout1 == null) {
        break missingId;
      }

      id = R.id.qe;
      TextView label3 = (TextView) ViewFinder.findView(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout section3 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.ue;
      SDTagFlowLayout tagLayout2 = (SDTagFlowLayout) ViewFinder.findView(rootView, id);
      if (tagLayout2 == null) {
        break missingId;
      }

      id = R.id.yA;
      TextView label4 = (TextView) ViewFinder.findView(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.AA;
      LinearLayout section4 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      return new ItemSearchStarInfoHeaderBinding((LinearLayout) rootView, title, icon, section1,
          label1, label2, section2, tagLayout1, label3, section3, tagLayout2, label4, section4);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the
    // NullPointerException message names the resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

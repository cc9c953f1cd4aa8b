/*
 * Wraps the tree inflated from layout Ye, exposing its root LinearLayout and thirty-six required
 * children as single-letter public final fields. The children form three groups of twelve, bound
 * to the rally_top3_top1, top2 and top3 IDs. Every group repeats the same sequence: avatar,
 * decoration, frame, dkp_text, dkp_icon, level_badge, star_icon, rank_icon, name, star_text,
 * role_tag and member_icon, with matching ImageView, TextView and SDTextView types at each
 * position. inflate builds the tree and passes it to bind, which checks the IDs in that order and
 * throws naming the first one missing.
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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Ye: the podium of a star-rally contribution rank: for each of the first three, avatar with decoration or frame, rank icon, name, role tag, member and level badges, star light and DKP.
 */
public final class ViewGatheringContributionRankTop3Binding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is public, so callers may read it directly.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields from c to o, in declaration order, hold the rally_top3_top1 views, from c on
   * rally_top3_top1_avatar to o on rally_top3_top1_member_icon.
   */
  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  /**
   * g is the top1 TextView found under rally_top3_top1_dkp_text; u and J hold the matching top2
   * and top3 views.
   */
  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView h;

  /**
   * i, l and n are the top1 SDTextViews, found under level_badge, name and role_tag; the other two
   * groups place theirs at the same positions.
   */
  @NonNull
  public final SDTextView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final SDTextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final SDTextView n;

  @NonNull
  public final ImageView o;

  /**
   * The fields from q to D hold the rally_top3_top2 views in the same twelve-step pattern, from q
   * on rally_top3_top2_avatar to D on rally_top3_top2_member_icon.
   */
  @NonNull
  public final ImageView q;

  @NonNull
  public final ImageView r;

  @NonNull
  public final ImageView s;

  @NonNull
  public final TextView u;

  @NonNull
  public final ImageView v;

  @NonNull
  public final SDTextView w;

  @NonNull
  public final ImageView x;

  @NonNull
  public final ImageView y;

  @NonNull
  public final SDTextView z;

  @NonNull
  public final TextView A;

  @NonNull
  public final SDTextView B;

  @NonNull
  public final ImageView D;

  /**
   * The fields from F to S hold the rally_top3_top3 views, from F on rally_top3_top3_avatar to S
   * on rally_top3_top3_member_icon.
   */
  @NonNull
  public final ImageView F;

  @NonNull
  public final ImageView G;

  @NonNull
  public final ImageView H;

  @NonNull
  public final TextView J;

  @NonNull
  public final ImageView K;

  @NonNull
  public final SDTextView L;

  @NonNull
  public final ImageView M;

  @NonNull
  public final ImageView N;

  @NonNull
  public final SDTextView O;

  @NonNull
  public final TextView Q;

  /**
   * R is an SDTextView field; because its name matches the resource class, this file refers to
   * that class only by its full name.
   */
  @NonNull
  public final SDTextView R;

  @NonNull
  public final ImageView S;

  /**
   * Thirty-seven parameters: the root, then each group's twelve views in lookup order. Neighbours
   * of the same type, such as the three leading ImageViews of a group, would compile if swapped
   * but bind the wrong views.
   */
  private ViewGatheringContributionRankTop3Binding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull TextView g, @NonNull ImageView h, @NonNull SDTextView i, @NonNull ImageView j, @NonNull ImageView k, @NonNull SDTextView l, @NonNull TextView m, @NonNull SDTextView n, @NonNull ImageView o, @NonNull ImageView q, @NonNull ImageView r, @NonNull ImageView s, @NonNull TextView u, @NonNull ImageView v, @NonNull SDTextView w, @NonNull ImageView x, @NonNull ImageView y, @NonNull SDTextView z, @NonNull TextView A, @NonNull SDTextView B, @NonNull ImageView D, @NonNull ImageView F, @NonNull ImageView G, @NonNull ImageView H, @NonNull TextView J, @NonNull ImageView K, @NonNull SDTextView L, @NonNull ImageView M, @NonNull ImageView N, @NonNull SDTextView O, @NonNull TextView Q, @NonNull SDTextView R, @NonNull ImageView S) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.q = q;
    this.r = r;
    this.s = s;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.D = D;
    this.F = F;
    this.G = G;
    this.H = H;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.Q = Q;
    this.R = R;
    this.S = S;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters derived from a container.
   */
  @NonNull
  public static ViewGatheringContributionRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringContributionRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Written with the full package name because the simple name R would resolve to the field R
    // rather than the resource class, which would not compile.
    View root = inflater.inflate(com.prinorex.fansjcc.R.layout.Ye, parent, false);
    // attachToRoot was false, so attaching happens only here; a true flag needs a non-null parent
    // for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringContributionRankTop3Binding bind(@NonNull View rootView) {
    // id is written before every lookup, so when a lookup returns null and the block is left, it
    // names the view that was absent.
    int id;
    missingId: {
      // The top1 group is checked first, then top2, then top3, each from avatar to member_icon;
      // the first missing view among all thirty-six is the one reported.
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_avatar;
      ImageView c = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_decoration;
      ImageView d = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_frame;
      ImageView e = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_dkp_text;
      TextView g = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_dkp_icon;
      ImageView h = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_level_badge;
      SDTextView i = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_star_icon;
      ImageView j = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_rank_icon;
      ImageView k = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_name;
      SDTextView l = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_star_text;
      TextView m = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_role_tag;
      SDTextView n = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top1_member_icon;
      ImageView o = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }
      // Reaching here means all twelve top1 views were found.
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_avatar;
      ImageView q = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_decoration;
      ImageView r = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_frame;
      ImageView s = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_dkp_text;
      TextView u = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_dkp_icon;
      ImageView v = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_level_badge;
      SDTextView w = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_star_icon;
      ImageView x = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_rank_icon;
      ImageView y = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_name;
      SDTextView z = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_star_text;
      TextView A = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_role_tag;
      SDTextView B = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top2_member_icon;
      ImageView D = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }
      // Reaching here means all twenty-four top1 and top2 views were found.
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_avatar;
      ImageView F = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_decoration;
      ImageView G = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_frame;
      ImageView H = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_dkp_text;
      TextView J = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_dkp_icon;
      ImageView K = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_level_badge;
      SDTextView L = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_star_icon;
      ImageView M = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_rank_icon;
      ImageView N = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_name;
      SDTextView O = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (O == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_star_text;
      TextView Q = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_role_tag;
      // From this declaration on, the local R hides both the field R and the resource class, so
      // the following ID is also written with its full package.
      SDTextView R = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (R == null) {
        break missingId;
      }
      id = com.prinorex.fansjcc.R.id.rally_top3_top3_member_icon;
      ImageView S = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (S == null) {
        break missingId;
      }
      // Reached only when all thirty-six lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ViewGatheringContributionRankTop3Binding((LinearLayout) rootView, c, d, e, g, h, i, j, k, l, m, n, o, q, r, s, u, v, w, x, y, z, A, B, D, F, G, H, J, K, L, M, N, O, Q, R, S);
    }
    // Example: if rally_top3_top2_frame is absent, the twelve top1 lookups and the top2 avatar and
    // decoration lookups succeed. The fifteenth lookup then breaks out with id equal to that frame
    // ID, and the message ends with its package:id/rally_top3_top2_frame name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it; it is
    // raised whenever a required ID is not found under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

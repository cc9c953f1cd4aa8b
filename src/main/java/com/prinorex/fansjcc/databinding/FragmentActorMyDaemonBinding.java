/*
 * Binds fragment_actor_my_daemon: a LinearLayout root, one ImageView and two RecyclerViews.
 * inflate creates the tree and calls bind, which resolves the three ids with ViewFinder.findView
 * in field order and throws a NullPointerException naming the first one it cannot find.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The actor page's daemon tab: the hero mascot, the guard rank list and my own rank row pinned
 * below it.
 */
public final class FragmentActorMyDaemonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView daemonHeroMascot;

  /**
   * Bound from daemon_rank_list. It is a separate RecyclerView from myRankList, and the binding
   * gives neither an adapter nor a layout manager, so the caller must set both on each list.
   */
  @NonNull
  public final RecyclerView rankList;

  /**
   * A RecyclerView of its own, bound from daemon_my_rank.
   */
  @NonNull
  public final RecyclerView myRankList;

  private FragmentActorMyDaemonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView daemonHeroMascot, @NonNull RecyclerView rankList,
      @NonNull RecyclerView myRankList) {
    this.rootView = rootView;
    this.daemonHeroMascot = daemonHeroMascot;
    this.rankList = rankList;
    this.myRankList = myRankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorMyDaemonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorMyDaemonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; inflate returns the layout root because attachToRoot
    // is false, and addView attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_actor_my_daemon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorMyDaemonBinding bind(@NonNull View rootView) {
    int id;
    // id trails the lookups, so a layout missing only daemon_my_rank makes the exception name
    // daemon_my_rank after the first two views were found.
    missingId: {
      id = R.id.daemon_hero_mascot;
      ImageView daemonHeroMascot = ViewFinder.findView(rootView, id);
      if (daemonHeroMascot == null) {
        break missingId;
      }

      id = R.id.daemon_rank_list;
      RecyclerView rankList = ViewFinder.findView(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.daemon_my_rank;
      RecyclerView myRankList = ViewFinder.findView(rootView, id);
      if (myRankList == null) {
        break missingId;
      }

      return new FragmentActorMyDaemonBinding((LinearLayout) rootView, daemonHeroMascot, rankList,
          myRankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps a set of fragments under integer keys inside one container view of an AppCompatActivity or
 * a Fragment, and shows one of them at a time. The Builder collects the key-to-fragment map, the
 * keys in call order, the container id and the host. Building attaches every fragment to the
 * container, hidden, in one transaction. After that, switchTo hides the current fragment and shows
 * the requested one in a single transaction, and back() steps to the previous key in that order.
 * The host is held weakly, so when it has been collected, or is of another type, these calls do
 * nothing.
 */
package com.prinorex.fansjcc.livedata;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @Describe 缓存fragment 提交fragment , 根据IDs 切换fragment
 *           管理的对象，activity 或者 fragment 均可以
 */
public class FragmentHelper {

  public final WeakReference<Object> host;
  public final HashMap<Integer, Fragment> fragments;
  public List<Integer> keys;
  public final int containerId;
  /**
   * Holds the selected key, not an index into keys; Integer.MIN_VALUE means nothing has been shown
   * yet, which hasSelection and switchTo test for.
   */
  public int currentPosition = Integer.MIN_VALUE;

  public FragmentHelper(int containerId, WeakReference<Object> host, HashMap<Integer, Fragment> fragments,
                         List<Integer> keys) {
    this.containerId = containerId;
    this.host = host;
    this.fragments = fragments;
    this.keys = keys;
    // Fragments are attached up front so that switchTo only has to toggle visibility; with no
    // usable host nothing is added here.
    addFragments();
  }

  public final void addFragments() {
    Object hostObj = host.get();
    FragmentManager fragmentManager = null;
    if (hostObj instanceof AppCompatActivity) {
      fragmentManager = ((AppCompatActivity) hostObj).getSupportFragmentManager();
    } else if (hostObj instanceof Fragment) {
      fragmentManager = ((Fragment) hostObj).getChildFragmentManager();
    }
    if (fragmentManager == null) {
      return;
    }
    final FragmentTransaction transaction = fragmentManager.beginTransaction();
    Integer key;
    // Walks the map, so fragments are added in HashMap order rather than key order; each one
    // starts hidden until switchTo shows it.
    for (Iterator<Integer> iter = fragments.keySet().iterator(); iter.hasNext(); ) {
      key = iter.next();
      Fragment fragment = fragments.get(key);
      if(fragment == null)continue;
      transaction.add(containerId, fragment)
          .hide(fragment);
    }
    transaction.commit();
  }

  public void back() {
    // This is a position in keys: -1 when nothing is selected or the key is unknown, and then back
    // does nothing. With keys [3, 7, 9], current 9 gives 2 and switches to 7, while current 3
    // gives 0 and finishes the activity.
    int size = keys.indexOf(currentPosition);
    Log.e("FragmentHelper", "back position:" + size);
    if (size > 0) {
      Log.e("FragmentHelper", "back key:" + keys.get(size - 1));
      switchTo(keys.get(size - 1));
    } else if (size == 0) {
      // A Fragment host finishes the activity it belongs to; requireActivity throws if that
      // fragment is not attached.
      Object hostObj = host.get();
      if (hostObj instanceof AppCompatActivity) {
        ((AppCompatActivity) hostObj).finish();
      } else if (hostObj instanceof Fragment) {
        ((Fragment) hostObj).requireActivity().finish();
      }
    }
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  public boolean hasSelection() {
    return currentPosition != Integer.MIN_VALUE;
  }

  public boolean isSelected(int id) {
    return currentPosition == id;
  }

  public void switchTo(int position) {
    // Any exception from the fragment manager, such as committing after state is saved, is printed
    // and swallowed, and currentPosition may already have changed by then.
    try {
      Object hostObj = host.get();
      FragmentManager fragmentManager = null;
      if (hostObj instanceof AppCompatActivity) {
        fragmentManager = ((AppCompatActivity) hostObj).getSupportFragmentManager();
      } else if (hostObj instanceof Fragment) {
        fragmentManager = ((Fragment) hostObj).getChildFragmentManager();
      }
      if (fragmentManager != null) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The old fragment is hidden in the same transaction that shows the new one, so after the
        // commit only one is visible.
        if (currentPosition != Integer.MIN_VALUE) {
          Fragment fragment = fragments.get(currentPosition);
          if (fragment != null) {
            transaction.hide(fragment);
          }
        }
        // The key is stored even when no fragment maps to it, so isSelected and back then follow a
        // key that shows nothing.
        this.currentPosition = position;

        Fragment fragment = this.fragments.get(position);
        if (fragment != null) {
          transaction.show(fragment);
        }
        transaction.commit();
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }


  public static class Builder {

    public WeakReference<Object> host;
    public int containerId;
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public List<Integer> keys = new ArrayList<>();

    /**
     * Hands over the builder's own map and list, and the constructor reads host at once, so
     * host(...) and containerId(...) must be called first.
     */
    public FragmentHelper build() {
      return new FragmentHelper(containerId, host, fragments, keys);
    }

    public Builder addFragment(int key, Fragment fragment) {
      fragments.put(key, fragment);
      // Keys keep call order for back(); adding a key again replaces its fragment but appends the
      // key a second time.
      keys.add(key);
      return this;
    }

    public Builder host(Object host) {
      this.host = new WeakReference<>(host);
      return this;
    }

    public Builder containerId(int containerId) {
      this.containerId = containerId;
      return this;
    }


  }
}

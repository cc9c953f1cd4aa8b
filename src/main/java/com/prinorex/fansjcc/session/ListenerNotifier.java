/*
 * Finds the activities whose registered starlight listeners include a given listener and makes
 * each one refresh through its own pull-to-refresh layout. notifyRankList walks the
 * activity-to-listeners map held by the StarlightBalanceManager instance. For each matching
 * activity it searches the window's decor view depth-first for the first RefreshLayout, then calls
 * onRefresh on the activity when the activity implements OnRefreshListener.
 */
package com.prinorex.fansjcc.session;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 * BalanceListener 回调的默认实现。
 */
public final class ListenerNotifier {

    public static void notifyBalance(StarlightBalanceManager.BalanceListener listener, String balanceText, long starlightBalance) {
    }

    /**
     * The rank page that registered this listener (an Activity that is its refresh layout's
     * OnRefreshListener, as the honor rank is) reloads its list as a pull-to-refresh does.
     */
    public static void notifyRankList(StarlightBalanceManager.BalanceListener listener, GetMonthRankListResponse response) {
        // Each activity is checked separately, so a listener registered under two activities
        // triggers a refresh in both.
        for (Map.Entry<Activity, List<StarlightBalanceManager.BalanceListener>> entry : StarlightBalanceManager.getInstance().listenersByActivity.entrySet()) {
            // The view search runs only for activities holding the listener; the others get null
            // and are skipped.
            RefreshLayout layout = entry.getValue().contains(listener) ? refreshLayoutIn(entry.getKey().getWindow().getDecorView()) : null;
            if (layout != null && entry.getKey() instanceof OnRefreshListener) {
                ((OnRefreshListener) entry.getKey()).onRefresh(layout);
            }
        }
    }

    /**
     * Pre-order search: the view itself matches first, then each child subtree in child order; a
     * non-group view that is not a RefreshLayout returns null.
     */
    private static RefreshLayout refreshLayoutIn(View view) {
        if (view instanceof RefreshLayout) return (RefreshLayout) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RefreshLayout found = refreshLayoutIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}

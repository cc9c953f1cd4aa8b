package com.prinorex.fansjcc.session;

import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;

/**
 * BalanceListener 回调的空默认实现。
 */
public final class ListenerNotifier {

    /**
     * Does nothing; the listener is never called.
     */
    public static void notifyBalance(StarlightBalanceManager.BalanceListener listener, String balanceText, long starlightBalance) {
    }

    /**
     * Also does nothing; all arguments are ignored.
     */
    public static void notifyRankList(StarlightBalanceManager.BalanceListener listener, GetMonthRankListResponse response) {
    }
}

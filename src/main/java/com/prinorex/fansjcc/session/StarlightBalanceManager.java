/*
 * Keeps one shared copy of the starlight balance, its display text and the month rank list, along
 * with a map from each Activity to the listeners it registered. fetchAccountOverview requests the
 * account overview. On a non-null success it stores the total balance and its decimal text before
 * calling notifyBalanceChanged. reset zeroes both values and notifies the same way. Both notify
 * methods call every listener of every registered activity, and a registration stays in the map
 * until removeListeners is called for its activity.
 */
package com.prinorex.fansjcc.session;

import android.app.Activity;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.callback.BaseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 星光余额管理器（用于维护星光余额和榜单信息的全局管理）
 */
public class StarlightBalanceManager {

    /**
     * The JVM initialises this holder once, on first use, so INSTANCE is created lazily and only
     * once without explicit locking.
     */
    public static class SingletonHolder {
        public static final StarlightBalanceManager INSTANCE = new StarlightBalanceManager();

        public static StarlightBalanceManager getInstance() {
            return INSTANCE;
        }
    }

    public static StarlightBalanceManager getInstance() {
        return SingletonHolder.getInstance();
    }

    // 星光余额监听器映射，key是Activity实例，value是该Activity注册的监听器列表
    public final HashMap<Activity, List<BalanceListener>> listenersByActivity = new HashMap<>();

    // 星光余额
    public long starlightBalance;

    // 星光余额文本
    public String balanceText = "0";

    // 月度榜单列表
    public List<GetMonthRankResponse> monthRankList;

    /**
     * 添加星光余额监听器
     * @param activity 当前Activity实例，用于监听器生命周期管理
     * @param listener 要添加的监听器
     */
    public void addListener(Activity activity, BalanceListener listener) {
        // A null activity or a null listener is dropped without error.
        if (activity == null || listener == null) return; // 参数校验

        List<BalanceListener> listeners = listenersByActivity.get(activity);
        if (listeners == null) {
            // 若Activity首次注册，创建监听器列表并关联
            listeners = new ArrayList<>();
            listenersByActivity.put(activity, listeners);
        }

        // contains uses equals, so adding the same listener twice for one activity keeps it once.
        // A listener registered under two activities is notified once per activity.
        if (!listeners.contains(listener)) {
            listeners.add(listener); // 去重添加监听器
        }
    }

    /**
     * 移除某个Activity关联的所有星光余额监听器
     * @param activity 当前Activity实例
     */
    public void removeListeners(Activity activity) {
        // Drops the whole list for the activity; one listener cannot be removed on its own.
        if (activity != null) {
            listenersByActivity.remove(activity);
        }
    }

    /**
     * 获取榜单中第一名的ID
     */
    public Integer getFirstRankId(){
        try {
            // A null or empty list gives -1. Any exception while reading the first entry, such as
            // a null element, is printed and also gives -1.
            if (monthRankList == null || monthRankList.isEmpty())
                return -1;
            return monthRankList.get(0).getId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 重置星光余额，并通知监听者
     */
    public void reset() {
        // The values are cleared before notifying, so listeners receive "0" and 0.
        starlightBalance = 0;
        balanceText = "0";
        notifyBalanceChanged();
    }

    /**
     * 设置月度榜单列表
     */
    public void setMonthRankList(List<GetMonthRankResponse> monthRankList) {
        this.monthRankList = monthRankList;
    }

    public List<GetMonthRankResponse> getMonthRankList() {
        return monthRankList;
    }

    public long getStarlightBalance() {
        return starlightBalance;
    }

    /**
     * 通知监听者星光余额发生变化
     */
    public void notifyBalanceChanged() {
        // Listeners must not add or remove activities inside the callback. That would change the
        // HashMap during this keySet iteration and raise ConcurrentModificationException.
        for (Activity activity : listenersByActivity.keySet()) {
            List<BalanceListener> listeners = listenersByActivity.get(activity);
            // size() is read again on each pass, so a listener appended to this list during a
            // callback is also called in the same pass.
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onBalanceChanged(balanceText, starlightBalance);
            }
        }
    }

    /**
     * 通知监听者月度榜单列表发生变化
     */
    public void notifyRankListChanged(GetMonthRankListResponse response) {
        for (Activity activity : listenersByActivity.keySet()) {
            List<BalanceListener> listeners = listenersByActivity.get(activity);
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onRankListChanged(response);
            }
        }
    }

    /**
     * 监听星光余额变化的接口
     */
    public interface BalanceListener {
        /**
         * 星光余额变化时触发
         */
        void onBalanceChanged(String balanceText, long balance);

        /**
         * 榜单变化时触发
         */
        void onRankListChanged(GetMonthRankListResponse response);
    }


    /**
     * 获取星光账户总览信息
     */
    public void fetchAccountOverview() {
        // enqueue returns at once; the fields change only later, inside the callback.
        ApiServices.getUserService().getStarlightAccountOverview(null).enqueue(new BaseCallBack<UserStarlightAccountOverviewResponse>() {
            @Override
            public void onSuccess3(UserStarlightAccountOverviewResponse data) {
                // Null data leaves the previous balance and text in place and notifies nobody.
                if (data != null) {
                    starlightBalance = data.resolveTotalStarlightBalance();
                    // The text is the plain decimal form of the long, with no grouping: 1250
                    // becomes "1250".
                    balanceText = String.valueOf(starlightBalance);
                    notifyBalanceChanged();
                }
            }

            // On failure the previous values remain and no listener is called.
            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });
    }
}

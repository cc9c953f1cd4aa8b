/*
 * Fetches package-type configurations for a book, shows their descriptions in a RecyclerView
 * through an adapter the caller supplies, and reports the selected position together with its
 * package type. loadPackageTypes feeds bindPackageTypes, whose adapter clicks pass through
 * notifyPackageType and packageTypeAt to the SelectionListener; the value 1 is reported wherever a
 * config or its type is missing. selectPackageType separately switches a PageSwitcher page and
 * notifies the listener registered under the same child id. The class holds no state, and each
 * call works only on its arguments.
 */
package com.prinorex.fansjcc.font;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.GetPackageTypeConfig;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.livedata.PageSwitcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 包类型配置的加载与绑定工具。 */
public final class MaterialLoader {

    /**
     * Receives the configs from loadPackageTypes; the list passed is never null but may be empty.
     */
    public interface ConfigListener {
        /** 包类型配置加载完成回调。 */
        void onLoaded(@NonNull List<GetPackageTypeConfig> configs);
    }

    /**
     * Called with position 0 when bindPackageTypes runs, and again with the clicked position on
     * each item click.
     */
    public interface SelectionListener {
        /**
         * 选中位置及其包类型回调。
         *
         * @param position RecyclerView 当前定位位置
         * @param packageType 接口返回的包类型，配置为空时使用默认值 1
         */
        void onPosition(int position, int packageType);
    }

    public interface ItemClickListener {
        /** RecyclerView item 点击回调。 */
        void onItemClick(int position);
    }

    /**
     * Lets the caller choose the adapter; it gets one description per config in config order and a
     * listener that takes the clicked position.
     */
    public interface AdapterFactory {
        /** 创建包类型列表的 RecyclerView adapter。 */
        RecyclerView.Adapter<?> createAdapter(List<String> descriptions,
                                              ItemClickListener listener);
    }

    public interface PackageTypeListener {
        /** 包类型页签切换回调。 */
        void onPackageType(int position);
    }

    /**
     * 拉取指定 bookId 的包类型配置。
     * bookId 为空或非正时直接回调空列表。
     */
    public static void loadPackageTypes(@Nullable Long bookId,
                                        int currentPage,
                                        @Nullable ConfigListener listener) {
        if (listener == null) {
            return;
        }
        // A null, zero or negative id answers synchronously with an empty list and sends no
        // request.
        if (bookId == null || bookId <= 0) {
            listener.onLoaded(Collections.emptyList());
            return;
        }
        ApiServices.getUserService().getPackageTypeConfig(String.valueOf(bookId), currentPage)
                .enqueue(new ResultCallBack<List<GetPackageTypeConfig>>() {
                    @Override
                    public void onResult(ApiResult<List<GetPackageTypeConfig>> result) {
                        // A null result, an unsuccessful result, and missing or empty data all
                        // collapse to an empty list, so the listener cannot tell a failure from a
                        // book without configs.
                        List<GetPackageTypeConfig> configs = result != null
                                && result.isSuccess()
                                && result.getData() != null
                                && !result.getData().isEmpty()
                                ? result.getData()
                                : Collections.emptyList();
                        listener.onLoaded(configs);
                    }
                });
    }

    /**
     * 绑定包类型配置并通知默认选中项。
     *
     * <p>util 只管理 RecyclerView 和配置数据；具体 adapter 由调用方通过工厂注入。</p>
     */
    public static void bindPackageTypes(@NonNull RecyclerView recyclerView,
                                        @Nullable View emptyView,
                                        @NonNull LinearLayoutManager layoutManager,
                                        @NonNull List<GetPackageTypeConfig> configs,
                                        @NonNull AdapterFactory factory,
                                        @NonNull SelectionListener listener) {
        // With no configs the list is hidden, its adapter detached, and position 0 with type 1
        // reported so the caller still receives a selection.
        if (configs.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            listener.onPosition(0, 1);
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        // emptyView follows the list's visibility in both branches, shown together with it and
        // hidden together with it.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(layoutManager);
        List<String> descriptions = new ArrayList<>();
        for (GetPackageTypeConfig config : configs) {
            // A null description becomes an empty string so the adapter receives exactly one entry
            // per config.
            descriptions.add(config.getDesc() != null ? config.getDesc() : "");
        }
        // The click lambda captures this configs list, so later clicks resolve positions against
        // the list bound here.
        recyclerView.setAdapter(factory.createAdapter(descriptions, position ->
                notifyPackageType(listener, configs, position)));
        // Reports the first config as selected right after binding; a null type on it yields 1.
        listener.onPosition(0, packageTypeAt(configs, 0));
    }

    /**
     * 读取配置中的包类型，位置越界或配置为空时返回默认值 1。
     */
    public static int packageTypeAt(@Nullable List<GetPackageTypeConfig> configs, int position) {
        // Any out-of-range position or null type returns 1: with two configs, position 2 or -1
        // gives 1, while position 1 gives that config's own type.
        if (configs == null
                || position < 0
                || position >= configs.size()
                || configs.get(position).getPackageType() == null) {
            return 1;
        }
        return configs.get(position).getPackageType();
    }

    /** 切换页签展示，并通知对应监听器当前位置。 */
    public static void selectPackageType(@NonNull PageSwitcher pageSwitcher,
                                         @NonNull SparseArray<? extends PackageTypeListener> listeners,
                                         int childId,
                                         int position) {
        // The page is switched before the listener runs, and the same childId selects both the
        // page and the listener.
        pageSwitcher.showPage(childId);
        PackageTypeListener listener = listeners.get(childId);
        if (listener != null) {
            listener.onPackageType(position);
        }
    }

    public static void notifyPackageType(@NonNull SelectionListener listener,
                                          @NonNull List<GetPackageTypeConfig> configs,
                                          int position) {
        listener.onPosition(position, packageTypeAt(configs, position));
    }
}

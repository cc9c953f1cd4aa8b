/*
 * Wraps a pull-to-refresh vertical RecyclerView together with a status view and a PagingList
 * helper. The constructor inflates the layout and hands the refresh layout and status view to the
 * helper. A later call to bindList or bindWithoutRefresh supplies the adapter and the
 * refresh/load-more listener, wires the RecyclerView, and observes the helper's LiveData so that
 * each change redraws the adapter. The view implements the refresh-layout callbacks itself but
 * only forwards them to the listener, so all loading logic lives with the caller.
 */
package com.prinorex.fansjcc.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewBaseListBinding;
import com.prinorex.fansjcc.livedata.PagingList;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BaseListView extends FrameLayout implements OnRefreshListener, OnLoadMoreListener {

    public LifecycleOwner lifecycleOwner;
    public ViewBaseListBinding binding;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * Created with the view and final, so the bindings made to it in initView remain valid across
     * later bind calls.
     */
    public final PagingList refreshDataHelper = new PagingList<>();
    public BaseListView.OnRefreshLoadMoreListener listener;
    /**
     * Records the last value passed to setSupportAppBarScroll; the status view receives the same
     * value.
     */
    public boolean appBarScrollSupported;

    public interface OnRefreshLoadMoreListener {
        void onRefresh(@NonNull RefreshLayout refreshLayout);

        void onLoadMore(@NonNull RefreshLayout refreshLayout);
    }

    public BaseListView(@NonNull Context context) {
        this(context, null);
    }

    public BaseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void bindList(LifecycleOwner lifecycleOwner,
                         RecyclerView.Adapter adapter,
                         BaseListView.OnRefreshLoadMoreListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.adapter = adapter;
        this.listener = listener;
        // The order matters here. The initial onRefresh inside setupRecyclerWithRefresh reaches
        // the listener assigned above, but the LiveData observer is attached only afterwards in
        // bindListeners.
        setupRecyclerWithRefresh();
        bindListeners();
    }

    public void setupRecyclerWithRefresh() {
        recyclerView = binding.recyclerView;
        refreshDataHelper.setAdapter(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 立即触发一次刷新
        this.onRefresh(binding.refreshLayout);
    }

    public void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        // With a null owner no observer is registered, and the adapter is never notified by the
        // helper's LiveData.
        if (lifecycleOwner != null) {
            refreshDataHelper.getLiveData().observe(lifecycleOwner, data -> {
                onDataChanged(data);
            });
        }
    }

    public ViewBaseListBinding getBinding() {
        return binding;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PagingList getRefreshDataHelper() {
        return refreshDataHelper;
    }

    /**
     * Same wiring as bindList but with no initial refresh, so the first load must be triggered by
     * the caller.
     */
    public void bindWithoutRefresh(LifecycleOwner lifecycleOwner,
                                   RecyclerView.Adapter adapter,
                                   BaseListView.OnRefreshLoadMoreListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.adapter = adapter;
        this.listener = listener;
        setupRecyclerView();
        bindListeners();
    }

    public void setupRecyclerView() {
        recyclerView = binding.recyclerView;
        refreshDataHelper.setAdapter(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.Ce, null, false);
        binding = ViewBaseListBinding.bind(view);

        // The title bar in the shared list layout is hidden for this view.
        binding.titleBar.setVisibility(GONE);
        refreshDataHelper.bindRefreshLayout(binding.refreshLayout);
        refreshDataHelper.setStatusView(binding.statusView);

        addView(view);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Until a bind method sets the listener, refresh and load-more gestures do nothing here.
        if (listener != null) {
            listener.onRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (listener != null) {
            listener.onLoadMore(refreshLayout);
        }
    }

    /**
     * The emitted value is not read. The call only asks the adapter to redraw everything, so the
     * adapter must already see the new data by the time the LiveData emits.
     */
    public final void onDataChanged(Object ignored) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSupportAppBarScroll(boolean support) {
        appBarScrollSupported = support;
        binding.statusView.setSupportAppBarScroll(support);
    }
}

/*
 * Holds the loaded rows and page counter of a paged list. Each change is pushed to dataLive and,
 * when they are set, to a RecyclerView adapter, a MultiStatusView and a smart refresh layout.
 * Results go through setLoadState into loadState, and once observe is called handleResult routes
 * each one. A refresh result replaces the list, or clears it on failure; a load-more result
 * appends, or keeps the rows on failure. updatePagination compares the row count with the server
 * total to switch off load-more, and allowEmpty decides whether an empty list shows NO_DATA or the
 * content view.
 */
package com.prinorex.fansjcc.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.status.MultiStatusView;
import com.dataeye.design.widget.status.Status;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 分页帮助类
 *           1.关联adapter
 *           2.关联smartRefreshLayout
 *           3.监听成功 重置
 *           4.监听数据变化
 */
public class PagingList<T> {
  public final int pageStart = 1;
  public final int pageSize = 20;
  /**
   * Stays at Integer.MAX_VALUE until a PageInfo arrives, so size >= totalCount is false and
   * load-more stays enabled.
   */
  public int totalCount = Integer.MAX_VALUE;
  public List<T> items = new ArrayList<>();
  /**
   * 0 means nothing is loaded; resetWithError sets it back to 0.
   */
  public int page = 0;
  public RecyclerView.Adapter adapter;
  public MultiStatusView statusView;
  public RefreshLayout refreshLayout;
  public final MutableLiveData<List<T>> dataLive = new MutableLiveData<>();
  /**
   * The read-only view of dataLive that getLiveData returns.
   */
  public androidx.lifecycle.LiveData<List<T>> liveDataObservable = dataLive;
  public final MutableLiveData<ApiResult<List<T>>> loadState = new MutableLiveData<>();
  public boolean allowEmpty = false;

  public void setLoadState(ApiResult<List<T>> apiResult) {
    // LiveData.setValue must run on the main thread; use postValue-style hand-off from background
    // threads before calling this.
    loadState.setValue(apiResult);
  }

  public int getNextPage() {
    // Decided by whether the list is empty, not by page: empty gives 1, and after pages 1 and 2
    // are loaded it gives 3.
    if (items.isEmpty()) {
      return pageStart;
    }
    return page + 1;
  }

  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    this.adapter = adapter;
  }

  public int getStartPage() {
    return pageStart;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public int getPage() {
    return page;
  }

  public void setAllowEmpty(boolean allowEmpty) {
    this.allowEmpty = allowEmpty;

    // The status is re-evaluated at once with the new flag, so toggling it flips between NO_DATA
    // and content on an empty list.
    if (statusView != null) {
      if (items.isEmpty() && !allowEmpty) {
        statusView.changeStatus(Status.NO_DATA);
      } else {
        statusView.changeStatus(Status.CONTENT_VIEW);
      }
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public void setStatusView(MultiStatusView statusView) {
    this.statusView = statusView;
  }

  public androidx.lifecycle.LiveData<List<T>> getLiveData() {
    return liveDataObservable;
  }

  public MultiStatusView getStatusView() {
    return statusView;
  }

  public List<T> getItems() {
    return items;
  }

  public RefreshLayout getRefreshLayout() {
    return refreshLayout;
  }

  /** Turns pull-to-refresh of the bound layout on or off; does nothing before bindRefreshLayout. */
  public void setRefreshEnabled(boolean enabled) {
    if (refreshLayout != null) {
      refreshLayout.setEnableRefresh(enabled);
    }
  }

  public void bindRefreshLayout(RefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
    // Header and footer are built from the layout's own context, so call this before results
    // arrive.
    refreshLayout.setRefreshHeader(new ClassicsHeader(refreshLayout.getLayout().getContext()));
    this.refreshLayout.setRefreshFooter(new ClassicsFooter(refreshLayout.getLayout().getContext()));
  }

  public void observe(@NonNull LifecycleOwner owner) {
    // Results are handled only after this call; LiveData delivers to the owner while it is at
    // least started and replays the latest value on observe.
    loadState.observe(owner, this::handleResult);
  }

  public final void handleResult(ApiResult<List<T>> result) {
    // The layout carried by the result is finished here, separately from the bound refreshLayout.
    final RefreshLayout srl = result.getRefreshLayout();
    if (srl != null) {
      if (result.isRefresh()) {
        srl.finishRefresh();
      } else {
        srl.finishLoadMore();
      }
    }

    // Refresh with success replaces the rows; refresh with failure clears them and shows NO_NET;
    // load-more with success appends; load-more with failure keeps the rows.
    if (result.isRefresh()) {
      if (result.isSuccess()) {
        replaceWithSuccess(result);
      } else {
        resetWithError(result.getMessage());
      }
    } else {
      if (result.isSuccess()) {
        handleSuccess(result);
      } else {
        handleError(result.getMessage());
      }
    }
  }

  public void replaceWithSuccess(ApiResult<List<T>> apiResponse) {
    if (apiResponse != null) {
      // A refresh always resets page to pageStart (1), whatever page the result came from.
      setItems(apiResponse.getData(), pageStart);
      updatePagination(apiResponse.getPageInfo());
    }
  }

  public void handleError(String message) {
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
    }

    if (statusView != null) {
      // A failed load-more shows NO_NET only when nothing is loaded and empty is not allowed.
      if (items.isEmpty() && !allowEmpty) {
        statusView.changeStatus(Status.NO_NET);
      } else {
        statusView.changeStatus(Status.CONTENT_VIEW);
      }
    }

    ToastUtils2.showShort(message);
  }

  public void handleSuccess(ApiResult<List<T>> result) {
    if (result != null) {
      appendItems(result.getData());
      updatePagination(result.getPageInfo());
    }

  }

  public void updatePagination(PageInfo pageInfo) {

    if (pageInfo != null) {
      totalCount = pageInfo.getTotal();
    }

    if (refreshLayout != null) {
      // Example: with total 45, two pages of 20 give 40 < 45 and more can load; a third page gives
      // 60 >= 45, so no more data.
      refreshLayout.setNoMoreData(items.size() >= totalCount);
    }
  }

  // 全新替换item
  public void replaceItems(List<T> list) {
    setItems(list, pageStart);
  }

  // 全新替换item  控件分页 配置的总数
  public void setItemsWithTotal(List<T> items, int page, int totalCount) {
    // The caller supplies both page and total, and both refresh and load-more are finished, so
    // this can stand in for either result.
    this.page = page;
    this.totalCount = totalCount;
    this.items.clear();
    if (items != null) {
      this.items.addAll(items);
    }
    dataLive.setValue(this.items);
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.setNoMoreData(this.items.size() >= totalCount);
    }
    if (statusView != null) {
      if (this.items.isEmpty() && !allowEmpty) {
        statusView.changeStatus(Status.NO_DATA);
      } else {
        statusView.changeStatus(Status.CONTENT_VIEW);
      }
    }
  }

  // 全新替换item  指定当前页
  public void setItems(List<T> items, int page) {

    this.page = page;
    this.items.clear();
    // The adapter first learns of the clear, then gets the new range 0..n as an insert, which
    // keeps its position bookkeeping consistent with the list.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    if (items != null) {
      this.items.addAll(items);
    }
    if (adapter != null && items != null) {
      adapter.notifyItemRangeInserted(0, items.size());
    }
    // Observers always receive this same mutable list instance, not a copy.
    dataLive.setValue(this.items);


    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
    }

    if (statusView != null) {
      if (this.items.isEmpty() && !allowEmpty) {
        statusView.changeStatus(Status.NO_DATA);
      } else {
        statusView.changeStatus(Status.CONTENT_VIEW);
      }
    }

  }

  // 拼接data
  public void appendItems(List<T> items) {
    if (this.items.isEmpty()) {
      // The first append after an empty list sets page 1, and each later one adds 1, even when the
      // returned list is empty.
      page = pageStart;
    } else {
      page++;
    }

    if (items != null) {
      this.items.addAll(items);
    }

    dataLive.setValue(this.items);

    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
    }

    if (statusView != null) {
      if (this.items.isEmpty() && !allowEmpty) {
        statusView.changeStatus(Status.NO_DATA);
      } else {
        statusView.changeStatus(Status.CONTENT_VIEW);
      }
    }

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

  }

  // 清空所有数据
  public void resetWithError(String message) {
    // Back to page 0 with no rows, so getNextPage returns 1 again.
    page = 0;
    items.clear();

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    dataLive.setValue(this.items);
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
    }
    if (statusView != null) {
      // NO_NET is shown here whatever allowEmpty says.
      statusView.changeStatus(Status.NO_NET);
    }
    ToastUtils2.showShort(message);
  }


}

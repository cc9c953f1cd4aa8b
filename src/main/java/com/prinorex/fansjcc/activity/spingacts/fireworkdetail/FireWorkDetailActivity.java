/*
 * Shows a paged list of the spring-festival firework task details. It builds on the list screen
 * inherited from BaseListActivity, using its listBinding and refreshHelper. A refresh sends two
 * requests at once: one for the header quantity text and one for the first page of details.
 * Load-more sends only the page request. Each page result is tagged as a refresh or a load-more
 * and handed to refreshHelper.setLoadState; refreshHelper is observed from initView.
 */
package com.prinorex.fansjcc.activity.spingacts.fireworkdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.FireWorkDetailAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.FireWorkDetailResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class FireWorkDetailActivity extends BaseListActivity<FireWorkDetailResponse> {

    public FireWorkDetailAdapter adapter;

    /**
     * The no-network retry runs the full refresh, so the header text is requested again along with
     * the list.
     */
    private void onRetryLoad(View v) {
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        listBinding.titleBar.setTitle(getString(R.string.fire_work_detail_title));
        listBinding.statusView.setNoNetRefreshClickListener(v -> onRetryLoad(v));
        refreshHelper.setAllowEmpty(true);
        // Registers the helper with this activity's lifecycle once the title and status view are
        // set up.
        refreshHelper.observe(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter gets the helper's item list. It is kept in a field so that the header
        // callback in onRefresh can call setHeaderText on it.
        adapter = new FireWorkDetailAdapter(refreshHelper.getItems());
        return adapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header and the first page are requested independently. A failed header request is
        // ignored and leaves the list as it is. The adapter from getAdapter must already exist
        // when this response arrives.
        ApiServices.getUserService().getSpringFestivalAvailableQuantity()
                .enqueue(new BaseCallBack<String>() {
                    @Override
                    public void onFailed(int failCode, String failDesc) {
                    }

                    @Override
                    public void onSuccess3(String response) {
                        // The raw response string is used as the header text without any change.
                        adapter.setHeaderText(response);
                    }
                });
        ApiServices.getUserService().getSpringFestivalTaskDetails(refreshHelper.getStartPage(), refreshHelper.getPageSize())
                .enqueue(new ResultCallBack<List<FireWorkDetailResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<FireWorkDetailResponse>> result) {
                        // Tags the result as coming from a refresh before setLoadState reads it;
                        // onLoadMore sends the same request but passes false.
                        result.setRefresh(true);
                        refreshHelper.setLoadState(result);
                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ApiServices.getUserService().getSpringFestivalTaskDetails(refreshHelper.getStartPage(), refreshHelper.getPageSize())
                .enqueue(new ResultCallBack<List<FireWorkDetailResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<FireWorkDetailResponse>> result) {
                        // A false flag marks this page as a load-more for refreshHelper, as
                        // opposed to the refresh path above.
                        result.setRefresh(false);
                        refreshHelper.setLoadState(result);
                    }
                });
    }
}

package com.prinorex.fansjcc.launch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.RecommendPostListResponse;
import com.prinorex.fansjcc.databinding.ActivityUserBrowsingBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

/**
 * Guest browsing, opened when the agreement is declined or not yet accepted: the logged-out
 * recommend feed, read-only. Tapping a post or the "view agreement" prompt shows the agreement
 * again; accepting it starts the app's modules and opens the main page.
 */
public class UserBrowsingActivity extends BaseActivity<ActivityUserBrowsingBinding>
        implements BaseListView.OnRefreshLoadMoreListener {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        PostAdapter adapter = new PostAdapter(SDDisplayHelper.dpToPx(181),
                binding.listView.getRefreshDataHelper().getItems(),
                new PostAdapter.OnPostClickListener() {
                    @Override
                    public void onPostClick(PostItemResponse item) {
                        showAgreement();
                    }
                });
        binding.listView.bindList(this, adapter, this);
        // One request fills the list; the guest feed has no paging.
        binding.listView.getBinding().refreshLayout.setEnableLoadMore(false);
        binding.listView.getBinding().refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        RecyclerView recyclerView = binding.listView.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0, SDDisplayHelper.dpToPx(3), 0);

        binding.noAgreeWatchMoreView.setOnClickListener(v -> showAgreement());
    }

    public final void showAgreement() {
        DialogHelper.showAgreementDialog(this, new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                UserSpManager.getInstance().clearFlagA();
                RApplication.initModules(getApplication());
                startActivity(new Intent(UserBrowsingActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
        ApiServices.getUserService().listRecommendPosts("").enqueue(new BaseCallBack<RecommendPostListResponse>() {
            @Override
            public void onSuccess3(RecommendPostListResponse data) {
                pagingList.replaceItems(data.getItems());
            }

            @Override
            public void onError(PageInfo data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                pagingList.resetWithError(msg);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}

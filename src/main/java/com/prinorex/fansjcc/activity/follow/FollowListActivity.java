/*
 * Shows a paged list of followed accounts, filtered by a search box, and lets the user follow or
 * unfollow any row in place. initLoading reads the user_id and celebrity_id extras, and every
 * listFollow request sends them along with the current search text. onRefresh asks for the start
 * page and replaces the rows; onLoadMore asks for the next page and appends. A follow-button tap
 * picks one of four endpoints from the row's follow flag and whether it has a celebrity id. On
 * success it flips the flag and redraws only that row. A celebrity unfollow may first need
 * confirmation in a dialog, after which it is resent with flag 1.
 */
package com.prinorex.fansjcc.activity.follow;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.dataeye.design.widget.input.SDInput;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.MyFollowAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.response.ListFollowResponse;
import com.prinorex.fansjcc.databinding.DialogCommonBinding;
import com.prinorex.fansjcc.databinding.HeaderSearchBinding;
import com.prinorex.fansjcc.databinding.ItemMyFollowBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/** 我的关注列表 */
public class FollowListActivity extends BaseListActivity<ListFollowResponse> {
    /**
     * Created in getAdapter; the network callbacks below use it to redraw one row after its follow
     * state changes.
     */
    public MyFollowAdapter adapter;
    public String userId;
    /**
     * Both are filled from intent extras in initLoading and are null when the extra is absent.
     * They are sent unchanged with every list request.
     */
    public String celebrityId;
    /**
     * Assigned in createHeaderView; initListener, onRefresh and onLoadMore all read searchInput
     * through it, so they rely on the header being built first.
     */
    public HeaderSearchBinding headerBinding;
    /**
     * Not read anywhere in this class; it is 1 only during the onRefresh call made by
     * onSearchTriggered.
     */
    public int clickSearchFlag = 0;

    @Override
    public void initListener() {
        super.initListener();
        // Every text change reloads from the start page, so typing "ab" sends one request with "a"
        // and then another with "ab".
        headerBinding.searchInput.setInputListener(
                new SDInput.InputListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        onRefresh(listBinding.refreshLayout);
                    }
                });

        headerBinding.searchLabel.setOnClickListener(this::onSearchTriggered);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SDStatusBarHelper.setStatusBarLightMode(this);
        listBinding.titleBar.setTitle(getString(R.string.follow_list_title));
        listBinding.statusView.setNoDataMainText(getString(R.string.follow_list_empty));
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_follow_list_empty));
        listBinding.statusView.setNoNetRefreshClickListener(this::onNoNetRefresh);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        userId = getIntent().getStringExtra("user_id");
        celebrityId = getIntent().getStringExtra("celebrity_id");
    }

    @Override
    public View createHeaderView() {
        View header =
                LayoutInflater.from(this)
                        .inflate(R.layout.header_search, null, false);
        header.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(4));
        headerBinding = HeaderSearchBinding.bind(header);
        return header;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is given the list from refreshHelper.getItems(), the same helper whose
        // replaceItems and appendItems calls fill the rows.
        adapter = new MyFollowAdapter(refreshHelper.getItems(), new MyFollowAdapter.MyFollowListener() {
            @Override
            public void onItemClick(ListFollowResponse item) {
            }

            @Override
            public void onFollowClick(ItemMyFollowBinding binding, ListFollowResponse item) {
                // A flag of 0 means not yet followed; any other value, not only 1, is treated as
                // followed and takes the unfollow branch.
                if (item.getAlreadyFollowFlag() == 0) {
                    // 去关注
                    if (TextUtils.isEmpty(item.getCelebrityId())) {
                        // An empty celebrity id marks a plain user row, which is followed by
                        // userId; otherwise the row is a celebrity and uses followActor.
                        ApiServices.getUserService().toFollow(item.getUserId()).enqueue(new DataCallBack<Object>() {
                            @Override
                            public void onFailed(int code, String msg) {
                                ToastUtils2.showShort(msg);
                            }

                            @Override
                            public void onDataResult(Object data, String msg) {
                                // Setting the flag locally and redrawing just this row avoids
                                // reloading the page. The toast appears only when the server's
                                // data is a String.
                                item.setAlreadyFollowFlag(1);
                                adapter.updateFollowState(binding, item);
                                if (data instanceof String) {
                                    ToastUtils2.showShort((String) data);
                                }
                            }
                        });
                    } else {
                        // 关注艺人
                        ApiServices.getUserService().followActor(item.getCelebrityId()).enqueue(new DataCallBack<Object>() {
                            @Override
                            public void onFailed(int code, String msg) {
                                ToastUtils2.showShort(msg);
                            }

                            @Override
                            public void onDataResult(Object data, String msg) {
                                item.setAlreadyFollowFlag(1);
                                adapter.updateFollowState(binding, item);
                                if (data instanceof String) {
                                    ToastUtils2.showShort((String) data);
                                }
                            }
                        });
                    }
                } else {
                    // The same user/celebrity split applies for unfollowing. Celebrities go
                    // through unfollow with flag 0 so the server can ask for confirmation.
                    if (TextUtils.isEmpty(item.getCelebrityId())) {
                        // 取关用户
                        ApiServices.getUserService().unFollow(item.getUserId()).enqueue(new DataCallBack<Object>() {
                            @Override
                            public void onFailed(int code, String msg) {
                                ToastUtils2.showShort(msg);
                            }

                            @Override
                            public void onDataResult(Object data, String msg) {
                                item.setAlreadyFollowFlag(0);
                                adapter.updateFollowState(binding, item);
                                if (data instanceof String) {
                                    ToastUtils2.showShort((String) data);
                                }
                            }
                        });
                    } else {
                        // 取关艺人
                        unfollow(binding, item, 0);
                    }
                }
            }
        });
        return adapter;
    }

    private void onSearchTriggered(View v) {
        // onRefresh only enqueues the request, so the flag is back to 0 before any response
        // arrives.
        clickSearchFlag = 1;
        onRefresh(listBinding.refreshLayout);
        clickSearchFlag = 0;
    }

    private void onNoNetRefresh(View v) {
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The text is captured once, so the callback sets the empty-state view for the query that
        // was actually sent, even if the box has changed since.
        String inputKey = headerBinding.searchInput.getInputText();
        ApiServices.getUserService().listFollow(
                refreshHelper.getStartPage(),
                refreshHelper.getPageSize(),
                inputKey, userId, celebrityId
        ).enqueue(new BaseCallBack<List<ListFollowResponse>>() {
            @Override
            public void onFailed(int code, String msg) {
                // On failure the empty-state text is still chosen before resetWithError is called.
                updateNoDataView(inputKey);
                refreshHelper.resetWithError(msg);
            }

            @Override
            public void onError(PageInfo page) {
                // This callback only updates pagination from the PageInfo; the item list is left
                // as it is.
                refreshHelper.updatePagination(page);
            }

            @Override
            public void onSuccess3(List<ListFollowResponse> data) {
                updateNoDataView(inputKey);
                // A refresh replaces all rows, while onLoadMore appends.
                refreshHelper.replaceItems(data);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        String inputKey = headerBinding.searchInput.getInputText();
        // Same request as onRefresh, except that it asks for getNextPage instead of the start
        // page.
        ApiServices.getUserService().listFollow(
                refreshHelper.getNextPage(),
                refreshHelper.getPageSize(),
                inputKey, userId, celebrityId
        ).enqueue(new BaseCallBack<List<ListFollowResponse>>() {
            @Override
            public void onFailed(int code, String msg) {
                // Here the error is handled before the empty-state update, the reverse of the
                // order in onRefresh.
                refreshHelper.handleError(msg);
                updateNoDataView(inputKey);
            }

            @Override
            public void onError(PageInfo page) {
                refreshHelper.updatePagination(page);
            }

            @Override
            public void onSuccess3(List<ListFollowResponse> data) {
                updateNoDataView(inputKey);
                refreshHelper.appendItems(data);
            }
        });
    }

    private void updateNoDataView(String searchInput) {
        // Empty text shows the empty-follow-list art, and any other text shows the
        // no-search-result art: "" gives follow_list_empty, "abc" gives search_result_empty.
        if (TextUtils.isEmpty(searchInput)) {
            listBinding.statusView.setNoDataMainText(getString(R.string.follow_list_empty));
            listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_follow_list_empty));
        } else {
            listBinding.statusView.setNoDataMainText(getString(R.string.search_result_empty));
            listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_search_result_empty));
        }
    }

    /**
     * followedSupplierFlag is 0 on the first attempt and 1 after the user confirms in the dialog.
     */
    public final void unfollow(ItemMyFollowBinding binding, ListFollowResponse item, int followedSupplierFlag) {
        ApiServices.getUserService().likeActorCancel(item.getCelebrityId(), followedSupplierFlag).enqueue(new DataCallBack<Object>() {
            @Override
            public void onDataResult(Object data, String msg) {
                item.setAlreadyFollowFlag(0);
                adapter.updateFollowState(binding, item);
                // When the server message is empty, a fixed Chinese text is shown instead.
                ToastUtils2.showShort(TextUtils.isEmpty(msg) ? "已取消关注!" : msg);
                // Notifies subscribers of the "actor_follow_update" channel with a payload that
                // carries null.
                ActivityEventBus.getInstance().publish("actor_follow_update", new EventPayload<>(null));
            }

            @Override
            public void onFailed(int code, String msg) {
                // 40003：首次取关需弹窗确认，确认后以 flag 1 重新请求
                if (code == 40003 && followedSupplierFlag == 0) {
                    // The flag check stops the loop: a retry sent with 1 that fails, even with
                    // 40003 again, only shows a toast.
                    showUnfollowDialog(binding, item, msg);
                } else {
                    ToastUtils2.showShort(msg);
                }
            }
        });
    }

    /**
     * textView3 shows the server message and is hidden when it is empty. textView4 is always
     * hidden. textView1 cancels and textView2 confirms.
     */
    public final void showUnfollowDialog(ItemMyFollowBinding binding, ListFollowResponse item, String msg) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_common, null, false);
        DialogCommonBinding dialogBinding = DialogCommonBinding.bind(dialogView);
        dialogBinding.textView4.setVisibility(View.GONE);
        dialogBinding.textView3.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        dialogBinding.textView3.setText(msg);
        dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        dialogBinding.textView1.setText("取消");
        dialogBinding.textView2.setText("确定");
        SDDialog dialog = new SDDialog.CustomDialogBuilder(this)
                .setView(dialogView)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .create();
        // The listeners are attached after create() because both capture the dialog they dismiss.
        dialogBinding.textView1.setOnClickListener(v -> onDialogCancel(dialog, v));
        dialogBinding.textView2.setOnClickListener(v -> onConfirmUnfollow(dialog, binding, item, v));
        dialog.show();
    }

    /**
     * Cancel only dismisses the dialog; the item's flag stays the same and no request is sent.
     */
    public static void onDialogCancel(SDDialog dialog, View v) {
        dialog.dismiss();
    }

    public final void onConfirmUnfollow(SDDialog dialog, ItemMyFollowBinding binding, ListFollowResponse item, View v) {
        dialog.dismiss();
        // Resending with flag 1 means a further 40003 shows a toast rather than another dialog.
        unfollow(binding, item, 1);
    }

}
